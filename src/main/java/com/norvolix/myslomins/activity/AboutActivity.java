/*
 * Shows the About screen: onCreate inflates activity_about through data binding and wires the
 * toolbar's back button to an AboutBackClickListener that is given this activity.
 */
package com.norvolix.myslomins.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AboutBackClickListener;
import bindings.ActivityAboutBinding;

/*
 * Description: Activity class for About Activity.
 */
public final class AboutActivity extends AppCompatActivity {
    public final static int INITIAL_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView both sets the content view and returns the binding, so
        // the toolbar's buttons are reached as fields of the binding.
        ActivityAboutBinding binding = DataBindingUtil.setContentView(AboutActivity.this, R.layout.activity_about);

        binding.toolbar.backButton.setOnClickListener(new AboutBackClickListener(AboutActivity.this));
    }
}
