/*
 * Switch view model that sends one command through CommandViewModel.execute. statusLiveData
 * receives the switch state after an accepted command, and connectionLiveData receives whether the
 * server took it.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import l2.CommandResponse;
import l2.ExecuteCommandInfo;

public final class SwitchViewModel extends CommandViewModel {
    public final MutableLiveData<CommandResponse> statusLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> connectionLiveData = new MutableLiveData<>();

    public SwitchViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void loadDevice(String appSid, String deviceKey, String securityCode, String command) {
        // Uses the same fixed flags as ThermostatViewModel: no zone targeting, a null zone list,
        // and the status flag set. A newer call drops the answer to any command still in flight.
        execute(new ExecuteCommandInfo(appSid, deviceKey, securityCode, command, false, null, true), statusLiveData, connectionLiveData);
    }
}
