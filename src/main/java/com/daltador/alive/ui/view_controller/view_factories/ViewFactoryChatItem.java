/*
 * Creates chat message cell controllers and the long-press action menus for single messages and
 * for whole chats. getViewType turns a chat item's layout enum into its ordinal, and create turns
 * that ordinal back into the enum to pick a controller; left and right variants share one
 * controller class that receives the layout value. Each menu is a layout inflated with no parent,
 * with items bound through MenuUtil. A click closes the menu dialog through the callback, then
 * passes the item's EMenuAction and the message or chat to onActionMenu. The chat room and its
 * environment are read through the callback on each call, not stored.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerChatCellAdvertisement;
import com.daltador.alive.controllers.ControllerChatCellAggregator;
import com.daltador.alive.controllers.ControllerChatCellAssembly;
import com.daltador.alive.controllers.ControllerChatCellAudio;
import com.daltador.alive.controllers.ControllerChatCellBase;
import com.daltador.alive.controllers.ControllerChatCellCall;
import com.daltador.alive.controllers.ControllerChatCellGameInfo;
import com.daltador.alive.controllers.ControllerChatCellGameSystemInfo;
import com.daltador.alive.controllers.ControllerChatCellLine;
import com.daltador.alive.controllers.ControllerChatCellPictureDisabled;
import com.daltador.alive.controllers.ControllerChatCellPicture_V2;
import com.daltador.alive.controllers.ControllerChatCellSticker;
import com.daltador.alive.controllers.ControllerChatCellSystem;
import com.daltador.alive.controllers.ControllerChatCellSystemStyle;
import com.daltador.alive.controllers.ControllerChatCellText;
import com.daltador.alive.controllers.ControllerChatCellTranslation;
import com.daltador.alive.controllers.ControllerChatCellVideo_V2;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ISupportText;
import com.daltador.alive.models.ISupportTranslation;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.chat.servers.MessageType;

public class ViewFactoryChatItem implements IViewFactoryChatItem {

	/**
	 * Supplies the chat room and receives every menu action; each cell controller built here gets
	 * this same instance.
	 */
	private final IChatItemCallback _callback;
	/**
	 * Only held so getCanvas can hand it out.
	 */
	private final HudRootView _canvas;

	public ViewFactoryChatItem(IChatItemCallback callback, HudRootView canvas) {
		_callback = callback;
		_canvas = canvas;
	}


	@Override
	public IChatRoomModel getChat() {
		return _callback.getChatRoom();
	}

	@Override
	public IHPAccountEnvironment getEnvironment() {
		// Asks the callback for the chat each time, so it follows whatever room the callback
		// reports at that moment.
		return getChat().getEnvironment();
	}


	@Override
	public IViewControllerBase<IChatItem> create(ViewGroup parent, int type) {
		// Relies on type being an ordinal produced by getViewType; a negative or too-large value
		// throws ArrayIndexOutOfBoundsException. For example, a number equal to
		// TEXT_RIGHT.ordinal() maps back to TEXT_RIGHT and builds a text cell.
		Common.EChatCellLayout layoutType = Common.EChatCellLayout.values()[type];
		ControllerChatCellBase holder = null;
		// Enum constants not named in this switch leave holder null, so null is returned.
		switch (layoutType) {
			case TEXT_LEFT:
			case TEXT_RIGHT:
				holder = new ControllerChatCellText(parent, layoutType, getCallback());
				break;
			case AUDIO_LEFT:
			case AUDIO_RIGHT:
				holder = new ControllerChatCellAudio(parent, layoutType, getCallback());
				break;
			case VIDEO_LEFT:
			case VIDEO_RIGHT:
				holder = new ControllerChatCellVideo_V2(parent, layoutType, getCallback());
				break;
			case PICTURE_LEFT:
			case PICTURE_RIGHT:
				holder = new ControllerChatCellPicture_V2(parent, layoutType, getCallback());
				break;
			case PICTURE_DISABLED:
				holder = new ControllerChatCellPictureDisabled(parent, layoutType, getCallback());
				break;
			case CELL_ASSEMBLY_LEFT:
			case CELL_ASSEMBLY_RIGHT:
				holder = new ControllerChatCellAssembly(parent, layoutType, getCallback());
				break;
			case LINE_DATE:
			case LINE_NEW_MESSAGES:
				holder = new ControllerChatCellLine(parent, layoutType, getCallback());
				break;
			case AGGREGATE_REMOVE:
				holder = new ControllerChatCellAggregator(parent, layoutType, getCallback());
				break;
			case TRANSLATION_LEFT:
			case TRANSLATION_RIGHT:
				holder = new ControllerChatCellTranslation(parent, layoutType, getCallback());
				break;
			case GAME_INFO:
				holder = new ControllerChatCellGameInfo(parent, layoutType, getCallback());
				break;
			case GAME_SYSTEM:
				holder = new ControllerChatCellGameSystemInfo(parent, layoutType, getCallback());
				break;
			case MESSAGE_SYSTEM:
				holder = new ControllerChatCellSystem(parent, layoutType, getCallback());
				break;
			case STICKER_LEFT:
			case STICKER_RIGHT:
				holder = new ControllerChatCellSticker(parent, layoutType, getCallback());
				break;
			case CALL_RIGHT:
			case CALL_LEFT:
				holder = new ControllerChatCellCall(parent, layoutType, getCallback());
				break;
			case ADVERTISEMENT_RIGHT:
			case ADVERTISEMENT_LEFT:
				holder = new ControllerChatCellAdvertisement(parent, layoutType, getCallback());
				break;
			case SYSTEM_STYLE_MESSAGE:
				holder = new ControllerChatCellSystemStyle(parent, layoutType, getCallback());
				break;
		}
		return holder;
	}

	@Override
	public int getViewType(IChatItem modelBase) {
		// Type numbers follow the enum's declaration order; reordering the enum changes every
		// number but keeps create and getViewType in step.
		return modelBase.getChatCellLayoutId().ordinal();
	}


	@Override
	public View createActionsMenu(Context context, final ModelMessageBase model) {
		if (model == null) {
			return null;
		}
		EAssetState assetState = model.getAssetState();
		// A menu is offered only when the asset state is NONE or NORMAL and the item is not a
		// system-style message; otherwise null is returned.
		if (((assetState == EAssetState.NONE) || (assetState == EAssetState.NORMAL)) && !model.isSystemStyleMessage()) {
			// Closes the dialog before dispatching. The clicked view's tag must hold an
			// EMenuAction, or the cast throws ClassCastException.
			View.OnClickListener onClickListener = v -> {
				_callback.cancelMenuDialog();
				EMenuAction menuAction = (EMenuAction) v.getTag();
				_callback.onActionMenu(menuAction, model);
			};

			View menu = LayoutInflater.from(context).inflate(R.layout.layout_messages_actions_menu, null, false);

			// Counts bound items so that a menu with nothing in it is never returned.
			int n = 0;

			if (isSupportComment(model)) {
				MenuUtil.bindItem(menu, R.id.messageComment, EMenuAction.MESSAGE_COMMENT, R.string.menu_correct,
						R.drawable.ic_content_correct, R.color.lrp_orange2, onClickListener);
				++n;
			}
			if (isSupportTextFeatures(model)) {
				// The cast is guarded by isSupportText, and copy is offered only when copyText is
				// non-empty.
				if (model.isSupportText() && !TextUtils.isEmpty(((ISupportText) model).copyText())) {
					MenuUtil.bindItem(menu, R.id.messageCopy, EMenuAction.MESSAGE_COPY, R.string.menu_copy,
							R.drawable.ic_content_copy, R.color.lrp_orange2, onClickListener);
					++n;
				}
				if (model.isSupportTranslation()) {
					ISupportTranslation translatable = (ISupportTranslation) model;
					// With a translation present, translate is offered again only for exact TEXT
					// messages that canBeTranslated and are not smiles only; with no translation,
					// the canBeTranslated check is skipped.
					if (translatable.hasTranslation()) {
						if (!TextUtils.isEmpty(translatable.copyTranslation())) {
							MenuUtil.bindItem(menu, R.id.messageCopyTranslation, EMenuAction.MESSAGE_COPY_TRANSLATION,
									R.string.menu_copy_translation, R.drawable.ic_content_copy_translation, R.color.lrp_orange2,
									onClickListener);
							++n;
						}
						if ((model.getType() == MessageType.TEXT) && translatable.canBeTranslated() && !translatable.isSmilesOnly()) {
							bindActionTranslate(menu, onClickListener);
							++n;
						}
					} else {
						if ((model.getType() == MessageType.TEXT) && !translatable.isSmilesOnly()) {
							bindActionTranslate(menu, onClickListener);
							++n;
						}
					}
				}
			}
			// Delete needs a positive message id, so a message with id 0 or below gets no delete
			// item.
			if (model.getMessageId() > 0) {
				MenuUtil.bindItem(menu, R.id.messageDelete, EMenuAction.MESSAGE_DELETE, R.string.delete, R.drawable.ic_content_delete,
						R.color.lrp_orange2, onClickListener);
				++n;
			}

			if (isSupportForward(model)) {
				MenuUtil.bindItem(menu, R.id.messageForward, EMenuAction.MESSAGE_FORWARD, R.string.forward, R.drawable.ic_content_forward,
						R.color.lrp_orange2, onClickListener);
				++n;
			}

			// Example: an unsupported model with message id 0 whose type contains the CALL bits
			// binds nothing, because comment and text items need a supported model. n stays 0 and
			// null is returned.
			return n > 0 ? menu : null;
		}
		return null;
	}

	private static void bindActionTranslate(View menu, View.OnClickListener onClickListener) {
		MenuUtil.bindItem(menu, R.id.messageTranslate, EMenuAction.MESSAGE_TRANSLATE, R.string.menu_translate,
				R.drawable.ic_content_translate, R.color.lrp_orange2, onClickListener);
	}

	/**
	 * Comment is offered only for supported models that report comment support.
	 */
	private static boolean isSupportComment(ModelMessageBase model) {
		return !model.isNotSupported() && model.isSupportComment();

	}
	private static boolean isSupportForward(ModelMessageBase model) {
		// Bit tests: forwarding is refused when every bit of CALL, or every bit of ADVERTISEMENT,
		// is set in the type. Other types, including TEXT, pass.
		if ((model.getType() & MessageType.CALL) == MessageType.CALL) {
			return false;
		}
		if ((model.getType() & MessageType.ADVERTISEMENT) == MessageType.ADVERTISEMENT) {
			return false;
		}
		return true;
	}

	/**
	 * Gates copy, copy translation and translate. They need a supported model that also reports
	 * text support.
	 */
	private static boolean isSupportTextFeatures(ModelMessageBase model) {
		return !model.isNotSupported() && model.isSupportText();
	}

	private IChatItemCallback getCallback() {
		return _callback;
	}

	@Override
	public HudRootView getCanvas() {
		return _canvas;
	}

	/**
	 * Menu for a free chat; each click dispatches with the chat itself as the target. A null chat
	 * gives null.
	 */
	public View createFreeChatActionsMenu(Context context, IChatRoomModel chat) {
		if (chat == null) {
			return null;
		}
		return createChatActionsMenu(context, chat, v -> {
			_callback.cancelMenuDialog();
			EMenuAction menuAction = (EMenuAction) v.getTag();
			_callback.onActionMenu(menuAction, chat);
		});
	}

	private View createChatActionsMenu(Context context, IChatRoomModel chat, View.OnClickListener clickListener) {
		// Inflated with no parent and always returned; the preview profile item is bound on every
		// path, so this menu is never empty.
		View menu = LayoutInflater.from(context).inflate(R.layout.layout_free_chat_actions_menu, null, false);

		// In developer mode the admin section is made visible and a chat info item is bound into
		// it.
		if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
			menu.findViewById(R.id.adminChatMenu).setVisibility(View.VISIBLE);
			MenuUtil.bindItem(menu, R.id.devObjectData, EMenuAction.CHAT_ACTION_ADMIN_INFO, R.string.admin_show_chat_info,
					clickListener);
		}

		MenuUtil.bindItem(menu, R.id.actionPreviewProfile, EMenuAction.CHAT_ACTION_PREVIEW_PROFILE, R.string.view_profile,
				clickListener);
		// The report item is left out when ProfileExtensions finds profile type 64 on the friend
		// profile.
		if (!ProfileExtensions.hasProfileType(chat.friendProfile(), 64)) {
			MenuUtil.bindItem(menu, R.id.actionReportUser, EMenuAction.CHAT_ACTION_REPORT_USER, R.string.report_user, clickListener);
		}

		// Ignore needs an activated, unblocked chat that also allows deletion.
		if (chat.isActivated() && !chat.isBlocked()) {
			if (chat.isAllowDelete()) {
				MenuUtil.bindItem(menu, R.id.actionIgnoreUser, EMenuAction.CHAT_ACTION_IGNORE, R.string.ignore_user, clickListener);
			}
		}

		// Delete history is offered only when the chat reports it has history.
		if (chat.withHistory()) {
			MenuUtil.bindItem(menu, R.id.actionDeleteHistory, EMenuAction.CHAT_ACTION_DELETE_HISTORY, R.string.delete_chat_history,
					clickListener);
		}
		return menu;
	}

	/**
	 * Game chat menu: the same items as a free chat, plus end game when a game exists. Clicks
	 * dispatch with the game chat as the target.
	 */
	public View createGameChatActionsMenu(Context context, IChatRoomGameModel chat) {
		if (chat == null) {
			return null;
		}
		View.OnClickListener clickListener = v -> {
			_callback.cancelMenuDialog();
			EMenuAction menuAction = (EMenuAction) v.getTag();
			_callback.onActionMenu(menuAction, chat);
		};

		// Built with this listener so that the end game item added below reports through the same
		// path as the shared items.
		View menu = createChatActionsMenu(context, chat, clickListener);
		if (menu != null) {
			if (chat.isGameExists()) {
				MenuUtil.bindItem(menu, R.id.actionEndGame, EMenuAction.CHAT_ACTION_END_GAME, R.string.end_game, clickListener);
			}
		}
		return menu;
	}

}
