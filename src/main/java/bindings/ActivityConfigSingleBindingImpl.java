/*
 * Concrete binding that adds nothing; every lookup happens in ActivityConfigSingleBinding's
 * constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityConfigSingleBindingImpl extends ActivityConfigSingleBinding {
    public ActivityConfigSingleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
