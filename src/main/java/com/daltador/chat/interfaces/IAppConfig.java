/*
 * Exposes two boolean flags, one for a development chat server and one for developer mode.
 */
package com.daltador.chat.interfaces;

public interface IAppConfig {

	boolean isDevChatServer();
	boolean isDeveloperMode();

}
