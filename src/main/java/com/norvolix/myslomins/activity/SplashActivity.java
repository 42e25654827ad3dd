/*
 * Shows the splash layout and logs the key names stored in the userInfo preferences. It then posts
 * a SplashFinisher built with this activity to the main thread's handler, to run after 3000 ms.
 */
package com.norvolix.myslomins.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = this.getSharedPreferences("userInfo", MODE_PRIVATE);
        // Only the key names are logged, not their values.
        Log.i("SharedPreferences", sharedPreferences.getAll().keySet().toString());

        //Run after a delay of 3 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.biometric.SplashFinisher(this), 3000L);
    }

}
