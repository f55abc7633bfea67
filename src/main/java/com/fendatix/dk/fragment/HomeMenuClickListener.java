/*
 * Routes taps on home-menu items by the integer tag on the clicked view, using the owning
 * HomeFragment to start screens, show a toast or open the dialer.
 */
package com.fendatix.dk.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fendatix.dk.ui.home.ApprovalListActivity;
import com.fendatix.dk.ui.home.ModifyPwdActivity;
import com.fendatix.dk.ui.home.OrderListActivity;
import com.fendatix.dk.ui.setting.SettingAboutActivity;
import com.fendatix.dk.ui.setting.SettingActivity;
import com.fendatix.dk.ui.user.UserMoneyActivity;
import com.fendatix.dk.ui.widget.OnTagClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.IntegerUtils;

class HomeMenuClickListener implements OnTagClickListener {

    /**
     * All screens are started through this fragment, so results from the ones started for a result
     * are delivered to HomeFragment.
     */
    final HomeFragment owner;

    HomeMenuClickListener(HomeFragment owner){
        this.owner = owner;
    }

    // 按菜单项的tag跳转到对应页面
    @Override
    public void onClick(View v) {
        // A tag that is missing or cannot be read as an integer becomes -1, which matches no case;
        // any integer outside 100 to 107 also does nothing.
        switch (IntegerUtils.getInteger(v.getTag(), -1)) {
            case 100:
                // Cases 100 and 101 both use request code 103, so their results cannot be told
                // apart by code alone.
                owner.startActivityForResult(ApprovalListActivity.newIntent(), 103);
                break;
            case 101:
                owner.startActivityForResult(UserMoneyActivity.createIntent(), 103);
                break;
            case 102:
                owner.startActivity(OrderListActivity.newIntent());
                break;
            case 103:
                owner.getBaseActivity().toastS(R.string.app_surprise);
                break;
            case 104:
                // ACTION_DIAL opens the dialer with the Uri parsed from the app_mobile string; the
                // user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(owner.getResources().getString(R.string.app_mobile)));
                owner.startActivity(intent);
                break;
            case 105:
                owner.startActivity(SettingActivity.getStartIntent());
                break;
            case 106:
                owner.startActivity(ModifyPwdActivity.createIntent());
                break;
            case 107:
                owner.startActivity(SettingAboutActivity.getStartIntent());
                break;
        }
    }
}
