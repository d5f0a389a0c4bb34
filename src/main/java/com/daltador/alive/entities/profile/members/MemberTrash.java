/*
 * Binds a named profile field holding a ProfileTrash to an AbstractChunk. put and flush write the
 * value's JSON object under the member's name. opt rebuilds a ProfileTrash from that object, or
 * returns the prototype default when the key is absent.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.ProfileTrash;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class MemberTrash extends AbstractMember<ProfileTrash, MemberPrototype<ProfileTrash>>
{
    public MemberTrash(MemberPrototype<ProfileTrash> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected boolean put(ProfileTrash value, AbstractChunk body)
    {
        // Exceptions from toJSONObject or from the chunk write are logged and swallowed, so the
        // method still returns true; flush follows the same pattern.
        try
        {
            body.put(this.getName(), value.toJSONObject());
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        return true;
    }

    @Override
    protected boolean flush(ProfileTrash value, AbstractChunk body)
    {
        try
        {
            body.flush(this.getName(), value.toJSONObject());
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        return true;
    }

    @Override
    protected ProfileTrash opt(AbstractChunk body)
    {
        JSONObject result = body.getObject(this.getName());
        // A missing key gives the prototype default rather than a ProfileTrash built from empty
        // JSON.
        if (result == null)
        {
            return getPrototype().getDefaultValue();
        }
        return new ProfileTrash(result);
    }
}
