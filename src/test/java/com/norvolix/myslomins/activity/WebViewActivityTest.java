/*
 * Exercises WebViewActivity without a network. The activity must load the page passed in the "URL"
 * extra, step back through the web view's history on back presses before finishing, finish from
 * the toolbar's action button, and load nothing when the extra is absent.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * A data URL carries the page inline, so no request leaves the test.
     */
    private static final String PAGE = "data:text/html,<p>help</p>";

    private WebViewActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // A null url leaves the extra out entirely rather than storing a null value.
        return Robolectric.buildActivity(WebViewActivity.class, url == null ? intent : intent.putExtra("URL", url)).setup().get();
    }

    @Test
    public void loadsTheUrlAndBackWalksHistoryBeforeLeaving() {
        WebViewActivity activity = start(PAGE);
        assertEquals(PAGE, shadowOf(activity.binding.webView).getLastLoadedUrl());
        // Two history entries make the shadow report that it can go back, so the first back press
        // must call goBack instead of finishing.
        shadowOf(activity.binding.webView).pushEntryToHistory(PAGE);
        shadowOf(activity.binding.webView).pushEntryToHistory("data:text/html,<p>next</p>");
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.binding.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // goBack has removed one entry and only one is left, so the web view can no longer go back
        // and this press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonFinishes() {
        WebViewActivity activity = start(PAGE);
        activity.binding.toolbar.actionButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUrlNothingLoads() {
        assertNull(shadowOf(start(null).binding.webView).getLastLoadedUrl());
    }
}
