/*
 * Concrete binding that only forwards its component and root to ActivityDoorLockBinding, which
 * performs all the lookups.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDoorLockBindingImpl extends databinding.ActivityDoorLockBinding {
    public ActivityDoorLockBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
