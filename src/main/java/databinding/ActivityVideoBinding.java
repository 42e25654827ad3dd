/*
 * Gives the video screen direct access to its widgets, each looked up once from the root view when
 * a subclass constructs the binding. The toolbar is wrapped in its own ToolbarBinding. The other
 * fields are the loading, error, web and overlay views, a control button, and a layout holding the
 * up, down, left, right and home buttons.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.norvolix.myslomins.R;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final ProgressBar loadingView;
    public final TextView errorView;
    public final WebView webView;
    public final View overlayView;
    public final Button controlButton;
    public final LinearLayout directionLayout;
    public final Button upButton;
    public final Button downButton;
    public final Button leftButton;
    public final Button rightButton;
    public final Button homeButton;

    /**
     * Each lookup searches only the root's view tree by id, and an id missing from the inflated
     * layout leaves that field null.
     */
    protected ActivityVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        loadingView = root.findViewById(R.id.loading_view);
        errorView = root.findViewById(R.id.error_view);
        webView = root.findViewById(R.id.web_view);
        overlayView = root.findViewById(R.id.overlay_view);
        controlButton = root.findViewById(R.id.control_button);
        directionLayout = root.findViewById(R.id.direction_layout);
        upButton = root.findViewById(R.id.up_button);
        downButton = root.findViewById(R.id.down_button);
        leftButton = root.findViewById(R.id.left_button);
        rightButton = root.findViewById(R.id.right_button);
        homeButton = root.findViewById(R.id.home_button);
    }
}
