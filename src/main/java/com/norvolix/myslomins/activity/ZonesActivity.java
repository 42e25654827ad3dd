/*
 * Lists the zones of one device, named by the "DeviceKey" extra, and lets the user mark zones to
 * bypass. onCreate reads the session id and security code from "userInfo" preferences and sends an
 * executeCommand request whose result goes to a ZoneCommandSubscriber holding the view model. It
 * also observes the view model's zone and error live data. Each tap on a zone while unlocked
 * toggles its bypass state, its row look and its membership in viewModel.updatedZones. The check
 * button's listener gets a dialog builder carrying a no-selection message.
 */
package com.norvolix.myslomins.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AboutBackClickListener;
import i2.ZoneNoSelectionClickListener;
import i2.ZoneUpdateObserver;

import j2.ZoneListAdapter;

import java.util.Objects;

import k2.ZonesBinding;

import l2.ExecuteCommandInfo;
import l2.Zone;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import n2.ZoneCommandSubscriber;
import n2.ZonesViewModel;

import org.jetbrains.annotations.NonNls;

public final class ZonesActivity extends AppCompatActivity implements ZoneListAdapter.OnZoneClickListener {
    public ZonesBinding binding;
    public ZonesViewModel viewModel;
    public SharedPreferences sharedPreferences;
    public String appSid;
    public String deviceKey;
    public String securityCode;

    public static final int zeroValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zones);

        viewModel = new ViewModelProvider(this).get(ZonesViewModel.class);

        binding.toolbar.titleText.setText("Zones");
        binding.toolbar.backButton.setOnClickListener(new AboutBackClickListener(this));
        binding.toolbar.actionButton.setImageResource(R.drawable.ic_baseline_check_24);

        String key = getIntent().getStringExtra("DeviceKey");
        deviceKey = Objects.requireNonNull(key);

        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The local shadows the field, so it is copied into the field before the reads below.
        this.sharedPreferences = sharedPreferences;
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));
        // Like appSid, a missing key becomes the text "null" rather than a null reference.
        securityCode = String.valueOf(this.sharedPreferences.getString("SecurityCode", null));

        @NonNls String noSelectMsg = "Oops, please select one or more zones to update.";
        // Only built here and handed to the check button's listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.message_dialog)
                .setMessage(noSelectMsg);

        binding.toolbar.actionButton.setOnClickListener(new ZoneNoSelectionClickListener(this, builder));

        // request the current zone states of the device
        ExecuteCommandInfo commandInfo = new ExecuteCommandInfo(appSid, deviceKey, securityCode, null, true, null, false);
        // Results come back on the main thread; the observers below attach afterwards, but
        // LiveData still hands them the latest value once the activity is started.
        viewModel.repository.apiService.executeCommand(commandInfo)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZoneCommandSubscriber(viewModel));

        viewModel.zonesData.observe(this, new ZoneUpdateObserver(this, zeroValue));
        viewModel.errorData.observe(this, new ZoneUpdateObserver(this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onZoneClick(View view, Zone zone) {
        final TextView bv = view.findViewById(R.id.bypass_button);
        // While the view model is locked, a tap changes nothing.
        if (!viewModel.isLocked) {
            if (!zone.isBypassed()) {
                bv.setText(zone.getBypassedLabel());
                bv.setTextColor(ContextCompat.getColor(this, R.color.white));
                bv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_blue)));
                zone.setBypassed(true);
                // Boxed so the remove below matches by value, since a plain int would make a
                // List's remove treat it as an index. Example: tapping normal zone 5 adds 5, and
                // tapping it again removes 5.
                viewModel.updatedZones.add(Integer.valueOf(zone.getZoneId()));
            } else {
                if (!zone.isBypassed()) {
                    return;
                }
                bv.setText(zone.getNormalLabel());
                bv.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
                // Null clears the tint, returning the button to its own background.
                bv.setBackgroundTintList(null);
                zone.setBypassed(false);
                viewModel.updatedZones.remove(Integer.valueOf(zone.getZoneId()));
            }
            @NonNls String zoneListTag = "Updated Zones";
            Log.i(zoneListTag, viewModel.updatedZones.toString());
        }
    }
}
