/*
 * Generic base class for setup screens that load a list from the server. Subclasses build a
 * request and pass it to load. load runs the request on an I/O thread, then on the main thread
 * puts the item list into items or a message into status. Both LiveData fields are final, so
 * observers can attach before the first load and keep receiving every later answer.
 */
package viewmodels;

import androidx.appcompat.widget.ApiClient;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

import models.SetupResponse;

/**
 * A list loaded from the server's setup calls: items on success, status with the reason on
 * failure.
 */
public abstract class SetupViewModel<T> extends ViewModel {
    /**
     * Changes only when an answer has status 1, so after a failure the previously loaded list is
     * still shown.
     */
    public final MutableLiveData<List<T>> items = new MutableLiveData<>();
    /**
     * Holds either a fixed text for a refused request or the exception's message for a failed
     * call. The message can be null when the throwable carries none.
     */
    public final MutableLiveData<String> status = new MutableLiveData<>();
    protected final ApiClient repository = new ApiClient();

    protected SetupViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    protected void load(Observable<SetupResponse<T>> request) {
        // Earlier loads are not cancelled, so two quick calls can deliver their answers in either
        // order, and the last one to arrive wins.
        request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<SetupResponse<T>>() {
            @Override
            public void onNext(SetupResponse<T> response) {
                // Only status 1 is success; any other status, such as 0, leaves items alone.
                if (response.getStatus() == 1) {
                    items.setValue(response.getItems());
                } else {
                    status.setValue("The system settings could not be loaded.");
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                // Transport errors surface their own message in status instead of the fixed text
                // used for a refused answer.
                status.setValue(error.getMessage());
            }
        });
    }
}
