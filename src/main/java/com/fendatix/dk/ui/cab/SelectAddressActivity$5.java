package com.fendatix.dk.ui.cab;

import android.view.View;

import com.fendatix.dk.database.AddressHistoryDbHelper;

/**
 * Clear-history footer: wipes the stored history, empties the list and removes itself.
 */
class SelectAddressActivity$5
  implements View.OnClickListener
{
  final SelectAddressActivity activity;

  SelectAddressActivity$5(SelectAddressActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    AddressHistoryDbHelper.clearAll();
    activity.historyAdapter.clear();
    activity.mLvResult.removeFooterView(activity.footerView);
  }
}
