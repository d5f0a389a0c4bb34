/*
 * Loads phrasebooks, their categories, phrases, search hits, vocab lists and favorites, and hands
 * each result to a caller's callback on the UI thread of the account environment. Each request
 * builds arguments through PhrasebookApi, or runs a blocking call on ExecutorHolder.EXECUTOR, then
 * turns the response into models and wraps them in PhrasebookContent or VocabContent. Callbacks
 * are held weakly, and delivery is skipped when the environment is destroyed, so a closed screen
 * quietly gets nothing. Subclasses supply the target and translation languages and how each raw
 * entry becomes a model. The shared state is the current phrasebook id: getCategories writes it,
 * and findActivePhrasebook reads it and may reset it.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookState;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.models.IModelDecorator;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.phrasebook.PhrasebookArgs;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhraseBook;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.PhrasesModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.ModelVocab;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.phrasebook.PhrasebookContentCallback;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;
import com.daltador.alive.servers.phrasebook.VocabContentCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONArray;

public abstract class PhrasebookAbstractController implements IPhrasebookController {

    /**
     * Local store behind the favorites and recents operations, and the source of
     * getFavoritePhrases results; set once in the constructor.
     */
    private final PhrasesModule _phrasesModule;

    private PhrasesModule getPhrasesModule() {
        return _phrasesModule;
    }

    PhrasebookAbstractController(@Nonnull PhrasesModule phrasesModule) {
        _phrasesModule = phrasesModule;
    }

    /**
     * The weak reference lets a listener that is no longer used be collected while a request is
     * pending; once collected, get() returns null and the result is dropped. A null callback gives
     * a reference whose get() is always null.
     */
    private static WeakReference<PhrasebookContentCallback> callbackRef(@Nullable PhrasebookContentCallback callback) {
        return new WeakReference<>(callback);
    }

    /**
     * Posts the action to the environment's handler so callbacks run on that handler's thread. If
     * the environment is already destroyed the action is not run at all, so callers must not rely
     * on receiving a reply.
     */
    private void postResultToUI(final Functions.IAction method) {
        final IHPAccountEnvironment environment = getEnvironment();
        if (!environment.isDestroyed()) {
            environment.getHandler().post(method::run);
        }
    }

    /**
     * Get all phrasebooks
     *
     * @param callback callback
     */
    @Override
    public void getPhrasebooks(@Nullable final PhrasebookContentCallback callback) {
        // Uses the current app language of the environment as the phrasebook listing language.
        getPhrasebooks(HPLanguageHelper.getCurrentAppLanguage(getEnvironment()), callback);
    }

    private void getPhrasebooks(final String language, @Nullable final PhrasebookContentCallback callback) {
        final WeakReference<PhrasebookContentCallback> contentCallback = callbackRef(callback);

        final PhrasebookApi.Args args = PhrasebookApi.Args.phrasebook(language);
        // The lambda runs when PhrasebookApi delivers the response; any exception while building
        // models is logged and the callback is not called.
        PhrasebookApi.phrasebook(getEnvironment(), args, result -> {
            try {
                final List<IModelPhrasebook> phrasebooks = createPhrasebookModels(result);
                // Choosing the active phrasebook here may change the stored current id as a side
                // effect (see findActivePhrasebook).
                final PhrasebookContent content = PhrasebookContent.content(phrasebooks, findActivePhrasebook(phrasebooks));

                final PhrasebookContentCallback currentCallback = contentCallback.get();
                if (currentCallback != null) {
                    postResultToUI(() -> currentCallback.onPhrasebook(content));
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    protected List<IModelPhrasebook> createPhrasebookModels(PhrasebookResult source) {
        // A response without a phrasebook list yields an empty list rather than null.
        if (source.Pharsebooks == null) {
            return new ArrayList<>();
        }

        final List<IModelPhrasebook> phrasebooks = new ArrayList<>();
        final boolean adminChannel =  getEnvironment().isAdminChannel();
        for (JPhraseBook pb : source.Pharsebooks) {
            // Keeps only books whose type has the lowest bit set: a type of 3 (binary 11) is kept,
            // a type of 2 (binary 10) is skipped.
            if ((pb.getData().getPbType() & 1) != 1) {
                continue;
            }

            // State ON is shown to everyone, ADMIN_ONLY only when the environment is an admin
            // channel; any other state is dropped.
            final EPhraseBookState state = pb.getState();
            if (state == EPhraseBookState.ON) {
                phrasebooks.add(new ModelPhraseBook(this, pb));
            } else if (state == EPhraseBookState.ADMIN_ONLY) {
                if (adminChannel) {
                    phrasebooks.add(new ModelPhraseBook(this, pb));
                }
            }
        }
        return phrasebooks;
    }

    @Override
    public void getCategories(@Nonnull final IModelPhrasebook phrasebookModel, @Nullable PhrasebookContentCallback callback) {
        // Records the chosen book as current before the request, so a later phrasebook listing
        // selects it again as active.
        setCurrentPhrasebookId(phrasebookModel.getId());

        final WeakReference<PhrasebookContentCallback> contentCallback = callbackRef(callback);
        // Categories are requested for the book id in the translation language supplied by the
        // subclass.
        final PhrasebookApi.Args args = PhrasebookApi.Args.categories(phrasebookModel.getId(), getTranslationLanguage(phrasebookModel));

        PhrasebookApi.categories(getEnvironment(), args, result -> {
            try {
                final PhrasebookContent content = PhrasebookContent.content(
                        phrasebookModel, createCategories(phrasebookModel, result));

                final PhrasebookContentCallback callback2 = contentCallback.get();
                if (callback2 != null) {
                    postResultToUI(() -> callback2.onCategories(content));
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    @Nonnull
    private List<ModelPhrasebookCategory> createCategories(
            @Nonnull IModelPhrasebook phrasebook, @Nullable PhrasebookResult result) {
        // A missing response or a missing category list both give an empty list, so the callback
        // still receives content.
        if (result == null || result.Categories == null) {
            return new ArrayList<>();
        }

        // Keeps the server order; every category becomes a model tied to its parent phrasebook.
        final List<ModelPhrasebookCategory> models = new ArrayList<>(result.Categories.size());
        for (JPhrasebookCategory category : result.Categories) {
            models.add(new ModelPhrasebookCategory(phrasebook, category));
        }
        return models;
    }

    /**
     * Languages whose translations are asked for along with each phrase; supplied by the subclass
     * per phrasebook.
     */
    protected abstract Collection<String> getTargetLanguages(IModelPhrasebook phrasebookModel);

    /**
     * Get all phrasebook entries by category
     *
     * @param categoryModel category model
     * @param callback      callback
     */
    @Override
    public void getPhrases(@Nonnull final IModelPhrasebook phrasebookModel,
                           @Nonnull final ModelPhrasebookCategory categoryModel,
                           @Nullable final PhrasebookContentCallback callback) {
        final WeakReference<PhrasebookContentCallback> contentCallback = callbackRef(callback);
        final Collection<String> langList = getTargetLanguages(phrasebookModel);
        final String translationLanguage = getTranslationLanguage(phrasebookModel);

        // The request carries the book id, the translation language, the category id and the
        // target languages.
        final PhrasebookApi.Args paramBundle = PhrasebookApi.Args.phrases(
                phrasebookModel.getId(), translationLanguage, categoryModel.getId(), langList);

        PhrasebookApi.phrases(getEnvironment(), paramBundle, result -> {
            try {
                final PhrasebookContent content = PhrasebookContent.content(
                        phrasebookModel, categoryModel, createPhrasebookEntries(phrasebookModel, result));

                final PhrasebookContentCallback callback2 = contentCallback.get();

                if (callback2 != null) {
                    postResultToUI(() -> callback2.onPhrases(content));
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }


    /**
     * Null responses give an empty list; otherwise the phrase list of the response is converted.
     */
    private List<IModelPhrasebookEntry> createPhrasebookEntries(@Nonnull IModelPhrasebook phrasebook, @Nullable PhrasebookResult response) {
        if (response == null) {
            return new ArrayList<>();
        }
        return createPhrasebookEntries(phrasebook, response.Phrases);
    }


    /**
     * Converts raw entries through the subclass's createModel; entries for which it returns null
     * are left out, so the result can be shorter than the input.
     */
    private List<IModelPhrasebookEntry> createPhrasebookEntries(@Nonnull IModelPhrasebook phrasebook,
                                                                @Nullable List<PhrasebookEntryBase> entryBases) {

        if (entryBases == null) {
            return new ArrayList<>();
        }

        final List<IModelPhrasebookEntry> models = new ArrayList<>(entryBases.size());
        for (PhrasebookEntryBase entry : entryBases) {
            final IModelPhrasebookEntry entryModel = createModel(phrasebook, entry);
            if (entryModel != null) {
                models.add(entryModel);
            }
        }
        return models;
    }


    /**
     * Search phrase
     *
     * @param phrasebookModel phrasebook model
     * @param pattern         pattern
     * @param callback        callback
     */
    @Override
    public void searchPhrases(@Nonnull final IModelPhrasebook phrasebookModel, final String pattern, @Nullable final PhrasebookContentCallback callback) {
        final WeakReference<PhrasebookContentCallback> contentCallback = callbackRef(callback);

        // Search uses the same language settings as getPhrases, but matches on the pattern instead
        // of a category.
        final PhrasebookApi.Args args = PhrasebookApi.Args.search(
                phrasebookModel.getId(), pattern, getTranslationLanguage(phrasebookModel), getTargetLanguages(phrasebookModel));

        PhrasebookApi.searchPhrases(getEnvironment(), args, result -> {
            try {
                // The pattern is passed into the content so the receiver can tell search results
                // apart from category phrases, although both arrive through onPhrases.
                final PhrasebookContent content = PhrasebookContent.content(
                        phrasebookModel, pattern, createPhrasebookEntries(phrasebookModel, result));

                final PhrasebookContentCallback callback2 = contentCallback.get();
                if (callback2 != null) {
                    postResultToUI(() -> callback2.onPhrases(content));
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }


    @Override
    public List<IModelPhrasebookEntry> parse(@Nonnull IModelPhrasebook phrasebookModel, @Nullable JSONArray objects) {
        if (objects == null) {
            return new ArrayList<>();
        }

        // Parsed entries go through createPhrasebookEntries, so entries the subclass cannot map
        // are dropped.
        final List<PhrasebookEntryBase> entryBases = JsonHelper.getFromArray(objects, PhrasebookApi.entryFactory());
        return createPhrasebookEntries(phrasebookModel, entryBases);
    }


    @Override
    public void getVocabs(@Nonnull final String id,
                          @Nonnull final IModelPhrase phraseModel,
                          @Nonnull final IModelPhrasebook phrasebookModel,
                          @Nonnull final IModelDecorator<IVocabList, List<ModelVocab>> decorator,
                          @Nullable final VocabContentCallback callback) {
        final WeakReference<VocabContentCallback> contentCallback = new WeakReference<>(callback);

        // Unlike the other requests this fetch is a blocking call, so it runs on the shared
        // executor instead of through an API callback.
        ExecutorHolder.EXECUTOR.submit(() -> {
            try {
                // The vocab list is fetched for the given id with the flag set to false, then
                // turned into display models by the caller's decorator.
                final IVocabList vocabList = PhrasebookApi.fetchVocabList(
                        getEnvironment(), id, false);

                final List<ModelVocab> vocabs = decorator.decorate(vocabList);

                // The callback is resolved only after the fetch and decoration, so a listener
                // collected meanwhile receives nothing.
                final VocabContentCallback callback2 = contentCallback.get();
                if (callback2 != null) {
                    final VocabContent vocabContent = VocabContent.content(vocabs);
                    postResultToUI(() -> callback2.onVocabs(vocabContent));
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }


    @Override
    public void getFavoritePhrases(@Nonnull final IModelPhrasebook currentModel, @Nullable final PhrasebookContentCallback phrasebookContentCallback) {
        // Languages and parameters are computed on the calling thread before the background task
        // starts.
        final Collection<String> langList = getTargetLanguages(currentModel);
        final String translationLanguage = getTranslationLanguage(currentModel);
        final WeakReference<PhrasebookContentCallback> contentCallback = callbackRef(phrasebookContentCallback);
        final PhrasebookArgs parameters = new PhrasebookArgs(currentModel.getId(), translationLanguage).setLanguages(langList);

        ExecutorHolder.EXECUTOR.submit(() -> {
            try {
                // Reads favorites and recents from the local module; a null result ends the task
                // without calling back.
                final PhrasebookResult result = getPhrasesModule().getFavorites(parameters);

                if (result != null) {
                    // Both lists are built with phraseModels, which skips null entries and entries
                    // the subclass cannot map.
                    List<IModelPhrase> favoriteModels = phraseModels(currentModel, result.Phrases);
                    List<IModelPhrase> recentModels = phraseModels(currentModel, result.FavoritePhrases);
                    // The content takes the list from result.FavoritePhrases as its second
                    // argument and the list from result.Phrases as its third.
                    final PhrasebookContent content = PhrasebookContent.content(currentModel, recentModels, favoriteModels);

                    final PhrasebookContentCallback callback2 = contentCallback.get();
                    if (callback2 != null) {
                        postResultToUI(() -> callback2.onFavoritePhrase(content));
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    @Override
    public boolean isFavorite(@Nonnull IModelPhrase phrase) {
        // Favorite and recent operations all pass the phrase's JSON form to the module, which keys
        // its records by that form.
        return getPhrasesModule().isFavorite(phrase.toJSON());
    }

    @Override
    public void incrementFavoriteUseCount(@Nonnull IModelPhrase phrase) {
        getPhrasesModule().incrementFavoriteUseCount(phrase.toJSON());
    }

    @Override
    public void addFavorite(@Nonnull IModelPhrase phrase) {
        getPhrasesModule().addFavorite(phrase.toJSON());
    }

    @Override
    public void removeFavorite(@Nonnull IModelPhrase phrase) {
        getPhrasesModule().removeFavorite(phrase.toJSON());
    }

    @Override
    public void putRecent(@Nonnull IModelPhrase phrase) {
        getPhrasesModule().putRecent(phrase.toJSON());
    }

    /**
     * Returns an empty list for a null input, and never contains nulls: null entries and null
     * models are both skipped.
     */
    @Nonnull
    private List<IModelPhrase> phraseModels(@Nonnull IModelPhrasebook currentModel, @Nullable List<PhrasebookEntryBase> result) {
        if (result == null) {
            return new ArrayList<>();
        }

        final List<IModelPhrase> models = new ArrayList<>(result.size());
        for (PhrasebookEntryBase entryBase : result) {
            if (entryBase == null) {
                continue;
            }

            final IModelPhrase favoriteModel = createPhraseModel(currentModel, entryBase);
            if (favoriteModel != null) {
                models.add(favoriteModel);
            }
        }
        return models;
    }

    /**
     * Builds the phrase model used for favorites and recents; may return null, in which case the
     * entry is skipped.
     */
    protected abstract IModelPhrase createPhraseModel(@Nonnull IModelPhrasebook currentModel, PhrasebookEntryBase entryBase);

    /**
     * Picks the book whose id matches the stored current id; an id of -1 means none is stored and
     * skips the search.
     */
    protected IModelPhrasebook findActivePhrasebook(List<IModelPhrasebook> phrasebooks) {
        final int currentId = getCurrentPhrasebookId();

        IModelPhrasebook activePhrasebook = null;

        if (currentId != -1) {
            for (IModelPhrasebook phrasebook : phrasebooks) {
                if (phrasebook.getId() == currentId) {
                    activePhrasebook = phrasebook;
                    break;
                }
            }
        }

        // If nothing matched, the default book is chosen and its id stored as current. With an
        // empty list nothing is stored and null is returned.
        if (activePhrasebook == null && phrasebooks.size() > 0) {
            activePhrasebook = findDefaultPhrasebook(phrasebooks);
            setCurrentPhrasebookId(activePhrasebook.getId());
        }
        return activePhrasebook;
    }

    @Override
    public IModelPhrasebook findDefaultPhrasebook(List<IModelPhrasebook> phrasebooks) {
        final IPrivateProfile account = getEnvironment().getAccount();

        IModelPhrasebook phrasebook = null;

        // Without an account no language preference applies, and the first book is returned.
        if (account != null) {
            // Only normal books are indexed by language; if two share a language, the later one in
            // the list replaces the earlier one in the map.
            Map<String, IModelPhrasebook> phrasebookMap = new HashMap<>();
            for (IModelPhrasebook normalPhrasebook : phrasebooks) {
                if (normalPhrasebook.isNormal())
                    phrasebookMap.put(normalPhrasebook.getLanguage(), normalPhrasebook);
            }

            // Lookup order is the best learning language, then each learning language in account
            // order, then a fixed language chosen by the app language.
            LanguageUser languageUser = ProfileExtensions.getBestLearningLanguage(account);
            if (languageUser != null) {
                phrasebook = phrasebookMap.get(languageUser.getLocale());
            }

            if (phrasebook == null) {
                for (LanguageUser lu : account.getLearningLanguages()) {
                    phrasebook = phrasebookMap.get(lu.getLocale());
                    if (phrasebook != null) {
                        break;
                    }
                }
            }

            if (phrasebook == null) {
                // When the app language equals the default language the "zh-CN" book is tried,
                // otherwise the "en" book; either may be absent from the map.
                if (HPLanguageHelper.getCurrentAppLanguage(getEnvironment()).compareTo(HPLanguageHelper.getDefaultLanguage()) == 0) {
                    phrasebook = phrasebookMap.get("zh-CN");
                } else {
                    phrasebook = phrasebookMap.get("en");
                }
            }
        }

        if (phrasebook == null) {
            // Reached when no account exists or no language lookup matched.
            phrasebook = phrasebooks.get(0);
        }

        return phrasebook;
    }

    /**
     * Language that phrases are translated into for the given book, used by category, phrase,
     * search and favorites requests.
     */
    protected abstract String getTranslationLanguage(IModelPhrasebook phrasebookModel);

    @Nullable
    protected abstract IModelPhrasebookEntry createModel(@Nonnull IModelPhrasebook phrasebook, PhrasebookEntryBase phraseItem);


}
