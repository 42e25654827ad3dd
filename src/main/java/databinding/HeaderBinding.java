/*
 * Caches the header's back and home buttons, status layout and title text, found once inside the
 * given view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvolix.myslomins.R;

public final class HeaderBinding {
    public final ImageView backButton, homeButton;
    public final LinearLayout statusLayout;
    public final TextView titleView;

    /**
     * Lookups search only the given view's subtree, so a missing id leaves that field null.
     */
    public HeaderBinding(View view) {
        backButton = view.findViewById(R.id.back_button);
        homeButton = view.findViewById(R.id.home_button);
        statusLayout = view.findViewById(R.id.status_layout);
        titleView = view.findViewById(R.id.title_view);
    }
}
