/*
 * Holds the chat server name and an ApiToken chat token, each with a getter and setter. It also
 * has setters only for viewed server time and time offset, and returns a collection of Otf GUIDs.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.api_client.ApiToken;

import java.util.Collection;

public interface IAppUserConfig {

	String getChatServerName();
	ApiToken getChatToken();
	Collection<String> getOtfGUIDs();
	void setChatServerName(String chatServerName);
	void setChatToken(ApiToken chatToken);
	void setViewedServerTime(String processed_at);
	void setTimeOffset(int timeOffset);
}
