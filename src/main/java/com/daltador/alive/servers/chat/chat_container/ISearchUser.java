package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IPublicProfile;

/**
 * A searchable entry tied to one public profile.
 */
public interface ISearchUser extends ISearchSupport {
    IPublicProfile getUser();
}
