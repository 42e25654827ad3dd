package viewmodels;

import androidx.appcompat.widget.y_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c3.a_2;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

import models.SetupResponse;

import o2.d_2;

/**
 * A list loaded from the server's setup calls: items on success, status with the reason on
 * failure.
 */
public abstract class SetupViewModel<T> extends ViewModel {
    public final MutableLiveData<List<T>> items = new MutableLiveData<>();
    public final MutableLiveData<String> status = new MutableLiveData<>();
    protected final y_2 repository = new y_2();

    protected SetupViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    protected void load(d_2<SetupResponse<T>> request) {
        request.d(e3.a_2.a).f(e3.a_2.a).a(p2.a_2.a()).b(new a_2<SetupResponse<T>>() {
            @Override
            public void f(SetupResponse<T> response) {
                if (response.getStatus() == 1) {
                    items.setValue(response.getItems());
                } else {
                    status.setValue("The system settings could not be loaded.");
                }
            }

            @Override
            public void b() {
            }

            @Override
            public void e(Throwable error) {
                status.setValue(error.getMessage());
            }
        });
    }
}
