/*
 * createChannelModel looks the channel id up in the factory. On a hit it asks that channel once
 * for each of its three adapters and keeps them. Later getters therefore return those same objects
 * instead of building new ones.
 */
package com.Aries.sdk.game.channel;

import android.content.Context;

import com.Aries.sdk.game.basic.YgBasicAdapterBase;
import com.Aries.sdk.game.community.YgCommunityAdapterBase;
import com.Aries.sdk.game.smspay.YgSmsPayAdapterBase;

/**
 * A matched channel with the three adapters it builds.
 */
public class YgChannelAdapterModel {

	private YgChannelAdapterBase channelAdapter;
	private YgBasicAdapterBase basicAdapter;
	private YgSmsPayAdapterBase smsPayAdapter;
	private YgCommunityAdapterBase communityAdapter;

	public static YgChannelAdapterModel createChannelModel(Context context, String channelId) {
		YgChannelAdapterBase channel = YgChannelAdapterFactory.getInstance().getChannelAdapter(channelId);
		// An unknown id gives no model at all; lookup is case-sensitive, so Telecom3 misses where
		// telecom3 hits.
		if (channel == null) {
			return null;
		}
		YgChannelAdapterModel model = new YgChannelAdapterModel();
		model.channelAdapter = channel;
		// An adapter getter may return null; the model stores it as is, and the matching getter
		// then returns null.
		model.basicAdapter = channel.getBasicAdapter(context);
		model.smsPayAdapter = channel.getSmsPayAdapter(context);
		model.communityAdapter = channel.getCommunityAdapter(context);
		return model;
	}

	public YgChannelAdapterBase getChannelAdapter() {
		return channelAdapter;
	}

	public YgBasicAdapterBase getBasicAdapter() {
		return basicAdapter;
	}

	public YgSmsPayAdapterBase getSmsPayAdapter() {
		return smsPayAdapter;
	}

	public YgCommunityAdapterBase getCommunityAdapter() {
		return communityAdapter;
	}
}
