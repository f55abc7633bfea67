/*
 * Connects CabActivity's fields to the views of its layout and sends their clicks to the
 * activity's single onClick method. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. For nine of the fifteen views it also installs a
 * DebouncingOnClickListener whose doClick passes the clicked view to target.onClick, which tells
 * the views apart by id. unbind sets all fifteen fields back to null, so the fields hold views
 * only between a bind and the next unbind.
 */
package com.fendatix.dk.ui.cab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

/**
 * The binder is typed on CabActivity or a subclass and writes its fields directly, so those fields
 * have to stay visible from this package; in CabActivity they carry no access modifier.
 */
public class CabActivity$$ViewBinder<T extends CabActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView throws an exception naming the field when the id is absent from source, so a
   * layout that lacks any of these ids stops binding at that view. castView likewise throws when
   * the view's class does not fit the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // One lookup feeds both the field and the click listener, so the button stored on the activity
    // is the same view that reports the click.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    // Views that take no click handler are found and cast in a single combined call.
    target.m_radioGroup = finder.castView((View) finder.findRequiredView(source, R.id.tab_radiogroup, "field 'm_radioGroup'"), R.id.tab_radiogroup, "field 'm_radioGroup'");
    // All three choice buttons call the same onClick, which sets carLevel by view id.
    view = finder.findRequiredView(source, R.id.btn_choice_03, "field 'btnChoice_03' and method 'onClick'");
    target.btnChoice_03 = finder.castView(view, R.id.btn_choice_03, "field 'btnChoice_03'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_choice_05, "field 'btnChoice_05' and method 'onClick'");
    target.btnChoice_05 = finder.castView(view, R.id.btn_choice_05, "field 'btnChoice_05'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_choice_07, "field 'btnChoice_07' and method 'onClick'");
    target.btnChoice_07 = finder.castView(view, R.id.btn_choice_07, "field 'btnChoice_07'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    // Both time layouts, the empty one and the one that shows a picked time, open the same dialog
    // through onClick.
    view = finder.findRequiredView(source, R.id.booking_btn_show_time_picker, "field 'layoutTimePickerDefaultLayout' and method 'onClick'");
    target.layoutTimePickerDefaultLayout = finder.castView(view, R.id.booking_btn_show_time_picker, "field 'layoutTimePickerDefaultLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_layout_time_picked, "field 'layoutTimePickerPickedLayout' and method 'onClick'");
    target.layoutTimePickerPickedLayout = finder.castView(view, R.id.booking_layout_time_picked, "field 'layoutTimePickerPickedLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    target.txtDay = finder.castView((View) finder.findRequiredView(source, R.id.booking_txt_time_day, "field 'txtDay'"), R.id.booking_txt_time_day, "field 'txtDay'");
    target.txtDate = finder.castView((View) finder.findRequiredView(source, R.id.booking_txt_time_date, "field 'txtDate'"), R.id.booking_txt_time_date, "field 'txtDate'");
    target.txtHour = finder.castView((View) finder.findRequiredView(source, R.id.booking_txt_time_hour_minute, "field 'txtHour'"), R.id.booking_txt_time_hour_minute, "field 'txtHour'");
    // The address and profile text views are clickable too; onClick opens a picker activity for
    // each.
    view = finder.findRequiredView(source, R.id.booking_btn_start_address_picker, "field 'txtStartAddress' and method 'onClick'");
    target.txtStartAddress = finder.castView(view, R.id.booking_btn_start_address_picker, "field 'txtStartAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_btn_end_address_picker, "field 'txtEndAddress' and method 'onClick'");
    target.txtEndAddress = finder.castView(view, R.id.booking_btn_end_address_picker, "field 'txtEndAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_btn_show_profile, "field 'txtProfile' and method 'onClick'");
    target.txtProfile = finder.castView(view, R.id.booking_btn_show_profile, "field 'txtProfile'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override public void doClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    target.txtCity = finder.castView((View) finder.findRequiredView(source, R.id.booking_layout_show_city, "field 'txtCity'"), R.id.booking_layout_show_city, "field 'txtCity'");
  }

  /**
   * Only the fields are cleared here; the listeners attached in bind stay on the views and still
   * refer to the target.
   */
  @Override public void unbind(T target)
  {
    target.btnSubmit = null;
    target.m_radioGroup = null;
    target.btnChoice_03 = null;
    target.btnChoice_05 = null;
    target.btnChoice_07 = null;
    target.mTitle = null;
    target.layoutTimePickerDefaultLayout = null;
    target.layoutTimePickerPickedLayout = null;
    target.txtDay = null;
    target.txtDate = null;
    target.txtHour = null;
    target.txtStartAddress = null;
    target.txtEndAddress = null;
    target.txtProfile = null;
    target.txtCity = null;
  }
}
