/*
 * Names a member holding a list of LanguageUser and carries its default list, which
 * MemberArray.opt returns when the chunk has no array under that name.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.help_classes.LanguageUser;

import java.util.List;

public class LanguagePrototype extends MemberPrototype<List<LanguageUser>> {

    public LanguagePrototype(String name, List<LanguageUser> defaultValue) {
        super(name, defaultValue);
    }
}
