/*
 * Routes taps on the settings screen by view tag. Tag 101 opens the picture settings screen and
 * tag 103 opens the cache screen; any other tag, including a missing one, does nothing.
 */
package com.fendatix.dk.ui.setting;

import android.view.View;

import com.fendatix.dk.ui.widget.OnTagClickListener;
import com.velvaro.quick.java.util.IntegerUtils;

class SettingClickListener implements OnTagClickListener {
    final SettingActivity activity;

    SettingClickListener(SettingActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View view) {
        int tag = IntegerUtils.getInteger(view.getTag(), -1);
        switch (tag) {
            case 101:
                activity.startActivity(SettingPicActivity.newIntent());
                break;
            case 103:
                activity.startActivity(SettingCacheActivity.getStartIntent());
                break;
            default:
                break;
        }
    }


}
