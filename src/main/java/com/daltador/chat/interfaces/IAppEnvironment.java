/*
 * Single access point from which chat code obtains its collaborators, such as requests, API
 * dispatch, logging, data providers, executors, configuration, tokens, user checks and the engine.
 * The host supplies these parts instead of the chat code building them itself.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.api_client.IAppApiDispatcher;
import com.daltador.chat.interfaces.helpers.IChatMessageHelper;
import com.daltador.chat.interfaces.provider.IAppDataProviders;

import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

/** Dependency Injector. Based on inversion of control (IoC) principle. */
public interface IAppEnvironment {

	IAppRequests requests();
	IAppApiDispatcher getApiDispatcher();
	IAppStatusManager getActivityStatusManager();
	IAppAssetManager assetManager();
	// log writer interface
	IAppLogger logger();
	IAppChatApiHandleError chatAPIError();
	long getAssetTimeOut();

	IAppDataProviders dataProviders();
	IAppEventsArgs eventsArgs();
	/**
	 * Registers the IAppStateListener whose callbacks, such as onChatStart, this environment may
	 * invoke.
	 */
	void setStateListener(IAppStateListener listener);
	IAppUpgradeMonitor getUpgradeMonitor();

	IUrlsUploadService uploadService();
	IAppEnergyMode getEnergyMode();

	void fillOtfMessages(JSONArray messages);

	IAppProcessorsPieces pieces();
	ExecutorService executor();
	void execute(Runnable r);

	IAppUserConfig getUserConfig();
	IAppLanguage getAppLanguge();
	IAppConfig getAppConfig();
	IAppProfile getAccount();
	String getChatToken();
	String getSessionToken();
	IChatMessageHelper getChatMessageHelper();
	/**
	 * Both checks take one user id and answer for that user alone, so callers test each sender
	 * separately.
	 */
	boolean isMirror(String userId);
	boolean isBot(String userId);

	IMomentEnvironment moments();
	IAppChatEngine getEngine();

	void savePrevUUID(String uuid);

	void showToast(String message, int duration);
}
