/*
 * A singleton that forwards the more-games request to the matched channel's community adapter.
 */
package com.Aries.sdk.game;

import android.app.Activity;

import com.Aries.sdk.game.channel.YgChannelAdapterFactory;
import com.Aries.sdk.game.community.YgCommunityAdapterBase;

public class Aries4GameCommunity {

	private static Aries4GameCommunity instance;

	public static Aries4GameCommunity getInstance() {
		if (instance == null) {
			instance = new Aries4GameCommunity();
		}
		return instance;
	}

	public void showMoreGamesPage(Activity activity) {
		YgCommunityAdapterBase adapter = YgChannelAdapterFactory.getInstance().getCommunityAdapter(activity);
		// With no adapter there is no page and no error.
		if (adapter != null) {
			adapter.showMoreGamesPage(activity);
		}
	}
}
