package com.fendatix.dk.ui.cab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.AddressHistoryBean;
import com.fendatix.dk.database.AddressHistoryDbHelper;

import java.util.Date;

/**
 * Search result tap: saves the place to the address history for the current member with status 1,
 * so it shows up in the history query, then returns it to the caller.
 */
class SelectAddressActivity$2
  implements AdapterView.OnItemClickListener
{
  final SelectAddressActivity activity;

  SelectAddressActivity$2(SelectAddressActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    PoiItem poiItem = (PoiItem)adapterView.getAdapter().getItem(position);
    Intent intent = new Intent();
    AddressHistoryBean bean = new AddressHistoryBean();
    bean.setAddress(poiItem.getTitle());
    bean.setAddtime(new Date().getTime());
    bean.setDescription(poiItem.getSnippet());
    // Coordinates are stored as strings; a history tap parses them back with Double.valueOf.
    bean.setLat("" + poiItem.getLatLonPoint().getLatitude());
    bean.setLon("" + poiItem.getLatLonPoint().getLongitude());
    // The uid must be numeric text, because Long.parseLong throws otherwise.
    bean.setMember(Long.parseLong(GlobalContext.getInstance().getUid()));
    bean.setModtime(new Date().getTime());
    bean.setStatus(1);
    AddressHistoryDbHelper.saveOrUpdate(bean);
    intent.putExtra("PoiItem", poiItem);
    // -1 is RESULT_OK.
    activity.setResult(-1, intent);
    activity.finishActivity();
  }
}
