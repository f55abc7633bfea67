/*
 * Binds the detail screen's views to the fields of a BussinessDetailActivity (or subclass) through
 * ButterKnife. bind runs once per target: for each layout id it finds the view inside source,
 * casts it to the field's declared type and assigns it. Three of those views also get a click
 * listener that forwards to the target's own onClick. unbind reverses only the field assignments,
 * so the target stops holding view references once the screen is torn down.
 */
package com.fendatix.dk.ui.bussiness;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.SlideShowView;
import com.fendatix.dk.ui.widget.TimeProgress;
import com.fendatix.jac.R;

public class BussinessDetailActivity$$ViewBinder<T extends com.fendatix.dk.ui.bussiness.BussinessDetailActivity> implements ViewBinder<T> {
    /**
     * The order of lookups does not matter to the target, but each id must exist in the inflated
     * layout, because every lookup here is a required one.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method being bound; ButterKnife puts it into
        // the exception message when the id is missing or the view cannot be cast.
        view = finder.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
        target.left_btn = finder.castView(view, R.id.left_btn, "field 'left_btn'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
        // quick double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
        // Same pattern as left_btn: the config button is stored as an ImageButton and its
        // debounced clicks go to the same target.onClick, which switches on the view id.
        view = finder.findRequiredView(source, R.id.btn_config, "field 'imageButtonConfig' and method 'onClick'");
        target.imageButtonConfig = finder.castView(view, R.id.btn_config, "field 'imageButtonConfig'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
        // Both the electric and the oil layouts are always bound; the activity later decides which
        // one is visible, so neither may be removed from the layout.
        view = finder.findRequiredView(source, R.id.bussiness_electric_detail, "field 'layoutElectric'");
        target.layoutElectric = finder.castView(view, R.id.bussiness_electric_detail, "field 'layoutElectric'");
        view = finder.findRequiredView(source, R.id.detail_carno, "field 'detailCarno'");
        target.detailCarno = finder.castView(view, R.id.detail_carno, "field 'detailCarno'");
        view = finder.findRequiredView(source, R.id.detail_carcolor, "field 'detailCarcolor'");
        target.detailCarcolor = finder.castView(view, R.id.detail_carcolor, "field 'detailCarcolor'");
        view = finder.findRequiredView(source, R.id.detail_cartype, "field 'detailCartype'");
        target.detailCartype = finder.castView(view, R.id.detail_cartype, "field 'detailCartype'");
        view = finder.findRequiredView(source, R.id.detail_carevBattery, "field 'detailCarbattery'");
        target.detailCarbattery = finder.castView(view, R.id.detail_carevBattery, "field 'detailCarbattery'");
        view = finder.findRequiredView(source, R.id.detail_carcharging, "field 'detailCarcharging'");
        target.detailCarcharging = finder.castView(view, R.id.detail_carcharging, "field 'detailCarcharging'");
        view = finder.findRequiredView(source, R.id.detail_carevEndurance, "field 'detailCarendurance'");
        target.detailCarendurance = finder.castView(view, R.id.detail_carevEndurance, "field 'detailCarendurance'");
        view = finder.findRequiredView(source, R.id.bussiness_oil_detail, "field 'layoutOil'");
        target.layoutOil = finder.castView(view, R.id.bussiness_oil_detail, "field 'layoutOil'");
        view = finder.findRequiredView(source, R.id.detail_oil, "field 'detailOil'");
        target.detailOil = finder.castView(view, R.id.detail_oil, "field 'detailOil'");
        view = finder.findRequiredView(source, R.id.detail_carno_oil, "field 'detailCarnoOil'");
        target.detailCarnoOil = finder.castView(view, R.id.detail_carno_oil, "field 'detailCarnoOil'");
        view = finder.findRequiredView(source, R.id.detail_carcolor_oil, "field 'detailCarcolorOil'");
        target.detailCarcolorOil = finder.castView(view, R.id.detail_carcolor_oil, "field 'detailCarcolorOil'");
        view = finder.findRequiredView(source, R.id.detail_cartype_oil, "field 'detailCartypeOil'");
        target.detailCartypeOil = finder.castView(view, R.id.detail_cartype_oil, "field 'detailCartypeOil'");
        // The slideshow, image, time progress bar and date radio group are plain field bindings
        // with no listeners attached here; the activity wires the date group itself.
        view = finder.findRequiredView(source, R.id.slide, "field 'slideview'");
        target.slideview = finder.castView(view, R.id.slide, "field 'slideview'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.timeProgress, "field 'timeProgress'");
        target.timeProgress = finder.castView(view, R.id.timeProgress, "field 'timeProgress'");
        view = finder.findRequiredView(source, R.id.date_group, "field 'dateGroup'");
        target.dateGroup = finder.castView(view, R.id.date_group, "field 'dateGroup'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views and
     * still point at the target.
     */
    @Override public void unbind(T target) {
        target.left_btn = null;
        target.imageButtonConfig = null;
        target.btnSubmit = null;
        target.layoutElectric = null;
        target.detailCarno = null;
        target.detailCarcolor = null;
        target.detailCartype = null;
        target.detailCarbattery = null;
        target.detailCarcharging = null;
        target.detailCarendurance = null;
        target.layoutOil = null;
        target.detailOil = null;
        target.detailCarnoOil = null;
        target.detailCarcolorOil = null;
        target.detailCartypeOil = null;
        target.slideview = null;
        target.image = null;
        target.timeProgress = null;
        target.dateGroup = null;
    }
}
