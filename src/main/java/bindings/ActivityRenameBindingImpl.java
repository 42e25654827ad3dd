/*
 * Concrete binding that adds nothing; every lookup happens in RenameActivityBinding's constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRenameBindingImpl extends RenameActivityBinding {
    public ActivityRenameBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
