/*
 * Static helper that attaches a VideoClickListener for the activity and code to a view; the
 * private constructor prevents instances.
 */
package callbacks;

import android.view.View;

import com.norvolix.myslomins.activity.VideoActivity;

public final class VideoClickBinder {
    private VideoClickBinder() {
    }

    public static void bind(VideoActivity activity, int code, View view) {
        view.setOnClickListener(new VideoClickListener(activity, code));
    }
}
