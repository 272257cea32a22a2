/*
 * startPay reports the outcome of one purchase to the given listener.
 */
package com.Aries.sdk.game.smspay;

import android.app.Activity;

import com.Aries.sdk.game.Aries4GameSmsPayListener;

public abstract class YgSmsPayAdapterBase {

	public abstract void startPay(Activity activity, String productId, Aries4GameSmsPayListener listener);
}
