/*
 * Shows the Device passed in the intent under "Device Item" and connects it through
 * ThermostatViewModel, using the session id and security code read from the private "userInfo"
 * preferences. onCreate connects at once when a code is stored. Otherwise it launches
 * SecurityCodeActivity for a result, handled by SecurityCodeResultCallback, and does not connect.
 * appSid, securityCode, device and sharedPreferences are set in onCreate and reused later.
 * onRestart reads the code again and calls connectDevice, which starts the load and attaches fresh
 * observers to the view model's LiveData.
 */
package com.norvolix.myslomins.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import callbacks.SecurityCodeResultCallback;
import callbacks.ThermostatClickListener;
import callbacks.ThermostatObserver;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityThermostatBinding;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import model.Device;

import viewmodel.ThermostatViewModel;

public final class ThermostatActivity extends AppCompatActivity {
    public ActivityThermostatBinding binding;
    public ThermostatViewModel viewModel;
    public SharedPreferences sharedPreferences;
    /**
     * appSid and securityCode hold what onCreate read from "userInfo". onRestart replaces
     * securityCode with a fresh read before reconnecting.
     */
    public String appSid;
    public String securityCode;
    public Device device;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int REQUEST_CODE = 0;
    
    /**
     * Starts loading the thermostat first, then attaches observers to the view model's
     * thermostatData and statusData in place of earlier ones. deviceKey must not be null, while sid
     * and the stored securityCode are passed through unchecked.
     */
    public final void connectDevice(String sid, String deviceKey) {
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        ThermostatViewModel vm = this.viewModel;
        if (vm == null)  {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String code = this.securityCode;
        if (code == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityCode");
            throw null;
        }
        // The load starts before the observers attach. LiveData keeps its latest value and hands
        // it to an observer added later once the activity is active, so that value is not lost,
        // though earlier values set before attaching are.
        vm.loadThermostat(sid, deviceKey, code, null);
        ThermostatViewModel vm2 = this.viewModel;
        if (vm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // connectDevice runs again on every onRestart. Dropping this activity's observers first
        // keeps each LiveData to one observer per owner. Otherwise every reconnect would add
        // another and each update would be handled several times.
        vm2.thermostatData.removeObservers(this);
        vm2.statusData.removeObservers(this);
        // The same observer class serves both streams: it is built with 0 for thermostatData and 1
        // for statusData, with sid passed to both.
        vm2.thermostatData.observe(this, new ThermostatObserver(this, sid, 0));
        ThermostatViewModel vm3 = this.viewModel;
        if (vm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        vm3.statusData.observe(this, new ThermostatObserver(this, sid, 1));
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_thermostat);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "setContentView(this, R.layout.activity_thermostat)");
        RelativeLayout root = (this.binding = (ActivityThermostatBinding)viewBinding).toolbar.toolbarLayout;
        // The toolbar starts in the offline colour when the screen is built.
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.offline));
        // ViewModelProvider returns the same ThermostatViewModel for this activity across
        // configuration changes, so a rotation reuses it instead of creating a new one.
        this.viewModel = new ViewModelProvider(this).get(ThermostatViewModel.class);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("Device Item");
        // The intent must carry a Device parcelable under "Device Item", or this check throws
        // before anything else is shown.
        Intrinsics.checkNotNull(parcelableExtra);
        this.device = (Device)parcelableExtra;
        // VideoActivity reads the same "userInfo" file and clears
        // all of it when the session expires.
        SharedPreferences prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"us…o\", Context.MODE_PRIVATE)");
        this.sharedPreferences = prefs;
        // String.valueOf turns a missing entry into the four-letter text "null", so appSid is
        // never null after this line. The same holds for securityCode below, though connectDevice
        // is only reached from here when the key exists.
        this.appSid = String.valueOf(prefs.getString("AppSid", null));
        SharedPreferences prefs2 = this.sharedPreferences;
        if (prefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        this.securityCode = String.valueOf(prefs2.getString("SecurityCode", null));
        SharedPreferences prefs3 = this.sharedPreferences;
        if (prefs3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        Log.i("Contains", String.valueOf(prefs3.contains("SecurityCode")));
        SharedPreferences prefs4 = this.sharedPreferences;
        if (prefs4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // registerForActivityResult has to be called before the activity reaches the started
        // state, which is why it sits inside onCreate. The launch happens only when no code is
        // stored yet.
        if (!prefs4.contains("SecurityCode")) {
            Intent intent = new Intent(this, SecurityCodeActivity.class);
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SecurityCodeResultCallback(this)).launch(intent, null);
        }
        ActivityThermostatBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView title = binding2.toolbar.titleText;
        Device dev = this.device;
        if (dev == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        title.setText(dev.getDescription());
        ActivityThermostatBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.toolbar.backButton.setOnClickListener(new ThermostatClickListener(this, 0));
        ActivityThermostatBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.toolbar.actionButton.setOnClickListener(new ThermostatClickListener(this, 1));
        ActivityThermostatBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView nameView = binding5.nameText;
        Device dev2 = this.device;
        if (dev2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        String name = dev2.getName();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The device name is upper-cased with the default locale, so "Hall" becomes "HALL".
        String upperName = name.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(locale)");
        nameView.setText(upperName);
        SharedPreferences prefs5 = this.sharedPreferences;
        if (prefs5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Connection from onCreate happens only with a stored code. Without one, the screen waits
        // for the code screen and a later onRestart.
        if (prefs5.contains("SecurityCode")) {
            String sid = this.appSid;
            if (sid == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appSid");
                throw null;
            }
            Device dev3 = this.device;
            if (dev3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            }
            this.connectDevice(sid, dev3.getDeviceKey());
        }
    }
    
    @Override
    public void onRestart() {
        // Reconnects each time the activity comes back from being stopped, with the code stored by
        // then. onCreate has already set appSid and device, so their stored values are reused.
        super.onRestart();
        String sid = this.appSid;
        if (sid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appSid");
            throw null;
        }
        Device dev = this.device;
        if (dev == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        SharedPreferences prefs = this.sharedPreferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Nothing is reconnected while no code is stored. The check also means getString here
        // finds an entry instead of falling back to its null default.
        if (prefs.contains("SecurityCode")) {
            this.securityCode = prefs.getString("SecurityCode", null);
            this.connectDevice(sid, dev.getDeviceKey());
        }
    }
}
