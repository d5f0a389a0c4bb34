/*
 * Collects one chat's activity for one account and packs it into an Android Bundle: a bitmask of
 * what changed, outgoing message ids, the other participants and event ids. The nested Reader
 * reads the same keys back. Callers can merge several events for the same chat before calling
 * toBundle.
 */
package com.daltador.chat.polling_api;

import android.os.Bundle;

import com.daltador.chat.servers.ChatRoom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ChatActivityEvent {

	public static class Reader {

		private final Bundle _bundle;

		public Reader(Bundle bundle) {
			_bundle = bundle;
		}

		public String getChatId() {
			return _bundle.getString(CHAT_ID);
		}

		public int getChatType() {
			// A missing type reads as -1 and a missing mask as 0. The list getters return null
			// when the writer skipped an empty collection.
			return _bundle.getInt(CHAT_TYPE, -1);
		}

		public int getWhat() {
			return _bundle.getInt(WHAT, 0);
		}

		public ArrayList<Integer> getOutMessages() {
			return _bundle.getIntegerArrayList(OUT_MESSAGES);
		}

		public ArrayList<String> getUsers() {
			return _bundle.getStringArrayList(USERS);
		}

		public ArrayList<Integer> getEvents() {
			return _bundle.getIntegerArrayList(EVENTS);
		}

	}

	private static final String CHAT_ID = "ChatId";
	private static final String CHAT_TYPE = "ChatType";
	private static final String WHAT = "What";
	private static final String OUT_MESSAGES = "OutMessages";
	private static final String USERS = "Users";
	private static final String EVENTS = "Events";

	private final String _accountId;
	private final ChatRoom _chatRoom;

	/**
	 * Bitmask of change kinds. Each add call ORs in its bit, so repeating a call changes nothing,
	 * and 4 then 8 gives 12.
	 */
	private int _what = 0;
	private Set<Integer> _outMessages = new HashSet<>();
	private Set<String> _users = new HashSet<>();
	private ArrayList<Integer> _events = new ArrayList<>();

	public ChatActivityEvent(String accountId, ChatRoom chat) {
		_accountId = accountId;
		_chatRoom = chat;
		addUsers(chat.getUsers());
	}

	public String getId() {
		return _chatRoom.getChatId();
	}

	public void addWhat(int what) {
		_what |= what;
	}

	public void addOutMessageReceiving(int tectingId) {
		addWhat(4);
		_outMessages.add(tectingId);
	}

	public void addOutMessageSending(int id) {
		addWhat(128);
	}

	public void addOutMessagesReceiving(Collection<Integer> testingIdList) {
		addWhat(4);
		_outMessages.addAll(testingIdList);
	}

	public void addEvent(int actionId) {
		addWhat(8);
		_events.add(actionId);
	}

	/**
	 * Skips null and the owning account's own id, so the set only holds other participants.
	 */
	private void addUser(String userId) {
		if (userId == null) {
			return;
		}
		if (_accountId.equals(userId)) {
			return;
		}
		_users.add(userId);
	}

	private void addUsers(Collection<String> users) {
		if (users == null) {
			return;
		}
		for (String uid : users) {
			addUser(uid);
		}
	}

	/**
	 * Chat ids are not compared, so callers group events by getId before merging. Event ids keep
	 * their order and duplicates, while user ids and out-message ids collapse as sets.
	 */
	public void merge(ChatActivityEvent event) {
		_what |= event._what;
		_users.addAll(event._users);
		_outMessages.addAll(event._outMessages);
		_events.addAll(event._events);
	}

	public Iterable<String> getUsers() {
		return _users;
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString(CHAT_ID, _chatRoom.getChatId());
		bundle.putInt(CHAT_TYPE, _chatRoom.getType());
		bundle.putInt(WHAT, _what);
		// Empty collections are left out of the bundle entirely, which is why the Reader's list
		// getters can return null.
		if (_users.size() > 0) {
			bundle.putStringArrayList(USERS, new ArrayList<>(_users));
		}
		if (_outMessages.size() > 0) {
			bundle.putIntegerArrayList(OUT_MESSAGES, new ArrayList<>(_outMessages));
		}
		if (_events.size() > 0) {
			bundle.putIntegerArrayList(EVENTS, _events);
		}
		return bundle;
	}

}
