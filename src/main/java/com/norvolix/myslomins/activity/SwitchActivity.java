/*
 * Controls a single switch device, which is passed as the "Device Item" parcelable, using the
 * AppSid and SecurityCode values from the userInfo preferences. With a stored code, onCreate calls
 * connectDevice at once. Without one, SecurityCodeActivity is launched first and its result goes
 * to SwitchSecurityCodeCallback. connectDevice asks SwitchViewModel to load the device and then
 * attaches SwitchObservers to its status and connection data. onRestart repeats that load whenever
 * a code is stored.
 */
package com.norvolix.myslomins.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.SwitchClickListener;
import listeners.SwitchObserver;
import listeners.SwitchSecurityCodeCallback;

import java.util.Locale;
import java.util.Objects;

import bindings.SwitchActivityBinding;

import model.Device;

import viewmodels.SwitchViewModel;

public final class SwitchActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    //Binding
    public SwitchActivityBinding binding;
    /**
     * Because it comes from ViewModelProvider, the same view model and its live data survive
     * configuration changes.
     */
    public SwitchViewModel viewModel;

    //Objects
    public Device device;
    /**
     * This is kept as a field because onRestart reads it again later.
     */
    public SharedPreferences sharedPreferences;


    //Strings
    public String appSid, securityCode;

    /**
     * Requests the switch state and observes status (code 0) and connection (code 1) results, in
     * place of the observers of an earlier call.
     */
    public final void connectDevice(String appSid, String deviceKey) {
        //Get state of switch
        viewModel.loadDevice(appSid, deviceKey, securityCode, null);
        // connectDevice runs from onCreate and again on each restart. Removing the old observers
        // keeps only one pair attached; otherwise every restart would add another pair and each
        // update would be handled more than once.
        viewModel.statusLiveData.removeObservers(this);
        viewModel.connectionLiveData.removeObservers(this);

        viewModel.statusLiveData.observe(this, new SwitchObserver(this, appSid, 0));

        viewModel.connectionLiveData.observe(this, new SwitchObserver(this, appSid, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch);

        viewModel = new ViewModelProvider(this).get(SwitchViewModel.class);

        binding.toolbar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.offline));

        //Intent data
        device = Objects.requireNonNull(getIntent().getParcelableExtra("Device Item"));

        sharedPreferences = this.getSharedPreferences("userInfo", MODE_PRIVATE);
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        // With no stored code, this holds the text "null", but connectDevice is only called from
        // this class once the key exists.
        securityCode = String.valueOf(sharedPreferences.getString("SecurityCode", null));
        Log.i("Contains", String.valueOf(sharedPreferences.contains("SecurityCode")));

        if (!sharedPreferences.contains("SecurityCode")) {
            // registerForActivityResult has to run in onCreate, before the activity is started.
            // Here it is registered only when a code still has to be entered.
            ActivityResultLauncher<Intent> securityCodeLauncher2 = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new SwitchSecurityCodeCallback(this));
            Intent securityIntent = new Intent(this, SecurityCodeActivity.class);
            securityCodeLauncher2.launch(securityIntent);
        }

        binding.toolbar.titleText.setText(device.getName());

        binding.toolbar.backButton.setOnClickListener(new SwitchClickListener(this, 0));

        binding.typeText.setText(device.getType().toUpperCase(Locale.getDefault()));

        binding.toolbar.actionButton.setOnClickListener(new SwitchClickListener(this, 1));

        // The device loads here only with a stored code; otherwise the code screen launched above
        // comes first.
        if (sharedPreferences.contains("SecurityCode")) {
            connectDevice(appSid, device.getDeviceKey());
        }


    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the switch state, since it may have changed meanwhile,
        // with the code stored by then.
        if (sharedPreferences.contains("SecurityCode")) {
            // The code is read again because it may have been stored after onCreate.
            securityCode = sharedPreferences.getString("SecurityCode", null);
            connectDevice(appSid, device.getDeviceKey());
        }
    }
}
