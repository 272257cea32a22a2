/*
 * Stand-in for the Aries SNS SDK's callback of that name (the SDK is not served).
 */
package com.ariesgames.sdk;

public interface AriesGamesSwitchCP {

	void getSwitchData_cp(String client_switch_cp, String sdk_switch_cp);
}
