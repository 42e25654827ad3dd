/*
 * Concrete binding that only forwards its component and root to ActivityThermostatBinding, which
 * performs all the lookups.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityThermostatBindingImpl extends databinding.ActivityThermostatBinding {
    public ActivityThermostatBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
