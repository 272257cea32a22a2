/*
 * Upper-cases only the first char, so "abc" gives "Abc"; null and "" come back unchanged.
 */
package com.Aries.share.utils;

public class StringUtils {

	public static String fistCharToUpper(String str) {
		if (str == null || str.length() == 0) {
			return str;
		}
		return Character.toUpperCase(str.charAt(0)) + str.substring(1);
	}
}
