/*
 * Renders a text string, optionally above a bitmap, into a new ARGB_8888 bitmap and wraps it as a
 * drawable. The text size is scaled by display density taken from the application context, not
 * from the context argument.
 */
package com.fendatix.dk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fendatix.dk.app.GlobalContext;
import com.velvaro.quick.android.util.TextUtils;

public class TextDrawableFactory {

    public static Drawable createTextBitmapDrawable(Context context, String text, int textColor, float textSize, Bitmap bitmap) {
        Paint paint = new Paint();

        paint.setColor(textColor);
        // Treats textSize as density-independent; for example, 14 at density 2 gives 28 px.
        paint.setTextSize(GlobalContext.getInstance().getResources().getDisplayMetrics().density * textSize);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        //幅度
        float textWidth = TextUtils.getTextWidth(paint, text);
        //高度
        float textHeight = TextUtils.getTextHeight(paint);

        // Rounds fractional sizes up to whole pixels, so 40.3 becomes 41 while 40.0 stays 40.
        int width = textWidth % 1 ==0 ? (int) textWidth : (int) textWidth + 1;
        int height = textHeight % 1 ==0 ? (int) textHeight : (int) textHeight + 1;

        if (bitmap != null) {
            // Width becomes the wider of text and bitmap. Height adds the bitmap height plus a
            // third of it as a gap; for example, text 20 and bitmap 30 give 20 + 30 + 10 = 60.
            width = bitmap.getWidth() > width ? bitmap.getWidth() : width;
            height += (bitmap.getHeight() + (bitmap.getHeight() / 3));
        }

        Bitmap fontbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(fontbitmap);

        if (bitmap != null) {
            // The bitmap is centred horizontally and sits flush with the bottom edge.
            canvas.drawBitmap(bitmap,
                    width / 2f - bitmap.getWidth() / 2f,
                    height - bitmap.getHeight(), paint);

            // The text is centred in the band above the bitmap and its gap, shifted by the leading
            // from TextUtils.
            canvas.drawText(text,
                    width / 2f - textWidth / 2f,
                    (height - bitmap.getHeight() - bitmap.getHeight() / 3) / 2f + TextUtils.getTextLeading(paint),
                    paint);
        } else {
            // Without a bitmap, the text starts at the left edge and is centred vertically.
            canvas.drawText(text,
                    0,
                    (height - textHeight) / 2f + TextUtils.getTextLeading(paint),
                    paint);
        }
        canvas.save();
        Drawable drawable = new BitmapDrawable(fontbitmap);
        return drawable;
    }
}
