/*
 * Binds the order list screen: bind stores the title bar in the target's mTitle and gives the
 * empty-state layout a debouncing click listener that forwards to target.onClick. unbind clears
 * only mTitle, because the empty layout is not kept in a field.
 */
package com.fendatix.dk.ui.opreate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

public class OperateOrderListActivity$$ViewBinder<T extends com.fendatix.dk.ui.opreate.OperateOrderListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.empty_layout, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
