/*
 * Flat profile view for dialogue members: first name, user ID, languages as strings, nationality,
 * gender and avatar URI, plus copy and restriction checks. Its language methods return strings,
 * whereas IPublicProfile returns LanguageUser lists.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.entities.Common;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.chat.chat_container.IDialogueMember;

public interface IProfileSimplePropertiesDecorator extends IDialogueMember, IProfileDecorator {

    String getFirstName();

    String getUserID();

    String getNativeLanguages();

    String getLearningLanguages();

    String getTopLearningLanguage();

    String getPhrasebookLanguage();

    ModelCountry getNationality();

    Common.EGender getGender();

    String getAvatarUri();

    int getId();

    IProfileSimplePropertiesDecorator copy();

    boolean isRemovedOrBanned();

    /**
     * Takes an int of restriction bits.
     */
    boolean hasRestrictions(int restrictions);
}
