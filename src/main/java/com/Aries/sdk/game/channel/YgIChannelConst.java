/*
 * Constants shared by channel adapters and the factory: no-match priorities, where a higher value
 * wins the fallback and zero opts out, and the package-and-class prefix used to load adapters by
 * name.
 */
package com.Aries.sdk.game.channel;

public interface YgIChannelConst {

	static final int CHANNEL_Priority_tom =98;
	static final int CHANNEL_Priority_cmcmm =97;
	static final int CHANNEL_Priority_duohe =97;
	static final int CHANNEL_Priority_anzhi =98;
	static final int CHANNEL_Priority_baidumdo =96;
	static final int CHANNEL_Priority_cmcc =96;
	static final int CHANNEL_Priority_iappay =99;
	static final int CHANNEL_Priority_skymobi =95;
	static final int CHANNEL_Priority_oppo =100;
	static final int CHANNEL_Priority_tencent =94;
	
	static final int CHANNEL_Priority_other =0;
	
	public static final String CHANNEL_PACKAGE_NAME_PREFEX = "com.Aries.sdk.game.channel.YgChannelAdapter";
}
