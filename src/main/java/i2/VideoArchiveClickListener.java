package i2;

import android.view.View;

import com.norvolix.myslomins.activity.VideoArchiveActivity;

/**
 * Code 0 leaves the archive; code 1 opens the date popup through the date bar.
 */
public final class VideoArchiveClickListener implements View.OnClickListener {
    private final VideoArchiveActivity activity;
    private final int code;

    public VideoArchiveClickListener(VideoArchiveActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            activity.finish();
        } else {
            activity.binding.dateFilterLayout.performClick();
        }
    }
}
