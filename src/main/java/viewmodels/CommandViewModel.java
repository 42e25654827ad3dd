/*
 * Base class for device screens that send commands to the server. Subclasses call execute with a
 * command and the two LiveData objects it should fill. execute disposes the previous request
 * before it starts the new one, so the observers of those objects only ever see answers to the
 * latest command. The request runs on an I/O thread and the answer is delivered on the main
 * thread.
 */
package viewmodels;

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

import l2.CommandResponse;
import l2.ExecuteCommandInfo;

/**
 * Sends device commands: whether the server took the command goes to connected, and the device's
 * state after it to state. Only the latest command's answer counts: a new one drops the one in flight.
 */
public abstract class CommandViewModel extends ViewModel {
    private final ApiClient repository = new ApiClient();
    /**
     * Holds the observer of the most recent command. It is null until the first execute and is
     * replaced on every call.
     */
    private DisposableObserver<CommandResponse> pending;

    protected CommandViewModel() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    protected void execute(ExecuteCommandInfo command, MutableLiveData<CommandResponse> state, MutableLiveData<Boolean> connected) {
        // Disposing here makes the earlier answer be dropped, even if it is already queued on the
        // main thread. The onlyTheAnswerToTheLatestConnectSetsTheBar test runs an older refused
        // answer after a newer accepted one, and the bar stays online.
        if (pending != null) {
            pending.dispose();
        }
        // subscribeWith returns the same observer it subscribes, which is what lets the next call
        // dispose it.
        pending = repository.apiService.executeCommand(command).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<CommandResponse>() {
            @Override
            public void onNext(CommandResponse response) {
                // connected is set on every answer, true for status 1 and false otherwise. state
                // changes only on success, so after a refusal it still holds the last good device
                // state.
                connected.setValue(response.getStatus() == 1);
                if (response.getStatus() == 1) {
                    state.setValue(response);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                // A transport error reports false on connected but leaves state as it was.
                connected.setValue(false);
            }
        });
    }
}
