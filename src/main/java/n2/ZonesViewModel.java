package n2;

import androidx.appcompat.widget.ApiClient;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.List;

import l2.Zone;

/**
 * The panel's zones and the ids of the zones the user has marked for bypass. While the panel is
 * armed the zones are locked.
 */
public final class ZonesViewModel extends ViewModel {
    public final ApiClient repository = new ApiClient();
    public final MutableLiveData<List<Zone>> zonesData = new MutableLiveData<>();
    public final MutableLiveData<String> errorData = new MutableLiveData<>();
    public final List<Integer> updatedZones = new ArrayList<>();
    public boolean isLocked;

    public ZonesViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }
}
