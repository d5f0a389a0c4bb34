/*
 * Mutable holder that adds a post's geo, categories and wallet flag to the profile fields; it has
 * no logic.
 */
package com.daltador.alive.models.moment;

import java.util.List;

public class PostOngoingState extends ProfileOngoingState {

    public String Geo;
    public List<String> Categories;
    public boolean HasWallet;
}
