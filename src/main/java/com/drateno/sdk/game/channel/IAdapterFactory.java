/*
 * Contract that hands out the three kinds of adapter a pay channel may have, each looked up for a
 * given context.
 */
package com.drateno.sdk.game.channel;

import android.content.Context;

import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

public interface IAdapterFactory {
	YgBasicAdapterBase getBasicAdapter(Context context);

	YgSmsPayAdapterBase getSmsPayAdapter(Context context);

	YgCommunityAdapterBase getCommunityAdapter(Context context);
}
