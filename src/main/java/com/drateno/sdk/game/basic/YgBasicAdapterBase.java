/*
 * Base for a pay channel's basic adapter. init loads the common config from a raw resource and
 * passes it to the subclass hook initOtherConfigInfo, and it keeps the context for isSupportSmsPay
 * until destroy clears it. isSupportSmsPay therefore answers false before init and after destroy.
 * onResume does nothing here unless a subclass overrides it.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.talaya.share.android.utils.RR;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A pay channel's basic adapter. A game calls onResume from its Activity's onResume.
 */
public abstract class YgBasicAdapterBase {
	private Context mContext;

	/**
	 * Keeps the context and hands drateno_4_game_common_config to initOtherConfigInfo. On
	 * IOException initOtherConfigInfo is not called.
	 */
	public void init(Context context) {
		// Stored before the config is read, so isSupportSmsPay still works when loading the config
		// fails.
		mContext = context;
		Properties property = new Properties();
		// try-with-resources closes the stream even if load or the hook throws. An id with no raw
		// resource behind it makes openRawResource throw Resources.NotFoundException, a
		// RuntimeException this catch does not take.
		try (InputStream fis = context.getResources().openRawResource(RR.raw(context, "drateno_4_game_common_config"))) {
			property.load(fis);
			initOtherConfigInfo(property);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onResume(Activity activity) {
	}

	/**
	 * Drops the context, so a destroyed adapter no longer supports SMS pay.
	 */
	public void destroy() {
		mContext = null;
	}

	protected abstract void initOtherConfigInfo(Properties property);

	/**
	 * SMS pay is supported while the adapter's context sees a ready SIM.
	 */
	public boolean isSupportSmsPay() {
		if (mContext == null)
			return false;
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts; absent, locked or unknown states all give false.
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}
