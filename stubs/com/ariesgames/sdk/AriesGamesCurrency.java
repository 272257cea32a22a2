/*
 * Stand-in for the Aries SNS SDK's callback of that name (the SDK is not served).
 */
package com.ariesgames.sdk;

public interface AriesGamesCurrency {

	void getCurrency(String item);
}
