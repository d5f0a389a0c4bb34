/*
 * Holds the profile-image action string. Instances carry no state, and the private constructor
 * means create() is the only way to get one.
 */
package com.daltador.alive.entities.profile;

public class UIAccountManager {

    private UIAccountManager() {
    }

    public static UIAccountManager create() {
        return new UIAccountManager();
    }

    public static final String ACTION_PROFILE_IMAGE = "ActionProfileImage";

}
