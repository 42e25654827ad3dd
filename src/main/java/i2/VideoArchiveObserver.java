package i2;

import com.norvolix.myslomins.activity.VideoArchiveActivity;

import j2.ClipListAdapter;

import l2.ClipUrl;

import listeners.ListObserver;

/**
 * Code 0 shows the clips; code 1 shows why they could not be loaded.
 */
public final class VideoArchiveObserver extends ListObserver<ClipUrl> {
    public VideoArchiveObserver(VideoArchiveActivity activity, int code) {
        super(activity, code, activity.binding.recyclerView, clips -> new ClipListAdapter(clips, activity));
    }
}
