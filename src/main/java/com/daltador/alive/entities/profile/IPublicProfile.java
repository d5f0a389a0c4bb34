/*
 * Public profile contract. It combines the stored entry (IProfileEntity), IAppProfile, the lighter
 * IUserProfileProxy and the IProfileImpl mix-ins. On top of these it adds about text, location,
 * work, school, interests, languages, avatars, help section, versions, wallpaper, provider,
 * connections and trash settings.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.servers.central.UserDynamicData;
import com.daltador.chat.interfaces.IAppProfile;

import java.util.Date;
import java.util.List;

public interface IPublicProfile extends IProfileEntity, IAppProfile, IUserProfileProxy,
        IProfileImplFeatures, IProfileImplVerifyFlags, IProfileImplVoip, IProfileImplProfileType,
        IProfileImplSuspected, IProfileImplRestrictions {

    String getAbout();
    String getCity();
    String getSystemShortDesc();
    String getSystemLongDesc();
    String getCompany();
    String getSchool();
    String getOccupation();
    String getInterests();
    String getProvince();
    List<String> getInterestsArray();
    /**
     * Returns LanguageUser lists. IUserProfileProxy adds getLearningLang and getNativeLang with
     * the same element type, so implementers supply both pairs.
     */
    List<LanguageUser> getLearningLanguages();
    List<LanguageUser> getNativeLanguages();
    String getCurrentLocation();
    LanguageUser getPhrasebookLanguage();
    LanguageUser getTranslateLanguage();

    int getCurrentEndpoint();
    List<Avatar> getAvatars();
    String getAvatar();
    String getFirstName();

    IProfileHelpSection getHelpSection();

    int getPublicVersion();

    String getNickName();
    int getWallpaperId();
    String getWallpaperPath();

    int getGender();

    @Override
    int getRoleType();

    int getPrivileges();

    /**
     * IProfileEntity and IUserProfileBaseProxy declare getUserID too, and one implementation
     * answers all of them.
     */
    String getUserID();

    String getNationality();
    int getEndpoint();
    int getApps();
    UserDynamicData getDynamicData();
    String getUserBirthday();
    int getPurpose();

    Date getRegistrationDate();
    /**
     * getCurrentLocation above returns a single string, while this method returns the structured
     * ProfileCurrentLocation.
     */
    ProfileCurrentLocation getProfileCurrentLocation();
    IFinAccPublic getFinAccount();
    List<Connection> getConnections();
    IProfileTrash getTrash();
}
