/*
 * Tells whether the whole text is digits, optionally followed by a point and more digits.
 */
package com.velvaro.quick.java.util;

public class RegexUtils {

	/** 金额：数字，可带小数，如 "8"、"12.345" */
	public static boolean isAmount(String text) {
		return text.matches("\\d+(\\.\\d+)?");
	}
}
