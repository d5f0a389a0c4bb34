/*
 * Lets the user edit which incoming chats are treated as trash. onViewCreated wraps each row view
 * in a controller and labels it, onResumeWithAccount fills those controls from the account's trash
 * settings, and onPause reads them back into a copy of the stored settings and applies the
 * profile. Country and age choices come from menu dialogs and are held in _settings and in the age
 * row's tag until the pause save reads them. Two dependent pairs (low/good trust score,
 * no-language-match/fluent-language) keep the second option cleared and disabled while the first
 * is off.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerSettingsBtnNext;
import com.daltador.alive.controllers.ControllerSettingsCheck;
import com.daltador.alive.controllers.ControllerSettingsGender;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerTrashFrom;
import com.daltador.alive.controllers.ViewControllerListSelectable;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IProfileTrash;
import com.daltador.alive.entities.profile.ProfileTrash;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.JSettingsChatModel;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.view.findpal.ViewControllerAgeGroup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FragmentSettingsChat extends HPFragment implements View.OnClickListener {
    /**
     * Bounds passed to the age dialog; they also form the starting _ageGroup before any account
     * data is loaded.
     */
    private static final int AgeFrom = 18;
    private static final int AgeTo = 100;
    /**
     * Upper limit on countries the "from" list dialog lets the user select.
     */
    private static final int MaxCountriesCount = 3;
    private Context _context;
    /**
     * Range currently shown in the age row and preset into the age dialog; it is replaced only
     * through setAgeRange.
     */
    private Pair<Integer, Integer> _ageGroup = new Pair<>(AgeFrom, AgeTo);
    /**
     * Holds the chosen country short names between the list dialog and saveTrashSettings, and is
     * the only state written to the instance bundle.
     */
    private JSettingsChatModel _settings = new JSettingsChatModel();

    private View _btnBack;
    private ControllerSettingsCheck _viewSafeRules;
    private ControllerSettingsCheck _viewNoLanguageMatch;
    private ControllerSettingsCheck _viewFluentLanguageNotExist;
    private ControllerSettingsCheck _viewUnverifiedUser;
    private ControllerSettingsCheck _viewNewUser;
    private ControllerSettingsGender _viewGender;
    private ControllerSettingsCheck _viewAllNewChats;
    private ControllerSettingsSimple _viewUsersAged;
    private ControllerSettingsCheck _viewInterests;
    private ControllerSettingsSimple _viewUserFrom;
    private ControllerTrashFrom _controllerTrashFrom;
    private ControllerSettingsBtnNext _viewArchivedIgnored;
    private ControllerSettingsCheck _viewUserTSLow;
    private ControllerSettingsCheck _viewUserTSGood;

    /**
     * save routes the picked range through setAgeRange, which also puts it in the row tag that
     * saveTrashSettings reads; cancel only closes the menu dialog.
     */
    private ViewControllerAgeGroup.IViewControllerAgeGroupCallback _ageCallback = new ViewControllerAgeGroup.IViewControllerAgeGroupCallback() {
        @Override
        public void save(Pair<Integer, Integer> age) {
            setAgeRange(age);
        }

        @Override
        public void cancel() {
            cancelMenuDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so chooseAge can inflate the range layout later.
        _context = inflater.getContext();
        return inflater.inflate(R.layout.fragment_settings_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadControls must run first, since initControls configures the controllers it creates.
        loadControls(view);
        initControls(view);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Every resume refills the controls from the stored trash settings; edits from before the
        // last pause were already written by onPause.
        updateByModel(environment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Settings are saved whenever the fragment pauses, not by an explicit save button.
        saveTrashSettings();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState == null) {
            return;
        }
        // Only the country selection is restored here; updateByModel later overwrites it from the
        // account when an environment is present.
        String settings = savedInstanceState.getString("Settings");
        if (!StringHelper.isEmpty(settings)) {
            _settings = new JSettingsChatModel(settings);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Serialized under the same "Settings" key that onRestoreInstanceState reads.
        outState.putString("Settings", _settings.toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Each row is found by id and wrapped in a controller matching its kind (check, gender, simple
     * value, or next button).
     */
    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _viewSafeRules = new ControllerSettingsCheck(view.findViewById(R.id.viewSafeRules));
        _viewNoLanguageMatch = new ControllerSettingsCheck(view.findViewById(R.id.viewNoLanguageMatch));
        _viewFluentLanguageNotExist = new ControllerSettingsCheck(view.findViewById(R.id.viewFluentLanguageNotExist));
        _viewUnverifiedUser = new ControllerSettingsCheck(view.findViewById(R.id.viewUnverifiedUser));
        _viewNewUser = new ControllerSettingsCheck(view.findViewById(R.id.viewNewUser));
        _viewGender = new ControllerSettingsGender(view.findViewById(R.id.viewGender));
        _viewUserFrom = new ControllerSettingsSimple(view.findViewById(R.id.viewUsersFrom));
        _viewAllNewChats = new ControllerSettingsCheck(view.findViewById(R.id.viewAllNewChats));
        _viewUserTSGood = new ControllerSettingsCheck(view.findViewById(R.id.viewGoodTS));
        _viewUserTSLow = new ControllerSettingsCheck(view.findViewById(R.id.viewLowTS));
        _viewUsersAged = new ControllerSettingsSimple(view.findViewById(R.id.viewUsersAged));
        _viewInterests = new ControllerSettingsCheck(view.findViewById(R.id.viewInterests));
        _viewArchivedIgnored = new ControllerSettingsBtnNext(view.findViewById(R.id.viewArchivedIgnored));
    }

    private void initControls(View view) {
        TextView txtHeader = view.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.trash_settings));
        _btnBack.setOnClickListener(this);

        _viewSafeRules.hideTopDivider();
        _viewSafeRules.setTextHeader(ContextHelper.getString(R.string.trash_safe_rules));

        _viewNoLanguageMatch.setTextHeader(ContextHelper.getString(R.string.trash_no_language_match));
        _viewNoLanguageMatch.setTextSummary(ContextHelper.getString(R.string.trash_no_language_match_description));

        _viewFluentLanguageNotExist.setTextHeader(ContextHelper.getString(R.string.trash_fluent_language_not_exist));

        _viewUnverifiedUser.setTextHeader(ContextHelper.getString(R.string.trash_unverified_user));

        _viewUserTSGood.setTextHeader(ContextHelper.getString(R.string.good_trust_score));
        // The good trust score row starts hidden.
        _viewUserTSGood.setVisibility(false);

        _viewUserTSLow.setTextHeader(ContextHelper.getString(R.string.low_trust_score));

        _viewNewUser.setTextHeader(ContextHelper.getString(R.string.trash_new_user));

        _viewGender.setTextHeader(ContextHelper.getString(R.string.gender));
        _viewGender.setAllowUnSelect(true);
        // The gender row asks isPossibleChangeGender before accepting a selection, so a user with
        // no gender of their own cannot pick a filter.
        _viewGender.setCallback(this::isPossibleChangeGender);

        _viewUserFrom.setTextHeader(ContextHelper.getString(R.string.from));
        _viewUserFrom.setOnClickListener(this::chooseUsersFrom);
        _viewUserFrom.setValueGravity(Gravity.END);
        _viewUserFrom.setValueColor(ContextHelper.getColor(R.color.lrp_orange18));

        // Formats the "from" row, either from stored country codes (updateView) or from picked
        // country models (updateViewByCountries).
        _controllerTrashFrom = new ControllerTrashFrom(getEnvironment());

        _viewAllNewChats.setTextHeader(ContextHelper.getString(R.string.all_new_chats));
        _viewAllNewChats.setTextSummary(ContextHelper.getString(R.string.all_new_chats_description));

        // Registered before the initial handleTSLowSettings call below, so later toggles keep the
        // good trust score row in sync.
        _viewUserTSLow.setOnValueChangedListener((button, checkState) -> handleTSLowSettings(checkState));

        _viewUsersAged.setTextHeader(ContextHelper.getString(R.string.age_group));
        _viewUsersAged.setOnClickListener(view1 -> chooseAge());
        _viewUsersAged.setValueGravity(Gravity.END);
        _viewUsersAged.setValueColor(ContextHelper.getColor(R.color.sp_primary));

        _viewInterests.setTextHeader(ContextHelper.getString(R.string.interests));

        _viewArchivedIgnored.hideTopDivider();
        _viewArchivedIgnored.setTextHeader(ContextHelper.getString(R.string.archived_and_ignored_lists));
        _viewArchivedIgnored.setOnClickListener(view1 -> openBlockedList());

        // Applies the dependency rule to the initial checkbox state before any account data
        // arrives.
        handleTSLowSettings(_viewUserTSLow.getValue());

        _viewNoLanguageMatch.setOnValueChangedListener((button, checkState) -> handleLanguagesSettings(checkState));
        handleLanguagesSettings(_viewNoLanguageMatch.getValue());
    }

    /**
     * Enabling every row would also enable the good trust score and fluent language rows while
     * their parent option is unchecked, so the dependency rules are reapplied afterwards;
     * disabling needs no such pass.
     */
    private void enableViews(boolean isEnable) {
        _viewSafeRules.setEnable(isEnable);
        _viewNoLanguageMatch.setEnable(isEnable);
        _viewFluentLanguageNotExist.setEnable(isEnable);
        _viewUnverifiedUser.setEnable(isEnable);
        _viewUserTSLow.setEnable(isEnable);
        _viewUserTSGood.setEnable(isEnable);
        _viewNewUser.setEnable(isEnable);
        _viewGender.setEnable(isEnable);
        _viewUserFrom.setEnable(isEnable);
        _viewUsersAged.setEnable(isEnable);
        _viewInterests.setEnable(isEnable);

        _viewAllNewChats.setEnable(isEnable);
        _viewArchivedIgnored.setEnable(isEnable);

        if (isEnable) {
            handleTSLowSettings(_viewUserTSLow.getValue());
            handleLanguagesSettings(_viewNoLanguageMatch.getValue());
        }
    }

    private void openBlockedList() {
        // With no parent callback this is a no-op; the parent is expected to implement
        // IChatSettingsCallback.
        IChatSettingsCallback callback = (IChatSettingsCallback) getParentCallback();
        if (callback != null) {
            callback.openBlockedChats();
        }
    }

    /**
     * Example: unchecking low trust score unchecks and disables the good trust score row; checking
     * it only re-enables that row and leaves it unchecked.
     */
    private void handleTSLowSettings(boolean checkState) {
        if (!checkState) {
            _viewUserTSGood.setValue(false);
        }
        _viewUserTSGood.setEnable(checkState);
    }

    /**
     * Same rule as handleTSLowSettings: the fluent language option is only usable while "no
     * language match" is checked.
     */
    private void handleLanguagesSettings(boolean checkState) {
        if (!checkState) {
            _viewFluentLanguageNotExist.setValue(false);
        }
        _viewFluentLanguageNotExist.setEnable(checkState);
    }

    /**
     * Veto used by the gender row: when the profile gender maps to NONE it shows a toast and
     * refuses the change.
     */
    private boolean isPossibleChangeGender() {
        if (Common.EGender.fromInt(getAccount().getProfile().getGender()) == Common.EGender.NONE) {
            ContextHelper.showToast(R.string.please_fill_gender, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * _viewSafeRules is null until loadControls has run, so a resume before the view exists does
     * nothing.
     */
    private void updateByModel(IHPAccountEnvironment environment) {
        if (_viewSafeRules == null || environment == null) {
            return;
        }
        IPrivateProfile profile = environment.getAccount();
        IProfileTrash trash = profile.getTrash();

        // The final enableViews call below decides the real state, disabling every row in offline
        // mode once the values are loaded.
        enableViews(true);

        // Only one of the unverified-user and low-trust-score rows is visible, depending on
        // whether trust score logic is disabled.
        if (UpgradeRuleHelper.disableTSLogic()) {
            _viewUnverifiedUser.setVisibility(true);
            _viewUserTSLow.setVisibility(false);
        } else {
            _viewUnverifiedUser.setVisibility(false);
            _viewUserTSLow.setVisibility(true);
        }

        _viewSafeRules.setValue(trash.isSafeRulesEnabled());
        _viewNoLanguageMatch.setValue(trash.isNoLanguagesMatchEnabled());
        _viewFluentLanguageNotExist.setValue(trash.isFluentLanguageNotExistEnabled());
        _viewNewUser.setValue(trash.isNewUserEnabled());

        Common.EGender gender = Common.EGender.fromInt(profile.getGender());
        Common.EGender genderToShow = Common.EGender.NONE;

        // The stored filter is relative to the user's own gender. Examples: own MALE with opposite
        // enabled shows FEMALE; own FEMALE with same enabled shows FEMALE; own NONE shows MALE for
        // opposite and FEMALE for same; no filter shows NONE.
        if (trash.isOppositeGenderEnabled()) {
            genderToShow = gender == Common.EGender.MALE ? Common.EGender.FEMALE : Common.EGender.MALE;
        } else if (trash.isSameGenderEnabled()) {
            genderToShow = gender == Common.EGender.MALE ? Common.EGender.MALE : Common.EGender.FEMALE;
        }
        _viewGender.setGender(genderToShow);
        _viewAllNewChats.setValue(trash.isAllNewChatsEnabled());
        _viewUnverifiedUser.setValue(trash.isUnverifiedUserEnabled());
        _viewUserTSGood.setValue(trash.isGoodTrustScore());
        _viewUserTSLow.setValue(trash.isLowTrustScore());

        _viewInterests.setValue(trash.isNoInterestInCommon());

        // The same list feeds _settings, for the later comparison in saveTrashSettings, and the
        // row text.
        _settings.setCountriesArray(trash.getUsersFrom());
        _controllerTrashFrom.updateView(_viewUserFrom, trash.getUsersFrom());

        // Goes through setAgeRange so the row tag read by saveTrashSettings is set.
        setAgeRange(new Pair<>(trash.getAgeFrom(), trash.getAgeTo()));

        enableViews(!ContextHelper.getApplication().isOfflineMode());
    }

    /**
     * oldTrash is an untouched snapshot and newTrash a working copy. Each flag is inverted only
     * when its control disagrees, so exactly the mismatched flags change, and the final equals
     * check decides whether anything is written.
     */
    private void saveTrashSettings() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) {
            return;
        }
        EditorProfile profile = HPAccountManager.edit(environment.getAccount());
        ProfileTrash oldTrash = new ProfileTrash(profile.getTrash());
        ProfileTrash newTrash = new ProfileTrash(oldTrash);

        if (_viewSafeRules.getValue() != newTrash.isSafeRulesEnabled()) {
            newTrash.invertSafeRules();
        }

        if (_viewNoLanguageMatch.getValue() != newTrash.isNoLanguagesMatchEnabled()) {
            newTrash.invertNoLanguagesMatch();
        }

        if (_viewFluentLanguageNotExist.getValue() != newTrash.isFluentLanguageNotExistEnabled()) {
            newTrash.invertFluentLanguageNotExist();
        }

        if (_viewUnverifiedUser.getValue() != newTrash.isUnverifiedUserEnabled()) {
            newTrash.invertUnverifiedUser();
        }

        if (_viewNewUser.getValue() != newTrash.isNewUserEnabled()) {
            newTrash.invertNewUser();
        }

        if (_viewInterests.getValue() != newTrash.isNoInterestInCommon()) {
            newTrash.invertNoInterestInCommon();
        }

        // With no own gender the stored filter is left alone. Otherwise, for example, own FEMALE
        // gives 2 when the row shows FEMALE, 1 when it shows MALE and 0 when it shows NONE.
        Common.EGender selfGender = Common.EGender.fromInt(profile.getGender());
        if (selfGender != Common.EGender.NONE) {
            int oldFilter = oldTrash.getGender();
            Common.EGender gender = _viewGender.getGender();
            // 0 - no filter, 1 - opposite gender, 2 - same gender
            int newFilter = 0;

            if (gender != Common.EGender.NONE) {
                newFilter = gender == selfGender ? 2 : 1;
            }

            if (oldFilter != newFilter) {
                newTrash.setGenderFilter(newFilter);
            }
        }

        // Compared by size and containment, so a reorder alone, such as [US, DE] against [DE, US],
        // keeps the stored list.
        List<String> oldCountries = newTrash.getUsersFrom();
        List<String> newCountries = new ArrayList<>(_settings.getCountries());
        if (oldCountries.size() != newCountries.size() || !oldCountries.containsAll(newCountries)) {
            newTrash.setUsersFrom(newCountries);
        }

        if (_viewAllNewChats.getValue() != newTrash.isAllNewChatsEnabled()) {
            newTrash.invertAllNewChats();
        }

        if (_viewUserTSLow.getValue() != newTrash.isLowTrustScore()) {
            newTrash.invertLowTrustScore();
        }

        if (_viewUserTSGood.getValue() != newTrash.isGoodTrustScore()) {
            newTrash.invertGoodTrustScore();
        }

        Integer oldAgeFrom = newTrash.getAgeFrom();
        Integer oldAgeTo = newTrash.getAgeTo();
        // The tag is the pair last passed to setAgeRange, from either updateByModel or the age
        // dialog's save.
        Pair<Integer, Integer> age = (Pair<Integer, Integer>) _viewUsersAged.getTag();
        if (!oldAgeFrom.equals(age.first) || !oldAgeTo.equals(age.second)) {
            newTrash.setAge(age);
        }

        // The profile is updated and an analytics event with Yes/No per option is logged only when
        // the trash settings actually differ.
        if (!newTrash.equals(oldTrash)) {
            profile.setTrash(newTrash);

            Map<String, String> map = new HashMap<>();
            map.put("Auto-detected as trash", newTrash.isSafeRulesEnabled() ? "Yes" : "No");
            map.put("No languages in common", newTrash.isNoLanguagesMatchEnabled() ? "Yes" : "No");
            map.put("Fluent language not exist", newTrash.isFluentLanguageNotExistEnabled() ? "Yes" : "No");
            map.put("Unverified user", newTrash.isUnverifiedUserEnabled() ? "Yes" : "No");
            map.put("Low trust score", newTrash.isLowTrustScore() ? "Yes" : "No");
            map.put("Good trust score", newTrash.isGoodTrustScore() ? "Yes" : "No");
            map.put("New user", newTrash.isNewUserEnabled() ? "Yes" : "No");
            map.put("Opposite gender", newTrash.isOppositeGenderEnabled() ? "Yes" : "No");
            map.put("All new chats", newTrash.isAllNewChatsEnabled() ? "Yes" : "No");
            FlurryService.logEvent("Junk Settings", map);
        }

        // Runs on every save, so profile.isChanged can be true even when the trash settings are
        // unchanged.
        checkResetChatSettingsCounter(profile);

        // Applies the edited profile and tells local receivers, by user id, that the account was
        // updated.
        if (profile.isChanged()) {
            HPAccountManager.apply(profile);
            Intent intent = new Intent("ActionAccountUpdated");
            intent.putExtra("UserId", profile.getUserID());
            LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).sendBroadcast(intent);
        }
    }

    /**
     * Sets all bits of the mask in the seen-features value, touching the profile only when at
     * least one of those bits is missing, so a mask that is already set leaves it unchanged.
     */
    private void checkResetChatSettingsCounter(EditorProfile profile) {
        // seen-features bit mask; trust score logic adds an extra bit
        int flag = 1;
        if (!UpgradeRuleHelper.disableTSLogic()) {
            flag = 513;
        }
        if ((profile.getSeenFeatures() & flag) != flag) {
           profile.setSeenFeatures(profile.getSeenFeatures() | flag);
        }
    }

    /**
     * Dialog arguments passed to showMenuDialog; both dialogs use the expanded bottom sheet state.
     */
    private Bundle getDialogConfig() {
        Bundle args = new Bundle();
        int state = BottomSheetBehavior.STATE_EXPANDED;
        args.putInt("State", state);

        return args;
    }

    /**
     * Opens a selectable country list, preset to the current selection and capped at
     * MaxCountriesCount. Saving updates the row and _settings and then closes the dialog.
     */
    private void chooseUsersFrom(View view) {
        IHPAccountEnvironment environment = getEnvironment();

        if (environment == null) {
            return;
        }

        Set<String> selectedCountries = new HashSet<>(_settings.getCountries());

        ViewControllerListSelectable updateViewController = new ViewControllerListSelectable(view,
                ContextHelper.getString(R.string.from),
                selectedCountries,
                MaxCountriesCount,
                CatalogsService.getService(CountryService.class),
                new ViewControllerListSelectable.IControllerListSelectableCallBack<ModelCountry>() {
                    @Override
                    public void save(List<ModelCountry> selectedItems) {
                        _controllerTrashFrom.updateViewByCountries(_viewUserFrom, selectedItems);
                        // Short names are stored because saveTrashSettings compares them with the
                        // trash's getUsersFrom list.
                        _settings.setCountriesArray(Functions.map(selectedItems, ModelCountry::getShortName));
                        cancelMenuDialog();
                    }

                    @Override
                    public void cancel() {
                        cancelMenuDialog();
                    }
                });

        View viewDialog = updateViewController.getView();
        showMenuDialog(viewDialog, getDialogConfig());
    }

    /**
     * The range dialog is bounded by AgeFrom and AgeTo and preset to the range currently shown.
     */
    private void chooseAge() {
        View view =  View.inflate(_context, R.layout.control_range, null);
        ViewControllerAgeGroup viewControllerAgeGroup = new ViewControllerAgeGroup(view, AgeFrom, AgeTo, true, _ageCallback);
        viewControllerAgeGroup.setValues(_ageGroup.first, _ageGroup.second);

        View viewDialog = viewControllerAgeGroup.getView();
        showMenuDialog(viewDialog, getDialogConfig());
    }

    /**
     * Builds the row text from which ends are positive. Examples: (0,0) gives "not set", (25,25)
     * gives "25", (18,30) gives "18 - 30", (30,0) gives "> 30" and (0,40) gives "< 40". Locale.US
     * keeps the digits ASCII.
     */
    private void setAgeRange(Pair<Integer, Integer> ageRange) {
        _ageGroup = ageRange;
        _viewUsersAged.setTag(ageRange);

        if (ageRange.first <= 0 && ageRange.second <= 0) {
            _viewUsersAged.setTextValue(ContextHelper.getString(R.string.not_set));
        } else if (ageRange.first > 0 && ageRange.second > 0) {
            if (ageRange.first.equals(ageRange.second)) {
                _viewUsersAged.setTextValue(String.valueOf(ageRange.first));
            } else {
                _viewUsersAged.setTextValue(String.format(Locale.US, "%d - %d", ageRange.first, ageRange.second));
            }
        } else if (ageRange.first > 0) {
            _viewUsersAged.setTextValue(String.format(Locale.US, "> %d", ageRange.first));
        } else if (ageRange.second > 0) {
            _viewUsersAged.setTextValue(String.format(Locale.US, "< %d", ageRange.second));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the back button is registered with this listener; other clicks are ignored.
        if (id == _btnBack.getId()) {
            onBackClick();
        }
    }

    /**
     * Asks the parent to close this fragment; with no parent callback nothing happens.
     */
    private void onBackClick() {
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
        if (callback != null) {
            callback.onCloseFragment(this);
        }
    }

    /**
     * Implemented by the parent so the archived-and-ignored row can switch it to the blocked
     * lists.
     */
    public interface IChatSettingsCallback {
        void openBlockedChats();
    }
}
