/*
 * Shows one door lock or garage door device, which arrives as a Parcelable under the intent key
 * "Device Item", and connects to it through DoorLockViewModel. The session id and security code
 * come from the "userInfo" preferences. When no code is stored, onCreate opens
 * SecurityCodeActivity and skips connecting, and ActivityCallback receives that screen's result.
 * connectDevice starts a connection and attaches two DoorLockObserver instances, one for
 * connection info and one for automation status. onRestart reloads the stored code and reconnects.
 */
package com.norvolix.myslomins.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityDoorLockBinding;

import java.util.Locale;
import java.util.Objects;

import listener.ActivityCallback;
import listener.DoorLockClickListener;
import listener.DoorLockObserver;

import model.Device;

import viewmodel.DoorLockViewModel;

public final class DoorLockActivity extends AppCompatActivity {

    public Device device;
    public ActivityDoorLockBinding binding;
    public DoorLockViewModel viewModel;
    public SharedPreferences sharedPreferences;
    public String appSid, securityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_door_lock);

        binding.header.backButton.setOnClickListener(new DoorLockClickListener(this, 0));

        binding.header.statusLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.offline));

        viewModel = new ViewModelProvider(this).get(DoorLockViewModel.class);

        // requireNonNull throws immediately if the intent lacks the "Device Item" extra, so every
        // launcher must put a Device under exactly that key, as ProductsActivity.openDevice does.
        device = Objects.requireNonNull(getIntent().getParcelableExtra("Device Item"));

        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // String.valueOf turns a missing preference into the four-letter text "null" rather than a
        // null reference, so appSid and securityCode are never null but may hold that text.
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));
        securityCode = String.valueOf(sharedPreferences.getString("SecurityCode", null));
        Log.i("Contains", String.valueOf(sharedPreferences.contains("SecurityCode")));

        // Ask for the security code first when none is stored
        if (!sharedPreferences.contains("SecurityCode")) {
            // registerForActivityResult has to run here in onCreate, because AndroidX refuses
            // registrations made once the activity has started, so this prompt cannot be moved to
            // a later lifecycle callback.
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(this))
                    .launch(new Intent(this, SecurityCodeActivity.class), null);
        }

        binding.header.titleView.setText(device.getTitle());
        binding.deviceNameView.setText(device.getName().toUpperCase(Locale.getDefault()));
        binding.header.homeButton.setOnClickListener(new DoorLockClickListener(this, 1));

        // Without a stored code, no connection is made here. In that case the first attempt comes
        // from the code screen's answer.
        if (sharedPreferences.contains("SecurityCode"))
            connectDevice(appSid, device.getDeviceKey());
    }

    public final void connectDevice(final String appSid, final String deviceKey) {
        // The view model receives the securityCode field as it is at call time, which is why
        // onRestart refreshes the field before calling this method.
        viewModel.connect(appSid, deviceKey, securityCode, null);
        // Old observers owned by this activity are removed before new ones are added, because
        // observe keeps every registration and repeated calls from onRestart would otherwise stack
        // duplicate DoorLockObserver pairs that each react to the same update.
        viewModel.connectInfo.removeObservers(this);
        viewModel.automationStatus.removeObservers(this);
        viewModel.connectInfo.observe(this, new DoorLockObserver(this, appSid, 0));
        viewModel.automationStatus.observe(this, new DoorLockObserver(this, appSid, 1));
    }

    /**
     * Reconnects every time the screen returns after being stopped, with the code stored by then.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (sharedPreferences.contains("SecurityCode")) {
            // The field is re-read here because the value captured in onCreate may be the text
            // "null" when the code was entered on SecurityCodeActivity afterwards.
            securityCode = sharedPreferences.getString("SecurityCode", null);
            connectDevice(appSid, device.getDeviceKey());
        }
    }
}
