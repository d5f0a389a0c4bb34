/*
 * Runs a find-pal search filter panel: it wires the rows and buttons inside the root view to
 * pickers that the host shows in a bottom sheet, and keeps every chosen criterion in one working
 * ParametersFindPals object, _initParams. Each picker's save callback writes its selection into
 * _initParams and redraws that row's chips. setParameters goes the other way: it fills the widgets
 * from a parameters object, resolving stored UIDs through catalog loaders, either at once when a
 * catalog is already available or later by posting the update to the environment handler. Pressing
 * OK hides the panel and passes a copy of the parameters, completed with the search box text and
 * the trust checkbox, to the host's applyFilter.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.findpal.SettingsGroup;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_classes.refactor.service.LanguageSpeakService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.models.ModelSearch;
import com.daltador.alive.ui.controls.KeyboardObserver;
import com.daltador.alive.ui.custom.IControllerBase;
import com.daltador.alive.ui.view.complete_profile.ViewControllerGenderPicker;
import com.daltador.alive.ui.view.findpal.INeedHelpWith;
import com.daltador.alive.ui.view.findpal.ViewControllerAgeGroup;
import com.daltador.alive.ui.view.findpal.ViewControllerFindPalGender;
import com.daltador.alive.ui.view.findpal.ViewControllerNeedHelpWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the search box's TextWatcher, as the click listener for the reset, OK, filter and
 * cancel-search views, and as the gender picker's callback, so one instance receives all panel
 * events.
 */
@SuppressWarnings({"FieldCanBeLocal", "unchecked", "DuplicatedCode", "rawtypes", "ConstantConditions"})
public class ControllerFindPalSettings extends AbstractControllerFindPal implements IControllerBase, TextWatcher, View.OnClickListener, ViewControllerGenderPicker.IViewControllerSexPickerCallback {
    // Host that shows and hides bottom sheets and receives the final filter; when null, onClick
    // and every picker return early, so the panel does nothing.
    private IControllerFindPalSettingCallBack _callback;
    private final View _rootView;
    private View _iCanHelp;
    private final Context _context;
    private View _fluentLanguageView;
    private View _learningLanguageView;
    private View _nationalityView;
    private View _currentLocationView;
    private View _interestsView;
    private TextView _txtAgeGroupValue;
    private INeedHelpWith _helpSection;
    // App language read once in initControls; country and language chips are rebuilt with it so
    // their names follow the app language.
    private String _locale;
    private SettingsGroup _settingsGroup;
    private ViewControllerGenderPicker _genderPicker;
    private ControlSearchCompleteTextView _txtSearch;
    private View _imgCancel;
    private ImageView _btnFilter;
    // Checked means the search uses the remote config's TSGood value as the trust threshold;
    // unchecked sends 0.
    private CompoundButton _chkHideLowTrustScore;

    // Bounds passed to the age range control in chooseAge, and the starting value of _ageGroup.
    private static final Pair<Integer, Integer> _defaultAgeGroup = new Pair<>(18, 70);
    // Last range given to setAgeRange; a negative side means that side is open, and chooseAge
    // presets the control with it.
    private Pair<Integer, Integer> _ageGroup = _defaultAgeGroup;
    private ModelSearch _modelSearch;

    public interface IControllerFindPalSettingCallBack {
        void showSnackBar(CharSequence text);

        void showBottomSheet(View view, Bundle args);

        void hideBottomSheet();

        void applyFilter(ParametersFindPals param);
    }

    // The root view must already contain every id that initControls looks up, since each
    // findViewById result is used without a null check.
    public ControllerFindPalSettings(View root, IHPAccountEnvironment env, IControllerFindPalSettingCallBack callback) {
        super(env);
        _callback = callback;
        _context = root.getContext();
        _rootView = root;
        _modelSearch = new ModelSearch(0, env);
        // Runs while _initParams is still null, so the setParameters call inside it only builds
        // the loader and creates empty parameters.
        initControls(_rootView);
        loadSearches();
    }

    public String getLocale() {
        return _locale;
    }

    // Binds listeners, reads the locale, builds each filter row with an empty selection and then
    // creates the working parameters; the order matters because later rows read _initParams.
    private void initControls(View root) {
        View btnReset = root.findViewById(R.id.btnReset);
        btnReset.setOnClickListener(this);
        View btnOk = root.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);
        _btnFilter = root.findViewById(R.id.btnFilter);
        _btnFilter.setOnClickListener(this);
        // Must be read before any country or language row is drawn, since those chip builders call
        // getLocale.
        _locale = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
        _settingsGroup = new SettingsGroup(root);
        _genderPicker = new ViewControllerFindPalGender(root, this).initGenderAll();
        _txtSearch = root.findViewById(R.id.txtSearch);
        _txtSearch.addTextChangedListener(this);
        // Done or Next hides the keyboard through onStop and consumes the action; other actions
        // fall through to the default handling.
        _txtSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT) {
                onStop();
                return true;
            }
            return false;
        });
        // Suggestions for the search box come from ModelSearch, which loadSearches fills after
        // this method returns.
        _txtSearch.setAdapter(_modelSearch.getAdapter(_txtSearch.getContext()));
        _imgCancel = root.findViewById(R.id.imgCancel);
        _imgCancel.setOnClickListener(this);
        // The search box starts empty here, so the clear icon begins hidden.
        updateImgCancelSearch();
        // fluent language
        String fluentLanguage = getNameById(R.id.fluentLanguage);
        _fluentLanguageView = initMenuItem(R.id.fluentLanguage, root);
        _fluentLanguageView.setOnClickListener(view -> chooseFluentLanguage(_fluentLanguageView, fluentLanguage));
        initLanguageControl(_fluentLanguageView, null);
        // learning language
        String learningLanguage = getNameById(R.id.learningLanguage);
        _learningLanguageView = initMenuItem(R.id.learningLanguage, root);
        _learningLanguageView.setOnClickListener(view -> chooseLearningLanguage(_learningLanguageView, learningLanguage));
        initLanguageControl(_learningLanguageView, null);
        // nationality
        String nationality = getNameById(R.id.nationality);
        _nationalityView = initMenuItem(R.id.nationality, root);
        _nationalityView.setOnClickListener(view -> chooseNationality(_nationalityView, nationality));
        initCountryControl(_nationalityView, null);
        // interests
        String interests = getNameById(R.id.interests);
        _interestsView = initMenuItem(R.id.interests, root);
        _interestsView.setOnClickListener(view -> chooseInterest(_interestsView, interests));
        initInterestsControl(_interestsView, new ArrayList<>());
        // current location
        String currentLocation = getNameById(R.id.currentLocation);
        _currentLocationView = initMenuItem(R.id.currentLocation, root);
        _currentLocationView.setOnClickListener(view -> chooseLocation(_currentLocationView, currentLocation));
        initCountryControl(_currentLocationView, null);
        // age group
        View ageGroup = initMenuItem(R.id.ageGroup, root);
        _txtAgeGroupValue = ageGroup.findViewById(R.id.txtValue);
        _txtAgeGroupValue.setText(ContextHelper.getString(R.string.any));
        // The tag (-1, -1) uses the same "open on both sides" convention that setAgeRange shows as
        // "any".
        _txtAgeGroupValue.setTag(new Pair<>(-1, -1));
        ageGroup.setOnClickListener(v -> chooseAge());
        // trust score
        View hideLowTrustScore = initMenuItem(R.id.hideLowTrustScore, root);
        _chkHideLowTrustScore = hideLowTrustScore.findViewById(R.id.chkButton);
        // _initParams is null at this point, so this only creates empty parameters and returns;
        // the call must stay after _chkHideLowTrustScore is found, and before the need-help row
        // below, which reads _initParams.
        setParameters(_initParams);
        updateInterestsView();
        _iCanHelp = initMenuItem(R.id.iCanHelp, root);
        ControlTextView iCanTxt = _iCanHelp.findViewById(R.id.txtValue);
        iCanTxt.setText(ContextHelper.getString(R.string.any));
        _iCanHelp.setOnClickListener(v -> chooseCategoryNeedHelp(_iCanHelp));
        // Uses the parameters just created by setParameters, so the help row starts from their
        // value.
        initNeedHelpControl(_iCanHelp, _initParams.getNeedHelp());
    }

    // Shows or hides the settings area inside the root view; the filter button is toggled
    // separately by onClick.
    private void show(boolean value) {
        _rootView.findViewById(R.id.root).setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private ICatalogsService getCatalogs() {
        return getEnvironment().catalogs();
    }

    // While the catalog has no interests, the interests row shows its progress indicator instead
    // of its text.
    private void updateInterestsView() {
        if (_interestsView == null)
            return;
        if (getCatalogs().hasInterests()) {
            _interestsView.findViewById(R.id.txt).setVisibility(View.VISIBLE);
            _interestsView.findViewById(R.id.progress).setVisibility(View.GONE);
        } else {
            _interestsView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            _interestsView.findViewById(R.id.txt).setVisibility(View.GONE);
        }
    }

    // Rebuilt on every setParameters call with the interest, country and both language catalogs.
    private ICatalogLoader _loader;
    // Age picker callback: save stores the range in the label, _ageGroup and _initParams; cancel
    // only asks the host to hide the sheet.
    private ViewControllerAgeGroup.IViewControllerAgeGroupCallback _ageCallback = new ViewControllerAgeGroup.IViewControllerAgeGroupCallback() {
        @Override
        public void save(Pair<Integer, Integer> range) {
            setAgeRange(range);
            _initParams.setAgeFrom(range.first);
            _initParams.setAgeTo(range.second);
        }

        @Override
        public void cancel() {
            if (_callback != null)
                _callback.hideBottomSheet();
        }
    };
    // Working parameters that every picker edits in place; getParameters hands out a copy, and
    // resetSettings replaces the object.
    private ParametersFindPals _initParams;
    // Interest last chosen or restored; resetSettings sets it back to null.
    private ModelInterest _selectedInterest;
    private ViewControllerNeedHelpWith _needHelpWith;

    // With null input it only creates fresh parameters and leaves the widgets as they are.
    // Otherwise each non-empty list is looked up in its catalog: when getModel returns a catalog,
    // the row is filled immediately; the lambda posts the same update through the environment
    // handler for the case when the catalog arrives later.
    public void setParameters(ParametersFindPals parameters) {
        _initParams = parameters;
        IHPAccountEnvironment env = getEnvironment();
        _loader = CatalogLoader.create()
                .createInterests(env)
                .createCountries(env)
                .createLanguageNormal(env, new ArrayList<>())
                .createLanguageSpoken(env);
        if (_initParams == null) {
            _initParams = new ParametersFindPals();
            return;
        }
        // Empty text leaves the box unchanged instead of clearing it.
        if (!TextUtils.isEmpty(parameters.getText())) {
            _txtSearch.setText(parameters.getText());
        }
        if (parameters.getGender() != null) {
            _genderPicker.setGender(parameters.getGender());
        }
        String[] currentLocation = parameters.getCurrentLocation();
        // The stored arrays are used directly, so each getter must return an array (possibly
        // empty) rather than null.
        if (currentLocation.length != 0) {
            IModelCatalogs catalog = _loader.countries().getModel((item) ->
                    getEnvironment().getHandler().post(() -> updateCountries(currentLocation, _currentLocationView, item)));
            if (catalog != null)
                updateCountries(currentLocation, _currentLocationView, catalog);
        }
        String[] nation = parameters.getNationality();
        if (nation.length != 0) {
            IModelCatalogs catalog = _loader.countries().getModel((item) ->
                    getEnvironment().getHandler().post(() -> updateCountries(nation, _nationalityView, item)));
            if (catalog != null)
                updateCountries(nation, _nationalityView, catalog);
        }
        // Only the first stored interest is shown; see updateInterests.
        if (!Arrays.asList(parameters.getInterest()).isEmpty()) {
            IModelCatalogs catalog = _loader.interests().getModel(ici ->
                    getEnvironment().getHandler().post(() -> updateInterests(parameters.getInterest(), ici.getItems())));
            if (catalog != null)
                updateInterests(parameters.getInterest(), catalog.getItems());
        }
        String[] fluent = parameters.getFluentLanguage();
        if (fluent.length != 0) {
            IModelCatalogs catalog = _loader.languageSpoken().getModel((item) ->
                    getEnvironment().getHandler().post(() -> updateLanguages(fluent, _fluentLanguageView, item)));
            if (catalog != null)
                updateLanguages(fluent, _fluentLanguageView, catalog);
        }
        String[] learning = parameters.getLearningLanguage();
        if (learning.length != 0) {
            IModelCatalogs catalog = _loader.languageNormal().getModel(item ->
                    getEnvironment().getHandler().post(() -> updateLanguages(learning, _learningLanguageView, item)));
            if (catalog != null)
                updateLanguages(learning, _learningLanguageView, catalog);
        }
        // Redrawn even when the value is null, so the help row always matches the new parameters.
        initNeedHelpControl(_iCanHelp, _initParams.getNeedHelp());
        // Example: ageFrom 25 and ageTo -1 show "> 25", and both at -1 show "any".
        setAgeRange(new Pair<>(parameters.getAgeFrom(), parameters.getAgeTo()));
        updateImgCancelSearch();
        // Example: with TSGood at 60, a threshold of 60 or more checks the box and a threshold of
        // 0 leaves it unchecked.
        _chkHideLowTrustScore.setChecked(parameters.getTrustThreshold() >= getRemoteConfigService().getValues().getTSGood());
    }

    // Builds one entry per stored UID, in stored order, by searching the catalog items for a
    // matching UID, then redraws the row with them.
    private void updateLanguages(String[] languages, View control, IModelCatalogs item) {
        List<ModelLanguage> languageModels = new ArrayList<>();
        for (String lng : languages) {
            ModelLanguage res = (ModelLanguage) Functions.find(item.getItems(), it -> it.getUID().equals(lng));
            languageModels.add(res);
        }
        initLanguageControl(control, languageModels);
    }

    // Same lookup as updateLanguages but for countries, so the flags keep the stored UID order.
    private void updateCountries(String[] loc, View ctrl, IModelCatalogs item) {
        List<ModelCountry> countries = new ArrayList<>();
        for (String strLoc : loc) {
            ModelCountry res = (ModelCountry) Functions.find(item.getItems(), country -> country.getUID().equals(strLoc));
            countries.add(res);
        }
        initCountryControl(ctrl, countries);
    }

    // A null or empty list leaves the current interest unchanged. Otherwise the catalog item whose
    // UID matches the first stored interest becomes the selected interest.
    private void updateInterests(String[] interests, List<ICatalogModel> item) {
        if (item == null || item.isEmpty())
            return;
        // interests[0] is safe because setParameters calls this only after checking that the
        // stored interest array is not empty.
        _selectedInterest = (ModelInterest) Functions.find(item, it -> it.getUID().equals(interests[0]));
        initInterestsControl(_interestsView, _selectedInterest);
    }

    // A negative side means "no bound". Traces: (-1, -1) shows "any", (25, -1) shows "> 25", (-1,
    // 40) shows "< 40", (30, 30) shows "30", and (18, 70) shows "18 - 70". equals is used because
    // the values are boxed Integers, and == would compare references.
    private void setAgeRange(Pair<Integer, Integer> range) {
        _ageGroup = range;
        _txtAgeGroupValue.setTag(range);
        if (range.first < 0 && range.second < 0) {
            _txtAgeGroupValue.setText(ContextHelper.getString(R.string.any));
        } else if ((range.first >= 0 && range.second < 0)) {
            _txtAgeGroupValue.setText(String.format("> %s", String.valueOf(range.first)));
        } else if ((range.first < 0 && range.second >= 0)) {
            _txtAgeGroupValue.setText(String.format("< %s", String.valueOf(range.second)));
        } else if (range.first.equals(range.second)) {
            _txtAgeGroupValue.setText(String.valueOf(range.first));
        } else {
            _txtAgeGroupValue.setText(String.format("%s - %s"
                    , String.valueOf(range.first)
                    , String.valueOf(range.second)));
        }
    }

    // Applies the current working parameters to the widgets again, rebuilding the loader so any
    // row whose catalog was not ready can be filled.
    public void reloadParameters() {
        if (_initParams != null) {
            setParameters(_initParams);
        }
    }

    // Icon for each filter row id; ids outside this list get null.
    @Override
    Integer getImageById(int id) {
        if (id == R.id.fluentLanguage) {
            return R.drawable.ic_filter_fluent_lang;
        }
        if (id == R.id.learningLanguage) {
            return R.drawable.ic_filter_learning_language;
        }
        if (id == R.id.nationality) {
            return R.drawable.ic_filter_nationality;
        }
        if (id == R.id.currentLocation) {
            return R.drawable.ic_filter_current_location;
        }
        if (id == R.id.ageGroup) {
            return R.drawable.ic_filter_age;
        }
        if (id == R.id.interests) {
            return R.drawable.ic_filter_intrerests;
        }
        if (id == R.id.iCanHelp) {
            return R.drawable.ic_filter_category;
        }
        if (id == R.id.hideLowTrustScore) {
            return R.drawable.ic_filter_trust;
        }
        return null;
    }

    // Row labels, each ending in a colon except the help categories row; unknown ids get an empty
    // string.
    @Override
    String getNameById(int id) {
        if (id == R.id.fluentLanguage) {
            return ContextHelper.getString(R.string.spoken_language) + ":";
        }
        if (id == R.id.learningLanguage) {
            return ContextHelper.getString(R.string.learning_language) + ":";
        }
        if (id == R.id.nationality) {
            return ContextHelper.getString(R.string.nationality) + ":";
        }
        if (id == R.id.currentLocation) {
            return ContextHelper.getString(R.string.current_location) + ":";
        }
        if (id == R.id.ageGroup) {
            return ContextHelper.getString(R.string.age_group) + ":";
        }
        if (id == R.id.interests) {
            return ContextHelper.getString(R.string.interests) + ":";
        }
        if (id == R.id.iCanHelp) {
            return ContextHelper.getString(R.string.help_categories);
        }
        if (id == R.id.hideLowTrustScore) {
            return ContextHelper.getString(R.string.hide_low_trust_score_users) + ":";
        }
        return "";
    }

    // Clears every widget to its "any" or empty state, checks the trust box, and only then
    // replaces _initParams with fresh parameters, so edits made by the widget updates above land
    // on the old object.
    private void resetSettings() {
        _genderPicker.setGender(Common.EGender.NONE);
        _txtSearch.setText("");
        _txtAgeGroupValue.setText(ContextHelper.getString(R.string.any));
        _txtAgeGroupValue.setTag(new Pair<>(-1, -1));
        _selectedInterest = null;
        initInterestsControl(_interestsView, new ArrayList<>());
        initCountryControl(_nationalityView, new ArrayList<>());
        initCountryControl(_currentLocationView, new ArrayList<>());
        initLanguageControl(_learningLanguageView, new ArrayList<>());
        initLanguageControl(_fluentLanguageView, new ArrayList<>());
        _chkHideLowTrustScore.setChecked(true);
        initNeedHelpControl(_iCanHelp, null);
        updateImgCancelSearch();
        _initParams = new ParametersFindPals();
    }

    // Callers get the result of ParametersFindPals.copy rather than the working object that the
    // pickers keep editing.
    public ParametersFindPals getParameters() {
        return ParametersFindPals.copy(_initParams);
    }

    @Override
    public View getView() {
        return _rootView;
    }

    // Re-evaluates the clear icon on every edit, including text set by setParameters or
    // resetSettings.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateImgCancelSearch();
    }

    // The clear icon is visible only while the search box holds at least one character.
    private void updateImgCancelSearch() {
        if (_txtSearch.getText().length() > 0) {
            _imgCancel.setVisibility(View.VISIBLE);
        } else {
            _imgCancel.setVisibility(View.GONE);
        }
    }

    // btnFilter opens the panel and hides itself; btnOk closes the panel, brings btnFilter back
    // and applies the filter. Both hide the keyboard first.
    @Override
    public void onClick(View view) {
        if (_callback == null)
            return;
        int id = view.getId();
        if (id == R.id.btnReset) {
            resetSettings();
        } else if (id == R.id.btnFilter) {
            show(true);
            onStop();
            _btnFilter.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btnOk) {
            show(false);
            onStop();
            _btnFilter.setVisibility(View.VISIBLE);
            // The filter is applied with a copy of the parameters, plus the current search text and
            // trust score box.
            _callback.applyFilter(getParamsForSearch());
        } else if (id == R.id.imgCancel) {
            _txtSearch.setText("");
            _imgCancel.setVisibility(View.GONE);
        }
    }

    // Search text and trust threshold are read from the widgets at click time, not from
    // _initParams, so they do not need to be saved by a picker. In developer mode the search text
    // is also written to the search history.
    private ParametersFindPals getParamsForSearch() {
        ParametersFindPals param = getParameters();
        logActionFindPals(param, "From Form");
        param.setSearchText(_txtSearch.getText().toString());
        // Example: with TSGood at 60, a checked box sends 60 and an unchecked box sends 0; the
        // flag mirrors the checkbox.
        param.setTrustThreshold(_chkHideLowTrustScore.isChecked() ? getRemoteConfigService().getValues().getTSGood() : 0);
        param.setIsTrustThreshold(_chkHideLowTrustScore.isChecked());
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())
            getModelSearch().writeNew(param.getText());
        return param;
    }

    private void loadSearches() {
        _modelSearch.loadSearches();
    }

    // The range control always spans the default 18 to 70 and opens preset to the last range in
    // _ageGroup.
    private void chooseAge() {
        if (_callback == null)
            return;
        ViewControllerAgeGroup ageGroupController = new ViewControllerAgeGroup(LayoutInflater.from(_context).inflate(R.layout.control_range, null),
                _defaultAgeGroup.first, _defaultAgeGroup.second, true,
                _ageCallback);
        ageGroupController.setValues(_ageGroup.first, _ageGroup.second);
        _callback.showBottomSheet(ageGroupController.getView(), getDialogConfig());
    }

    // The help picker starts from the value stored in _initParams. Save stores the choice in
    // _initParams and redraws the row; cancel hides the sheet and redraws the row empty, leaving
    // _initParams unchanged.
    private void chooseCategoryNeedHelp(final View rootView) {
        if (_callback == null)
            return;
        View ageLayout = LayoutInflater.from(_context).inflate(R.layout.controller_need_help_with, null);
        _needHelpWith = new ViewControllerNeedHelpWith(getEnvironment(), ageLayout,
                _initParams.getNeedHelp(), new ViewControllerNeedHelpWith.IViewControllerNeedHelpCallback() {
            @Override
            public void cancel() {
                if (_callback == null)
                    return;
                _callback.hideBottomSheet();
                initNeedHelpControl(rootView, null);
            }

            @Override
            public void save(INeedHelpWith view) {
                _initParams.setNeedHelp(view);
                initNeedHelpControl(rootView, view);
                if (_callback != null)
                    _callback.hideBottomSheet();
            }

            @Override
            public void showError(String toString) {
                _callback.showSnackBar(toString);
            }
        });
        _callback.showBottomSheet(ageLayout, getDialogConfig());
    }

    // Single-choice interest picker; save keeps only the chosen item, storing its short name as
    // the one interest, then closes the sheet through cancel.
    private void chooseInterest(final View view, String interests) {
        if (_callback == null || view == null || getEnvironment() == null)
            return;
        ViewControllerSelect controller = new ViewControllerSelect<>(view, interests,
                CatalogsService.getService(InterestsService.class), new ViewControllerSelect.IControllerListSearchCallBack<ModelInterest>() {
            @Override
            public void save(ModelInterest item) {
                _selectedInterest = item;
                _initParams.setInterest(new String[]{item.getShortName()});
                initInterestsControl(view, _selectedInterest);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null)
                    _callback.hideBottomSheet();
            }
        });
        _callback.showBottomSheet(controller.getView(), getDialogConfig());
    }

    // A new Bundle is built for each sheet, so hosts may change it without affecting later calls.
    private Bundle getDialogConfig() {
        Bundle bundle = new Bundle();
        // open the bottom sheet expanded
        bundle.putInt("State", 3);
        return bundle;
    }

    // Multi-choice picker over the spoken-language catalog, preselected with the fluent UIDs
    // already in _initParams.
    private void chooseFluentLanguage(final View view, String fluentLanguage) {
        ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage> callback = new ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage>() {
            @Override
            public void save(List<ModelLanguage> items) {
                // Stores the UIDs in the order the picker returns the items, replacing the
                // previous selection.
                _initParams.setFluentLanguage(Functions.map(items, ModelLanguage::getUID).toArray(new String[0]));
                initLanguageControl(view, items);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null)
                    _callback.hideBottomSheet();
            }
        };
        showControllerCheckable(view, fluentLanguage,
                new HashSet<>(Arrays.asList(_initParams.getFluentLanguage())),
                CatalogsService.getService(LanguageSpeakService.class),
                callback);
    }

    // Like the fluent picker, but lists the normal language catalog with an empty filter passed to
    // setFilter.
    private void chooseLearningLanguage(final View view, String learningLanguage) {
        ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage> callback = new ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage>() {
            @Override
            public void save(List<ModelLanguage> items) {
                _initParams.setLearningLanguage(Functions.map(items, ModelLanguage::getUID).toArray(new String[0]));
                initLanguageControl(view, items);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null)
                    _callback.hideBottomSheet();
            }
        };
        showControllerCheckable(view, learningLanguage,
                new HashSet<>(Arrays.asList(_initParams.getLearningLanguage())),
                CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()),
                callback);
    }

    // Country picker for nationality; save replaces the stored nationality UIDs and redraws the
    // flags.
    private void chooseNationality(final View view, String nationality) {
        ViewControllerCheckable.IControllerListSearchCallBack callback = new ViewControllerCheckable.IControllerListSearchCallBack<ModelCountry>() {
            @Override
            public void save(List<ModelCountry> items) {
                _initParams.setNationality(Functions.map(items, ModelCountry::getUID).toArray(new String[0]));
                initCountryControl(view, items);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null)
                    _callback.hideBottomSheet();
            }
        };
        showControllerCheckable(view, nationality,
                new HashSet<>(Arrays.asList(_initParams.getNationality())),
                CatalogsService.getService(CountryService.class),
                callback);
    }

    // Same country picker as nationality, but the selection goes to the current location
    // parameters.
    private void chooseLocation(final View view, String location) {
        ViewControllerCheckable.IControllerListSearchCallBack<ModelCountry> callback = new ViewControllerCheckable.IControllerListSearchCallBack<ModelCountry>() {
            @Override
            public void save(List<ModelCountry> items) {
                _initParams.setCurrentLocation(Functions.map(items, ModelCountry::getUID).toArray(new String[0]));
                initCountryControl(view, items);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null)
                    _callback.hideBottomSheet();
            }
        };
        showControllerCheckable(view, location,
                new HashSet<>(Arrays.asList(_initParams.getCurrentLocation())),
                CatalogsService.getService(CountryService.class), callback);
    }

    // Does nothing without a host or a row view; otherwise builds the checkable list with the
    // given preselection and shows it in an expanded bottom sheet.
    private void showControllerCheckable(View control, String settingsText, Set<String> selected, BaseService service, ViewControllerCheckable.IControllerListSearchCallBack callback) {
        if (_callback == null || control == null)
            return;
        ViewControllerCheckable controller = new ViewControllerCheckable<>(control, settingsText,
                selected,
                3, service,
                callback);
        _callback.showBottomSheet(controller.getView(), getDialogConfig());
    }

    // A null item returns early, so the row keeps whatever chips it already shows.
    private void initInterestsControl(View viewContainer, ModelInterest item1) {
        if (viewContainer == null || item1 == null)
            return;
        List<ModelInterest> list = new ArrayList<>();
        list.add(item1);
        initInterestsControl(viewContainer, list);
    }

    // Adds one interest chip per item, tinted with the same color as the help chips.
    private void initInterestsControl(View viewContainer, List<ModelInterest> items) {
        initControl(viewContainer, items, (root, items1) -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            for (ModelInterest item : items1) {
                ControllerInterest ctrl = new ControllerInterest(ContextHelper.getApplicationContext());
                ctrl.setModel(item);
                ctrl.applyColor(ContextHelper.getColor(R.color.lrp_orange18));
                root.addView(ctrl.getView(), params);
            }
        });
    }

    // Stores the value in _helpSection, and the chip builder reads _helpSection rather than its
    // item list, so the shown chip is always the last value passed here.
    private void initNeedHelpControl(View viewContainer, INeedHelpWith helpObject) {
        _helpSection = helpObject;
        List<INeedHelpWith> items = Functions.toArrayList(helpObject);
        initControl(viewContainer, items, (root, items1) -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ControllerNeedHelp ctrl = new ControllerNeedHelp(ContextHelper.getApplicationContext());
            ctrl.setModel(_helpSection);
            ctrl.applyColor(ContextHelper.getColor(R.color.lrp_orange18));
            root.addView(ctrl.getView(), params);
        });
    }

    // Flags get a fixed width from resources, and each model is rebuilt with the current locale
    // before it is displayed.
    private void initCountryControl(View viewContainer, List<ModelCountry> items) {
        initControl(viewContainer, items, (root, items1) -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);
            for (ModelCountry item : items1) {
                ControllerCountryImage ctrl = new ControllerCountryImage();
                ctrl.setModel(ModelCountry.newInstance(item.getItem(), getLocale()));
                root.addView(ctrl.getView(), params);
            }
        });
    }

    // Same layout as the country row; each language model is rebuilt with the current locale
    // before it is displayed.
    private void initLanguageControl(View viewContainer, List<ModelLanguage> items) {
        initControl(viewContainer, items, (root, items1) -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);
            String locale = getLocale();
            for (ModelLanguage item : items1) {
                ControllerLanguageImage ctrl = new ControllerLanguageImage();
                ctrl.setModel(ModelLanguage.newInstance(item.getItem(), true, locale));
                root.addView(ctrl.getView(), params);
            }
        });
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setArgs(Object args) {
        // skip, no args
    }

    private ModelSearch getModelSearch() {
        return _modelSearch;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    // The picked gender goes straight into the working parameters; setParameters and resetSettings
    // set the picker from code.
    @Override
    public void onSexPicked(Common.EGender gender) {
        _initParams.setGender(gender);
    }

    // Hides the keyboard for the search box; any exception is logged and swallowed so that click
    // and editor handlers can continue.
    public void onStop() {
        try {
            KeyboardObserver.hideKeyboard(_txtSearch);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
