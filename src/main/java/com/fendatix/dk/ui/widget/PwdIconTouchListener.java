/*
 * Returning false leaves each touch unconsumed, so Android still passes it to the view's
 * onTouchEvent; returning true here would swallow it.
 */
package com.fendatix.dk.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * CustomPwdEditText的图标点击在其onTouchEvent中处理，这里不消费触摸事件
 */
class PwdIconTouchListener implements View.OnTouchListener {
    final CustomPwdEditText editText;

    PwdIconTouchListener(CustomPwdEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
