/*
 * Holds the API client and the LiveData for a refresh panel screen. The callers do the requesting:
 * they subscribe through repository and fill devicesInfo and refreshStatus, the latter through
 * RefreshCacheSubscriber.
 */
package viewmodel;

import androidx.appcompat.widget.ApiClient;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

import model.Device;

/**
 * The panel's devices, and whether the last refresh succeeded.
 */
public final class RefreshPanelViewModel extends ViewModel {
    /**
     * Public so that callers can issue the panel's requests themselves. Constructing it can throw
     * the security exceptions the constructor declares.
     */
    public final ApiClient repository = new ApiClient();
    public final MutableLiveData<List<Device>> devicesInfo = new MutableLiveData<>();
    /**
     * RefreshCacheSubscriber posts true only for an answer with status 1, and false for every
     * other status and for errors.
     */
    public final MutableLiveData<Boolean> refreshStatus = new MutableLiveData<>();

    public RefreshPanelViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }
}
