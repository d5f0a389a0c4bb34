/*
 * Names a list-of-strings profile member and its default list, passing both unchanged to
 * MemberPrototype; MemberStringList uses it as its prototype type.
 */
package com.daltador.alive.entities.profile.members;

import java.util.List;

public class StringListPrototype extends MemberPrototype<List<String>>
{
    public StringListPrototype(String name, List<String> defaultValue)
    {
        super(name, defaultValue);
    }
}
