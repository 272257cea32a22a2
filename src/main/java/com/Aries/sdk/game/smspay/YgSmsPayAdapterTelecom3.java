/*
 * Reloads the raw properties on every call and turns the product id into a pay code. An unknown id
 * fails at once; otherwise TelecomGameSdk.pay's answer is mapped onto the listener.
 */
package com.Aries.sdk.game.smspay;

import android.app.Activity;

import com.Aries.sdk.game.Aries4GameSmsPayListener;
import com.Aries.share.android.utils.RR;
import com.Aries.share.android.utils.YLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import cn.telecom.game.TelecomGameSdk;

/**
 * Pays a product with the telecom pay code that raw aries_4_game_pay_config_telecom3 gives it.
 */
public class YgSmsPayAdapterTelecom3 extends YgSmsPayAdapterBase {

	private static final String TAG = "YgSmsPayAdapterTelecom3";

	@Override
	public void startPay(Activity activity, String productId, final Aries4GameSmsPayListener listener) {
		Properties prop = new Properties();
		// RR.raw gives 0 for a missing resource, and openRawResource then throws
		// NotFoundException, a RuntimeException this catch does not handle.
		try (InputStream in = activity.getResources().openRawResource(RR.raw(activity, "aries_4_game_pay_config_telecom3"))) {
			prop.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String payCode = prop.getProperty(productId);
		if (payCode == null) {
			YLog.i(TAG, "no pay code for product " + productId);
			listener.onFailed();
			return;
		}
		TelecomGameSdk.pay(activity, payCode, new TelecomGameSdk.PayListener() {
			@Override
			public void paySuccess(String payCode) {
				listener.onSuccess();
			}

			@Override
			public void payFailed(String payCode, int errorCode) {
				YLog.i(TAG, "pay " + payCode + " failed: " + errorCode);
				listener.onFailed();
			}
		});
	}
}
