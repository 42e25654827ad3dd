/*
 * Concrete binding that only forwards its component and root to ActivityVideoBinding's constructor
 * and adds nothing else.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoBindingImpl extends databinding.ActivityVideoBinding {
    public ActivityVideoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
