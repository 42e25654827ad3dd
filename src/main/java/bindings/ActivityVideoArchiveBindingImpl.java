/*
 * Concrete subclass that passes its component and root straight to k2.VideoArchiveBinding's
 * constructor and adds nothing.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoArchiveBindingImpl extends k2.VideoArchiveBinding {
    public ActivityVideoArchiveBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
