/*
 * The tom channel, built from its three YgIChannelConst constants.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterTom extends YgChannelAdapterBase {
	public YgChannelAdapterTom() {
		super(CHANNEL_ID_tom, GAME_CHANNEL_NAME_TOM, CHANNEL_CONFIG_KEY_tom);
	}
}
