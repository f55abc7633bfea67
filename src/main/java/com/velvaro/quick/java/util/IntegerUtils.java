/*
 * Reads any object's text as an int, and returns the default whenever parsing fails.
 */
package com.velvaro.quick.java.util;

public class IntegerUtils {

	/** The value's text as an int, or defValue if it is null or no integer. */
	public static int getInteger(Object value, int defValue) {
		try {
			return Integer.parseInt(String.valueOf(value));
		} catch (NumberFormatException e) {
			return defValue;
		}
	}
}
