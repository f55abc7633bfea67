/*
 * Binds OrderBussinessIndexFragment's title view into its mTitle field and sets the field back to
 * null on unbind. No click handlers are attached.
 */
package com.fendatix.dk.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.jac.R;

public class OrderBussinessIndexFragment$$ViewBinder<T extends com.fendatix.dk.fragment.OrderBussinessIndexFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
      }

      @Override public void unbind(T target) {
        target.mTitle = null;
      }
    }
