/*
 * Shows the entries under one configuration code and opens the single-entry screen for the one the
 * user taps. onCreate reads AppSid from preferences and Code, MacAddress and Name from the
 * launching intent, sets the toolbar title, asks ConfigMultiViewModel to load for those values and
 * observes its items and status. onDeviceSelected forwards the chosen entry's details, including
 * its device key, to ConfigSingleActivity. Whenever the screen is restarted it replaces itself
 * with a new instance of the same intent, so the list is loaded again.
 */
package com.norvolix.myslomins.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import listeners.ConfigMultiClickListener;
import listeners.ConfigMultiObserver;

import handlers.MultiConfigSelectionHandler;

import bindings.ActivityConfigMultiBinding;

import models.DeviceSetupObject;

import viewmodels.ConfigMultiViewModel;

/*
 * Description: Controller class for Config Multi Activity.
 */
public final class ConfigMultiActivity extends AppCompatActivity implements MultiConfigSelectionHandler.DeviceSelectionListener {
    public final static int INITIAL_FLAG = 0;

    public SharedPreferences sharedPreferences;
    public ActivityConfigMultiBinding binding;
    public ConfigMultiViewModel viewModel;

    public String appSid, code, macAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding inflator = DataBindingUtil.setContentView(ConfigMultiActivity.this, R.layout.activity_config_multi);
        binding = (ActivityConfigMultiBinding) inflator;
        viewModel = new ViewModelProvider(ConfigMultiActivity.this).get(ConfigMultiViewModel.class);

        binding.toolbar.backButton.setOnClickListener(new ConfigMultiClickListener(ConfigMultiActivity.this, 0));

        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // A missing AppSid becomes the text "null" through String.valueOf.
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        Intent intent = getIntent();
        // Code and MacAddress must be present in the intent; either one missing throws
        // NullPointerException and stops onCreate.
        code = Objects.requireNonNull(intent.getStringExtra("Code"));
        macAddress = Objects.requireNonNull(intent.getStringExtra("MacAddress"));

        // Calling toString on a missing Name throws as well. The Name sets the title first; the
        // codes "zman" and "zoneman" then replace it with fixed titles, and "zoneman" also hides
        // the options section.
        binding.toolbar.titleText.setText(intent.getStringExtra("Name").toString());

        Log.i("Test", "Code: " + code + ", MacAddress: " + macAddress);

        if (code.equals("zman")) {
            binding.toolbar.titleText.setText("Manage Z-Wave");
        } else if (code.equals("zoneman")) {
            binding.toolbar.titleText.setText("Manage Zones");
            binding.optionsSection.setVisibility(View.GONE);
        }

        binding.toolbar.actionButton.setOnClickListener(new ConfigMultiClickListener(ConfigMultiActivity.this, 1));

        // Observers are attached after load; LiveData still delivers the latest value when they
        // become active.
        viewModel.load(appSid, code, macAddress);

        viewModel.items.observe(ConfigMultiActivity.this, new ConfigMultiObserver(ConfigMultiActivity.this, 0));
        viewModel.status.observe(ConfigMultiActivity.this, new ConfigMultiObserver(ConfigMultiActivity.this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ConfigMultiActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ConfigMultiActivity.this.finish();
        overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG);
        startActivity(getIntent());
        overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG);
    }

    @Override
    public void onDeviceSelected(DeviceSetupObject deviceSetupObject) {
        // ConfigSingleActivity requires all four extras to be non-null, so every selected entry
        // must supply a code, MAC address, name and device key.
        Intent intent = new Intent(
                ConfigMultiActivity.this,
                ConfigSingleActivity.class
        ).putExtra("Code", deviceSetupObject.getCode()).putExtra("MacAddress", deviceSetupObject.getMacAddress()).putExtra("Name", deviceSetupObject.getName()).putExtra("DeviceKey", deviceSetupObject.getDeviceKey());

        startActivity(intent);
    }
}
