/*
 * Stand-in for the Aries SNS SDK's callback of that name (the SDK is not served).
 */
package com.ariesgames.sdk;

public interface AriesGamesSwitchControlMess {

	void getSwitchData(String cion, String sdkopen);
}
