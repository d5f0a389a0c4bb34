package com.daltador.alive.authorize;

import com.daltador.alive.entities.profile.IProfileDecorator;
import com.daltador.alive.entities.profile.IPublicProfile;

/**
 * Base of the decorators that read their values from one public profile. It notes the profile's
 * public version when made; once the profile changes version, the decorator is no longer valid and
 * its holders build a new one.
 */
public abstract class ProfileValidator implements IProfileDecorator {

    private final IPublicProfile _publicProfile;
    private final int _publicVersion;

    protected ProfileValidator(IPublicProfile publicProfile) {
        _publicProfile = publicProfile;
        _publicVersion = publicProfile == null ? 0 : publicProfile.getPublicVersion();
    }

    @Override
    public IPublicProfile getPublicProfile() {
        return _publicProfile;
    }

    @Override
    public boolean isValid() {
        return _publicProfile != null && _publicProfile.getPublicVersion() == _publicVersion;
    }
}
