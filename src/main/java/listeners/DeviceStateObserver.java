/*
 * One observer type can serve either of two LiveData streams of a device screen. The colours flag
 * is fixed at construction and decides whether each value is read as a Boolean connection flag or
 * as a CommandResponse handed to the subclass's show.
 */
package listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.norvolix.myslomins.R;

import l2.CommandResponse;

/**
 * Colours a device screen's status bar by the connection, or shows the device's state.
 */
public abstract class DeviceStateObserver implements Observer<Object> {
    private final View statusBar;
    private final boolean colours;

    protected DeviceStateObserver(View statusBar, boolean colours) {
        this.statusBar = statusBar;
        this.colours = colours;
    }

    @Override
    public void onChanged(Object value) {
        if (colours) {
            // The cast fails on any value that is not a Boolean. true picks R.color.online and
            // false picks R.color.offline.
            statusBar.setBackgroundColor(ContextCompat.getColor(statusBar.getContext(), (Boolean) value ? R.color.online : R.color.offline));
        } else {
            show((CommandResponse) value);
        }
    }

    protected abstract void show(CommandResponse state);
}
