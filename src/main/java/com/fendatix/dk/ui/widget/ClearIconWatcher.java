/*
 * TextWatcher that, after every edit, switches the right compound drawable of its CustomEditText
 * between clearIcon and nothing.
 */
package com.fendatix.dk.ui.widget;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 有文字时显示CustomEditText右侧的清除图标，没有文字时隐藏
 */
class ClearIconWatcher implements TextWatcher {
    final CustomEditText editText;

    ClearIconWatcher(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Drawable[] drawables = editText.getCompoundDrawables();
        // Slots 0, 1 and 3 (left, top, bottom) are passed back unchanged, and only slot 2 (right)
        // changes. IconTouchListener checks that same slot.
        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                s.length() > 0 ? editText.clearIcon : null, drawables[3]);
    }
}
