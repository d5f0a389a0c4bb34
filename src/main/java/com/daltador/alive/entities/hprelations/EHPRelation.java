/*
 * Wraps another HPRelation and adds an alias string for the second user.
 */
package com.daltador.alive.entities.hprelations;

public class EHPRelation extends HPRelation {

    public static final int TYPE_EXTRA = 2;
    private HPRelation relation;
    private String _userBAlias;


    public EHPRelation(HPRelation relation) {
        this.relation = relation;
        // The passed-in relation is itself changed to type 2, so the caller's object is affected
        // too.
        this.relation.setType(TYPE_EXTRA);
    }

    public String get_userBAlias() {
        return _userBAlias;
    }

    public void set_userBAlias(String _userBAlias) {
        this._userBAlias = _userBAlias;
    }
}
