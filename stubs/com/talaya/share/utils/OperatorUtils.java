/*
 * Stand-in for the maker's shared utility library (com.talaya.share), which no registry serves:
 * the SIM operator as a pay channel id.
 */
package com.talaya.share.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.channel.YgIChannelConst;

public class OperatorUtils {
	/**
	 * CHANNEL_ID_cmcc, _unicom or _telecom from the SIM operator code (MCC+MNC); 0 with no SIM or
	 * any other operator.
	 */
	public static int getOperatorChannelId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		if (operator == null)
			return 0;
		switch (operator) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return YgIChannelConst.CHANNEL_ID_cmcc;
		case "46001":
		case "46006":
		case "46009":
			return YgIChannelConst.CHANNEL_ID_unicom;
		case "46003":
		case "46005":
		case "46011":
			return YgIChannelConst.CHANNEL_ID_telecom;
		default:
			return 0;
		}
	}
}
