/*
 * Settings built from a gender, an age range, int flags, a set of boolean checks, a users-from
 * list and a timestamp string. They serialize through toJSONObject, which may throw JSONException.
 */
package com.daltador.alive.entities.profile;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface IProfileTrash {

    int getGender();
    int getAgeFrom();
    int getAgeTo();
    int getFlags();

    boolean isUserAgeEnabled();
    boolean isSameGenderEnabled();
    boolean isOppositeGenderEnabled();
    boolean isNewUserEnabled();
    boolean isFluentLanguageNotExistEnabled();
    boolean isAllNewChatsEnabled();
    boolean isNoLanguagesMatchEnabled();
    boolean isNoInterestInCommon();
    boolean isSafeRulesEnabled();
    boolean isUnverifiedUserEnabled();
    boolean isGoodTrustScore();
    boolean isLowTrustScore();

    List<String> getUsersFrom();

    String getTimeStamp();

    boolean isUsersFrom();

    JSONObject toJSONObject() throws JSONException;

    /**
     * The interface has no setters, so a variant without the TS flags comes back as a returned
     * IProfileTrash value.
     */
    IProfileTrash createWithOutTSFlags();
}
