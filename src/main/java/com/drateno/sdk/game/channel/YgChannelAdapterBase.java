/*
 * Immutable holder of a pay channel's id, name and config key; each per-channel subclass fixes
 * these in its constructor from YgIChannelConst constants.
 */
package com.drateno.sdk.game.channel;

/**
 * One pay channel: its id bit, its name as payChannelName gives it, and its pay key in the config.
 */
public abstract class YgChannelAdapterBase implements YgIChannelConst {
	private final int mChannelId;
	private final String mChannelName;
	private final String mConfigChannelKey;

	/**
	 * Protected, so channels exist only as subclasses that each pass their own constants.
	 */
	protected YgChannelAdapterBase(int channelId, String channelName, String configChannelKey) {
		mChannelId = channelId;
		mChannelName = channelName;
		mConfigChannelKey = configChannelKey;
	}

	public int getChannelId() {
		return mChannelId;
	}

	public String getChannelName() {
		return mChannelName;
	}

	public String getConfigChannelKey() {
		return mConfigChannelKey;
	}
}
