/*
 * Shows the settings of one configured entry identified by the Code, MacAddress, Name and
 * DeviceKey extras of its launching intent. onCreate reads AppSid from the "userInfo" preferences,
 * titles the toolbar with the name, asks ConfigSingleViewModel to load for these values and
 * observes its items and status. Coming back to the screen replaces it with a new instance of the
 * same intent, so the data is loaded again.
 */
package com.norvolix.myslomins.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import listeners.ConfigSingleClickListener;
import listeners.ConfigSingleObserver;

import bindings.ActivityConfigSingleBinding;

import viewmodels.ConfigSingleViewModel;

/*
 * Description: Controller class for Config Single Activity.
 */
public final class ConfigSingleActivity extends AppCompatActivity {
    public final static int INITIAL_FLAG = 0;

    public SharedPreferences sharedPreferences;
    public ActivityConfigSingleBinding binding;
    public ConfigSingleViewModel viewModel;

    public String appSid, code, macAddress, name, deviceKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding inflator = DataBindingUtil.setContentView(ConfigSingleActivity.this, R.layout.activity_config_single);
        binding = (ActivityConfigSingleBinding) inflator;
        viewModel = new ViewModelProvider(ConfigSingleActivity.this).get(ConfigSingleViewModel.class);

        // The same listener class serves the back button (0) and the action button (1).
        binding.toolbar.backButton.setOnClickListener(new ConfigSingleClickListener(ConfigSingleActivity.this, 0));

        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        Intent intent = getIntent();
        // All four extras are required; ConfigActivity passes an empty DeviceKey to meet this, and
        // any missing extra throws NullPointerException here.
        code = Objects.requireNonNull(intent.getStringExtra("Code"));
        macAddress = Objects.requireNonNull(intent.getStringExtra("MacAddress"));
        name = Objects.requireNonNull(intent.getStringExtra("Name"));
        deviceKey = Objects.requireNonNull(intent.getStringExtra("DeviceKey"));

        Log.i("Test", "Code: " + code + ", MacAddress: " + macAddress);

        binding.toolbar.titleText.setText(name);
        binding.toolbar.actionButton.setOnClickListener(new ConfigSingleClickListener(ConfigSingleActivity.this, 1));

        // appSid is the text "null" when no AppSid is stored, because of String.valueOf above.
        viewModel.load(appSid, code, macAddress, deviceKey);

        viewModel.items.observe(ConfigSingleActivity.this, new ConfigSingleObserver(ConfigSingleActivity.this, 0));
        viewModel.status.observe(ConfigSingleActivity.this, new ConfigSingleObserver(ConfigSingleActivity.this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ConfigSingleActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ConfigSingleActivity.this.finish();
        overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG);
        startActivity(getIntent());
        overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG);
    }
}
