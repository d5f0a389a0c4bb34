package com.daltador.alive.servers.chat.chat_container;

import java.util.List;

/**
 * Relation result whose items are friend-search entries.
 */
public class ModelRelationsFriends extends ModelRelationsBase<IFindPalModel> {
    public ModelRelationsFriends(List<IFindPalModel> friends) {
        super(friends);
    }
}
