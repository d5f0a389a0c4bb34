/*
 * Holds the language logic shared by translation controllers: it resolves language codes through
 * the account environment's catalogs, filters them with HPLanguageHelper.isTranslateLanguage, and
 * builds cached pick lists of target and source languages. Subclasses decide where the chosen
 * target language lives by implementing restoreTranslateLanguage and saveTranslateLanguage, which
 * getLanguageTo and setLanguageTranslateTo call. Both lists are built on first request and then
 * kept for the controller's lifetime, so later account or catalog changes do not show up in them.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.catalogs.CatalogsManager;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.ArrayList;
import java.util.List;

public abstract class ControllerTranslation implements ITranslationController {

    private final IHPAccountEnvironment _environment;
    /**
     * Built on the first getTargetLanguages call and never cleared.
     */
    private List<ModelLanguage> _targetLanguages;
    /**
     * Target list with an auto-detect entry added at index 0; built once.
     */
    private List<ModelLanguage> _sourceLanguages;

    public ControllerTranslation(IHPAccountEnvironment env) {
        _environment = env;
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public ICatalogsService catalogs() {
        return getEnvironment().catalogs();
    }

    @Override
    public JLanguageEntry getLanguageFrom(String lang) {
        JLanguageEntry e = catalogs().getLanguage(lang);
        // A known entry that is not a translation language becomes null; a null from the catalog
        // passes straight through.
        if (e != null && !HPLanguageHelper.isTranslateLanguage(e.getShortName(), getEnvironment())) {
            return null;
        }
        return e;
    }

    @Override
    public JLanguageEntry getLanguageTo(final String lang) {
        // The stored target language wins; the requested one is used only when nothing is stored,
        // the stored code is not translatable or the catalog lacks it. Example: nothing stored and
        // lang "de" is translatable, so the "de" entry is returned and saved, and the next call
        // finds it stored.
        String restoredLang = restoreTranslateLanguage();
        JLanguageEntry catalogLang = null;

        if (restoredLang != null && HPLanguageHelper.isTranslateLanguage(restoredLang, getEnvironment())) {
            catalogLang = catalogs().getLanguage(restoredLang);
        }

        if (catalogLang == null) {
            catalogLang = catalogs().getLanguage(lang);
            // The fallback is saved only when it passes the translate check; otherwise null is
            // returned and nothing is saved.
            if (catalogLang != null && HPLanguageHelper.isTranslateLanguage(catalogLang.getShortName(), getEnvironment())) {
                saveTranslateLanguage(catalogLang.getShortName());
            } else {
                catalogLang = null;
            }
        }

        return catalogLang;
    }

    @Override
    public JLanguageEntry getLanguage(String lang) {
        return catalogs().getLanguage(lang);
    }

    protected abstract String restoreTranslateLanguage();

    @Override
    public void setLanguageTranslateTo(String lang) {
        saveTranslateLanguage(lang);
    }

    protected abstract void saveTranslateLanguage(String lang);

    @Override
    public List<ModelLanguage> getTargetLanguages() {
        if (_targetLanguages == null) {
            _targetLanguages = new ArrayList<>();
            IHPAccountEnvironment env = getEnvironment();

            // Native and learning languages are merged and passed through fixDuplicates before any
            // catalog lookup.
            List<LanguageUser> languagesOwn = new ArrayList<>();
            languagesOwn.addAll(env.getAccount().getNativeLanguages());
            languagesOwn.addAll(env.getAccount().getLearningLanguages());
            languagesOwn = HPLanguageHelper.fixDuplicates(languagesOwn);

            List<JLanguageEntry> languagesOwnEntry = new ArrayList<>();
            for (LanguageUser languageUser : languagesOwn) {
                JLanguageEntry catalogLang = env.catalogs().getLanguage(languageUser.getLocale());
                // Keeps only languages the catalog knows that are enabled both in general and for
                // translation.
                if (catalogLang != null && catalogLang.getData().isEnabled() && catalogLang.getData().isEnabledTrnsltn()) {
                    languagesOwnEntry.add(catalogLang);
                }
            }

            String destinationLanguage = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
            // The user's languages are ordered relative to the current app language.
            CatalogsManager.sortLanguages(destinationLanguage, false, languagesOwnEntry);

            String yourLanguageToken = ContextHelper.getString(R.string.your_languages) + ":";
            String otherLanguageToken = ContextHelper.getString(R.string.other_languages) + ":";

            // The user's languages come first under the "your languages" header with first letter
            // "a"; the rest follow under "other languages" with "b".
            for (JLanguageEntry language : languagesOwnEntry) {
                _targetLanguages.add(ModelLanguage.newInstance(language, false, destinationLanguage)
                        .setHeaderText(yourLanguageToken)
                        .setFirstLetter("a")
                        .setPinToTop(false));
            }

            // The full catalog list is not checked against the user's languages, so a language can
            // appear in both sections.
            for (JLanguageEntry language : env.catalogs().getLanguagesSortNormal()) {
                if (language.getData().isEnabled() && language.getData().isEnabledTrnsltn()) {
                    _targetLanguages.add(ModelLanguage.newInstance(language, false, destinationLanguage)
                            .setHeaderText(otherLanguageToken)
                            .setFirstLetter("b")
                            .setPinToTop(false));
                }
            }
        }

        return _targetLanguages;
    }

    @Override
    public List<ModelLanguage> getSourceLanguages() {
        if (_sourceLanguages == null) {
            // Copies the target list, building it first if needed, so inserting auto-detect does
            // not change the cached target list.
            _sourceLanguages = new ArrayList<>(getTargetLanguages());

            // Auto-detect is a JLanguageEntry made from the localized label alone and shown with
            // the translation icon instead of a flag.
            ModelLanguage automativeDetection = ModelLanguage.newInstance(new JLanguageEntry(ContextHelper.getString(R.string.autodetect), "", ""),
                    false, HPLanguageHelper.getCurrentAppLanguage(getEnvironment())).setFlagResource(R.drawable.ic_chat_translation);
            _sourceLanguages.add(0, automativeDetection);
        }

        return _sourceLanguages;
    }
}
