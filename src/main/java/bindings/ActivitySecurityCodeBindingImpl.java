/*
 * Concrete binding that adds nothing; every lookup happens in SecurityCodeActivityBinding's
 * constructor, which it calls.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySecurityCodeBindingImpl extends SecurityCodeActivityBinding {
    public ActivitySecurityCodeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
