/*
 * View model for a door lock screen. connect sends one command through the inherited execute and
 * passes it the automationStatus and connectInfo LiveData fields.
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

public final class DoorLockViewModel extends CommandViewModel {
    public final MutableLiveData<Boolean> connectInfo = new MutableLiveData<>();
    public final MutableLiveData<CommandResponse> automationStatus = new MutableLiveData<>();

    public DoorLockViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void connect(String appSid, String deviceKey, String securityCode, String command) {
        // The three trailing ExecuteCommandInfo arguments are false, null and true, the same
        // values SecurityResultCallback passes to loadDevice.
        execute(new ExecuteCommandInfo(appSid, deviceKey, securityCode, command, false, null, true), automationStatus, connectInfo);
    }
}
