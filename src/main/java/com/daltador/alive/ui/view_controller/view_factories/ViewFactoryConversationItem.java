/*
 * Builds conversation list rows and the per-conversation action menu. create picks a row
 * controller by the numeric view type that getViewType reads from each list entry. It passes the
 * factory itself to every controller, so rows can reach the callback through getCallback. The
 * action menu closes the dialog through the callback, then forwards the chosen EMenuAction
 * together with the conversation.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.IViewConversationItemCallback;
import com.daltador.alive.ui.view_controller.ViewControllerChatCellGroupTrash;
import com.daltador.alive.ui.view_controller.ViewControllerChatListCellGroupNew;
import com.daltador.alive.ui.view_controller.ViewControllerConversationListItem;

public class ViewFactoryConversationItem implements IViewFactoryConversationsList {

	/**
	 * Type ids shared with the list entries and with ViewFactoryConversationItemBlocked, which
	 * checks VIEW_TYPE_IGNORED_CONVERSATIONS.
	 */
	public static final int VIEW_TYPE_ADD_CONVERSATION					= 2;
	public static final int VIEW_TYPE_TRASH								= 3;

	public static final int VIEW_TYPE_NEW_CONVERSATIONS					= 10;
	public static final int VIEW_TYPE_BLOCKED_CONVERSATIONS				= 11;
	public static final int VIEW_TYPE_ARCHIVED_CONVERSATIONS			= 12;
	public static final int VIEW_TYPE_IGNORED_CONVERSATIONS				= 13;

	/**
	 * create treats every value from 100 up as a conversation row.
	 */
	public static final int VIEW_TYPE_CONVERSATION_FREE						= 100;
	public static final int VIEW_TYPE_CONVERSATION_GAME						= 101;


	private final IHPAccountEnvironment _environment;
	private final IViewConversationItemCallback _callback;

	public ViewFactoryConversationItem(IHPAccountEnvironment environment, IViewConversationItemCallback callback) {
		_callback = callback;
		_environment = environment;
	}

	public IViewConversationItemCallback getCallback() {
		return _callback;
	}

	@Override
	public IViewChatListEntry create(ViewGroup parent, int type) {
		// Both 100 and 101 land here, so free and game conversations share one row controller and
		// layout.
		if (type >= VIEW_TYPE_CONVERSATION_FREE) {
			return new ViewControllerConversationListItem(parent, R.layout.control_conversation_list_item, this);
		} else if (type == VIEW_TYPE_TRASH) {
			return new ViewControllerChatCellGroupTrash(parent, R.layout.control_trash_item, this);
		} else if (type == VIEW_TYPE_NEW_CONVERSATIONS) {
			return new ViewControllerChatListCellGroupNew(parent, R.layout.control_group_item, this) {
			};
		}
		// Types 2, 11, 12 and 13, and any other value below 100 not matched above, return null.
		return null;
	}

	@Override
	public int getViewType(IConversationListEntry item) {
		return item.getViewType();
	}

	public View createActionsMenu(Context context, final IConversationModel model) {
		// No menu is built when there is no current activity or when the application reports
		// offline mode.
		if (ContextHelper.getApplication().getCurrentActivity() == null) {
			return null;
		}
		if (ContextHelper.getApplication().isOfflineMode(true)) {
			return null;
		}

		View menu;
		View.OnClickListener clickListener = v -> {
			_callback.cancelMenuDialog();
			EMenuAction menuAction = (EMenuAction) v.getTag();
			_callback.onActionMenu(menuAction, model);
		};

		menu = LayoutInflater.from(context).inflate(R.layout.layout_chat_action_menu, null, false);
		// Archive and ignore are always bound, with no conditions on the conversation.
		MenuUtil.bindItem(menu, R.id.itemArchiveUser, EMenuAction.CHAT_ACTION_ARCHIVE, R.string.archive_chat, clickListener);
		MenuUtil.bindItem(menu, R.id.itemIgnoreUser, EMenuAction.CHAT_ACTION_IGNORE, R.string.ignore_user, clickListener);
		return menu;
	}

}
