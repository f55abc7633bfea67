/*
 * Copies the views of OrderCabOnwayActivity into its fields by resource id and clears those fields
 * again. bind looks up each view with findRequiredView, which fails with the given description if
 * the id is absent, then casts it to the field's type with castView. The driver phone view is
 * looked up once and used twice: it is stored in a field and wired to the activity's onClick.
 * unbind nulls each field that bind set.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class OrderCabOnwayActivity$$ViewBinder<T extends OrderCabOnwayActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        //通过ViewBinder将Activity中的View映射到字段中
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
        target.mapView = finder.castView((View)finder.findRequiredView(source,R.id.map,"field 'mapView'"),R.id.map,"field 'mapView'");
        target.carTypeInfo=finder.castView((View)finder.findRequiredView(source,R.id.cab_carTypeInfo,"field 'carTypeInfo'"),R.id.cab_carTypeInfo,"field 'carTypeInfo'");
        target.driverName=finder.castView((View)finder.findRequiredView(source,R.id.cab_driverName,"field 'driverName'"),R.id.cab_driverName,"field 'driverName'");
        target.driverNumber=finder.castView((View)finder.findRequiredView(source,R.id.cab_driverNumber,"field 'driverNumber'"),R.id.cab_driverNumber,"field 'driverNumber'");
        target.carColor=finder.castView((View)finder.findRequiredView(source,R.id.cab_carColor,"field 'carColor'"),R.id.cab_carColor,"field 'carColor'");
        // One lookup serves both the field and the click listener, so the failure description
        // names both.
        View view =(View)finder.findRequiredView(source,R.id.cab_driverPhone,"field 'driverPhone' and method 'onClick'");
        target.driverPhone=finder.castView(view,R.id.cab_driverPhone,"field 'driverPhone'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps starts only
        // one dial intent before calling the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * The click listener on the phone view is left in place; only the field references are
     * cleared.
     */
    @Override
    public void unbind(T target) {
        //解除所有的Binding
        target.mTitle = null;
        target.mapView =null;
        target.carTypeInfo = null;
        target.driverName = null;
        target.driverNumber = null;
        target.carColor = null;
        target.driverPhone = null;
    }

}
