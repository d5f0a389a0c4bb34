/*
 * Groups the chat rooms of one user for approval, keeping only rooms whose type ChatType reports
 * as a single-user conversation, and carries a silent-mode flag. fromMap builds one group per map
 * entry and drops groups that end up empty.
 */
package com.daltador.chat.polling_api;

import com.daltador.chat.servers.ChatType;
import com.daltador.chat.servers.IChatRoom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SingleUserApproveGroup implements Iterable<IChatRoom> {

	private final String _userId;
	private boolean _isSilentMode;
	private final List<IChatRoom> _items = new ArrayList<>();

	public static List<SingleUserApproveGroup> fromMap(Map<String, Collection<? extends IChatRoom>> source, boolean silent) {
		// Returns null for a null or empty map, but may return an empty list when every group ends
		// up with no rooms.
		if (source!=null && !source.isEmpty()) {
			List<SingleUserApproveGroup> list = new ArrayList<>();
			SingleUserApproveGroup group;
			for (Map.Entry<String, Collection<? extends IChatRoom>> entry : source.entrySet()) {
				group = new SingleUserApproveGroup(entry.getKey(), entry.getValue());
				if (!group.isEmpty()) {
					// The same silent flag is applied to each kept group.
					group.setSilentMode(silent);
					list.add(group);
				}
			}
			return list;
		} else {
			return null;
		}
	}

	public SingleUserApproveGroup(String userId, Collection<? extends IChatRoom> items) {
		_userId = userId;
		addAll(items);
	}

	public void addAll(Collection<? extends IChatRoom> source) {
		for (IChatRoom chatRoom : source) {
			add(chatRoom);
		}
	}

	public void add(IChatRoom chatRoom) {
		// Rooms of any other type are skipped without notice, so a group can be empty right after
		// construction.
		if (ChatType.isSingleUserConversation(chatRoom.getType())) {
			_items.add(chatRoom);
		}
	}


	//getters and setters
	public boolean isSilentMode() {
		return _isSilentMode;
	}

	public void setSilentMode(boolean mode) {
		this._isSilentMode = mode;
	}

	public String getUserId() {
		return _userId;
	}

	public boolean isEmpty() {
		return _items.isEmpty();
	}

	@Override
	public Iterator<IChatRoom> iterator() {
		// Returns the internal list's own iterator, so its remove changes this group.
		return _items.iterator();
	}
}
