/*
 * Draws a half-disc menu anchored at the bottom centre of the view. Slices split the upper 180° in
 * insertion order, are drawn only while the menu is open, and are picked by turning a tap's
 * position into an angle. A white disc one third of the radius wide is always drawn over the
 * centre and acts as the open/close button. Slice geometry is recomputed whenever an item is added
 * or the size changes.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 底部居中的半圆形菜单：各扇形均分上半圆，点击扇形选中或取消选中，点击圆心处的按钮展开或收起菜单
 */
public class SemiCircularRadialMenu extends View {
    /**
     * LinkedHashMap keeps insertion order, which is the left-to-right slice order in both layout
     * and hit testing. Re-adding an existing id replaces the slice but keeps its position.
     */
    private final Map<String, PieSlice> menuItems = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ToggleListener toggleListener;
    private PieSlice selected;
    /**
     * The menu starts open.
     */
    private boolean open = true;
    private final Point center = new Point();
    private float radius;
    private float innerRadius;

    public SemiCircularRadialMenu(Context context) {
        this(context, null);
    }

    public SemiCircularRadialMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 sp, converted to pixels with the display's scaled density.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void addMenuItem(String id, PieSlice item) {
        menuItems.put(id, item);
        layoutSlices();
        invalidate();
    }

    public void setOnToggleListener(ToggleListener listener) {
        this.toggleListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre sits on the bottom edge, and the radius is the largest that fits both half
        // the width and the full height. A 400x150 view gives centre (200, 150) and radius 150.
        center.set(w / 2, h);
        radius = Math.min(w / 2f, h);
        innerRadius = radius / 3;
        layoutSlices();
    }

    private void layoutSlices() {
        // Before the first size change the radius is 0, so slices added early are laid out later
        // by onSizeChanged.
        if (radius <= 0 || menuItems.isEmpty()) return;
        RectF rim = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        RectF inner = new RectF(center.x - innerRadius, center.y - innerRadius, center.x + innerRadius, center.y + innerRadius);
        // Angles follow the Canvas convention, clockwise from the positive x axis, so 180° is left
        // and 270° is straight up. Three items get 180–240, 240–300 and 300–360.
        float sweep = 180f / menuItems.size();
        float start = 180f;
        for (PieSlice slice : menuItems.values()) {
            // The path is cleared first so a re-layout does not keep the previous sector's
            // geometry.
            slice.getPath().reset();
            slice.layoutSector(rim, inner, start, sweep, radius, center);
            start += sweep;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (open) {
            for (PieSlice slice : menuItems.values()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(slice.getCurrentColor());
                canvas.drawPath(slice.getPath(), paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(slice.getStrokeColor());
                canvas.drawPath(slice.getPath(), paint);
                if (slice.getIcon() != null) {
                    slice.getIcon().draw(canvas);
                }
                if (slice.getText() != null && slice.getIcon() != null) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(slice.getStrokeColor());
                    // Text is centred under the icon. ascent is negative, so the baseline sits one
                    // ascent below the icon's bottom. Slices without an icon show no text.
                    canvas.drawText(slice.getText(), slice.getIcon().getBounds().centerX(),
                            slice.getIcon().getBounds().bottom - paint.ascent(), paint);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        // Drawn last whether open or closed, so it covers the inner part of every slice and stays
        // the toggle target.
        canvas.drawCircle(center.x, center.y, innerRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what lets the view receive the later ACTION_UP; moves and
        // cancels are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        float dx = event.getX() - center.x;
        float dy = event.getY() - center.y;
        double distance = Math.hypot(dx, dy);
        // A tap within innerRadius toggles the menu and reports the new state. A slice tap counts
        // only while open, inside the radius and above the centre line (dy < 0).
        if (distance <= innerRadius) {
            open = !open;
            invalidate();
            if (toggleListener != null) toggleListener.onToggled(open);
        } else if (open && distance <= radius && dy < 0 && !menuItems.isEmpty()) {
            // 角度从180度（左）到360度（右）
            double angle = Math.toDegrees(Math.atan2(dy, dx)) + 360;
            // atan2 gives -180..0 for dy < 0, and adding 360 maps that to 180..360. With 3 slices,
            // a tap at 250° gives (250 - 180) / 60 = 1, the second slice. min clamps exactly 360°
            // to the last slice.
            int index = Math.min((int) ((angle - 180) / (180f / menuItems.size())), menuItems.size() - 1);
            select(new ArrayList<>(menuItems.values()).get(index));
        }
        return true;
    }

    /**
     * 点击已选中的扇形则取消选中，否则取消原来的选中并选中它
     */
    private void select(PieSlice slice) {
        PieSlice old = selected;
        if (old != null) {
            old.setCurrentColor(old.getNormalColor());
            if (old.getListener() != null) old.getListener().onSelectedChanged(false);
        }
        // Tapping the selected slice again leaves nothing selected. The old slice is always reset
        // and notified false before the new one is coloured and notified true.
        selected = old == slice ? null : slice;
        if (selected != null) {
            selected.setCurrentColor(selected.getSelectedColor());
            if (selected.getListener() != null) selected.getListener().onSelectedChanged(true);
        }
        invalidate();
    }
}
