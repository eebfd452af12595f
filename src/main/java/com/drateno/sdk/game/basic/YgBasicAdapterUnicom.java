/*
 * Puts the carrier billing SDK on an adapter's first resume, using config values read from a
 * properties set. Config must be loaded before the first onResume, because singleInit passes the
 * stored fields straight to the carrier SDK.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.util.Log;

import com.unicom.dcLoader.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class YgBasicAdapterUnicom extends YgBasicAdapterBase {
	private String cpCode;
	private String appId;
	private String cpId;
	private String company;
	private String telphone;
	private String appname;
	private String uid = "uid";
	
	/**
	 * Set on the first onResume and never cleared, so the init block below runs at most once per
	 * adapter instance.
	 */
	private boolean isInited;

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		singleInit(activity);
	}
		
	private void singleInit(Activity activity) {
		// The flag is set before the support check, so if SMS pay is not supported on the first
		// resume, init is not retried on later resumes.
		if (isInited == false){
			isInited = true;		
			if(isSupportSmsPay()){
				Log.e("unicom", "appid=" + appId);
				Log.e("unicom", "cpCode=" + cpCode);
				Log.e("unicom", "cpId=" + cpId);
				Log.e("unicom", "company=" + company);
				Log.e("unicom", "telphone=" + telphone);
				Log.e("unicom", "appname=" + appname);
				Log.e("unicom", "uid=" + uid);
				// The listener only logs the init result; nothing here waits for it or changes
				// state.
				Utils.getInstances().init(activity, appId, cpCode, cpId, company, telphone, appname, uid, new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String arg0, int arg1, String arg2) {
						Log.e("unicom", "init pay reslut arg0=" + arg0 + ",arg1=" + arg1 + ",arg2=" + arg2);
					}
				});
			}
		}
	}


	@Override
	protected void initOtherConfigInfo(Properties property) {	
		appId = property.getProperty("appId");
		cpId = property.getProperty("cpId");
		cpCode = property.getProperty("cpCode");
		telphone = property.getProperty("telphone");
		
		// Properties.load on a stream decodes as ISO-8859-1, so getting those bytes back and
		// decoding them as UTF-8 recovers non-Latin text such as Chinese names.
		try {
			company = new String(property.getProperty("company").getBytes("ISO-8859-1"),"UTF-8");
			appname = new String(property.getProperty("appname").getBytes("ISO-8859-1"),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
