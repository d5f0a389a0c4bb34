/*
 * Binds one named profile field holding a ProfileReferred to an AbstractChunk. put and flush write
 * the value as a JSON object under the member's name. opt reads that object back, or falls back to
 * the prototype's default when the key is absent.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.ProfileReferred;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class MemberReferred extends AbstractMember<ProfileReferred, MemberPrototype<ProfileReferred>>
{
    public MemberReferred(MemberPrototype<ProfileReferred> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected boolean put(ProfileReferred value, AbstractChunk body)
    {
        // Any exception from toJObject or from the chunk write is logged and swallowed, so put
        // returns true even when nothing was stored; flush below does the same.
        try
        {
            body.put(getName(), value.toJObject());
        }
        catch (Exception exp)
        {
            LogWriter.e(exp);
        }
        return true;
    }

    @Override
    protected boolean flush(ProfileReferred value, AbstractChunk body)
    {
        try
        {
            body.flush(getName(), value.toJObject());
        }
        catch (Exception exp)
        {
            LogWriter.e(exp);
        }
        return true;
    }

    @Override
    protected ProfileReferred opt(AbstractChunk body)
    {
        JSONObject result = body.getObject(getName());
        // A missing key gives the prototype default rather than a ProfileReferred built from empty
        // JSON.
        if (result == null)
        {
            return getPrototype().getDefaultValue();
        }
        return new ProfileReferred(result);
    }
}
