/*
 * Drives a banner view for a blocked conversation. apply reads the conversation state and either
 * hides the banner or shows it with an icon and a message. A click on the button is passed to the
 * callback as an unblock request. The view and callback are fixed at construction, and apply can
 * be called again whenever the conversation changes.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.chat.chat_container.IActiveConversation;

public class ViewControllerBlockedDialogue implements View.OnClickListener {
    private final View _view;
    private final TextView _txtMessage;
    private final ImageButton _image;
    private final IViewBlockedDialogCallback _callback;

    public ViewControllerBlockedDialogue(final View view, final IViewBlockedDialogCallback callback) {
        _view = view;
        _txtMessage = (TextView)view.findViewById(R.id.txtAboutBlock);
        _image = (ImageButton)view.findViewById(R.id.ib_unblock_user);

        _image.setOnClickListener(this);
        _callback = callback;
    }

    public void apply(final IActiveConversation conversation) {
        // A blocked conversation that is also archived gets the unarchive icon and archived text,
        // and otherwise the unignore icon and removed-and-ignored text. A conversation that is not
        // blocked hides the banner with GONE so it takes no space.
        if (conversation.isBlocked()) {
            if (conversation.getContext().isArchived()) {
                setImage(R.drawable.ic_settings_unarchive_white);
                setText(R.string.this_chat_was_archived);
            } else {
                setImage(R.drawable.ic_settings_unignore_white);
                setText(R.string.this_chat_was_removed_and_ignored);
            }
            _view.setVisibility(View.VISIBLE);
        } else {
            _view.setVisibility(View.GONE);
        }
    }

    private void setImage(final int imageRes) {
        // UILHelper displays the drawable on the button with a colour resource applied as a
        // filter.
        UILHelper.displayImageWithFilter(_image, imageRes, R.color.lrp_brown3);
    }

    private void setText(final int text) {
        _txtMessage.setText(ContextHelper.getString(text));
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // A click whose id matches either the button or the banner view triggers the unblock
        // callback, and clicks from any other view are ignored.
        if (id == _image.getId() || id == _view.getId()) {
            _callback.onUnblockProfile();
        }
    }

    public static interface IViewBlockedDialogCallback {
        void onUnblockProfile();
    }
}
