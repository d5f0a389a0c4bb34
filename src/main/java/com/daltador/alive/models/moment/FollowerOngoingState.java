/*
 * Follow state of a profile, derived from the relation it holds: Yes while a relation exists with
 * any action other than the removed one, No otherwise.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.hprelations.HPRelation;
import com.daltador.moment.EFollowState;

public class FollowerOngoingState extends ProfileOngoingState {

    HPRelation Relation;

    public HPRelation getRelation() {
        return Relation;
    }

    public EFollowState getFollowState() {

        if (Relation == null)
            return EFollowState.No;

        // action 3 means the relation was removed
        return Relation.getAction() != 3
                ? EFollowState.Yes
                : EFollowState.No;

    }


}
