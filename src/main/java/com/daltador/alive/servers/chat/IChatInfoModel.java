/*
 * Contract for an entry in the chat list. It is a container of a public profile, keyed by a
 * string, and also acts as a favorite model and a searchable user. On top of that it adds message
 * counts and flags, group and trash state, view binding, a hide-if-empty flag and activity-based
 * ordering.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.models.IViewChatInfo;
import com.daltador.alive.servers.chat.chat_container.IFavoriteModel;
import com.daltador.alive.servers.chat.chat_container.ISearchUser;
import com.daltador.chat.servers.ChatRoom;

import java.util.Date;

public interface IChatInfoModel extends IContainer<IPublicProfile>, IKey<String>, IFavoriteModel, ISearchUser {
    boolean hasMessages();
    String getUserName();
    void bindView(final IViewChatInfo controller);
    void compareAndResetView(final IViewChatInfo model);
    boolean hasMoreMessages();
    int getNewMessages();
    boolean isGroup();
    int getType();
    boolean isTrash();
    int getParentUserId();
    boolean isAllowDelete();
    IPublicProfile getProfile();
    /**
     * Redeclares a getUser inherited from a parent interface, with IPublicProfile as the result
     * type.
     */
    @Override
    IPublicProfile getUser();
    ChatRoom getChatRoom();
    boolean isHideIsEmpty();
    void markHideIsEmpty();
    Date getUserActivityStamp();
    String getHeader();
    int compareByActivity(IChatInfoModel model);
    String getLastActivity();
}
