/*
 * A singleton that forwards a purchase to the matched channel's SMS pay adapter, which alone
 * decides which listener method is called.
 */
package com.Aries.sdk.game;

import android.app.Activity;

import com.Aries.sdk.game.channel.YgChannelAdapterFactory;
import com.Aries.sdk.game.smspay.YgSmsPayAdapterBase;

public class Aries4GameSmsPay {

	private static Aries4GameSmsPay instance;

	public static Aries4GameSmsPay getInstance() {
		if (instance == null) {
			instance = new Aries4GameSmsPay();
		}
		return instance;
	}

	public void startPay(Activity activity, String productId, Aries4GameSmsPayListener listener) {
		YgSmsPayAdapterBase adapter = YgChannelAdapterFactory.getInstance().getSmsPayAdapter(activity);
		// Unlike the other facades, a missing adapter throws here rather than being skipped, and
		// the listener gets no callback.
		if (adapter == null) {
			throw new IllegalStateException("no pay adapter for this channel");
		}
		adapter.startPay(activity, productId, listener);
	}
}
