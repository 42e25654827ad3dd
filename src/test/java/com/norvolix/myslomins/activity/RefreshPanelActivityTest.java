/*
 * Tests RefreshPanelActivity, which gets a security code by starting SecurityCodeActivity for a
 * result and reading the stored code from prefs, then runs a refresh when row 0 is tapped. The
 * refresh helper seeds a code, waits for the five-row list, taps row 0 and waits for the progress
 * bar to clear, so callers continue from a finished refresh. Here the code "4321" is reported as a
 * success dialog and "0000" as a failure toast.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.norvolix.myslomins.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefreshPanelActivityTest extends ServerTest {
    private RefreshPanelActivity refresh(String securityCode) {
        prefs.edit().putString("SecurityCode", securityCode).commit();
        RefreshPanelActivity activity = Robolectric.setupActivity(RefreshPanelActivity.class);
        await(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals(5, activity.binding.recyclerView.getAdapter().getItemCount());
        ServerTest.row(activity.binding.recyclerView, 0).performClick();
        // The progress bar is shown synchronously on the tap and hidden when the server answers.
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        await(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void asksForTheCodeFirstAndLeavesWhenCancelled() {
        RefreshPanelActivity activity = Robolectric.setupActivity(RefreshPanelActivity.class);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SecurityCodeActivity.class.getName(), request.intent.getComponent().getClassName());
        // The test writes the code to prefs itself and then delivers RESULT_OK; the activity reads
        // the code from prefs into securityCode.
        prefs.edit().putString("SecurityCode", "4321").commit();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("4321", activity.securityCode);

        prefs.edit().remove("SecurityCode").commit();
        RefreshPanelActivity cancelled = Robolectric.setupActivity(RefreshPanelActivity.class);
        // A cancelled result finishes the activity, since there is no code to refresh with.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void eachSuccessfulRefreshSaysItSucceededOnce() {
        RefreshPanelActivity activity = refresh("4321");
        assertEquals("Your panel information has successfully been refreshed in the app.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Repeats with the accepted code and then with the refused one; the number of shown
        // dialogs is unchanged right after each tap, so no dialog appears synchronously.
        for (String code : new String[] {"4321", "0000"}) {
            activity.securityCode = code;
            int shown = ShadowDialog.getShownDialogs().size();
            ServerTest.row(activity.binding.recyclerView, 0).performClick();
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
            await(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        }
        // Two dialogs in total: the second success adds exactly one, and the refused code adds
        // none and shows a toast instead.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("Your panel information could not be refreshed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCodeSaysItFailed() {
        refresh("0000");
        assertEquals("Your panel information could not be refreshed.", ShadowToast.getTextOfLatestToast());
    }
}
