package i2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.norvolix.myslomins.activity.VideoArchiveActivity;

import l2.DateFilter;

/**
 * Narrows the clips to the picked day; each item's id is its index in the date filters.
 */
public final class VideoArchiveMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final VideoArchiveActivity activity;

    public VideoArchiveMenuListener(VideoArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DateFilter filter = activity.viewModel.dateFilters.get(item.getItemId());
        activity.binding.toolbar.filterText.setText(filter.label);
        activity.viewModel.loadClips(activity.appSid, activity.device.getDeviceKey(), filter.getValue());
        return true;
    }
}
