/*
 * Singletons implement this so that YgInstanceManage.destroyAllInstance can tear them down.
 */
package com.drateno.sdk.game.instance.manage;

public interface YgIinstanceManage {
	void destroyInstance();
}
