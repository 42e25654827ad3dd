/*
 * Holds a camera archive screen's state. loadClips asks the server for clips, and the result
 * reaches the screen on the main thread through clipsData, or through errorData on failure.
 * dateFilters is a plain list that nothing in this class writes to.
 */
package n2;

import androidx.appcompat.widget.ApiClient;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
    /**
     * Each instance creates its own ApiClient when it is built.
     */
    private final ApiClient repository = new ApiClient();

    /**
     * Building the ApiClient in the field initializer can throw these checked exceptions, so the
     * constructor has to declare them and whatever creates this view model must handle them.
     */
    public VideoArchiveViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    /** Loads the clips of one day ("yyyy-MM-dd"), or of all days when day is empty. */
    public void loadClips(String appSid, String deviceKey, String day) {
        // The request runs on an IO thread, and observeOn moves the reply to the main thread,
        // where LiveData.setValue is required.
        repository.apiService.getClips(new ClipsRequest(appSid, deviceKey, day)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ClipsResponse>() {
            @Override
            public void onNext(ClipsResponse response) {
                if (response.getStatus() == 1) {
                    clipsData.setValue(response.getClips());
                } else {
                    // Any status other than 1 leaves clipsData unchanged and posts a fixed message
                    // instead of the server's.
                    errorData.setValue("The clips could not be loaded.");
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                // getMessage can return null, so errorData observers may receive a null string.
                errorData.setValue(error.getMessage());
            }
        });
    }
}
