package listener;

import android.app.AlertDialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norvolix.myslomins.activity.RefreshPanelActivity;

import kotlin.jvm.internal.Ref;

/**
 * Shows the prepared success dialog if the answer to its own refresh is a success. The result
 * already there when it starts observing is an earlier refresh's, so it is passed over.
 */
public final class RefreshResultObserver implements Observer<Boolean> {
    private final Ref.ObjectRef<AlertDialog.Builder> dialog;
    private final LiveData<Boolean> status;
    private boolean earlier;

    public RefreshResultObserver(Ref.ObjectRef<AlertDialog.Builder> dialog, RefreshPanelActivity activity) {
        this.dialog = dialog;
        status = activity.viewModel.refreshStatus;
        earlier = status.getValue() != null;
    }

    @Override
    public void onChanged(Boolean success) {
        if (earlier) {
            earlier = false;
            return;
        }
        status.removeObserver(this);
        if (success) {
            dialog.element.show();
        }
    }
}
