/*
 * The tencent channel, built from its three YgIChannelConst constants.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterTencent extends YgChannelAdapterBase {
	public YgChannelAdapterTencent() {
		super(CHANNEL_ID_tencent, GAME_CHANNEL_NAME_TENCENT, CHANNEL_CONFIG_KEY_tencent);
	}
}
