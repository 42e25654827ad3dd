/*
 * Concrete binding that only forwards its component and root to ActivityProductsBinding, which
 * performs all the lookups.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityProductsBindingImpl extends databinding.ActivityProductsBinding {
    public ActivityProductsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
