/*
 * Looks up the app bar's toolbar and info button once inside the given view, so callers use fields
 * instead of repeated lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.norvolix.myslomins.R;

public final class AppBarBinding {
    public final Toolbar toolbar;
    public final ImageView infoButton;

    public AppBarBinding(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        infoButton = view.findViewById(R.id.info_button);
    }
}
