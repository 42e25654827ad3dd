package listener;

import com.norvolix.myslomins.activity.DoorLockActivity;

import l2.CommandResponse;

import listeners.DeviceStateObserver;

/**
 * Code 0 colours the status bar by the connection; code 1 shows whether the door is locked, and
 * its control sends "lock" or "unlock".
 */
public final class DoorLockObserver extends DeviceStateObserver {
    private final DoorLockActivity activity;
    private final String appSid;

    public DoorLockObserver(DoorLockActivity activity, String appSid, int code) {
        super(activity.binding.header.statusLayout, code == 0);
        this.activity = activity;
        this.appSid = appSid;
    }

    @Override
    protected void show(CommandResponse state) {
        activity.binding.lockStatusText.setText(state.isLocked() ? "Locked" : "Unlocked");
        activity.binding.lockButton.setText(state.isLocked() ? "Unlock" : "Lock");
        activity.binding.lockButton.setOnClickListener(view ->
                activity.viewModel.connect(appSid, activity.device.getDeviceKey(), activity.securityCode, state.isLocked() ? "unlock" : "lock"));
    }
}
