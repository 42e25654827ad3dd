/*
 * Finds the toolbar and the name field once at construction. Screens read and write the name
 * through nameEdit, which is null if the layout lacks R.id.name_edit.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class RenameActivityBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final EditText nameEdit;

    protected RenameActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        nameEdit = root.findViewById(R.id.name_edit);
    }
}
