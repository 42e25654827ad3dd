/*
 * Serves the products screen both as a LiveData observer and as the drawer's item listener, and
 * the code fixed at construction decides how onChanged reads its value. Values arrive untyped, so
 * each branch casts to what its feed carries: a device list for code 0, a count for code 2, and an
 * Integer status otherwise. Logging out sends the server logout on the io scheduler without
 * waiting for it, clears the stored preferences, and restarts at StartActivity.
 */
package listener;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;

import adapter.DeviceAdapter;

import callbacks.LogoutObserver;

import com.google.android.material.navigation.NavigationView;
import com.norvolix.myslomins.R;
import com.norvolix.myslomins.activity.AboutActivity;
import com.norvolix.myslomins.activity.ConfigActivity;
import com.norvolix.myslomins.activity.MessagesActivity;
import com.norvolix.myslomins.activity.ProductsActivity;
import com.norvolix.myslomins.activity.StartActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import model.Device;
import model.LogoutRequest;

/**
 * Code 0 lists the devices, code 1 logs out once when the server no longer knows the session
 * (status 3), code 2 shows the count and code 3 handles the drawer's items.
 */
public final class ProductsCallback implements Observer<Object>, NavigationView.OnNavigationItemSelectedListener {
    private final ProductsActivity activity;
    private final int code;

    public ProductsCallback(ProductsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // The list replaces the adapter, then the progress bar hides and the list shows.
        if (code == 0) {
            activity.binding.recyclerView.setAdapter(new DeviceAdapter((List<Device>) value, activity));
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
        } else if (code == 2) {
            // The value is joined as text, so a count of 5 reads "5 devices".
            activity.binding.countText.setText(value + " devices");
        } else if ((Integer) value == 3 && !activity.isFinishing()) {
            logOut();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_logout) {
            logOut();
            return true;
        }
        // Any id that is not logout, messages or config opens AboutActivity.
        Class<?> screen = id == R.id.nav_messages ? MessagesActivity.class : id == R.id.nav_config ? ConfigActivity.class : AboutActivity.class;
        activity.startActivity(new Intent(activity, screen));
        activity.binding.drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void logOut() {
        // The logout request is sent without waiting: the preferences are cleared and
        // StartActivity is opened at once, whatever the server answers.
        activity.securityHelper.logout(new LogoutRequest(activity.appSid)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new LogoutObserver());
        activity.sharedPreferences.edit().clear().apply();
        // NEW_TASK with CLEAR_TOP starts StartActivity and clears the screens above it when it is
        // already in the task, and finish then removes this screen.
        activity.startActivity(new Intent(activity, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
