/*
 * Stand-in for Unicom's pay SDK (com.unicom.dcLoader), a billing service that is not rebuilt
 * here. init keeps what it was given and answers through the listener; nothing here ever reports
 * a payment as made.
 */
package com.unicom.dcLoader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Utils {
	private static Utils instance = null;

	/**
	 * What each init was given: appId, cpCode, cpId, company, telphone, appname, uid.
	 */
	public final List<String[]> inits = new ArrayList<String[]>();

	public static Utils getInstances() {
		if (instance == null)
			instance = new Utils();
		return instance;
	}

	public void init(Context context, String appId, String cpCode, String cpId, String company,
			String telphone, String appname, String uid, UnipayPayResultListener listener) {
		inits.add(new String[] {appId, cpCode, cpId, company, telphone, appname, uid});
		listener.PayResult(null, 0, "init only: this stand-in has no pay service");
	}

	public interface UnipayPayResultListener {
		void PayResult(String arg0, int arg1, String arg2);
	}
}
