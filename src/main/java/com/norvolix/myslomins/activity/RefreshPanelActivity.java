/*
 * Lists panel devices and lets the user ask the API to refresh one device's cached information.
 * onCreate reads the session id and security code from the "userInfo" preferences. If no code is
 * stored, it opens SecurityCodeActivity and sends the result to RefreshPanelCallback. It also
 * requests device info, which DevicesInfoSubscriber passes into RefreshPanelViewModel for
 * RefreshPanelCallback observers to receive. refreshDevice sends a refresh-cache request built
 * from the session id, the device key and the code, and hands a prepared success dialog to
 * RefreshResultObserver.
 */
package com.norvolix.myslomins.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.ApiClient;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RefreshDeviceAdapter;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityRefreshPanelBinding;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import listener.RefreshPanelCallback;
import listener.RefreshResultObserver;

import listeners.AboutBackClickListener;

import model.Device;
import model.DevicesInfoResponse;
import model.GetDevicesInfo;
import model.RefreshCacheInfo;
import model.RefreshCacheResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Ref;

import viewmodel.DevicesInfoSubscriber;
import viewmodel.RefreshCacheSubscriber;
import viewmodel.RefreshPanelViewModel;

public final class RefreshPanelActivity extends AppCompatActivity implements RefreshDeviceAdapter.OnRefreshDeviceClickListener {

    public ActivityRefreshPanelBinding binding;
    public RefreshPanelViewModel viewModel;
    public String appSid, securityCode;
    public SharedPreferences sharedPreferences;

    public RefreshPanelActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        // Creates a repository instance that is not kept
        new ApiClient();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_refresh_panel);

        binding.toolbar.titleText.setText("Refresh Panel");
        binding.toolbar.backButton.setOnClickListener(new AboutBackClickListener(this));

        viewModel = new ViewModelProvider(this).get(RefreshPanelViewModel.class);

        // Retrieve data from shared preferences
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));
        // Read once here; with nothing stored, securityCode holds the text "null", and
        // refreshDevice sends whatever the field holds at call time unless it is reassigned.
        securityCode = String.valueOf(sharedPreferences.getString("SecurityCode", null));
        Log.i("Contains", String.valueOf(sharedPreferences.contains("SecurityCode")));

        // Ask for the security code first when none is stored
        if (!sharedPreferences.contains("SecurityCode")) {
            // Registration has to happen in onCreate because AndroidX rejects result launchers
            // registered after the activity has started.
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RefreshPanelCallback(this, 0))
                    .launch(new Intent(this, SecurityCodeActivity.class), null);
        }

        // Request the panel's devices
        GetDevicesInfo getDevicesInfo = new GetDevicesInfo(appSid, "RCM");
        Observable<DevicesInfoResponse> request = viewModel.repository.apiService.getDevicesInfo(getDevicesInfo);
        // The request runs on the io scheduler, and DevicesInfoSubscriber gets its result on the
        // main thread, after onCreate has registered the observers below.
        request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DevicesInfoSubscriber(viewModel));

        // refreshStatus is observed here for the whole screen, and refreshDevice adds another
        // observer to it, so each later status value reaches both.
        viewModel.refreshStatus.observe(this, new RefreshPanelCallback(this, 1));

        viewModel.devicesInfo.observe(this, new RefreshPanelCallback(this, 2));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void refreshDevice(final Device deviceObject) {
        Log.i("Test", deviceObject.toString());

        // Kotlin's Ref.ObjectRef is a mutable one-element holder. The builder is only prepared
        // here and never shown; RefreshResultObserver receives the holder and decides what to do
        // with it.
        Ref.ObjectRef<AlertDialog.Builder> dialog = new Ref.ObjectRef<>();
        dialog.element = new AlertDialog.Builder(this)
                .setMessage("Your panel information has successfully been refreshed in the app.");

        // Nothing in this method hides the progress bar again, so it stays visible until the
        // status observers handle the result.
        binding.progressBar.setVisibility(View.VISIBLE);

        // Ask the API to refresh the cached panel information
        RefreshCacheInfo refreshCacheInfo = new RefreshCacheInfo(appSid, deviceObject.getDeviceKey(), securityCode);
        Observable<RefreshCacheResponse> request = viewModel.repository.apiService.refreshCache(refreshCacheInfo);
        request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshCacheSubscriber(viewModel));

        // LiveData immediately delivers its current value to a newly registered observer, so if
        // refreshStatus already holds a value from an earlier refresh, this observer receives that
        // value right away.
        viewModel.refreshStatus.observe(this, new RefreshResultObserver(dialog, this));
    }
}
