// Stand-in for Android data binding's ViewDataBinding: the base of a layout's binding class, which
// holds the layout's root view.
package android.databinding;

import android.view.View;

/**
 * Holds only the root view, while the real ViewDataBinding also keeps variables and runs pending
 * bindings.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
