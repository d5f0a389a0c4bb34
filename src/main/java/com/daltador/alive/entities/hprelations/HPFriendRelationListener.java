/*
 * A listener that accepts relation events for one fixed friend id only and leaves handling the
 * change to subclasses.
 */
package com.daltador.alive.entities.hprelations;

public abstract class HPFriendRelationListener extends HPRelationListener{

    private final String _friendId;

    public HPFriendRelationListener(String friendId) {
        super();
        _friendId = friendId;
    }

    @Override
    public boolean isAllow(String userB, int type, HPRelation relation) {
        // A null friend id throws here because it is dereferenced first. A null userB just yields
        // false. The type must be exactly 1.
        if(getFriendId().equals(userB) && type == 1){
            return true;
        }
        return false;
    }

    public String getFriendId() {
        return _friendId;
    }
}
