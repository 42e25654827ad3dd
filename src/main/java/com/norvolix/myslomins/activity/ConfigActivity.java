/*
 * Shows the list of system setup entries for the stored session and opens the screen that handles
 * the entry the user taps. onCreate binds the layout, reads AppSid from the "userInfo"
 * preferences, asks ConfigViewModel to load for it and observes the view model's items and status.
 * When an entry is chosen through the ConfigSetupListener callback, onConfigSetupSelected uses the
 * entry's code to pick a settings screen that receives the entry's details as extras, one of two
 * fixed screens, or the clearing of the stored security code in place.
 */
package com.norvolix.myslomins.activity;

import android.app.AlertDialog;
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

import listeners.ConfigClickListener;
import listeners.ConfigObserver;

import handlers.ConfigSetupSelectionHandler;

import bindings.ActivityConfigBinding;

import models.ConfigSetupObject;

import viewmodels.ConfigViewModel;

/*
 * Description: Controller class for Config Activity.
 */
public final class ConfigActivity extends AppCompatActivity implements ConfigSetupSelectionHandler.ConfigSetupListener {
    public final static int INITIAL_FLAG = 0;

    public SharedPreferences sharedPreferences;
    public ActivityConfigBinding binding;
    public ConfigViewModel viewModel;

    public String appSid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding inflator = DataBindingUtil.setContentView(ConfigActivity.this, R.layout.activity_config);
        binding = (ActivityConfigBinding) inflator;
        viewModel = new ViewModelProvider(ConfigActivity.this).get(ConfigViewModel.class);

        binding.toolbar.titleText.setText("Manage System");

        // The same listener class serves both toolbar buttons; 0 marks the back button and 1 marks
        // the action button set below.
        binding.toolbar.backButton.setOnClickListener(new ConfigClickListener(ConfigActivity.this, 0));

        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // String.valueOf turns a missing AppSid into the text "null", so appSid is never a null
        // reference and the load call always gets a string.
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        binding.toolbar.actionButton.setOnClickListener(new ConfigClickListener(ConfigActivity.this, 1));

        // The observers are attached after load is requested; LiveData still delivers its latest
        // value to an observer when it becomes active, so the order does not lose a result. Using
        // the activity as lifecycle owner stops delivery once it is destroyed.
        viewModel.load(appSid);

        viewModel.items.observe(ConfigActivity.this, new ConfigObserver(ConfigActivity.this, 0));
        viewModel.status.observe(ConfigActivity.this, new ConfigObserver(ConfigActivity.this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ConfigActivity.this, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a layout pass on those changes.
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onConfigSetupSelected(ConfigSetupObject configSetupObject) {
        Log.i("Config Test", configSetupObject.toString());

        Intent intent = null;

        // The dialog is built on every call but shown only in the "clear" case.
        AlertDialog.Builder builder = new AlertDialog.Builder(ConfigActivity.this).setMessage(getString(R.string.clear_pin_text));

        // A null code would throw NullPointerException here, because a switch on a String
        // dereferences it.
        switch (configSetupObject.getCode()) {
            case "panman":

                // ConfigSingleActivity requires a non-null DeviceKey extra, so an empty string is
                // passed where this entry has no device key.
                intent = new Intent(ConfigActivity.this, ConfigSingleActivity.class)
                        .putExtra("Code", configSetupObject.getCode())
                        .putExtra("MacAddress", configSetupObject.getMacAddress())
                        .putExtra("Name", configSetupObject.getName())
                        .putExtra("DeviceKey", "")
                        ;

                break;
            case "msg":

                intent = new Intent(ConfigActivity.this, SystemMessagesActivity.class);

                break;
            case "refresh":

                intent = new Intent(ConfigActivity.this, RefreshPanelActivity.class);

                break;
            case "clear":

                // Removes only the SecurityCode preference; AppSid and the other "userInfo" values
                // stay. This branch returns early, so no activity is started.
                sharedPreferences.edit().remove("SecurityCode").apply();

                builder.show();

                return;
            default:

                // Any unlisted code opens the multi-entry screen, which requires non-null Code and
                // MacAddress extras and needs a Name extra for its title.
                intent = new Intent(ConfigActivity.this, ConfigMultiActivity.class)
                        .putExtra("Code", configSetupObject.getCode())
                        .putExtra("MacAddress", configSetupObject.getMacAddress())
                        .putExtra("Name", configSetupObject.getName())
                        ;

                break;
        }

        startActivity(intent);
    }
}
