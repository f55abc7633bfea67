/*
 * Generated ButterKnife binding for LoginActivity. bind looks up each annotated view in the given
 * source, casts it into the matching activity field, and routes clicks on the help text and the
 * login button to the activity's onClick. unbind clears the same seven fields.
 * ButterKnife.bind(this) in the activity calls bind, and it must run after setContentView so the
 * ids can be found.
 */
package com.fendatix.dk.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class LoginActivity$$ViewBinder<T extends com.fendatix.dk.ui.login.LoginActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // inflated layout, so every id listed here must exist in activity_login; castView then
        // casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.layout_login, "field 'resizeLayout'");
        target.resizeLayout = finder.castView(view, R.id.layout_login, "field 'resizeLayout'");
        view = finder.findRequiredView(source, R.id.layout_loginBanner, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.layout_loginBanner, "field 'relativeLayout'");
        view = finder.findRequiredView(source, R.id.layout_loginContent, "field 'loginContent'");
        target.loginContent = finder.castView(view, R.id.layout_loginContent, "field 'loginContent'");
        view = finder.findRequiredView(source, R.id.txt_loginHelp, "field 'helpTextView' and method 'onClick'");
        target.helpTextView = finder.castView(view, R.id.txt_loginHelp, "field 'helpTextView'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap on the login button starts one login, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_userName, "field 'editUserName'");
        target.editUserName = finder.castView(view, R.id.edit_userName, "field 'editUserName'");
        view = finder.findRequiredView(source, R.id.edit_userPwd, "field 'editUserPwd'");
        target.editUserPwd = finder.castView(view, R.id.edit_userPwd, "field 'editUserPwd'");
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds the views; the click
     * listeners set on the views are not removed.
     */
    @Override public void unbind(T target) {
        target.resizeLayout = null;
        target.relativeLayout = null;
        target.loginContent = null;
        target.helpTextView = null;
        target.btnLogin = null;
        target.editUserName = null;
        target.editUserPwd = null;
    }
}
