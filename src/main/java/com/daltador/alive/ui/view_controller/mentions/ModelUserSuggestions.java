/*
 * Adapts a profile from the conversation list to a mention suggestion row, reading each value from
 * the profile on every call.
 */
package com.daltador.alive.ui.view_controller.mentions;

import com.daltador.alive.entities.profile.IUserProfileProxy;

public class ModelUserSuggestions implements IMentionModel {
    private IUserProfileProxy _profile;

    ModelUserSuggestions(IUserProfileProxy profile) {
        _profile = profile;
    }

    @Override
    public String getProfileAvatar() {
        return _profile.getAvatar();
    }

    @Override
    public String getUserName() {
        // Only the first name is shown in the row and later written into the tag.
        return _profile.getFirstName();
    }

    @Override
    public long getEntryId() {
        // Long.parseLong throws NumberFormatException if the user id is not a decimal number;
        // putMention turns the long back into a string.
        String token = _profile.getUserID();
        return Long.parseLong(token);
    }

    @Override
    public int getViewType() {
        return ViewFactoryMentions.VIEW_TYPE_MENTION;
    }
}
