/*
 * Stand-in for the maker's shared utility library (com.talaya.share), which no registry serves:
 * resource ids looked up by name.
 */
package com.talaya.share.android.utils;

import android.content.Context;

public class RR {
	/**
	 * The id of the app's raw resource of that name, or 0 when there is none.
	 */
	public static int raw(Context context, String name) {
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
