/*
 * Title bar that inflates a fixed layout holding a left button, a right text button, a right image
 * button and a title text, all hidden at first. Callers reveal parts through the show and set
 * methods, which also store the listener that later clicks will reach. The view itself is the
 * click listener for all three buttons and routes each click by view id. The right text and image
 * buttons share one listener field, so whichever was shown last decides what both of them report.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.jac.R;

public class CustomTitleView extends FrameLayout implements View.OnClickListener {

    private final Button leftButton;
    private final Button rightButton;
    private final ImageButton rightImageButton;
    private final TextView titleView;
    private final LinearLayout titleLayout;
    /**
     * Shared by the right text button and the right image button; while null, clicks there do
     * nothing.
     */
    private OnRightClickListener rightClickListener;
    private OnBackClickListener leftClickListener;

    public CustomTitleView(Context context) {
        this(context, null);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot true, so the layout's views become children of this frame and
        // can be found by id below.
        layoutInflater.inflate(R.layout.custom_title_view_layout, this, true);
        titleLayout = (LinearLayout) findViewById(R.id.layout_title_view);
        leftButton = (Button) findViewById(R.id.left_btn);
        leftButton.setVisibility(INVISIBLE);
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.right_btn);
        rightButton.setVisibility(INVISIBLE);
        rightButton.setOnClickListener(this);
        rightImageButton = (ImageButton) findViewById(R.id.right_img_btn);
        rightImageButton.setVisibility(INVISIBLE);
        rightImageButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setVisibility(INVISIBLE);
    }

    /**
     * 恢复初始样式：按钮和标题都不显示
     */
    public void initStyle() {
        // Listeners and texts are kept, so a button shown again with showLeftButton still reports
        // to its last listener.
        leftButton.setVisibility(INVISIBLE);
        rightButton.setVisibility(INVISIBLE);
        rightImageButton.setVisibility(INVISIBLE);
        titleView.setVisibility(INVISIBLE);
    }

    public void setupTitleView() {
        titleView.setVisibility(VISIBLE);
    }

    public void showLeftIcon(int resId, OnBackClickListener listener) {
        // Clears any earlier text so that only the icon shows.
        leftButton.setText("");
        leftButton.setVisibility(VISIBLE);
        Drawable drawableLeft = getResources().getDrawable(resId);
        // setCompoundDrawables uses the bounds the drawable already has, so they are set here from
        // its minimum size; without them it would have zero size.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        leftButton.setCompoundDrawables(drawableLeft, null, null, null);
        leftClickListener = listener;
    }

    public void removeRightText() {
        // GONE rather than INVISIBLE, so the right text button gives up its space; the hide
        // methods keep the image button's space.
        this.rightButton.setVisibility(GONE);
    }

    public void hideRightImage() {
        rightImageButton.setVisibility(INVISIBLE);
    }

    public void hideLeftButton() {
        leftButton.setVisibility(INVISIBLE);
    }

    public void removeRightImage() {
        rightImageButton.setVisibility(GONE);
    }

    /**
     * Drops the listener as well, so a later showLeftButton shows a button whose clicks do
     * nothing.
     */
    public void clearLeftButton() {
        leftButton.setText("");
        leftButton.setVisibility(INVISIBLE);
        leftClickListener = null;
    }

    public void hideRightButtons() {
        rightButton.setVisibility(GONE);
        rightImageButton.setVisibility(INVISIBLE);
    }

    public void setTitle(String title) {
        titleView.setVisibility(VISIBLE);
        titleView.setText(title);
    }

    public void setTitleColor(int resId) {
        titleView.setVisibility(VISIBLE);
        // The value goes straight to setTextColor, so it is taken as a colour, for example
        // 0xFF000000 for opaque black.
        titleView.setTextColor(resId);
    }

    public void setTitleResource(int resId) {
        titleView.setVisibility(VISIBLE);
        titleView.setText(resId);
    }

    public void setTitleBackground(int resId) {
        titleLayout.setBackgroundResource(resId);
    }

    public void showLeftText(String text, OnBackClickListener listener) {
        // Unlike the icon methods, this leaves any left drawable set earlier in place.
        leftButton.setText(text);
        leftButton.setVisibility(VISIBLE);
        leftClickListener = listener;
    }

    public void showLeftTextRes(int resId, OnBackClickListener listener) {
        leftButton.setText(resId);
        leftButton.setVisibility(VISIBLE);
        leftClickListener = listener;
    }

    public void showLeftIconAndText(String text, int resId, OnBackClickListener listener) {
        leftButton.setText(text);
        leftButton.setVisibility(VISIBLE);
        Drawable drawableLeft = getResources().getDrawable(resId);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        // Sets both the text and the left icon, with the same bounds rule as showLeftIcon.
        leftButton.setCompoundDrawables(drawableLeft, null, null, null);
        leftClickListener = listener;
    }

    public void showLeftButton() {
        leftButton.setVisibility(VISIBLE);
    }

    public void showRightText(String text, OnRightClickListener listener) {
        rightButton.setText(text);
        rightButton.setVisibility(VISIBLE);
        rightClickListener = listener;
    }

    public void showRightTextRes(int resId, OnRightClickListener listener) {
        rightButton.setText(resId);
        rightButton.setVisibility(VISIBLE);
        rightClickListener = listener;
    }

    public void showRightImage(int resId, OnRightClickListener listener) {
        rightImageButton.setVisibility(VISIBLE);
        rightImageButton.setImageResource(resId);
        // Overwrites rightClickListener, which the right text button also uses.
        rightClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        // The right text and image buttons fall through to the same listener call; clicks with any
        // other id are ignored.
        switch (v.getId()) {
            case R.id.left_btn:
                if (null != leftClickListener) leftClickListener.onBackClick(v);
                break;
            case R.id.right_btn:
            case R.id.right_img_btn:
                if (null != rightClickListener) rightClickListener.onRightClick(v);
                break;
            default:
                break;
        }
    }
}
