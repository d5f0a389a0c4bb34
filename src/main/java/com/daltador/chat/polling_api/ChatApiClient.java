package com.daltador.chat.polling_api;

import android.content.Context;

import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IAppStateListener;
import com.daltador.chat.interfaces.models.IAppReportBuilder;
import com.daltador.chat.servers.ChatArgs;
import com.daltador.chat.servers.ChatStartArgs;
import com.daltador.chat.servers.JEChatRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * API Client.
 * Can be extended for use different transports.
 */
public abstract class ChatApiClient {

	private final ChatCore _chatCore;

	protected List<IAppStateListener> _stateListeners = new ArrayList<>();

	public ChatApiClient(Context context, IAppEnvironment environment) {
		_chatCore = new ChatCore(context, environment);
	}

	public ChatCore getCore() {
		return _chatCore;
	}

	public IAppEnvironment getEnvironment() {
		return getCore().getEnvironment();
	}

	public abstract void destroy();

	/**
	 * Get current token authorization
	 */
	public String getToken() {
		// The base client has no token; subclasses override.
		return "";
	}

	/**
	 * Get current chat state
	 *
	 * @return ChatConnectionState
	 */
	public abstract ChatConnectionState getConnectionState();

	/**
	 * Start service
	 */
	public abstract void open(ChatStartArgs args);


	/**
	 * Logout
	 */
	public abstract void logout();


	/**
	 * Suspend service
	 */
	public abstract void sleep();


	/**
	 * Resume service after suspend
	 */
	public abstract void restart();


	/**
	 * Create chat
	 *
	 * @return chat.Id
	 */
	public abstract String createChat(ChatArgs args);


	/**
	 * Report user
	 */
	public String reportUser(IAppReportBuilder report) {
		return "";
	}

	/**
	 * Fetch messages
	 *
	 * @param chatId
	 * @return if is retrieved
	 */
	public final synchronized boolean fetchMessages(JEChatRoom chatId) {
		List<JEChatRoom> ids = new ArrayList<JEChatRoom>(1);
		ids.add(chatId);
		return fetchMessages(ids);
	}

	/**
	 * The base implementation never fetches anything and always reports false.
	 */
	public synchronized boolean fetchMessages(List<JEChatRoom> chatIDs) {
		return false;
	}

	/**
	 * Listeners are added, not replaced; the polling client removes each one after notifying it
	 * once.
	 */
	public void setStateListener(IAppStateListener stateListener) {
		_stateListeners.add(stateListener);
	}

}
