/*
 * The unicom channel; its id alone makes createChannelModel add a basic adapter.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterUnicom extends YgChannelAdapterBase {
	public YgChannelAdapterUnicom() {
		super(CHANNEL_ID_unicom, GAME_CHANNEL_NAME_UNICOM, CHANNEL_CONFIG_KEY_unicom);
	}
}
