/*
 * Runs the registration step where the user lists native and learning languages. initByModel turns
 * the editor's language lists into rating models through the language catalog, sorts them, and
 * passes them to ViewControllerChooseLanguageOLD. Choices made in the picker dialog are appended
 * to the same fragment lists. Next is enabled only when both lists are non-empty. Pressing it
 * flushes the view controller into the editor, asks the parent to save, and selects the
 * full-profile step; Back returns to the nationality step, and Cancel flushes before cancelling.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.view.complete_profile.IModelLanguageRating;
import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;
import com.daltador.alive.ui.view.complete_profile.ModelLanguageRegistration;
import com.daltador.alive.ui.view.complete_profile.ViewControllerChooseLanguageOLD;
import com.daltador.alive.ui.view.complete_profile.ViewControllerPickerOLD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCompleteProfileLanguagesStep extends AbstractFragmentCompleteProfile implements View.OnClickListener, ViewControllerPickerOLD.IViewControllerPickerCallback {

    private View _btnBack;
    private Button _btnAddNative;
    private Button _btnAddLearning;
    private ViewControllerChooseLanguageOLD _viewController;
    private View _imgCancel;
    private View _btnNext;


    /**
     * Built by initByModel and appended to by onItemSelected. Both stay null if initByModel
     * returns early, a case checkEndingEnable tolerates but onItemSelected does not.
     */
    private List<IModelLanguageRating> _learnLanguages;
    private List<IModelLanguageRating> _nativeLanguages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_add_languages, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        initControls();
        FlurryService.logEvent("Show Full Reg Page 3", true);
    }

    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _btnAddNative = view.findViewById(R.id.btnAddNative);
        _btnAddLearning = view.findViewById(R.id.btnAddLearn);
        _viewController = new ViewControllerChooseLanguageOLD(view, this);
        _imgCancel = view.findViewById(R.id.imgCancel);
        _btnNext = view.findViewById(R.id.btnUpdateAccount);
    }

    private void initControls() {
        _btnBack.setOnClickListener(this);
        _btnAddNative.setOnClickListener(this);
        _btnAddLearning.setOnClickListener(this);
        _imgCancel.setOnClickListener(this);
        _btnNext.setOnClickListener(this);
        initByModel();
    }

    /**
     * Returns early before the views are loaded or when there is no account environment. Both
     * lists are rebuilt from the editor each time, so earlier local additions are replaced.
     */
    private void initByModel() {
        if (null == _btnBack) return;
        IHPAccountEnvironment environment = getEnvironment();
        if (null == environment) return;


        String currentLanguage = HPLanguageHelper.getCurrentAppLanguage(environment);
        ICatalogsService catalogsService = environment.catalogs();
        EditorProfile editor = getEditor();
        _learnLanguages = getLanguagesMap(editor.getLearningLanguages(), catalogsService, currentLanguage);
        _nativeLanguages = getLanguagesMap(editor.getNativeLanguages(), catalogsService, currentLanguage);

        checkEndingEnable();

        _viewController.setLearningLanguages(_learnLanguages);
        _viewController.setNativeLanguages(_nativeLanguages);
        _viewController.init();
    }

    /**
     * Looks up each LanguageUser's locale in the catalog, wraps the entry for the current app
     * language, and pairs the two in a registration model. The result is sorted by getSort in
     * ascending order, so sorts 3 and 1 end up as 1, 3. An empty input gives an empty list.
     */
    private List<IModelLanguageRating> getLanguagesMap(List<LanguageUser> model, ICatalogsService catalogService, String currentLanguage) {
        List<IModelLanguageRating> languageRatings = new ArrayList<>();
        for (LanguageUser lu : model) {
            JLanguageEntry catalog = catalogService.getLanguage(lu.getLocale());
            ModelLanguage entry = ModelLanguage.newInstance(catalog, false, currentLanguage);
            ModelLanguageRegistration languageRegistration = ModelLanguageRegistration.create(lu, entry);
            languageRatings.add(languageRegistration);
        }
        if (languageRatings.size() > 1) {
            Collections.sort(languageRatings, new Comparator<IModelLanguageRating>() {

                @Override
                public int compare(IModelLanguageRating lhs, IModelLanguageRating rhs) {
                    int left = lhs.getSort();
                    int right = rhs.getSort();
                    return left - right;
                }
            });
        }
        return languageRatings;
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryService.endTimedEvent("Show Full Reg Page 3");
    }

    /**
     * Flushes the view controller into the editor before marking the update request and saving, so
     * the saved profile includes the on-screen language edits. The two field codes and request
     * value 2 are passed through unchanged.
     */
    private void applyProfile() {
        addRegField(16);
        addRegField(32);
        EditorProfile editor = getEditor();
        _viewController.flush(editor);
        editor.setUpdateRequest(2);

        IFragmentCompleteProfile callback = getParentCallback();
        callback.saveProfile();

        Map<String, String> params = new HashMap<>();
        params.put("Action", "Attached languages");
        FlurryService.logEvent("Optional Full Reg Page 3", params);
    }

    @Override
    public void onClick(View v) {
        IFragmentCompleteProfile callback = getParentCallback();
        if (null == callback) return;
        int target = v.getId();
        // Branches on resource IDs directly; Next saves first and then switches tabs by name.
        if (target == R.id.btnUpdateAccount) {
            applyProfile();
            selectStep("tabFragmentCompleteFullProfile");
        } else if (target == R.id.btnBack) {
            selectStep("tabFragmentNationalityStep");
        } else if (target == R.id.imgCancel) {
            // Flushes before cancelling, so language edits still reach the editor.
            _viewController.flush(getEditor());
            callback.onCancel();
        } else if (target == R.id.btnAddNative) {
            _viewController.addNewNative(null, true);
        } else if (target == R.id.btnAddLearn) {
            _viewController.addNewLearning(null, true);
        }
    }

    /**
     * Opens the shared menu dialog with state 3 and Collapse off; that bundle is all this step
     * passes.
     */
    @Override
    public void showDialog(View target) {
        Bundle data = new Bundle();
        data.putInt("State", 3);
        data.putBoolean("Collapse", false);
        showMenuDialog(target, data);
    }

    @Override
    public void showSnackBarLong(String message) {
        // Posts the message with a short duration. Without a parent callback, nothing is shown.
        IFragmentCompleteProfile callback = getParentCallback();
        if (null == callback) return;
        callback.showSnackBar(message, Toast.LENGTH_SHORT);
    }

    /**
     * A rating model goes to the native list, and only if the view controller does not exclude its
     * locale for the native tag. Any other item is treated as a learning-language catalog entry.
     * An existing entry with the same key is updated in place with the locale and type 2, while a
     * new one is created with defaults and appended. Both branches re-enable their add button and
     * recheck Next.
     */
    @Override
    public void onItemSelected(String tag, IVCSelectItem model) {
        if (model instanceof IModelLanguageRating) {
            IModelLanguageRating modelLanguage = (IModelLanguageRating) model;
            if (_viewController.notExcludeLang("language_native", modelLanguage.getLanguageUser().getLocale())) {
                _nativeLanguages.add(modelLanguage);
            }
            _btnAddNative.setEnabled(true);
            checkEndingEnable();
            cancelDialog();
        } else {
            ModelLanguage modelLanguage = (ModelLanguage) model;
            if (null != modelLanguage && _viewController.notExcludeLang("language_learning", modelLanguage.getShortName())) {
                IModelLanguageRating languageUser = null;
                // Keeps the last entry whose key matches, without stopping at the first.
                for (IModelLanguageRating value : _learnLanguages) {
                    if (value.getModel().getKey().equals(modelLanguage.getKey())) {
                        languageUser = value;
                    }
                }

                LanguageUser lu;
                if (null != languageUser) {
                    lu = languageUser.getLanguageUser();
                } else {
                    lu = LanguageUser.createDefault();
                }
                lu.setLocale(modelLanguage.getShortName());
                lu.setType(2);
                if (null == languageUser)
                    _learnLanguages.add(ModelLanguageRegistration.create(lu, modelLanguage));
            }
            _btnAddLearning.setEnabled(true);
            checkEndingEnable();
        }
        cancelDialog();
    }

    /**
     * Add buttons are only ever enabled here, never disabled. For example, one learning language
     * and no native language enables Add Learning but leaves Next disabled.
     */
    private void checkEndingEnable() {
        boolean isLearnOk = _learnLanguages != null && _learnLanguages.size() > 0;
        if (isLearnOk) {
            _btnAddLearning.setEnabled(true);
        }

        boolean isNativeOk = _nativeLanguages != null && _nativeLanguages.size() > 0;
        if (isNativeOk) {
            _btnAddNative.setEnabled(true);
        }
        _btnNext.setEnabled(isLearnOk && isNativeOk);
    }

    @Override
    public void cancelDialog() {
        cancelMenuDialog();
    }

    @Override
    public SectionalListView.SectionalListAdapter getAdapter(final String tag) {
        return getAdapterLanguage(tag);
    }

    @Override
    public void onRemove(String tag, IVCSelectItem model) {
        _viewController.remove(tag, model);
    }

    /**
     * Offers catalog languages, sorted by the catalog for the current app language, that are
     * enabled, marked as learning languages, and not already selected for the given tag. Without
     * an environment, the adapter is built over an empty list.
     */
    private AdapterLanguage getAdapterLanguage(String tag) {
        List<ModelLanguage> learningList = new ArrayList<>();
        List<String> excludeed = _viewController.getSelectedLangs(tag);
        IHPAccountEnvironment environment = getEnvironment();
        if (null != environment) {
            String currentAppLanguage = HPLanguageHelper.getCurrentAppLanguage(environment);
            ICatalogsService catalogsService = environment.catalogs();
            List<JLanguageEntry> catalogs = catalogsService.getLanguagesSortSpoken(currentAppLanguage);
            for (JLanguageEntry catalogEntry : catalogs) {
                if (!catalogEntry.getData().isEnabled())
                    continue;
                if (!catalogEntry.getData().isLearningLanguage())
                    continue;
                if (excludeed.contains(catalogEntry.getShortName()))
                    continue;
                ModelLanguage languageModel = ModelLanguage.newInstance(catalogEntry, true, currentAppLanguage);
                learningList.add(languageModel);
            }
        }

        AdapterLanguage adapterLanguage = new AdapterLanguage(ContextHelper.getApplicationContext(), environment, R.layout.control_icontext, learningList);

        return adapterLanguage;
    }
}
