/*
 * Finds a toolbar, a progress bar and a RecyclerView once at construction. Screens toggle
 * progressBar while they load and fill recyclerView afterwards. The toolbar id is required, or
 * ToolbarBinding fails on a null view.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindings.ToolbarBinding;
import com.norvolix.myslomins.R;

public abstract class ActivityRefreshPanelBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ActivityRefreshPanelBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        progressBar = root.findViewById(R.id.progress_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
