package i2;

import com.norvolix.myslomins.activity.ZonesActivity;

import j2.ZoneListAdapter;

import l2.Zone;

import listeners.ListObserver;

/**
 * Code 0 shows the zones; code 1 shows the server's error.
 */
public final class ZoneUpdateObserver extends ListObserver<Zone> {
    public ZoneUpdateObserver(ZonesActivity activity, int code) {
        super(activity, code, activity.binding.recyclerView, zones -> new ZoneListAdapter(zones, activity));
    }
}
