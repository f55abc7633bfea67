// Stand-in for Android data binding's DataBindingUtil: sets an activity's layout and returns its
// binding. The binding class is the one the layout's root view names in its android:tag (as
// generated layouts carry a tag); it extends ViewDataBinding and has a constructor taking the root.
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            return (T) Class.forName(String.valueOf(root.getTag())).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding class for layout " + layoutId, e);
        }
    }
}
