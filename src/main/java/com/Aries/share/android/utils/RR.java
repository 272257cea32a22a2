package com.Aries.share.android.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the context's package.
 */
public class RR {

	public static int raw(Context context, String name) {
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
