/*
 * Thermostat view model that sends one command through CommandViewModel.execute. thermostatData
 * receives the device state after a successful command, and statusData receives whether the server
 * took it.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import l2.CommandResponse;
import l2.ExecuteCommandInfo;

import viewmodels.CommandViewModel;

public final class ThermostatViewModel extends CommandViewModel {
    public final MutableLiveData<CommandResponse> thermostatData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> statusData = new MutableLiveData<>();

    public ThermostatViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void loadThermostat(String appSid, String deviceKey, String securityCode, String command) {
        // Passes false, null and true in the positions SecurityViewModel names isZone, zones and
        // isStatus, so a thermostat command never targets zones. Calling this again drops the
        // answer to any command still in flight.
        execute(new ExecuteCommandInfo(appSid, deviceKey, securityCode, command, false, null, true), thermostatData, statusData);
    }
}
