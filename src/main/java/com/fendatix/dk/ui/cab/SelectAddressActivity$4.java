package com.fendatix.dk.ui.cab;

import android.view.View;

import com.amap.api.location.LocationManagerProxy;

/**
 * Header row: asks for a location fix. The result arrives in the activity's
 * onLocationChanged(AMapLocation), which hides this loading dialog.
 */
class SelectAddressActivity$4
  implements View.OnClickListener
{
  final SelectAddressActivity activity;

  SelectAddressActivity$4(SelectAddressActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.showLoadingDialog();
    //初始化定位
    if (activity.locationManager == null)
    {
      activity.locationManager = LocationManagerProxy.getInstance(activity);
    }
    //设置定位监听
    activity.locationManager.requestLocationData("lbs", -1L, 10.0F, activity);
  }
}
