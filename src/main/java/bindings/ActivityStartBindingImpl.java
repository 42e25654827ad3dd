/*
 * Concrete binding that adds nothing; every lookup happens in StartActivityBinding's constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityStartBindingImpl extends StartActivityBinding {
    public ActivityStartBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
