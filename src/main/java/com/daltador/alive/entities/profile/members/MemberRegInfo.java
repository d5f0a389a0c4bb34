/*
 * Binds a named profile field holding RegistrationInfo to an AbstractChunk. put and flush store
 * the result of deepClone under the member's name, and opt rebuilds an instance from the stored
 * JSON object.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.RegistrationInfo;

import org.json.JSONObject;

public class MemberRegInfo extends AbstractMember<RegistrationInfo, MemberPrototype<RegistrationInfo>>
{
    public MemberRegInfo(MemberPrototype<RegistrationInfo> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected boolean put(RegistrationInfo value, AbstractChunk body)
    {
        body.put(getName(), value.deepClone());
        return true;
    }

    @Override
    protected RegistrationInfo opt(AbstractChunk body)
    {
        JSONObject jsonObject = body.getObject(getName());
        if (jsonObject != null)
        {
            // The stored object is turned back into text and parsed by newInstance. When the key
            // is absent, the no-argument newInstance result is returned instead of any prototype
            // default.
            return RegistrationInfo.newInstance(jsonObject.toString());
        }

        return RegistrationInfo.newInstance();
    }

    @Override
    protected boolean flush(RegistrationInfo value, AbstractChunk body)
    {
        body.flush(getName(), value.deepClone());
        return true;
    }
}
