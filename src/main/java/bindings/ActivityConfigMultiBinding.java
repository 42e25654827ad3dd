/*
 * Like the plain config binding, but it also finds optionsSection. Each lookup is assigned to its
 * field's type, so a view of another class under one of these ids throws ClassCastException during
 * construction.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvolix.myslomins.R;

public abstract class ActivityConfigMultiBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final LinearLayout optionsSection;
    public final RecyclerView recyclerView;

    protected ActivityConfigMultiBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        optionsSection = root.findViewById(R.id.options_section);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
