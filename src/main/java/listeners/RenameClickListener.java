/*
 * Handles the rename screen's buttons. Code 0 closes the screen. Any other code posts the trimmed
 * name from the edit field to the server, together with the screen's appSid and device key, and
 * the screen finishes only when the reply's status is 1.
 */
package listeners;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.norvolix.myslomins.activity.RenameActivity;

import model.RenameRequest;
import model.StatusResponse;

/**
 * Code 0 leaves the screen; code 1 sends the entered name, and the screen closes once the server
 * has kept it.
 */
public final class RenameClickListener extends ScreenClickListener {
    public RenameClickListener(RenameActivity activity, int code) {
        super(activity, code, () -> send(activity));
    }

    private static void send(RenameActivity activity) {
        String name = activity.binding.nameEdit.getText().toString().trim();
        // A blank or whitespace-only name sends nothing and shows no message.
        if (name.isEmpty()) {
            return;
        }
        activity.resultHelper.apiService.rename(new RenameRequest(activity.appSid, activity.deviceKey, name))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<StatusResponse>() {
                    @Override
                    public void onNext(StatusResponse response) {
                        // Any other status, for example 3, leaves the screen open with no
                        // feedback.
                        if (response.getStatus() == 1) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Network and parse errors are only logged, and the screen stays open.
                        Log.e("Rename", error.toString());
                    }
                });
    }
}
