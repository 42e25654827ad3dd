/*
 * Drives the entry screens (splash, start and login) under Robolectric against the test server
 * from ServerTest, and checks which screen each action opens and what a login stores in
 * preferences. Each test builds activities with setupActivity and clicks their bound views. It
 * then reads the launched intent from the activity's shadow, and uses await for results that
 * arrive asynchronously over the network. The fingerprint path uses reflection to reach into
 * androidx.biometric and fire the prompt's callbacks directly. Several tests set or clear the
 * preference keys they depend on before launching, because all tests share the prefs field from
 * the base class.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norvolix.myslomins.ServerTest;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EntryActivitiesTest extends ServerTest {
    /**
     * Returns the launched activity's class name, or, for an implicit intent, its action and data
     * string joined by a space, so explicit launches and dial launches compare as one string. Each
     * call consumes one intent from the shadow's queue, so the next call sees the following
     * launch. If nothing was started, the intent is null and the call throws NullPointerException.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Simulates a tap on the list item at the given zero-based index of a list-style AlertDialog.
     */
    private static void choose(AlertDialog dialog, int item) {
        shadowOf(dialog).clickOnItem(item);
    }

    @Test
    public void splashOpensStartOrTheKeptLogin() {
        prefs.edit().putBoolean("isKeepLogin", false).commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advances the main looper by three seconds so the splash's delayed navigation runs; any
        // delay longer than this would leave no started intent to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(StartActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // With a kept login the splash skips the start screen and goes straight to the product
        // list.
        prefs.edit().putBoolean("isKeepLogin", true).commit();
        SplashActivity kept = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ProductsActivity.class.getName(), next(kept));
    }

    @Test
    public void startOpensLoginAndAbout() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.binding.firstButton.performClick();
        assertEquals(LoginActivity.class.getName(), next(start));
        start.binding.secondButton.performClick();
        assertEquals(AboutActivity.class.getName(), next(start));
    }

    @Test
    public void loginKeepsTheSessionAndTheFingerprintSignsInAgain() throws Exception {
        // Clearing first makes sure that the username and flags checked below can only come from
        // this login.
        prefs.edit().clear().commit();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.binding.usernameEdit.setText("demo");
        login.binding.passwordEdit.setText("norvolix-demo");
        login.binding.touchIdCheckBox.setChecked(true);
        login.binding.loginButton.performClick();
        // The login request completes off the main thread, and the session id key appearing in
        // prefs is the signal that it finished.
        await(() -> prefs.contains("AppSid"));
        assertEquals(ProductsActivity.class.getName(), next(login));
        assertEquals("demo", prefs.getString("username", null));
        assertTrue(prefs.getBoolean("isKeepLogin", false) && prefs.getBoolean("useTouchId", false) && prefs.getBoolean("isRefresh", false));
        assertEquals(1, prefs.getInt("isLocation", 0));
        // The test only requires that the stored password differs from the typed one.
        assertNotEquals("norvolix-demo", context.getSharedPreferences("extraInfo", Context.MODE_PRIVATE).getString("password", null));

        // A secure keyguard, the biometric permission and the fingerprint feature are set
        // together, so that the next LoginActivity, with useTouchId saved by the login above,
        // shows the touch layout and adds the biometric fragment.
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf((Application) context).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        LoginActivity touch = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.VISIBLE, touch.binding.touchIdLayout.getVisibility());
        assertNotNull(touch.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
        // getClientCallback is not public, so reflection reads, from the shared
        // BiometricViewModel, the callback that LoginActivity registered with the prompt.
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        BiometricPrompt.AuthenticationCallback finger = (BiometricPrompt.AuthenticationCallback) callback.invoke(new ViewModelProvider(touch).get(BiometricViewModel.class));
        finger.onAuthenticationFailed();
        // AuthenticationResult has no public constructor, so its first declared constructor is
        // made accessible and invoked with null and 2.
        Constructor<?> result = BiometricPrompt.AuthenticationResult.class.getDeclaredConstructors()[0];
        result.setAccessible(true);
        finger.onAuthenticationSucceeded((BiometricPrompt.AuthenticationResult) result.newInstance(null, 2));
        // A successful fingerprint signs in again with the stored login and finishes the activity;
        // the failed attempt before it must not prevent this.
        await(touch::isFinishing);
    }

    @Test
    public void aWrongPasswordOffersThreeChoices() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.binding.usernameEdit.setText("demo");
        login.binding.passwordEdit.setText("wrong");
        login.binding.loginButton.performClick();
        // The progress bar is shown synchronously on the click and is hidden once the error dialog
        // appears.
        assertEquals(View.VISIBLE, login.binding.progressBar.getVisibility());
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Login Error. Please try again.", shadowOf(error).getTitle().toString());
        assertEquals(View.GONE, login.binding.progressBar.getVisibility());
        assertEquals(3, shadowOf(error).getItems().length);
        // Item 1 dials the support number, item 2 opens the forgot-password page through the URL
        // extra, and item 0 only dismisses.
        choose(error, 1);
        assertEquals("android.intent.action.DIAL tel:18005550100", next(login));
        choose(error, 2);
        assertEquals("https://portal.example/Account/ForgotPassword", shadowOf(login).getNextStartedActivity().getStringExtra("URL"));
        choose(error, 0);
        assertNull(shadowOf(login).getNextStartedActivity());
        // With the server stopped, the next login fails at the network level; the test only
        // requires the progress bar to be hidden again.
        server.stop();
        login.binding.loginButton.performClick();
        await(() -> login.binding.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void helpDialogAndToolbarIcons() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.binding.helpButton.performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        // The help dialog has four items: forgot user, forgot password, dial, and a last one that
        // launches nothing.
        assertEquals(4, shadowOf(help).getItems().length);
        choose(help, 0);
        assertEquals("https://portal.example/Account/ForgotUser", shadowOf(login).getNextStartedActivity().getStringExtra("URL"));
        choose(help, 1);
        assertEquals("https://portal.example/Account/ForgotPassword", shadowOf(login).getNextStartedActivity().getStringExtra("URL"));
        choose(help, 2);
        assertEquals("android.intent.action.DIAL tel:18005550100", next(login));
        choose(help, 3);
        assertNull(shadowOf(login).getNextStartedActivity());
        // The toolbar's end icon opens About and its start icon finishes the login screen.
        login.binding.toolbar.endIcon.performClick();
        assertEquals(AboutActivity.class.getName(), next(login));
        login.binding.toolbar.startIcon.performClick();
        assertTrue(login.isFinishing());
    }
}
