/*
 * Checks that MessagesActivity loads the message list from the test server into its RecyclerView,
 * and that a tapped message opens in an AlertDialog styled with message_dialog. A session id the
 * server does not know gives an empty list and leaves the screen open. Each test waits for the
 * adapter to be set before it counts rows.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest extends ServerTest {
    @Test
    public void listsMessagesAndShowsOneInADialog() {
        MessagesActivity activity = Robolectric.setupActivity(MessagesActivity.class);
        assertEquals("Messages", activity.binding.toolbar.titleText.getText().toString());
        await(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
        // Row 1 is the second message, and its title and body must fill the dialog's title and
        // message.
        ServerTest.row(activity.binding.recyclerView, 1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Maintenance", shadowOf(dialog).getTitle().toString());
        assertEquals("The service will be updated on Sunday night.", shadowOf(dialog).getMessage().toString());
        // The dialog's context is a ContextThemeWrapper, so its theme resource id shows which
        // style the dialog was built with.
        assertEquals(R.style.message_dialog, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
    }

    @Test
    public void unknownSessionShowsNoMessages() {
        // An unknown session still ends with an adapter set, holding zero rows, and the activity
        // stays open.
        prefs.edit().putString("AppSid", "expired").commit();
        MessagesActivity activity = Robolectric.setupActivity(MessagesActivity.class);
        await(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
