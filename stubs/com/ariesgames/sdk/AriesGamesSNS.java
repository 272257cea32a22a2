/*
 * Stand-in for the Aries SNS SDK, which is not served, and its game server. The server's switches
 * are the system properties ariesgames.client_switch, ariesgames.sdk_switch,
 * ariesgames.client_switch_cp and ariesgames.sdk_switch_cp ("" when unset).
 */
package com.ariesgames.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class AriesGamesSNS {

	/** The ranking page. */
	public static final int SNS_RANK = 2;
	/** The share page. */
	public static final int SNS_SHARE = 3;

	/** True once the SDK is initialised. */
	public static boolean flags;

	private static boolean debug;
	private static AriesGamesSwitchControlMess switchControl;
	private static AriesGamesSwitchCP switchCP;
	private static AriesGamesCurrency currency;
	private static AriesGamesNotice notice;
	private static AriesGamesNewEmail newEmail;
	private static AriesGamesRecentRankMess recentRank;

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	public static void initAriesGamesSDK(Activity activity, int a, int b, int c) {
		flags = true;
		if (debug) {
			System.out.println("AriesGamesSNS init " + a + " " + b + " " + c);
		}
	}

	public static void initAriesGamesSwitchControl(AriesGamesSwitchControlMess listener) {
		switchControl = listener;
	}

	public static void initAriesGamesSwitchCP(AriesGamesSwitchCP listener) {
		switchCP = listener;
	}

	public static void initCurrency(AriesGamesCurrency listener) {
		currency = listener;
	}

	public static void initAriesGamesNotice(AriesGamesNotice listener) {
		notice = listener;
	}

	public static void initAriesGamesNewEmail(AriesGamesNewEmail listener) {
		newEmail = listener;
	}

	public static void initAriesGamesRecentRank(AriesGamesRecentRankMess listener) {
		recentRank = listener;
	}

	public static void getSwitchControl(Activity activity) {
		if (switchControl != null) {
			switchControl.getSwitchData(server("client_switch"), server("sdk_switch"));
		}
		if (switchCP != null) {
			switchCP.getSwitchData_cp(server("client_switch_cp"), server("sdk_switch_cp"));
		}
	}

	public static void ariesGamesSns(Activity activity, int type) {
		if (type == SNS_RANK) {
			List<String> records = AriesGamesUpdateCurrency.rankRecords(activity);
			new AlertDialog.Builder(activity).setTitle("Ranking")
					.setItems(records.toArray(new String[records.size()]), null)
					.setPositiveButton("OK", null).show();
		} else if (type == SNS_SHARE) {
			AriesGamesShareFragment.share(activity);
		}
	}

	private static String server(String name) {
		return System.getProperty("ariesgames." + name, "");
	}
}
