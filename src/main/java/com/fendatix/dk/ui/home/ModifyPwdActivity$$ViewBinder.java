/*
 * Binds the password change screen: the submit button, also wired to the activity's onClick
 * through a debouncing listener, the title, and the three edit fields for the old, new and
 * confirmed password. bind fails if any of these ids is missing from the layout, and unbind clears
 * the same five fields.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // Only the submit button gets a listener; the three edit fields get none here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.edit_oldPwd, "field 'txtOldPwdTextView'");
        target.txtOldPwdTextView = finder.castView(view, R.id.edit_oldPwd, "field 'txtOldPwdTextView'");
        view = finder.findRequiredView(source, R.id.edit_newPwd, "field 'txtNewPwdTextView'");
        target.txtNewPwdTextView = finder.castView(view, R.id.edit_newPwd, "field 'txtNewPwdTextView'");
        view = finder.findRequiredView(source, R.id.edit_confirmPwd, "field 'txtConfirmPwdTextView'");
        target.txtConfirmPwdTextView = finder.castView(view, R.id.edit_confirmPwd, "field 'txtConfirmPwdTextView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references but leaves the submit button's
        // listener on the view.
        target.btnSubmit = null;
        target.mTitle = null;
        target.txtOldPwdTextView = null;
        target.txtNewPwdTextView = null;
        target.txtConfirmPwdTextView = null;
    }
}
