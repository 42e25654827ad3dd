/*
 * Finds the toolbar, a type label and the Switch once at construction. switch_control must be a
 * Switch widget, or the assignment throws ClassCastException.
 */
package bindings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class SwitchActivityBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final TextView typeText;
    public final Switch switchControl;

    protected SwitchActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        typeText = root.findViewById(R.id.type_text);
        switchControl = root.findViewById(R.id.switch_control);
    }
}
