/*
 * Exercises ProductsActivity: the device list loaded from the test server, the screen each row
 * opens, the navigation drawer, the type filter, logout, and restarts before and after the session
 * ends on the server. The start helper seeds a username and waits until both the adapter and the
 * count text are filled. Results are read from started intents, from the view model's LiveData,
 * and from direct posts to the server.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.ServerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.Device;
import model.LogoutRequest;
import model.MessagesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest extends ServerTest {
    /**
     * Expected destinations for rows 0 to 5 in list order; rows 3 and 4 both open
     * DoorLockActivity. Row 6 opens a web address and is checked separately.
     */
    private static final Class<?>[] SCREENS = {SecurityActivity.class, SwitchActivity.class, ThermostatActivity.class,
            DoorLockActivity.class, DoorLockActivity.class, VideoActivity.class};

    /**
     * The username is seeded because the drawer header displays it, uppercased ("demo" shows as
     * "DEMO"). The helper waits for both the adapter and the count text so that neither assertion
     * runs before its data has loaded.
     */
    private ProductsActivity start() {
        prefs.edit().putString("username", "demo").commit();
        ProductsActivity activity = Robolectric.setupActivity(ProductsActivity.class);
        await(() -> activity.binding.recyclerView.getAdapter() != null && activity.binding.countText.length() > 0);
        return activity;
    }

    @Test
    public void listsTheDevicesAndOpensEachType() {
        ProductsActivity activity = start();
        assertEquals(7, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("7 devices", activity.binding.countText.getText().toString());
        assertEquals("DEMO", ((TextView) activity.binding.navigationView.getHeaderView(0).findViewById(R.id.username_view)).getText().toString());
        for (int i = 0; i < SCREENS.length; i++) {
            ServerTest.row(activity.binding.recyclerView, i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
            // Each launch carries the Device parcelable under "Device Item", and its key must
            // match the product at the same position in the view model.
            assertEquals(activity.viewModel.products.getValue().get(i).getDeviceKey(), intent.<Device>getParcelableExtra("Device Item").getDeviceKey());
        }
        // Row 6 starts an intent by URL instead of an activity class, so only its data string is
        // compared.
        ServerTest.row(activity.binding.recyclerView, 6).performClick();
        assertEquals("https://portal.example/app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerFilterAndLogOut() throws Exception {
        ProductsActivity activity = start();
        activity.binding.menuButton.performClick();
        // The drawer does not finish opening on its own here, so 60 frames of 16 ms each (about
        // one second) advance the looper and call computeScroll until the open animation settles.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.binding.drawer.computeScroll();
        }
        assertTrue(activity.binding.drawer.isDrawerOpen(Gravity.START));
        int[] items = {R.id.nav_messages, R.id.nav_config, R.id.nav_about};
        Class<?>[] screens = {MessagesActivity.class, ConfigActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction invokes the navigation item listener directly, so each menu
            // id is checked against the screen it starts.
            activity.binding.navigationView.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.binding.filterButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(8, popup.getMenu().size());
        // The popup has eight entries, and choosing index 2 leaves a single device in the list.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());

        // The session id is read before logout because logout removes it from prefs.
        String sid = prefs.getString("AppSid", null);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertFalse(prefs.contains("AppSid"));
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server handles the logout asynchronously, so the test polls, posting the old session
        // id to messages until the server answers with status 3.
        await(() -> {
            try {
                return post("messages", new LogoutRequest(sid), MessagesResponse.class).getStatus() == 3;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void comingBackHidesTheOldListAndAnExpiredSessionEndsInStartOnce() throws Exception {
        // The controller is kept so the test can drive the activity's lifecycle by hand.
        ActivityController<ProductsActivity> controller = Robolectric.buildActivity(ProductsActivity.class).setup();
        ProductsActivity activity = controller.get();
        List<Integer> statuses = new ArrayList<>();
        // Three rounds: the first two restart with a valid session; the third first ends that
        // session on the server with a direct post to logout.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                post("logout", new LogoutRequest(prefs.getString("AppSid", null)), MessagesResponse.class);
            }
            // The restart and the checks run in a block synchronized on server, so they cannot
            // interleave with any code that locks the same object.
            synchronized (server) {
                controller.pause().stop().restart().resume();
                // Right after a restart the old list is hidden and the filter button opens no
                // popup.
                assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
                activity.binding.filterButton.performClick();
                assertNull(ShadowPopupMenu.getLatestPopupMenu());
                // A new observer is added in every round, and each one appends every productStatus
                // value to statuses; a round ends once the list is visible again or at least two
                // statuses have been recorded.
                activity.viewModel.productStatus.observeForever(statuses::add);
            }
            await(() -> activity.binding.recyclerView.getVisibility() == View.VISIBLE || statuses.size() >= 2);
        }
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, start.getFlags());
        // Even with several observers attached, the expired session yields exactly one
        // StartActivity launch, with NEW_TASK and CLEAR_TOP set, and nothing after it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
