// Stand-in for the pull-to-refresh library's two-way refresh listener (name as the app uses it):
// a(view) is called for a pull down from the top, b(view) for a pull up from the bottom.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface l<V extends View> {
    void a(f<V> refreshView);

    void b(f<V> refreshView);
}
