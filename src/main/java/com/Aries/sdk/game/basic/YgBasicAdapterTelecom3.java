/*
 * Passes the telecom SDK's exit answer straight to the game's exit listener and keeps the base
 * class's logging for resume, pause and destroy.
 */
package com.Aries.sdk.game.basic;

import android.app.Activity;

import com.Aries.sdk.game.Aries4GameBasic;

import cn.telecom.game.TelecomGameSdk;

public class YgBasicAdapterTelecom3 extends YgBasicAdapterBase {

	@Override
	public void exitGame(Activity activity, final Aries4GameBasic.Aries4GameExitListener listener) {
		TelecomGameSdk.exit(activity, new TelecomGameSdk.ExitListener() {
			@Override
			public void onExit(boolean exit) {
				listener.onGameExit(exit);
			}
		});
	}
}
