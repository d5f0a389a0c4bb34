package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.hprelations.HPRelation;

import java.util.Collection;
import java.util.List;

/**
 * Relation result for one user, looked up by relation type.
 */
public class ModelRelationsUser extends ModelRelationsBase<HPRelation> {

    public ModelRelationsUser(List<HPRelation> relations) {
        super(relations);
    }

    /**
     * Returns the first relation of the given type, or null when there is none.
     */
    private static HPRelation findRelation(Collection<HPRelation> relations, int relationType) {
        for (HPRelation relation : relations)
            if (relation.getType() == relationType)
                return relation;
        return null;
    }

    public HPRelation getFriend() {
        return findRelation(getItems(), 1);
    }

    public HPRelation getFollow() {
        return findRelation(getItems(), 3);
    }
}
