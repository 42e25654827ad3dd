/*
 * Finds the toolbar and the RecyclerView once at construction; the layout must contain
 * R.id.toolbar, or ToolbarBinding fails on a null view.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvolix.myslomins.R;

public abstract class ActivityConfigSingleBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    protected ActivityConfigSingleBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
