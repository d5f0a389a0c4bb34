/*
 * Binds a named profile field holding ProfileRestrictions to an AbstractChunk as a read-only
 * member. opt builds the value from the stored JSON object or returns the prototype default. put
 * and flush write nothing and still report success.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.ProfileRestrictions;

import org.json.JSONObject;

public class MemberRestrictions extends AbstractMember<ProfileRestrictions, MemberPrototype<ProfileRestrictions>>
{
    public MemberRestrictions(MemberPrototype<ProfileRestrictions> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected ProfileRestrictions opt(AbstractChunk body)
    {
        JSONObject result = body.getObject(getName());
        if (result == null)
        {
            // An absent key gives the prototype default, not an empty ProfileRestrictions.
            return getPrototype().getDefaultValue();
        }
        return new ProfileRestrictions(result);
    }

    @Override
    protected boolean flush(ProfileRestrictions value, AbstractChunk body)
    {
        //метод переопределён в связи с тем, что поле точно не должно обновляться.
        return true;
    }

    @Override
    protected boolean put(ProfileRestrictions value, AbstractChunk body)
    {
        // put likewise leaves the chunk untouched, so local changes to this field are never
        // written.
        return true;
    }
}
