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

import listeners.SecurityClickListener;
import listeners.SecurityDeviceObserver;
import listeners.SecurityResultCallback;

import java.util.Locale;
import java.util.Objects;

import bindings.SecurityActivityBinding;

import model.Device;

import viewmodels.SecurityViewModel;

/**
 * Device control screen. It needs a Device parcel under "Device Item" and reads its session and
 * security code from "userInfo".
 */
public final class SecurityActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    //Binding
    public SecurityActivityBinding binding;
    public SecurityViewModel viewModel;

    //Objects
    public Device device;
    public SharedPreferences sharedPreferences;


    //Strings
    public String appSid, securityCode, savedName, savedCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security);
        viewModel = new ViewModelProvider(this).get(SecurityViewModel.class);

        //Intent data
        device = Objects.requireNonNull(getIntent().getParcelableExtra("Device Item"));

        sharedPreferences = this.getSharedPreferences("userInfo", MODE_PRIVATE);
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        //If user has not set SecurityCode set activity will run
        Log.i("Contains", String.valueOf(sharedPreferences.contains("SecurityCode")));
        // With no stored code, the code-entry screen is launched first. Its result goes to
        // SecurityResultCallback code 0, registered either way so that each launcher keeps its key
        // when the screen is recreated.
        ActivityResultLauncher<Intent> securityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SecurityResultCallback(this, 0));
        if(!sharedPreferences.contains("SecurityCode")) {
            Intent securityIntent = new Intent(this, SecurityCodeActivity.class);
            securityLauncher.launch(securityIntent);
        }

        // This runs right after the launch, before that screen returns. A first-time user
        // therefore gets the text "null" here, and the device loads on that screen's answer.
        securityCode = String.valueOf(sharedPreferences.getString("SecurityCode", null));

        binding.toolbar.titleText.setText(device.getName());
        binding.toolbar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.offline));

        binding.toolbar.backButton.setOnClickListener(new SecurityClickListener(this, DEFAULT_CODE));

        binding.toolbar.actionButton.setOnClickListener(new SecurityClickListener(this, 1));

        binding.typeText.setText(device.getType().toUpperCase(Locale.getDefault()));

        // Both launchers are registered in onCreate because registerForActivityResult must run
        // before the activity is started. They are only handed to the device observer.
        ActivityResultLauncher<Intent> dropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SecurityResultCallback(this, 1));

        ActivityResultLauncher<Intent> startLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SecurityResultCallback(this, 2));

        // The load starts here only with a stored code.
        if (sharedPreferences.contains("SecurityCode")) {
            viewModel.loadDevice(appSid, device.getDeviceKey(), securityCode, null, false, null, true);
        }

        // Status results go to callback code 3. Device updates go to the observer that owns both
        // launchers.
        viewModel.statusLiveData.observe(this, new SecurityResultCallback(this, 3));

        viewModel.deviceLiveData.observe(this, new SecurityDeviceObserver(this, startLauncher, dropLauncher));

    }
}
