/*
 * Purchase outcome callbacks; the telecom3 pay adapter never calls onCanceled.
 */
package com.Aries.sdk.game;

public interface Aries4GameSmsPayListener {

	void onSuccess();

	void onFailed();

	void onCanceled();
}
