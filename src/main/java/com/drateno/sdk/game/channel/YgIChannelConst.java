package com.drateno.sdk.game.channel;

public interface YgIChannelConst {
	/**
	 * Each id is a distinct bit, so ids are ORed into the support mask and tested with &. A new id
	 * needs the next free bit (128) plus entries in channelIds and createChannelFromId.
	 */
	int CHANNEL_ID_cmcc = 1;
	int CHANNEL_ID_telecom = 2;
	int CHANNEL_ID_unicom = 4;
	int CHANNEL_ID_tencent = 8;
	int CHANNEL_ID_tom = 16;
	int CHANNEL_ID_cmmm = 32; 
	int CHANNEL_ID_uucun = 64;
	
	/**
	 * Config keys read by readSupportPay. A value of "true" enables that channel, and anything
	 * else or a missing key disables it.
	 */
	String CHANNEL_CONFIG_KEY_cmcc= "payCmcc";
	String CHANNEL_CONFIG_KEY_telecom = "payTelecom";
	String CHANNEL_CONFIG_KEY_unicom = "payUnicom";
	String CHANNEL_CONFIG_KEY_tencent = "payTencent";
	String CHANNEL_CONFIG_KEY_tom = "payTom";
	String CHANNEL_CONFIG_KEY_cmmm = "payCmmm";
	String CHANNEL_CONFIG_KEY_uucun = "payUucun";

public static final String CHANNEL_PKG_NAME_cmcc = "com.drateno.sdk.game.channel.YgChannelAdapterCmcc";
	public static final String CHANNEL_PKG_NAME_telecom = "com.drateno.sdk.game.channel.YgChannelAdapterTelecom";
	public static final String CHANNEL_PKG_NAME_unicom = "com.drateno.sdk.game.channel.YgChannelAdapterUnicom";
	public static final String CHANNEL_PKG_NAME_tom = "com.drateno.sdk.game.channel.YgChannelAdapterTom";
	public static final String CHANNEL_PKG_NAME_tencent = "com.drateno.sdk.game.channel.YgChannelAdapterTencent";
	public static final String CHANNEL_PKG_NAME_duohe = "com.drateno.sdk.game.channel.YgChannelAdapterDuohe";
	public static final String CHANNEL_PKG_NAME_cmmm = "com.drateno.sdk.game.channel.YgChannelAdapterCmmm";	
	public static final String CHANNEL_PKG_NAME_uucun = "com.drateno.sdk.game.channel.YgChannelAdapterUucun";	
	

	
	String GAME_CHANNEL_NAME_CMCC= "cmcc";
	String GAME_CHANNEL_NAME_TELECOM = "telecom";
	String GAME_CHANNEL_NAME_UNICOM = "unicom";
	String GAME_CHANNEL_NAME_TENCENT = "tencent";
	String GAME_CHANNEL_NAME_TOM = "tom";
	String GAME_CHANNEL_NAME_CMMM = "cmmm"; 	
	String GAME_CHANNEL_NAME_UUCUN = "uucun";
	String GAME_CHANNEL_NAME_BAIDU = "baidu";
}
