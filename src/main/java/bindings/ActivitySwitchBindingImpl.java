/*
 * Concrete binding that adds nothing; every lookup happens in SwitchActivityBinding's constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySwitchBindingImpl extends SwitchActivityBinding {
    public ActivitySwitchBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
