package listeners;

import android.content.DialogInterface;

/**
 * The shared "OK" button listener: it dismisses its dialog.
 */
public enum DialogClickListener implements DialogInterface.OnClickListener {
    OK;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
