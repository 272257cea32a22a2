/*
 * Telecom3 channel: supplies the Telecom3 basic, SMS-pay and community adapter classes, reports
 * the name telecom3, and returns OPERATOR_TELECOM as its operator id, so the factory's operator
 * pass can select it when the device's operator channel id equals that value.
 */
package com.Aries.sdk.game.channel;

import com.Aries.sdk.game.basic.YgBasicAdapterTelecom3;
import com.Aries.sdk.game.community.YgCommunityAdapterTelecom3;
import com.Aries.sdk.game.smspay.YgSmsPayAdapterTelecom3;
import com.Aries.share.utils.OperatorUtils;

public class YgChannelAdapterTelecom3 extends YgChannelAdapterBase {

	public static final String GAME_CHANNEL_NAME = "telecom3";
	
	@Override
	public Class<?> getPayAdapterClass() {	
		return YgSmsPayAdapterTelecom3.class;
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return YgBasicAdapterTelecom3.class;
	}

	@Override
	public Class<?> getCommunityAdapterClass() {
		return YgCommunityAdapterTelecom3.class;
	}

	@Override
	public String getChannelName() {
		return GAME_CHANNEL_NAME;
	}
	@Override
	public int getIdOfOperator() {
		return OperatorUtils.OPERATOR_TELECOM;
	}
}
