/*
 * Lists clips through TwoLineAdapter, labelling each "Clip <id>" with a local date-time parsed
 * from its server date string.
 */
package j2;

import adapter.TwoLineAdapter;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import l2.ClipUrl;

public final class ClipListAdapter extends TwoLineAdapter<ClipUrl> {
    public interface OnClipClickListener {
        void onClipClick(ClipUrl clipUrl);
    }

    public ClipListAdapter(List<ClipUrl> clips, OnClipClickListener listener) {
        super(clips, clip -> "Clip " + clip.getClipId(), ClipListAdapter::date, listener::onClipClick);
    }

    private static String date(ClipUrl clip) {
        String value = clip.getDateValue();
        // Parses the digits between '(' and the first '-'. For example,
        // "/Date(1700000000000-0500)/" gives 1700000000000 ms, which is shown in the device's time
        // zone, and the offset is ignored.
        return DateFormat.getDateTimeInstance().format(new Date(Long.parseLong(value.substring(value.indexOf('(') + 1, value.indexOf('-')))));
    }
}
