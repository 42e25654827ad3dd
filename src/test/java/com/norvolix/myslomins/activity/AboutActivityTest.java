/*
 * Checks that AboutActivity inflates its data-bound layout and that its back button finishes it.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsItsLayoutAndBackFinishes() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // "layout/activity_about_0" is the root tag this layout carries, the same tag
        // DataBinderMapperImplTest uses as a wrong tag for another layout.
        assertEquals("layout/activity_about_0", activity.findViewById(android.R.id.content).findViewWithTag("layout/activity_about_0").getTag());
        activity.findViewById(com.norvolix.myslomins.R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
