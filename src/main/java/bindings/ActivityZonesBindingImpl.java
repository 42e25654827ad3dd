/*
 * Concrete subclass that passes its component and root straight to k2.ZonesBinding's constructor
 * and adds nothing.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityZonesBindingImpl extends k2.ZonesBinding {
    public ActivityZonesBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
