/*
 * On each click, the shared AlertDialog.Builder creates and shows a new dialog from whatever
 * settings it holds at that moment.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the dialog its builder makes.
 */
public final class SupportDialogClickListener implements View.OnClickListener {
    private final AlertDialog.Builder builder;

    public SupportDialogClickListener(AlertDialog.Builder builder, int code) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        builder.show();
    }
}
