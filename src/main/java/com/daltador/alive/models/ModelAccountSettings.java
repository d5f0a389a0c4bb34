/*
 * Exposes the profile values of one account environment to settings code. First name and avatar
 * are read through a ProfilePropertiesDecorator that is rebuilt from the environment whenever it
 * reports itself invalid, while the id, privilege and seen-feature values are read straight from
 * the environment's account.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.profile.IFeaturesSupport;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfilePropertiesDecorator;

public class ModelAccountSettings implements IFeaturesSupport {
    private final IHPAccountEnvironment _environment;
    private ProfilePropertiesDecorator _decorator;

    public ModelAccountSettings(IHPAccountEnvironment userAccount) {
        _environment = userAccount;
        _decorator = new ProfilePropertiesDecorator(userAccount, userAccount.getAccount());
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Replaces the cached decorator once isValid() returns false, so the name and avatar getters
     * read through a decorator that last reported itself valid.
     */
    private ProfilePropertiesDecorator getDecorator() {
        if (!_decorator.isValid()) {
            _decorator = new ProfilePropertiesDecorator(getEnvironment(), getEnvironment().getAccount());
        }
        return _decorator;
    }

    public String getFirstName() {
        return getDecorator().getFirstName();
    }

    public String getAvatarUri() {
        return getDecorator().getAvatarUri();
    }

    public String getAccountID() {
        return getEnvironment().getAccountID();
    }

    public boolean withPrivileges() {
        return ProfileExtensions.isPrivilegedUser(getEnvironment().getAccount());
    }

    @Override
    public int getSeenFeatures() {
        return getEnvironment().getAccount().getSeenFeatures();
    }

    /**
     * Role type is fixed at 0 whatever the account is.
     */
    @Override
    public int getRoleType() {
        return 0;
    }
}
