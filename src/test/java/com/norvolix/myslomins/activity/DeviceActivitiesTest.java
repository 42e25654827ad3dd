/*
 * Tests the device control screens (switch, thermostat, security panel, door lock and video)
 * against AppServer. The tests cover how each screen asks for the security code, connects and
 * shows online or offline, and sends commands the server records. The helpers store a code when
 * one is given, check the toolbar colour, and answer the code screen the way SecurityCodeActivity
 * would. One test holds main-thread deliveries in a list so it can replay answers out of order.
 */
package com.norvolix.myslomins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.ServerTest;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Vector;

import model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivitiesTest extends ServerTest {
    private <T extends Activity> T start(Class<T> type, String securityCode, Device device) {
        if (securityCode != null) {
            // commit is synchronous, so the code is stored before the activity reads it in setup.
            // With null, any code stored earlier in the test is left in place.
            prefs.edit().putString("SecurityCode", securityCode).commit();
        }
        return Robolectric.buildActivity(type, new Intent(context, type).putExtra("Device Item", device)).setup().get();
    }

    private boolean coloured(View bar, int colour) {
        // Throws ClassCastException if the view's background is not a plain ColorDrawable.
        return ((ColorDrawable) bar.getBackground()).getColor() == ContextCompat.getColor(context, colour);
    }

    /**
     * Takes the pending for-result request, usually the one for SecurityCodeActivity. It stores
     * the code before delivering the result, so the code is in prefs when the activity handles the
     * result.
     */
    private Intent answerCodeRequest(Activity activity, String code, int result) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Putting null removes the key under SharedPreferences rules, which is how the cancelled
        // case leaves no code.
        prefs.edit().putString("SecurityCode", code).commit();
        shadowOf(activity).receiveResult(request.intent, result, null);
        return request.intent;
    }

    @Test
    public void switchAsksForTheCodeThenControlsTheSwitch() {
        SwitchActivity activity = start(SwitchActivity.class, null, new Device("Porch Light", "Switch", "Porch light switch", "switch-1", "automationswitch", null));
        // With no code stored, the switch screen's first start is a for-result request to
        // SecurityCodeActivity, and only after the code arrives does it connect.
        assertEquals(SecurityCodeActivity.class.getName(), answerCodeRequest(activity, "4321", Activity.RESULT_OK).getComponent().getClassName());
        assertEquals("Porch Light", activity.binding.toolbar.titleText.getText().toString());
        assertEquals("AUTOMATIONSWITCH", activity.binding.typeText.getText().toString());
        await(() -> coloured(activity.binding.toolbar.root, R.color.online));
        // The server's switch-1 starts off, and checking the control sends the command the server
        // records as on.
        assertFalse(activity.binding.switchControl.isChecked());
        activity.binding.switchControl.setChecked(true);
        await(() -> server.device("switch-1").get("on").getAsBoolean());
        activity.binding.toolbar.backButton.performClick();
        assertTrue(activity.isFinishing());

        // All preferences are cleared, including AppSid, and cancelling the code screen finishes
        // the activity.
        prefs.edit().clear().commit();
        SwitchActivity cancelled = start(SwitchActivity.class, null, new Device("Porch Light", "Switch", "", "switch-1", "automationswitch", null));
        answerCodeRequest(cancelled, null, Activity.RESULT_CANCELED);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void switchStaysOfflineWithARefusedCodeUntilReconnected() {
        SwitchActivity activity = start(SwitchActivity.class, "0000", new Device("Porch Light", "Switch", "", "switch-1", "automationswitch", null));
        // Code "0000" is refused by the server, so connectionLiveData becomes false and the bar
        // turns offline.
        await(() -> activity.viewModel.connectionLiveData.getValue() != null);
        assertTrue(coloured(activity.binding.toolbar.root, R.color.offline));
        prefs.edit().putString("SecurityCode", "4321").commit();
        // onRestart reads the code from prefs again, so "4321" now connects.
        activity.onRestart();
        await(() -> coloured(activity.binding.toolbar.root, R.color.online));
        // The toolbar action reconnects with the activity's securityCode field rather than prefs,
        // so setting the field to "0000" makes it offline again.
        activity.securityCode = "0000";
        activity.binding.toolbar.actionButton.performClick();
        await(() -> coloured(activity.binding.toolbar.root, R.color.offline));
    }

    @Test
    public void onlyTheAnswerToTheLatestConnectSetsTheBar() {
        Intent intent = new Intent(context, SwitchActivity.class).putExtra("Device Item", new Device("Porch Light", "Switch", "", "switch-1", "automationswitch", null));
        ActivityController<SwitchActivity> controller = Robolectric.buildActivity(SwitchActivity.class, intent).setup();
        List<Runnable> answers = new Vector<>();
        // Every main-thread delivery is added to the list as a Runnable and held there instead of
        // running. The list is a Vector because the adds come from I/O threads.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> Schedulers.from(answers::add));
        try {
            prefs.edit().putString("SecurityCode", "0000").commit();
            // The restart connects with the refused "0000" code; that answer is held as item 0.
            controller.pause().stop().restart().resume();
            await(() -> answers.size() == 1);
            // This answers the code request left from setup with "4321", which starts a second
            // connect whose answer is held as item 1.
            answerCodeRequest(controller.get(), "4321", Activity.RESULT_OK);
            await(() -> answers.size() == 2);
        } finally {
            // Reset in finally so a failed wait does not leave the held-answer scheduler in place
            // for later tests.
            RxAndroidPlugins.reset();
        }
        answers.get(1).run();
        // The older refused answer runs last but belongs to a disposed request, so the bar keeps
        // the online colour set by the newer one.
        answers.get(0).run();
        assertTrue(coloured(controller.get().binding.toolbar.root, R.color.online));
    }

    @Test
    public void thermostatShowsAndSendsTheSetPoint() {
        Device hallway = new Device("Hallway", "Thermostat", "Hallway thermostat", "thermostat-1", "automationthermostat", null);
        ThermostatActivity activity = start(ThermostatActivity.class, "4321", hallway);
        assertEquals("Hallway thermostat", activity.binding.toolbar.titleText.getText().toString());
        assertEquals("HALLWAY", activity.binding.nameText.getText().toString());
        // The server's thermostat-1 starts with set point 72 and current temperature 70, shown
        // with a degree sign.
        await(() -> "72°".contentEquals(activity.binding.setPointText.getText()));
        assertEquals("70°", activity.binding.currentTempText.getText().toString());
        activity.binding.upButton.performClick();
        await(() -> "73°".contentEquals(activity.binding.setPointText.getText()));
        activity.binding.downButton.performClick();
        // One step up then one step down must return the server's set point to 72.
        await(() -> server.device("thermostat-1").get("setPoint").getAsInt() == 72);

        prefs.edit().remove("SecurityCode").commit();
        ThermostatActivity asking = start(ThermostatActivity.class, null, hallway);
        // A missing code is answered through the code screen, and the load then completes.
        answerCodeRequest(asking, "4321", Activity.RESULT_OK);
        await(() -> asking.viewModel.thermostatData.getValue() != null);
        prefs.edit().remove("SecurityCode").commit();
        ThermostatActivity back = start(ThermostatActivity.class, null, hallway);
        prefs.edit().putString("SecurityCode", "4321").commit();
        // Here the code is stored directly and the screen reloads on restart, without the pending
        // code request being answered.
        back.onRestart();
        await(() -> back.viewModel.thermostatData.getValue() != null);
    }

    @Test
    public void securityArmsAndDisarmsThroughTheCodeScreen() {
        SecurityActivity activity = start(SecurityActivity.class, null, new Device("Home Panel", "Security", "Alarm panel", "panel-1", "security", null));
        answerCodeRequest(activity, "4321", Activity.RESULT_OK);
        await(() -> "Disarmed".contentEquals(activity.binding.stateText.getText()));
        activity.binding.armButton.performClick();
        // A cancelled code screen sends nothing, so the state stays Disarmed until the next
        // confirmed attempt.
        answerCodeRequest(activity, "4321", Activity.RESULT_CANCELED);
        activity.binding.armButton.performClick();
        answerCodeRequest(activity, "4321", Activity.RESULT_OK);
        await(() -> "Armed".contentEquals(activity.binding.stateText.getText()));
        assertTrue(server.device("panel-1").get("armed").getAsBoolean());
        // The same button disarms when armed, again only after the code screen answers OK.
        activity.binding.armButton.performClick();
        answerCodeRequest(activity, "4321", Activity.RESULT_OK);
        await(() -> "Disarmed".contentEquals(activity.binding.stateText.getText()));
        activity.binding.toolbar.actionButton.performClick();
        Intent zones = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZonesActivity.class.getName(), zones.getComponent().getClassName());
        assertEquals("panel-1", zones.getStringExtra("DeviceKey"));
    }

    @Test
    public void aRecreatedSecurityScreenTakesTheCodeScreensAnswerAsACode() {
        // The panel starts armed. If the result were handled as an arm or disarm confirmation it
        // would flip to disarmed, so armed staying true shows it was taken as the code entry.
        server.device("panel-1").addProperty("armed", true);
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class, new Intent(context, SecurityActivity.class).putExtra("Device Item", new Device("Home Panel", "Security", "", "panel-1", "security", null))).setup();
        int request = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        prefs.edit().putString("SecurityCode", "4321").commit();
        SecurityActivity recreated = controller.recreate().get();
        // Captures the current value, so the wait below is for a new answer after the result,
        // whatever was loaded before.
        Object loaded = recreated.viewModel.deviceLiveData.getValue();
        // The result is delivered to the recreated instance with the request code from the
        // original, as happens when the screen is recreated while the code screen is open.
        shadowOf(recreated).callOnActivityResult(request, Activity.RESULT_OK, null);
        await(() -> recreated.viewModel.deviceLiveData.getValue() != loaded);
        assertTrue(server.device("panel-1").get("armed").getAsBoolean());
    }

    @Test
    public void doorLockAsksForTheCodeThenLocksAndUnlocks() {
        DoorLockActivity activity = start(DoorLockActivity.class, null, new Device("Front Door", "Door Lock", "Front door lock", "lock-1", "automationdoorlock", null));
        answerCodeRequest(activity, "4321", Activity.RESULT_OK);
        // This screen's header shows the device type as its title, and the name in upper case
        // below it.
        assertEquals("Door Lock", activity.binding.header.titleView.getText().toString());
        assertEquals("FRONT DOOR", activity.binding.deviceNameView.getText().toString());
        await(() -> coloured(activity.binding.header.statusLayout, R.color.online) && "Locked".contentEquals(activity.binding.lockStatusText.getText()));
        activity.binding.lockButton.performClick();
        await(() -> "Unlocked".contentEquals(activity.binding.lockStatusText.getText()));
        assertFalse(server.device("lock-1").get("locked").getAsBoolean());
        activity.binding.lockButton.performClick();
        await(() -> server.device("lock-1").get("locked").getAsBoolean());
        activity.binding.header.homeButton.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), home.getComponent().getClassName());
        // Home opens the products screen with CLEAR_TOP, so the activities above it are cleared
        // instead of a new copy being stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void videoShowsTheStreamAndSteersTheCamera() {
        Device camera = new Device("Driveway Camera", "Camera", "Driveway camera", "camera-1", "video", null);
        VideoActivity activity = start(VideoActivity.class, null, camera);
        assertEquals("Driveway Camera", activity.binding.toolbar.titleText.getText().toString());
        // The web view stays hidden until the stream answer arrives.
        await(() -> activity.binding.webView.getVisibility() == View.VISIBLE);
        assertEquals("https://media.portal.example/live/camera-1", shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.binding.controlButton.getVisibility());
        assertEquals(View.GONE, activity.binding.overlayView.getVisibility());
        activity.binding.controlButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.directionLayout.getVisibility());
        activity.binding.leftButton.performClick();
        // The direction buttons send an action command, and the server records the last one under
        // "action".
        await(() -> server.device("camera-1").has("action"));
        assertEquals("left", server.device("camera-1").get("action").getAsString());
        activity.binding.controlButton.performClick();
        assertEquals(View.GONE, activity.binding.directionLayout.getVisibility());
        activity.binding.toolbar.actionButton.performClick();
        Intent archive = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoArchiveActivity.class.getName(), archive.getComponent().getClassName());
        // The archive screen receives the whole Device as a parcelable, not just its key.
        assertEquals("camera-1", archive.<Device>getParcelableExtra("Device Item").getDeviceKey());
    }

    @Test
    public void videoLogsOutForAnExpiredSessionAndShowsOtherErrors() {
        // With no stream for camera-1, the screen hides the loading view and shows the error view.
        server.device("camera-1").remove("stream");
        VideoActivity failed = start(VideoActivity.class, null, new Device("Driveway Camera", "Camera", "", "camera-1", "video", null));
        await(() -> failed.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.binding.loadingView.getVisibility());

        // An unknown session makes the screen finish, open StartActivity and remove AppSid from
        // prefs.
        prefs.edit().putString("AppSid", "expired").commit();
        VideoActivity expired = start(VideoActivity.class, null, new Device("Driveway Camera", "Camera", "", "camera-1", "video", null));
        await(expired::isFinishing);
        assertEquals(StartActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.contains("AppSid"));

        // With the server stopped the request fails outright, and the screen shows the same error
        // view as for a missing stream.
        server.stop();
        VideoActivity offline = start(VideoActivity.class, null, new Device("Driveway Camera", "Camera", "", "camera-1", "video", null));
        await(() -> offline.binding.errorView.getVisibility() == View.VISIBLE);
    }
}
