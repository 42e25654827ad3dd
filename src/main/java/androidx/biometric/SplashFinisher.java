package androidx.biometric;

import android.content.Intent;
import android.content.SharedPreferences;

import com.norvolix.myslomins.activity.ProductsActivity;
import com.norvolix.myslomins.activity.SplashActivity;
import com.norvolix.myslomins.activity.StartActivity;

/**
 * Ends the splash: a kept login ("isKeepLogin" with an "AppSid") goes to the device list, anything
 * else to the start screen.
 */
public final class SplashFinisher implements Runnable {
    private final SplashActivity activity;

    public SplashFinisher(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences prefs = activity.sharedPreferences;
        boolean kept = prefs.getBoolean("isKeepLogin", false) && prefs.contains("AppSid");
        activity.startActivity(new Intent(activity, kept ? ProductsActivity.class : StartActivity.class));
        activity.finish();
    }
}
