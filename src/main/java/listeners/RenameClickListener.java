package listeners;

import android.util.Log;

import c3.a_2;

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
        if (name.isEmpty()) {
            return;
        }
        activity.resultHelper.b.rename(new RenameRequest(activity.appSid, activity.deviceKey, name))
                .d(e3.a_2.a).f(e3.a_2.a).a(p2.a_2.a()).b(new a_2<StatusResponse>() {
                    @Override
                    public void f(StatusResponse response) {
                        if (response.getStatus() == 1) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void b() {
                    }

                    @Override
                    public void e(Throwable error) {
                        Log.e("Rename", error.toString());
                    }
                });
    }
}
