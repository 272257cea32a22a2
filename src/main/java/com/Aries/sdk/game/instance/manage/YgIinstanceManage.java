/*
 * Implemented by singletons that YgInstanceManage.destroy tells to drop their instance.
 */
package com.Aries.sdk.game.instance.manage;

public interface YgIinstanceManage {

	void destroyInstance();
}
