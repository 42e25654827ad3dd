package com.norvolix.myslomins.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.y_2;

import com.norvolix.myslomins.R;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class BaseActivity extends AppCompatActivity {
    public y_2 securityHelper = new y_2();

    /**
     * The securityHelper initializer runs as part of this constructor, so any checked exception it
     * throws must be declared here.
     */
    public BaseActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }
}
