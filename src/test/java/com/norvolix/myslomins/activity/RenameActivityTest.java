package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvolix.myslomins.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenameActivityTest extends ServerTest {
    private RenameActivity start() {
        Intent intent = new Intent(context, RenameActivity.class).putExtra("Name", "Porch Light").putExtra("DeviceKey", "switch-1");
        return Robolectric.buildActivity(RenameActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheNewNameAndFinishes() {
        RenameActivity activity = start();
        assertEquals("Porch Light", activity.binding.nameEdit.getText().toString());
        assertEquals("Porch Light", activity.binding.nameEdit.getHint().toString());
        activity.binding.nameEdit.setText("Garden Light");
        activity.binding.toolbar.actionButton.performClick();
        await(activity::isFinishing);
        assertEquals("Garden Light", server.device("switch-1").get("name").getAsString());
    }

    @Test
    public void emptyNameSendsNothingAndBackFinishes() throws InterruptedException {
        RenameActivity activity = start();
        activity.binding.nameEdit.setText("");
        activity.binding.toolbar.actionButton.performClick();
        Thread.sleep(200);
        assertFalse(activity.isFinishing());
        assertEquals("Porch Light", server.device("switch-1").get("name").getAsString());
        activity.binding.toolbar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
