/*
 * Looks up the start and end icons once, inside the toolbar view it is given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import com.norvolix.myslomins.R;

public final class LoginToolbarBinding {
    public final ImageView startIcon, endIcon;

    public LoginToolbarBinding(View view) {
        startIcon = view.findViewById(R.id.start_icon);
        endIcon = view.findViewById(R.id.end_icon);
    }
}
