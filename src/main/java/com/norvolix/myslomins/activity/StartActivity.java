/*
 * Sets up a start screen with two buttons. Each button gets a StartClickListener holding this
 * activity and a code (0 for the first, 1 for the second), so one listener type tells them apart.
 */
package com.norvolix.myslomins.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.StartClickListener;

import bindings.StartActivityBinding;

public final class StartActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    //Binding
    public StartActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);

        binding.firstButton.setOnClickListener(new StartClickListener(this, DEFAULT_CODE));
        binding.secondButton.setOnClickListener(new StartClickListener(this, 1));

    }
}
