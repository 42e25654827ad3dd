package callbacks;

import com.norvolix.myslomins.activity.VideoActivity;

import i2.WebClientHandler;

/**
 * Keeps the stream's pages in the video screen's web view.
 */
public final class VideoWebViewClient extends WebClientHandler {
    public VideoWebViewClient(VideoActivity activity) {
        super(activity);
    }
}
