/*
 * Wires OperateOrderListFragment to its inflated layout. bind finds the title view and stores it
 * in the fragment's mTitle, then sends clicks on the empty-state layout to the fragment's onClick.
 * unbind sets mTitle back to null, so the fragment keeps no view reference after teardown.
 */
package com.fendatix.dk.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class OperateOrderListFragment$$ViewBinder<T extends com.fendatix.dk.fragment.OperateOrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        // The empty layout is looked up only to attach a listener and is kept in no field, which
        // is why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.empty_layout, "method 'onClick'");
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap does
        // not start the business list twice.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(
                p0
              );
            }
          });
    }

    @Override public void unbind(T target) {
      target.mTitle = null;
    }
  }
