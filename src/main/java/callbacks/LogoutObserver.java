package callbacks;

import android.util.Log;

import c3.a_2;

import model.StatusResponse;

/**
 * Logs the answer to a logout, which nothing waits for.
 */
public final class LogoutObserver extends a_2<StatusResponse> {
    @Override
    public void f(StatusResponse response) {
        Log.i("Logout", response.toString());
    }

    @Override
    public void b() {
    }

    @Override
    public void e(Throwable error) {
        Log.e("Logout", error.toString());
    }
}
