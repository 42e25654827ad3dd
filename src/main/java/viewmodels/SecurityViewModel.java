/*
 * Security panel view model that sends commands through CommandViewModel.execute. It exposes the
 * panel state after an accepted command in deviceLiveData, and whether the server took the command
 * in statusLiveData.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

import l2.CommandResponse;
import l2.ExecuteCommandInfo;

public final class SecurityViewModel extends CommandViewModel {
    public final MutableLiveData<CommandResponse> deviceLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    public SecurityViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void loadDevice(String appSid, String deviceKey, String securityCode, String command, boolean isZone, List<Integer> zones, boolean isStatus) {
        // This is the only command view model shown whose callers choose the zone flag, the zone
        // list and the status flag. Each call drops the answer to the previous command if it has
        // not been handled yet.
        execute(new ExecuteCommandInfo(appSid, deviceKey, securityCode, command, isZone, zones, isStatus), deviceLiveData, statusLiveData);
    }
}
