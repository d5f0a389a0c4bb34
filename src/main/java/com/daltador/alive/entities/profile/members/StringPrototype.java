/*
 * Names a string profile member and its default value.
 */
package com.daltador.alive.entities.profile.members;

public class StringPrototype extends MemberPrototype<String>
{
    /**
     * Without an explicit default, the member defaults to an empty string.
     */
    public StringPrototype(String name)
    {
        super(name, "");
    }

    public StringPrototype(String name, String defaultValue)
    {
        super(name, defaultValue);
    }
}
