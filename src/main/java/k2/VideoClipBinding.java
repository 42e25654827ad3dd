/*
 * Binds the clip playback layout: a toolbar wrapped in ToolbarBinding and the VideoView that plays
 * the clip, both found once in root.
 */
package k2;

import android.view.View;
import android.widget.VideoView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.norvolix.myslomins.R;

public abstract class VideoClipBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final VideoView videoView;

    protected VideoClipBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        videoView = root.findViewById(R.id.video_view);
    }
}
