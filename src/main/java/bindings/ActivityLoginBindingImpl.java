/*
 * Concrete binding that only forwards its component and root to LoginBinding's constructor and
 * adds nothing.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginBindingImpl extends databinding.LoginBinding {
    public ActivityLoginBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
