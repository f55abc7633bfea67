/*
 * Edit text that turns its content description and left drawable into one rendered left icon, and
 * ties an optional right-hand clear icon to a text watcher. Every constructor runs init, which
 * installs the touch listener first, then rebuilds the left icon, then registers the right
 * drawable as the clear icon. Later setOnTouchListener calls do not replace that first listener;
 * they are only kept in a field.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.velvaro.quick.android.util.BitmapUtils;
import com.velvaro.quick.android.util.TextUtils;
import com.velvaro.quick.java.util.StringUtils;

public class CustomEditText extends EditText{

    private boolean firstTouchPending;
    private ClearIconWatcher clearWatcher;
    Drawable clearIcon;

    View.OnTouchListener touchListener;
    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.firstTouchPending=true;
        setOnTouchListener(new IconTouchListener(this));
        Drawable[] drawables = getCompoundDrawables();
        // Index 0 is the left drawable and index 2 the right one. The content description is cast
        // to String, so it must be a String or null.
        drawIconText((String) getContentDescription(), BitmapUtils.drawableToBitmap(drawables[0]));
        applyClearIcon(drawables[2]);
    }

    /**
     *
     * @param text 默认显示的图标的文字
     * @param icon 图标
     */
    private void drawIconText(String text, Bitmap icon) {
        // The left icon is left alone only when the text is empty and there is also no icon;
        // either one on its own still produces a new drawable.
        if (StringUtils.isEmpty(text) && icon == null) {
            return;
        }
        BitmapFactory bitmapFactory = new BitmapFactory();
        Drawable[] drawables = getCompoundDrawables();
        Bitmap bitmap = TextUtils.getTextBitmap(getContext(), text, getCurrentTextColor(), getTextSize(), icon);
        // Only the left slot is replaced; the top, right and bottom drawables are carried over.
        setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getContext().getResources(), bitmap), drawables[1], drawables[2], drawables[3]);
    }

    private void applyClearIcon(Drawable icon) {
        clearIcon = icon;
        if (clearIcon == null) {
            if (clearWatcher != null) {
                removeTextChangedListener(clearWatcher);
            }
        } else {
            if (clearWatcher == null) {
                clearWatcher = new ClearIconWatcher(this);
            }
            // Removing the watcher before adding it keeps it from being registered twice when the
            // clear icon is set again.
            removeTextChangedListener(clearWatcher);
            addTextChangedListener(clearWatcher);
            // Setting the text to its current value fires the text-change callbacks at once,
            // including those of the watcher just added.
            setText(getText().toString());
        }
    }

    public void setIconResource(int resId) {
        drawIconText((String) getContentDescription(), BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setIconBitmap(Bitmap bitmap) {
        drawIconText((String) getContentDescription(), bitmap);
    }

    public void setIconDrawable(Drawable drawable) {
        drawIconText((String) getContentDescription(), BitmapUtils.drawableToBitmap(drawable));
    }

    public void setIconText(String text) {
        drawIconText(text, BitmapUtils.drawableToBitmap(getCompoundDrawables()[0]));
    }

    public void setClearIcon(Drawable icon) {
        applyClearIcon(icon);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        if (firstTouchPending) {
            super.setOnTouchListener(l);
            firstTouchPending = false;
        } else {
            this.touchListener = l;
        }
    }
}
