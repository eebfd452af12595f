/*
 * Captures the application context in a static field during onCreate, so getContext can hand it to
 * code that has no Activity at hand.
 */
package com.drateno.sdk.game;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's Application: a game names it in its manifest, so that the SDK can read its config
 * before any Activity hands in a context.
 */
public class Drateno4GameApplicaton extends Application {
	/**
	 * Static, so there is one per process and every caller of getContext shares it.
	 */
	private static Context mContext = null;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
	}

	/**
	 * The application's context, or null before the application has started.
	 */
	public static Context getContext() {
		return mContext;
	}
}
