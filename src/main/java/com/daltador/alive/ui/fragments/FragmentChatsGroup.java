/*
 * Base screen for a single group of conversations, such as new chats or trash; each subclass
 * chooses its group through getCurrentGroup. It reads the group from the model cached by
 * FragmentAbstractChat and fills an AdapterChats with the group's items. Whenever it switches
 * group or closes, it hands the same model back to the parent, so the next screen can show it
 * without reloading. An options menu offers bulk ignore and archive actions on the group's items,
 * plus a preferences entry in trash groups.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChats;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentChatsGroup extends FragmentAbstractChat implements View.OnClickListener {
    protected View _btnBack;
    private TextView _btnNewChats;
    private View _btnTrash;
    protected View _btnOptions;
    private AdapterChats _adapterChats;
    private AttractionsRecyclerView _listChats;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        // Controls are built before the first model is shown; with no cached model the parent is
        // asked to load one instead.
        initControls(view);

        ModelConversations model = getModel();
        if (model != null) {
            onConversationsChanged(model);
        } else {
            getParentCallback().loadChatsList();
        }
    }

    protected void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _btnNewChats = view.findViewById(R.id.btnNewChats);
        _btnTrash = view.findViewById(R.id.btnTrash);
        _btnOptions = view.findViewById(R.id.btnOpenMenu);

        IHPAccountEnvironment environment = getEnvironment();
        _adapterChats = new AdapterChats(environment.getHandler().getHandler(),
                new ViewFactoryConversationItem(environment, this));
        _listChats = (AttractionsRecyclerView) view.findViewById(R.id.chatsList);
    }

    protected void initControls(View view) {
        _btnNewChats.setText(ContextHelper.getString(R.string.new_chats));
        _btnBack.setOnClickListener(this);
        _btnNewChats.setOnClickListener(this);
        _btnTrash.setOnClickListener(this);
        _btnOptions.setOnClickListener(this);

        _listChats.setLayoutManager(new LinearLayoutManager(_listChats.getContext()));
        _listChats.setEmptyView(view.findViewById(R.id.txtInfo));
        _listChats.setAdapter(_adapterChats);
    }

    @Override
    RecyclerView getList() {
        return _listChats;
    }

    @Override
    public IFragmentNewChatsCallback getParentCallback() {
        return (IFragmentNewChatsCallback) super.getParentCallback();
    }

    @Override
    public void onClick(View v) {
        IFragmentNewChatsCallback callback = getParentCallback();

        int id = v.getId();
        // Back, trash and new chats each pass the current model, so the parent can fill the target
        // screen from it.
        if (id == _btnBack.getId()) {
            callback.onCloseFragment(this, getModel());

        } else if (id == _btnTrash.getId()) {
            callback.openTrash(getModel());

        } else if (id == _btnNewChats.getId()) {
            callback.openNewChats(getModel());

        } else if (id == _btnOptions.getId()) {
            // createActionsMenu returns null when detached or offline, and that result is handed
            // to the activity's menu dialog as it is.
            View view = createActionsMenu(getContext());
            getActivityCallback().showMenuDialog(view);
        }
    }

    @Override
    public boolean onTabNavigation() {
        // Tab navigation while the list's first visible position is 0 closes the group back to the
        // main tab; otherwise the base class handles it.
        if (ListUtil.firstPosition(getList()) == 0) {
            getParentCallback().onCloseFragment(this, getModel());
            return true;
        } else {
            return super.onTabNavigation();
        }
    }

    /**
     * Picks this screen's group out of the full model; callers treat a null result as an empty
     * group.
     */
    protected abstract IConversationListEntryGroup getCurrentGroup(ModelConversations model);

    @Override
    protected void onConversationsChanged(ModelConversations model) {
        if (getView() != null) {
            // A null model or a null group yields an empty list. hasMore is always passed as false
            // here.
            IConversationListEntryGroup group = null;

            if (model != null) {
                group = getCurrentGroup(model);
            }

            List listEntries = group != null ? group.getItems() : new ArrayList<>();
            _adapterChats.putItems(listEntries, false, getPositionCallback());
        }
    }

    private void ignoreAllMessages() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) {
            return;
        }

        IConversationListEntryGroup currentGroup = getCurrentGroup(getModel());

        // Nothing is sent to the service for a missing or empty group.
        if (isEmptyGroup(currentGroup)) {
            return;
        }

        ConversationService.ignoreAllMessages(environment, currentGroup.getItems());
    }

    private boolean isEmptyGroup(IConversationListEntryGroup currentGroup) {
        // Null and zero-size groups both count as empty.
        return currentGroup == null || currentGroup.size() == 0;
    }


    private void allConversationsToArchive() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) {
            return;
        }

        IConversationListEntryGroup currentGroup = getCurrentGroup(getModel());
        if (isEmptyGroup(currentGroup)) {
            return;
        }

        // Asks for confirmation first. Only the Yes button archives, and it sends the items of the
        // group object that was captured when the dialog opened.
        Dialogs.showAlertDialog(getActivity(),
                null,
                ContextHelper.getString(R.string.archive_all_chats_confirmation),
                ContextHelper.getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        ConversationService.conversationsToArchive(environment, currentGroup.getItems());
                    }
                }, null, null, ContextHelper.getString(R.string.no), null);
    }

    private View createActionsMenu(Context context) {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }

        // No menu is built in offline mode or when the fragment is detached from its activity.
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return null;
        }

        View.OnClickListener listener = view -> {
            // The dialog is dismissed before the action runs; the action is read from the clicked
            // view's tag, which MenuUtil.bindItem sets.
            getActivityCallback().cancelMenuDialog();

            EMenuAction action = (EMenuAction)view.getTag();

            switch (action) {
                case CHAT_ACTION_ARCHIVE:
                    allConversationsToArchive();
                    break;

                case CHAT_ACTION_IGNORE_ALL_MESSAGES:
                    ignoreAllMessages();
                    break;

                case CHAT_ACTION_PREFERENCES:
                    activity.startActivity(ActivitySettings.createOpenChatSettingsIntent(activity));
                    break;
            }
        };

        View menuView = LayoutInflater.from(context)
                .inflate(R.layout.layout_chat_group_action_menu, null, false);

        MenuUtil.bindItem(menuView, R.id.itemIgnoreAllMassages,
                EMenuAction.CHAT_ACTION_IGNORE_ALL_MESSAGES, R.string.ignore_all_messages, listener);
        MenuUtil.bindItem(menuView, R.id.itemArchiveConversations,
                EMenuAction.CHAT_ACTION_ARCHIVE, R.string.archive_all_chats, listener);

        // The preferences item is bound only in trash groups; isTrashGroup returns false here, and
        // subclasses may override it.
        if (isTrashGroup()) {
            MenuUtil.bindItem(menuView, R.id.conversationsPreferences,
                    EMenuAction.CHAT_ACTION_PREFERENCES, R.string.trash_menu, listener);
        }

        return menuView;
    }

    boolean isTrashGroup() { return false; }

    @Override
    public boolean onBackPressed() {
        // Back always closes the group and hands the model to the parent, which shows it in the
        // main chats list.
        getParentCallback().onCloseFragment(this, getModel());
        return true;
    }

    /**
     * Adds loadChatsList so a group screen opened without a model can ask the parent for data.
     */
    public interface IFragmentNewChatsCallback extends IFragmentChatsCommonCallback {
        void loadChatsList();
    }
}
