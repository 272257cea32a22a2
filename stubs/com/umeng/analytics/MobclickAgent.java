/*
 * Stand-in for Umeng's online-parameter service, which no served Umeng build has: a parameter is the
 * system property of that name, "" when unset.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static String getConfigParams(Context context, String key) {
		return System.getProperty(key, "");
	}
}
