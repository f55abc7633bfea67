/*
 * Binds OrderBussinessFragment's two tab buttons to its fields. For each tab it stores the
 * container, icon and label views and sends clicks on the container to onClick, and unbind sets
 * all six fields back to null. Every lookup is required, so a layout without one of these ids
 * fails at bind time rather than later with a null field.
 */
package com.fendatix.dk.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class OrderBussinessFragment$$ViewBinder<T extends com.fendatix.dk.fragment.OrderBussinessFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view fills unitLayout and receives the click listener. onClick therefore gets
        // the container view, whose id is btn_unit.
        view = finder.findRequiredView(source, R.id.btn_unit, "field 'unitLayout' and method 'onClick'");
        target.unitLayout = finder.castView(view, R.id.btn_unit, "field 'unitLayout'");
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
        // The icon and label get no listener of their own. They are bound only so updateTabs can
        // change their image and colour.
        view = finder.findRequiredView(source, R.id.btn_unit_img, "field 'unitImg'");
        target.unitImg = finder.castView(view, R.id.btn_unit_img, "field 'unitImg'");
        view = finder.findRequiredView(source, R.id.btn_unit_text, "field 'unitText'");
        target.unitText = finder.castView(view, R.id.btn_unit_text, "field 'unitText'");
        // Same pattern for the personal tab. Both containers share the one onClick, which tells
        // them apart by view id.
        view = finder.findRequiredView(source, R.id.btn_personal, "field 'personalLayout' and method 'onClick'");
        target.personalLayout = finder.castView(view, R.id.btn_personal, "field 'personalLayout'");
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
        view = finder.findRequiredView(source, R.id.btn_personal_img, "field 'personalImg'");
        target.personalImg = finder.castView(view, R.id.btn_personal_img, "field 'personalImg'");
        view = finder.findRequiredView(source, R.id.btn_personal_text, "field 'personalText'");
        target.personalText = finder.castView(view, R.id.btn_personal_text, "field 'personalText'");
      }

      /**
       * Clearing every bound field lets the fragment drop its view references once its view is
       * gone.
       */
      @Override public void unbind(T target) {
        target.unitLayout = null;
        target.unitImg = null;
        target.unitText = null;
        target.personalLayout = null;
        target.personalImg = null;
        target.personalText = null;
      }
    }
