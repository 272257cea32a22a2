/*
 * A lazily created singleton that, on every call, asks YgChannelAdapterFactory for the current
 * basic adapter and forwards to it. Exit, resume and pause do nothing when no adapter matches.
 * destroy first drops the factory's channel, then every instance registered with YgInstanceManage.
 */
package com.Aries.sdk.game;

import android.app.Activity;
import android.content.Context;

import com.Aries.sdk.game.basic.YgBasicAdapterBase;
import com.Aries.sdk.game.channel.YgChannelAdapterFactory;
import com.Aries.sdk.game.instance.manage.YgInstanceManage;

/**
 * Hands the game's basic calls on to the matched channel's basic adapter.
 */
public class Aries4GameBasic {

	private static Aries4GameBasic instance;

	/**
	 * Not synchronized, so the first call belongs on a single thread.
	 */
	public static Aries4GameBasic getInstance() {
		if (instance == null) {
			instance = new Aries4GameBasic();
		}
		return instance;
	}

	public String getPublishChannelName(Context context) {
		return YgChannelAdapterFactory.getInstance().getMatchPayChannelName(context);
	}

	/**
	 * With no adapter the listener is never called, so a caller that finishes only from
	 * onGameExit, as Aries4AttachUtils does, keeps running.
	 */
	public void exitGame(Activity activity, Aries4GameExitListener listener) {
		YgBasicAdapterBase adapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(activity);
		if (adapter != null) {
			adapter.exitGame(activity, listener);
		}
	}

	public void onResume(Activity activity) {
		YgBasicAdapterBase adapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(activity);
		if (adapter != null) {
			adapter.onResume(activity);
		}
	}

	public void onPause(Activity activity) {
		YgBasicAdapterBase adapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(activity);
		if (adapter != null) {
			adapter.onPause(activity);
		}
	}

	public void destroy() {
		YgChannelAdapterFactory.getInstance().destroyChannel();
		YgInstanceManage.getInstance().destroy();
	}

	public interface Aries4GameExitListener {
		void onGameExit(boolean isExit);
	}
}
