/*
 * Hosts a Unity game and bridges its calls to an SDK for payment, exit dialogs, rankings, sharing,
 * floating window and auto-update. onCreate starts the SDK modules and registers this activity as
 * the listener for each callback interface, then stores itself in the static instance that
 * GetInstance returns, so the public methods can be reached through it. Results go back to Unity
 * through UnityPlayer.UnitySendMessage on the object "0_persistent". Both purchases and successful
 * shares are reported to "BuySucceedResposted". mPublishChannelName is read once in onCreate and
 * decides both the exit handling in IsShowSdkExt and the config keys that onResume uses for
 * updates.
 */
package com.fentavik.quanmindianqiu.egame;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;

import com.Aries.attach.utils.Aries4AttachUtils;
import com.Aries.autoUpdate.AriesGame;
import com.Aries.sdk.game.Aries4GameBasic;
import com.Aries.sdk.game.Aries4GameCommunity;
import com.Aries.sdk.game.Aries4GameSmsPay;
import com.Aries.sdk.game.Aries4GameSmsPayListener;
import com.ariesgames.sdk.AriesGamesCurrency;
import com.ariesgames.sdk.AriesGamesNewEmail;
import com.ariesgames.sdk.AriesGamesNotice;
import com.ariesgames.sdk.AriesGamesRecentRankMess;
import com.ariesgames.sdk.AriesGamesSNS;
import com.ariesgames.sdk.AriesGamesSharCallBack;
import com.ariesgames.sdk.AriesGamesShareFragment;
import com.ariesgames.sdk.AriesGamesSwitchCP;
import com.ariesgames.sdk.AriesGamesSwitchControlMess;
import com.ariesgames.sdk.AriesGamesUpdateCurrency;
import com.ariesgames.sdk.MyWindowManager;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class MainActivity extends UnityPlayerActivity implements AriesGamesSwitchControlMess,AriesGamesCurrency,AriesGamesNotice
,AriesGamesNewEmail,AriesGamesRecentRankMess ,AriesGamesSwitchCP,AriesGamesSharCallBack{

	 /**
	  * Static, so it keeps the most recently created activity; null until the first onCreate
	  * reaches its last line.
	  */
	 public static MainActivity instance = null;
   /**
    * Written and read only inside ForceUpdate, where it holds the last "_openupdate_" config
    * value.
    */
   private String params;			//update channel get params
	 /**
	  * Stays empty until onCreate fills it; it is the prefix of every MobclickAgent update key and
	  * picks the branch in IsShowSdkExt.
	  */
	 public String mPublishChannelName = "";
	    @Override  
	    protected void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  
	        
	       AriesGamesSNS.setDebug(false);
	        
	        AriesGamesSNS.initAriesGamesSDK(MainActivity.this,0,3,0);
	        
	        AriesGamesSNS.initAriesGamesSwitchControl(this);
	        
	        System.out.println("XXXXXXXXXX   onCreate");    
	        // onCreate runs before onResume, so the update keys built there already carry the
	        // channel name read here.
	        mPublishChannelName = Aries4GameBasic.getInstance().getPublishChannelName(this);
	        
	        /** 货币查询初始化 */
	        AriesGamesSNS.initCurrency(this);
	        
	        /** 公告初始化 */
			AriesGamesSNS.initAriesGamesNotice(this);
			
			/** 收件箱初始化 */
			AriesGamesSNS.initAriesGamesNewEmail(this);
			
			/** 最近排行初始化 */
			AriesGamesSNS.initAriesGamesRecentRank(this);
			
			/** 切换CP计费通道初始化 */
			AriesGamesSNS.initAriesGamesSwitchCP(this);
			
			/*处理游戏退出逻辑*/
			isFinishApp();
			 /** 设置分享回调  */
			AriesGamesShareFragment.setSharCallBack(this);
	        // Assigned after every SDK init call, so GetInstance only hands out an activity that
	        // has registered all its listeners.
	        instance = MainActivity.this; 
    }  
	   
	   public void isFinishApp(){
		}
	   
     /**
      * Returns the stored channel name unchanged; nothing is set here.
      */
     public String setPublishChannelName(){
    	   System.out.println("-------setPublishChannelName"); 
    	 return mPublishChannelName;
     }
	   //获得版本号
	   private String getAppVersion() {
	           String version = null;
	           PackageManager manager = this.getPackageManager();
	           try {
	                   PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
	                   version = info.versionName;
	           } catch (PackageManager.NameNotFoundException e) {
	                   e.printStackTrace();
	           }
	           return version;
	   }

    
	   public static MainActivity GetInstance(){
		   System.out.println("XXXXXXXXXX   MainActivity GetInstance"); 
			   return instance;
	    }
	   
	   /**
	    * Only onSuccess reaches Unity, and it passes productId back as the message argument;
	    * failure and cancel are only logged. An IllegalStateException from startPay is caught
	    * silently, so such a call sends nothing to Unity.
	    */
	   public void buyProduct(final String productId){	
		    System.out.println("-------buyProduct:"+productId);
		    try {
				Aries4GameSmsPay.getInstance().startPay(MainActivity.this, productId, new Aries4GameSmsPayListener() {

				    @Override
				    public void onSuccess() {
						System.out.println("-------onSuccess()");
						UnityPlayer.UnitySendMessage("0_persistent", "BuySucceedResposted", productId);
				    }
	
				    @Override
				    public void onFailed() {
					System.out.println("-------onFailed()");
				    }
	
				    @Override
				    public void onCanceled() {
					System.out.println("-------onCanceled()");
				    }
				});
			} catch (IllegalStateException e) {
			}
		
	   }
	   /**
	    * Returns true when the channel has a branch, including "oppo", which takes no action
	    * either way, and false for any other channel. In every listed branch, isShow "no"
	    * suppresses the exit action. Example: channel "cmcc" with isShow "yes" calls sdkExitGame
	    * and returns true; channel "xyz" does nothing and returns false.
	    */
	   public boolean IsShowSdkExt(String isShow){  
		   
		    boolean back = true;
		    System.out.println("-------IsShowSdkExt  ==========" + isShow+"=====mPublishChannelName===="+mPublishChannelName);
		    if(mPublishChannelName.equals("cmcc") || mPublishChannelName.equals("telecom3") || mPublishChannelName.equals("telecom")|| mPublishChannelName.equals("uc")){
		    	System.out.println("-------IsShowSdkExt  ======cmcc==="); 
		    	if(isShow.equals("no")){
		    		System.out.println("-------IsShowSdkExt  ======cmcc==no="); 
		    	}else{
		    		sdkExitGame();
		    	}
		    }else if(mPublishChannelName.equals("qihoo")){
		    	if(!isShow.equals("no")){
		    		Aries4AttachUtils.do360Exit(MainActivity.this, true);
		    	}
		    }else if(mPublishChannelName.equals("anzhi")){
		    	if(!isShow.equals("no")){
		    		Aries4AttachUtils.doAnzhiExit(MainActivity.this);
		    	}
		    }else if(mPublishChannelName.equals("91")||mPublishChannelName.equals("baidutieba")||mPublishChannelName.equals("baiduzhushou")||mPublishChannelName.equals("duoku")){
		    	if(!isShow.equals("no")){
		    		Aries4AttachUtils.doDuoKuExit(MainActivity.this);
		    	}
		    }else if(mPublishChannelName.equals("oppo")){
		    	if(isShow.equals("no")){
		    	}else{
		    	}
		    	
		    }else{
		    	System.out.println("-------IsShowSdkExt  ======false===");
		    	back = false;
		    }
		    return back;
	   }  
	   /**
	    * The activity finishes only when the SDK's exit listener reports isExit as true; otherwise
	    * the game keeps running.
	    */
	   public void sdkExitGame() {
		    System.out.println("-------sdkExitGame" + "    sdkExitGame  ");
		    Aries4GameBasic.getInstance().exitGame(MainActivity.this, new Aries4GameBasic.Aries4GameExitListener() {
			@Override
			public void onGameExit(boolean isExit) {
			    System.out.println("-------sdkExitGame" + isExit);
			    if (isExit) {
				finish();
			    }
			}
		    });
		}
		/**
		 * The string is handed to the share fragment as bitmap data before the share screen opens
		 * in mode 3. The result arrives later in getSharCallBack.
		 */
		public void WeChatShare(String bytesString){
			System.out.println("-------WeChatShare");
			AriesGamesShareFragment.setBitmap(bytesString);
			AriesGamesSNS.ariesGamesSns(this, 3);//直接调用分享功能
		}
		/**
		 * Opens the same share mode without setting any bitmap data first.
		 */
		public void WeChatUrlShare(){		
			AriesGamesSNS.ariesGamesSns(this, 3);
			System.out.println("-------WeChatUrlShare");
		}
		public void ShowMoreGame(){
			Aries4GameCommunity.getInstance().showMoreGamesPage(MainActivity.this);
			System.out.println("XXXXXXXXXX   ShowMoreGame"); 
		}
		
		/**
		 * FenShu must be decimal text that fits in a long; Long.parseLong throws
		 * NumberFormatException otherwise, and nothing catches it. For example, "1200" becomes
		 * 1200L, and the team name is trimmed before upload.
		 */
		public void UpLoadPaiHangbang(String QiuDui,String FenShu){ //排行榜
			Long fenshu = Long.parseLong(FenShu);
			System.out.println("XXXXXXXXXX   QiuDui ==="+QiuDui+"=====FenShu === "+FenShu+"  fenshu ==  "+fenshu);
			AriesGamesUpdateCurrency.getInstance(this).updateCollectRankRecord(MainActivity.this,fenshu,QiuDui.trim());
			System.out.println("XXXXXXXXXX   UpLoadPaiHangbang"); 
		}
		/**
		 * Same parsing rule as the rank upload, sent under the key "player_lev".
		 */
		public void UpLoadPlayerLv(String data){ //球队等级（职位）
			System.out.println("XXXXXXXXXX   UpLoadPlayerLv ==="+data); 
			AriesGamesUpdateCurrency.getInstance(this).keyService(MainActivity.this,"player_lev",Long.parseLong(data));
		}
		/**
		 * Same parsing rule, sent under the key "number".
		 */
		public void UpLoadPlayerTickNum(String data){  //奖券数量
			System.out.println("XXXXXXXXXX   UpLoadPlayerTickNum ==="+data); 
			AriesGamesUpdateCurrency.getInstance(this).keyService(MainActivity.this,"number",Long.parseLong(data));
		}
		/**
		 * Always returns true.
		 */
		public boolean GetPaihangbangSwitch(){
			boolean isOpen = true;	
			System.out.println("XXXXXXXXXX   GetPaihangbangSwitch ====   "); 

			return isOpen;		
		}
		/**
		 * Returns the SDK's static flags field unchanged.
		 */
		public boolean IsTQInitComplete(){
			System.out.println("XXXXXXXXXX   AriesGamesSNS.flags ====   "+AriesGamesSNS.flags); 
			return AriesGamesSNS.flags;
		}
		public void ShowPaiHangbang(){
			AriesGamesSNS.ariesGamesSns(this, 2);
			System.out.println("XXXXXXXXXX   ShowPaiHangbang"); 
		}
		/**
		 * Delegates to ShowAd, which only logs.
		 */
		public void ShowEmail(){
			ShowAd();
			System.out.println("XXXXXXXXXX   ShowEmail"); 
		}
		public void ShowAd(){
			System.out.println("XXXXXXXXXX   ShowAd"); 
		}
	   @Override
	   protected void onResume() {
	        // Each resume tells the SDK, refreshes switch control, shows the small window that
	        // onStop removes, and re-checks the update config.
	        super.onResume();  
	        Aries4GameBasic.getInstance().onResume(this);
	        AriesGamesSNS.getSwitchControl(this);
	        
	        MyWindowManager.createSmallWindow(getApplicationContext());
	        
            // The value goes through Boolean.parseBoolean, so only "true" (ignoring case) forces
            // the update; any other non-empty text starts an update that is not forced.
            String channel_forceupdate_on = MobclickAgent.getConfigParams(this, mPublishChannelName+"_forceupdate_"+this.getAppVersion());//强制更新开关 channel_forceupdate_版本号 
            
            /** 渠道更新 */
            String officialUrl = MobclickAgent.getConfigParams(this, mPublishChannelName+"_offical_url").trim();
            /** 公有更新 */
            String commonUrl = MobclickAgent.getConfigParams(this, "common_offical_url").trim();
            // Stays null if the canonical path lookup throws, and is then passed to autoUpdate as
            // null.
            String forcedupdate = null;
            
            try {
				forcedupdate = Environment.getExternalStorageDirectory().getCanonicalFile()+"/quanmindianziu.apk";
			} catch (IOException e) {
				e.printStackTrace();
			} 
            // Updating starts only when ForceUpdate reads "on". The channel URL wins over the
            // common one, and both branches need a non-empty force value. Example: force value
            // "false", an empty channel URL and a non-empty common URL take the second branch with
            // a non-forced update.
            if(ForceUpdate()){
		            if(!channel_forceupdate_on.equals("") && !officialUrl.equals("")){
		            	System.out.println("----11--------forceUpdate==="+channel_forceupdate_on);        
		            	System.out.println("----11--------url==="+officialUrl);
		            	System.out.println("----11--------commonurl==="+commonUrl);
		            	AriesGame.autoUpdate(this, officialUrl,10,Boolean.parseBoolean(channel_forceupdate_on),forcedupdate);
		            }else	if(!channel_forceupdate_on.equals("") && !commonUrl.equals("")){
		            	System.out.println("---222---------forceUpdate==="+channel_forceupdate_on);        
		            	System.out.println("---222---------url==="+officialUrl);
		            	System.out.println("---222---------commonurl==="+commonUrl);
		            	AriesGame.autoUpdate(this, commonUrl,10,Boolean.parseBoolean(channel_forceupdate_on),forcedupdate);
					}else{
						System.out.println("------------forceUpdate===null + url ==null   ");
					}
	        }
	   }

	   /**
	    * Builds the key as channel + "_openupdate_" + version, stores the value in params, and
	    * returns true only when it is exactly "on".
	    */
	   public boolean ForceUpdate(){
		   String channel_openupdate= MobclickAgent.getConfigParams(this, mPublishChannelName+"_openupdate_"+this.getAppVersion());//更新开关 
    	   params =  channel_openupdate;			//on up   off down
    	   return params.equals("on") && params != null && params != "" ? true : false; 
	   }
	   
	    @Override
	    protected void onPause() {
	        super.onPause();
	        System.out.println("----------------onPause------------------");
	        // Pause and resume are both forwarded to the same SDK singleton so it can follow the
	        // activity's lifecycle.
	        Aries4GameBasic.getInstance().onPause(this);
	    }
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	System.out.println("----------------onDestroy------------------");
	    	// The SDK singleton is told to release its state once the activity is destroyed.
	    	Aries4GameBasic.getInstance().destroy();
	    }

	    @Override
	    protected void onStop() {
	    	super.onStop();
	    	System.out.println("----------------onStop------------------");
	    	// Removes the window created in onResume, so each resume and stop pair creates and
	    	// removes it once.
	    	MyWindowManager.removeSmallWindow(getApplicationContext());
	    } 
	   
	   @Override
		public boolean onCreateOptionsMenu(Menu menu) {
		    // Returns true without adding any items.
		    return true;
		}

		
		/** 这个方法用来接收开关控制内容 cion = 游戏客户端开关 ，    sdkopen = sdk内部开关 */
		@Override
		public void getSwitchData(String cion, String sdkopen) {
			// The switch values are only logged, not stored or forwarded.
			System.out.println("XXXXXXXXXX   client_switch=="+cion+"+++++sdk_switch ==="+sdkopen);
		}

		/** 这个方法用来接收最近一次排行 */
		@Override
		public void getRecentRankData(String rankDefinedName,
				String timeToStart, String recentTimes) {
			
		}

		/*是否有新邮件*/
		@Override
		public void isExistNewEmail(boolean isNewEmail) {
		}

		/** 公 告 返 回 操 作 */
		@Override
		public void getSelectNoticeType(String noticeType, String noticeID) {
		}

		/** 货 币 查 询 返 回 操 作 */
		@Override
		public void getCurrency(String item) {
			
		}

		/**
		 * 切换CP计费通道返回数据
		 * client_switch_cp:切换cp返回通道代码
		 * sdk_switch_cp:aries自行返回通道代码
		 */
		@Override
		public void getSwitchData_cp(String client_switch_cp, String sdk_switch_cp) {
			System.out.println("XXXXXXXXXX   getSwitchData_cp=="+client_switch_cp+"+++++sdk_switch_cp ==="+sdk_switch_cp);
			 // Only the client value reaches Unity, through "GetTqMoney"; the SDK value is only
			 // logged.
			 UnityPlayer.UnitySendMessage("0_persistent", "GetTqMoney", client_switch_cp);
			
		}

		/** 分 享 返 回 内 容 */
		@Override
		public void getSharCallBack(String sharText) {
			System.out.println("-------sharText="+sharText);
			// Only the exact text "istrue" counts as success. It is sent to the purchase handler
			// with "SHARE_WEIXIN" as the product id, so Unity treats a share like a purchase. Any
			// other text is only logged.
			if(sharText.equals("istrue")){
				System.out.println("-------wechat share succeed ()");
				UnityPlayer.UnitySendMessage("0_persistent", "BuySucceedResposted", "SHARE_WEIXIN");
			}else{
				System.out.println("-------wechat share failed ()");
				}
		}

}
