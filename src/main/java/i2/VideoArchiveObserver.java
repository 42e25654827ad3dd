package i2;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.norvolix.myslomins.activity.VideoArchiveActivity;

import j2.ClipListAdapter;

import java.util.List;

import l2.ClipUrl;

/**
 * Code 0 shows the clips; code 1 shows why they could not be loaded.
 */
public final class VideoArchiveObserver implements Observer<Object> {
    private final VideoArchiveActivity activity;
    private final int code;

    public VideoArchiveObserver(VideoArchiveActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (code == 0) {
            activity.binding.recyclerView.setAdapter(new ClipListAdapter((List<ClipUrl>) value, activity));
        } else {
            Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
        }
    }
}
