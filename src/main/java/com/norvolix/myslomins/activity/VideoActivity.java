/*
 * Loads a video page for the Device passed under "Device Item" into a web view, after asking the
 * server for its URL with the session id from the private "userInfo" preferences. The constructor
 * builds the ApiClient. onCreate fills in the toolbar, binds the back and action buttons, and
 * calls connectVideo. The reply to connectVideo picks one of three outcomes: status 1 shows the
 * page and binds the on-screen controls, status 3 logs the user out and returns to StartActivity,
 * and any other status shows the error view. startVideo sends an action and only logs its reply
 * through VideoConnectObserver.
 */
package com.norvolix.myslomins.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.ApiClient;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callbacks.LogoutObserver;
import callbacks.VideoClickBinder;
import callbacks.VideoClickListener;
import callbacks.VideoWebViewClient;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import model.Device;
import model.LogoutRequest;
import model.VideoActionRequest;
import model.VideoRequest;
import model.VideoResponse;

public final class VideoActivity extends AppCompatActivity {
    public ActivityVideoBinding binding;
    public SharedPreferences sharedPreferences;
    public String appSid;
    public Device device;
    public static final int REQUEST_CODE = 0;
    /**
     * Built in the constructor and used for the video request, for video actions and for the
     * logout sent on an expired session.
     */
    public ApiClient client;
    
    @SuppressLint({"CheckResult"})
    public final void connectVideo(String sid, String deviceKey) {
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        VideoRequest request = new VideoRequest(sid, deviceKey);
        Log.d("Connecting Video", request.toString());
        // The request runs on an io thread and its callbacks run on the main thread. That is why
        // onNext and onError can change views directly.
        client.apiService.connectVideo(request).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver() {
            @Override
            public void onNext(Object value) {
                VideoResponse response = (VideoResponse)value;
                Intrinsics.checkNotNullParameter(response, "t");
                Log.d("connectVideo onNext", response.toString());
                // status 1 carries the stream URL, status 3 means the session expired
                if (response.getStatus() == 1) {
                    String url = response.getUrl();
                    ActivityVideoBinding binding = VideoActivity.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading view is removed and the web view shown before the page starts to load.
                    binding.loadingView.setVisibility(View.GONE);
                    ActivityVideoBinding binding2 = VideoActivity.this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.webView.setVisibility(View.VISIBLE);
                    ActivityVideoBinding binding3 = VideoActivity.this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Together these lay the page out at the width its viewport asks for, then
                    // zoom out so the whole width fits the screen.
                    binding3.webView.getSettings().setLoadWithOverviewMode(true);
                    ActivityVideoBinding binding4 = VideoActivity.this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.webView.getSettings().setUseWideViewPort(true);
                    ActivityVideoBinding binding5 = VideoActivity.this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The client is set before loadUrl so that the first page load already goes
                    // through VideoWebViewClient.
                    binding5.webView.setWebViewClient(new VideoWebViewClient(VideoActivity.this));
                    ActivityVideoBinding binding6 = VideoActivity.this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.webView.loadUrl(url);
                    ActivityVideoBinding binding7 = VideoActivity.this.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each control gets its own number through VideoClickBinder: 2 to 6 for up,
                    // down, left, right and home. The toolbar action button bound in onCreate uses
                    // 1.
                    VideoClickBinder.bind(VideoActivity.this, 2, binding7.upButton);
                    ActivityVideoBinding binding8 = VideoActivity.this.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    VideoClickBinder.bind(VideoActivity.this, 3, binding8.downButton);
                    ActivityVideoBinding binding9 = VideoActivity.this.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    VideoClickBinder.bind(VideoActivity.this, 4, binding9.leftButton);
                    ActivityVideoBinding binding10 = VideoActivity.this.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    VideoClickBinder.bind(VideoActivity.this, 5, binding10.rightButton);
                    ActivityVideoBinding binding11 = VideoActivity.this.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    VideoClickBinder.bind(VideoActivity.this, 6, binding11.homeButton);
                    ActivityVideoBinding binding12 = VideoActivity.this.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The control button uses VideoClickListener with 7, and the toolbar back
                    // button uses 0.
                    binding12.controlButton.setOnClickListener(new VideoClickListener(VideoActivity.this, 7));
                    ActivityVideoBinding binding13 = VideoActivity.this.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The error view is hidden so it is not left showing next to the stream.
                    binding13.errorView.setVisibility(View.GONE);
                    // The control button and overlay are only ever made visible here, never
                    // hidden. With both flags off they keep whatever visibility the layout gives
                    // them.
                    if (response.isControlEnabled()) {
                        ActivityVideoBinding binding14 = VideoActivity.this.binding;
                        if (binding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding14.controlButton.setVisibility(View.VISIBLE);
                    }
                    if (response.isOverlayEnabled()) {
                        ActivityVideoBinding binding15 = VideoActivity.this.binding;
                        if (binding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding15.overlayView.setVisibility(View.VISIBLE);
                    }
                }
                else if (response.getStatus() == 3) {
                    // This branch ends the whole session, not just this screen: the server logout,
                    // the preference wipe and the jump to StartActivity all follow.
                    Log.e("SESSION EXPIRED", "Session has expired. User will now be forcibly logged out");
                    Toast.makeText(VideoActivity.this.getApplicationContext(), "Session has expired. Please login again", Toast.LENGTH_SHORT).show();
                    // sid comes from onCreate's String.valueOf and so is not null there; this
                    // check would throw if a null sid were passed in.
                    Intrinsics.checkNotNullParameter(sid, "appSid");
                    LogoutRequest logoutRequest = new LogoutRequest(sid);
                    // The logout request runs on an io thread. Its outcome goes to LogoutObserver,
                    // and nothing below waits for it.
                    client.logout(logoutRequest).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new LogoutObserver());
                    SharedPreferences prefs = VideoActivity.this.sharedPreferences;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // clear() removes every key in "userInfo", including AppSid and SecurityCode,
                    // so ThermostatActivity will ask for a code again. apply() changes the
                    // in-memory values at once and writes to disk in the background.
                    prefs.edit().clear().apply();
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing StartActivity
                    // in its task. finish() then closes this screen even if it was not among them.
                    Intent flags = new Intent(VideoActivity.this.getApplicationContext(), StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intrinsics.checkNotNullExpressionValue(flags, "Intent(applicationContex\u2026t.FLAG_ACTIVITY_NEW_TASK)");
                    VideoActivity.this.startActivity(flags);
                    VideoActivity.this.finish();
                }
                else {
                    // Every status other than 1 and 3, for example 0 or 2, lands here. The loading
                    // view gives way to the error view.
                    ActivityVideoBinding binding16 = VideoActivity.this.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding16.loadingView.setVisibility(View.GONE);
                    ActivityVideoBinding binding17 = VideoActivity.this.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding17.errorView.setVisibility(View.VISIBLE);
                }
            }
            
            @Override
            public void onComplete() {
                Log.d("EA Completed", "Completed");
            }
            
            @Override
            public void onError(Throwable e) {
                // A failure shows the error view in place of the loading view, as a refused reply does.
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("Error", e.toString());
                VideoActivity.this.binding.loadingView.setVisibility(View.GONE);
                VideoActivity.this.binding.errorView.setVisibility(View.VISIBLE);
            }
        });
    }
    
    @SuppressLint({"CheckResult"})
    public final void startVideo(String sid, String deviceKey, String action) {
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        // Only deviceKey is checked. sid and action go into the request unchecked, and the reply
        // is logged without touching any view.
        VideoActionRequest request = new VideoActionRequest(sid, deviceKey, action);
        Log.d("Connecting Video", request.toString());
        client.apiService.sendVideoAction(request).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoConnectObserver());
    }
    
    @Override
    public void onBackPressed() {
        ActivityVideoBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Back first walks through the web view's history. Only when none is left does the back dispatcher run.
        if (binding.webView.canGoBack()) {
            ActivityVideoBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.webView.goBack();
        }
        else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "setContentView(this, R.layout.activity_video)");
        RelativeLayout root = (this.binding = (ActivityVideoBinding)viewBinding).toolbar.toolbarLayout;
        // The video screen uses a black toolbar.
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        ActivityVideoBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.toolbar.backButton.setOnClickListener(new VideoClickListener(this, 0));
        // The pattern gives the full month name, a two-digit day, the year, and a 12-hour time
        // with an AM/PM marker, all in the default locale. It is read once here and never updated
        // while the screen stays open.
        SimpleDateFormat dtFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm aaa");
        String format = dtFormat.format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "dtFormat.format(Date())");
        ActivityVideoBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.toolbar.dateText.setText(format);
        ActivityVideoBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.toolbar.dateText.setVisibility(View.VISIBLE);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("Device Item");
        // The intent must carry a Device parcelable under "Device Item", or this check throws.
        Intrinsics.checkNotNull(parcelableExtra);
        Device item = this.device = (Device)parcelableExtra;
        ActivityVideoBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.toolbar.titleText.setText(item.getName());
        SharedPreferences prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"us…o\", Context.MODE_PRIVATE)");
        this.sharedPreferences = prefs;
        // A missing AppSid becomes the text "null" rather than null, so connectVideo always gets a
        // non-null sid from here.
        this.appSid = String.valueOf(prefs.getString("AppSid", null));
        ActivityVideoBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar action button is bound with 1 through the same binder as the stream
        // controls.
        VideoClickBinder.bind(this, 1, binding5.toolbar.actionButton);
        String sid = this.appSid;
        if (sid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appSid");
            throw null;
        }
        Device current = this.device;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        // The request starts as soon as the screen is built. Its reply swaps the loading view for
        // either the stream or the error view.
        this.connectVideo(sid, current.getDeviceKey());
    }
    
    public VideoActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        // The ApiClient constructor can throw the security exceptions listed, so this constructor
        // declares them too. The client exists before onCreate runs.
        this.client = new ApiClient();
    }
}
