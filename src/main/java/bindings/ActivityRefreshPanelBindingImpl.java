/*
 * Concrete binding that only forwards its component and root to ActivityRefreshPanelBinding, which
 * performs all the lookups.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRefreshPanelBindingImpl extends databinding.ActivityRefreshPanelBinding {
    public ActivityRefreshPanelBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
