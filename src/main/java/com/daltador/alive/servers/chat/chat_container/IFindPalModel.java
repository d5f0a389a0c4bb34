package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.models.IModelBase;

/**
 * A friend-search entry that can say whether it stands in for another profile and whether its
 * shown content matches a newer payload.
 */
public interface IFindPalModel extends IModelBase {
    boolean isProxyProfile();

    /**
     * True when nothing visible differs from the given payload.
     */
    boolean areContentsTheSame(IFindPalModel changePayLoad);
}
