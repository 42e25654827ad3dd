/*
 * Tests ZonesActivity, the zone bypass screen for the panel keyed panel-1, against the test
 * server. Tapping a row flips its zone between Normal and Bypassed and records or removes its ID
 * in the view model's updatedZones. The toolbar action button either asks for a selection when
 * nothing is chosen or sends the chosen zones and closes the screen. When the server marks the
 * panel armed, taps change nothing. start saves a security code first and returns once await sees
 * an adapter.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.ServerTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ZonesActivityTest extends ServerTest {
    private ZonesActivity start() {
        // commit writes synchronously, unlike apply, so the code is stored before the activity is
        // built.
        prefs.edit().putString("SecurityCode", "4321").commit();
        ZonesActivity activity = Robolectric.buildActivity(ZonesActivity.class, new Intent(context, ZonesActivity.class).putExtra("DeviceKey", "panel-1")).setup().get();
        await(() -> activity.binding.recyclerView.getAdapter() != null);
        return activity;
    }

    private TextView tapZone(ZonesActivity activity, int position) {
        View row = ServerTest.row(activity.binding.recyclerView, position);
        row.performClick();
        // The button is looked up after the click so callers read the state that click produced;
        // the first test keeps this view and reads it again after a second tap, which needs the
        // row to be updated in place.
        return row.findViewById(R.id.bypass_button);
    }

    @Test
    public void tappingANormalZoneBypassesItAndAgainRestoresIt() {
        ZonesActivity activity = start();
        // Four zones are listed for panel-1.
        assertEquals(4, activity.binding.recyclerView.getAdapter().getItemCount());
        TextView button = tapZone(activity, 0);
        assertEquals("Bypassed", button.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.white), button.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(context, R.color.light_blue), button.getBackgroundTintList().getDefaultColor());
        // The first row's zone has ID 1; the second tap must remove it again rather than record it
        // twice.
        assertEquals(List.of(1), activity.viewModel.updatedZones);
        tapZone(activity, 0);
        assertEquals("Normal", button.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.light_gray), button.getCurrentTextColor());
        // Back at Normal, the button has no tint at all, not a gray one.
        assertNull(button.getBackgroundTintList());
        assertTrue(activity.viewModel.updatedZones.isEmpty());
    }

    @Test
    public void checkAsksForASelectionThenSendsTheBypass() {
        ZonesActivity activity = start();
        activity.binding.toolbar.actionButton.performClick();
        // With no zone selected, the action button shows this dialog and the test goes on with the
        // screen still open.
        assertEquals("Oops, please select one or more zones to update.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tapZone(activity, 2);
        activity.binding.toolbar.actionButton.performClick();
        // The check handed to await is that the activity is finishing, which happens only once the
        // bypass has been sent.
        await(activity::isFinishing);
        // The server now stores the zone at index 2 as bypassed, which shows its ID went out with
        // the bypass command.
        assertTrue(server.device("panel-1").getAsJsonArray("zones").get(2).getAsJsonObject().get("bypassed").getAsBoolean());
    }

    @Test
    public void anArmedPanelLocksTheZones() {
        // The panel is marked armed on the server before launch, so the activity's first load
        // already sees it.
        server.device("panel-1").addProperty("armed", true);
        ZonesActivity activity = start();
        // The tap leaves the button at Normal and adds nothing to updatedZones.
        assertEquals("Normal", tapZone(activity, 0).getText().toString());
        assertTrue(activity.viewModel.updatedZones.isEmpty());
    }
}
