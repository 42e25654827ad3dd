/*
 * Receives one VideoResponse on an Rx stream and drives the clip activity's VideoView from it,
 * while failures are only logged under the "Clip" tag.
 */
package i2;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.norvolix.myslomins.activity.VideoClipActivity;

import model.VideoResponse;

/**
 * Plays the clip the server answered with, or says that it is not available.
 */
public final class ClipSubscriber extends DisposableObserver<VideoResponse> {
    private final VideoClipActivity activity;

    public ClipSubscriber(VideoClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(VideoResponse response) {
        // Any status other than 1 counts as unavailable; for example, 0 or 2 both show the toast
        // and leave the video view untouched.
        if (response.getStatus() != 1) {
            Toast.makeText(activity, "This clip is not available.", Toast.LENGTH_LONG).show();
            return;
        }
        // The source is set before start so that playback has a URI to open, and the activity's
        // binding must already exist.
        activity.binding.videoView.setVideoURI(Uri.parse(response.getUrl()));
        activity.binding.videoView.start();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // Only the error's text is logged, so a failed request leaves the screen as it was, with
        // no message to the user.
        Log.e("Clip", error.toString());
    }
}
