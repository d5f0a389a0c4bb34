/*
 * Chat list cell that shows one conversation in the simple free-chat layout and picks the cell
 * background from the friend's gender. The base class drives model binding, and afterSetModel
 * binds the entry to this cell and then paints the background. The avatar ImageView is exposed
 * through IViewChatListEntry.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

public class ViewChatListCellGroupItem extends ViewControllerChatCellBase<IConversationListEntry> implements IViewChatListEntry {
    private final ViewFactoryConversationItem _viewFactory;
    private ImageView _imgAva;

    /**
     * The base constructor inflates the layout into the parent before loadControls looks up the
     * avatar, so getView is already set when the lookup runs.
     */
    ViewChatListCellGroupItem(final ViewGroup parent, final ViewFactoryConversationItem viewFactory) {
        super(parent, R.layout.control_freechatitemsimple);
        _viewFactory = viewFactory;

        loadControls();
    }

    public void loadControls() {
        _imgAva = (ImageView)getView().findViewById(R.id.imgAva);
    }

    //region Override methods
    @Override
    protected void afterSetModel(final IConversationListEntry model) {
        super.afterSetModel(model);
        // The entry is bound to this cell before showData runs, so painting happens only after the
        // entry has a reference to this view.
        model.bindView(this);
        // The cast means every entry bound here must also implement IConversationModel, otherwise
        // a ClassCastException is thrown.
        final IConversationModel conversationModel = (IConversationModel)model;
        showData(conversationModel);
    }
    //endregion

    //region Private methods
    private void showData(final IConversationModel model) {
        final Common.EGender friendGender = model.getFriendGender();
        final View view = getView();
        // MALE and FEMALE each get their own avatar background, and any other value, including
        // null, falls back to the none drawable.
        if (friendGender == Common.EGender.MALE) {
            view.setBackgroundResource(R.drawable.ic_chat_mini_avatar_male);
        }  else if (friendGender == Common.EGender.FEMALE) {
            view.setBackgroundResource(R.drawable.ic_chat_mini_avatar_female);
        } else {
            view.setBackgroundResource(R.drawable.ic_chat_mini_avatar_none);
        }
    }
    //endregion

    //region IViewChatListEntry
    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

    @Override
    public void invalidateText() {

    }
    //endregion
}
