/*
 * Number display text, e.g. 37.8 stays 37.8 and 2.0 becomes 2.
 */
package com.brilatra.sdk.util;

import java.text.DecimalFormat;

public class NumberUtil {

	/**	最多两位小数, 去掉末尾的0	 */
	public static String format(double number) {
		// Uses the default locale's separator and half-even rounding, so 0.125 gives 0.12.
		return new DecimalFormat("0.##").format(number);
	}
}
