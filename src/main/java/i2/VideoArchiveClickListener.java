package i2;

import com.norvolix.myslomins.activity.VideoArchiveActivity;

import listeners.ScreenClickListener;

/**
 * Code 0 leaves the archive; code 1 opens the date popup through the date bar.
 */
public final class VideoArchiveClickListener extends ScreenClickListener {
    public VideoArchiveClickListener(VideoArchiveActivity activity, int code) {
        super(activity, code, () -> activity.binding.dateFilterLayout.performClick());
    }
}
