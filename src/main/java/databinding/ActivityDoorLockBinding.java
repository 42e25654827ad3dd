/*
 * Finds the door lock layout's views once at construction, wrapping the header view in a
 * HeaderBinding and keeping the name text, the status text and the lock button as typed fields; a
 * missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class ActivityDoorLockBinding extends ViewDataBinding {
    public final HeaderBinding header;
    public final TextView deviceNameView;
    public final TextView lockStatusText;
    public final Button lockButton;

    protected ActivityDoorLockBinding(DataBindingComponent component, View root) {
        super(component, root);
        header = new HeaderBinding(root.findViewById(R.id.header));
        deviceNameView = root.findViewById(R.id.device_name_view);
        lockStatusText = root.findViewById(R.id.lock_status_text);
        lockButton = root.findViewById(R.id.lock_button);
    }
}
