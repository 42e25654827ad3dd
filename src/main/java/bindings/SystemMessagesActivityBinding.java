/*
 * Wraps only the toolbar; construction fails if the root contains no R.id.toolbar view.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class SystemMessagesActivityBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;

    protected SystemMessagesActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
    }
}
