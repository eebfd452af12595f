/*
 * Bundles one channel with its adapters. createChannelModel resolves the id through
 * YgChannelAdapterFactory.createChannelFromId and, for the unicom id alone, builds a
 * YgBasicAdapterUnicom and inits it with the given context. Every model makes its own plain SMS
 * pay and community adapters, so these are never null and are never shared between models. The
 * getters only read; nothing replaces an adapter once the model is made.
 */
package com.drateno.sdk.game.channel;

import android.content.Context;

import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.basic.YgBasicAdapterUnicom;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

/**
 * A pay channel's adapters. Only unicom has a basic adapter of its own; the others hold null.
 */
public class YgChannelAdapterModel implements YgIChannelConst {
	private YgChannelAdapterBase mChannelAdapter;
	private YgBasicAdapterBase mBasicAdapter;
	/**
	 * A base instance per model; the factory tests expect a different community adapter once the
	 * SIM moves the channel away from unicom.
	 */
	private YgSmsPayAdapterBase mSmsPayAdapter = new YgSmsPayAdapterBase();
	private YgCommunityAdapterBase mCommunityAdapter = new YgCommunityAdapterBase();

	/**
	 * Gives null for an id that createChannelFromId doesn't know.
	 */
	public static YgChannelAdapterModel createChannelModel(Context context, int channelId) {
		YgChannelAdapterBase channelAdapter = YgChannelAdapterFactory.createChannelFromId(channelId);
		if (channelAdapter == null)
			return null;

		YgChannelAdapterModel channelModel = new YgChannelAdapterModel();
		channelModel.mChannelAdapter = channelAdapter;
		if (channelId == CHANNEL_ID_unicom) {
			channelModel.mBasicAdapter = new YgBasicAdapterUnicom();
			// init reads the common config now, so the unicom adapter is configured before any
			// getter can return it.
			channelModel.mBasicAdapter.init(context);
		}
		return channelModel;
	}

	public YgChannelAdapterBase getChannelAdapter() {
		return mChannelAdapter;
	}

	public YgBasicAdapterBase getBasicAdapter() {
		return mBasicAdapter;
	}

	public YgSmsPayAdapterBase getSmsPayAdapter() {
		return mSmsPayAdapter;
	}

	public YgCommunityAdapterBase getCommunityAdapter() {
		return mCommunityAdapter;
	}
}
