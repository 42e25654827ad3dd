/* Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves. */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(DataBindingComponent component, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** No layout here binds LiveData expressions, so there is nothing for the owner to observe. */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }
}
