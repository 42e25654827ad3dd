/*
 * Sets up a rename screen. The name passed in the starting intent fills the edit field, and the
 * AppSid value is read from the private userInfo preferences. The back and check toolbar buttons
 * each get a RenameClickListener holding this activity and a code (0 for back, 1 for check), so
 * one listener type serves both buttons.
 */
package com.norvolix.myslomins.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.ApiClient;
import androidx.databinding.DataBindingUtil;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.RenameClickListener;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Objects;

import bindings.RenameActivityBinding;

public final class RenameActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public String appSid;

    //Binding
    public RenameActivityBinding binding;

    //Objects
    public ApiClient resultHelper = new ApiClient();

    //Strings
    public String name;
    public String deviceKey;


    public RenameActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RenameActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_rename);

        binding.toolbar.titleText.setText("Rename");

        binding.toolbar.backButton.setOnClickListener(new RenameClickListener(this, DEFAULT_CODE));

        binding.toolbar.actionButton.setImageResource(R.drawable.ic_baseline_check_24);

        //Intent data
        Intent intent = getIntent();
        // Both the Name and DeviceKey extras must be present; if either is missing, requireNonNull
        // throws a NullPointerException and onCreate stops here.
        name = Objects.requireNonNull(intent.getStringExtra("Name"));
        deviceKey = Objects.requireNonNull(intent.getStringExtra("DeviceKey"));

        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        // With no stored AppSid, String.valueOf turns the null default into the text "null", so
        // appSid is never null.
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        // The current name is both the starting text and the hint, so it still shows if the user
        // clears the field.
        binding.nameEdit.setText(name);
        binding.nameEdit.setHint(name);
        Log.i("Test", name + ", " + deviceKey);

        binding.toolbar.actionButton.setOnClickListener(new RenameClickListener(this, 1));

    }

}
