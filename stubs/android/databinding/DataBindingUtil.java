// Stand-in for Android data binding's DataBindingUtil: sets an activity's layout and returns its
// binding. The binding class of each layout is named in BINDINGS (the mapping the data-binding build
// would generate); it extends ViewDataBinding and has a constructor taking the layout's root view.
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;

public class DataBindingUtil {
    /**
     * Only this one layout has a binding class, while the real DataBindingUtil finds the binding
     * of any data-binding layout through its generated mapper.
     */
    private static final Map<String, String> BINDINGS = Collections.singletonMap(
            "activity_home_user_money", "com.fendatix.dk.databinding.UserMoneyBinding");

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            return (T) Class.forName(BINDINGS.get(activity.getResources().getResourceEntryName(layoutId)))
                    .getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding class for layout " + layoutId, e);
        }
    }
}
