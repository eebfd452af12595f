/*
 * Stand-in for the maker's shared utility library (com.talaya.share), which no registry serves:
 * its log, written to Android's.
 */
package com.talaya.share.android.utils;

import android.util.Log;

public class YLog {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
