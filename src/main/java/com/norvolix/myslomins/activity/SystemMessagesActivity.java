/*
 * Sets up a system messages screen: it sets the toolbar title and gives the back button an
 * AboutBackClickListener. It reads AppSid from the userInfo preferences, and the constructor
 * builds an ApiClient and declares four checked security exceptions.
 */
package com.norvolix.myslomins.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.ApiClient;
import androidx.databinding.DataBindingUtil;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AboutBackClickListener;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import bindings.SystemMessagesActivityBinding;

public final class SystemMessagesActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    //Binding
    public SystemMessagesActivityBinding binding;

    public SystemMessagesActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        new ApiClient();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SystemMessagesActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_system_messages);

        binding.toolbar.titleText.setText("System Messages");

        // This is the same listener type that SecurityCodeActivity uses for its close button,
        // built with just this activity.
        binding.toolbar.backButton.setOnClickListener(new AboutBackClickListener(this));

        SharedPreferences sharedPreferences = this.getSharedPreferences("userInfo", MODE_PRIVATE);
        sharedPreferences.getString("AppSid", null);

    }
}
