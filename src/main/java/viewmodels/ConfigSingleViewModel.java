/*
 * Loads the settings of one device, picked by code, MAC address and device key, through
 * SetupViewModel's shared request handling.
 */
package viewmodels;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import models.Setting;
import models.SetupRequest;

public final class ConfigSingleViewModel extends SetupViewModel<Setting> {
    public ConfigSingleViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void load(String appSid, String code, String macAddress, String deviceKey) {
        // All four request fields are filled, unlike the list loads in ConfigViewModel and
        // ConfigMultiViewModel.
        load(repository.apiService.getDeviceSetup(new SetupRequest(appSid, code, macAddress, deviceKey)));
    }
}
