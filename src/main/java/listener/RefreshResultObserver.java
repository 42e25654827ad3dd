package listener;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import q3.m_2;

/**
 * Shows the prepared success dialog once a refresh succeeds.
 */
public final class RefreshResultObserver implements Observer<Boolean> {
    private final m_2<AlertDialog.Builder> dialog;

    public RefreshResultObserver(m_2<AlertDialog.Builder> dialog, Activity activity) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean success) {
        if (success) {
            dialog.e.show();
        }
    }
}
