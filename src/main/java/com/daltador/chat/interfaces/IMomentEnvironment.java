/*
 * Checks blocking in both directions for a user id and unblocks a user, returning a
 * UserBlockEntry. It refreshes block data for one user or all, and receives moment status changes.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.servers.UserBlockEntry;

public interface IMomentEnvironment {

	boolean isBlockedMe(String userId);
	boolean isBlocked(String userId);
	UserBlockEntry unBlock(String userId);

	void updateBlocked(String userId);
	void updateBlock();

	void onMomentsStatusChanged(int status);
}
