/*
 * Supplies the chat library's data providers. Rooms, messages, decorators and full-text message
 * search come straight from the account's shared providers, while users go through an adapter
 * built once in the constructor around the account's user provider. The adapter is the only object
 * this class keeps. The others are fetched from getProviders() on each call, so each call returns
 * whatever the environment holds at that moment.
 */
package com.daltador.alive.entities.chat.module.database;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.interfaces.provider.IAppProviderChat;
import com.daltador.chat.interfaces.provider.IAppProviderDecorators;
import com.daltador.chat.interfaces.provider.IAppProviderFTSMessage;
import com.daltador.chat.interfaces.provider.IAppProviderMessages;
import com.daltador.chat.interfaces.provider.IAppProviderUser;

public class HPChatDataProvider extends HPContext implements IAppDataProviders {


    final private HPChatProviderUser _chatProviderUser;

    public HPChatDataProvider(IHPAccountEnvironment environment) {
        super(environment);

        _chatProviderUser = new HPChatProviderUser(getProviders().users());
    }

    @Override
    public IAppProviderUser users() {
        return _chatProviderUser;
    }

    @Override
    public IAppProviderChat chatRoom() {
        return getProviders().chatRoom();
    }

    @Override
    public IAppProviderMessages messages() {
        return getProviders().messages();
    }

    @Override
    public IAppProviderDecorators decorators() {
        return getProviders().decorators();
    }

    @Override
    public IAppProviderFTSMessage ftsMessage() {
        return getProviders().ftsMessage();
    }
}
