/*
 * Has one callback, updateChatLoadState, which takes no arguments and returns nothing.
 */
package com.daltador.chat.interfaces;

public interface IAppUpgradeMonitor {

	void updateChatLoadState();

}
