/*
 * Home screen that lists the user's devices and routes a tapped device to the screen for its type.
 * onCreate reads the session id and username from the "userInfo" preferences, sets up the toolbar,
 * navigation drawer and buttons, then calls loadDevices. loadDevices asks ProductsViewModel for
 * the product list and count, and ProductsCallback instances observe the results. openDevice picks
 * a target from the device's type string and passes the Device under "Device Item". onRestart
 * shows the progress bar, hides the list and loads again.
 */
package com.norvolix.myslomins.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DeviceAdapter;

import com.norvolix.myslomins.R;

import databinding.ActivityProductsBinding;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Locale;

import listener.ProductsCallback;
import listener.ProductsClickListener;

import model.Device;

import viewmodel.ProductsViewModel;

public final class ProductsActivity extends BaseActivity implements DeviceAdapter.OnDeviceClickListener {

    public ActivityProductsBinding binding;
    public ProductsViewModel viewModel;

    public String appSid;
    public SharedPreferences sharedPreferences;

    /**
     * The empty body still runs BaseActivity's no-argument constructor, and any checked exception
     * that constructor declares must be listed in this throws clause.
     */
    public ProductsActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_products);
        viewModel = new ViewModelProvider(this).get(ProductsViewModel.class);

        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views automatically while this activity is active.
        binding.setLifecycleOwner(this);

        // Retrieve data from shared preferences
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // As in the other screens, a missing AppSid becomes the text "null", and that value is
        // what loadDevices sends to the view model.
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        // The touch ID setting is read but not used
        sharedPreferences.getBoolean("useTouchId", false);

        // Navigation drawer
        Toolbar toolbar = (Toolbar) binding.appBar.toolbar;
        setSupportActionBar(toolbar);
        DrawerLayout drawer = binding.drawer;

        // The toggle is built without the toolbar, so it does not handle toolbar clicks; the home
        // button instead shows the menu icon set below, and onOptionsItemSelected opens the
        // drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.open_text, R.string.close_text);

        // Register the toggle as a listener of the drawer
        drawer.addDrawerListener(toggle);

        // Sync the toggle's indicator with the current drawer state
        toggle.syncState();

        // Initializing views
        View header = binding.navigationView.getHeaderView(0);
        // The explicit check fails at once with the view's resource name, rather than a bare
        // NullPointerException later at setText, when the drawer header layout lacks
        // username_view.
        TextView usernameTextView = header.findViewById(R.id.username_view);
        if (usernameTextView == null) {
            String resourceName = header.getResources().getResourceName(R.id.username_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout headerLayout = (LinearLayout) header;

        // Falls back to "USERNAME" when no name is stored, and is upper-cased with the device's
        // default locale before display.
        String username = String.valueOf(sharedPreferences.getString("username", "USERNAME"));

        usernameTextView.setText(username.toUpperCase(Locale.getDefault()));

        binding.navigationView.setNavigationItemSelectedListener(new ProductsCallback(this, 3));

        binding.menuButton.setOnClickListener(new ProductsClickListener(this, 0));

        binding.filterButton.setOnClickListener(new ProductsClickListener(this, 1));

        // setSupportActionBar ran above, so an action bar is normally present; each null check
        // simply skips its setting when there is none.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24);
        }
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        binding.appBar.infoButton.setOnClickListener(new ProductsClickListener(this, 2));

        loadDevices(); // Load devices into the activity

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Starts the product and count requests for appSid, then observes three LiveData streams:
     * products, productStatus and productCount. Called from onCreate and again from onRestart.
     */
    public final void loadDevices() {
        viewModel.getProducts(appSid);
        viewModel.getProductCount(appSid);

        viewModel.products.observe(this, new ProductsCallback(this, 0));

        viewModel.productStatus.observe(this, new ProductsCallback(this, 1));

        viewModel.productCount.observe(this, new ProductsCallback(this, 2));
    }

    @Override
    public void openDevice(final Device device) {
        Log.i("DeviceKey: ", device.getDeviceKey());

        Intent intent;
        switch (device.getType()) {
            case "video":
                intent = new Intent(this, VideoActivity.class);
                startActivity(intent.putExtra("Device Item", device));
                break;
            case "automationswitch":
                intent = new Intent(this, SwitchActivity.class);
                startActivity(intent.putExtra("Device Item", device));
                break;
            case "automationthermostat":
                intent = new Intent(this, ThermostatActivity.class);
                startActivity(intent.putExtra("Device Item", device));
                break;
            case "security":
                intent = new Intent(this, SecurityActivity.class);
                startActivity(intent.putExtra("Device Item", device));
                break;
            case "automationdoorlock":
            case "automationgaragedoor":
                intent = new Intent(this, DoorLockActivity.class);
                startActivity(intent.putExtra("Device Item", device));
                break;
            case "deeplink":
                // The deeplink first targets the com.android.vending package. If that app is not
                // installed, startActivity throws ActivityNotFoundException, and the catch opens
                // the same link with a plain ACTION_VIEW that any capable app may handle.
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(device.getLink()));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse(device.getLink());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's menu icon set in onCreate. Returning true marks the
        // click as handled after the drawer opens from the start edge.
        if (item.getItemId() == android.R.id.home) {
            binding.drawer.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The progress bar is shown and the list hidden before reloading, so the user does not see
        // the old list while new data is fetched.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        loadDevices();
    }
}
