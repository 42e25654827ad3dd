/*
 * Concrete subclass that passes its component and root straight to k2.VideoClipBinding's
 * constructor and adds nothing.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoClipBindingImpl extends k2.VideoClipBinding {
    public ActivityVideoClipBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
