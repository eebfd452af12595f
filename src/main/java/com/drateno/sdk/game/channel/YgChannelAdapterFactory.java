/*
 * Picks the payment channel for the device by combining a raw config resource (a named pay channel
 * plus per-channel enable flags) with the SIM operator's channel id. ChannelConfigInfo reads that
 * config once, lazily. ChannelManage works out the channel id on each call and caches one adapter
 * model per id. The public getters fetch the current model and return one of its adapters.
 * getSmsPayAdapter also requires the channel to suit the operator. All three holders are lazily
 * created static singletons, and the destroy methods null them so they are rebuilt on the next
 * use.
 */
package com.drateno.sdk.game.channel;

import android.content.Context;
import android.util.Log;

import com.talaya.share.android.utils.RR;
import com.talaya.share.android.utils.YLog;
import com.talaya.share.utils.OperatorUtils;
import com.drateno.sdk.game.Drateno4GameApplicaton;
import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.instance.manage.YgIinstanceManage;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class YgChannelAdapterFactory implements IAdapterFactory ,YgIChannelConst , YgIinstanceManage {	
	private static final String TAG ="YgChannelAdapterFactory";
	private static YgChannelAdapterFactory instance = null;
	
	/**
	 * Registers the new instance with YgInstanceManage under this class's name, so destroyInstance
	 * can later drop it.
	 */
	public static YgChannelAdapterFactory getInstance() {
		if (null == instance) {	
			instance = new YgChannelAdapterFactory();
			YgInstanceManage.getInstance().addManage(YgChannelAdapterFactory.class.getName(), instance);
		}
		return instance;
	}
	
	@Override
	public YgBasicAdapterBase getBasicAdapter(Context context) {
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);
		return channelModel == null ? null : channelModel.getBasicAdapter();
	}
	
	/**
	 * Returns null unless a channel resolves and either the config names cmcc or telecom
	 * explicitly, or the SIM operator suits the channel; for example, a unicom channel on a
	 * telecom SIM gives null.
	 */
	@Override
	public YgSmsPayAdapterBase getSmsPayAdapter(Context context) {
		YgSmsPayAdapterBase smsPayAdapter = null;
		
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);	
		YgChannelAdapterBase channelAdapter = channelModel == null ? null : channelModel.getChannelAdapter();
				
		if (channelAdapter != null) {
			if (isCheckSmsStateFromOperSDK(channelAdapter.getChannelId()) == true){
				smsPayAdapter = channelModel.getSmsPayAdapter();
			}else if(isMatchedOperator(context, channelAdapter.getChannelId())){
				smsPayAdapter = channelModel.getSmsPayAdapter();
			}
		}
		
		return smsPayAdapter;
	}

	/**
	 * True only when payChannelName names cmcc or telecom, which skips the operator match.
	 */
	private boolean isCheckSmsStateFromOperSDK(int channelId) {
		return ((channelId == CHANNEL_ID_cmcc) && (isSpecificPayChannelId() == true))
				|| ((channelId == CHANNEL_ID_telecom) && (isSpecificPayChannelId() == true));
	}
	
	@Override
	public YgCommunityAdapterBase getCommunityAdapter(Context context) {
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);
		return channelModel == null ? null : channelModel.getCommunityAdapter();
	}
		
	/**
	 * Only ChannelManage's cache is destroyed; ChannelConfigInfo keeps its parsed config.
	 */
	public String getPayChannelName(Context context) {
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);
		YgChannelAdapterBase adapter = channelModel == null ? null : channelModel.getChannelAdapter();
		// Yields "" when no channel matches or the current model has no channel adapter.
		String channelName = "";
		if( adapter != null)
			channelName = adapter.getChannelName();
		return channelName;
	}

	public boolean isSpecificPayChannelId(){
		return ChannelConfigInfo.getInstance().isSpecificPayChannelId();
	}
	
	public int getPayChannelId() {
		return ChannelConfigInfo.getInstance().getPayChannelId();
	}
	
	public void destroyChannel() {
		ChannelManage.getInstance().destroy();
	}


	/**
	 * cmcc and unknown ids always match; unicom and telecom need the same operator id; cmmm needs
	 * a cmcc operator.
	 */
	private static boolean isMatchedOperator(Context context, int channelId) {
		boolean bret = true;
		switch (channelId) {
		case CHANNEL_ID_cmcc:
			bret = true;
				break;
		case CHANNEL_ID_unicom:
		case CHANNEL_ID_telecom:
			bret = (channelId == OperatorUtils.getOperatorChannelId(context)); 
				break;
		case CHANNEL_ID_cmmm:
			bret = (OperatorUtils.getOperatorChannelId(context) == CHANNEL_ID_cmcc);
			break;
		default:
			bret = true;
			break;
		}		
		
		return bret;
	}

	/**
	 * Models are keyed by channel id, and only non-null models are cached, so an unsupported id is
	 * retried on every call.
	 */
	private static class ChannelManage{
		private static ChannelManage instance = null;
		private Map<Integer, YgChannelAdapterModel> mChannelList = new HashMap<Integer, YgChannelAdapterModel>();
		
		public static ChannelManage getInstance() {
			if (instance == null) 
				instance = new ChannelManage();
			return instance;
		}
		
		public YgChannelAdapterModel getCurChannelModel(Context context) {
			YgChannelAdapterModel channelModel = null;
			// The id is worked out again on each call because it depends on the current operator,
			// so the model returned can change if the SIM changes.
			int channelId = getMatchChannelId(context);
			if(mChannelList.containsKey(channelId)== true){
				channelModel = mChannelList.get(channelId);
			}else {
				channelModel =YgChannelAdapterModel.createChannelModel(context, channelId);
				if (channelModel == null) {
					Log.e(TAG, "has not supported pay channel");
				} else {
					mChannelList.put(channelId,channelModel);			
				}			
			}
			return channelModel;
		}
		
		/**
		 * Only the basic adapters are destroyed; the next getInstance call builds a fresh manager
		 * with an empty map.
		 */
		public void destroy() {
			Iterator<YgChannelAdapterModel> it = mChannelList.values().iterator();
			while(it.hasNext()){
				YgChannelAdapterModel channelModel = it.next();
				YgBasicAdapterBase basicAdapter = channelModel.getBasicAdapter();
				if(basicAdapter != null){
					basicAdapter.destroy();
				}
			}
			instance = null;
		}
				
		/**
		 * A configured pay channel wins outright. Otherwise the operator's own id is used if it is
		 * enabled, then the first enabled of tencent, tom, cmmm and cmcc. For example, with mask 9
		 * (cmcc|tencent) and a unicom operator (4): 4&9 is 0 and 8&9 is 8, so the result is 8. If
		 * nothing matches, the result is 0.
		 */
		private static int getMatchChannelId(Context context) {
			int channelId =ChannelConfigInfo.getInstance().getPayChannelId();
			
			if(ChannelConfigInfo.getInstance().isSpecificPayChannelId() == false){
				int supportPayIds = ChannelConfigInfo.getInstance().getSupportChannelIds();
				int operChannel = OperatorUtils.getOperatorChannelId(context);
				if ( ((operChannel)&supportPayIds) > 0){
					channelId = operChannel;  
				}else if ( ((CHANNEL_ID_tencent)&supportPayIds) > 0){
					channelId = CHANNEL_ID_tencent;
				}else if ( ((CHANNEL_ID_tom)&supportPayIds)  > 0){
					channelId = CHANNEL_ID_tom;
				}else if ( ((CHANNEL_ID_cmmm)&supportPayIds)  > 0){
					channelId = CHANNEL_ID_cmmm;
				}else if ( (((CHANNEL_ID_cmcc)&supportPayIds)) > 0){
					channelId = CHANNEL_ID_cmcc;
				}
			}
			
			return channelId;
		}
	}
	
	/**
	 * Built on first use from the application context; its config fields stay fixed until destroy
	 * nulls the singleton.
	 */
	private static class ChannelConfigInfo	{
		private static ChannelConfigInfo instance = null;
		private String mPayChannelName;
		private int mPayChannelId;
		/**
		 * Order matters: getPayChannelIdFromName takes the first adapter whose name matches.
		 */
		private int[] channelIds = {CHANNEL_ID_cmcc,CHANNEL_ID_telecom,
				CHANNEL_ID_unicom,CHANNEL_ID_tencent,CHANNEL_ID_tom,CHANNEL_ID_cmmm,CHANNEL_ID_uucun};
		
		/**
		 * A bitmask of the enabled channel ids, built with OR in readSupportPay.
		 */
		private int supportChannelIds;
		private Context mContext;
		
		public static ChannelConfigInfo getInstance() {
			if (null == instance) {
				instance = new ChannelConfigInfo();
			}
			return instance;
		}
		
		private ChannelConfigInfo() {
			mContext = Drateno4GameApplicaton.getContext();			
			readSupportPayChannel(mContext);			
		}
		
		public void destroy() {
			instance = null;
		}	
		
		private void readSupportPayChannel(Context context) {
			Properties property = new Properties();
			// If loading fails, the channel id and the mask both stay 0, so no channel is specific
			// and none is enabled.
			try (InputStream fis = context.getResources().openRawResource(RR.raw(context, "drateno_4_game_common_config"))) {
				property.load(fis);
				
				mPayChannelName = property.getProperty("payChannelName", "");
				mPayChannelId = getPayChannelIdFromName(mPayChannelName);
				
				// Every id in channelIds must have a case in createChannelFromId, since the
				// adapter is used without a null check.
				int len = channelIds.length;
				for(int i = 0; i < len; i++){
					readSupportPay(property, YgChannelAdapterFactory.createChannelFromId(channelIds[i]));
				}
	
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Boolean.parseBoolean ignores case, so "TRUE" enables the channel; payCmcc=true and
		 * payTencent=true give a mask of 9.
		 */
		private void readSupportPay(Properties property, YgChannelAdapterBase adapter) {
			String key = adapter.getConfigChannelKey();
			String value = property.getProperty(key, "false");
			boolean enable = Boolean.parseBoolean(value);
			if(enable == true)
				supportChannelIds |= adapter.getChannelId();
		}

		/**
		 * An empty name gives 0 without logging, while an unknown name logs an error and also
		 * gives 0, which callers treat as "no specific channel".
		 */
		private int getPayChannelIdFromName(String payChannelName) {		
			int channelId = 0;
			
			if(payChannelName == null|| payChannelName.length() == 0){
				return 0;
			}
			
			int len = channelIds.length;
			for(int i = 0; i < len; i++){
				YgChannelAdapterBase adapter = YgChannelAdapterFactory.createChannelFromId(channelIds[i]);
				if(adapter.getChannelName().equals(payChannelName)){
					channelId = channelIds[i];
					break;
				}
			}

			if(channelId <= 0){
				YLog.e(TAG, "specific pay channel name error");
			}
			
			return channelId;
		}

		public boolean isSpecificPayChannelId() {
			return mPayChannelId > 0;
		}

		public int getPayChannelId() {
			return mPayChannelId;
		}		

		public int getSupportChannelIds() {
			return supportChannelIds;
		}
	}

	private YgChannelAdapterFactory() { }

    /**
     * Clears the factory and config singletons, but not ChannelManage, so cached models stay until
     * destroyChannel runs.
     */
    @Override
    public void destroyInstance() {
        instance = null;
        if (ChannelConfigInfo.instance != null)
            ChannelConfigInfo.instance.destroy();
    }

    /**
     * Returns null for any id other than the seven handled here.
     */
    public static YgChannelAdapterBase createChannelFromId(int channelId) {	
		YgChannelAdapterBase channelBase = null;
		if (channelId == CHANNEL_ID_cmcc) {
			channelBase = new YgChannelAdapterCmcc();
		} else if (channelId == CHANNEL_ID_telecom) {
			channelBase = new YgChannelAdapterTelecom();
		} else if (channelId == CHANNEL_ID_unicom) {
			channelBase = new YgChannelAdapterUnicom();
		} else if (channelId == CHANNEL_ID_tencent) {
			channelBase = new YgChannelAdapterTencent();
		} else if (channelId == CHANNEL_ID_tom) {
			channelBase = new YgChannelAdapterTom();
		} else if (channelId == CHANNEL_ID_cmmm) {
			channelBase = new YgChannelAdapterCmmm();
		}else if(channelId == CHANNEL_ID_uucun){
			channelBase = new YgChannelAdapterUucun();
		}
		
		return channelBase;
	}
}
