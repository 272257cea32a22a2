/*
 * Base class for a pay channel. A subclass names its basic, SMS-pay and community adapter classes.
 * On first use, each getter builds that adapter by reflection and caches it in this object's
 * field. The other methods are default hooks that the factory's channel matching reads, and these
 * defaults keep a channel out of the connection checks, operator matching and priority fallback.
 */
package com.Aries.sdk.game.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.Aries.sdk.game.Aries4GameSplashActivity;
import com.Aries.sdk.game.basic.YgBasicAdapterBase;
import com.Aries.sdk.game.community.YgCommunityAdapterBase;
import com.Aries.sdk.game.smspay.YgSmsPayAdapterBase;

public abstract class YgChannelAdapterBase implements YgIChannelConst, IAdapterFactory, YgIChannelMatch {

	private YgBasicAdapterBase basicAdapter;
	private YgSmsPayAdapterBase smsPayAdapter;
	private YgCommunityAdapterBase communityAdapter;

	
	@Override
	public YgBasicAdapterBase getBasicAdapter(Context context) {
		// Only the two reflective exceptions are caught. They yield null and leave the field null,
		// so the next call tries again. The context argument is not used.
		try {
			if(basicAdapter==null){
				basicAdapter = (YgBasicAdapterBase) getBasicAdapterClass().newInstance();
			}
			return basicAdapter;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public YgSmsPayAdapterBase getSmsPayAdapter(Context context) {
		try {
			if (smsPayAdapter == null) {
				smsPayAdapter = (YgSmsPayAdapterBase) getPayAdapterClass().newInstance();
				Log.i("cs", "-----smsPayAdapter----" + smsPayAdapter);
			}
			return smsPayAdapter;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public YgCommunityAdapterBase getCommunityAdapter(Context context) {
		try {
			if(communityAdapter==null){
				communityAdapter = (YgCommunityAdapterBase) getCommunityAdapterClass().newInstance();
			}
			return communityAdapter;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Must name a class with a public no-argument constructor that extends YgBasicAdapterBase, or
	 * the getter's newInstance or cast fails.
	 */
	public abstract Class<?> getBasicAdapterClass();
	
	public abstract Class<?> getPayAdapterClass();
	
	public abstract Class<?> getCommunityAdapterClass();
	
	public abstract String getChannelName();
	
    public void applicationInit(Context context){
		
	}
	
	public boolean showChannelLogo(Activity context, ViewGroup rootView, Aries4GameSplashActivity.ShowListener listener){
		return false;
	}
	
	/**
	 * 获取无法匹配计费点时候的优先级
	 */
	public int getNoMatchPriority(){
		// Zero keeps this channel out of the factory's priority fallback, which only counts values
		// above zero.
		return CHANNEL_Priority_other;
	}
	
	
	/**
	 * 获取运营商ID对应的渠道号，无则为0
	 */
	public int getIdOfOperator(){
		// Zero also makes the factory's operator pass skip this channel, since that pass requires
		// a value above zero.
		return 0;
	}
	
	@Override
	public boolean isCheckConnect() {
		return false;
	}

	@Override
	public boolean isConnected(Context context) {
		return false;
	}

	@Override
	public boolean isCheckMulCM() {
		return false;
	}

	@Override
	public boolean isMulCM(Context context) {
		return false;
	}	
}
