/*
 * Binds a device screen's toolbar, two text views and an arm button, all found once from the root
 * at construction. Any id missing from the layout leaves its field null, except the toolbar, whose
 * absence makes construction fail.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class SecurityActivityBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final TextView typeText;
    public final TextView stateText;
    public final Button armButton;

    protected SecurityActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        typeText = root.findViewById(R.id.type_text);
        stateText = root.findViewById(R.id.state_text);
        armButton = root.findViewById(R.id.arm_button);
    }
}
