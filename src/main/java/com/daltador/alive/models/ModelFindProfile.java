/*
 * Wraps a public profile as one entry of the find-pal list. It reads names, languages, nationality
 * and avatar through a profile properties decorator, and rebuilds that decorator whenever it
 * reports itself invalid. The entry id is parsed once from the user ID. The age string and the
 * short system description are computed on first request and cached for the object's lifetime.
 * Profiles of type 64 are always shown as online and are the only ones that get a short
 * description; other profiles take their online state and last-seen text from the profile's
 * dynamic data.
 */
package com.daltador.alive.models;

import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IProfileSimplePropertiesDecorator;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfilePropertiesDecorator;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.central.UserDynamicData;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.status.IUserActivityStatusManager;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;

public class ModelFindProfile extends HPContext implements IModelProfile {
    private final long _entryId;
    private ViewAvatarBinder _imageBinder;
    private IProfileSimplePropertiesDecorator _profileDecorator;
    private CharSequence _descriptionSystemShort;
    private String _age;

    public ModelFindProfile(IHPAccountEnvironment environment, IPublicProfile profile) {
        super(environment);
        // Every accessor reaches this field through getProfileDecorator(), never directly, so that
        // an invalid decorator is replaced before it is used.
        _profileDecorator = new ProfilePropertiesDecorator(environment, profile);
        _imageBinder = new ViewAvatarBinder();
        // The string user ID is parsed once into the list entry id. A non-numeric ID makes
        // Long.valueOf throw NumberFormatException, so construction fails.
        _entryId = Long.valueOf(profile.getUserID());
    }

    @Override
    public boolean isProxyProfile() {
        return true;
    }

    @Override
    public IPublicProfile getProfile() {
        return getProfileDecorator().getPublicProfile();
    }

    public boolean isRemovedOrBanned() {
        return getProfileDecorator().isRemovedOrBanned();
    }

    @Override
    public long getEntryId() {
        return _entryId;
    }

    private UserDynamicData getDynamicData() {
        return getProfile().getDynamicData();
    }

    @Override
    public void compareAndResetView(ImageView currentView) {
        _imageBinder.compareAndResetView(currentView);
    }

    @Override
    public void bindAvatar(ImageView view) {
        // The binder first gets the target view and only then the avatar URL, so the image is
        // bound to the view that was just passed in.
        _imageBinder.setView(view);
        _imageBinder.bindImage(getAvatarUrl());
    }

    private String getAvatarUrl() {
        return getProfileDecorator().getAvatarUri();
    }

    private IProfileSimplePropertiesDecorator getProfileDecorator() {
        // The replacement is built from the same public profile and the current environment, so
        // callers always receive a decorator that reports itself valid at the moment of the check.
        if (_profileDecorator.isValid() == false) {
            _profileDecorator = new ProfilePropertiesDecorator(getEnvironment(), _profileDecorator.getPublicProfile());
        }
        return _profileDecorator;
    }

    @Override
    public String getProfileName() {
        return getProfileDecorator().getFirstName();
    }

    @Override
    public String getUserId() {
        return getProfile().getUserID();
    }

    @Override
    public String getAge() {
        IPublicProfile profile = getProfile();
        // The age is computed only on the first call. Later changes to the profile do not change
        // the cached string.
        if (_age == null) {
            _age = ProfileExtensions.getAgeString(profile);
        }
        return _age;
    }

    @Override
    public boolean isShowMarkOnline() {
        IPublicProfile profile = getProfile();
        // Profiles of type 64 skip the dynamic-data check and always show the online mark.
        if (ProfileExtensions.hasProfileType(profile, 64)) {
            return true;
        }
        UserDynamicData dynamicData = profile.getDynamicData();
        // The mark is shown either when the live online flag is set or when the last-seen time
        // still counts as online for IUserActivityStatusManager.isOnline.
        return dynamicData.isOnline() || IUserActivityStatusManager.isOnline(dynamicData.getLastSeen());
    }

    @Override
    public String getLastSeen() {
        IPublicProfile profile = getProfile();
        if (ProfileExtensions.hasProfileType(profile, 64)) {
            return ContextHelper.getString(R.string.online);
        } else {
            return IUserActivityStatusManager.formatFindPal(profile.getDynamicData());
        }
    }

    @Override
    public String getLearningLanguages() {
        return getProfileDecorator().getLearningLanguages();
    }

    @Override
    public String getNativeLanguages() {
        return getProfileDecorator().getNativeLanguages();
    }

    @Override
    public ModelCountry getNationality() {
        return getProfileDecorator().getNationality();
    }

    @Override
    public CharSequence getDescriptionSystemShort() {
        // The result is cached, and an empty string is stored instead of null, so this branch runs
        // only once. For example, a type-64 profile with no system description but a non-empty
        // about text gets its about text passed through ServiceUsers.prepareText. A profile of any
        // other type gets "".
        if (_descriptionSystemShort == null) {
            IPublicProfile profile = getProfile();
            if (ProfileExtensions.hasProfileType(profile, 64)) {
                _descriptionSystemShort = ProfileExtensions.getSystemShortDescription(getEnvironment(), profile);
                if (TextUtils.isEmpty(_descriptionSystemShort)) {
                    _descriptionSystemShort = profile.getAbout();
                }
                if (!TextUtils.isEmpty(_descriptionSystemShort)) {
                    _descriptionSystemShort = ServiceUsers.prepareText(_descriptionSystemShort);
                } else {
                    _descriptionSystemShort = "";
                }
            } else {
                _descriptionSystemShort = "";
            }
        }
        return _descriptionSystemShort;
    }

    @Override
    public boolean areContentsTheSame(IFindPalModel oldItem) {
        // This always reports unchanged contents, so this model never signals a content change to
        // a list comparing items.
        return true;
    }

    @Override
    public int getViewType() {
        return 100;
    }
}
