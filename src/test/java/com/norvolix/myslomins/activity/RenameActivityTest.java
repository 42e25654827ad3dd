/*
 * Checks that RenameActivity fills its field and hint from the "Name" extra, sends the new name
 * for the "DeviceKey" extra and finishes, and that it sends nothing for an empty name. The start
 * helper passes the intent to buildActivity so the extras are present in onCreate. The device case
 * reads the saved name back from the test server, and the panel case opens ConfigSingleActivity to
 * find the new name in its settings list.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norvolix.myslomins.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenameActivityTest extends ServerTest {
    private RenameActivity start(String name, String deviceKey) {
        Intent intent = new Intent(context, RenameActivity.class).putExtra("Name", name).putExtra("DeviceKey", deviceKey);
        return Robolectric.buildActivity(RenameActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheNewNameAndFinishes() {
        RenameActivity activity = start("Porch Light", "switch-1");
        assertEquals("Porch Light", activity.binding.nameEdit.getText().toString());
        assertEquals("Porch Light", activity.binding.nameEdit.getHint().toString());
        activity.binding.nameEdit.setText("Garden Light");
        // The rename is sent asynchronously, and the activity finishing marks that it has
        // completed.
        activity.binding.toolbar.actionButton.performClick();
        await(activity::isFinishing);
        assertEquals("Garden Light", server.device("switch-1").get("name").getAsString());
    }

    @Test
    public void theRenamedPanelShowsItsNewNameInItsSettings() {
        // An empty device key makes the rename apply to the panel.
        RenameActivity activity = start("Panel", "");
        activity.binding.nameEdit.setText("Main Panel");
        activity.binding.toolbar.actionButton.performClick();
        await(activity::isFinishing);
        Intent panel = new Intent(context, ConfigSingleActivity.class).putExtra("Code", "panman").putExtra("MacAddress", "00:1A:2B:3C:4D:5E")
                .putExtra("Name", "Main Panel").putExtra("DeviceKey", "");
        ConfigSingleActivity settings = Robolectric.buildActivity(ConfigSingleActivity.class, panel).setup().get();
        await(() -> settings.binding.recyclerView.getAdapter() != null);
        // The second text line of settings row 2 holds the panel's name.
        assertEquals("Main Panel", ((TextView) ServerTest.row(settings.binding.recyclerView, 2).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void emptyNameSendsNothingAndBackFinishes() throws InterruptedException {
        RenameActivity activity = start("Porch Light", "switch-1");
        activity.binding.nameEdit.setText("");
        activity.binding.toolbar.actionButton.performClick();
        // A request that never comes cannot be awaited, so a fixed 200 ms sleep gives any stray
        // request time to reach the server before the checks.
        Thread.sleep(200);
        assertFalse(activity.isFinishing());
        assertEquals("Porch Light", server.device("switch-1").get("name").getAsString());
        // The back button finishes without sending anything.
        activity.binding.toolbar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
