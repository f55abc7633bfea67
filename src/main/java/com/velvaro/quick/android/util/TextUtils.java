/*
 * Measures text drawn with a Paint, and wraps TextDrawableFactory to get a bitmap of text.
 */
package com.velvaro.quick.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.fendatix.dk.util.TextDrawableFactory;

public class TextUtils {

	public static float getTextWidth(Paint paint, String text) {
		return paint.measureText(text);
	}

	/** Height of a line of text: from the ascent to the descent. */
	public static float getTextHeight(Paint paint) {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Ascent is negative, so with ascent -30 and descent 8 the height is 38.
		return metrics.descent - metrics.ascent;
	}

	/** Distance from the top of a line of text to its baseline. */
	public static float getTextLeading(Paint paint) {
		// Negated because the ascent lies above the baseline and is therefore negative.
		return -paint.getFontMetrics().ascent;
	}

	/** The text with the icon below it, as TextDrawableFactory draws them. */
	public static Bitmap getTextBitmap(Context context, String text, int textColor, float textSize, Bitmap icon) {
		// The result is cast to BitmapDrawable to take its bitmap.
		return ((BitmapDrawable) TextDrawableFactory.createTextBitmapDrawable(context, text, textColor, textSize, icon))
				.getBitmap();
	}
}
