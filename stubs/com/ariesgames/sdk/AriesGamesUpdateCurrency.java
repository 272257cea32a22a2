/*
 * Stand-in for the Aries SNS SDK's uploads to its game server (the SDK is not served): the server's
 * records are the shared preferences "ariesgames_server" (key values) and "ariesgames_rank" (team
 * scores).
 */
package com.ariesgames.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AriesGamesUpdateCurrency {

	private static AriesGamesUpdateCurrency instance;

	public static AriesGamesUpdateCurrency getInstance(Context context) {
		if (instance == null) {
			instance = new AriesGamesUpdateCurrency();
		}
		return instance;
	}

	public void updateCollectRankRecord(Context context, long score, String team) {
		rank(context).edit().putLong(team, score).apply();
	}

	public void keyService(Context context, String key, long value) {
		context.getSharedPreferences("ariesgames_server", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
	}

	/** The ranking as "team score", highest score first. */
	static List<String> rankRecords(Context context) {
		List<Map.Entry<String, ?>> records = new ArrayList<Map.Entry<String, ?>>(rank(context).getAll().entrySet());
		Collections.sort(records, (a, b) -> Long.compare((Long) b.getValue(), (Long) a.getValue()));
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, ?> record : records) {
			lines.add(record.getKey() + " " + record.getValue());
		}
		return lines;
	}

	private static SharedPreferences rank(Context context) {
		return context.getSharedPreferences("ariesgames_rank", Context.MODE_PRIVATE);
	}
}
