/*
 * Holds one poll target for the status manager: the user ID to check and the listener that
 * receives its status text.
 */
package com.daltador.alive.status;

class EntryStatus {
	private final String _userID;

	private final HPActivityStatusListener _listener;

	EntryStatus(String userID, HPActivityStatusListener listener) {
		_userID = userID;
		_listener = listener;
	}

	public String getUserID() {
		return _userID;
	}

	public HPActivityStatusListener getListener() {
		return _listener;
	}
}
