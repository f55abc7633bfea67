/*
 * Fills the SelectAddressActivity view fields from a layout source and wires its two location
 * entries to the activity's click handling. bind looks up eleven required views by id and casts
 * each to the field's declared type. Two of them, the map entry and the favourites entry, also get
 * a debouncing click listener that forwards to the target's onClick. bind must run before any of
 * these fields is read. unbind then nulls the same eleven fields.
 */
package com.fendatix.dk.ui.cab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomCenterTextView;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

/**
 * The type parameter lets one binder fill the package-private fields of SelectAddressActivity or
 * any subclass.
 */
public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // A required lookup fails with an error naming the quoted field when the id is absent from
    // source, and castView does the same when the view has the wrong type.
    target.mTitle = ((CustomTitleView)finder.castView((View)finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'"));
    target.txt_searcheWord = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.edit_searchWord, "field 'txt_searcheWord'"), R.id.edit_searchWord, "field 'txt_searcheWord'"));
    target.layoutSearch = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'"));
    target.layoutHistory = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'"), R.id.layout_history, "field 'layoutHistory'"));
    target.mLvResult = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.history_result_list_view, "field 'mLvResult'"), R.id.history_result_list_view, "field 'mLvResult'"));
    // The view is looked up once and kept in a local so it can both fill the field and take the
    // click listener.
    View view = (View)finder.findRequiredView(source, R.id.location_from_map, "field 'locationFromMap' and method 'onClick'");
    target.locationFromMap = ((CustomCenterTextView)finder.castView(view, R.id.location_from_map, "field 'locationFromMap'"));
    view.setOnClickListener(new MapClickListener(this, target));
    view = (View)finder.findRequiredView(source, R.id.location_from_fav, "field 'locationFromFav' and method 'onClick'");
    target.locationFromFav = ((CustomCenterTextView)finder.castView(view, R.id.location_from_fav, "field 'locationFromFav'"));
    view.setOnClickListener(new FavClickListener(this, target));
    // The field is declared as a plain View, so this one needs no cast.
    target.locationDurView = ((View)finder.findRequiredView(source, R.id.location_dur, "field 'locationDurView'"));
    target.mLvResultSearch = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.search_result_list_view, "field 'mLvResultSearch'"), R.id.search_result_list_view, "field 'mLvResultSearch'"));
    target.loadLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.search_load_layout, "field 'loadLayout'"), R.id.search_load_layout, "field 'loadLayout'"));
    target.noresultLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.search_noresult_layout, "field 'noresultLayout'"), R.id.search_noresult_layout, "field 'noresultLayout'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clears exactly the fields that bind set, so the activity keeps no view references after
    // unbinding.
    target.mTitle = null;
    target.txt_searcheWord = null;
    target.layoutSearch = null;
    target.layoutHistory = null;
    target.mLvResult = null;
    target.locationFromMap = null;
    target.locationFromFav = null;
    target.locationDurView = null;
    target.mLvResultSearch = null;
    target.loadLayout = null;
    target.noresultLayout = null;
  }

  /**
   * Sends a debounced click on the map entry to the target's onClick, which tells the two entries
   * apart by view id.
   */
  static class MapClickListener extends DebouncingOnClickListener {
    final SelectAddressActivity$$ViewBinder binder;
    final SelectAddressActivity target;

    MapClickListener(SelectAddressActivity$$ViewBinder binder, SelectAddressActivity target)
    {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }

  /**
   * Forwards clicks the same way as MapClickListener, for the favourites entry, into the same
   * onClick.
   */
  static class FavClickListener extends DebouncingOnClickListener {
    final SelectAddressActivity$$ViewBinder binder;
    final SelectAddressActivity target;

    FavClickListener(SelectAddressActivity$$ViewBinder binder, SelectAddressActivity target)
    {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }
}
