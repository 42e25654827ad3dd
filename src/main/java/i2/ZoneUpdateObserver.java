package i2;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.norvolix.myslomins.activity.ZonesActivity;

import j2.ZoneListAdapter;

import java.util.List;

import l2.Zone;

/**
 * Code 0 shows the zones; code 1 shows the server's error.
 */
public final class ZoneUpdateObserver implements Observer<Object> {
    private final ZonesActivity activity;
    private final int code;

    public ZoneUpdateObserver(ZonesActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (code == 0) {
            activity.binding.recyclerView.setAdapter(new ZoneListAdapter((List<Zone>) value, activity));
        } else {
            Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
        }
    }
}
