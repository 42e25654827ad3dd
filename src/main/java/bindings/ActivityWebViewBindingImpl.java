/*
 * Concrete subclass that passes its component and root straight to k2.WebViewBinding's constructor
 * and adds nothing.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWebViewBindingImpl extends k2.WebViewBinding {
    public ActivityWebViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
