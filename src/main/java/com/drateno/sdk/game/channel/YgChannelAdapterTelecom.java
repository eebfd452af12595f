/*
 * The telecom channel, built from its three YgIChannelConst constants.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterTelecom extends YgChannelAdapterBase {
	public YgChannelAdapterTelecom() {
		super(CHANNEL_ID_telecom, GAME_CHANNEL_NAME_TELECOM, CHANNEL_CONFIG_KEY_telecom);
	}
}
