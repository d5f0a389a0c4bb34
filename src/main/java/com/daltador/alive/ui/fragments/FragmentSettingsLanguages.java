/*
 * Shows the language settings screen, where only the app-language row stays visible and the
 * phrasebook, incoming-text and info views are hidden when the screen is filled in. After the
 * layout is inflated, rows are bound and labelled, then the current app language is resolved from
 * the account profile and drawn into its row through an asynchronous language-catalog request and
 * a handler post. Tapping a row opens a menu dialog whose selection is stored in a field. On pause
 * or back press, the stored app language is written into the account profile and committed.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.AbstractControllerLanguage;
import com.daltador.alive.controllers.ControllerAppLanguage;
import com.daltador.alive.controllers.ControllerPBLanguage;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerTransactionLanguage;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.CatalogsAccumulateListener;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_classes.view.CatalogViewCreator;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.ArrayList;

public class FragmentSettingsLanguages extends HPFragment implements View.OnClickListener {

    private final static int    DEFAULT_RATING           = 5;
    private ControllerSettingsSimple _viewAppLanguage;
    /**
     * Filled either from the catalog in updateByModel or by a pick in the app-language dialog;
     * saveSettings reads it and saves nothing while it is still null.
     */
    private ModelLanguage                      _appLanguage;

    private ControllerSettingsSimple             _viewTransLanguage;
    private ControllerSettingsSimple             _viewPBLanguage;
    /**
     * Set only by a pick in the phrasebook-language dialog.
     */
    private ModelLanguage                      _pbLanguage;
    /**
     * Set only by a pick in the incoming-text language dialog.
     */
    private ModelLanguage                      _translateLanguage;

    private View     _txtAboutFull;


    private View _btnBack;        //кнопка возврата в фрагмент настроек

    private View _viewLineTransLanguage;
    private View _viewLinePBLanguage;

    //region ### lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_languagesettings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initControls, which dereferences the fields assigned here.
        loadControls();
        initControls();
        FlurryService.logEvent("Show Language");
        // Runs last so that the row controllers exist; updateByModel returns early if they do not.
        updateByModel(getEnvironment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the chosen app language whenever the fragment leaves the foreground, not only
        // on an explicit back.
        saveSettings(getEnvironment());
    }

    private void saveSettings(final IHPAccountEnvironment environment) {
        if (environment == null) {
            return;
        }

        // Edits are buffered in the profile and written only by the commit below, which runs even
        // when no app language was chosen.
        EditorProfile profile = HPAccountManager.edit(environment.getAccount());

        if (_appLanguage != null) {
            saveAppLanguage(_appLanguage.getShortName(), profile);
        }
        HPAccountManager.commit(profile);
    }

    /**
     * Leaves the profile untouched for an empty value. Otherwise it writes the language and sets
     * the default flag to 0, marking an explicit choice. For example, with profile "en" and flag
     * 0, passing "de" stores "de" with flag 0, while passing "en" changes nothing.
     */
    private void saveAppLanguage(String newAppLanguage, EditorProfile profile) {
        if (StringHelper.isEmpty(newAppLanguage))
            return;

        // Device language is read here because both the comparison and the empty-value branch
        // compare against it.
        String deviceLanguage = HPLanguageHelper.getDeviceLanguage();
        if ((newAppLanguage.compareTo(profile.getCurrentAppLanguage()) != 0) || (
                ((TextUtils.isEmpty(newAppLanguage) && (deviceLanguage.compareTo(profile.getCurrentAppLanguage()) != 0))))

        ) {
            if (TextUtils.isEmpty(newAppLanguage)) {
                // Device language and flag 1 are written only if either differs, so an unchanged
                // profile is not rewritten.
                if (!profile.getCurrentAppLanguage().equals(deviceLanguage) || profile.isDefAppLanguage() != 1) {
                    profile.setCurrentAppLanguage(deviceLanguage);
                    profile.setIsDefAppLanguage(1);
                }
            } else {
                // Rewrites only when the stored language or the flag differs from an explicit
                // choice.
                if (!profile.getCurrentAppLanguage().equals(newAppLanguage) || profile.isDefAppLanguage() != 0) {
                    profile.setCurrentAppLanguage(newAppLanguage);
                    profile.setIsDefAppLanguage(0);
                }
            }
        }
    }

    private void loadControls() {
        View view = getView();
        if (view == null) {
            return;
        }

        ((TextView)view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.language_settings));

        _btnBack                      = view.findViewById(R.id.btnBack);
        _txtAboutFull                 = view.findViewById(R.id.txtAboutFull);


        // Each controller wraps one row view; onClick matches taps against its getViewId.
        _viewAppLanguage              = new ControllerSettingsSimple(view.findViewById(R.id.viewLanguage));
        _viewPBLanguage               = new ControllerSettingsSimple(view.findViewById(R.id.viewPBLanguage));
        _viewTransLanguage            = new ControllerSettingsSimple(view.findViewById(R.id.viewTransLanguage));
        _viewLineTransLanguage        = view.findViewById(R.id.lineTranslateLanguage);
        _viewLinePBLanguage           = view.findViewById(R.id.linePBLanguage);

    }

    private void initControls() {
        _btnBack.setOnClickListener(this);

        _viewAppLanguage.setImageHeader(R.drawable.ic_settings_app_language);
        _viewAppLanguage.setTextHeader(ContextHelper.getString(R.string.app_language));

        _viewPBLanguage.setImageHeader(R.drawable.ic_settings_phrasebook);
        _viewPBLanguage.setTextHeader(ContextHelper.getString(R.string.translation_for_phrasebook));

        _viewTransLanguage.setImageHeader(R.drawable.ic_settings_incoming_language);
        _viewTransLanguage.setTextHeader(ContextHelper.getString(R.string.translation_for_incoming_text));

        _viewAppLanguage.setOnClickListener(this);
        _viewPBLanguage.setOnClickListener(this);
        _viewTransLanguage.setOnClickListener(this);
    }

    private void updateByModel(IHPAccountEnvironment environment) {
        if (_viewAppLanguage == null || environment == null)
            return;

        // Profile is only read here; nothing is committed.
        final EditorProfile profile = HPAccountManager.edit(environment);
        // Only the app-language row is left to be shown; the other rows, their separators and the
        // info text are hidden.
        _viewTransLanguage.setVisibility(false);
        _viewLineTransLanguage.setVisibility(View.GONE);
        _viewPBLanguage.setVisibility(false);
        _viewLinePBLanguage.setVisibility(View.GONE);
        _txtAboutFull.setVisibility(View.GONE);

        String currentAppLanguage = profile.getCurrentAppLanguage();
        try {
            // Falls back to the device language when the profile is not on default yet has no
            // language, or holds a language outside the allowed list. For example, a stored code
            // that is not allowed resolves to the device language, while an empty value with flag
            // 1 stays empty.
            final String finalMainLang = (profile.isDefAppLanguage() == 0 && TextUtils.isEmpty(currentAppLanguage)) || (!TextUtils.isEmpty(currentAppLanguage) &&
                    !HPLanguageHelper.getAllowedLanguages().contains(currentAppLanguage)) ? HPLanguageHelper.getDeviceLanguage() : currentAppLanguage;

            // Requests the language catalog with an empty filter; the items arrive through the
            // callback, not as a return value.
            CatalogsService
                    .getService(LanguageService.class)
                    .setFilter(new ArrayList<>())
                    .getReserve(new BaseService.ICatalogsCallback() {
                        @Override
                        public void onSuccess(IModelCatalogs catalogs) {
                            ArrayList<ModelLanguage> list = Functions.map(catalogs.getItems(),
                                    model -> (ModelLanguage) model);
                            // Picks the catalog entry whose short name equals the resolved code;
                            // this becomes both the displayed and the saved app language.
                            _appLanguage = Functions.find(list,
                                    model -> model.getShortName().equals(finalMainLang));
                            initLanguages(_viewAppLanguage, _appLanguage);
                        }

                        @Override
                        public void onFailure(Throwable error) {

                        }
                    });
        } catch (Exception e) {
            // Any exception while resolving or requesting shows the default label instead of a
            // language.
            _viewAppLanguage.setTextValue(ContextHelper.getString(R.string.str_default));
            LogWriter.e(e);
        }
    }




    /**
     * Posts to the environment's handler so that building and setting the row view happens there,
     * not in the catalog callback. It returns without change if there is no environment. A null
     * model skips tagging, and a null view falls back to the default label.
     */
    private void initLanguages(final ControllerSettingsSimple viewController, final ModelLanguage model) {
        final IHPAccountEnvironment environment = getEnvironment();
        if (environment == null)
            return;
        environment.getHandler().post(() -> {
            View view = CatalogViewCreator.of(getContext()).getMenuItemLanguageView(model);
            if (view != null) {
                if (model != null) {
                    viewController.setTag(model);
                }
                viewController.setCustomViewValue(view);
            } else {
                viewController.setTextValue(ContextHelper.getString(R.string.str_default));
            }
        });
    }


    //endregion
    ///////////////////////////////////////////////////////////////////////////////////////////
    //region ### handlers

    @Override
    public void onClick(final View v) {
        // The back button is matched by its own id; rows are matched through their controllers'
        // wrapped view ids.
        if (v.getId() == _btnBack.getId()) {
            onBackClick();
        } else if (v.getId() == _viewAppLanguage.getViewId()) {
            editAppLanguage();
        } else if (v.getId() == _viewPBLanguage.getViewId()) {
            editPBLanguage();
        } else if (v.getId() == _viewTransLanguage.getViewId()) {
            editTranslateLanguage();
        }
    }

    private void onBackClick() {
        // The parent callback must implement this interface, or the cast throws.
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback)getParentCallback();
        if (callback != null)
            callback.onCloseFragment(this);
    }

    @Override
    public boolean onBackPressed() {
        // Saves before delegating, so the profile is committed even if the back press closes the
        // fragment.
        saveSettings(getEnvironment());
        return super.onBackPressed();
    }

    private void reloadViewResources() {
        // The parent must implement IFragmentSettingsLanguagesCallback for this cast to succeed.
        IFragmentSettingsLanguagesCallback callback = (IFragmentSettingsLanguagesCallback)getParentCallback();
        if (callback != null) {
            callback.onReloadResources();
        }
    }

    private void updateCaches(final IHPAccountEnvironment environment) {
        // Cache deletion runs on the shared executor, and failures are only logged.
        ExecutorHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    environment.getDataProviders().cacheProvider().delete(EWebCache.NEWS, EWebCache.TUTORIALS);
                }
                catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        });
    }


    /**
     * After a pick, the row shows the chosen view and the model is kept for saving on pause or
     * back. The catalog is re-requested, and its success clears the live-center tag and asks the
     * parent to reload resources.
     */
    private void editAppLanguage( ) {
        final IHPAccountEnvironment environment = getEnvironment();
        ControllerAppLanguage controller = new ControllerAppLanguage(getContext(), environment, new AbstractControllerLanguage.IControllerAppLanguageCallback() {
            @Override
            public void onItemSelect(ModelLanguage model, View view) {
                _viewAppLanguage.setCustomViewValue(view);
                _appLanguage = model;
                CatalogsService
                        .getService(LanguageService.class)
                        .setFilter(new ArrayList<>())
                        .getReserve(new BaseService.ICatalogsCallback() {
                            @Override
                            public void onSuccess(IModelCatalogs catalogs) {
                                SaveGlobalHelper.getInstance().setLiveCenterTag("");
                                reloadViewResources();
                            }

                            @Override
                            public void onFailure(Throwable error) {

                            }
                        });
                // The dialog closes right after the request is sent, without waiting for the
                // catalog callback.
                cancelDialog();
            }

            @Override
            public void cancelDialog() {
                cancelMenuDialog();
            }
        });
        showMenuDialog(controller.getView(), controller.getDialogConfig());
    }

    /**
     * A phrasebook pick only updates the row and the field; it triggers no catalog request or
     * resource reload.
     */
    private void editPBLanguage( ) {
        ControllerPBLanguage controller = new ControllerPBLanguage(getContext(), getEnvironment(), new AbstractControllerLanguage.IControllerAppLanguageCallback() {
            @Override
            public void onItemSelect(ModelLanguage model, View view) {
                _viewPBLanguage.setCustomViewValue(view);
                _pbLanguage = model;
                cancelDialog();
            }

            @Override
            public void cancelDialog() {
                cancelMenuDialog();
            }
        });
        showMenuDialog(controller.getView(), controller.getDialogConfig());
    }

    /**
     * Same flow as the phrasebook dialog, storing the pick in the translation field.
     */
    private void editTranslateLanguage( ) {
        ControllerTransactionLanguage controller = new ControllerTransactionLanguage(getContext(), getEnvironment(), new AbstractControllerLanguage.IControllerAppLanguageCallback() {
            @Override
            public void onItemSelect(ModelLanguage model, View view) {
                _viewTransLanguage.setCustomViewValue(view);
                _translateLanguage = model;
                cancelDialog();
            }

            @Override
            public void cancelDialog() {
                cancelMenuDialog();
            }
        });
        showMenuDialog(controller.getView(), controller.getDialogConfig());
    }



    // endregion



    private void reloadLanguages(final IHPAccountEnvironment environment, String languageKey) {
        // Cached news and tutorials are cleared first, so content is fetched again for the new
        // language.
        updateCaches(environment);

        CatalogsService.initCatalogs();

        // The same count goes to reload and to the accumulate listener; resources are reloaded
        // only once the listener reports isComplete.
        environment.catalogs().reload(15, languageKey, new CatalogsAccumulateListener(15) {
            @Override
            public void onComplete(boolean isValid) {
                if (isComplete()) {
                    reloadViewResources();
                }
            }
        });
    }

    /**
     * Implemented by the host so that it can reload resources after the app language changes.
     */
    public interface IFragmentSettingsLanguagesCallback {
        void onReloadResources();
    }

}
