/*
 * Concrete binding that adds nothing; every lookup happens in ActivityConfigMultiBinding's
 * constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityConfigMultiBindingImpl extends ActivityConfigMultiBinding {
    public ActivityConfigMultiBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
