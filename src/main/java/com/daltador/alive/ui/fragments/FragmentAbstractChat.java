/*
 * Shared base for chat-list fragments. It keeps the newest ModelConversations, accepting one only
 * if it comes after the stored model and then calling the subclass's onConversationsChanged.
 * Profile, chat and host-menu actions are forwarded to the host through
 * IFragmentChatsCommonCallback, while archive and ignore go to ConversationService after offline,
 * environment and delete-permission checks. Tab events refresh visible badges or changed profiles
 * in the AdapterChats list. The position callback scrolls to the top when the adapter reports
 * index 0 while the list is within its first three rows.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChats;
import com.daltador.alive.adapters.BaseQueuedAdapter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.IViewConversationItemCallback;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

import java.util.List;

public abstract class FragmentAbstractChat extends HPFragment implements IViewConversationItemCallback {

    public interface IFragmentChatsCommonCallback {

        void onPreviewProfile(IUserProfileProxy dialog);

        void onChatOpen(IUserProfileProxy dialog, int sourceContainer);

        void openFavoriteFriends();

        void openNewChats(ModelConversations model);

        void openTrash(ModelConversations model);

        void onCloseFragment(FragmentTabsBase fragment, ModelConversations model);

        void openLiveChats();

        void openOfficialChats();

        void openFindPal();
    }

    /**
     * Latest accepted model; null until showConversations takes its first one.
     */
    private ModelConversations _model;

    protected final ModelConversations getModel() {
        return _model;
    }

    protected BaseQueuedAdapter.IPositionCallback getPositionCallback() {
        return _positionCallback;
    }

    @Override
    public IFragmentChatsCommonCallback getParentCallback() {
        return (IFragmentChatsCommonCallback) super.getParentCallback();
    }


    //////////  scroll list on list updated  /////////

    private BaseQueuedAdapter.IPositionCallback _positionCallback = new BaseQueuedAdapter.IPositionCallback() {

        // Scrolls back to the top only when the reported index is 0 and the first visible row is
        // 0, 1 or 2; e.g. a first visible row of 2 scrolls to 0, while 5 or -1 leaves the user's
        // position alone. Returns early if there is no list, the fragment is detached or it has no
        // view.
        @Override
        public void onFirstPosition(final int index) {
            RecyclerView recyclerList = getList();
            if (recyclerList == null) {
                return;
            }
            if (isDetached()) {
                return;
            }
            View root = getView();
            if (root == null) {
                return;
            }
            int firstIndex = ListUtil.firstPosition(recyclerList);
            if (index == 0) {
                if (firstIndex < 3 && firstIndex >= 0) {
                    recyclerList.scrollToPosition(index);
                }
            }
        }
    };

    //////////  conversation menu  /////////

    @Override
    public void onPreviewProfile(IUserProfileProxy dialog) {
        getParentCallback().onPreviewProfile(dialog);
    }

    @Override
    public void onChatOpen(IUserProfileProxy dialog, int sourceContainer) {
        getParentCallback().onChatOpen(dialog, sourceContainer);
    }

    @Override
    public void onActionMenu(EMenuAction action, IConversationModel model) {
        // Only archive and ignore are handled; other actions do nothing here.
        switch (action) {
            case CHAT_ACTION_ARCHIVE:
                conversationToArchive(model);
                break;
            case CHAT_ACTION_IGNORE:
                conversationToIgnore(model);
                break;
        }
    }

    private void conversationToIgnore(final IConversationModel model) {
        // Both menu actions stop first in offline mode or without an environment, and chats that
        // disallow deleting only get a toast.
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) {
            return;
        }
        if (model.isAllowDelete() == false) {
            // not allowed to delete
            String cannot_hide_this_chat = ContextHelper.getString(R.string.cannot_hide_this_chat);
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), cannot_hide_this_chat, Toast.LENGTH_SHORT).show();
        } else {
            // profile type flag 128: blocked without confirmation
            if (ProfileExtensions.hasProfileType(model.getFriendProfile(), 128)) {
                ConversationService.conversationToBlock(environment, model.getFriendProfile().getUserID());
            } else {
                // Other chats are blocked only after the user accepts the bottom-sheet
                // confirmation; the lambda uses the environment and model captured here.
                BottomSheetDialogAlert.showAcceptDialog(FragmentAbstractChat.this,
                        R.string.hide_chat_confirmation, () -> {
                            ConversationService.conversationToBlock(environment, model.getFriendProfile().getUserID());
                        });
            }
        }
    }

    private void conversationToArchive(final IConversationModel model) {
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) {
            return;
        }
        if (model.isAllowDelete() == false) {
            // not allowed to delete
            String cannot_archive_this_chat = ContextHelper.getString(R.string.cannot_archive_this_chat);
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), cannot_archive_this_chat, Toast.LENGTH_SHORT).show();
        } else {
            ConversationService.conversationToArchive(environment, model.getFriendProfile().getUserID());
        }
    }

    //////////  update conversations  /////////

    protected abstract void onConversationsChanged(final ModelConversations model);

    /**
     * Only a model for which after(stored model) is true replaces the stored one and reaches
     * onConversationsChanged; any other is dropped, so it cannot overwrite the stored list.
     */
    public final void showConversations(final ModelConversations model) {
        if (model.after(_model)) {
            _model = model;
            onConversationsChanged(model);
        }
    }

    //////////  update conversation badges  /////////

    private void updateConversationsBadges(final Bundle bundle) {
        // Rebinds only the rows between the first and last visible positions, with the badge
        // payload.
        View view = getView();
        if (view == null) {
            return;
        }
        RecyclerView recyclerList = getList();
        if (recyclerList == null) {
            return;
        }
        AdapterChats adapter = (AdapterChats) recyclerList.getAdapter();
        int topMost = ListUtil.firstPosition(recyclerList);
        int bottomMost = ListUtil.lastPosition(recyclerList);
        adapter.updateRange(topMost, bottomMost, AdapterChats.PAYLOAD_CONVERSATION_BADGE);
    }

    @Override
    public void onHandleTabEvent(int code, final Bundle bundle) {
        // The base class handles the event first; then badge events refresh the visible rows, and
        // profile events pass the "Users" id list to the adapter's filtered profile update.
        super.onHandleTabEvent(code, bundle);
        switch (code) {
            case EventIds.EVENT_UPDATE_CONVERSATIONS_BADGES: // chat badges changed
                updateConversationsBadges(bundle);
                break;
            case EventIds.EVENT_UPDATE_PROFILE: // user profiles changed
                RecyclerView recyclerList = getList();
                if (recyclerList == null) {
                    break;
                }
                AdapterChats adapter = (AdapterChats) recyclerList.getAdapter();
                List<String> users = bundle.getStringArrayList("Users");
                adapter.updateProfilesByFilter(users);
                break;
        }
    }

    //////////  host menu  /////////

    @Override
    public void openNewChats() {
        // The new-chats and trash screens receive the stored model, which is null until
        // showConversations has accepted one.
        getParentCallback().openNewChats(getModel());
    }

    @Override
    public void openTrashChats() {
        getParentCallback().openTrash(getModel());
    }

    public void openLiveChats() {
        getParentCallback().openLiveChats();
    }

    public void openOfficialChats() {
        getParentCallback().openOfficialChats();
    }

    @Override
    public boolean onTabNavigation() {
        // On tab navigation the list smooth-scrolls to the top when there is one, and the event is
        // always reported as handled.
        RecyclerView recyclerList = getList();
        if (recyclerList != null) {
            ListUtil.smoothScrollToPosition(recyclerList, 0);
        }
        return true;
    }

    /**
     * Returns no list in this class; every caller here checks for null and skips its list work, so
     * scrolling, badge and profile refreshes need a subclass that returns its RecyclerView.
     */
    RecyclerView getList() {
        return null;
    }
}
