/*
 * The cmcc channel, built from its three YgIChannelConst constants.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterCmcc extends YgChannelAdapterBase {
	public YgChannelAdapterCmcc() {
		super(CHANNEL_ID_cmcc, GAME_CHANNEL_NAME_CMCC, CHANNEL_CONFIG_KEY_cmcc);
	}
}
