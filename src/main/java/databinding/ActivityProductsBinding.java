/*
 * Gathers the views of the product list screen once at construction: the app bar wrapped in
 * AppBarBinding, a navigation drawer with its menu, two toolbar image buttons, a count label, a
 * progress bar and the list. Every lookup starts from the same root, so ids must be unique across
 * the whole layout, including the drawer and the app bar; findViewById returns the first matching
 * view it reaches.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.norvolix.myslomins.R;

public abstract class ActivityProductsBinding extends ViewDataBinding {
    public final AppBarBinding appBar;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final ImageView menuButton;
    public final ImageView filterButton;
    public final TextView countText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ActivityProductsBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The app bar's view is passed to AppBarBinding as found, even if it is null.
        appBar = new AppBarBinding(root.findViewById(R.id.app_bar));
        drawer = root.findViewById(R.id.drawer);
        navigationView = root.findViewById(R.id.navigation_view);
        menuButton = root.findViewById(R.id.menu_button);
        filterButton = root.findViewById(R.id.filter_button);
        countText = root.findViewById(R.id.count_text);
        // Kept as a field so screens can show and hide loading without looking it up again.
        progressBar = root.findViewById(R.id.progress_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
