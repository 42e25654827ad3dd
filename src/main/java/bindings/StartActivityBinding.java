/*
 * Holds the two buttons of a layout with no toolbar, found by id once at construction; a missing
 * id leaves that button null.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvolix.myslomins.R;

public abstract class StartActivityBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;

    protected StartActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        firstButton = root.findViewById(R.id.first_button);
        secondButton = root.findViewById(R.id.second_button);
    }
}
