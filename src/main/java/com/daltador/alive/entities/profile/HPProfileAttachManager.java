/*
 * Creates and holds one nickname manager and one phone-attach helper for an account. Both are
 * built from the environment kept by the HPContext superclass and are exposed through accessors.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.attach_phone.HPAttachPhone;
import com.daltador.alive.hp_interfaces.HPContext;

public class HPProfileAttachManager extends HPContext {
    private HPNicknameManager _attachNickname;
    private HPAttachPhone _attachPhone;

    HPProfileAttachManager(IHPAccountEnvironment environment) {
        super(environment);
        _attachNickname = new HPNicknameManager(getEnvironment());
        _attachPhone = new HPAttachPhone(getEnvironment());
    }

    public HPAttachPhone attachPhone() {
        return _attachPhone;
    }

    public HPNicknameManager attachNickname() {
        return _attachNickname;
    }
}
