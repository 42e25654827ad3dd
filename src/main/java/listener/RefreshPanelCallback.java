/*
 * Serves the refresh panel screen both as a security-code result handler, which stores the
 * answered code on the activity, and as a LiveData observer. The code decides how onChanged reads
 * its untyped value: a Boolean refresh outcome for code 1, and a device list for any other code.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import adapter.RefreshDeviceAdapter;

import com.norvolix.myslomins.activity.RefreshPanelActivity;

import java.util.List;

import listeners.SecurityCodeResult;

import model.Device;

/**
 * Code 0 takes the security code screen's answer; code 1 ends a refresh, saying so when it failed;
 * code 2 shows the panel's devices.
 */
public final class RefreshPanelCallback extends SecurityCodeResult implements Observer<Object> {
    private final RefreshPanelActivity activity;
    private final int code;

    public RefreshPanelCallback(RefreshPanelActivity activity, int code) {
        super(activity, securityCode -> activity.securityCode = securityCode);
        this.activity = activity;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (code == 1) {
            activity.binding.progressBar.setVisibility(View.GONE);
            // The value is unboxed here, so this feed must post true or false; false keeps the
            // list and shows a toast.
            if (!(Boolean) value) {
                Toast.makeText(activity, "Your panel information could not be refreshed.", Toast.LENGTH_LONG).show();
            }
        } else {
            // Each new device list replaces the whole adapter.
            activity.binding.recyclerView.setAdapter(new RefreshDeviceAdapter((List<Device>) value, activity));
        }
    }
}
