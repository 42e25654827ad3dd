/*
 * Concrete binding that adds nothing; every lookup happens in ActivityConfigBinding's constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityConfigBindingImpl extends ActivityConfigBinding {
    public ActivityConfigBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
