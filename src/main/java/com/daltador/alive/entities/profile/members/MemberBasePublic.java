/*
 * Keeps a BasePublic value in the chunk as its string form. put and flush store toString, and opt
 * rebuilds the value with BasePublic.newInstance from the stored string.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.BasePublic;

public class MemberBasePublic extends AbstractMember<BasePublic, MemberPrototype<BasePublic>> {

    public MemberBasePublic(MemberPrototype<BasePublic> prototype, AbstractChunk body) {
        super(prototype, body);
    }

    @Override
    protected boolean put(BasePublic obj, AbstractChunk body) {
        body.put(getName(), obj.toString());
        return true;
    }

    @Override
    protected BasePublic opt(AbstractChunk body) {
        // The string is passed straight to newInstance, with no prototype default applied when the
        // entry is absent.
        return BasePublic.newInstance(body.<String>getString(getName()));
    }

    @Override
    protected boolean flush(BasePublic obj, AbstractChunk body) {
        body.flush(getName(), obj.toString());
        return true;
    }
}
