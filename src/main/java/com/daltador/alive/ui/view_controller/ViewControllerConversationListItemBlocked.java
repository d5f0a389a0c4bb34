/*
 * Shows one blocked or ignored conversation as a list row and sends its taps to a callback. Views
 * are found in loadControls and click listeners are set in initControls. On each bind,
 * beforeSetModel lets the incoming entry drop any old view binding, and afterSetModel fills the
 * row through showData. Last message, description, last-seen text, languages and nationality
 * arrive separately through applyOngoingState, and only for the model currently shown. Badge
 * payloads refresh just the unread count without a full rebind.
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
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItemBlocked;
import com.daltador.chat.servers.ChatType;

import java.util.List;

public class ViewControllerConversationListItemBlocked extends ViewControllerChatCellBase<IConversationListEntry>
        implements IViewConversationListEntry, View.OnClickListener {
    /**
     * The constructor uses _btnUnblock right after super(), so these fields must already be filled
     * by then; they carry no initializers because an explicit "= null" would run after super() and
     * erase them.
     */
    private final ViewFactoryConversationItemBlocked _viewCellFactory;
    private ImageView _imgAva;
    private TextView _txtName;
    private TextView _txtMessage;
    private TextView _txtFluentLangValues, _txtLearningLangValues;
    private TextView _txtLastSeen;
    private View _pnlInfo2Normal, _pnlInfo2Simple;
    private TextView _txtBadge, _txtInfo;
    private ControllerCountryImage _imgNationality;
    private ImageView _btnUnblock;
    private ViewSuspectedTrustHolder _viewSuspectedTrust;
    private ImageView _imgPrivilege;

    public ViewControllerConversationListItemBlocked(ViewGroup parent, int viewId, ViewFactoryConversationItemBlocked viewChatCellFactory, boolean isIgnored) {
        super(parent, viewId);
        _viewCellFactory = viewChatCellFactory;
        setCallback(viewChatCellFactory.getCallback());
        // The icon follows the constructor flag: the unignore icon when isIgnored is true,
        // otherwise the unarchive icon, both tinted green.
        UILHelper.displayImageWithFilter(_btnUnblock, isIgnored ?
                R.drawable.ic_settings_unignore_white : R.drawable.ic_settings_unarchive_white,
                R.color.lrp_green4);
    }

    @Override
    protected void loadControls(View view) {
        super.loadControls(view);
        _imgAva = view.findViewById(R.id.imgAva);
        _imgPrivilege = view.findViewById(R.id.imgPrivilege);
        _txtName = view.findViewById(R.id.txtName);
        _txtMessage = view.findViewById(R.id.txtMessage);
        _txtFluentLangValues = view.findViewById(R.id.txtFluentLangValues);
        _txtLearningLangValues = view.findViewById(R.id.txtLearningLangValues);
        _txtLastSeen = view.findViewById(R.id.txtLastSeen);
        _pnlInfo2Normal = view.findViewById(R.id.pnlInfo2Normal);
        _pnlInfo2Simple = view.findViewById(R.id.pnlInfo2Simple);
        _txtBadge = view.findViewById(R.id.txtBadge);
        _txtInfo = view.findViewById(R.id.txtInfo);
        _btnUnblock = view.findViewById(R.id.btnUnBlock);


        _imgNationality = new ControllerCountryImage(view.findViewById(R.id.imgNationality));
        _imgNationality.getView().setScaleType(ImageView.ScaleType.FIT_CENTER);
        _viewSuspectedTrust = new ViewSuspectedTrustHolder(view.findViewById(R.id.imgConfirmState),
                R.drawable.ic_settings_trust, R.drawable.ic_settings_suspicious);
    }

    @Override
    protected void initControls(View itemView) {
        super.initControls(itemView);
        itemView.setOnClickListener(this);
        _btnUnblock.setOnClickListener(this);
        _imgAva.setOnClickListener(this);
    }

    @Override
    protected void beforeSetModel(IConversationListEntry model) {
        super.beforeSetModel(model);

        // A null entry is skipped; otherwise the entry compares its bound view with this
        // controller and resets it before rebinding.
        if (model != null)
            model.compareAndResetView(this);
    }

    @Override
    protected void afterSetModel(IConversationListEntry model) {
        super.afterSetModel(model);
        // Every entry bound here must also be an IConversationModel, or this cast throws
        // ClassCastException.
        showData((IConversationModel) model);
    }

    /**
     * A zero or negative count hides the badge; for example, 3 shows "3" and makes the badge
     * visible.
     */
    private void setNewMessagesCount(int count) {
        if (count > 0) {
            _txtBadge.setText(String.valueOf(count));
            _txtBadge.setVisibility(View.VISIBLE);
            _txtBadge.invalidate();
        } else {
            _txtBadge.setVisibility(View.GONE);
        }
    }

    private void showData(IConversationModel model) {
        // The model is bound to this controller before any field is filled, so later ongoing-state
        // updates can reach it.
        model.bindView(this);

        _txtName.setText(model.getHeader());
        _imgPrivilege.setVisibility(model.withPrivileges() ? View.VISIBLE : View.GONE);

        _viewSuspectedTrust.updateByProfile(model.getFriendProfile());
        setNewMessagesCount(model.getNewMessagesCount());

        // Common chats show the normal info panel with languages and last-seen text; other chat
        // types show the simple panel, with its info text set to blue.
        boolean isCommonChat = ChatType.isCommonChat(model.getChatType());
        _pnlInfo2Normal.setVisibility(isCommonChat ? View.VISIBLE : View.GONE);
        _pnlInfo2Simple.setVisibility(isCommonChat ? View.GONE : View.VISIBLE);
        if (!isCommonChat) {
            _txtInfo.setTextColor(ContextHelper.getColor(R.color.lrp_blue2));
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

    @Override
    public void invalidateText() {
        _txtInfo.postInvalidate();
    }

    @Override
    public void onClick(View view) {
        // The factory's callback must implement IViewConversationBlockedCallback; when no callback
        // is set, taps do nothing.
        IViewConversationBlockedCallback callback = (IViewConversationBlockedCallback) getCallback();
        if (callback == null) {
            return;
        }
        IConversationModel model = getModel();
        // Taps are routed by view id: the whole row opens the chat, the avatar previews the
        // profile, and the unblock button unblocks the conversation.
        if (view.getId() == getView().getId()) {
            callback.onChatOpen(model.getFriendProfile(), model.getChatType());
        } else if (view.getId() == _imgAva.getId()) {
            callback.onPreviewProfile(model.getFriendProfile());
        } else if (view.getId() == _btnUnblock.getId()) {
            callback.unblockConversation(model);
        }
    }

    @Override
    public void applyOngoingState(IConversationModel model, ChatOngoingState state) {
        // Rows are reused, so a state for a model this row no longer shows is dropped.
        if (!model.equals(getModel()))
            return;

        // A null Text or Description keeps the earlier value, while the fields below are
        // overwritten every time.
        if (state.Text != null) setLastMessage(state.Text);
        if (state.Text != null) setLastMessage(state.Text);
        if (state.Description != null) setDescription(state.Description);

        _txtLastSeen.setText(state.LastActivity);
        _txtLearningLangValues.setText(state.LearningLanguages);
        _txtFluentLangValues.setText(state.NativeLanguages);
        _imgNationality.setModel(state.Nationality);
    }

    private void setLastMessage(CharSequence text) {
        // SPANNABLE keeps any spans in the message text when it is displayed.
        _txtMessage.setText(text, TextView.BufferType.SPANNABLE);
    }

    public void setDescription(CharSequence text) {
        _txtInfo.setText(text, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void resetOngoingState() {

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
        IConversationModel model = getModel();
        // With no payloads or no bound model there is nothing to refresh.
        if (payloads == null || model == null)
            return;

        for (Object payload : payloads) {
            // The first badge payload refreshes the count and stops the scan; other payloads get
            // no handling here beyond the base class.
            if (AdapterChats.PAYLOAD_CONVERSATION_BADGE.equals(payload)) {
                setNewMessagesCount(model.getNewMessagesCount());
                return;
            }
        }
    }

    /**
     * Adds the unblock action to the base conversation callbacks.
     */
    public interface IViewConversationBlockedCallback extends IViewConversationBaseCallback {
        public abstract void unblockConversation(IConversationModel model);
    }
}
