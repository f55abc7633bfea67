package com.fendatix.dk.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.velvaro.quick.android.util.BitmapUtils;

/**
 * 对应圆盘上的一片扇形区域图形对象
 */
public class PieSlice {

    /**
     * 当前扇形的标识字符串
     */
    private String label;

    /**
     * 用于存放当前扇形的图标
     */
    private Drawable icon;

    /**
     * 扇形上的文字
     */
    private String text;

    /**
     * 普通状态颜色
     */
    private int normalColor;

    /**
     * 选中状态颜色
     */
    private int selectedColor;

    /**
     * 当前颜色
     */
    private int currentColor;

    /**
     * 扇形边框色
     */
    private int strokeColor;

    /**
     * 扇形半径
     */
    private int radius;

    /**
     * 用于描述整个扇形区域
     */
    private Path path;

    /**
     * 扇形的包围矩形区域
     */
    private RectF bounds;

    /**
     * 用于通知扇形选中与取消选中状态
     */
    private SliceSelectListener listener;

    /**
     * 初始化，构造Pie对象
     */
    public PieSlice(String label, Drawable icon, String text) {
        this.label = label;
        this.icon = icon;
        this.text = text;
        // Defaults: white when normal, green when selected, black stroke, radius 64; the slice
        // starts in its normal color.
        this.normalColor = Color.WHITE;
        this.selectedColor = Color.GREEN;
        this.currentColor = this.normalColor;
        this.strokeColor = Color.BLACK;
        this.radius = 64;

        path = new Path();
        bounds = new RectF();
    }

    /**
     * 初始化，构造Pie对象
     */
    public PieSlice(String label, Drawable icon, String text, int normalColor, int selectedColor) {
        this.label = label;
        this.icon = icon;
        this.text = text;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.currentColor = this.normalColor;
        this.strokeColor = Color.BLACK;
        this.radius = 64;

        path = new Path();
        bounds = new RectF();
    }

    /**
     * 将极坐标转换为直角坐标。
     */
    private Point polarToPoint(float radius, float angle, Point center) {
        // Angles are in degrees and grow clockwise on screen because y points down. For example,
        // radius 100 at 90 degrees gives (center.x, center.y + 100). The int casts truncate toward
        // zero.
        int x = (int) (radius * Math.cos(angle * Math.PI / 180)) + center.x;
        int y = (int) (radius * Math.sin(angle * Math.PI / 180)) + center.y;

        return new Point(x, y);
    }

    /**
     * @return the strokeColor
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * @param strokeColor the strokeColor to set
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * @param startAngle     起始角度
     * @param sweepAngle     张角
     * @param radius         半径
     */
    public void layoutSector(RectF rimBounds, RectF innerRimBounds, float startAngle, float sweepAngle,
                             float radius, Point center) {
        // Traces a ring sector: the inner arc runs forward, then the outer arc runs back, so
        // close() joins both ends into one outline. The path is reset first, so a new layout
        // replaces the old sector.
        path.reset();
        path.arcTo(innerRimBounds, startAngle, sweepAngle);
        path.arcTo(rimBounds, startAngle + sweepAngle, -sweepAngle);
        path.close();
        // Bounds are taken from the finished outline, so this must follow close().
        path.computeBounds(bounds, true);

        // The icon centre sits at four fifths of the given radius, on the sector's middle angle.
        // For example, radius 100, start 0 and sweep 90 place it 80 px out at 45 degrees. The
        // radius parameter is used here, not the radius field.
        Point iconPoint = polarToPoint(radius - radius / 5f, startAngle + sweepAngle / 2f, center);
        if (icon != null) {
            // The bitmap is only read for its width and height, which centre the drawable on
            // iconPoint.
            Bitmap bitmap = BitmapUtils.drawableToBitmap(icon);
            int left = iconPoint.x - bitmap.getWidth() / 2;
            int top = iconPoint.y - bitmap.getHeight() / 2;
            int right = left + bitmap.getWidth();
            int bottom = top + bitmap.getHeight();
            icon.setBounds(left, top, right, bottom);
        }
    }

    public void setListener(SliceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * @param currentColor the currentColor to set
     */
    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }

    /**
     * @return the path
     */
    public Path getPath() {
        return path;
    }

    /**
     * @param textColor the normalColor to set
     */
    public void setNormalColor(int textColor) {
        this.normalColor = textColor;
    }

    /**
     * @return the bounds
     */
    public RectF getBounds() {
        return bounds;
    }

    /**
     * @param selectedColor the selectedColor to set
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * @return the icon
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * @return the listener
     */
    public SliceSelectListener getListener() {
        return listener;
    }

    /**
     * @return the currentColor
     */
    public int getCurrentColor() {
        return currentColor;
    }

    /**
     * @return the normalColor
     */
    public int getNormalColor() {
        return normalColor;
    }

    /**
     * @return the selectedColor
     */
    public int getSelectedColor() {
        return selectedColor;
    }

}
