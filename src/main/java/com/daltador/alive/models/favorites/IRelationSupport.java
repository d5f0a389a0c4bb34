package com.daltador.alive.models.favorites;

import java.util.Date;

/**
 * Defines interaction with relation lists
 */
public interface IRelationSupport {
    /**
     * Defines if there is active relation at specified position
     */
    boolean hasRelation(int position);

    /**
     * Returns relation at specified position
     */
    HPRelationModel getRelation(int position);

    /**
     * Returns update time of relation at specified position
     */
    Date getRelationUpdateTime(int position);

    /**
     * Adds relation with specified relation list model item
     */
    void addRelation(HPRelationModel relativeModel);

}
