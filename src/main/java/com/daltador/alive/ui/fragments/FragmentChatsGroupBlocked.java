/*
 * Shows one group of blocked conversations from a ModelConversations, with the group picked by the
 * subclass through getCurrentGroup. onViewCreated binds the views and the adapter, then either
 * renders a model stored earlier or asks the host to load one. showConversations is how a model
 * arrives, and it re-renders whenever the view exists. Row actions come back through the item view
 * factory's callback and go to ConversationService or to activity launches. The back, archive and
 * ignore buttons are handed to the host callback.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChats;
import com.daltador.alive.adapters.BaseQueuedAdapter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.activities.ActivityDialogues;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view_controller.ViewControllerConversationListItemBlocked;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItemBlocked;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentChatsGroupBlocked extends HPFragment implements View.OnClickListener, ViewControllerConversationListItemBlocked.IViewConversationBlockedCallback {
    /**
     * Contract the host must fulfil: getParentCallback casts to it, so a host that does not
     * implement it fails with ClassCastException on first use.
     */
    public interface IFragmentBlockedChatsCallback {
        /**
         * Called from onViewCreated when no model is stored yet; showConversations is the entry
         * point for delivering one.
         */
        void loadChatsList();

        void onChatOpen(String str, int i);

        void onCloseFragment(FragmentTabsBase fragmentTabsBase);

        /**
         * openArchived and openIgnored receive the current model, which is still null if
         * showConversations has never run.
         */
        void openArchived(ModelConversations modelConversations);

        void openIgnored(ModelConversations modelConversations);
    }

    private AdapterChats _adapterChats;
    private View _btnArchived;
    private View _btnBack;
    protected View _btnIgnored;
    private AttractionsRecyclerView _listChats;
    /**
     * Null until showConversations runs; it stays on the fragment instance, so a recreated view
     * can be re-rendered without another load.
     */
    private ModelConversations _model;
    /**
     * Handed to the adapter with each putItems; the guard skips scrolling once the fragment is
     * detached or its view is gone.
     */
    private BaseQueuedAdapter.IPositionCallback _positionCallback = new BaseQueuedAdapter.IPositionCallback() {

        @Override // com.daltador.alive.adapters.BaseQueuedAdapter.IPositionCallback
        public void onFirstPosition(final int minPosition) {
            final RecyclerView list = FragmentChatsGroupBlocked.this.getList();
            if (list != null && !FragmentChatsGroupBlocked.this.isDetached() && FragmentChatsGroupBlocked.this.getView() != null) {
                // Example: new rows land at 0 while the user sees rows from 2 onward, so 2 < 3 and
                // the list jumps to 0; if the top visible row is 5, the position is kept.
                int firstPosition = ListUtil.firstPosition(list);
                // Keep the list pinned to the top when new items arrive at the head
                if (minPosition == 0 && firstPosition < 3) {
                    list.scrollToPosition(minPosition);
                }
            }
        }
    };

    /**
     * Picks the group to display; a null result shows an empty list.
     */
    protected abstract IConversationListEntryGroup getCurrentGroup(ModelConversations modelConversations);

    public FragmentChatsGroupBlocked() {
    }

    protected final ModelConversations getModel() {
        return this._model;
    }

    protected BaseQueuedAdapter.IPositionCallback getPositionCallback() {
        return this._positionCallback;
    }

    @Override // com.daltador.alive.ui.fragments.HPFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadControls must run before initControls, which uses the fields assigned there.
        loadControls(view);
        initControls(view);
        ModelConversations model = getModel();
        if (model != null) {
            onConversationsChanged(model);
        } else {
            getParentCallback().loadChatsList();
        }
    }

    protected void loadControls(View view) {
        this._btnBack = view.findViewById(R.id.btnBack);
        this._btnArchived = view.findViewById(R.id.btnTabArchive);
        this._btnIgnored = view.findViewById(R.id.btnTabIgnore);
        IHPAccountEnvironment environment = getEnvironment();
        // The item factory gets this fragment as its callback, so row buttons end in
        // unblockConversation, onPreviewProfile and onChatOpen.
        this._adapterChats = new AdapterChats(environment.getHandler().getHandler(), new ViewFactoryConversationItemBlocked(environment, this));
        this._listChats = (AttractionsRecyclerView) view.findViewById(R.id.chatsList);
    }

    protected void initControls(View view) {
        this._btnBack.setOnClickListener(this);
        this._btnArchived.setOnClickListener(this);
        this._btnIgnored.setOnClickListener(this);
        this._listChats.setLayoutManager(new LinearLayoutManager(this._listChats.getContext()));
        this._listChats.setEmptyView(view.findViewById(R.id.txtInfo));
        this._listChats.setAdapter(this._adapterChats);
    }

    /**
     * May run before the view exists: the model is kept and drawn later by onViewCreated.
     */
    public final void showConversations(ModelConversations model) {
        this._model = model;
        onConversationsChanged(model);
    }

    RecyclerView getList() {
        return this._listChats;
    }

    protected void onConversationsChanged(ModelConversations model) {
        // Without a view nothing is drawn; the stored model is used once the view is created.
        if (getView() != null) {
            IConversationListEntryGroup localCurrentGroup = null;
            if (model != null) {
                localCurrentGroup = getCurrentGroup(model);
            }
            // A missing model or group becomes an empty list, so the adapter is cleared rather
            // than keeping stale rows.
            List localItemsToShow = localCurrentGroup == null ? new ArrayList<>() : localCurrentGroup.getItems();
            this._adapterChats.putItems(localItemsToShow, false, getPositionCallback());
        }
    }

    @Override // com.daltador.alive.ui.fragments.HPFragment
    public IFragmentBlockedChatsCallback getParentCallback() {
        return (IFragmentBlockedChatsCallback) super.getParentCallback();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        IFragmentBlockedChatsCallback parentCallback = getParentCallback();
        int localId = v.getId();
        // Buttons are matched by view id, so the three ids must differ; getParentCallback must be
        // non-null here.
        if (localId == this._btnBack.getId()) {
            parentCallback.onCloseFragment(this);
        } else if (localId == this._btnArchived.getId()) {
            parentCallback.openArchived(getModel());
        } else if (localId == this._btnIgnored.getId()) {
            parentCallback.openIgnored(getModel());
        }
    }

    @Override // com.daltador.alive.ui.view_controller.ViewControllerConversationListItemBlocked.IViewConversationBlockedCallback
    public void unblockConversation(IConversationModel model) {
        IHPAccountEnvironment environment = getEnvironment();
        // With no environment the tap does nothing; the list is not changed here either, only when
        // a new model reaches showConversations.
        if (environment != null) {
            ConversationService.restoreConversation(environment, model.getFriendProfile().getUserID());
        }
    }

    @Override // com.daltador.alive.ui.view_controller.ViewControllerConversationListItemBlocked.IViewConversationBlockedCallback
    public void onPreviewProfile(IUserProfileProxy profile) {
        // The intent is built by a lambda that startActivityWithTransition calls with an activity.
        startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, profile.getUserID()));
    }

    @Override // com.daltador.alive.ui.view_controller.ViewControllerConversationListItemBlocked.IViewConversationBlockedCallback
    public void onChatOpen(IUserProfileProxy profile, int type) {
        startActivityWithTransition(activity -> ActivityDialogues.createIntent(activity, profile.getUserID(), type));
    }
}
