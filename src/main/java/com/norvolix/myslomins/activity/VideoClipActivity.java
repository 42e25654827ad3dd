/*
 * Plays a single clip whose device name, date and id arrive as intent extras. onCreate shows the
 * name and date in the toolbar and stores the id in a Kotlin notNull delegate, reading it back
 * through the one-element property reference array. It then attaches a MediaController to the
 * video view and requests the clip from apiHolder's service with a ClipRequest built from the
 * saved session id and that id. The request runs on the io scheduler, and its result goes to a
 * ClipSubscriber on the main thread.
 */
package com.norvolix.myslomins.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.widget.ApiClient;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AboutBackClickListener;
import i2.ClipSubscriber;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Objects;

import k2.VideoClipBinding;

import l2.ClipRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NonNls;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class VideoClipActivity extends AppCompatActivity {
    public VideoClipBinding binding;
    public String appSid;
    public String deviceName;
    public String clipDate;

    public ApiClient apiHolder = new ApiClient();

    // backing store of the delegated clipId property
    public final ReadWriteProperty clipIdDelegate = Delegates.INSTANCE.notNull();

    /**
     * Supplies the KProperty argument for every get and set on clipIdDelegate; a get before the
     * first set throws IllegalStateException.
     */
    public static final KProperty[] clipIdProperties;

    static {
        KProperty[] kPropertyArray = new KProperty[1];
        // The descriptor "getClipId()I" declares an int, matching the Number cast and intValue on
        // each read.
        kPropertyArray[0] = new MutablePropertyReference1Impl(VideoClipActivity.class, "clipId", "getClipId()I", 0);
        clipIdProperties = kPropertyArray;
    }

    public VideoClipActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_clip);

        binding.toolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

        binding.toolbar.backButton.setOnClickListener(new AboutBackClickListener(this));

        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // A missing key becomes the text "null" through String.valueOf, not a null reference.
        appSid = String.valueOf(sharedPreferences.getString("AppSid", null));

        Intent intent = getIntent();
        String str = intent.getStringExtra("Device Name");
        // Missing name or date extras throw during creation.
        Objects.requireNonNull(str);
        deviceName = str;
        @NonNls String logTag = "Test";
        Log.i(logTag, deviceName);
        String str2 = intent.getStringExtra("Clip Date");
        Objects.requireNonNull(str2);
        clipDate = str2;
        Log.i(logTag, clipDate);
        // Defaults to 0 when the extra is absent or not an int, so the request then asks for clip
        // 0.
        int clipID = intent.getIntExtra("Clip ID", 0);
        // Must run before any getValue below, or the delegate throws.
        clipIdDelegate.setValue(this, clipIdProperties[0], clipID);
        Log.i(logTag, String.valueOf(((Number)clipIdDelegate.getValue(this, clipIdProperties[0])).intValue()));

        binding.toolbar.titleText.setText(deviceName);
        binding.toolbar.subtitleText.setText(clipDate);
        binding.toolbar.subtitleText.setVisibility(View.VISIBLE);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(binding.videoView);

        binding.videoView.setMediaController(controller);

        ClipRequest cr = new ClipRequest(appSid, ((Number)clipIdDelegate.getValue(this, clipIdProperties[0])).intValue());
        // observeOn the main thread lets ClipSubscriber's callbacks touch views, while subscribing
        // and unsubscribing both happen on io threads.
        this.apiHolder.apiService.getClip(cr).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClipSubscriber(this));
    }


}
