/*
 * Wraps one inflated toolbar include, finding its back and action buttons, four text views and
 * filter control by id once, so every screen binding can share it. Views absent from a given
 * include come back null rather than failing.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvolix.myslomins.R;

/**
 * Views of the shared toolbar include. Its root, the RelativeLayout, is named both root and
 * toolbarLayout by the screens.
 */
public final class ToolbarBinding {
    public final RelativeLayout root, toolbarLayout;
    public final ImageView backButton, actionButton;
    public final TextView titleText, subtitleText, dateText, filterText;
    public final View filterButton;

    public ToolbarBinding(View view) {
        // The cast requires the include's root to be a RelativeLayout, and a null view throws on
        // the lookups that follow.
        root = toolbarLayout = (RelativeLayout) view;
        backButton = view.findViewById(R.id.back_button);
        actionButton = view.findViewById(R.id.action_button);
        titleText = view.findViewById(R.id.title_text);
        subtitleText = view.findViewById(R.id.subtitle_text);
        dateText = view.findViewById(R.id.date_text);
        filterText = view.findViewById(R.id.filter_text);
        // Typed only as View, so any widget may carry this id, while the other lookups fail if the
        // widget doesn't match its field's class.
        filterButton = view.findViewById(R.id.filter_button);
    }
}
