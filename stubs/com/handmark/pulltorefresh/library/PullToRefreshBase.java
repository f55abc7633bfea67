// Stand-in for the pull-to-refresh library's base view PullToRefreshBase: a vertical layout
// holding a header (shown while refreshing, with the last-updated label) over the refreshable view.
// Modes come from the layout attribute ptrMode (flags: 1 pull from start, 2 pull from end, 4 manual
// refresh only; 0 disabled) and default to both ways. There is no touch handling: pullFromStart()
// and pullFromEnd() do what a pull would.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * In this stub a refresh starts at once and calls the listener with no header scrolling. The
 * library instead drives pulls from touch events and animates its header into view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean allows(boolean fromStart) {
            return this == BOTH || this == (fromStart ? PULL_FROM_START : PULL_FROM_END);
        }
    }

    /** The two-way refresh listener: one call for a pull down from the top, one for a pull up from the bottom. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The texts of the loading header. */
    public class LoadingLayoutProxy {
        /** Sets the last-updated label shown under the header's refreshing text. */
        public void setLastUpdatedLabel(CharSequence label) {
            // The label is joined onto the header's own text as a second line. The library's
            // loading layout shows it in a separate sub-header text view instead.
            header.setText(label == null ? "正在刷新…" : "正在刷新…\n" + label);
        }
    }

    private final T refreshableView;
    private final TextView header;
    private final LoadingLayoutProxy proxy = new LoadingLayoutProxy();
    /**
     * The default here is both ways. The library's own default mode, when ptrMode is absent, is
     * pull from start only.
     */
    private Mode mode = Mode.BOTH;
    private boolean refreshing;
    private OnRefreshListener2<T> listener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ptrMode".equals(attrs.getAttributeName(i))) {
                int flags = attrs.getAttributeIntValue(i, 3);
                mode = (flags & 4) != 0 ? Mode.MANUAL_REFRESH_ONLY : Mode.values()[flags & 3];
            }
        }
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        proxy.setLastUpdatedLabel(null);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Sets the refresh listener. */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** The loading layout proxy (its texts). */
    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return proxy;
    }

    /** Starts refreshing as a pull down would, unless already refreshing (doScroll is not used). */
    public void setRefreshing(boolean doScroll) {
        if (!refreshing && mode != Mode.DISABLED) {
            startRefresh(true);
        }
    }

    /** Ends refreshing: hides the header. */
    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    /** A pull down from the top; false when the mode does not allow it or a refresh is running. */
    public boolean pullFromStart() {
        return pull(true);
    }

    /** A pull up from the bottom; false when the mode does not allow it or a refresh is running. */
    public boolean pullFromEnd() {
        return pull(false);
    }

    private boolean pull(boolean fromStart) {
        if (refreshing || !mode.allows(fromStart)) {
            return false;
        }
        startRefresh(fromStart);
        return true;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }
}
