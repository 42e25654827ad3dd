/*
 * Finds the toolbar, the code input and the confirm button once at construction. A view under
 * code_edit or confirm_button that isn't the field's type throws ClassCastException right here
 * rather than later.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class SecurityCodeActivityBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final EditText codeEdit;
    public final Button confirmButton;

    protected SecurityCodeActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        codeEdit = root.findViewById(R.id.code_edit);
        confirmButton = root.findViewById(R.id.confirm_button);
    }
}
