/*
 * Loads the list of devices set up under one code and MAC address through SetupViewModel's shared
 * request handling.
 */
package viewmodels;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import models.DeviceSetupObject;
import models.SetupRequest;

public final class ConfigMultiViewModel extends SetupViewModel<DeviceSetupObject> {
    public ConfigMultiViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void load(String appSid, String code, String macAddress) {
        // The request carries no device key, because it lists all devices under the code instead
        // of one device's settings.
        load(repository.apiService.getSetupDevices(new SetupRequest(appSid, code, macAddress, null)));
    }
}
