/*
 * Lighter profile view that adds location, gender, privileges, nickname, birthday, provider state
 * and ID, nationality and language lists to the base proxy.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.LanguageUser;

import java.util.List;

public interface IUserProfileProxy extends IUserProfileBaseProxy, IProfileImplProfileType {

    String getCurrentLocation();
    int getGender();
    int getPrivileges();
    String getNickName();
    String getUserBirthday();
    int getFinAccState();
    int activeFinAccProviderId();

    String getNationality();
    List<LanguageUser> getLearningLang();
    List<LanguageUser> getNativeLang();

    /**
     * Redeclares getProfileType from IProfileImplProfileType with an unchanged signature.
     */
    @Override
    int getProfileType();
}
