/*
 * Keeps one phrase store per account that caches recent and favorite phrases per phrasebook in two
 * facades, fills them on demand with a single render call, and writes local edits back to storage
 * and the phrase payload. getFavorites checks the facades, sets fetch flags on the args for
 * whatever is missing or uninitialised, calls loadPhrases once for both, then copies the cached
 * lists into a new result. Each edit records a change in a facade and adds a weight to a shared
 * counter; reaching the threshold takes and clears the pending changes and commits them on a
 * background executor. applyChanges does the same commit synchronously on a caller-supplied editor
 * and can also wipe the cached collections.
 */
package com.daltador.alive.entities.phrasebook;

import android.util.Pair;

import com.daltador.alive.common.entities.phrasebook.IPhraseId;
import com.daltador.alive.common.entities.phrasebook.IPhrasesModule;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.common.servers.phrasebook.PhrasebookArgs;
import com.daltador.alive.data_access_layer.providers.ProviderFavoritePhrases;
import com.daltador.alive.entities.favorites.EntryFavoritePhrase;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.payloads.IPayloadPhrase;
import com.daltador.alive.payloads.PayloadsLocal;
import com.daltador.alive.payloads.PayloadsManager;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhrasesModule extends HPContext implements IPhrasesModule {
    /**
     * Modules keyed by account ID; entries are only ever added here, so each account keeps its
     * module for the life of the process.
     */
    private static final Map<String, PhrasesModule> _instances = new HashMap<>();
    /**
     * Threshold for the weighted change counter; with the weights below it is reached after, for
     * example, 10 favorite adds or removes, or 30 recent puts.
     */
    private static final int MAX_CHANGES = 30;

    /**
     * Cost each call adds to _changeCounter: use-count bumps and recent puts add 1, favorite add
     * and remove add 3.
     */
    private static final int WEIGHT_FAVORITE_USE_COUNT = 1;
    private static final int WEIGHT_FAVORITE = 3;
    private static final int WEIGHT_RECENT = 1;

    private RecentPhraseFacade _recentPhraseWorker;
    private FavoritePhraseFacade _favoritePhraseWorker;
    /**
     * Weighted sum of edits since the last forced save; set back to 0 once it reaches MAX_CHANGES.
     */
    private int _changeCounter = 0;

    private PhrasesModule(IHPAccountEnvironment environment) {
        super(environment);
    }

    /**
     * The unsynchronized get returns an existing module quickly, and the second get under the lock
     * stops two threads that both missed from creating two modules for the same account.
     */
    public static PhrasesModule getInstance(IHPAccountEnvironment environment) {
        PhrasesModule helper = _instances.get(environment.getAccountID());
        if (helper == null) {
            synchronized (_instances) {
                helper = _instances.get(environment.getAccountID());
                if (helper == null) {
                    helper = new PhrasesModule(environment);
                    _instances.put(environment.getAccountID(), helper);
                }
            }
        }
        return helper;
    }

    private PayloadsManager getManager() {
        return getEnvironment().getPayloadsManager();
    }

    /**
     * Reads payload 1 as a phrase payload; when it reports newer data, both save paths return
     * before writing anything.
     */
    private boolean isDataNewer() {
        IPayloadPhrase payload = (IPayloadPhrase) getManager().getPayload(1);
        return payload.isDataNewer();
    }

    /**
     * Created on first use and then shared by every read and edit on this module.
     */
    private RecentPhraseFacade getRecentPhraseFacade() {
        if (_recentPhraseWorker == null) {
            _recentPhraseWorker = new RecentPhraseFacade();
        }
        return _recentPhraseWorker;
    }

    private FavoritePhraseFacade getFavoritePhraseFacade() {
        if (_favoritePhraseWorker == null) {
            _favoritePhraseWorker = new FavoritePhraseFacade();
        }
        return _favoritePhraseWorker;
    }

    /**
     * Returns the cached recent and favorite lists for the args' phrasebook, fetching only the
     * parts not yet loaded. A caller can also set the fetch flags beforehand to force a reload;
     * nothing here clears them.
     */
    public PhrasebookResult getFavorites(final PhrasebookArgs args) {
        RecentPhrases recent = getRecentPhraseFacade().getPhrases(args);
        FavoritePhrases favorites = getFavoritePhraseFacade().getPhrases(args);

        if(recent == null || !recent.isInit()) {
            args.setIsNeedFetchRecents(true);
        }
        if(favorites == null || !favorites.isInit()) {
            args.setIsNeedFetchFavorites(true);
        }

        // One loadPhrases call serves both lists; only the facades whose flag is set take its
        // result, so an already loaded list keeps its cached content.
        if(args.isNeedFetchFavorites() || args.isNeedFetchRecents()) {
            PhrasebookResult load = loadPhrases(args);
            if (args.isNeedFetchRecents()) {
                recent = getRecentPhraseFacade().updateEntry(recent, args, load);
            }
            if (args.isNeedFetchFavorites()) {
                favorites = getFavoritePhraseFacade().updateEntry(favorites, args, load);
            }
        }
        // The result holds new list objects, so adding to or removing from them leaves the cached
        // collections unchanged.
        return onResult(args, recent, favorites);
    }

    /**
     * Builds one list of ids to render: the phrasebook's stored favorites plus stored recents that
     * are not already favorites, so an id in both is requested once. The rendered map is then
     * split back into recents in Phrases and favorite entries in FavoritePhraseEntryResult. A
     * failed provider read is logged and leaves its part empty.
     */
    private PhrasebookResult loadPhrases(final PhrasebookArgs args) {
        PhrasebookResult serverResult = new PhrasebookResult();
        try {
            List<IPhraseId> favoritePhraseIds = new ArrayList<>();
            Map<Integer, IPhraseId> renderedFavorites = new HashMap<>();
            Map<Integer, IPhraseId> removeFavorites = new HashMap<>();
            if (args.isNeedFetchFavorites()) {
                try {
                    for (EntryFavoritePhrase favorite : getEnvironment().getDataProviders().favoritePhrases().getByPhrasebook(args.getPhrasebookId())) {
                        favoritePhraseIds.add(favorite);
                        renderedFavorites.put(favorite.getPhraseId(), favorite);
                    }
                } catch (Exception ex) {
                    LogWriter.e(ex);
                }
            }
            if (args.isNeedFetchRecents()) {
                try {
                    List<? extends IPhraseId> recentIds = getEnvironment().getDataProviders().recentPhrases().getRecentPhrases(args.getPhrasebookId(), RecentPhrases.DEFAULT_LIMIT);
                    for (IPhraseId recentId : recentIds) {
                        // Example: favorites {5, 7} and recents {7, 9} give a request of 5, 7, 9;
                        // 7 still goes into removeFavorites, so it appears in both outputs.
                        if (!renderedFavorites.containsKey(recentId.getPhraseId())) {
                            favoritePhraseIds.add(recentId);
                        }
                        removeFavorites.put(recentId.getPhraseId(), recentId);
                    }
                } catch (Exception ex) {
                    LogWriter.e(ex);
                }
            }
            Map<Integer, JPhrase> renderedItems = null;
            // With nothing to render the API is not called and renderedItems stays null, which
            // gives two empty lists below; a null reply from the API ends the same way.
            if (favoritePhraseIds.size() > 0) {
                renderedItems = PhrasebookApi.favoritePhrases(getEnvironment(), args, favoritePhraseIds);
            }
            if(renderedItems == null) {
                serverResult.FavoritePhraseEntryResult = new ArrayList<>();
                serverResult.Phrases = new ArrayList<>();
            }
            else {
                Set<Integer> toRender = new HashSet<>();
                toRender.addAll(removeFavorites.keySet());
                toRender.addAll(renderedFavorites.keySet());
                List<PhrasebookEntryBase> phrasesToRemove = new ArrayList<>(removeFavorites.size());
                List<EntryFavoritePhrase> phrasesToFavorites = new ArrayList<>(renderedFavorites.size());
                // Ids absent from the rendered map are dropped from both lists.
                for (Integer entryId : toRender) {
                    JPhrase item = renderedItems.get(entryId);
                    if (item == null) {
                        continue;
                    }
                    // For an id in both maps the same JPhrase object goes into both lists, and the
                    // favorite branch runs second, so its phrasebook and category values are the
                    // ones left on the object.
                    if (removeFavorites.containsKey(entryId)) {
                        IPhraseId phraseId = removeFavorites.get(entryId);
                        item.setPhrasebookId(phraseId.getPhrasebookId());
                        item.setCategoryId(phraseId.getCategoryId());
                        phrasesToRemove.add(item);
                    }
                    if (renderedFavorites.containsKey(entryId)) {
                        EntryFavoritePhrase entry = (EntryFavoritePhrase)renderedFavorites.get(entryId);
                        item.setPhrasebookId(entry.getPhrasebookId());
                        item.setCategoryId(entry.getCategoryId());
                        // The favorite entry carries the rendered phrase, and the entry itself is
                        // what goes into the result.
                        entry.setInstancePhrase(item);
                        phrasesToFavorites.add(entry);
                    }
                }
                serverResult.FavoritePhraseEntryResult = phrasesToFavorites;
                serverResult.Phrases = phrasesToRemove;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return serverResult;
    }

    /**
     * A null collection yields an empty list rather than null, so callers always receive lists.
     */
    private PhrasebookResult onResult(final PhrasebookArgs args, final RecentPhrases recent, final FavoritePhrases favorites) {
        PhrasebookResult serverResult = new PhrasebookResult();
        serverResult.PhrasebookId = args.getPhrasebookId();
        serverResult.CategoryId = args.getCategoryId();
        serverResult.Phrases = recent == null ? new ArrayList<PhrasebookEntryBase>() : new ArrayList<PhrasebookEntryBase>(recent.getList());
        serverResult.FavoritePhrases = favorites == null ? new ArrayList<PhrasebookEntryBase>() : new ArrayList<PhrasebookEntryBase>(favorites.getList());
        return serverResult;
    }

    @Override
    public boolean isFavorite(final JPhrase phrase) {
        return getFavoritePhraseFacade().isFavorite(phrase);
    }

    @Override
    public void removeFavorite(final JPhrase value) {
        getFavoritePhraseFacade().remove(value);
        incrementChanges(WEIGHT_FAVORITE);
    }

    @Override
    public void putRecent(final JPhrase phrase) {
        getRecentPhraseFacade().put(phrase);
        incrementChanges(WEIGHT_RECENT);
    }

    @Override
    public void addFavorite(final JPhrase phrase) {
        getFavoritePhraseFacade().add(phrase);
        incrementChanges(WEIGHT_FAVORITE);
    }

    @Override
    public void incrementFavoriteUseCount(JPhrase value) {
        getFavoritePhraseFacade().incrementUseCount(value);
        incrementChanges(WEIGHT_FAVORITE_USE_COUNT);
    }

    /**
     * Example: a counter at 28 plus a favorite edit (3) reaches 31, triggers a save and drops to
     * 0; the overshoot is not carried over.
     */
    private void incrementChanges(int weight) {
        _changeCounter += weight;
        if (_changeCounter >= MAX_CHANGES) {
            saveChangesForceByCounter();
            // The reset also happens when the save returned early because of newer data; the
            // pending changes then stay in the facades for a later save.
            _changeCounter = 0;
        }
    }

    /**
     * Pending changes are taken and cleared on the calling thread, so edits made while the task
     * runs start a new batch; only the storage writes and upload run on the executor.
     */
    private void saveChangesForceByCounter() {
        try {
            if (isDataNewer()) {
                return;
            }
            Pair<Map<Integer, List<EntryFavoritePhrase>>, Map<Integer, List<JPhrase>>> any = fillChanges(false);
            final Map<Integer, List<EntryFavoritePhrase>> favoritePhraseChanges = any.first;
            final Map<Integer, List<JPhrase>> recentPhraseChanges = any.second;

            if (favoritePhraseChanges.size() > 0 || recentPhraseChanges.size() > 0) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        EditorProfile editor = HPAccountManager.edit(getEnvironment().getAccount());
                        // The profile is committed only if the upload succeeded and the editor
                        // actually recorded a change.
                        if (commitChanges(editor, favoritePhraseChanges, recentPhraseChanges) && editor.isChanged()) {
                            HPAccountManager.commit(editor);
                        }
                    }
                };
                ExecutorHolder.EXECUTOR.execute(task);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Commits pending changes, then clears either the change lists or all collections
     */
    public boolean applyChanges(boolean isClearAll, EditorProfile editor) {
        // Unlike the counter path, this runs on the caller's thread with the caller's editor and
        // leaves committing that editor to the caller. It returns false without touching pending
        // changes when newer data exists, and false on any exception.
        try {
            if (isDataNewer()) {
                return false;
            }
            Pair<Map<Integer, List<EntryFavoritePhrase>>, Map<Integer, List<JPhrase>>> any = fillChanges(isClearAll);
            return commitChanges(editor, any.first, any.second);
        } catch (Exception e) {
            LogWriter.e(e);
            return false;
        }
    }

    /**
     * The getters run before the facades are reset: with isClearAll false only the change lists
     * are emptied, otherwise every cached collection is cleared so the next getFavorites reloads.
     * Recent changes come back as newly built lists, so clearing afterwards does not empty them.
     */
    private Pair<Map<Integer, List<EntryFavoritePhrase>>, Map<Integer, List<JPhrase>>> fillChanges(boolean isClearAll) {
        Map<Integer, List<EntryFavoritePhrase>> favoritePhraseChanges = getFavoritePhraseFacade().getChanges();
        Map<Integer, List<JPhrase>> recentPhraseChanges = getRecentPhraseFacade().getChanges();
        if (!isClearAll) {
            getFavoritePhraseFacade().clearChanges();
            getRecentPhraseFacade().clearChanges();
        }
        else {
            getFavoritePhraseFacade().clear();
            getRecentPhraseFacade().clear();
        }
        return new Pair<>(favoritePhraseChanges, recentPhraseChanges);
    }

    /**
     * Writes recents with the same limit used when reading them, then replaces the stored
     * favorites of each changed phrasebook by deleting them and inserting the given lists. It then
     * updates payload 1's local entry, saves the config and uploads; the upload's result is
     * returned.
     */
    private boolean commitChanges(EditorProfile editor, Map<Integer, List<EntryFavoritePhrase>> favoritePhraseChanges, Map<Integer,List<JPhrase>> recentPhraseChanges) {
        try {
            if (recentPhraseChanges.size() > 0) {
                getProviders().recentPhrases().addRecentPhrase(recentPhraseChanges, RecentPhrases.DEFAULT_LIMIT);
            }
            if (favoritePhraseChanges.size() > 0) {
                ProviderFavoritePhrases provider = getProviders().favoritePhrases();
                provider.deleteByPhrasebook(favoritePhraseChanges.keySet());
                List<EntryFavoritePhrase> items = new ArrayList<>();
                for (List<EntryFavoritePhrase> list : favoritePhraseChanges.values()) {
                    items.addAll(list);
                }
                provider.insert(items);
            }

            final UserConfig config = getEnvironment().getUserConfig();

            PayloadsLocal.PayloadEntryLocal payloadEntry = config.getPayloads().getPayload(1);
            // A new marker and revision are set only when the entry does not already report
            // changes; later commits only advance the iterator.
            if (!payloadEntry.isChanged()) {
                payloadEntry.setCurrentMarker(PayloadsLocal.PayloadEntryLocal.generateMark());
                payloadEntry.setRevision(2);
            }
            payloadEntry.setCommitIterator(payloadEntry.getCommitIterator() + 1);
            config.savePayloads();

            IPayloadPhrase payload = (IPayloadPhrase)getManager().getPayload(1);
            return payload.upload(false, editor);
        } catch (Exception e) {
            LogWriter.e(e);
            return false;
        }
    }

    /**
     * Has not uploaded changes yet
     */
    @Override
    public boolean hasChanges() {
        // Checks only the in-memory change lists; changes already taken by a save no longer count,
        // even if that save's upload failed.
        return getFavoritePhraseFacade().hasChanges() || getRecentPhraseFacade().hasChanges();
    }
}
