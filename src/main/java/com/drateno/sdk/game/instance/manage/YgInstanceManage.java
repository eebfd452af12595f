/*
 * Process-wide registry that maps names to YgIinstanceManage objects. destroyAllInstance calls
 * destroyInstance on each one and then empties the map, so a later getInstance of a registered
 * singleton can start afresh.
 */
package com.drateno.sdk.game.instance.manage;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the SDK's singletons by name, so that a game can destroy them all with one call.
 */
public class YgInstanceManage {
	private static YgInstanceManage instance = null;
	/**
	 * Keyed by name: adding under a name already present replaces the earlier entry, which
	 * destroyAllInstance then never reaches.
	 */
	private Map<String, YgIinstanceManage> mManageList = new HashMap<String, YgIinstanceManage>();

	public static YgInstanceManage getInstance() {
		if (instance == null)
			instance = new YgInstanceManage();
		return instance;
	}

	public void addManage(String name, YgIinstanceManage manage) {
		mManageList.put(name, manage);
	}

	/**
	 * Calls destroyInstance on each registered instance, then forgets them.
	 */
	public void destroyAllInstance() {
		// Iterates in HashMap order, so the order in which instances are destroyed is not fixed.
		for (YgIinstanceManage manage : mManageList.values()) {
			manage.destroyInstance();
		}
		mManageList.clear();
	}
}
