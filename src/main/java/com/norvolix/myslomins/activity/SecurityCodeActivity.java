/*
 * Asks the user for a security code and reports the outcome to the screen that launched it, such
 * as SecurityActivity or SwitchActivity, through the activity result. The confirm button gets a
 * SecurityCodeConfirmListener holding this activity, an alert builder and an editor on the
 * userInfo preferences. The close button gets an AboutBackClickListener, and pressing back returns
 * RESULT_CANCELED. A biometric prompt opens at once only when useTouchId is set and a code is
 * already stored; success returns RESULT_OK, while errors and failed attempts only log and toast,
 * leaving the code entry screen open.
 */
package com.norvolix.myslomins.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.norvolix.myslomins.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AboutBackClickListener;
import listeners.DialogClickListener;
import listeners.SecurityCodeConfirmListener;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

import bindings.SecurityCodeActivityBinding;

public final class SecurityCodeActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    //Binding
    public SecurityCodeActivityBinding binding;

    //Objects
    public SharedPreferences sharedPreferences;
    public Executor executor;
    public BiometricPrompt biometricPrompt;


    /**
     * This is read once in onCreate and defaults to false, so the biometric prompt stays off
     * unless the flag was stored as true.
     */
    public boolean useTouchId;

    @Override
    public void onBackPressed() {
        // Leaving with back tells the caller that no code was confirmed.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SecurityCodeActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_security_code);

        ((RelativeLayout) binding.toolbar.root).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_background));
        binding.toolbar.titleText.setVisibility(View.GONE);


        binding.toolbar.actionButton.setImageResource(R.drawable.ic_baseline_close_24);

        sharedPreferences = this.getSharedPreferences("userInfo", MODE_PRIVATE);
        useTouchId = sharedPreferences.getBoolean("useTouchId", false);
        sharedPreferences.getString("username", "USERNAME");

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The builder is passed on unbuilt and carries only an OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setPositiveButton("OK", DialogClickListener.OK);

        binding.toolbar.actionButton.setOnClickListener(new AboutBackClickListener(this));

        binding.confirmButton.setOnClickListener(new SecurityCodeConfirmListener(this, builder, editor));

        //If user selected touchid allow access based on verification
        if (useTouchId && sharedPreferences.contains("SecurityCode")) {
            // The main executor makes the callbacks below run on the main thread, where the toasts
            // and finish() are called.
            executor = ContextCompat.getMainExecutor(this);

            BiometricManager.from(getApplicationContext());

            final BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NotNull CharSequence errString) {
                    Log.e("Fingerprint Auth Error", "Error Code " + errorCode + ": " + errString);
                    Toast.makeText(getApplicationContext(),
                            "Auth Error: " + errString, Toast.LENGTH_SHORT)
                            .show();
                }

                //Fingerprint not recognized
                @Override
                public void onAuthenticationFailed() {
                    Log.e("Fingerprint Auth Failed", "Authentication Failed");
                    Toast.makeText(getApplicationContext(), "Authentication Failed", Toast.LENGTH_SHORT).show();
                }

                //Fingerprint recognized
                @Override
                public void onAuthenticationSucceeded(@NotNull BiometricPrompt.AuthenticationResult result) {
                    Log.i("Authentication Succeeded", "User proceeds");
                    // The result is set before finish() so that the caller's result callback
                    // receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
            };

            biometricPrompt = new BiometricPrompt(this, executor, callback);

            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Login")
                    .setSubtitle("Login to MyNorvolix")
                    .setNegativeButtonText("Cancel")
                    .build();

            // The prompt appears over the code entry screen while onCreate is still running.
            biometricPrompt.authenticate(promptInfo);
        }
    }

}
