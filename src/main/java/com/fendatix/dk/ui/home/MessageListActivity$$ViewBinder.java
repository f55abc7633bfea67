/*
 * Binds the title and the three tab RadioButtons of MessageListActivity's layout to its fields,
 * and clears those fields in unbind. bind fails when any of the four ids is absent from source, so
 * the ids must stay in step with the @Bind annotations in MessageListActivity.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tab_message_approval, "field 'btnApproval'");
    target.btnApproval = finder.castView(view, R.id.tab_message_approval, "field 'btnApproval'");
    view = finder.findRequiredView(source, R.id.tab_message_broadcast, "field 'btnBroadcast'");
    target.btnBroadcast = finder.castView(view, R.id.tab_message_broadcast, "field 'btnBroadcast'");
    view = finder.findRequiredView(source, R.id.tab_message_system, "field 'btnSystem'");
    target.btnSystem = finder.castView(view, R.id.tab_message_system, "field 'btnSystem'");
  }

  /**
   * After unbind the buttons are null, so the tab listener would meet null fields if it ran before
   * the next bind.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.btnApproval = null;
    target.btnBroadcast = null;
    target.btnSystem = null;
  }
}
