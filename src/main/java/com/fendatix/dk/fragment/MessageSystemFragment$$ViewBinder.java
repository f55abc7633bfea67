/*
 * Wires the three empty-state views of the system-message fragment. bind looks up each view by id
 * in the source and assigns it to the matching target field, and unbind clears those fields again.
 * A missing view or a wrong view type throws, with the quoted field name in the error message.
 */
package com.fendatix.dk.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class MessageSystemFragment$$ViewBinder<T extends MessageSystemFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImageView'");
    target.emptyImageView = finder.castView(view, R.id.empty_img, "field 'emptyImageView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.emptyImageView = null;
    target.emptyText = null;
  }
}
