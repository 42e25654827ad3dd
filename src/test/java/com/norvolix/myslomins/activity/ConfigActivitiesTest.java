/*
 * Tests the three setup screens against AppServer. They check that each entry of the top-level
 * list opens the right screen, that device lists and settings load for a code, and that the
 * screens relaunch themselves after a restart. The helpers build intents with the extras these
 * screens read, and wait for lists to load before clicking rows.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivitiesTest extends ServerTest {
    private <T extends Activity> ActivityController<T> start(Class<T> type, String code, String name, String deviceKey) {
        // The MAC address is the same in every test, and the DeviceKey extra is added only when a
        // key is given.
        Intent intent = new Intent(context, type).putExtra("Code", code).putExtra("MacAddress", "00:1A:2B:3C:4D:5E").putExtra("Name", name);
        return Robolectric.buildActivity(type, deviceKey == null ? intent : intent.putExtra("DeviceKey", deviceKey)).setup();
    }

    private Intent open(Activity activity, RecyclerView list, int position) {
        // The adapter is set only once the server's answer reaches the main thread, so the test
        // waits for it before clicking.
        await(() -> list.getAdapter() != null);
        ServerTest.row(list, position).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns
        // the activity started by this click.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void configOpensWhatEachEntrySays() {
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);
        assertEquals("Manage System", activity.binding.toolbar.titleText.getText().toString());
        RecyclerView list = activity.binding.recyclerView;
        Intent panel = open(activity, list, 0);
        assertEquals(ConfigSingleActivity.class.getName(), panel.getComponent().getClassName());
        // The first entry opens the single-device screen with an empty device key, not a missing
        // one.
        assertEquals("", panel.getStringExtra("DeviceKey"));
        assertEquals(ConfigMultiActivity.class.getName(), open(activity, list, 1).getComponent().getClassName());
        assertEquals(SystemMessagesActivity.class.getName(), open(activity, list, 3).getComponent().getClassName());
        assertEquals(RefreshPanelActivity.class.getName(), open(activity, list, 4).getComponent().getClassName());
        prefs.edit().putString("SecurityCode", "4321").commit();
        // Entry 5 starts nothing; it removes the stored SecurityCode and shows a dialog with the
        // clear_pin_text message.
        open(activity, list, 5);
        assertFalse(prefs.contains("SecurityCode"));
        assertEquals(context.getString(R.string.clear_pin_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        RecyclerView.Adapter<?> shown = list.getAdapter();
        activity.binding.toolbar.actionButton.performClick();
        // The toolbar action reloads the list, and the test sees the reload as a new adapter
        // instance.
        await(() -> list.getAdapter() != shown);
        activity.binding.toolbar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configMultiListsTheDevicesOfItsCode() {
        ActivityController<ConfigMultiActivity> controller = start(ConfigMultiActivity.class, "zman", "Z-Wave Devices", null);
        ConfigMultiActivity activity = controller.get();
        assertEquals("Manage Z-Wave", activity.binding.toolbar.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.optionsSection.getVisibility());
        Intent device = open(activity, activity.binding.recyclerView, 1);
        // Read after the click, so the list has already loaded; the server returns 4 devices for
        // code "zman".
        assertEquals(4, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(ConfigSingleActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("zman", device.getStringExtra("Code"));
        assertEquals("00:1A:2B:3C:4D:5E", device.getStringExtra("MacAddress"));
        assertEquals("Hallway", device.getStringExtra("Name"));
        assertEquals("thermostat-1", device.getStringExtra("DeviceKey"));
        // After a restart the screen finishes and starts itself again with the same Code, which
        // lets the next lines read the extras from the relaunch.
        controller.pause().stop().restart();
        assertTrue(activity.isFinishing());
        assertEquals("zman", shadowOf(activity).getNextStartedActivity().getStringExtra("Code"));

        ConfigMultiActivity zones = start(ConfigMultiActivity.class, "zoneman", "Zones", null).get();
        assertEquals("Manage Zones", zones.binding.toolbar.titleText.getText().toString());
        // For "zoneman" the options section is hidden, and for "sensors" the title is the Name
        // extra as given, not a mapped title.
        assertEquals(View.GONE, zones.binding.optionsSection.getVisibility());
        assertEquals("Sensors", start(ConfigMultiActivity.class, "sensors", "Sensors", null).get().binding.toolbar.titleText.getText().toString());
    }

    @Test
    public void configSingleListsSettingsAndOpensRename() {
        ActivityController<ConfigSingleActivity> controller = start(ConfigSingleActivity.class, "zman", "Porch Light", "switch-1");
        ConfigSingleActivity activity = controller.get();
        assertEquals("Porch Light", activity.binding.toolbar.titleText.getText().toString());
        await(() -> activity.binding.recyclerView.getAdapter() != null);
        // Row 0 shows the device name in its second text view.
        assertEquals("Porch Light", ((android.widget.TextView) ServerTest.row(activity.binding.recyclerView, 0).findViewById(android.R.id.text2)).getText().toString());
        activity.binding.toolbar.actionButton.performClick();
        Intent rename = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenameActivity.class.getName(), rename.getComponent().getClassName());
        assertEquals("Porch Light", rename.getStringExtra("Name"));
        assertEquals("switch-1", rename.getStringExtra("DeviceKey"));
        // As with the multi-device screen, a restart finishes the activity and relaunches it with
        // the same DeviceKey.
        controller.pause().stop().restart();
        assertTrue(activity.isFinishing());
        assertEquals("switch-1", shadowOf(activity).getNextStartedActivity().getStringExtra("DeviceKey"));
    }
}
