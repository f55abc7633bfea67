/*
 * Copies OrderListActivity's title view and tab radio group into its fields by resource id,
 * failing with the given description if an id is absent, and nulls both fields in unbind.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        //通过ViewBinder将Activity中的View映射到字段中
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
        // The radio group must exist before the activity sets its checked-change listener.
        target.m_radioGroup=finder.castView((View)finder.findRequiredView(source,R.id.tab_radiogroup, "field 'm_radioGroup'"), R.id.tab_radiogroup, "field 'm_radioGroup'");
    }

    @Override
    public void unbind(T target) {
        //解除所有的Binding
        target.mTitle = null;
        target.m_radioGroup=null;
    }

}
