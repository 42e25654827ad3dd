/*
 * Drives VideoArchiveActivity for one camera against the server that ServerTest supplies, covering
 * the clip list, the day filter popup and the intent sent when a clip is tapped. Each test builds
 * the activity through start, which hands over the camera as the "Device Item" extra and passes
 * await the check that the list has an adapter, so later assertions read server data. The popup
 * test recreates the activity twice first, so the list and filter must still work on the rebuilt
 * instance.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import com.norvolix.myslomins.ServerTest;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class VideoArchiveActivityTest extends ServerTest {
    private ActivityController<VideoArchiveActivity> start() {
        Device camera = new Device("Driveway Camera", "Camera", "Driveway camera", "camera-1", "video", null);
        ActivityController<VideoArchiveActivity> controller = Robolectric.buildActivity(VideoArchiveActivity.class, new Intent(context, VideoArchiveActivity.class).putExtra("Device Item", camera)).setup();
        // The assertions that follow read the adapter's item count, so start returns only after
        // await has seen an adapter attached.
        await(() -> controller.get().binding.recyclerView.getAdapter() != null);
        return controller;
    }

    @Test
    public void picksADayFromThePopupAfterTurns() {
        // Each recreate tears the activity down and builds it again, like a rotation; get returns
        // the last rebuilt instance, which must still hold the clips.
        VideoArchiveActivity activity = start().recreate().recreate().get();
        // Three clips are listed while no day is chosen.
        assertEquals(3, activity.binding.recyclerView.getAdapter().getItemCount());
        activity.binding.toolbar.filterButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // There are 32 items: All Days at index 0, then 31 day entries, of which index 2 must be
        // yesterday.
        assertEquals(32, popup.getMenu().size());
        assertEquals("All Days", popup.getMenu().getItem(0).getTitle().toString());
        // The expected title is the weekday name, a comma, then a two-digit month and day and a
        // four-digit year, in the JVM's default locale.
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("EEEE, MM/dd/yyyy"));
        assertEquals(yesterday, popup.getMenu().getItem(2).getTitle().toString());
        // The listener is called directly because the shadow popup is never shown or tapped.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        // This is checked without waiting, so the toolbar text must change as soon as the item is
        // picked.
        assertEquals(yesterday, activity.binding.toolbar.filterText.getText().toString());
        // Only one clip falls on yesterday, so the count must drop from three to one once the
        // filtered list is applied.
        await(() -> activity.binding.recyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tappingAClipOpensIt() {
        VideoArchiveActivity activity = start().get();
        ServerTest.row(activity.binding.recyclerView, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The first row's clip is expected today at 09:05 in the system time zone.
        Date at = Date.from(LocalDate.now().atTime(LocalTime.of(9, 5)).atZone(ZoneId.systemDefault()).toInstant());
        assertEquals(VideoClipActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Driveway Camera", intent.getStringExtra("Device Name"));
        // The hh pattern pads the hour to two digits and lowercasing turns the marker into am or
        // pm, so 09:05 in the morning appears as 09:05 am after the date.
        assertEquals(new SimpleDateFormat("M/dd/yyyy hh:mm aa").format(at).toLowerCase(Locale.ROOT), intent.getStringExtra("Clip Date"));
        // The default of 0 makes a missing extra fail the check.
        assertEquals(101, intent.getIntExtra("Clip ID", 0));
    }
}
