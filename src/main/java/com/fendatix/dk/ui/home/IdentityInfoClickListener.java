/*
 * Dispatches tag-identified clicks on the identity info screen to two editors that return results
 * to IdentityInfoActivity. Tag 106 opens the type picker with the current type's name preselected.
 * Tag 107 opens the number editor prefilled with certifyNum. Other tags are ignored.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import com.fendatix.dk.ui.widget.OnTagClickListener;
import com.velvaro.quick.java.util.IntegerUtils;

class IdentityInfoClickListener implements OnTagClickListener {

    final IdentityInfoActivity activity;

    IdentityInfoClickListener(IdentityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int viewTag = IntegerUtils.getInteger(v.getTag(), -1);
        switch (viewTag) {
            // certifyType must be non-null here, because getName() is called on it directly.
            case 106://证件类型
                //跳转证件类型页面
                activity.startActivityForResult(SelectIdentityTypeActivity.createIntentWithType(activity.certifyType.getName()), IdentityInfoActivity.REQUEST_ID_TYPE);
                break;
            case 107://证件号
                activity.startActivityForResult(IdentityNumberEditActivity.getStartIntentWithContent(activity.certifyNum), IdentityInfoActivity.REQUEST_ID_NUMBER);
                break;
            default:
                break;
        }
    }
}
