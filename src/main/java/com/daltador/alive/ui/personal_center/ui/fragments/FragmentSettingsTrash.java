/*
 * Lets the user edit the trash settings stored in the account profile: three on/off rows (safe
 * rules, new users, low trust score) and a "users from" row with up to three countries. Views are
 * created and configured in onViewCreated, filled from the profile's trash data whenever the
 * fragment resumes with an account, and written back on every pause. The country choice lives in
 * _settings between those points. The picker dialog writes to it, instance state saves and
 * restores it, and saveTrashSettings compares it with the profile. Writing copies the stored
 * trash, flips only the fields that differ from the views, then applies the editor and sends an
 * "ActionAccountUpdated" local broadcast only when the editor reports a change.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerSettingsCheck;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerTrashFrom;
import com.daltador.alive.controllers.ViewControllerListSelectable;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IProfileTrash;
import com.daltador.alive.entities.profile.ProfileTrash;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.JSettingsChatModel;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FragmentSettingsTrash extends HPFragment implements View.OnClickListener {

    /**
     * Passed to the country picker as the largest number of countries that may be selected.
     */
    private static final int MaxCountriesCount = 3;
    private View _btnBack;
    private ControllerSettingsCheck _viewSafeRules;
    private ControllerSettingsSimple _viewUserFrom;
    private ControllerSettingsCheck _viewUserTSLow;
    private ControllerSettingsCheck _viewNewUser;
    /**
     * The working country selection. It starts empty and is replaced from the profile on resume,
     * from restored state, and by picker saves. It reaches the profile only in saveTrashSettings.
     */
    private JSettingsChatModel _settings = new JSettingsChatModel();
    private ControllerTrashFrom _controllerTrashFrom;

    public FragmentSettingsTrash() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_trash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loadControls must run first, because initControls configures the controllers it creates.
        loadControls(view);
        initControls(view);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);
        // Refills the rows from the profile on each resume with an account, so the screen reflects
        // the stored values rather than earlier edits.
        updateByModel(env);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Settings are saved when the screen is left rather than on each toggle. saveTrashSettings
        // writes only when something differs.
        saveTrashSettings();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // A missing or empty string keeps the current _settings.
        String strSettings = savedInstanceState.getString("Settings");
        if (!StringHelper.isEmpty(strSettings))
            _settings = new JSettingsChatModel(strSettings);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The country selection is kept as a string so that a picker choice not yet saved survives
        // recreation.
        outState.putString("Settings", _settings.toString());
        super.onSaveInstanceState(outState);
    }


    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _viewSafeRules = new ControllerSettingsCheck(view.findViewById(R.id.viewSafeRules));
        _viewNewUser = new ControllerSettingsCheck(view.findViewById(R.id.viewNewUser));
        _viewUserFrom = new ControllerSettingsSimple(view.findViewById(R.id.viewUsersFrom));
        _viewUserTSLow = new ControllerSettingsCheck(view.findViewById(R.id.viewLowTS));
    }

    private void initControls(View view) {
        if (getArguments() != null) {
            // The trust points are formatted into the low-trust-score header. Without arguments,
            // the header is left as it is.
            int mTrustPoint = getArguments().getInt("PersonalTrustPoints");
            _viewUserTSLow.setTextHeader(String.format(ContextHelper.getString(R.string.personal_safety_text_two), mTrustPoint));
        }
        TextView txtHeader = view.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.trash_settings));

        _btnBack.setOnClickListener(this);

        _viewSafeRules.hideTopDivider();
        _viewSafeRules.setTextHeader(ContextHelper.getString(R.string.trash_safe_rules));
        _viewNewUser.setTextHeader(ContextHelper.getString(R.string.trash_new_user));
        _viewUserFrom.setTextHeader(ContextHelper.getString(R.string.personal_trash_user_from));
        // The country row opens the picker directly; it does not go through this fragment's
        // onClick.
        _viewUserFrom.setOnClickListener(this::chooseUsersFrom);
        _viewUserFrom.setValueGravity(Gravity.END);
        _viewUserFrom.setValueColor(ContextHelper.getColor(R.color.lrp_orange18));
        // Needs getEnvironment, so it is built at view setup. Both updateByModel and the picker
        // callback use it to render the country row.
        _controllerTrashFrom = new ControllerTrashFrom(getEnvironment());
    }


    private void enableViews(boolean enable) {
        _viewSafeRules.setEnable(enable);
        _viewUserTSLow.setEnable(enable);
        _viewNewUser.setEnable(enable);
        _viewUserFrom.setEnable(enable);
    }

    private void updateByModel(IHPAccountEnvironment env) {
        // The _viewSafeRules check skips calls that arrive before loadControls has created the
        // controllers.
        if (_viewSafeRules == null || env == null) return;

        IProfileTrash trash = env.getAccount().getTrash();

        // Rows are enabled while being filled, then the last line decides by offline mode. For
        // example, offline leaves all four rows disabled but still showing the profile values.
        enableViews(true);

        // When the trust-score logic is disabled, the low-trust row is only hidden. Its value is
        // still set here and still saved on pause.
        if (UpgradeRuleHelper.disableTSLogic()) {
            _viewUserTSLow.setVisibility(false);
        } else {
            _viewUserTSLow.setVisibility(true);
        }

        _viewSafeRules.setValue(trash.isSafeRulesEnabled());
        _viewNewUser.setValue(trash.isNewUserEnabled());
        _viewUserTSLow.setValue(trash.isLowTrustScore());

        // The profile's list replaces the working selection. Any restored but unsaved choice is
        // dropped on each resume.
        _settings.setCountriesArray(trash.getUsersFrom());
        _controllerTrashFrom.updateView(_viewUserFrom, trash.getUsersFrom());

        enableViews(!ContextHelper.getApplication().isOfflineMode());
    }

    private void saveTrashSettings() {
        IHPAccountEnvironment env = getEnvironment();
        if (env == null) return;

        EditorProfile editor = HPAccountManager.edit(env.getAccount());

        // oldTrash stays as the baseline and newTrash is edited. A toggle is inverted only when
        // the view disagrees. For example, view true and profile false calls invertSafeRules once.
        ProfileTrash oldTrash = new ProfileTrash(editor.getTrash());
        ProfileTrash newTrash = new ProfileTrash(oldTrash);

        if (_viewSafeRules.getValue() != newTrash.isSafeRulesEnabled()) {
            newTrash.invertSafeRules();
        }

        if (_viewNewUser.getValue() != newTrash.isNewUserEnabled()) {
            newTrash.invertNewUser();
        }

        List<String> tmpCountries = newTrash.getUsersFrom();
        List<String> tmpSettingsCountries = new ArrayList<>(_settings.getCountries());
        // Order is ignored. Profile [A,B] against selection [B,A] has the same size and
        // containsAll holds, so the list is left alone. [A] against [A,B] differs in size and is
        // replaced.
        if (tmpCountries.size() != tmpSettingsCountries.size() || !tmpCountries.containsAll(tmpSettingsCountries)) {
            newTrash.setUsersFrom(tmpSettingsCountries);
        }

        if (_viewUserTSLow.getValue() != newTrash.isLowTrustScore()) {
            newTrash.invertLowTrustScore();
        }

        // The editor only receives the trash when the copy really differs, so unchanged toggles do
        // not mark it changed.
        if (!newTrash.equals(oldTrash)) {
            editor.setTrash(newTrash);
        }

        // Runs on every save and can mark the editor changed even when the trash settings did not
        // change.
        checkResetChatSettingsCounter(editor);

        // Applies and broadcasts only on a real change. The broadcast carries the user id of the
        // edited account.
        if (editor.isChanged()) {
            HPAccountManager.apply(editor);
            Intent intent = new Intent("ActionAccountUpdated");
            intent.putExtra("UserId", editor.getUserID());
            LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).sendBroadcast(intent);
        }
    }

    /**
     * Makes sure every bit of the mask is set in the profile's seen features, using a narrower
     * mask when the trust-score logic is disabled. Missing bits are OR-ed in and other bits are
     * kept. If all mask bits are already set, the editor is not touched.
     */
    private void checkResetChatSettingsCounter(EditorProfile editor) {
        // seen-feature bit flags
        int seen_features = 513;

        if (UpgradeRuleHelper.disableTSLogic()){
            seen_features = 1;
        }

        if ((editor.getSeenFeatures() & seen_features) != seen_features) {
            editor.setSeenFeatures(editor.getSeenFeatures() | seen_features);
        }
    }

    /**
     * Config bundle for showMenuDialog; the State value is passed as is.
     */
    private Bundle getDialogConfig() {
        Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    private void chooseUsersFrom(View view) {
        if (getEnvironment() == null)
            return;

        // The picker opens with the current working selection. Putting it into a set collapses
        // duplicates.
        Set<String> selected = new HashSet<>(_settings.getCountries());

        ViewControllerListSelectable controller = new ViewControllerListSelectable(view,
                ContextHelper.getString(R.string.from), selected, MaxCountriesCount, CatalogsService.getService(CountryService.class),
                new ViewControllerListSelectable.IControllerListSelectableCallBack<ModelCountry>() {
                    @Override
                    public void save(List<ModelCountry> selected) {
                        // Updates the row display and stores the countries' short names as the
                        // working selection. Nothing reaches the profile until the next pause.
                        _controllerTrashFrom.updateViewByCountries(_viewUserFrom, selected);
                        List<String> shortNames = Functions.map(selected, ModelCountry::getShortName);
                        _settings.setCountriesArray(shortNames);
                        cancelMenuDialog();
                    }

                    @Override
                    public void cancel() {
                        cancelMenuDialog();
                    }
                });

        showMenuDialog(controller.getView(), getDialogConfig());
    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this fragment as its click listener here.
        if (v.getId() == _btnBack.getId()) {
            onBackClick();
        }
    }

    private void onBackClick() {
        // Closing is delegated to the parent callback. If there is none, the back tap does
        // nothing.
        ITabFragmentBaseCallback baseCallback = (ITabFragmentBaseCallback) getParentCallback();
        if (baseCallback == null) return;
        baseCallback.onCloseFragment(this);
    }


}
