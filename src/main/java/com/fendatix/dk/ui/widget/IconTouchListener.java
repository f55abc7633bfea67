/*
 * Clears the field when a touch lifts inside the shown clear icon, then defers every touch to the
 * optional external touchListener.
 */
package com.fendatix.dk.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击CustomEditText右侧显示着的清除图标时清空文字，其余触摸交给外部设置的touchListener
 */
class IconTouchListener implements View.OnTouchListener {
    final CustomEditText editText;

    IconTouchListener(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The hit test uses x only. With width 300, right padding 10 and a 40 px icon, a lift at x
        // > 250 clears the text, provided slot 2 currently holds clearIcon.
        if (event.getAction() == MotionEvent.ACTION_UP && editText.clearIcon != null
                && editText.getCompoundDrawables()[2] == editText.clearIcon
                && event.getX() > editText.getWidth() - editText.getPaddingRight() - editText.clearIcon.getIntrinsicWidth()) {
            editText.setText("");
        }
        // With no touchListener this returns false, so the EditText's own touch handling (focus,
        // cursor) still runs.
        return editText.touchListener != null && editText.touchListener.onTouch(v, event);
    }
}
