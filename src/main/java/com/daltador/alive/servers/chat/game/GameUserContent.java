/*
 * Loads the game content for one phrasebook and category in three chained stages: the phrasebook
 * list, that phrasebook's categories, then the category's phrases. loadContent starts at the first
 * stage whose result is still null. Each stage that finds its match stores it and calls the next,
 * so the whole chain runs inside one loadContent call. A stage that finds no match clears the
 * loading flag and notifies the listener, while a null response returns without either and leaves
 * isContentLoading true.
 */
package com.daltador.alive.servers.chat.game;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookState;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameUserContent {

    public interface IGameContentListener {
        void onContentChanged();
    }

    private final int _phraseBookId;
    private final int _categoryId;
    private final String _pbLanguage;
    private final String _pbLanguageTranslate;
    private final IHPAccountEnvironment _environment;
    private final IGameContentListener _listener;
    private JPhraseBook _currentPhraseBook;
    private JPhrasebookCategory _currentCategory;
    private List<JPhrase> _currentPhrases;
    private boolean _isContentLoading = false;

    /**
     * Package-private constructor; the listener may be null, since every notification checks for
     * it.
     */
    GameUserContent(IHPAccountEnvironment environment, IGameContentListener listener, int phraseBookId, int categoryId, String pbLanguage, String pbLanguageTranslate) {
        _environment = environment;
        _listener = listener;
        _phraseBookId = phraseBookId;
        _categoryId = categoryId;
        _pbLanguage = pbLanguage;
        _pbLanguageTranslate = pbLanguageTranslate;
    }

    public int getCategoryId() {
        return _categoryId;
    }

    public List<JPhrase> getCurrentPhrases() {
        return _currentPhrases;
    }

    public JPhraseBook getCurrentPhraseBook() {
        return _currentPhraseBook;
    }

    public JPhrasebookCategory getCurrentCategory() {
        return _currentCategory;
    }

    public boolean isContentLoading() {
        return _isContentLoading;
    }

    /**
     * The flag is set before any stage runs; if all three results are already present, nothing is
     * loaded and the flag stays true.
     */
    public void loadContent() {
        _isContentLoading = true;
        if (_currentPhraseBook == null) {
            loadPhraseBook();
        } else if (_currentCategory == null) {
            loadCategories();
        } else if (_currentPhrases == null) {
            loadPhrases();
        }
    }

    private void loadPhraseBook() {
        // The phrasebook list is requested in the translate language, not the game language.
        PhrasebookApi.Args args = PhrasebookApi.Args.phrasebook(_pbLanguageTranslate);
        PhrasebookResult response = PhrasebookApi.phrasebook(_environment, args);
        if (response == null || response.Pharsebooks == null) return;
        JPhraseBook currentPhraseBook = null;
        // Picks the requested phrasebook if it has type bit 2 set and is available to this user
        for (JPhraseBook phrasebook : response.Pharsebooks) {
            if (_phraseBookId == phrasebook.getId()
                    && (phrasebook.getData().getPbType() & 2) == 2
                    && (phrasebook.getState() == EPhraseBookState.ON
                    || (phrasebook.getState() == EPhraseBookState.ADMIN_ONLY
                    && _environment.isAdminChannel()))
            ) {
                currentPhraseBook = phrasebook;
                break;
            }
        }
        if (currentPhraseBook != null) {
            _currentPhraseBook = currentPhraseBook;
            loadCategories();
        } else {
            _isContentLoading = false;
            if (_listener != null) {
                _listener.onContentChanged();
            }
        }
    }

    private void loadCategories() {
        JPhraseBook phraseBook = _currentPhraseBook;
        // Categories are requested in the translate language after it passes through
        // validatePhraseBookLanguage for this phrasebook.
        String rightLanguage = HPLanguageHelper.validatePhraseBookLanguage(_environment, phraseBook, _pbLanguageTranslate);
        PhrasebookApi.Args args = PhrasebookApi.Args.categories(phraseBook.getId(), rightLanguage);
        PhrasebookResult response = PhrasebookApi.categories(_environment, args);
        if (response == null || response.Categories == null) return;
        JPhrasebookCategory currentCategory = null;
        for (JPhrasebookCategory category : response.Categories) {
            if (category.getId() == _categoryId) {
                currentCategory = category;
                break;
            }
        }
        if (currentCategory != null) {
            _currentCategory = currentCategory;
            loadPhrases();
        } else {
            _isContentLoading = false;
            if (_listener != null) {
                _listener.onContentChanged();
            }
        }
    }

    private void loadPhrases() {
        if (_currentPhraseBook == null || _currentCategory == null) return;
        // The set removes duplicates: if the validated languages come back as "en" and "de", only
        // two languages are requested.
        Set<String> neededLanguages = new HashSet<>();
        String pbLanguage = HPLanguageHelper.validatePhraseBookLanguage(_environment, _currentPhraseBook, _pbLanguage);
        neededLanguages.add("en");
        neededLanguages.add(pbLanguage);
        neededLanguages.add(HPLanguageHelper.validatePhraseBookLanguage(_environment, _currentPhraseBook, _pbLanguageTranslate));
        // Phrases are fetched in the validated game language for the stored category id.
        PhrasebookApi.Args args = PhrasebookApi.Args.phrases(_currentPhraseBook.getId(), pbLanguage, _currentCategory.getId(), neededLanguages);
        PhrasebookResult response = PhrasebookApi.phrases(_environment, args);
        if (response == null) return;
        List<JPhrase> phrases = new ArrayList<>();
        if (response.Phrases != null) {
            for (PhrasebookEntryBase item : response.Phrases) {
                // Only the entry that is the requested category itself is unpacked; phrases nested
                // in other categories are not collected.
                if (!item.isPhrase() && item.getId() == response.CategoryId) {
                    // Phrases of the requested category itself go to the front
                    JPhrasebookCategory category = (JPhrasebookCategory) item;
                    List<PhrasebookEntryBase> subItems = category.getSubItems(PhrasebookApi.entryFactory());
                    List<JPhrase> foundedPhrases = new ArrayList<>();
                    for (PhrasebookEntryBase subItem : subItems) {
                        if (subItem.isPhrase()) {
                            foundedPhrases.add((JPhrase) subItem);
                        }
                    }
                    // Each such block is inserted at index 0: with [p3] already collected and a
                    // category holding p1 and p2, the list becomes [p1, p2, p3].
                    phrases.addAll(0, foundedPhrases);
                } else {
                    if (item.isPhrase()) {
                        phrases.add((JPhrase) item);
                    }
                }
            }
        }
        // A response without a phrase list still completes with an empty list, which
        // isValidContent rejects.
        _currentPhrases = phrases;
        _isContentLoading = false;
        if (_listener != null) {
            _listener.onContentChanged();
        }
    }

    /**
     * Valid only when all three stages succeeded and at least one phrase was found.
     */
    public boolean isValidContent() {
        return _currentPhraseBook != null && _currentCategory != null && _currentPhrases != null && _currentPhrases.size() > 0;
    }

    /**
     * Compares only the ids given at construction, so a change of languages alone still counts as
     * actual.
     */
    public boolean isContentActual(int phraseBookId, int categoryId) {
        return _phraseBookId == phraseBookId && _categoryId == categoryId;
    }

}
