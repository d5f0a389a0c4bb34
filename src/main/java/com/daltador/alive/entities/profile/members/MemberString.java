/*
 * Binds a named plain string field to an AbstractChunk. Writes go by the member's name alone,
 * while reads pass the whole StringPrototype to body.get rather than just the name.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;

public class MemberString extends AbstractMember<String, StringPrototype>
{
    public MemberString(StringPrototype prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    public boolean put(String value, AbstractChunk body)
    {
        body.put(this.getName(), value);
        return true;
    }

    @Override
    public String opt(AbstractChunk body)
    {
        return body.get(getPrototype());
    }

    @Override
    public boolean flush(String value, AbstractChunk body)
    {
        body.flush(this.getName(), value);
        return true;
    }
}
