/*
 * Binds the video archive layout: the toolbar wrapped in a ToolbarBinding, the date filter row and
 * the clip RecyclerView, each found once in root.
 */
package k2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindings.ToolbarBinding;
import com.norvolix.myslomins.R;

public abstract class VideoArchiveBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final LinearLayout dateFilterLayout;
    public final RecyclerView recyclerView;

    protected VideoArchiveBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        // The archive's click listener calls performClick on this row to open the date popup.
        dateFilterLayout = root.findViewById(R.id.date_filter_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
