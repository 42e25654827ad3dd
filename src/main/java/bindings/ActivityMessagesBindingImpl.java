/*
 * Concrete binding that only forwards its component and root to ActivityMessagesBinding, which
 * performs all the lookups.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMessagesBindingImpl extends databinding.ActivityMessagesBinding {
    public ActivityMessagesBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
