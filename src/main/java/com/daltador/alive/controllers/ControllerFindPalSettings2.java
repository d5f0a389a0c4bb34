/*
 * Drives a find-pal filter panel: it wires the search box, reset and OK buttons and the language,
 * country, gender and age rows inside a given root view, keeps the chosen filter in a
 * ParametersFindPals instance, and reports to the host through IControllerFindPalSettingCallBack.
 * Pickers open as bottom sheets, or as a dialog for gender, and each save writes UIDs or values
 * into the working parameters and redraws its row. setParameters pushes an existing filter into
 * the rows, resolving country and language UIDs through catalog services either at once or by
 * callback. OK hides the keyboard and sends a copy of the parameters plus the typed text to
 * applyFilter.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_classes.refactor.service.LanguageSpeakService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.controls.KeyboardObserver;
import com.daltador.alive.ui.custom.IControllerBase;
import com.daltador.alive.ui.dialogs.DialogGenderSelect;
import com.daltador.alive.ui.view.complete_profile.ViewControllerGenderPicker;
import com.daltador.alive.ui.view.findpal.ViewControllerAgeGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Row helpers such as initMenuItem, initControl and getEnvironment come from
 * AbstractControllerFindPal2; this class supplies the row icons and labels through getImageById
 * and getNameById.
 */
public class ControllerFindPalSettings2 extends AbstractControllerFindPal2
        implements IControllerBase,
        TextWatcher,
        View.OnClickListener,
        ViewControllerGenderPicker.IViewControllerSexPickerCallback {

    /**
     * Implemented by the host screen; the list and age pickers, reset and OK all return early when
     * no callback was given, while the gender dialog does not use it.
     */
    public interface IControllerFindPalSettingCallBack {

        void showVip();

        /**
         * Receives a copy of the working parameters with the search box text set as both search
         * text and keyword.
         */
        void applyFilter(ParametersFindPals parameters);

        /**
         * args is always the Bundle built by getDialogConfig.
         */
        void showBottomSheet(View view, Bundle args);

        void hideBottomSheet();

        void showSnackBar(CharSequence text);
    }

    /**
     * App language read once in initControls and passed to every country and language image model
     * built for the rows.
     */
    private String _locale;

    private EditText _txtSearch;
    private TextView _txtGenderValue;


    private TextView _txtAgeGroupValue;

    private View _nationalityView;
    private View _currentLocationView;
    private View _fluentLanguageView;
    private View _learningLanguageView;

    private UserSelfModule.SelfBean.UserRoleBean _userRole;

    private final View _rootView;

    /**
     * Working filter state that the pickers write into; it is non-null from the end of the
     * constructor onwards, since setParameters and resetSettings both replace null with a new
     * instance.
     */
    private ParametersFindPals _initParams;
    /**
     * Created on the first gender tap and reused for later taps.
     */
    private DialogGenderSelect mDialogGenderSelect;
    private View _genderView;
    private IControllerFindPalSettingCallBack _callback;

    /**
     * Seeds the age picker; starts at the picker's own 18 to 70 bounds and is replaced whenever
     * setAgeRange runs.
     */
    private Pair<Integer, Integer> _ageGroup = new Pair<>(18, 70);

    private final Context _context;

    /**
     * rootView must already contain every id that initControls looks up; its context is kept for
     * inflating layouts and reading dimensions.
     */
    public ControllerFindPalSettings2(View rootView, IHPAccountEnvironment environment, UserSelfModule.SelfBean.UserRoleBean userRole, IControllerFindPalSettingCallBack callback) {
        super(environment);

        _callback = callback;
        _context = rootView.getContext();
        _rootView = rootView;
        _userRole = userRole;

        initControls(rootView);
    }

    public String getLocale() {
        return _locale;
    }

    /**
     * Order matters: btnOk is found before the key listener so Enter can click it, and
     * setParameters runs last because it writes into the views set up above; since _initParams is
     * still null here, that call only starts the catalogs and creates empty parameters.
     */
    private void initControls(View viewContainer) {
        View btnReset = viewContainer.findViewById(R.id.btnReset);
        btnReset.setOnClickListener(this);
        View btnOk = viewContainer.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);

        _locale = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());

        _txtSearch = (EditText) viewContainer.findViewById(R.id.edWord);
        _txtSearch.addTextChangedListener(this);
        // Enter on key-down acts as the OK button; returning false lets the edit box still handle
        // the key normally.
        _txtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                btnOk.performClick();
            }
            return false;
        });

        // When isVipNeed(1) holds, the need_vip text is appended to the search hint.
        String vipTip = HPChatContextHelper.getInstance().isVipNeed(1) ? ContextHelper.getString(R.string.need_vip) : "";
        _txtSearch.setHint(ContextHelper.getString(R.string.invite_list_search) + vipTip);


        // Each list row keeps its label for use as its picker title and starts with no items
        // drawn.
        String fluentLanguage = getNameById(R.id.fluentLanguage);
        _fluentLanguageView = initMenuItem(R.id.fluentLanguage, viewContainer, false);
        _fluentLanguageView.setOnClickListener(v -> chooseFluentLanguage(_fluentLanguageView, fluentLanguage));
        initLanguageControl(_fluentLanguageView, null);

        String learningLanguage = getNameById(R.id.learningLanguage);
        _learningLanguageView = initMenuItem(R.id.learningLanguage, viewContainer, false);
        _learningLanguageView.setOnClickListener(v -> chooseLearningLanguage(_learningLanguageView, learningLanguage));
        initLanguageControl(_learningLanguageView, null);

        String nationality = getNameById(R.id.nationality);
        // The third initMenuItem argument comes from isVipNeed with a number per row, as for the
        // gender row below.
        _nationalityView = initMenuItem(R.id.nationality, viewContainer, HPChatContextHelper.getInstance().isVipNeed(3));
        _nationalityView.setOnClickListener(v -> chooseNationality(_nationalityView, nationality));
        initCountryControl(_nationalityView, null);

        String currentLocation = getNameById(R.id.currentLocation);
        _currentLocationView = initMenuItem(R.id.currentLocation, viewContainer, HPChatContextHelper.getInstance().isVipNeed(4));
        _currentLocationView.setOnClickListener(v -> chooseLocation(_currentLocationView, currentLocation));
        initCountryControl(_currentLocationView, null);

        getNameById(R.id.gender);
        boolean isVip = HPChatContextHelper.getInstance().isVipNeed(2);
        _genderView = initMenuItem(R.id.gender, viewContainer, isVip);
        _genderView.setOnClickListener(v -> chooseGender());
        // The gender label starts as any with a NONE tag; setGender later changes only its text.
        _txtGenderValue = (TextView) _genderView.findViewById(R.id.txtValue);
        _txtGenderValue.setText(ContextHelper.getString(R.string.any));
        _txtGenderValue.setTag(Common.EGender.NONE);

        // The age label starts as any with a (0, 0) tag, while _ageGroup still holds (18, 70) for
        // the picker.
        View ageGroupView = initMenuItem(R.id.ageGroup, viewContainer, false);
        _txtAgeGroupValue = (TextView) ageGroupView.findViewById(R.id.txtValue);
        _txtAgeGroupValue.setText(ContextHelper.getString(R.string.any));
        _txtAgeGroupValue.setTag(new Pair<>(0, 0));
        ageGroupView.setOnClickListener((e) -> chooseAge());

        setParameters(_initParams);
    }

    private void show(boolean isShow) {
        View fillerView = _rootView.findViewById(R.id.root);
        fillerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void needVip() {
        if (_callback != null) {
            _callback.showVip();
        }
        return;
    }

    /**
     * Keeps the given object itself, not a copy, so later picker changes write into the caller's
     * instance. Null yields fresh empty parameters and leaves the views untouched; otherwise the
     * text, gender, each non-empty country or language list and the age range are drawn, and empty
     * text, null gender or empty arrays leave their rows as they were.
     */
    public void setParameters(ParametersFindPals parameters) {
        this._initParams = parameters;

        // Catalog services are started before any of the lookups below.
        CatalogsService.initCatalogs();

        if (_initParams == null) {
            _initParams = new ParametersFindPals();
            return;
        }
        if (!TextUtils.isEmpty(parameters.getText())) {
            _txtSearch.setText(parameters.getText());
        }
        if (parameters.getGender() != null) {
            setGender(parameters.getGender());
        }
        final String[] selectedLocation = parameters.getCurrentLocation();
        // Each list is resolved two ways: getModel may return the catalog at once, which is
        // applied immediately, and its onSuccess callback applies the catalog as well; onFailure
        // leaves the row unchanged.
        if (selectedLocation.length != 0) {
            BaseService model = CatalogsService.getService(CountryService.class);
            IModelCatalogs catalogs = model.getModel(new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(IModelCatalogs model) {

                    updateCountries(selectedLocation, _currentLocationView, model);
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
            if (catalogs != null) {
                updateCountries(selectedLocation, _currentLocationView, catalogs);
            }
        }
        final String[] selectedNationality = parameters.getNationality();
        if (selectedNationality.length != 0) {
            BaseService model = CatalogsService.getService(CountryService.class);
            IModelCatalogs catalogs = model.getModel(new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(IModelCatalogs model) {

                    updateCountries(selectedNationality, _nationalityView, model);
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
            if (catalogs != null) {
                updateCountries(selectedNationality, _nationalityView, catalogs);
            }
        }
        final String[] selectedLangSpoken = parameters.getFluentLanguage();
        if (selectedLangSpoken.length != 0) {
            BaseService model = CatalogsService.getService(LanguageSpeakService.class);
            IModelCatalogs catalogs = model.getModel(new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(IModelCatalogs model) {

                    updateLanguages(selectedLangSpoken, _fluentLanguageView, model);
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
            if (catalogs != null) {
                updateLanguages(selectedLangSpoken, _fluentLanguageView, catalogs);
            }
        }
        final String[] selectedLangLearning = parameters.getLearningLanguage();
        if (selectedLangLearning.length != 0) {
            // Learning languages use LanguageService with an empty filter list, the same service
            // setup chooseLearningLanguage uses for its picker.
            BaseService model = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>());
            IModelCatalogs catalogs = model.getModel(new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(IModelCatalogs model) {

                    updateLanguages(selectedLangLearning, _learningLanguageView, model);
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
            if (catalogs != null) {
                updateLanguages(selectedLangLearning, _learningLanguageView, catalogs);
            }
        }

        // Goes through setAgeRange, so _ageGroup and the label tag follow the stored bounds.
        setAgeRange(new Pair<>(parameters.getAgeFrom(), parameters.getAgeTo()));
    }

    /**
     * Sets only the label text; the tag set in initControls is not updated, and an enum value
     * other than these three leaves the text as it was.
     */
    private void setGender(Common.EGender gender) {
        switch (gender) {
            case MALE:
                _txtGenderValue.setText(ContextHelper.getString(R.string.male));
                break;
            case FEMALE:
                _txtGenderValue.setText(ContextHelper.getString(R.string.female));
                break;
            case NONE:
                _txtGenderValue.setText(ContextHelper.getString(R.string.any));
                break;
        }
    }

    /**
     * Looks up, for each UID in array order, the catalog item whose getUID equals it, then redraws
     * the row passed in with that list.
     */
    private void updateLanguages(String[] selectedLangSpoken, View _fluentLanguageView, IModelCatalogs model) {
        List<ModelLanguage> selectedItems = new ArrayList<>();
        for (String uid : selectedLangSpoken) {
            selectedItems.add((ModelLanguage) Functions.find(model.getItems(), (e) -> e.getUID().equals(uid)));
        }
        initLanguageControl(_fluentLanguageView, selectedItems);
    }

    /**
     * Same lookup as updateLanguages against the country catalog, redrawing whichever row is
     * passed in.
     */
    private void updateCountries(String[] selectedLocation, View _currentLocationView, IModelCatalogs model) {
        List<ModelCountry> selectedItems = new ArrayList<>();
        for (String uid : selectedLocation) {
            selectedItems.add((ModelCountry) Functions.find(model.getItems(), (e) -> e.getUID().equals(uid)));
        }
        initCountryControl(_currentLocationView, selectedItems);
    }

    /**
     * Negative bounds mean unset: (-1, -1) shows any, (20, 20) shows 20, (18, 30) shows 18 - 30,
     * (25, -1) shows > 25 and (-1, 40) shows < 40. Bounds are compared with equals, so the boxed
     * values are compared by value.
     */
    private void setAgeRange(Pair<Integer, Integer> value) {
        _ageGroup = value;
        _txtAgeGroupValue.setTag(_ageGroup);
        if (value.first < 0 && value.second < 0) {
            _txtAgeGroupValue.setText(ContextHelper.getString(R.string.any));
        } else if (value.first >= 0 && value.second >= 0) {
            if (value.first.equals(value.second)) {
                _txtAgeGroupValue.setText(String.valueOf(value.first));
            } else {
                _txtAgeGroupValue.setText(String.format("%s - %s", String.valueOf(value.first), String.valueOf(value.second)));
            }
        } else if (value.first >= 0) {
            _txtAgeGroupValue.setText(String.format("> %s", String.valueOf(value.first)));
        } else if (value.second >= 0) {
            _txtAgeGroupValue.setText(String.format("< %s", String.valueOf(value.second)));
        }
    }

    /**
     * Since setParameters keeps the same instance, this redraws the rows from the current working
     * state in place.
     */
    public void reloadParameters() {
        if (_initParams != null) {
            setParameters(_initParams);
        }
    }

    /**
     * Sets only the edit box; the text reaches the parameters when getParamsForSearch reads it on
     * OK.
     */
    public void setSearchWord(String text) {
        this._txtSearch.setText(text);
    }


    /**
     * Icon resource for a row id; any id not listed returns null.
     */
    @Override
    Integer getImageById(int id) {
        if (id == R.id.fluentLanguage) {
            return R.drawable.ic_filter_fluent_lang;
        } else if (id == R.id.learningLanguage) {
            return R.drawable.ic_filter_learning_language;
        } else if (id == R.id.nationality) {
            return R.drawable.ic_filter_nationality;
        } else if (id == R.id.currentLocation) {
            return R.drawable.ic_filter_current_location;
        } else if (id == R.id.ageGroup) {
            return R.drawable.ic_filter_age;
        } else if (id == R.id.interests) {
            return R.drawable.ic_filter_intrerests;
        } else if (id == R.id.iCanHelp) {
            return R.drawable.ic_filter_category;
        } else if (id == R.id.hideLowTrustScore) {
            return R.drawable.ic_filter_trust;
        }
        return null;
    }

    /**
     * Label for a row id; all labels except help categories end with a colon, and unknown ids give
     * an empty string.
     */
    @Override
    String getNameById(int id) {
        if (id == R.id.gender) {
            return ContextHelper.getString(R.string.gender) + ":";
        } else if (id == R.id.fluentLanguage) {
            return ContextHelper.getString(R.string.spoken_language) + ":";
        } else if (id == R.id.learningLanguage) {
            return ContextHelper.getString(R.string.learning_language) + ":";
        } else if (id == R.id.nationality) {
            return ContextHelper.getString(R.string.nationality) + ":";
        } else if (id == R.id.currentLocation) {
            return ContextHelper.getString(R.string.current_location) + ":";
        } else if (id == R.id.ageGroup) {
            return ContextHelper.getString(R.string.age_group) + ":";
        } else if (id == R.id.interests) {
            return ContextHelper.getString(R.string.interests) + ":";
        } else if (id == R.id.iCanHelp) {
            return ContextHelper.getString(R.string.help_categories);
        } else if (id == R.id.hideLowTrustScore) {
            return ContextHelper.getString(R.string.hide_low_trust_score_users) + ":";
        }
        return "";
    }

    /**
     * Clears each list row, the gender and age labels and the search box, then replaces the
     * working parameters with a new instance; it runs only from the reset button in onClick.
     */
    private void resetSettings() {
        setGender(Common.EGender.NONE);
        _txtSearch.setText("");
        _txtAgeGroupValue.setText(ContextHelper.getString(R.string.any));
        _txtAgeGroupValue.setTag(new Pair<>(0, 0));

        initCountryControl(_nationalityView, new ArrayList<>());
        initCountryControl(_currentLocationView, new ArrayList<>());
        initLanguageControl(_learningLanguageView, new ArrayList<>());
        initLanguageControl(_fluentLanguageView, new ArrayList<>());
        _initParams = new ParametersFindPals();

    }


    /**
     * Returns what ParametersFindPals.copy makes of the working state rather than the instance
     * itself.
     */
    public ParametersFindPals getParameters() {
        return ParametersFindPals.copy(_initParams);
    }

    @Override
    public View getView() {
        return _rootView;
    }

    /**
     * With no callback neither button does anything; OK hides the keyboard before handing the
     * filter to applyFilter.
     */
    @Override
    public void onClick(View v) {
        if (null == _callback) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnReset) {
            resetSettings();
        } else if (id == R.id.btnOk) {
            onStop();
            _callback.applyFilter(getParamsForSearch());
        }
    }

    /**
     * The search box is read only here, so the text goes into the returned copy as both search
     * text and keyword and never into the working parameters.
     */
    private ParametersFindPals getParamsForSearch() {
        ParametersFindPals pals = getParameters();
        String searchText = _txtSearch.getText().toString();
        pals.setSearchText(searchText);
        pals.setKeyWord(searchText);
        return pals;
    }

    /**
     * Builds a fresh range picker bounded to 18 and 70, preset from _ageGroup, and shows it as a
     * bottom sheet whose results arrive through _ageCallback.
     */
    private void chooseAge() {

        if (null == _callback) {
            return;
        }
        ViewControllerAgeGroup controllerAgeGroup = new ViewControllerAgeGroup(LayoutInflater.from(_context).inflate(R.layout.control_range, null)
                , 18, 70, true
                , _ageCallback);
        controllerAgeGroup.setValues(_ageGroup.first, _ageGroup.second);
        _callback.showBottomSheet(controllerAgeGroup.getView(), getDialogConfig());
    }

    /**
     * Shared bottom-sheet arguments for the age and list pickers.
     */
    private Bundle getDialogConfig() {
        Bundle args = new Bundle();
        args.putInt("State", 3);
        return args;
    }

    /**
     * save updates the label, _ageGroup and the working age bounds but leaves the sheet open; only
     * cancel calls hideBottomSheet.
     */
    private ViewControllerAgeGroup.IViewControllerAgeGroupCallback _ageCallback = new ViewControllerAgeGroup.IViewControllerAgeGroupCallback() {
        @Override
        public void save(Pair<Integer, Integer> item) {

            setAgeRange(item);
            _initParams.setAgeFrom(item.first);
            _initParams.setAgeTo(item.second);
        }

        @Override
        public void cancel() {

            if (_callback != null) {
                _callback.hideBottomSheet();
            }
        }
    };

    /**
     * The list picker is preset with the UIDs already chosen; save stores the UIDs of the new
     * selection, redraws this row and then closes the sheet by calling cancel.
     */
    private void chooseFluentLanguage(final View v, String name) {

        ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage> callBack = new ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage>() {
            @Override
            public void save(List<ModelLanguage> item) {

                _initParams.setFluentLanguage(Functions.map(item, e -> e.getUID()).toArray(new String[0]));
                initLanguageControl(v, item);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null) {
                    _callback.hideBottomSheet();
                }
            }
        };
        Set<String> ids = new HashSet<>(Arrays.asList(_initParams.getFluentLanguage()));
        BaseService model = CatalogsService.getService(LanguageSpeakService.class);
        showControllerCheckable(v, name, ids, model, callBack);
    }

    /**
     * Same flow as chooseFluentLanguage, with LanguageService and an empty filter list as the
     * catalog.
     */
    private void chooseLearningLanguage(final View v, String name) {

        ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage> callBack = new ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage>() {
            @Override
            public void save(List<ModelLanguage> item) {

                _initParams.setLearningLanguage(Functions.map(item, e -> e.getUID()).toArray(new String[0]));
                initLanguageControl(v, item);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null) {
                    _callback.hideBottomSheet();
                }
            }
        };
        Set<String> ids = new HashSet<>(Arrays.asList(_initParams.getLearningLanguage()));
        BaseService model = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>());
        showControllerCheckable(v, name, ids, model, callBack);
    }

    /**
     * Same flow with the country catalog, storing nationality UIDs.
     */
    private void chooseNationality(final View v, String name) {

        ViewControllerCheckable.IControllerListSearchCallBack<ModelCountry> callBack = new ViewControllerCheckable.IControllerListSearchCallBack<ModelCountry>() {
            @Override
            public void save(List<ModelCountry> item) {

                _initParams.setNationality(Functions.map(item, e -> e.getUID()).toArray(new String[0]));
                initCountryControl(v, item);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null) {
                    _callback.hideBottomSheet();
                }
            }
        };
        Set<String> ids = new HashSet<>(Arrays.asList(_initParams.getNationality()));
        BaseService model = CatalogsService.getService(CountryService.class);
        showControllerCheckable(v, name, ids, model, callBack);
    }

    /**
     * Same as chooseNationality but storing current-location UIDs.
     */
    private void chooseLocation(final View v, String name) {
        ViewControllerCheckable.IControllerListSearchCallBack<ModelCountry> callBack = new ViewControllerCheckable.IControllerListSearchCallBack<ModelCountry>() {
            @Override
            public void save(List<ModelCountry> item) {

                _initParams.setCurrentLocation(Functions.map(item, e -> e.getUID()).toArray(new String[0]));
                initCountryControl(v, item);
                cancel();
            }

            @Override
            public void cancel() {
                if (_callback != null) {
                    _callback.hideBottomSheet();
                }
            }
        };

        Set<String> ids = new HashSet<>(Arrays.asList(_initParams.getCurrentLocation()));
        BaseService model = CatalogsService.getService(CountryService.class);
        showControllerCheckable(v, name, ids, model, callBack);
    }

    /**
     * The dialog gets the current gender and a listener that stores the pick and updates the
     * label; the gender view's context is cast to FragmentActivity, so the panel must live in one.
     */
    private void chooseGender() {
        if (mDialogGenderSelect == null) {
            mDialogGenderSelect = DialogGenderSelect.newInstance();
        }
        mDialogGenderSelect.setData(_initParams.getGender(), gender -> {
            _initParams.setGender(gender);
            setGender(gender);
        });

        FragmentAddUtils.addFragmentDialog(((FragmentActivity) _genderView.getContext()).getSupportFragmentManager(), mDialogGenderSelect, "dialog_gender_select");
    }

    /**
     * Needs both a host callback and an anchor view, otherwise no picker is shown; the raw
     * callback type lets one method serve both country and language pickers.
     */
    private void showControllerCheckable(View v, String name, Set<String> ids, BaseService model, ViewControllerCheckable.IControllerListSearchCallBack callBack) {
        if (null == _callback || null == v) {
            return;
        }

        ViewControllerCheckable controllerCheckable = new ViewControllerCheckable<>(v
                , name
                , ids
                , 3
                , model
                , callBack);
        _callback.showBottomSheet(controllerCheckable.getView(), getDialogConfig());
    }

    /**
     * Draws one flag image per country into the layout initControl supplies, each as wide as
     * profile_flag_width_medium and as tall as the row, rebuilding each model with the current
     * locale.
     */
    private void initCountryControl(View viewContainer, List<ModelCountry> items) {
        initControl(viewContainer, items, (l, i) -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);
            for (ModelCountry item : i) {
                ControllerCountryImage controls = new ControllerCountryImage();
                controls.setModel(ModelCountry.newInstance(item.getItem(), getLocale()));
                l.addView(controls.getView(), params);
            }
        });
    }

    /**
     * Same as initCountryControl for languages, reading the locale once before the loop.
     */
    private void initLanguageControl(View viewContainer, List<ModelLanguage> items) {
        initControl(viewContainer, items, (l, i) -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);
            String locale = getLocale();
            for (ModelLanguage item : i) {
                ControllerLanguageImage controls = new ControllerLanguageImage();
                controls.setModel(ModelLanguage.newInstance(item.getItem(), true, locale));
                l.addView(controls.getView(), params);
            }
        });
    }

    /**
     * The TextWatcher callbacks are empty; search text is read only when OK is pressed.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Updates the working gender only; the label is left unchanged.
     */
    @Override
    public void onSexPicked(Common.EGender sex) {
        this._initParams.setGender(sex);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Any exception while hiding the keyboard is logged and swallowed, so onClick still goes on to
     * applyFilter.
     */
    public void onStop() {
        try {
            KeyboardObserver.hideKeyboard(_txtSearch);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void setArgs(Object args) {

    }
}
