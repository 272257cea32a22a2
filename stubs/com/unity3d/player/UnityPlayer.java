/*
 * Stand-in for the Unity engine's player, which is not served: an empty view, and the messages that
 * the game would get printed and kept.
 */
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

	/** Each message sent to the game, as "gameObject method arg". */
	public static final List<String> messages = new ArrayList<String>();

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String arg) {
		String message = gameObject + " " + method + " " + arg;
		System.out.println("UnitySendMessage " + message);
		messages.add(message);
	}
}
