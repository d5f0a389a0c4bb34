/*
 * Callback through which a conversation view asks to preview a profile or to open a chat with a
 * profile and a count.
 */
package com.daltador.alive.ui.view_controller;

import com.daltador.alive.entities.profile.IUserProfileProxy;

public interface IViewConversationBaseCallback {
    void onPreviewProfile(final IUserProfileProxy profile);

    void onChatOpen(final IUserProfileProxy profile, final int count);
}
