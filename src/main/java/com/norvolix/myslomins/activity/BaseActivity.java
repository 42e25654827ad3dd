/*
 * Base screen that inflates activity_base in onCreate and gives each instance its own ApiClient,
 * created when the activity object is constructed.
 */
package com.norvolix.myslomins.activity;

import android.os.Bundle;

import androidx.appcompat.widget.ApiClient;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class BaseActivity extends AppCompatActivity {
    public ApiClient securityHelper = new ApiClient();

    /**
     * Field initializers run as part of this constructor, so any checked exception thrown while
     * creating the ApiClient has to be declared here; none of them is caught.
     */
    public BaseActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }
}
