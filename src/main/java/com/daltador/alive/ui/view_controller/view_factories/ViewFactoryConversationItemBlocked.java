/*
 * Builds rows for blocked-style conversation lists. create always returns a blocked row
 * controller, and getViewType takes the number from each entry. The factory passes itself to each
 * row, so rows reach the callback through getCallback.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.ui.view_controller.ViewControllerConversationListItemBlocked;

public class ViewFactoryConversationItemBlocked implements IViewFactoryConversationsList {


	private final IHPAccountEnvironment _environment;
	private final ViewControllerConversationListItemBlocked.IViewConversationBlockedCallback _callback;

	public ViewFactoryConversationItemBlocked(IHPAccountEnvironment environment,
			ViewControllerConversationListItemBlocked.IViewConversationBlockedCallback callback) {
		_callback = callback;
		_environment = environment;
	}

	public ViewControllerConversationListItemBlocked.IViewConversationBlockedCallback getCallback() {
		return _callback;
	}

	@Override
	public IViewChatListEntry create(ViewGroup parent, int type) {
		// The last argument is true only for VIEW_TYPE_IGNORED_CONVERSATIONS (13). Any other type,
		// such as 11 or 12, builds the same row with it false.
		return new ViewControllerConversationListItemBlocked(parent, R.layout.control_conversation_list_item_blocked, this,
				type == ViewFactoryConversationItem.VIEW_TYPE_IGNORED_CONVERSATIONS);
	}

	@Override
	public int getViewType(IConversationListEntry item) {
		return item.getViewType();
	}

}
