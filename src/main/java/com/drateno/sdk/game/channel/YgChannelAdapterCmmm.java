/*
 * The cmmm channel, built from its three YgIChannelConst constants.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterCmmm extends YgChannelAdapterBase {
	public YgChannelAdapterCmmm() {
		super(CHANNEL_ID_cmmm, GAME_CHANNEL_NAME_CMMM, CHANNEL_CONFIG_KEY_cmmm);
	}
}
