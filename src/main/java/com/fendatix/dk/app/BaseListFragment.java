/*
 * Runs a paged pull-to-refresh list. The subclass's loadData() fetches page currentPage and
 * reports back through onDataLoaded, onNetworkError or onRefreshFailed. A pull-down resets
 * currentPage to 0 and requests again. A pull-up advances it and requests, unless that would pass
 * the last page in pageBean. onDataLoaded replaces the adapter data for page 0, creating the
 * adapter on first use, and appends for later pages, switching the empty and network-error layouts
 * to match. showEmptyLayout must run first, because it finds the views every other method uses.
 */
package com.fendatix.dk.app;

import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendatix.dk.bean.PageBean;
import com.fendatix.jac.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

/**
 * Base fragment with a pull-to-refresh list of T, the fragment form of BaseListActivity. The
 * layout must hold base_pull_refresh_list, layout_network_error, empty_layout, empty_img and
 * empty_text; showEmptyLayout sets it up.
 *
 * @param <T> type of data list
 */
public abstract class BaseListFragment<T> extends DkBaseFragment {

  /**
   * Zero-based index of the page loadData should fetch. Pull-down and refresh() set it to 0 and
   * pull-up increments it. onDataLoaded reads it to choose between replacing and appending.
   */
  public int currentPage = 0;

  public SuperAdapter<T> adapter;
  /**
   * Never assigned in this class. Pull-up reads getTotal() from it, so it must be set before the
   * first pull-up, or that pull throws NullPointerException.
   */
  public PageBean pageBean;
  PullToRefreshListView pullRefreshList;
  private RelativeLayout networkErrorLayout;
  private RelativeLayout emptyLayout;
  private ImageView emptyImage;
  private TextView emptyText;

  public abstract SuperAdapter<T> createAdapter(List<T> t);

  public abstract void loadData();

  /**
   * Sets up the list views of root. With show the empty layout is shown and the first page is
   * requested; the data replaces the empty layout once it loads. Without show the empty layout
   * is hidden and nothing is requested.
   */
  public void showEmptyLayout(View root, boolean show) {
    pullRefreshList = (PullToRefreshListView) root.findViewById(R.id.base_pull_refresh_list);
    networkErrorLayout = (RelativeLayout) root.findViewById(R.id.layout_network_error);
    emptyLayout = (RelativeLayout) root.findViewById(R.id.empty_layout);
    emptyImage = (ImageView) root.findViewById(R.id.empty_img);
    emptyText = (TextView) root.findViewById(R.id.empty_text);

    // Tapping the error layout goes through retryLoad. That hides both layouts and, after 500 ms,
    // puts the list into its refreshing state.
    networkErrorLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        retryLoad();
      }
    });

    pullRefreshList.setOnRefreshListener(new OnRefreshListener2<ListView>() {
      // pull down: reload from the first page
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdatedLabel());
        // Resets to the first page so that onDataLoaded replaces the list instead of appending to
        // it.
        currentPage = 0;
        requestData();
      }

      // pull up: load the next page
      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdatedLabel());
        // Pre-increment, then compare with the last zero-based page index. With total 3, pages 0
        // to 2 exist. From currentPage 2 the increment gives 3 > 2, so nothing is requested.
        // currentPage stays at 3 until a pull-down or refresh() sets it back to 0.
        if (++currentPage > pageBean.getTotal() - 1) {
          // The toast and onRefreshComplete both run 2000 ms after the pull, through a Handler
          // bound to the calling thread's looper.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              getBaseActivity().toastS(R.string.app_noMore);
              pullRefreshList.onRefreshComplete();
            }
          }, 2000);
        } else {
          requestData();
        }
      }
    });

    // Shown before requestData, so the empty layout covers the list while the first page loads.
    emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    if (show) {
      requestData();
    }
  }

  /**
   * Formats the current time with date and time, abbreviated, for the pull header. It uses the
   * context from GlobalContext rather than the fragment's activity.
   */
  private String lastUpdatedLabel() {
    return DateUtils.formatDateTime(GlobalContext.getInstance(), System.currentTimeMillis(),
        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
  }

  public void onDataLoaded(List<T> t) {
    // isShown is true only if the view and all its ancestors are visible. Hiding the layout here
    // clears an earlier error as soon as any data arrives.
    if (networkErrorLayout.isShown()) {
      networkErrorLayout.setVisibility(View.GONE);
    }

    // Page 0 replaces whatever the adapter holds, so after a pull-down the pages that were
    // appended earlier are gone.
    if (currentPage == 0) {
      // load again
      if (adapter != null) {
        adapter.replaceAll(t);
      }

      // First load: the adapter is built from t and attached. The checks run in this order, so a
      // fresh adapter is not also handed replaceAll.
      if (adapter == null) {
        adapter = createAdapter(t);
        pullRefreshList.setAdapter(adapter);
      }

      // the empty layout stays only while there is no data
      if (adapter.getAllData().size() == 0) {
        // setEmptyView also lets the list show emptyLayout by itself whenever the adapter later
        // becomes empty.
        emptyLayout.setVisibility(View.VISIBLE);
        pullRefreshList.setEmptyView(emptyLayout);
      } else {
        emptyLayout.setVisibility(View.GONE);
      }
    } else {
      // load more
      emptyLayout.setVisibility(View.GONE);
      // Relies on the adapter made for page 0. Nothing here calls onRefreshComplete after a
      // successful load; ending the pull indicator is left to the caller.
      adapter.addAll(t);
    }
  }

  /**
   * Differs from onRefreshFailed only by the toast. Both end the pull indicator and show the error
   * layout only while no adapter exists, so a list that already has data keeps it on screen.
   */
  public void onNetworkError(Throwable t) {
    getBaseActivity().toastS(R.string.error_network);
    pullRefreshList.onRefreshComplete();
    if (adapter == null) {
      networkErrorLayout.setVisibility(View.VISIBLE);
    }
  }

  public void onRefreshFailed() {
    pullRefreshList.onRefreshComplete();

    if (adapter == null) {
      networkErrorLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Request data after checked network status
   */
  public void requestData() {
    // loadData runs only when a network is available. Otherwise nothing is fetched, and the pull
    // indicator closes after 1000 ms.
    if (getBaseActivity().isNetworkAvailable()) {
      loadData();
    } else {
      // The error layout takes over only if nothing has ever loaded.
      if (adapter == null) {
        networkErrorLayout.setVisibility(View.VISIBLE);
      }
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          pullRefreshList.onRefreshComplete();
        }
      }, 1000);
    }
  }

  /** Loads the first page again. */
  public void refresh() {
    // Same effect as a pull-down, but without the pull indicator or the last-updated label.
    currentPage = 0;
    requestData();
  }

  public PullToRefreshListView getPullRefreshList() {
    return pullRefreshList;
  }

  /**
   * This setter and setEmptyImage need showEmptyLayout to have run; before that, emptyText and
   * emptyImage are null.
   */
  public void setEmptyTextRes(int resID) {
    this.emptyText.setText(resID);
  }

  public void setEmptyImage(int resID) {
    this.emptyImage.setImageResource(resID);
  }

  public void retryLoad() {
    emptyLayout.setVisibility(View.GONE);
    networkErrorLayout.setVisibility(View.GONE);
    // Posted on the list view with a 500 ms delay, so it runs on the view's thread after the two
    // layouts are hidden.
    pullRefreshList.postDelayed(new Runnable() {
      @Override
      public void run() {
        pullRefreshList.setRefreshing(true);
      }
    }, 500);
  }
}
