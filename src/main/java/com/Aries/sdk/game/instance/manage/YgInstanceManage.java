/*
 * A singleton registry keyed by name; destroy calls destroyInstance on every registered entry,
 * then empties the map.
 */
package com.Aries.sdk.game.instance.manage;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the SDK's singletons so that destroy can drop them all.
 */
public class YgInstanceManage {

	private static YgInstanceManage instance;
	private Map<String, YgIinstanceManage> manages = new HashMap<String, YgIinstanceManage>();

	public static YgInstanceManage getInstance() {
		if (instance == null) {
			instance = new YgInstanceManage();
		}
		return instance;
	}

	public void addManage(String name, YgIinstanceManage manage) {
		// Registering a second entry under the same name replaces the first, so only the later one
		// is destroyed.
		manages.put(name, manage);
	}

	public void destroy() {
		for (YgIinstanceManage manage : manages.values()) {
			manage.destroyInstance();
		}
		manages.clear();
	}
}
