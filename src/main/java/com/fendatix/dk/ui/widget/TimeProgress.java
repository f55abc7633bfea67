/*
 * Draws a horizontal time axis from 0 to 24 with numeric labels every 3 units below it, then hands
 * the canvas to an optional ProgressDrawListener to draw progress on top. Each onDraw paints the
 * axis line and labels itself. It then passes the listener the width of one unit and a paint
 * switched to the tick stroke width. Setting a listener triggers a redraw.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fendatix.jac.R;
import com.velvaro.quick.android.util.DimensUtils;

/**
 * 自定义时长
 */
public class TimeProgress extends View {

    //最小数据
    private int minValue;

    //最大数据
    private int maxValue;

    //刻度线颜色
    private int lineColor;

    //轴线颜色
    private int axisColor;

    //刻度线宽度
    private int lineWidth;

    //刻度线高度
    private int tickWidth;
    private Paint paint;

    //文字颜色
    private int textColor;

    //文字大小
    private int textSize;

    //刻度统计
    private int tickCount;

    /**
     * Holds the canvas of the draw pass in progress, which is handed to the listener.
     */
    private Canvas canvas;

    public TimeProgress(Context context) {
        super(context);
        initPaint();
    }

    public TimeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TimeProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * textSize is set as 22 raw pixels, while the line and tick widths are converted from dp.
     */
    private void initPaint() {
        minValue = 0;
        maxValue = 24;
        lineColor = getResources().getColor(R.color.time_progress_bg);
        axisColor = getResources().getColor(R.color.time_progress_bg);
        lineWidth = DimensUtils.dp2px(getContext(), 5);
        tickWidth = DimensUtils.dp2px(getContext(), 9);
        textColor = getResources().getColor(R.color.Text_text);
        textSize = 22;
        tickCount = 8;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(lineWidth);
    }

    private ProgressDrawListener drawListener;

    public ProgressDrawListener getDrawListener() {
        return drawListener;
    }

    public void setDrawListener(ProgressDrawListener drawListener) {
        this.drawListener = drawListener;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int controlWidth = getWidth();
        int controlHeight = getHeight();
        this.canvas = canvas;
        // Colour, stroke and cap are reset on every draw because the same paint object is handed
        // to the listener, which can change it.
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        //在这个上面划线
        canvas.drawLine(0,
                tickWidth / 2 - 2,
                getWidth(),
                tickWidth / 2 - 2,
                paint);

        //绘制底部刻度文字
        paint.setColor(textColor);
        for (int i = 0; i < tickCount + 1; i++) {
            // With a range of 0 to 24 and eight ticks, each step is 24 / 8 = 3, giving labels 0,
            // 3, up to 24; integer division drops any remainder.
            int lineValue = (maxValue - minValue) / tickCount * i;//得到当前刻度的值
            // Only the last label, which sits at the right edge, is shifted left by textSize
            // pixels.
            int textAlignCenter = i == tickCount ? textSize : 0;//如果是最末尾，需要加上一定的偏移，否则文本会溢出
            int firstPadding = DimensUtils.dp2px(getContext(), 20);//加一个上面的距离
            // The label x position uses integer division of the width, so a 700-pixel view places
            // labels every 87 pixels; y is 20dp plus the axis stroke width.
            canvas.drawText("" + lineValue, controlWidth / tickCount * i - textAlignCenter, firstPadding + lineWidth, paint);
        }

        // The listener gets the paint with the tick stroke width and with the text colour still
        // set.
        paint.setStrokeWidth(tickWidth);

        //如果设置了监听器，则执行监听器
        if (drawListener != null) {
            //每个单位刻度所占的宽度
            float tickWidth = (controlWidth) * 1f / (maxValue - minValue);
            drawListener.onDrawProgress(this.canvas, tickWidth, lineWidth / 2, paint);
        }
    }
}
