/*
 * Shows the signed-in user's own profile as a read-only screen. onViewCreated builds a catalog
 * loader for countries and helps, then loadControls wraps each layout row in a controller,
 * initControls sets headers, listeners and adapters, and updateByModel fills every row from the
 * account. That order matters: later steps use fields set by earlier ones, and the country and
 * help rows read _loader. A separate userInfo request fills the member id row, and
 * onResumeWithAccount fetches moment counts and refills all rows. The help-section badge is
 * cleared by a scroll listener once its header comes into view.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterConnections;
import com.daltador.alive.adapters.AdapterLearningLanguages;
import com.daltador.alive.adapters.AdapterNativeLanguages;
import com.daltador.alive.adapters.AdapterProfileImages;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.controllers.ControllerCountry;
import com.daltador.alive.controllers.ControllerSettingInterestValues;
import com.daltador.alive.controllers.ControllerSettingsMoments;
import com.daltador.alive.controllers.ControllerSettingsPreValueInputText;
import com.daltador.alive.controllers.ControllerSettingsProfileImage;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerSettingsUidx;
import com.daltador.alive.controllers.ControllerSettingsValueGender;
import com.daltador.alive.controllers.ControllerSettingsValuesList;
import com.daltador.alive.controllers.ControllerSettingsVerified;
import com.daltador.alive.controllers.ControllerSettingsViewTextHeader;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.hellpal.ActivityCreateHelp;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.hellpal.profile_section.ModelHelp;
import com.daltador.alive.hellpal.profile_section.ViewControllerHelp;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.SettingsBadgeHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.ViewSuspectedTrustHolder;
import com.daltador.alive.help_classes.WallpapersHelper;
import com.daltador.alive.help_classes.astrology.AstrologyHelper;
import com.daltador.alive.help_classes.catalogs.CatalogsAccumulateListener;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityProfileMoments;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.moment.interfaces.IMomentProfileInfo;
import com.daltador.moment.interfaces.MomentListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FragmentSettingsProfile extends HPFragment implements View.OnClickListener, ControllerSettingsMoments.IProfileMomentPanelCallBack, ViewControllerHelp.IViewControllerHelpBaseCallback
{
    /**
     * The language and connection adapters are created in initControls and filled in
     * updateByModel; each is also the adapter attached to its row.
     */
    private AdapterConnections _adapterConnections;
    private AdapterLearningLanguages _adapterLearnLanguages;
    private AdapterNativeLanguages _adapterNativeLanguages;
    private ControllerSettingsSimple _viewAboutYou;
    private View _btnBack;
    private View _btnEdit;
    private ViewControllerHelp _viewICanHelp;
    private ViewSuspectedTrustHolder _viewSuspectedTrust;
    private ControllerSettingsVerified _viewVerified;
    private ControllerSettingsSimple _viewCity;
    private ControllerSettingsSimple _viewCompany;
    private ControllerSettingsValuesList _viewConnections;
    private AdapterProfileImages _adapterProfileImage;
    private ControllerSettingsProfileImage _viewSettingsProfileImage;
    /**
     * Set in onViewCreated with the countries and helps catalogs before the first updateByModel
     * call, which reads it through showCountries and updateHelps.
     */
    private ICatalogLoader _loader;
    private ControllerSettingsValueGender _viewHoroscope;
    private ControllerSettingInterestValues _viewInterests;
    private ControllerSettingsSimple _viewInterestsAdvanced;
    private ControllerSettingsValuesList _viewISpeak;
    private ControllerSettingsSimple _viewMemberSince;
    private ControllerSettingsUidx _viewMemberId;
    private ControllerSettingsMoments _viewMoments;
    private ControllerSettingsSimple _viewNationality;
    private ControllerSettingsSimple _viewCurrentLocation;
    private ControllerSettingsSimple _viewOccupation;
    private ControllerSettingsSimple _viewSchool;
    private ControllerSettingsPreValueInputText _viewUsername;
    private ControllerSettingsViewTextHeader _viewHeaderPlaces;
    private ControllerSettingsSimple _viewState;
    private ControllerSettingsViewTextHeader _viewHeaderICanHelp;
    private ControllerSettingsViewTextHeader _viewHeaderOtherInformation;
    private ControllerSettingsViewTextHeader _viewHeaderLanguages;
    private ControllerSettingsValuesList _viewImLearning;
    /**
     * Holds the help-badge scroll listener, which is installed in checkICanHelpBadge and removed
     * in resetHelpSectionBadge.
     */
    private NestedScrollView _settingsScrollView;

    /**
     * Creates the avatar adapter on the first call and returns that same instance afterwards, so
     * initControls and updateByModel work on one adapter. Edit mode is off, and a click on an
     * avatar opens it in the image gallery.
     */
    private AdapterProfileImages getAdapterProfileImage()
    {
        if(_adapterProfileImage == null)
        {
            _adapterProfileImage = new AdapterProfileImages(getActivity(), getEnvironment());
            _adapterProfileImage.setEditMode(false);
            _adapterProfileImage.setListener(new AdapterProfileImages.IAdapterProfileImagesListener()
            {
                @Override public void onItemAddClicked()
                {
                }

                @Override public void onItemClicked(String itemId, int variant)
                {
                    // The click can arrive after the field has been cleared, so the callback stops
                    // rather than dereferencing null.
                    if(_adapterProfileImage == null)
                        return;
                    final List<IGalleryImage> previewAvatars = _adapterProfileImage.getPreviewAvatars();
                    // The clicked variant is used as a position in the preview list; a null result
                    // ends the click without opening the gallery.
                    final IGalleryImage imageToShow = Functions.tryGet(previewAvatars, variant);
                    if(imageToShow == null)
                        return;
                    // The gallery gets the whole preview list plus the chosen image, so the user
                    // can page through every avatar from the clicked one.
                    final Intent intent = ActivityImageGallery.createIntent(getActivity(), previewAvatars, imageToShow);
                    startActivity(intent);
                }

                // Reports to the adapter that avatars cannot be chosen from this read-only screen.
                @Override public boolean isCanChooseAvatar()
                {
                    return false;
                }

                @Override public void onItemEditClicked(String avatarId)
                {

                }
            });
        }
        return _adapterProfileImage;
    }

    /**
     * Inflates without attaching to the container; the rows are bound later in onViewCreated,
     * because loadControls reads them through getView().
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_profilesettings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        final IHPAccountEnvironment environment = getEnvironment();
        // The loader has to exist before updateByModel, because showCountries and updateHelps call
        // _loader.countries() and _loader.helps().
        _loader = CatalogLoader.create()
                .createCountries(environment)
                .createHelps(environment);

        // Order matters: loadControls binds the fields, initControls dereferences them, and
        // updateByModel fills them. The first fill also repeats on every resume.
        loadControls();
        initControls();
        updateByModel(environment);

        // Both uid and to_uid are the signed-in user's id, so the request asks for the user's own
        // info.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", getAccount().getProfile().getUserID())
                .put("to_uid", getAccount().getProfile().getUserID())
                .build();

        // The request runs on the io scheduler and is observed on the main thread, so the
        // controller setters in onNext run on the UI thread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoModule userInfoModule) {
                        // The member id row is updated only when ret is 0; any other ret value
                        // leaves the row as updateByModel set it, and so does an error.
                        if (userInfoModule.getRet() == 0) {
                            _viewMemberId.setTextValue(String.valueOf(userInfoModule.getInfo().getUidx()));
                            _viewMemberId.setIcoValue(userInfoModule.getInfo().getIco_list());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Returns at once when the fragment has no view; the fields then stay null, and
     * updateByModel's check on _viewUsername skips the fill.
     */
    private void loadControls()
    {
        final View view = getView();
        if(view == null)
            return;
        _btnBack = view.findViewById(R.id.btnBack);
        _btnEdit = view.findViewById(R.id.btnEdit);

        final TextView txtHeader = view.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.profile));

        final ImageView imgSuspectedTrust = view.findViewById(R.id.imgConfirmState);
        // The holder switches the header icon between the trust drawable and the suspicious
        // drawable depending on the profile it receives in updateByModel.
        _viewSuspectedTrust = new ViewSuspectedTrustHolder(imgSuspectedTrust,
                R.drawable.ic_settings_trust_header,
                R.drawable.ic_settings_suspicious_header);

        _viewSettingsProfileImage = new ControllerSettingsProfileImage(getEnvironment(), view.findViewById(R.id.viewProfilePhoto));
        _viewUsername = new ControllerSettingsPreValueInputText(view.findViewById(R.id.viewUsername), R.layout.control_settings_inputtext);
        _viewMemberId = new ControllerSettingsUidx(view.findViewById(R.id.viewMemberId));
        _viewVerified = new ControllerSettingsVerified(view.findViewById(R.id.viewVerified));

        _viewAboutYou = new ControllerSettingsSimple(view.findViewById(R.id.viewAboutYou), true);
        _viewHoroscope = new ControllerSettingsValueGender(view.findViewById(R.id.viewHoroscope));
        _viewNationality = new ControllerSettingsSimple(view.findViewById(R.id.viewNationality));
        _viewCurrentLocation = new ControllerSettingsSimple(view.findViewById(R.id.viewCurrentLocation));
        _viewHeaderLanguages = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderLanguages));
        _viewISpeak = new ControllerSettingsValuesList(view.findViewById(R.id.viewISpeak));
        _viewImLearning = new ControllerSettingsValuesList(view.findViewById(R.id.viewImLearning));
        _viewHeaderOtherInformation = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderOtherInformation));
        _viewSchool = new ControllerSettingsSimple(view.findViewById(R.id.viewSchool));
        _viewInterests = new ControllerSettingInterestValues(view.findViewById(R.id.viewInterests));
        _viewOccupation = new ControllerSettingsSimple(view.findViewById(R.id.viewOccupation));
        _viewMemberSince = new ControllerSettingsSimple(view.findViewById(R.id.viewMemberSince));
        // The moments panel and the help list get this fragment as their callback, so their clicks
        // come back to onClickFollowers, onClickFollowing, onClickMoments and onClickMoreForHelp.
        _viewMoments = new ControllerSettingsMoments(view.findViewById(R.id.viewMoments), this);
        _viewICanHelp = new ViewControllerHelp(view.findViewById(R.id.viewICanHelp), this, false);
        _viewHeaderICanHelp = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderICanHelp));
        _viewHeaderPlaces = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderPlaces));
        _viewState = new ControllerSettingsSimple(view.findViewById(R.id.viewState));
        _viewCity = new ControllerSettingsSimple(view.findViewById(R.id.viewCity));
        _viewConnections = new ControllerSettingsValuesList(view.findViewById(R.id.viewConnections));
        _viewCompany = new ControllerSettingsSimple(view.findViewById(R.id.viewCompany));
        _viewInterestsAdvanced = new ControllerSettingsSimple(view.findViewById(R.id.viewInterestsAdvanced));
        _settingsScrollView = view.findViewById(R.id.settingsScrollView);
    }

    /**
     * Requires loadControls to have bound every field, since each one is dereferenced here without
     * a null check. It sets headers, listeners and adapters but no profile data.
     */
    private void initControls()
    {
        _btnBack.setOnClickListener(this);
        _btnEdit.setOnClickListener(this);

        // set typeface headers
        _viewUsername.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewMemberId.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewAboutYou.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewHoroscope.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewVerified.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewNationality.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewCurrentLocation.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewISpeak.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewImLearning.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewHeaderOtherInformation.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewSchool.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewOccupation.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewMemberSince.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewInterests.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewState.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewCity.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewConnections.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewCompany.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewInterestsAdvanced.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);

        // Only the adapter and the mode are set here; the avatars themselves arrive in
        // updateByModel.
        _viewSettingsProfileImage.setAdapter(getAdapterProfileImage());
        _viewSettingsProfileImage.setEditMode(false);
        _viewUsername.setTextHeader(ContextHelper.getString(R.string.username) + ":");
        _viewMemberId.setTextHeader(ContextHelper.getString(R.string.member_id) + ":");
        _viewAboutYou.setTextHeader(ContextHelper.getString(R.string.about_you) + ":");
        _viewAboutYou.setWrapContent();
        _viewHoroscope.setTextHeader(ContextHelper.getString(R.string.horoscope) + ":");
        _viewVerified.setTextHeader(ContextHelper.getString(R.string.verified) + ":");
        // A click on the verified row reaches onClick, which tells it apart from the buttons by
        // comparing it with _viewVerified.getViewId().
        _viewVerified.setOnClickListener(this);
        _viewNationality.setTextHeader(ContextHelper.getString(R.string.nationality) + ":");
        _viewCurrentLocation.setTextHeader(ContextHelper.getString(R.string.current_location) + ":");
        _viewHeaderLanguages.setText(ContextHelper.getString(R.string.languages) + ":");
        _viewISpeak.setTextHeader(ContextHelper.getString(R.string.i_speak) + ":");
        _viewISpeak.hideTopDivider();
        _viewImLearning.setTextHeader(ContextHelper.getString(R.string.i_m_learning) + ":");
        _viewHeaderOtherInformation.setText(ContextHelper.getString(R.string.other_information) + ":");
        _viewSchool.setTextHeader(ContextHelper.getString(R.string.education) + ":");
        _viewSchool.setWrapContent();
        _viewOccupation.setTextHeader(ContextHelper.getString(R.string.occupation) + ":");
        _viewMemberSince.setTextHeader(ContextHelper.getString(R.string.member_since) + ":");
        // The assignment inside the argument makes the field and the row share one adapter, so
        // later setItems calls show up in this row.
        _viewISpeak.setAdapter(_adapterNativeLanguages = new AdapterNativeLanguages(getEnvironment(), getActivity(), AdapterNativeLanguages.SOURCE_EDIT_PROFILE));
        _viewImLearning.setAdapter(_adapterLearnLanguages = new AdapterLearningLanguages(getEnvironment(), getActivity()));
        _viewInterests.setTextHeader(ContextHelper.getString(R.string.interests) + ":");

        _viewHeaderPlaces.setText(ContextHelper.getString(R.string.places) + ":");
        _viewState.setTextHeader(ContextHelper.getString(R.string.state_of_province) + ":");
        _viewCity.setTextHeader(ContextHelper.getString(R.string.city) + ":");
        _viewConnections.setTextHeader(ContextHelper.getString(R.string.connected_places) + ":");
        _viewConnections.setAdapter(_adapterConnections = new AdapterConnections(getActivity()));
        _viewCompany.setTextHeader(ContextHelper.getString(R.string.company) + ":");

        _viewInterestsAdvanced.setTextHeader(ContextHelper.getString(R.string.further_information) + ":");
        _viewInterestsAdvanced.setWrapContent();
        _viewHeaderICanHelp.setText(ContextHelper.getString(R.string.i_can_help_with_dots));
    }

    /**
     * Picks the entry for the signed-in user's id. A null or empty map, a null profile or a
     * missing entry gives null, which updateMomentsInfo shows as zero counts.
     */
    private final MomentListener<IMomentProfileInfo> _momentsInfoListener = new MomentListener<IMomentProfileInfo>() {
        @Override public void onReceive(Map<String, IMomentProfileInfo> map)
        {
            super.onReceive(map);
            IPrivateProfile profile = getAccount().getProfile();
            IMomentProfileInfo item = map == null || map.isEmpty() || profile == null ? null : map.get(profile.getUserID());
            updateMomentsInfo(item);
        }
    };


    /**
     * Asks the moments manager for the user's follower, post and following counts, logs the view
     * event and refills all rows. On the first show, this second updateByModel call follows the
     * one in onViewCreated.
     */
    @Override protected void onResumeWithAccount(@NonNull IHPAccountEnvironment environment)
    {
        super.onResumeWithAccount(environment);
        environment.getMomentsEnvironment().manager().getProfileInfo(getAccount().getProfile().getUserID(), _momentsInfoListener, true);
        FlurryService.logEvent("Show Profile");
        updateByModel(environment);
    }

    /**
     * Acts only while the help badge count is positive. It removes the scroll listener first, so
     * scrolling after the reset no longer calls back here, then changes the seen-features mask
     * through an edit and commit pair.
     */
    private void resetHelpSectionBadge(@NonNull IHPAccountEnvironment environment)
    {
        IPrivateProfile profile = environment.getAccount();
        int badgesHelpSection = SettingsBadgeHelper.getBadgesHelpSection(profile);
        if(badgesHelpSection > 0) {
            _settingsScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            EditorProfile editorProfile = HPAccountManager.edit(profile);
            // The bitwise OR keeps every bit already set: a mask of 0x0005 becomes 0x1005, and a
            // mask that already holds 0x1000 stays as it is.
            int seenFeatures = editorProfile.getSeenFeatures();
            // mark the help section as seen
            seenFeatures |= 0x1000;
            editorProfile.setSeenFeatures(seenFeatures);
            HPAccountManager.commit(editorProfile);
        }
    }

    /**
     * Returns when the rows are not bound or there is no environment. Otherwise it overwrites
     * every row from the account, and most rows are shown only when their value is non-empty.
     */
    private void updateByModel(IHPAccountEnvironment environment)
    {
        if(_viewUsername == null || environment == null)
            return;
        final IPrivateProfile account = environment.getAccount();

        _viewVerified.updateWithProfile(account);

        _viewUsername.setTextValue(account.getFirstName());
        // The username is shown but not editable here; editing goes through
        // startEditProfileFragment.
        _viewUsername.setReadOnly(true);

        // Privileged users get a star view in front of the name. Other users get null, which
        // clears any star left on the controller by an earlier fill.
        if (ProfileExtensions.isPrivilegedUser(account)) {
            View preValue = View.inflate(getContext(), R.layout.layout_settings_valueprevilege, null);
            ImageView imgPrivilege = (ImageView) preValue.findViewById(R.id.imgPrivilege);
            UILHelper.displayImage(imgPrivilege, R.drawable.ic_staruser_meda);
            _viewUsername.setPreValue(preValue);
        } else {
            _viewUsername.setPreValue(null);
        }

        // Without a wallpaper path, the wallpaper id picks a built-in drawable; with a path, the
        // path itself is used. The tag is set to whichever key was used.
        if(StringHelper.isEmpty(account.getWallpaperPath()))
        {
            _viewSettingsProfileImage.setTag(account.getWallpaperId());
            int drawableResource = WallpapersHelper.INSTANCE.getWallpaperResource(account.getWallpaperId());
            _viewSettingsProfileImage.setBackgroundResource(drawableResource);
        }
        else
        {
            _viewSettingsProfileImage.setTag(account.getWallpaperPath());
            _viewSettingsProfileImage.setBackgroundResource(account.getWallpaperPath());
        }
        _viewSuspectedTrust.updateByProfile(account);

        // A missing or unparseable birthday ends in the same not-set state: no image, the
        // empty-age text and the not-set label.
        if(!TextUtils.isEmpty(account.getUserBirthday()))
        {
            Date dateOfBirth = null;
            try
            {
                dateOfBirth = ChatTime.toDate(account.getUserBirthday());
            }
            catch(ParseException e)
            {
                e.printStackTrace();
            }
            if(dateOfBirth != null)
            {
                // The age sits in its own try block, so a failure while computing it still leaves
                // the zodiac image and text set. For a birth date ten years ago today, the age
                // shown is "10".
                try
                {
                    int diffYears = DateTimeHelper.getDiffYears(dateOfBirth, Calendar.getInstance().getTime());
                    _viewHoroscope.setAge(String.valueOf(diffYears));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                _viewHoroscope.showImage(true);
                _viewHoroscope.setImageResource(AstrologyHelper.getZodiacResource(AstrologyHelper.calculateZodiacSign(dateOfBirth)));
                _viewHoroscope.setTextValue(AstrologyHelper.getZodiacText(AstrologyHelper.calculateZodiacSign(dateOfBirth)));
            }
            else
            {
                _viewHoroscope.showImage(false);
                _viewHoroscope.setAge(ContextHelper.getString(R.string.empty_age));
                _viewHoroscope.setImageDrawable(null);
                _viewHoroscope.setTextValue(ContextHelper.getString(R.string.not_set));
            }
        }
        else
        {
            _viewHoroscope.showImage(false);
            _viewHoroscope.setAge(ContextHelper.getString(R.string.empty_age));
            _viewHoroscope.setImageDrawable(null);
            _viewHoroscope.setTextValue(ContextHelper.getString(R.string.not_set));
        }
        // The gender is set in every case, whether or not a birthday exists.
        _viewHoroscope.setGender(Common.EGender.fromInt(account.getGender()));
        _viewAboutYou.setTextValue(account.getAbout());
        _viewAboutYou.setVisibility(!TextUtils.isEmpty(account.getAbout()));

        showCountries(account);

        _viewSchool.setTextValue(account.getSchool());
        _viewSchool.setVisibility(!TextUtils.isEmpty(account.getSchool()));

        _viewOccupation.setTextValue(account.getOccupation());
        _viewOccupation.setVisibility(!TextUtils.isEmpty(account.getOccupation()));

        // The visibility flags come from the raw list sizes. The adapters get the lists sorted by
        // key and then passed through fixDuplicates.
        boolean isNativeLanguagesExist = account.getNativeLanguages().size() > 0;
        _adapterNativeLanguages.setItems(HPLanguageHelper.fixDuplicates(HPLanguageHelper.sortLanguagesByKey(account.getNativeLanguages())));
        _viewISpeak.setVisibility(isNativeLanguagesExist);

        boolean isLearningLanguagesExist = account.getLearningLanguages().size() > 0;
        _adapterLearnLanguages.setItems(HPLanguageHelper.fixDuplicates(HPLanguageHelper.sortLanguagesByKey(account.getLearningLanguages())));
        _viewImLearning.setVisibility(isLearningLanguagesExist);

        _viewHeaderLanguages.setVisibility(isNativeLanguagesExist || isLearningLanguagesExist);

        final String dataLocale = HPLanguageHelper.getCurrentAppLanguage(environment);
        // The registration date is formatted as a long date in the app's current language, not the
        // device locale.
        _viewMemberSince.setTextValue(ChatTime.getUiInstance().getLongDate(account.getRegistrationDate(), dataLocale));

        updateInterests(environment, account);

        // The help header and list are shown only for a non-null, non-empty section list;
        // updateHelps runs only in that case, so fillHelpsByCatalog can read getSections() without
        // a section check.
        if(account.getHelpSection() != null && account.getHelpSection().getSections() != null && !account.getHelpSection().getSections().isEmpty()) {

             _viewHeaderICanHelp.setVisibility(true);
             _viewICanHelp.setVisibility(true);
             updateHelps(environment, account);
        }
        else
        {
            _viewHeaderICanHelp.setVisibility(false);
            _viewICanHelp.setVisibility(false);
        }
        // The selected avatar is set before the items, and the avatars are passed as a new
        // ArrayList copy.
        getAdapterProfileImage().setSelectedAvatar(account.getAvatar());
        getAdapterProfileImage().setItems(new ArrayList<>(account.getAvatars()));

        _viewState.setTextValue(account.getProvince());
        _viewState.setVisibility(!TextUtils.isEmpty(account.getProvince()));

        _viewCity.setTextValue(account.getCity());
        _viewCity.setVisibility(!TextUtils.isEmpty(account.getCity()));

        // Both the connections row and its adapter are updated only for a non-empty list; an empty
        // or null list just hides the row and leaves the old adapter items in place.
        final List connections = account.getConnections();
        if(connections != null && !connections.isEmpty())
        {
            _adapterConnections.setItems(environment, new ArrayList(connections));
            _viewConnections.setVisibility(true);
        }
        else
            _viewConnections.setVisibility(false);

        _viewCompany.setTextValue(account.getCompany());
        _viewCompany.setVisibility(!TextUtils.isEmpty(account.getCompany()));

        _viewInterestsAdvanced.setTextValue(account.getInterests());
        _viewInterestsAdvanced.setVisibility(!TextUtils.isEmpty(account.getInterests()));

        // Runs last, after the help header's visibility is set, and installs a new scroll listener
        // on each fill while the badge count is positive.
        checkICanHelpBadge(account, environment);
    }

    /**
     * When getModel returns a model, both country rows are filled at once. The callback passed in
     * fills them again when the catalog arrives, posted through the environment's handler. Without
     * an environment, both rows keep their previous state.
     */
    private void showCountries(final IPublicProfile profile)
    {
        if(getEnvironment() == null)
            return;
        final IModelCatalogs loaderModel = _loader.countries().getModel((catalog) -> {
            getEnvironment().getHandler().post(() -> {
                updateCountry(catalog.getItems(), profile);
            });
        });
        if(loaderModel != null)
            updateCountry(loaderModel.getItems(), profile);
    }

    /**
     * The same country list resolves both the nationality and the current location, each into its
     * own row.
     */
    private void updateCountry(List<ICatalogModel> modelCountryList, IPublicProfile profile)
    {
        final String nationality = profile.getNationality();
        final String currentLocation = profile.getCurrentLocation();
        setCountry(modelCountryList, nationality, _viewNationality);
        setCountry(modelCountryList, currentLocation, _viewCurrentLocation);

    }

    /**
     * The code parameter is compared by exact equals with each ModelCountry short name, and every
     * catalog item is cast to ModelCountry. An empty code, or one with no match in the list, hides
     * the row; a match puts an icon-and-text country view into it.
     */
    private void setCountry(List<ICatalogModel> modelCountryList, String nationality, ControllerSettingsSimple controllerSettingsSimple)
    {
        if(!StringHelper.isEmpty(nationality))
        {
            final ICatalogModel newValue = Functions.find(modelCountryList, (model) -> ((ModelCountry) model).getShortName().equals(nationality));
            if(newValue != null)
            {
                ControllerCountry controllerCountry = ControllerCountry.newInstance(getContext(), R.layout.control_icontext, (ModelCountry) newValue);
                controllerSettingsSimple.setCustomViewValue(controllerCountry.getView());
                controllerSettingsSimple.setVisibility(true);
            }
            else
                controllerSettingsSimple.setVisibility(false);
        }
        else
            controllerSettingsSimple.setVisibility(false);
    }

    /**
     * The header badge shows the count as text and is visible only when the count is above zero.
     * Only then is a listener installed, and on every scroll it checks whether the help header is
     * on screen.
     */
    private void checkICanHelpBadge(@NonNull IPrivateProfile editorProfile, @NonNull IHPAccountEnvironment environment)
    {
        int badgesHelpSection = SettingsBadgeHelper.getBadgesHelpSection(editorProfile);
        _viewHeaderICanHelp.showBadge(String.valueOf(badgesHelpSection), badgesHelpSection > 0);
        if(badgesHelpSection > 0)
        {
            _settingsScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                android.graphics.Rect scrollBounds = new android.graphics.Rect();
                _settingsScrollView.getHitRect(scrollBounds);
                // getLocalVisibleRect returns true when any part of the header is visible, and it
                // overwrites scrollBounds with that visible part, so the badge resets as soon as
                // the header scrolls into view.
                if(_viewHeaderICanHelp.getView().getLocalVisibleRect(scrollBounds))
                {
                    resetHelpSectionBadge(environment);
                }
            });

        }
    }

    /**
     * Follows the same pattern as showCountries with the helps catalog: it fills at once when a
     * model is returned, and later through a posted callback. The result is cast to ModelHelps.
     */
    private void updateHelps(IHPAccountEnvironment environment, IPrivateProfile editorProfile)
    {
        if(environment == null)
            return;
        final ModelHelps loaderModel = (ModelHelps) _loader.helps().getModel((catalog) -> {
            environment.getHandler().post(() -> {
                fillHelpsByCatalog((ModelHelps) catalog, editorProfile);
            });
        });
        if(loaderModel != null)
            fillHelpsByCatalog(loaderModel, editorProfile);
    }

    private void fillHelpsByCatalog(ModelHelps catalog, IPrivateProfile editorProfile)
    {
        // Maps the user's help section entries to their catalog models; a null list leaves the
        // help controller unchanged.
        final List userHelps = editorProfile.getHelpSection().getSections();
        if(userHelps != null) {
            ArrayList helpsByUserHelps = new ArrayList<>(catalog.getHelpsByUserHelps(userHelps));
            _viewICanHelp.updateHelpsList(helpsByUserHelps);
        }
    }

    /**
     * With the interests catalog already loaded, it fills the chips and hides the progress.
     * Otherwise it shows the progress and requests the catalog. On success it calls itself again,
     * now taking the first branch; on failure the progress stays visible.
     */
    private void updateInterests(final IHPAccountEnvironment environment, final IPrivateProfile profile)
    {
        if(_viewInterests == null || profile == null)
            return;

        final ICatalogsService catalogs = environment.catalogs();
        if(catalogs.hasInterests())
        {
            fillInterestsByCatalog(environment, catalogs);
            _viewInterests.showProgress(false);
        }
        else
        {
            _viewInterests.showProgress(true);
            catalogs.getInterests(new CatalogsAccumulateListener(4)
            {
                @Override public void onComplete(boolean success)
                {
                    if(success)
                        updateInterests(environment, profile);
                }
            });
        }
    }

    /**
     * Interest keys come from the account, not from the profile passed to updateInterests. An
     * empty list hides the row, and keys missing from the catalog are skipped, so keys a, b and c
     * with b unknown give two chips.
     */
    private void fillInterestsByCatalog(IHPAccountEnvironment environment, ICatalogsService catalogs)
    {
        if(catalogs.hasInterests())
        {
            final List mInterests = new ArrayList<>();
            final List<String> interests = environment.getAccount().getInterestsArray();
            if(interests.isEmpty())
            {
                _viewInterests.setVisibility(false);
                return;
            }
            _viewInterests.setVisibility(true);
            for(String interestKey : interests)
            {
                final JInterestEntry newInterest = catalogs.getInterest(interestKey);
                if(newInterest != null)
                    mInterests.add(new ModelInterest(environment, newInterest));
            }
            _viewInterests.loadChips(mInterests);
        }
    }

    @Override public void onPause()
    {
        super.onPause();
    }

    @Override public void onClick(View v)
    {
        // Views are matched by id, so a click on a view sharing an id with the back button would
        // be handled as back.
        if(v.getId() == _btnBack.getId())
            onBackClick();
        else if(v.getId() == _btnEdit.getId())
            startEditProfileFragment();
        else if(v.getId() == _viewVerified.getViewId())
        {
            final IHPAccountEnvironment environment = getEnvironment();
            if(environment == null)
                return;
            // The editor is only read here to decide trust; nothing is committed.
            final EditorProfile editorProfile = HPAccountManager.edit(environment.getAccount());
            // The trust test depends on the rule flag: the verified state when disableTSLogic is
            // true, the trust score otherwise. Only an untrusted user is sent to the trust and
            // confirmation screen; for trusted users the click does nothing.
            boolean isTrust = UpgradeRuleHelper.disableTSLogic()
                    ? ProfileExtensions.isVerified(editorProfile)
                    : ProfileExtensions.isGoodTrustScore(editorProfile);
            if (!isTrust) {
                openTrustAndConfirmation();
            }
        }
    }

    /**
     * Returns without navigating when the fragment is no longer attached to an activity.
     */
    private void openTrustAndConfirmation() {
        final FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        Intent intent = ActivitySettings.createOpenTrustConfirmationIntent(activity);
        startActivity(intent);
    }

    /**
     * Null info shows zero for all three counts. Otherwise the counts go to setInfo in the order
     * followers, posts, following.
     */
    private void updateMomentsInfo(@Nullable IMomentProfileInfo momentInfo)
    {
        if (_viewMoments != null) {
            if (momentInfo == null) {
                _viewMoments.setInfo(0, 0, 0);
            }else {
                _viewMoments.setInfo(momentInfo.getFollowerCount(), momentInfo.getPostCount(), momentInfo.getFollowingCount());
            }
        }
    }

    private void onBackClick()
    {
        // The parent callback is cast to ITabFragmentBaseCallback and asked to close this
        // fragment; a null parent leaves the click without effect.
        ITabFragmentBaseCallback activityCallback = (ITabFragmentBaseCallback) getParentCallback();
        if(activityCallback != null)
            activityCallback.onCloseFragment(this);
    }

    private void startEditProfileFragment()
    {
        // Editing happens in a separate settings activity built from the current activity.
        startActivityWithTransition(ActivitySettings::createEditProfileIntent);
    }

    @Override public void onClickFollowers()
    {
        // Followers and following both open for the signed-in user's own id.
        startActivityWithTransition(activity -> ActivityProfileMoments.openFollowersIntent(activity, getAccount().getProfile().getUserID()));
    }

    @Override public void onClickFollowing()
    {
        startActivityWithTransition(activity -> ActivityProfileMoments.openFollowingIntent(activity, getAccount().getProfile().getUserID()));
    }

    @Override public void onClickMoments()
    {
        // FLAG_ACTIVITY_CLEAR_TOP makes an instance of the profile feed that is already in the
        // task come to the front, closing the activities above it.
        if(getActivity() != null)
            startActivityWithTransition(activity -> {
                Intent intent = ActivityProfileMoments.startProfileFeedIntent(activity, getAccount().getProfile().getUserID());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return intent;
            });
    }

    @Override public void onClickMoreForHelp(ModelHelp modelHelp)
    {
        // Opens a preview of the help item clicked in the I-can-help list.
        startActivity(ActivityCreateHelp.createPreviewHelpIntent(getActivity(), modelHelp));
    }
}
