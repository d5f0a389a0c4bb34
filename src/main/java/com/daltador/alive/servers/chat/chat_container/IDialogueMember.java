/*
 * Profile data of a dialogue participant. It combines the feature, verification, VoIP, profile
 * type, suspicion and restriction interfaces with first name, native and learning languages,
 * nationality, user id, gender, avatar URI and a removed-or-banned flag.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IProfileImplFeatures;
import com.daltador.alive.entities.profile.IProfileImplProfileType;
import com.daltador.alive.entities.profile.IProfileImplRestrictions;
import com.daltador.alive.entities.profile.IProfileImplSuspected;
import com.daltador.alive.entities.profile.IProfileImplVerifyFlags;
import com.daltador.alive.entities.profile.IProfileImplVoip;
import com.daltador.alive.models.ModelCountry;

public interface IDialogueMember extends IProfileImplFeatures,
        IProfileImplVerifyFlags,
        IProfileImplVoip,
        IProfileImplProfileType,
        IProfileImplSuspected,
        IProfileImplRestrictions {
    String getNativeLanguages();

    String getLearningLanguages();

    String getFirstName();

    ModelCountry getNationality();

    boolean isRemovedOrBanned();

    String getUserID();

    Common.EGender getGender();

    String getAvatarUri();
}
