/*
 * Rounds a double to two decimal places through BigDecimal's decimal form, then narrows the result
 * to a float.
 */
package com.velvaro.quick.java.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FloatUtils {

	/** Rounded half up to two decimals, e.g. 12.345 gives 12.35. */
	public static float formatFloat(double value) {
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).floatValue();
	}
}
