package callbacks;

import android.content.Intent;
import android.view.View;

import com.norvolix.myslomins.activity.VideoActivity;
import com.norvolix.myslomins.activity.VideoArchiveActivity;

import listeners.ScreenClickListener;

/**
 * Code 0 leaves the screen, 1 opens the camera's clips, 2 to 6 steer the camera (up, down, left,
 * right, home) and 7 shows or hides the direction buttons.
 */
public final class VideoClickListener extends ScreenClickListener {
    private static final String[] ACTIONS = {"up", "down", "left", "right", "home"};

    public VideoClickListener(VideoActivity activity, int code) {
        super(activity, code, () -> {
            View directions = activity.binding.directionLayout;
            if (code == 1) {
                activity.startActivity(new Intent(activity, VideoArchiveActivity.class).putExtra("Device Item", activity.device));
            } else if (code == 7) {
                directions.setVisibility(directions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else {
                activity.startVideo(activity.appSid, activity.device.getDeviceKey(), ACTIONS[code - 2]);
            }
        });
    }
}
