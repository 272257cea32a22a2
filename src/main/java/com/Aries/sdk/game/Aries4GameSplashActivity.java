/*
 * Adds nothing to Activity beyond the empty marker interface ShowListener.
 */
package com.Aries.sdk.game;

import android.app.Activity;

public class Aries4GameSplashActivity extends Activity {

	public interface ShowListener {
	}
}
