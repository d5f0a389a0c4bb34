/*
 * Binds one conversation row in the chat list. loadControls finds the views and initControls wires
 * clicks. Setting a model first lets the incoming model reset any earlier view, then showData
 * binds this view into the model and fills name, privilege, trust mark, badge and the info panel
 * choice. Live details such as the last message, description, game state, last seen, languages and
 * nationality arrive later through applyOngoingState, which ignores states for any model but the
 * bound one. receivePayloads lets the adapter refresh just the badge or the profile part.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChats;
import com.daltador.alive.controllers.ControllerCountryImage;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.ViewSuspectedTrustHolder;
import com.daltador.alive.servers.chat.chat_container.ChatOngoingState;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.IViewConversationListEntry;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;
import com.daltador.chat.servers.ChatType;

import java.util.List;

public class ViewControllerConversationListItem extends ViewControllerChatCellBase<IConversationListEntry> implements IViewConversationListEntry, View.OnClickListener, View.OnLongClickListener {
    private ImageView _imgAva;
    private TextView _txtName;
    private ImageView _imgPrivilege;
    private TextView _txtLearningLangValues;
    private TextView _txtFluentLangValues;
    private ControllerCountryImage _imgNationality;
    private TextView _txtMessage;
    private ImageView _imgChatTypeGame;
    private ViewSuspectedTrustHolder _viewSuspectedTrust;
    private TextView _txtBadge;
    private TextView _txtInfo;
    private View _pnlInfo2Normal;
    private View _pnlInfo2Simple;
    private TextView _txtLastSeen;

    private final ViewFactoryConversationItem _viewCellFactory;

    public ViewControllerConversationListItem(ViewGroup parent, int layoutId, ViewFactoryConversationItem viewCellFactory) {
        super(parent, layoutId);

        _viewCellFactory = viewCellFactory;
        // The callback comes from the factory, so every row made by one factory reports to the
        // same callback.
        setCallback(_viewCellFactory.getCallback());
    }

    @Override
    protected void loadControls(View contentView) {
        super.loadControls(contentView);

        _imgAva = (ImageView) contentView.findViewById(R.id.imgAva);
        _imgPrivilege = ((ImageView) contentView.findViewById(R.id.imgPrivilege));
        _txtName = (TextView) contentView.findViewById(R.id.txtName);
        _txtMessage = (TextView) contentView.findViewById(R.id.txtMessage);
        _txtFluentLangValues = (TextView) contentView.findViewById(R.id.txtFluentLangValues);
        _txtLearningLangValues = (TextView) contentView.findViewById(R.id.txtLearningLangValues);
        _txtLastSeen = (TextView) contentView.findViewById(R.id.txtLastSeen);
        _pnlInfo2Normal = contentView.findViewById(R.id.pnlInfo2Normal);
        _pnlInfo2Simple = contentView.findViewById(R.id.pnlInfo2Simple);
        _txtBadge = (TextView) contentView.findViewById(R.id.txtBadge);
        _txtInfo = (TextView) contentView.findViewById(R.id.txtInfo);

        _imgChatTypeGame = (ImageView) contentView.findViewById(R.id.imgChatTypeGame);

        // Nationality goes through ControllerCountryImage, which later receives
        // ongoingState.Nationality.
        _imgNationality = new ControllerCountryImage((ImageView) contentView.findViewById(R.id.imgNationality));
        _imgNationality.getView()
                       .setScaleType(ImageView.ScaleType.FIT_CENTER);

        ImageView viewSuspectedTrust = (ImageView) contentView.findViewById(R.id.imgConfirmState);
        // The holder gets the trusted and suspicious drawables and is updated from the friend
        // profile in showData.
        _viewSuspectedTrust = new ViewSuspectedTrustHolder(viewSuspectedTrust,
                R.drawable.ic_settings_trust, R.drawable.ic_settings_suspicious);
    }

    @Override
    protected void initControls(View contentView) {
        super.initControls(contentView);
        contentView.setOnClickListener(this);
        contentView.setOnLongClickListener(this);

        // The avatar gets its own listener so onClick can tell a profile preview from opening the
        // chat by view id.
        _imgAva.setOnClickListener(this);
    }

    @Override
    protected void beforeSetModel(IConversationListEntry model) {
        super.beforeSetModel(model);

        // Runs on the incoming model before it is applied; a null model skips it.
        if (model != null) {
            model.compareAndResetView(this);
        }
    }

    @Override
    protected void afterSetModel(IConversationListEntry model) {
        super.afterSetModel(model);

        // showData needs IConversationModel, so an entry of any other type throws
        // ClassCastException here.
        showData((IConversationModel) model);
    }

    private void setNewMessagesCount(int count) {
        // Zero or a negative count hides the badge.
        if (count > 0) {
            _txtBadge.setText(String.valueOf(count));
            _txtBadge.setVisibility(View.VISIBLE);
            _txtBadge.invalidate();
        } else {
            _txtBadge.setVisibility(View.GONE);
        }
    }

    private void showData(IConversationModel chatModel) {
        // Registers this view with the model before the fields are filled.
        chatModel.bindView(this);

        _txtName.setText(chatModel.getHeader());
        _imgPrivilege.setVisibility(chatModel.withPrivileges() ? View.VISIBLE : View.GONE);
        _viewSuspectedTrust.updateByProfile(chatModel.getFriendProfile());
        setNewMessagesCount(chatModel.getNewMessagesCount());

        // Bot chats always use the simple panel and hide the nationality flag; practice bots get
        // green info text, other bots gray.
        if (chatModel.withBot()) {
            _pnlInfo2Normal.setVisibility(View.GONE);
            _pnlInfo2Simple.setVisibility(View.VISIBLE);
            if (chatModel.withBotPractice()) {
                _txtInfo.setTextColor(ContextHelper.getColor(R.color.lrp_green3));
            } else {
                _txtInfo.setTextColor(ContextHelper.getColor(R.color.lrp_gray29));
            }

            _imgNationality.getView()
                           .setVisibility(View.GONE);
        } else {
            // For other chats only common chat types show the profile panel; the rest use the
            // simple panel with blue info text.
            boolean withProfile = ChatType.isCommonChat(chatModel.getChatType());

            _pnlInfo2Normal.setVisibility(withProfile ? View.VISIBLE : View.GONE);
            _pnlInfo2Simple.setVisibility(withProfile ? View.GONE : View.VISIBLE);

            if (!withProfile) {
                _txtInfo.setTextColor(ContextHelper.getColor(R.color.lrp_blue2));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

    @Override
    public void invalidateText() {
        // postInvalidate queues the redraw on the UI thread, so this may be called from another
        // thread.
        _txtInfo.postInvalidate();
    }

    @Override
    public void onClick(View v) {
        IViewConversationItemCallback callback = (IViewConversationItemCallback) getCallback();
        // Without a callback, clicks do nothing.
        if (callback == null)
            return;

        IConversationModel chatModel = getModel();
        // The root view opens the chat and the avatar previews the profile; clicks on any other
        // view are ignored.
        if (v.getId() == getView().getId()) {
            callback.onChatOpen(chatModel.getFriendProfile(), chatModel.getChatType());
        } else if (v.getId() == _imgAva.getId()) {
            callback.onPreviewProfile(chatModel.getFriendProfile());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        IViewConversationItemCallback callback = (IViewConversationItemCallback) getCallback();
        if (callback == null)
            return false;

        // The long click is consumed whenever a callback exists, so no normal click follows it;
        // without a callback it returns false.
        return true;
    }

    @Override
    public void resetOngoingState() {
        // Only hides the game icon; the other live fields keep their values until the next
        // applyOngoingState.
        setGameState(ChatOngoingState.EState.NONE);
    }

    @Override
    public void applyOngoingState(IConversationModel chatModel, ChatOngoingState ongoingState) {
        // Drops states meant for a model this row no longer shows, as happens once the row is
        // reused.
        if (!chatModel.equals(getModel()))
            return;

        // A null text or description leaves the previously shown value in place.
        if (ongoingState.Text != null) {
            setLastMessage(ongoingState.Text);
        }

        if (ongoingState.Text != null) {
            setLastMessage(ongoingState.Text);
        }

        if (ongoingState.Description != null) {
            setDescription(ongoingState.Description);
        }

        // A null or NONE game state hides the icon.
        setGameState(ongoingState.GameState);

        // These fields are set unconditionally, so null values replace what was shown before.
        _txtLastSeen.setText(ongoingState.LastActivity);
        _txtLearningLangValues.setText(ongoingState.LearningLanguages);
        _txtFluentLangValues.setText(ongoingState.NativeLanguages);
        _imgNationality.setModel(ongoingState.Nationality);
    }

    private void setLastMessage(CharSequence message) {
        _txtMessage.setText(message, TextView.BufferType.SPANNABLE);
    }

    public void setDescription(CharSequence text) {
        _txtInfo.setText(text, TextView.BufferType.SPANNABLE);
    }

    private void setGameState(ChatOngoingState.EState state) {
        updateByChatState(state, _imgChatTypeGame,
                R.drawable.ic_chat_type_game_turn,
                R.drawable.ic_chat_type_game_ongoing);
    }

    private void updateByChatState(ChatOngoingState.EState state, ImageView imgChatTypeGame, int turn, int ongoing) {
        if (state == null || state == ChatOngoingState.EState.NONE) {
            imgChatTypeGame.setVisibility(View.GONE);
        } else {
            imgChatTypeGame.setVisibility(View.VISIBLE);
            // ACTIVE shows the turn icon; any other non-NONE state shows the ongoing icon.
            int resource = (state == ChatOngoingState.EState.ACTIVE) ? turn : ongoing;
            UILHelper.displayImage(imgChatTypeGame, resource);
        }
    }

    @Override
    public boolean isConversation() {
        return true;
    }

    @Override
    public IConversationModel getModel() {
        return (IConversationModel) super.getModel();
    }

    @Override
    public void receivePayloads(List<Object> payloads) {
        super.receivePayloads(payloads);

        IConversationModel chatModel = getModel();
        // With null payloads or no bound model, only the base handling runs.
        if (payloads == null || chatModel == null) {
            return;
        }

        // The first matching payload wins and the method returns; for example [PROFILE, BADGE]
        // runs only the profile refresh, which still updates the badge through showData.
        for (Object payload : payloads) {
            if (AdapterChats.PAYLOAD_CONVERSATION_BADGE.equals(payload)) {
                setNewMessagesCount(chatModel.getNewMessagesCount());
                return;
            }

            if (AdapterChats.PAYLOAD_PROFILE.equals(payload)) {
                // Clears the model's profile state, then rebuilds every field through showData.
                chatModel.resetProfileState();
                showData(chatModel);
                return;
            }
        }
    }
}
