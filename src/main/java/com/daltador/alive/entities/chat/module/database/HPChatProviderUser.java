/*
 * Adapts the app's user provider to the chat library's user-provider interface, forwarding each
 * lookup to the wrapped provider. A single-profile lookup returns the provider's object directly.
 * List and map lookups are copied into a new ArrayList or HashMap, which widens the element type
 * to IAppProfile and lets callers modify the result without touching the provider's collection.
 */
package com.daltador.alive.entities.chat.module.database;

import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.provider.IAppProviderUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HPChatProviderUser implements IAppProviderUser {

    final private ProviderUser _providerUser;

    public HPChatProviderUser(ProviderUser provider) {
        _providerUser = provider;
    }

    @Override
    public IAppProfile getByUserID(String userID) {
        return _providerUser.getByUserID(userID);
    }

    @Override
    public List<IAppProfile> getByChats(List<Integer> chats) {
        return new ArrayList<IAppProfile>(_providerUser.getByChats(chats));
    }

    @Override
    public Map<String, IAppProfile> attach(List<String> usersIDs) {
        return new HashMap<>(_providerUser.attach(usersIDs));
    }

    @Override
    public Map<String, IAppProfile> getMapByChat(int id) {
        return new HashMap<>(_providerUser.getMapByChat(id));
    }
}
