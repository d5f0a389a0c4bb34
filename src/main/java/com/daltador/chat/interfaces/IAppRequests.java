/*
 * Declares the network calls chat code makes: fetching chats, starting a stream, updating it,
 * creating a room, fetching a room's messages and closing a stream. Every call except getChats
 * declares IOException, and chatUpdateStream also declares ApiException, so callers must handle
 * these as checked failures.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.polling_api.ChatWakeup;
import com.daltador.chat.responce.ResponseGetChats;
import com.daltador.chat.response.ResponseChatStartStream;
import com.daltador.chat.response.ResponseChatUpdateStream;
import com.daltador.chat.response.ResponseCreateChatRoom;
import com.daltador.chat.servers.ChatArgs;
import com.daltador.chat.servers.ChatStartArgs;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JEChatRoom;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public interface IAppRequests {
	ResponseGetChats getChats(List<String> users);
	/**
	 * timeoutMs is passed with the chat token, server name and user ids on each start call.
	 */
	ResponseChatStartStream chatStartStream(ChatStartArgs chatArgs, String chatToken, String chatServer, Collection<String> users, int timeoutMs) throws IOException;
	/**
	 * intervalID ties an update to a stream, and the same kind of id is later passed to
	 * chatCloseStream.
	 */
	ResponseChatUpdateStream chatUpdateStream(List<IChatMessage> host, JSONObject messages, String intervalID, ChatWakeup wakeup) throws ApiException, IOException;

	ResponseCreateChatRoom chatChatCreateRoom(String chatToken, ChatArgs arg, List<String> users) throws IOException;

	ResponseChatUpdateStream chatFetchMessages(String roomId, List<JEChatRoom> list) throws IOException;

	/**
	 * Closes the stream named by intervalId, and a failure surfaces as IOException.
	 */
	void chatCloseStream(String intervalId) throws IOException;
}
