/*
 * Password field with a left icon built from text, and a right-hand area that shows an eye icon
 * alone or, once there is text, a clear icon and the eye icon joined into one bitmap. A text
 * watcher switches between those two right drawables after each edit. onTouchEvent locates each
 * icon from the view width, the right padding and the icons' intrinsic sizes, and on a release
 * inside one it clears the text or toggles password masking. The eyeIcon and clearIcon fields are
 * shared by the watcher, the touch code and combineIcons.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fendatix.jac.R;
import com.velvaro.quick.android.util.BitmapUtils;
import com.velvaro.quick.android.util.TextUtils;
import com.velvaro.quick.java.util.StringUtils;

public class CustomPwdEditText extends EditText {

    /**
     * True until the first setOnTouchListener call, so only the listener installed by init reaches
     * the view.
     */
    private boolean firstTouchPending;
    Drawable clearIcon;
    Drawable eyeIcon;
    private View.OnTouchListener touchListener;
    /**
     * Gap in pixels between the clear and eye icons. It is used both to join the bitmaps and to
     * locate them for touches, so the two stay in step.
     */
    private int iconSpacing = 10;//两个icon的间隔
    public CustomPwdEditText(Context context) {
        super(context);
        init();
    }

    public CustomPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Puts icon1 at x 0 and icon2 after it plus iconSpacing on a transparent bitmap as tall as the
     * taller icon, both aligned to the top. Example: 40x40 and 48x48 icons give 40 + 10 + 48 = 98
     * by 48.
     */
    private Bitmap combineIcons( Bitmap icon1, Bitmap icon2) {
        int icon1Width=icon1.getWidth();
        int containerWidth = icon1.getWidth() + iconSpacing + icon2.getWidth();
        int containerHeight = Math.max(icon1.getHeight(), icon2.getHeight());
        Log.i("TAG",containerWidth+""+containerHeight);
        Bitmap container = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);
        Paint paint=new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(container);
        canvas.drawBitmap(icon1, 0, 0, paint);
        canvas.drawBitmap(icon2, icon1Width+iconSpacing, 0, paint);
        return container;
    }

    private void init() {
        this.firstTouchPending=true;
        setOnTouchListener(new PwdIconTouchListener(this));
        Drawable[] drawables = getCompoundDrawables();
        drawIconText((String) getContentDescription(), BitmapUtils.drawableToBitmap(drawables[0]));
        // The right drawable from the layout becomes the eye icon; clearIcon stays null until text
        // first appears.
        applyEyeIcon(drawables[2]);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable[] drawables = getCompoundDrawables();
                // Non-empty text shows the clear and eye icons together, and empty text shows the
                // eye icon alone. The default clear icon is loaded once and then reused.
                if(getText().toString().length()>0){
                    if(clearIcon==null){
                        clearIcon=getResources().getDrawable(R.mipmap.icon_edit_clear);
                    }
                    // Both icons are cast to BitmapDrawable, so they must be backed by bitmaps.
                    Bitmap eyeIconBit=((BitmapDrawable)eyeIcon).getBitmap();
                    Bitmap clearIconBit=((BitmapDrawable)clearIcon).getBitmap();
                    Bitmap finalBit=combineIcons(clearIconBit,eyeIconBit);
                    // Intrinsic bounds size the right slot to the joined width, which the touch
                    // code's positions depend on.
                    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], new BitmapDrawable(getResources(),finalBit), drawables[3]);
                }else{
                    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], eyeIcon, drawables[3]);
                }
            }
        });
    }

    /**
     * @param text 默认显示的图标的文字
     * @param icon 图标
     */
    private void drawIconText(String text, Bitmap icon) {
        if (StringUtils.isEmpty(text) && icon == null) {
            return;
        }
        BitmapFactory bitmapFactory = new BitmapFactory();
        Drawable[] drawables = getCompoundDrawables();
        Bitmap bitmap = TextUtils.getTextBitmap(getContext(), text, getCurrentTextColor(), getTextSize(), icon);
        setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getContext().getResources(), bitmap), drawables[1], drawables[2], drawables[3]);
    }

    private void applyEyeIcon(Drawable icon) {
        eyeIcon = icon;
        if (eyeIcon != null) {
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3]);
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

    public void setEyeIcon(Drawable icon) {
        applyEyeIcon(icon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag=true;
        Log.i("TAG","点击的x"+event.getX()+"点击的y"+event.getY());
        // Only a release is hit-tested; press and move events go straight to the superclass.
        if(event.getAction()==MotionEvent.ACTION_UP){
            float eventX=event.getX();
            float eventY=event.getY();
            if(clearIcon!=null){
                // The clear icon is taken to sit just left of the eye icon, with iconSpacing
                // between them, and to be centred vertically. Example: width 600, padding 20, eye
                // 48, spacing 10 and clear 40 put it from x 482 to 522. eyeIcon is read without a
                // check, so an eye icon must be set.
                int clearLeft=this.getWidth()-eyeIcon.getIntrinsicWidth()-iconSpacing-clearIcon.getIntrinsicWidth()-getPaddingRight();
                int clearRight=this.getWidth()-eyeIcon.getIntrinsicWidth()-iconSpacing-getPaddingRight();
                int top=(this.getHeight()-clearIcon.getIntrinsicHeight())/2;
                int bottom=(this.getHeight()-clearIcon.getIntrinsicHeight())/2+clearIcon.getIntrinsicHeight();
                Log.i("TAG","clearLeft"+clearLeft+"clearRight"+clearRight+"top"+top+"bottom"+bottom);
                // A tap here clears only when there is text, which is also when the clear icon is
                // drawn. setText("") then fires the watcher, which shows the eye icon alone.
                if((getText().toString().length()>0)&&(eventX>=clearLeft)&&(eventX<=clearRight)&&(eventY>=top)&&(eventY<=bottom)) {
                    Log.i("TAG","点击了clear");
                    this.setText("");
                }
            }


            // The eye icon fills the rightmost intrinsic width inside the right padding; with the
            // numbers above it spans x 532 to 580.
            int visibleLeft=this.getWidth()-eyeIcon.getIntrinsicWidth()-getPaddingRight();
            int visibleRight=this.getWidth()-getPaddingRight();
            int visibleTop=(this.getHeight()-eyeIcon.getIntrinsicHeight())/2;
            int visibleBottom=(this.getHeight()-eyeIcon.getIntrinsicHeight())/2+eyeIcon.getIntrinsicHeight();
            Log.i("TAG","visibleLeft"+visibleLeft+"visibleRight"+visibleRight+"top"+visibleTop+"bottom"+visibleBottom);
            if((eventX>=visibleLeft)&&(eventX<=visibleRight)&&(eventY>=visibleTop)&&(eventY<=visibleBottom)) {
                Log.i("TAG","点击了visible");
                // An input type of exactly TYPE_CLASS_TEXT means the text is visible, so the tap
                // masks it and loads the invisible-eye icon. Any other type is reset to plain
                // text, and the visible-eye icon is loaded.
                if(getInputType()==InputType.TYPE_CLASS_TEXT){
                    setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    eyeIcon=getResources().getDrawable(R.mipmap.icon_edit_pwd_invisible);
                    if(getText().toString().length()>0){
                        // Rebuilds the right drawable with the new eye icon, joined with the clear
                        // icon when there is text, in the same way the watcher lays it out.
                        Bitmap finalBit=combineIcons(((BitmapDrawable)clearIcon).getBitmap(),((BitmapDrawable)eyeIcon).getBitmap());
                        Drawable[] drawables = getCompoundDrawables();
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], new BitmapDrawable(getResources(),finalBit) , drawables[3]);
                    }else{
                        Drawable[] drawables = getCompoundDrawables();
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], eyeIcon , drawables[3]);
                    }

                }else{
                    setInputType(InputType.TYPE_CLASS_TEXT);
                    eyeIcon=getResources().getDrawable(R.mipmap.icon_edit_pwd_visible);
                    if(getText().toString().length()>0){
                        Bitmap finalBit=combineIcons(((BitmapDrawable)clearIcon).getBitmap(),((BitmapDrawable)eyeIcon).getBitmap());
                        Drawable[] drawables = getCompoundDrawables();
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], new BitmapDrawable(getResources(),finalBit) , drawables[3]);
                    }else{
                        Drawable[] drawables = getCompoundDrawables();
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], eyeIcon , drawables[3]);
                    }
                }
                // Puts the cursor back at the end of the text after the toggle.
                setSelection(getText().length());
            }

        }
        // The event always reaches the superclass and its result is returned, so normal text
        // handling still receives taps on the icons.
        flag= super.onTouchEvent(event);
        return flag;
    }


    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // Later listeners are only stored in touchListener; the one from init stays active.
        if (firstTouchPending) {
            super.setOnTouchListener(l);
            firstTouchPending = false;
        } else {
            this.touchListener = l;
        }
    }
}
