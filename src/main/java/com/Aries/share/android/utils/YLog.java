/*
 * Forwards info messages to android.util.Log.i with the given tag.
 */
package com.Aries.share.android.utils;

import android.util.Log;

public class YLog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
