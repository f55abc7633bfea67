/*
 * Routes tag-identified clicks on the driver licence screen. A view whose tag reads as 106 opens
 * the identity-number editor, prefilled with the activity's driverNum, and waits for a result
 * under REQUEST_DRIVER_NUM. Any other tag does nothing.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import com.fendatix.dk.ui.widget.OnTagClickListener;
import com.velvaro.quick.java.util.IntegerUtils;

/**
 * @Description: 驾照信息 点击事件
 */
class DriverInfoClickListener implements OnTagClickListener {

    final DriverInfoActivity activity;

    DriverInfoClickListener(DriverInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is the fallback passed in case the tag cannot be read as an integer; it matches no
        // case.
        int viewTag = IntegerUtils.getInteger(v.getTag(), -1);
        switch (viewTag) {
            case 106://证件号
                activity.startActivityForResult(IdentityNumberEditActivity.getStartIntentWithContent(activity.driverNum), DriverInfoActivity.REQUEST_DRIVER_NUM);
                break;
            default:
                break;
        }
    }
}
