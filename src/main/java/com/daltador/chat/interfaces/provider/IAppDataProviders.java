package com.daltador.chat.interfaces.provider;

/**
 * набор провайдеров, которые осуществляют доступ к локальному хранилищу
 */
public interface IAppDataProviders {
    /**
     * Access to stored chat rooms.
     */
    IAppProviderChat chatRoom();

    IAppProviderDecorators decorators();

    IAppProviderFTSMessage ftsMessage();

    IAppProviderMessages messages();

    IAppProviderUser users();
}
