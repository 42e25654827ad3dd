/*
 * Finds the thermostat layout's toolbar, name, current temperature, set point and the two
 * adjustment buttons once at construction. ThermostatObserver writes both temperature texts on
 * each state it receives.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.norvolix.myslomins.R;

public abstract class ActivityThermostatBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final TextView nameText;
    public final TextView currentTempText;
    public final TextView setPointText;
    public final Button upButton;
    public final Button downButton;

    protected ActivityThermostatBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        nameText = root.findViewById(R.id.name_text);
        currentTempText = root.findViewById(R.id.current_temp_text);
        setPointText = root.findViewById(R.id.set_point_text);
        // These buttons get no listener here; ThermostatObserver replaces their click listeners on
        // every state it shows. For example, with a set point of 21, up sends setpoint=22 and down
        // sends setpoint=20.
        upButton = root.findViewById(R.id.up_button);
        downButton = root.findViewById(R.id.down_button);
    }
}
