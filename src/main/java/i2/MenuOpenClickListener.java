/*
 * Each click on the view this is attached to shows the same PopupMenu, whose items and anchor were
 * set up by its creator.
 */
package i2;

import android.view.View;
import android.widget.PopupMenu;

/**
 * Shows the popup menu it was given.
 */
public final class MenuOpenClickListener implements View.OnClickListener {
    private final PopupMenu popup;

    public MenuOpenClickListener(PopupMenu popup, int code) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.show();
    }
}
