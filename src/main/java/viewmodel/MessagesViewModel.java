/*
 * View model that builds its API client from the session saved in the app's private "userInfo"
 * preferences and exposes the loaded messages as LiveData. It reads the session once, when it is
 * created, and MessagesSubscriber fills messages from the answer.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ApiClient;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

import model.Message;

/**
 * Holds the user's messages. The messages call has no body, so the client sends the stored
 * session in its header.
 */
public final class MessagesViewModel extends AndroidViewModel {
    public final ApiClient repository;
    /**
     * Stays empty until a MessagesSubscriber built with this view model receives an answer.
     */
    public final MutableLiveData<List<Message>> messages = new MutableLiveData<>();

    public MessagesViewModel(@NonNull Application application) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(application);
        // Reads "AppSid", the key ServerTest writes after sign-in. If no session is stored, the
        // client is built with null. Any of the declared security exceptions from ApiClient
        // propagates out of the constructor.
        repository = new ApiClient(application.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("AppSid", null));
    }
}
