/*
 * Loads the signed-in user's devices and their count through one shared request pipeline.
 * getProducts and getProductCount each build a request from the session id, and load sends it on
 * an I/O thread. load then delivers the answer on the main thread, where a status of 1 goes to the
 * caller's success action and any other status goes to productStatus. Because the load methods
 * replace their LiveData fields, callers must read the fields again after each call to observe the
 * new instances.
 */
package viewmodel;

import android.util.Log;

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
import java.util.function.Consumer;

import model.CountResponse;
import model.Device;
import model.DevicesInfoResponse;
import model.GetDevicesInfo;
import model.StatusResponse;

/**
 * The user's devices and their count; a refused request puts the server's status in
 * productStatus. Each load starts them empty, so a new observer gets only that load's answers.
 */
public final class ProductsViewModel extends ViewModel {
    public MutableLiveData<List<Device>> products = new MutableLiveData<>();
    public MutableLiveData<Integer> productStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> productCount = new MutableLiveData<>();
    /**
     * Built when the view model is constructed, so the constructor passes on ApiClient's declared
     * security exceptions.
     */
    private final ApiClient repository = new ApiClient();

    public ProductsViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void getProducts(String appSid) {
        // An observer attached to the previous products instance sees nothing from this load,
        // since the field now points at a new object.
        products = new MutableLiveData<>();
        productStatus = new MutableLiveData<>();
        // The success lambda reads the products field when the answer arrives, not when the call
        // is made. If getProducts is called again before the first answer, that first answer lands
        // in the newer instance.
        load(repository.apiService.getProducts(new GetDevicesInfo(appSid, null)), (DevicesInfoResponse response) -> products.setValue(response.getDevices()));
    }

    public void getProductCount(String appSid) {
        // Unlike getProducts, this leaves productStatus in place, so a refused count request posts
        // into whichever productStatus instance the last getProducts created.
        productCount = new MutableLiveData<>();
        load(repository.apiService.getProductCount(new GetDevicesInfo(appSid, null)), (CountResponse response) -> productCount.setValue(response.getCount()));
    }

    /**
     * The bound on StatusResponse is what lets one observer check getStatus for both devices and
     * counts. The request runs and is unsubscribed on the I/O scheduler, and answers are moved to
     * the main thread so setValue is legal.
     */
    private <T extends StatusResponse> void load(Observable<T> request, Consumer<T> onSuccess) {
        request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<T>() {
            @Override
            public void onNext(T response) {
                // Only status 1 counts as success. For example, an answer with status 2 sets
                // productStatus to 2 and leaves products or productCount unchanged.
                if (response.getStatus() == 1) {
                    onSuccess.accept(response);
                } else {
                    productStatus.setValue(response.getStatus());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                // Transport errors are only logged, so no LiveData here changes and observers get
                // no signal of the failure.
                Log.e("Products", error.toString());
            }
        });
    }
}
