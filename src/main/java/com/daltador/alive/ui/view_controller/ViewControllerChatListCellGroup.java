/*
 * Abstract base for chat list cells that stand for a group of conversations. The constructor
 * inflates the layout, takes the callback from the factory, finds the avatar, name and badge views
 * and makes both the cell and the avatar clickable, with every click routed to the subclass's
 * onClicked. On binding, beforeSetModel passes the incoming model to compareAndResetView, and
 * afterSetModel binds it and calls showData. showData sets the header, then the new-message badge,
 * then the subclass's applyCustomData. A badge payload repeats showData on the current model
 * without a full rebind.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChats;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

import java.util.List;

public abstract class ViewControllerChatListCellGroup extends ViewControllerChatCellBase<IConversationListEntry> implements IViewChatListEntry, View.OnClickListener {
    /**
     * String concatenation of the cap gives the exceeded text "99+".
     */
    static final int CHATROOMS_LIMIT = 99;
    static final String CHATS_EXCEEDED_TEXT = CHATROOMS_LIMIT + "+";
    private final ViewFactoryConversationItem _viewFactory;
    protected ImageView _imgAva;
    protected TextView _txtName;
    private TextView _txtBadge;

    ViewControllerChatListCellGroup(final ViewGroup viewGroup, final int resourceId, final ViewFactoryConversationItem viewChatCellFactory) {
        super(viewGroup, resourceId);

        _viewFactory = viewChatCellFactory;
        // The factory must be non-null here, and the callback is set before any controls are
        // looked up.
        setCallback(viewChatCellFactory.getCallback());

        // loadControls is overridable and runs inside this constructor before subclass
        // constructors finish, so overrides must not depend on fields their own class initializes.
        loadControls(getView());
        initControls();
    }

    @Override
    public void loadControls(final View view) {
        _imgAva = (ImageView) view.findViewById(R.id.imgAva);
        _imgAva.setOnClickListener(this);
        _txtName = (TextView) view.findViewById(R.id.txtName);
        _txtBadge = (TextView) view.findViewById(R.id.txtBadge);
    }

    //region Override methods

    protected void initControls() {
        getView().setOnClickListener(this);
    }

    @Override
    protected void afterSetModel(final IConversationListEntry model) {
        super.afterSetModel(model);
        model.bindView(this);
        // The cast requires every entry bound to this cell to be an IConversationListEntryGroup,
        // otherwise a ClassCastException is thrown.
        final IConversationListEntryGroup groupModel = (IConversationListEntryGroup) model;
        showData(groupModel);
    }

    @Override
    protected void beforeSetModel(final IConversationListEntry model) {
        super.beforeSetModel(model);
        // A null model is allowed and only skips the compare-and-reset step.
        if (model != null) {
            model.compareAndResetView(this);
        }
    }
    //endregion

    ViewFactoryConversationItem getViewCellFactory() {
        return _viewFactory;
    }

    protected void showData(final IConversationListEntryGroup model) {
        _txtName.setText(model.getHeader());
        setNewMessagesCount(model);
        applyCustomData(model);
    }

    protected abstract void applyCustomData(final IConversationListEntryGroup model);

    protected void setNewMessagesCount(final IConversationListEntryGroup model) {
        final int newMessages = model.getNewMessagesCount();
        // With 3 new messages the badge shows "3"; with 0 or fewer its text is cleared and it
        // becomes INVISIBLE rather than GONE, so it keeps its space and the row does not shift.
        if (newMessages > 0) {
            _txtBadge.setText(String.valueOf(newMessages));
            _txtBadge.setVisibility(View.VISIBLE);
        } else {
            _txtBadge.setText(null);
            _txtBadge.setVisibility(View.INVISIBLE);
        }
    }

    protected abstract void onClicked();

    //region View.OnClickListener
    @Override
    public void onClick(View view) {
        onClicked();
    }
    //endregion

    //region IViewChatListEntry
    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

    @Override
    public void receivePayloads(List<Object> messages) {
        super.receivePayloads(messages);
        if (messages == null) {
            return;
        }
        for (Object message : messages) {
            // Only the conversation badge payload leads to a repaint, and any other payload is
            // skipped.
            if (!AdapterChats.PAYLOAD_CONVERSATION_BADGE.equals(message)) {
                continue;
            }
            // The repaint reuses the model already bound, so nothing is drawn if none is set, and
            // the break stops the loop after the first match so duplicate badge payloads repaint
            // once.
            final IConversationListEntryGroup model = (IConversationListEntryGroup)getModel();
            if (model != null) {
                showData(model);
            }
            break;
        }
    }

    @Override
    public void invalidateText() {

    }

    //endregion
}
