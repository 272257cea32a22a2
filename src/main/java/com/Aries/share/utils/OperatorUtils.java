package com.Aries.share.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class OperatorUtils {

	/** The id that a channel's getIdOfOperator gives for China Telecom. */
	public static final int OPERATOR_TELECOM = 2;

	/**
	 * The SIM's operator as a channel id: China Telecom gives 2, anything else 0.
	 */
	public static int getOperatorChannelId(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = manager == null ? null : manager.getSimOperator();
		if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
			return OPERATOR_TELECOM;
		}
		return 0;
	}
}
