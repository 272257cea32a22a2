/*
 * Passes the more-games request straight to TelecomGameSdk.moreGame with the same activity.
 */
package com.Aries.sdk.game.community;

import android.app.Activity;

import cn.telecom.game.TelecomGameSdk;

public class YgCommunityAdapterTelecom3 extends YgCommunityAdapterBase {

	@Override
	public void showMoreGamesPage(Activity activity) {
		TelecomGameSdk.moreGame(activity);
	}
}
