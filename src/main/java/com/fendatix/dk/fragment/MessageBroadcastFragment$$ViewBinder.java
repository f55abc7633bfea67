/*
 * Fills a MessageBroadcastFragment's empty-state layout, image and text fields from the inflated
 * view, casting each to its widget type, and unbind nulls all three. findRequiredView throws if
 * any of the three ids is absent from the layout and names the field in the error message.
 */
package com.fendatix.dk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class MessageBroadcastFragment$$ViewBinder<T extends MessageBroadcastFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = (RelativeLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImageView'");
    target.emptyImageView = (ImageView) finder.castView(view, R.id.empty_img, "field 'emptyImageView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = (TextView) finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.emptyImageView = null;
    target.emptyText = null;
  }
}
