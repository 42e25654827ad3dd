/*
 * Concrete binding that adds nothing; every lookup happens in SystemMessagesActivityBinding's
 * constructor, which it calls.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySystemMessagesBindingImpl extends SystemMessagesActivityBinding {
    public ActivitySystemMessagesBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
