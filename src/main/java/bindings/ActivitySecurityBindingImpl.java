/*
 * Concrete binding that adds nothing; every lookup happens in SecurityActivityBinding's
 * constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySecurityBindingImpl extends SecurityActivityBinding {
    public ActivitySecurityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
