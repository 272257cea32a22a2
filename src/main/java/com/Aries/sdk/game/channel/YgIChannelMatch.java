/*
 * Two paired checks, each a flag saying whether to test a condition plus the test itself.
 */
package com.Aries.sdk.game.channel;

import android.content.Context;

public interface YgIChannelMatch {

	boolean isCheckConnect();

	boolean isConnected(Context context);

	boolean isCheckMulCM();

	boolean isMulCM(Context context);
}
