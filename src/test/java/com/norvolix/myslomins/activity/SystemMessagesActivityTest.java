/*
 * Checks in Robolectric that SystemMessagesActivity sets its toolbar title and that clicking the
 * toolbar's back button finishes the activity, reaching both views through the activity's binding
 * field.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemMessagesActivityTest {
    @Test
    public void titledAndBackFinishes() {
        SystemMessagesActivity activity = Robolectric.setupActivity(SystemMessagesActivity.class);
        assertEquals("System Messages", activity.binding.toolbar.titleText.getText().toString());
        activity.binding.toolbar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
