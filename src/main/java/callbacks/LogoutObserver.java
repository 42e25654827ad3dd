/*
 * Fire-and-forget subscriber for ApiClient.logout. It only writes the StatusResponse or the error
 * to the log under the Logout tag; completion needs no action.
 */
package callbacks;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import model.StatusResponse;

/**
 * Logs the answer to a logout, which nothing waits for.
 */
public final class LogoutObserver extends DisposableObserver<StatusResponse> {
    @Override
    public void onNext(StatusResponse response) {
        Log.i("Logout", response.toString());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // There is no retry; logging toString records the exception's class and message but no
        // stack trace.
        Log.e("Logout", error.toString());
    }
}
