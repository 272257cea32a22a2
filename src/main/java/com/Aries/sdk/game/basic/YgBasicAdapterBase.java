/*
 * Subclasses must implement exitGame. Resume, pause and destroy default to logging the concrete
 * class name under one tag.
 */
package com.Aries.sdk.game.basic;

import android.app.Activity;

import com.Aries.sdk.game.Aries4GameBasic;
import com.Aries.share.android.utils.YLog;

/**
 * A channel's exit and lifecycle calls; a channel overrides those its SDK needs.
 */
public abstract class YgBasicAdapterBase {

	protected static final String TAG = "YgBasicAdapter";

	public abstract void exitGame(Activity activity, Aries4GameBasic.Aries4GameExitListener listener);

	public void onResume(Activity activity) {
		// getSimpleName names the subclass that received the call, for example "onResume
		// YgBasicAdapterTelecom3".
		YLog.i(TAG, "onResume " + getClass().getSimpleName());
	}

	public void onPause(Activity activity) {
		YLog.i(TAG, "onPause " + getClass().getSimpleName());
	}

	public void destroy() {
		YLog.i(TAG, "destroy " + getClass().getSimpleName());
	}
}
