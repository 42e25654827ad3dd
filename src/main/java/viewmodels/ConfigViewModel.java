/*
 * Loads the top-level setup entries for the session through SetupViewModel's shared request
 * handling.
 */
package viewmodels;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import models.ConfigSetupObject;
import models.SetupRequest;

public final class ConfigViewModel extends SetupViewModel<ConfigSetupObject> {
    public ConfigViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void load(String appSid) {
        // Only the session id is sent; the code, MAC address and device key are all null.
        load(repository.apiService.getSetup(new SetupRequest(appSid, null, null, null)));
    }
}
