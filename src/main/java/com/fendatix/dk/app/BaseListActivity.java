/*
 * Base for screens that show a paged list in a pull-to-refresh view. Pulling down resets
 * currentPage to 0 and pulling up advances it; either way requestData then checks the network
 * before calling the subclass's loadData. onDataLoaded replaces the adapter contents on page 0 and
 * appends them on later pages, while onNetworkError and onRefreshFailed end the refresh.
 */
package com.fendatix.dk.app;

import android.os.Bundle;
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
 * Base abstract activity with pulltoFreshList of T type
 *
 * @param <T> type of data list
 */
public abstract class BaseListActivity<T> extends DkBaseActivity {

  /**
   * Zero-based page index. When it is 0 the next onDataLoaded replaces the list; any other value
   * makes it append.
   */
  public int currentPage = 0;

  public SuperAdapter<T> adapter;
  /**
   * Supplies the total page count that is checked on pull-up, so it must be set before the user
   * can pull up.
   */
  public PageBean pageBean;
  PullToRefreshListView pullRefreshList;
  private RelativeLayout networkErrorLayout;
  private RelativeLayout emptyLayout;
  private ImageView emptyImage;
  private TextView emptyText;

  public abstract SuperAdapter<T> createAdapter(List<T> t);

  /**
   * Called by requestData only after the network check passes, with currentPage already set to the
   * page to fetch.
   */
  public abstract void loadData();

  @Override
  public void onInitData(Bundle savedInstanceState) {
    super.onInitData(savedInstanceState);
    // The layout holding these ids must already be the content view before this runs, or the
    // lookups return null.
    pullRefreshList = (PullToRefreshListView) findViewById(R.id.base_pull_refresh_list);
    networkErrorLayout = (RelativeLayout) findViewById(R.id.layout_network_error);
    emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
    emptyImage = (ImageView) findViewById(R.id.empty_img);
    emptyText = (TextView) findViewById(R.id.empty_text);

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
        String label = DateUtils.formatDateTime(GlobalContext.getInstance(),
            System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        currentPage = 0;
        requestData();
      }

      // pull up: load the next page
      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(GlobalContext.getInstance(),
            System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Example: with a total of 3, pages 0 to 2 exist. Pulling up from page 2 makes currentPage
        // 3, which exceeds 2, so no request is sent. currentPage stays at 3, and only a pull-down
        // brings it back to 0.
        if (++currentPage > pageBean.getTotal() - 1) {
          // The 2-second delay keeps the loading footer visible for a moment. onRefreshComplete
          // must still be called afterward, or the indicator would never close.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              toastS(R.string.app_noMore);
              pullRefreshList.onRefreshComplete();
            }
          }, 2000);

        } else {
          requestData();
        }
      }
    });
  }

  public void onDataLoaded(List<T> t) {

    if (networkErrorLayout.isShown()) {
      networkErrorLayout.setVisibility(View.GONE);
    }

    if (currentPage == 0) {
      // load again
      if (adapter != null) {
        adapter.replaceAll(t);
      }

      if (adapter == null) {
        adapter = createAdapter(t);
        pullRefreshList.setAdapter(adapter);
      }

      // check if data is empty
      if (adapter.getAllData().size() == 0) {
        // Only a first-page load can reveal the empty layout; loading more pages hides it instead.
        emptyLayout.setVisibility(View.VISIBLE);
        pullRefreshList.setEmptyView(emptyLayout);
      }

    } else {
      // load more
      emptyLayout.setVisibility(View.GONE);
      adapter.addAll(t);
    }
  }

  public void onNetworkError(Throwable t) {
    toastS(R.string.error_network);
    pullRefreshList.onRefreshComplete();
    // Rows already on screen stay visible; the full-screen error appears only when nothing has
    // ever been loaded.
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
    if (isNetworkAvailable()) {
      loadData();
    } else {
      if (adapter == null) {
        networkErrorLayout.setVisibility(View.VISIBLE);
      }
      // No request is made on this path, so the refresh indicator is closed after one second to
      // end the pull gesture.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          pullRefreshList.onRefreshComplete();
        }
      }, 1000);
    }
  }

  public PullToRefreshListView getPullRefreshList() {
    return pullRefreshList;
  }

  public RelativeLayout getEmptyLayout() {
    return emptyLayout;
  }

  public void setEmptyText(String text) {
    this.emptyText.setText(text);
  }

  public void setEmptyTextRes(int resID) {
    this.emptyText.setText(resID);
  }

  public void setEmptyImage(int resID) {
    this.emptyImage.setImageResource(resID);
  }

  public void retryLoad() {
    emptyLayout.setVisibility(View.GONE);
    networkErrorLayout.setVisibility(View.GONE);
    // Runs on the list's UI queue half a second after the overlays are hidden; setRefreshing
    // drives the refresh listener registered in onInitData.
    pullRefreshList.postDelayed(new Runnable() {
      @Override
      public void run() {
        pullRefreshList.setRefreshing(true);
      }
    }, 500);
  }

}
