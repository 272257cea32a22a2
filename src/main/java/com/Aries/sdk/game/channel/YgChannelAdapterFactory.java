/*
 * Picks the pay channel for the current device and hands out that channel's adapters. A properties
 * resource names either one fixed channel or a comma-separated list. Each name is turned into an
 * adapter class loaded by reflection, and the resulting list is held in a lazily built
 * ChannelConfigInfo. Every adapter request goes through ChannelManage, which reruns the channel
 * match, then reuses or creates a model for the matched name and caches it under that name.
 * destroyChannel tears down both inner singletons, so the next request rereads the config and
 * rebuilds the models.
 */
package com.Aries.sdk.game.channel;

import android.content.Context;
import android.util.Log;

import com.Aries.sdk.game.Aries4GameApplication;
import com.Aries.sdk.game.basic.YgBasicAdapterBase;
import com.Aries.sdk.game.community.YgCommunityAdapterBase;
import com.Aries.sdk.game.instance.manage.YgIinstanceManage;
import com.Aries.sdk.game.instance.manage.YgInstanceManage;
import com.Aries.sdk.game.smspay.YgSmsPayAdapterBase;
import com.Aries.share.android.utils.RR;
import com.Aries.share.android.utils.YLog;
import com.Aries.share.utils.OperatorUtils;
import com.Aries.share.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class YgChannelAdapterFactory implements IAdapterFactory, YgIChannelConst, YgIinstanceManage{

	private static final String TAG = "YgChannelAdapterFactory";
	private static YgChannelAdapterFactory instance;
	/**
	 * Created lazily on first call and registered with YgInstanceManage under this class name.
	 * destroyInstance only clears the reference held here.
	 */
	public static YgChannelAdapterFactory getInstance(){
		if(instance==null){
			instance = new YgChannelAdapterFactory();
			YgInstanceManage.getInstance().addManage(YgChannelAdapterFactory.class.getName(), instance);
		}		
		return instance;
	}
	
	private YgChannelAdapterFactory(){
		
	}

	public YgChannelAdapterBase getCurChannelAdapter(Context context){
		YgChannelAdapterModel model = ChannelManage.getInstance().getCurChannelModel(context);
		return model == null ? null : model.getChannelAdapter();
	}
	
	@Override
	public YgBasicAdapterBase getBasicAdapter(Context context) {
		YgChannelAdapterModel model = YgChannelAdapterFactory.ChannelManage.getInstance().getCurChannelModel(context);
		YgBasicAdapterBase adapterBase = model == null ? null : model.getBasicAdapter();
		Log.i(TAG, "------getBasicAdapter---" + adapterBase);
		return adapterBase;
	}

	@Override
	public YgSmsPayAdapterBase getSmsPayAdapter(Context context) {
		//1	判断是否有适配相应的渠道实例
		//2	获取渠道的适配模块厂家
		YgChannelAdapterModel model = ChannelManage.getInstance().getCurChannelModel(context);
		YgChannelAdapterBase channelBase = model == null ? null : model.getChannelAdapter();
		// A model without a channel adapter yields null, even if it could supply a pay adapter.
		if(channelBase!=null){
			//获取适配器
			return model.getSmsPayAdapter();
		}
		return null;
	}

	@Override
	public YgCommunityAdapterBase getCommunityAdapter(Context context) {
		YgChannelAdapterModel model = YgChannelAdapterFactory.ChannelManage.getInstance().getCurChannelModel(context);
		YgCommunityAdapterBase adapterBase = model == null ? null : model.getCommunityAdapter();
		return adapterBase;
	}

	public String getMatchPayChannelName(Context context){
		YgChannelAdapterModel model = ChannelManage.getInstance().getCurChannelModel(context);
		YgChannelAdapterBase channelBase = model == null ? null : model.getChannelAdapter();
		if(channelBase!=null){
			return channelBase.getChannelName();
		}
		// Empty string, not null, when nothing matched or no model could be created.
		return "";
	}
	
	//返回true，则强制使用适配器上有“getChannelName”对应值的计费点。
	public boolean isSpecificPayChannelId() {
		return YgChannelAdapterFactory.ChannelConfigInfo.getInstance().isSpecificPayChannelId();
	}

	//获取特定支付渠道名称，如tencent为腾讯支付
	public String getSpecifyPayChannelName() {
		return YgChannelAdapterFactory.ChannelConfigInfo.getInstance().getSpecifyPayChannelName();
	}
	
	//获取支持的计费点渠道名的配置
	public String getUsePayChannelNames() {
		return YgChannelAdapterFactory.ChannelConfigInfo.getInstance().getUsePayChannelNames();
	}
	
	public YgChannelAdapterBase getChannelAdapter(String channelName) {
		return YgChannelAdapterFactory.ChannelConfigInfo.getInstance().getChannelAdapter(channelName);
	}

	/**
	 * Destroys each cached model's basic adapter, then drops both singletons. The next call
	 * rebuilds them and rereads the config resource.
	 */
	public void destroyChannel(){
		ChannelManage.getInstance().destroy();
		ChannelConfigInfo.getInstance().destroy();
	}
	

	@Override
	public void destroyInstance() {
		instance = null;
	}

	
	private static YgChannelAdapterBase getOtherProgramChannelAdapter(String channelName)
	{
	    YgChannelAdapterBase obj = null;
	    try {
	      // The class name is CHANNEL_PACKAGE_NAME_PREFEX plus the configured name after
	      // StringUtils.fistCharToUpper. Any failure, including a missing class or no usable
	      // constructor, is logged and gives null.
	      Class cls = Class.forName(YgIChannelConst.CHANNEL_PACKAGE_NAME_PREFEX + StringUtils.fistCharToUpper(channelName));
	      obj = (YgChannelAdapterBase)cls.newInstance();
	    }
	    catch (Exception e) {
	      Log.w("aaa", "pkgname has not sdk");
	    }
	    return obj;
	}
	
	
	private static class ChannelManage{
		
		private static ChannelManage instance;
		/**
		 * Keyed by matched channel name. A name whose model could not be created is never stored,
		 * so creation is retried on each request.
		 */
		private Map<String,YgChannelAdapterModel> mChannelList = new HashMap<String,YgChannelAdapterModel>();
		
		public static ChannelManage getInstance() {
            if(instance==null){
            	instance = new ChannelManage();
            }
            return instance;
        }
		
		public YgChannelAdapterModel getCurChannelModel(Context context){
			
			// The match is recomputed on every call, so a change in connection or operator state
			// can switch to a different cached model.
			String matchChannedId = getMatchChannelId(context);
			
			YgChannelAdapterModel model;
			Log.i(TAG, "-----------matchChannedId-----" + getMatchChannelId(context));
			Log.i(TAG, "-------mChannelList------" + mChannelList);
			
			if (mChannelList.containsKey(matchChannedId)) {
				model = mChannelList.get(matchChannedId);
			} else {
				model = YgChannelAdapterModel.createChannelModel(context, matchChannedId);
				if(model==null){
					Log.e("YgChannelAdapterFactory", "has not supported pay channel");
				}else{
					mChannelList.put(matchChannedId, model);
				}
			} 
			
			return model;
		}
		
		public void destroy() {
			Iterator<YgChannelAdapterModel> iter = mChannelList.values().iterator();
			while(iter.hasNext()){
				YgChannelAdapterModel model=iter.next();
				YgBasicAdapterBase base = model.getBasicAdapter();
				if(base!=null){
					base.destroy();
				}
			}
			// The map is not cleared here; clearing instance lets the next getInstance start with
			// an empty one.
			instance = null;
		}

		private static String getMatchChannelId(Context context)
		{
			// Null unless the config set payChannelName, since that is the only place this field
			// is assigned.
			String outChannelId = YgChannelAdapterFactory.ChannelConfigInfo.getInstance().getSpecifyPayChannelName();
			// A fixed channel skips all matching and is returned as is, even if its adapter class
			// failed to load.
			if(!ChannelConfigInfo.getInstance().isSpecificPayChannelId())
			{
				List<YgChannelAdapterBase> channels = ChannelConfigInfo.getInstance().getSupportChannels();
				int len = channels.size();
				int i = 0;

				//连接与联通检测
				for (i = 0; i < len; i++)
				{
					YgChannelAdapterBase channel = channels.get(i);
					if(channel!=null)
					{
						// First pass: the first channel in config order whose own check is
						// switched on and passes wins.
						if((channel.isCheckConnect())&&(channel.isConnected(context)))
						{
							outChannelId = channel.getChannelName();
							return outChannelId;
						}
						if((channel.isCheckMulCM())&&(channel.isMulCM(context)))
						{
							outChannelId = channel.getChannelName();
							return outChannelId;
						}
					}
				}


				//运营商ID基本性配置
				int operatorChannelId = OperatorUtils.getOperatorChannelId(context);
				// Second pass: a channel with a positive operator id equal to the device's
				// operator channel id wins. The list holds no nulls because getAllChannelAdapters
				// skips failed loads.
				for (i = 0; i < len; i++) {
					YgChannelAdapterBase channel = channels.get(i);
					if ((ChannelConfigInfo.getInstance().isSupportChannel(channel.getChannelName())) &&
							(channel.getIdOfOperator()>0)&&(channel.getIdOfOperator() == operatorChannelId)) {
						outChannelId = channel.getChannelName();
						return outChannelId;
					}
				}

				{
					//优先级处理，找到最优的渠道优先使用
					String matchOutChannelId = null;
					int curPriority = 0;
					for (i = 0; i < len; i++)
					{
						YgChannelAdapterBase channel = channels.get(i);
						int channelPriority = channel.getNoMatchPriority();
						// Third pass: the highest positive priority wins, and the strict
						// comparison keeps the earlier channel on ties. For example, channels
						// returning 98, 97 and 98 in config order give the first one.
						if ((channelPriority > 0) && (channelPriority > curPriority))
						{
							curPriority = channelPriority;
							matchOutChannelId = channel.getChannelName();
						}
					}

					if(matchOutChannelId!=null){
						return matchOutChannelId;
					}
				}
				
				YLog.i(TAG, "has not match channel ID");
			}
			// With no match this returns the specified name, which is still null here, and
			// getCurChannelModel then uses it as the lookup key.
			return outChannelId;
		
		}
				
	}
	
	private static class ChannelConfigInfo{
		
		private static ChannelConfigInfo instance;
		private ArrayList<YgChannelAdapterBase> supportChannels = new ArrayList<YgChannelAdapterBase>();
		private String mSpecifyPayChannelName;
		private String mUsePayChannelNames;
		
		public static ChannelConfigInfo getInstance() {
            if(instance==null){
            	instance = new ChannelConfigInfo();
            }
            return instance;
        }
		
		public void destroy() {
			instance = null;
		}
		
		private ChannelConfigInfo() {
			// Reads the config through the application's context, so that context must already be
			// set when this is first used.
			readSupportPayChannel(Aries4GameApplication.getContext());
		}


		private void readSupportPayChannel(Context context) {

			Properties prop = new Properties();
			String payChannelName = "";
			InputStream in = null;
			try {
				// 读取原始资源aries_4_game_common_config中的属性
				in = context.getResources().openRawResource(RR.raw(context , "aries_4_game_common_config"));
				prop.load(in);

				payChannelName = prop.getProperty("payChannelName", "");
				Log.i(TAG, "--------payChannelName-----" + payChannelName);
				// A non-empty payChannelName takes precedence over usePayChannels and is stored as
				// both the only supported name and the fixed channel.
				if ((payChannelName != null) && (payChannelName.length() > 0)) {
					mUsePayChannelNames = payChannelName;
					mSpecifyPayChannelName = payChannelName;
				} else {
					String channelNames = prop.getProperty("usePayChannels", "");
					mUsePayChannelNames = channelNames;
				}
				supportChannels = getAllChannelAdapters(mUsePayChannelNames);
			} catch (IOException e) {
				// On a read failure both name fields stay null and the support list stays empty,
				// so matching finds nothing.
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		
		private ArrayList<YgChannelAdapterBase> getAllChannelAdapters(String payNames) {

			ArrayList<YgChannelAdapterBase> channels = new ArrayList<YgChannelAdapterBase>();
			if ((payNames != null) && (payNames.length() > 0)) {
				// Entries are split on commas without trimming, so a space around a name becomes
				// part of the class name looked up.
				String[] channelClassNames = payNames.split(",");
				YgChannelAdapterBase curChannel = null;
				int i = 0; 
				int len = channelClassNames.length;
				for (; i < len; i++) {
					curChannel = getOtherProgramChannelAdapter(channelClassNames[i]);
					// Names that fail to load are dropped, so the list can be shorter than the
					// configured one and never holds null.
					if (curChannel != null) {
						channels.add(curChannel);
					}
				}
			}

			return channels;
		}

		public boolean isSpecificPayChannelId() {
			return (this.mSpecifyPayChannelName != null) && (this.mSpecifyPayChannelName.length() > 0);
		}

		//获取特定支付渠道名称，如tencent为腾讯支付
		public String getSpecifyPayChannelName() {
			Log.i(TAG, "----------------getSpecifyPayChannelName---" + mSpecifyPayChannelName);
			return this.mSpecifyPayChannelName;
		}

		//获取支持的计费点渠道名的配置
		public String getUsePayChannelNames() {
			return this.mUsePayChannelNames;
		}

		public List<YgChannelAdapterBase> getSupportChannels() {
			return this.supportChannels;
		}
		
		public boolean isSupportChannel(String inChannelName) {
			boolean isSuppurt = false;
			int i = 0;

			if ((inChannelName != null) && (inChannelName.length() > 0)) {
				int len = supportChannels.size();
				for (; i < len; i++) {
					// Linear scan for the first exact, case-sensitive name match; null or empty
					// input gives false.
					if (supportChannels.get(i).getChannelName().equals(inChannelName)) {
						isSuppurt = true;
						break;
					} 
				}
			}

			return isSuppurt;
		}

		public YgChannelAdapterBase getChannelAdapter(String inChannelName) {

			YgChannelAdapterBase outChannel = null;

			if ((inChannelName != null) && (inChannelName.length() > 0)) {

				int i = 0;
				int len = supportChannels.size();
				for (; i < len; i++) {
					// Same scan as isSupportChannel but returns the adapter, or null when nothing
					// matches or the input is null or empty.
					if (supportChannels.get(i).getChannelName().equals(inChannelName)) {
						outChannel = supportChannels.get(i);
						break;
					} 
				}

			}

			return outChannel;
		}
	}

}
