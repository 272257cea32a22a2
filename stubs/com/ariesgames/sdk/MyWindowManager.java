/*
 * Stand-in for the Aries SNS SDK's floating window (the SDK is not served): one small view over
 * the game.
 */
package com.ariesgames.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

public class MyWindowManager {

	private static TextView smallWindow;

	public static void createSmallWindow(Context context) {
		if (smallWindow != null) {
			return;
		}
		smallWindow = new TextView(context);
		smallWindow.setText("Aries");
		smallWindow.setTextColor(Color.WHITE);
		smallWindow.setBackgroundColor(0xCC1565C0);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		windowManager(context).addView(smallWindow, params);
	}

	public static void removeSmallWindow(Context context) {
		if (smallWindow != null) {
			windowManager(context).removeView(smallWindow);
			smallWindow = null;
		}
	}

	private static WindowManager windowManager(Context context) {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
}
