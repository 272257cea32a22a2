package com.Aries.attach.utils;

import android.app.Activity;

import com.Aries.sdk.game.Aries4GameBasic;

/**
 * Exits asked for on other publish channels. This build has none of their SDKs, so each goes
 * through the matched channel's exit and finishes the activity on a yes.
 */
public class Aries4AttachUtils {

	public static void do360Exit(Activity activity, boolean isShow) {
		exit(activity);
	}

	public static void doAnzhiExit(Activity activity) {
		exit(activity);
	}

	public static void doDuoKuExit(Activity activity) {
		exit(activity);
	}

	private static void exit(final Activity activity) {
		Aries4GameBasic.getInstance().exitGame(activity, new Aries4GameBasic.Aries4GameExitListener() {
			@Override
			public void onGameExit(boolean isExit) {
				if (isExit) {
					activity.finish();
				}
			}
		});
	}
}
