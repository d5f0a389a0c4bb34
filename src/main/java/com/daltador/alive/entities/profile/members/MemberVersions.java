/*
 * Binds a named profile field holding ProfileVersions to an AbstractChunk in string form. put and
 * flush store value.toString() under the member's name, and opt hands the stored string to
 * ProfileVersions.newInstance.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.ProfileVersions;

public class MemberVersions extends AbstractMember<ProfileVersions, MemberPrototype<ProfileVersions>>
{
    public MemberVersions(MemberPrototype<ProfileVersions> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected boolean put(ProfileVersions value, AbstractChunk body)
    {
        body.put(getName(), value.toString());
        return true;
    }

    @Override
    protected ProfileVersions opt(AbstractChunk body)
    {
        // Handling of a missing string is left to newInstance; the prototype default is not
        // consulted here.
        return ProfileVersions.newInstance(body.getString(getName()));
    }

    @Override
    protected boolean flush(ProfileVersions value, AbstractChunk body)
    {
        body.flush(getName(), value.toString());
        return true;
    }
}
