/*
 * Contract for building one channel's basic, SMS pay and community adapters from a Context.
 */
package com.Aries.sdk.game.channel;

import android.content.Context;

import com.Aries.sdk.game.basic.YgBasicAdapterBase;
import com.Aries.sdk.game.community.YgCommunityAdapterBase;
import com.Aries.sdk.game.smspay.YgSmsPayAdapterBase;

public interface IAdapterFactory {

	YgBasicAdapterBase getBasicAdapter(Context context);

	YgSmsPayAdapterBase getSmsPayAdapter(Context context);

	YgCommunityAdapterBase getCommunityAdapter(Context context);
}
