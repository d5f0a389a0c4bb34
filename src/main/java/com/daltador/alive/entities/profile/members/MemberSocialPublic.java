/*
 * Binds a named profile field holding SocialPublic to an AbstractChunk in string form. put and
 * flush store value.toString() under the member's name, and opt hands the stored string to
 * SocialPublic.newInstance.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.SocialPublic;

public class MemberSocialPublic extends AbstractMember<SocialPublic, MemberPrototype<SocialPublic>>
{
    public MemberSocialPublic(MemberPrototype<SocialPublic> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected boolean put(SocialPublic value, AbstractChunk body)
    {
        body.put(getName(), value.toString());
        return true;
    }

    @Override
    protected SocialPublic opt(AbstractChunk body)
    {
        // Handling of a missing string is left to newInstance; the prototype default is not
        // consulted here.
        return SocialPublic.newInstance(body.getString(getName()));
    }

    @Override
    protected boolean flush(SocialPublic value, AbstractChunk body)
    {
        body.flush(getName(), value.toString());
        return true;
    }
}
