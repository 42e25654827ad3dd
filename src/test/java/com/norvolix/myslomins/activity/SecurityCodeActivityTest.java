/*
 * Tests SecurityCodeActivity without the server base class, reading the userInfo preferences
 * directly. A typed code is stored under SecurityCode with RESULT_OK, an empty one is refused with
 * a dialog, and back returns RESULT_CANCELED. When fingerprint use is on and a code is already
 * stored, the activity starts a biometric prompt.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SecurityCodeActivityTest {
    private SharedPreferences prefs;

    @Before
    public void readPreferences() {
        // Robolectric gives each test a fresh application, so these preferences start empty unless
        // a test writes to them.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    @Test
    public void emptyCodeShowsErrorAndStoresNothing() {
        SecurityCodeActivity activity = Robolectric.setupActivity(SecurityCodeActivity.class);
        activity.binding.confirmButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // An empty code keeps the activity open and writes nothing under SecurityCode.
        assertEquals("Please enter your security code.", shadowOf(dialog).getMessage());
        assertFalse(prefs.contains("SecurityCode"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void codeIsStoredAndReturnsOk() {
        SecurityCodeActivity activity = Robolectric.setupActivity(SecurityCodeActivity.class);
        activity.binding.codeEdit.setText("1234");
        activity.binding.confirmButton.performClick();
        assertEquals("1234", prefs.getString("SecurityCode", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsCanceled() {
        SecurityCodeActivity activity = Robolectric.setupActivity(SecurityCodeActivity.class);
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchIdWithStoredCodeRequestsFingerprint() {
        // Both the flag and a stored code are needed for the prompt; the fingerprint can only
        // release a code that already exists.
        prefs.edit().putBoolean("useTouchId", true).putString("SecurityCode", "1234").commit();
        SecurityCodeActivity activity = Robolectric.setupActivity(SecurityCodeActivity.class);
        assertNotNull(activity.biometricPrompt);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
    }

    @Test
    public void touchIdWithoutStoredCodeAsksForCode() {
        // With the flag set but no stored code, no prompt is created and the user must type the
        // code.
        prefs.edit().putBoolean("useTouchId", true).commit();
        assertNull(Robolectric.setupActivity(SecurityCodeActivity.class).biometricPrompt);
    }
}
