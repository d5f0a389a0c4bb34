/*
 * Binds a named profile field holding SocialPrivate to an AbstractChunk in string form. put and
 * flush store value.toString() under the member's name, and opt hands the stored string to
 * SocialPrivate.newInstance.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.SocialPrivate;

public class MemberSocialPrivate extends AbstractMember<SocialPrivate, MemberPrototype<SocialPrivate>>
{
    public MemberSocialPrivate(MemberPrototype<SocialPrivate> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected boolean put(SocialPrivate value, AbstractChunk body)
    {
        body.put(getName(), value.toString());
        return true;
    }

    @Override
    protected SocialPrivate opt(AbstractChunk body)
    {
        // Handling of a missing string is left to newInstance; the prototype default is not
        // consulted here.
        return SocialPrivate.newInstance(body.getString(getName()));
    }

    @Override
    protected boolean flush(SocialPrivate value, AbstractChunk body)
    {
        body.flush(getName(), value.toString());
        return true;
    }
}
