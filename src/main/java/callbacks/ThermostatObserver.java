package callbacks;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.activity.ThermostatActivity;

import l2.CommandResponse;

/**
 * Code 0 shows the temperature and the set point, whose up and down buttons send a new set point;
 * code 1 colours the toolbar by the connection.
 */
public final class ThermostatObserver implements Observer<Object> {
    private final ThermostatActivity activity;
    private final String appSid;
    private final int code;

    public ThermostatObserver(ThermostatActivity activity, String appSid, int code) {
        this.activity = activity;
        this.appSid = appSid;
        this.code = code;
    }

    @Override
    public void onChanged(Object value) {
        if (code == 1) {
            activity.binding.toolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, (Boolean) value ? R.color.online : R.color.offline));
            return;
        }
        int setPoint = ((CommandResponse) value).getSetPoint();
        activity.binding.currentTempText.setText(((CommandResponse) value).getTemperature() + "°");
        activity.binding.setPointText.setText(setPoint + "°");
        activity.binding.upButton.setOnClickListener(view -> send(setPoint + 1));
        activity.binding.downButton.setOnClickListener(view -> send(setPoint - 1));
    }

    private void send(int setPoint) {
        activity.viewModel.loadThermostat(appSid, activity.device.getDeviceKey(), activity.securityCode, "setpoint=" + setPoint);
    }
}
