/*
 * Starts VideoClipActivity with the extras the archive screen sends, then checks that the toolbar
 * shows the device name and clip date and that the video view gets the address the server holds
 * for the clip ID. An ID the server does not know must bring a toast and leave the video view
 * without an address.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvolix.myslomins.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest extends ServerTest {
    private VideoClipActivity start(int clipId) {
        Intent intent = new Intent(context, VideoClipActivity.class).putExtra("Device Name", "Driveway Camera")
                .putExtra("Clip Date", "1/02/2026 09:05 am").putExtra("Clip ID", clipId);
        return Robolectric.buildActivity(VideoClipActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheClipTheServerNames() {
        VideoClipActivity activity = start(101);
        assertEquals("Driveway Camera", activity.binding.toolbar.titleText.getText().toString());
        assertEquals("1/02/2026 09:05 am", activity.binding.toolbar.subtitleText.getText().toString());
        // The address is compared only after await sees the shadow record one.
        await(() -> shadowOf(activity.binding.videoView).getVideoURIString() != null);
        assertEquals("https://media.portal.example/clips/101.mp4", shadowOf(activity.binding.videoView).getVideoURIString());
    }

    @Test
    public void anUnknownClipShowsAMessage() {
        VideoClipActivity activity = start(999);
        await(() -> "This clip is not available.".equals(ShadowToast.getTextOfLatestToast()));
        // Null means no video address was ever set for the unknown clip.
        assertNull(shadowOf(activity.binding.videoView).getVideoURIString());
    }
}
