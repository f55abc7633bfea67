package com.fendatix.dk.ui.cab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.bean.AddressHistoryBean;

/**
 * History tap: rebuilds a PoiItem from the saved row and returns it the same way a search result
 * is returned.
 */
class SelectAddressActivity$3
  implements AdapterView.OnItemClickListener
{
  final SelectAddressActivity activity;

  SelectAddressActivity$3(SelectAddressActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    AddressHistoryBean historyBean = (AddressHistoryBean)adapterView.getAdapter().getItem(position);
    // Header and footer were added without data, so getItem returns null for those rows.
    if (null == historyBean) {
      return;
    }
    Intent intent = new Intent();
    // Uses the same id "1" as the location item; the lat and lon strings must parse as doubles.
    PoiItem poiItem = new PoiItem("1", new LatLonPoint(Double.valueOf(historyBean.getLat()).doubleValue(), Double.valueOf(historyBean.getLon()).doubleValue()), historyBean.getAddress(), historyBean.getDescription());
    intent.putExtra("PoiItem", poiItem);
    activity.setResult(-1, intent);
    activity.finishActivity();
  }
}
