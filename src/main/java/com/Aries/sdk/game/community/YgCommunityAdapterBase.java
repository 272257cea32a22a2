/*
 * Base for a channel's community adapter; each subclass opens its own more-games page.
 */
package com.Aries.sdk.game.community;

import android.app.Activity;

public abstract class YgCommunityAdapterBase {

	public abstract void showMoreGamesPage(Activity activity);
}
