package n2;

import androidx.appcompat.widget.y_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c3.a_2;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.List;

import l2.ClipUrl;
import l2.ClipsRequest;
import l2.ClipsResponse;
import l2.DateFilter;

/**
 * A camera's clips, and the days they can be narrowed to.
 */
public final class VideoArchiveViewModel extends ViewModel {
    public final List<DateFilter> dateFilters = new ArrayList<>();
    public final MutableLiveData<List<ClipUrl>> clipsData = new MutableLiveData<>();
    public final MutableLiveData<String> errorData = new MutableLiveData<>();
    private final y_2 repository = new y_2();

    public VideoArchiveViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    /** Loads the clips of one day ("yyyy-MM-dd"), or of all days when day is empty. */
    public void loadClips(String appSid, String deviceKey, String day) {
        repository.b.getClips(new ClipsRequest(appSid, deviceKey, day)).d(e3.a_2.a).f(e3.a_2.a).a(p2.a_2.a()).b(new a_2<ClipsResponse>() {
            @Override
            public void f(ClipsResponse response) {
                if (response.getStatus() == 1) {
                    clipsData.setValue(response.getClips());
                } else {
                    errorData.setValue("The clips could not be loaded.");
                }
            }

            @Override
            public void b() {
            }

            @Override
            public void e(Throwable error) {
                errorData.setValue(error.getMessage());
            }
        });
    }
}
