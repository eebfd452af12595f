/*
 * The uucun channel, built from its three YgIChannelConst constants.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterUucun extends YgChannelAdapterBase {
	public YgChannelAdapterUucun() {
		super(CHANNEL_ID_uucun, GAME_CHANNEL_NAME_UUCUN, CHANNEL_CONFIG_KEY_uucun);
	}
}
