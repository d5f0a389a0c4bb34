/*
 * Wraps a public profile held by ProfileValidator and turns its raw data into display values:
 * avatar URI, nationality, joined language lists and gender. The account environment supplies
 * resources, language and translation settings. Most derived values are cached in fields on first
 * use, so one instance reflects the profile as it was when each value was first asked for. Plain
 * flag and id getters pass straight through to the profile.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.authorize.ProfileValidator;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.AppServices;

import java.util.List;

public class ProfilePropertiesDecorator extends ProfileValidator implements IProfileSimplePropertiesDecorator   {

    /**
     * Lazily filled caches. While a field is null, its getter computes the value again.
     */
    private String _learningLanguages;
    private String _fluentLanguages;
    private Common.EGender _gender;
    private ModelCountry _nationality;
    private String _topLearningLanguage;
    private String _avatarUri;

    private final IHPAccountEnvironment _environment;

    public ProfilePropertiesDecorator(IHPAccountEnvironment environment, IPublicProfile publicProfile) {
        super(publicProfile);
        _environment = environment;
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public String getAvatarUri() {
        final String avatarUri;
        if (_avatarUri == null) {
            String urlAddress = getPublicProfile().getAvatar();
            // An empty avatar is replaced by the site's default user image path before conversion,
            // so a thumbnail URI is always built.
            avatarUri = getEnvironment().getResourcesContext().getAvatarThumbUri(StringHelper.isEmpty(urlAddress) ? "/staticcontent/default_user.jpg" : urlAddress);
            _avatarUri = avatarUri;
        } else {
            avatarUri = _avatarUri;
        }
        return avatarUri;
    }

    @Override
    public String getFirstName() {
        return getPublicProfile().getFirstName();
    }

    @Override
    public String getUserID() {
        return getPublicProfile().getUserID();
    }

    @Override
    public int getId() {
        return getPublicProfile().getId();
    }

    /**
     * The new decorator shares the environment and profile but starts with empty caches, so it
     * recomputes every derived value.
     */
    @Override
    public IProfileSimplePropertiesDecorator copy() {
        return new ProfilePropertiesDecorator(getEnvironment(), getPublicProfile());
    }

    @Override
    public boolean isRemovedOrBanned() {
        IPublicProfile p = getPublicProfile();
        return p != null && ProfileExtensions.isRemovedOrBanned(p);
    }

    /**
     * Tries three sources in order: the profile's nationality, then its current location, then the
     * location of each connection, stopping at the first that gives a country. For example, with
     * no nationality, an empty current location and connections located in "" and "DE", the second
     * connection wins.
     */
    @Override
    public ModelCountry getNationality() {
        final ModelCountry result;
        final ModelCountry nationality = _nationality;
        if(nationality != null) {
            result = nationality;
        } else {
            IPublicProfile profile = getPublicProfile();
            ModelCountry country = getCountry(profile.getNationality());
            if(country == null){
                country = getCountry(profile.getCurrentLocation());
                if(country == null) {
                    for (Connection item : profile.getConnections()) {
                        country = getCountry(item.getLocation());
                        if(country != null){
                            break;
                        }
                    }
                }
            }
            // A null result is cached too, but a null cache fails the check above, so the search
            // runs again on the next call.
            _nationality = country;
            result = country;
        }
        return result;
    }

    /**
     * Empty input short-circuits to null. Otherwise the catalog service resolves the location, and
     * the country model is built in the app's current language.
     */
    private ModelCountry getCountry(String location) {
        if(StringHelper.isEmpty(location)){
            return null;
        }
        return ModelCountry.newInstance(AppServices.getInstance().getCatalogsService().getCountry(location), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public String getLearningLanguages() {
        IPublicProfile profile = getPublicProfile();
        if (_learningLanguages == null) {
            // Languages are ordered by rating, formatted for the environment and joined with
            // single spaces. The trailing trim removes spaces left at the edges of the join.
            List<LanguageUser> languageUsers = ProfileExtensions.getOrderedByRatingLanguages(profile.getLearningLanguages());
            _learningLanguages = StringHelper.join(ProfileExtensions.getFormattedLanguages(getEnvironment(), languageUsers),
                    ProfileExtensions.LANGUAGE_CONVERTER, " ").toString().trim();
        }
        return _learningLanguages;
    }

    @Override
    public String getNativeLanguages() {
        IPublicProfile profile = getPublicProfile();
        if (_fluentLanguages == null) {
            // Native languages are cached in the field named for fluent languages. They go through
            // the same order, format and join steps as the learning list.
            List<LanguageUser> languageUser = ProfileExtensions.getOrderedByRatingLanguages(profile.getNativeLanguages());
            _fluentLanguages = StringHelper.join(ProfileExtensions.getFormattedLanguages(getEnvironment(), languageUser),
                    ProfileExtensions.LANGUAGE_CONVERTER, " ").toString().trim();
        }
        return _fluentLanguages;
    }

    @Override
    public Common.EGender getGender() {
        if (_gender == null) {
            _gender = Common.EGender.fromInt(getPublicProfile().getGender());
        }
        return _gender;
    }

    @Override
    public String getTopLearningLanguage() {
        // Picks the first learning language, after sorting by key, that the environment can
        // translate. If none qualifies the field stays null, and the search repeats on each call.
        if (_topLearningLanguage == null) {
            List<LanguageUser> learningLanguages = HPLanguageHelper.sortLanguagesByKey(getPublicProfile().getLearningLanguages());
            if (learningLanguages != null && learningLanguages.size() > 0) {
                for (LanguageUser item : learningLanguages) {
                    String locale = item.getLocale();
                    if (HPLanguageHelper.isTranslateLanguage(locale, getEnvironment())) {
                        _topLearningLanguage = locale;
                        break;
                    }
                }
            }
        }
        return _topLearningLanguage;
    }

    @Override
    public String getPhrasebookLanguage() {
        LanguageUser phrasebookLanguage = getPublicProfile().getPhrasebookLanguage();
        // Null when the profile has no phrasebook language.
        return phrasebookLanguage != null ? phrasebookLanguage.getLocale() : null;
    }

    @Override
    public int getSupportFeature() {
        return getPublicProfile().getSupportFeature();
    }

    @Override
    public int getVerifyFlags() {
        return getPublicProfile().getVerifyFlags();
    }

    @Override
    public int getVoipRest() {
        return getPublicProfile().getVoipRest();
    }

    @Override
    public int getProfileType() {
        return getPublicProfile().getProfileType();
    }

    @Override
    public boolean hasRestrictions(@ProfileDef.DefRestrictions int flag) {
        // True only when every bit of the given flag is set in the profile's restriction flags.
        return getPublicProfile().getRestrictions().isRestrictionHasFlag(flag);
    }

    @Override
    public int getSuspectedFlag() {
        return getPublicProfile().getSuspectedFlag();
    }

    @Override
    public int getSuspectedServFlag() {
        return getPublicProfile().getSuspectedServFlag();
    }

    @Override
    public IProfileRestrictions getRestrictions() {
        return getPublicProfile().getRestrictions();
    }
}
