/*
 * Binds a layout holding a toolbar, wrapped in ToolbarBinding, and a WebView, both looked up once
 * from the root view that a subclass passes in.
 */
package k2;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.ToolbarBinding;
import com.norvolix.myslomins.R;

public abstract class WebViewBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final WebView webView;

    protected WebViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        webView = root.findViewById(R.id.web_view);
    }
}
