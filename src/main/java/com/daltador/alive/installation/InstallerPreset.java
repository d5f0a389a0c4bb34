/*
 * Builds installation entries for one connection's presets and writes them in two stages. prepare
 * reads the presets sorted by parent and sets game presets aside. Every other preset becomes a
 * preset entry whose parent is remapped through the InstallerFolder held by the connector, renamed
 * if its name clashes with existing proxies there. prepareGames then matches each game to an
 * existing proxy game by uuid or gives it a free name. execute inserts the preset entries; commit
 * inserts the new proxy games and then merge rows for every game entry; rollback deletes the
 * preset entries.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.data_access_layer.providers.ProviderProxyGame;
import com.daltador.alive.data_access_layer.providers.ProviderProxyPreset;
import com.daltador.alive.data_access_layer.providers.merge.ProviderMerge;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.LRPreset;
import com.daltador.alive.entities.Preset;
import com.daltador.alive.entities.PresetGame;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.IProxyEntity;
import com.daltador.alive.entities.proxy.IProxyMerge;
import com.daltador.alive.entities.proxy.ProxyGame;
import com.daltador.alive.entities.proxy.ProxyPreset;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class InstallerPreset extends EntitiesInstaller
{
    /**
     * Preset entries keyed by source preset id; prepare replaces this map with one sized for the
     * item count, and execute and rollback both act on its values.
     */
    private Map<Integer, InstallationEntry> _entries = new HashMap<>();
    /**
     * Every game entry, skipped or new, in input order; commit writes a merge row for each of
     * them.
     */
    private List<InstallationGameEntry> _gameEntries = new ArrayList<>();
    /**
     * The subset of game entries whose procedure is not SKIP; these are the same objects held in
     * _gameEntries.
     */
    private List<InstallationGameEntry> _gameNewEntries = new ArrayList<>();
    private final ProviderProxyGame _providerProxyGame;


    public InstallerPreset(int connectionId, HandlersConnector<EntitiesInstaller> installer, IHPAccountEnvironment environment)
    {
        super(connectionId, installer, environment);
        _providerProxyGame = environment.getDataProviders().proxyGame();
    }

    protected ProviderProxyPreset getProvider()
    {
        return getEnvironment().getDataProviders().proxyPreset();
    }

    @Override
    public void prepare()
    {
        // The parent ordering lets the loop below do the folder lookup only when the parent id
        // changes, and reuse parentIdNew and proxyItems for a run of presets that share a parent.
        List<Preset> items = getEnvironment().getDataProviders().preset().getAllSortedByParent(_connectionId);

        if (items.size() == 0)
            return;

        _entries = new HashMap<>(Common.getHashMapCapacity(items.size()));

        // One engine serves the whole loop, so every name it checks or generates stays in its
        // case-insensitive set and counts as taken for later presets, even under another parent.
        AutoNameEngine processor = new AutoNameEngine();

        InstallerFolder installerFolder = _connector.get(InstallerFolder.class);

        List<PresetGame> games = new ArrayList<>();

        // Starting at 0 means a first preset whose parent is 0 skips the lookup, so it keeps
        // parentIdNew -1 and null proxyItems.
        int parentId = 0;
        int parentIdNew = -1;
        Map<String, IProxyEntity> proxyItems = null;

        for (Preset item : items)
        {
            // Game presets take a separate path in prepareGames, after every other preset has been
            // mapped.
            if (item.getPresetTypeBase() == Common.EPresetType.GAME.ordinal())
            {
                games.add((PresetGame) item);
                continue;
            }

            if (parentId != item.getParentId())
            {
                parentId = item.getParentId();

                // When the folder installer has an entry for the old parent, its new id is used.
                // Existing proxy names under that id are loaded for clash checks only when the
                // folder's procedure is SKIP; otherwise no renaming happens for this parent.
                InstallerFolder.InstallationEntry folderProxyEntry = installerFolder.getEntryByOldId(item.getParentId());
                if (folderProxyEntry != null)
                {
                    parentIdNew = folderProxyEntry.id;
                    proxyItems = folderProxyEntry.getProcedure() == IInstallationEntry.EProcedure.SKIP ? getProvider().getProxyMapNameByParent(parentIdNew) : null;
                }
                else if (item.getParentId() == -10)
                {
                    // Parent -10 has no folder entry but keeps its id, and its existing proxies
                    // are always loaded for clash checks.
                    parentIdNew = item.getParentId();
                    proxyItems = getProvider().getProxyMapNameByParent(parentIdNew);
                }
                else
                {
                    // -1 tells the check before the put to leave the entry's original parent id in
                    // place.
                    parentIdNew = -1;
                    proxyItems = null;
                }
            }

            String newName = null;
            if (proxyItems != null && proxyItems.size() != 0)
            {
                // Names are checked only against a non-empty proxy map. With keys "Alpha" and
                // "Alpha(1)", the preset "Alpha" comes back as "Alpha(2)".
                processor.execute(proxyItems, item.getName());
                // newName stays null unless a clash was found, and getEntry picks RENAME or NORMAL
                // from that.
                newName = processor.isDuplicate() ? processor.getName() : null;
            }

            // Every non-game preset is cast to LRPreset here, because getEntry reads its play
            // data.
            InstallationEntry entry = getEntry((LRPreset)item, newName);

            if (parentIdNew != -1)
                entry.parentId = parentIdNew;

            _entries.put(item.getId(), entry);
        }

        prepareGames(games);
    }

    @Override
    public void execute() throws DBaseException
    {
        // Only preset entries are inserted at this stage; game entries wait for commit.
        if (_entries.size() > 0)
            getProvider().insert(_entries.values());
    }

    @Override
    public void commit() throws DBaseException
    {
        // New proxy games are inserted before the merge rows, which are written for all game
        // entries, including these same objects.
        if (_gameNewEntries.size() > 0)
            _providerProxyGame.insert(_gameNewEntries);

        if (_gameEntries.size() > 0)
            getEnvironment().getDataProviders().mergeGame().insert(_gameEntries);
    }

    @Override
    public void rollback()
    {
        // Only preset entries are deleted, and a DBaseException from the delete is logged, not
        // rethrown.
        if (_entries.size() > 0)
            try
            {
                getProvider().deleteEntries(_entries.values());
            }
            catch (DBaseException e)
            {
                LogWriter.e(e);
            }
    }

    /* PRIVATES */

    private InstallationEntry getEntry(LRPreset item, String eatName)
    {
        // A replacement name makes the entry RENAME, otherwise NORMAL. parentId starts as the old
        // parent and prepare overrides it when a new one is known. Play type and icon type come
        // from the preset's getPPlay.
        IInstallationEntry.EProcedure procedure;
        if (eatName != null)
            procedure = IInstallationEntry.EProcedure.RENAME;
        else
            procedure = IInstallationEntry.EProcedure.NORMAL;

        InstallationEntry entry = new InstallationEntry(procedure);
        entry.objectId = item.getId();
        entry.productId = _connectionId;
        entry.parentId = item.getParentId();
        entry.sortKey = item.getSortKey();
        entry.type = item.getPresetTypeBase();
        entry.state = item.getStateFlags();
        entry.name = eatName == null ? item.getName() : eatName;
        entry.image = item.Image;

        entry.playType = item.getPPlay().getPlayType().ordinal();
        entry.iconType = item.getPPlay().getIconType();

        return entry;
    }

    private InstallationGameEntry getEntryGameNormal(PresetGame source, String eatName)
    {
        // Builds a new game entry the same way as getEntry, but stores the guid as uuid and takes
        // no play data.
        IInstallationEntry.EProcedure procedure;
        if (eatName != null)
            procedure = IInstallationEntry.EProcedure.RENAME;
        else
            procedure = IInstallationEntry.EProcedure.NORMAL;

        InstallationGameEntry entry = new InstallationGameEntry(procedure);
        entry.objectId = source.getId();
        entry.productId = _connectionId;
        entry.parentId = source.getParentId();
        entry.sortKey = source.getSortKey();
        entry.type = source.getPresetTypeBase();
        entry.state = source.getStateFlags();
        entry.name = eatName == null ? source.getName() : eatName;
        entry.image = source.Image;
        entry.uuid = source.getGuid();

        return entry;
    }

    private InstallationGameEntry getEntryGameSkip(PresetGame source, ProxyGame targetEntry)
    {
        // The copy constructor gives the entry the existing proxy game's id and fields; only
        // objectId and productId are replaced with the source preset's id and this connection.
        InstallationGameEntry entry = new InstallationGameEntry(targetEntry, IInstallationEntry.EProcedure.SKIP);
        entry.objectId = source.getId();
        entry.productId = _connectionId;

        return entry;
    }

    /**
     * Existing proxy games are split first. Those with a uuid go into a map keyed by uuid, and
     * names of those without one go into a case-insensitive set used for clash checks.
     */
    private void prepareGames(List<PresetGame> items)
    {
        if (items.size() == 0)
            return;

        Map<String, ProxyGame> uuidMapProxyGame = new HashMap<>();
        Set<String> nameSet = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

        List<ProxyGame> proxies = _providerProxyGame.getAll();

        for (ProxyGame item : proxies)
            if (!item.uuid.isEmpty())
                uuidMapProxyGame.put(item.uuid, item);
            else
                nameSet.add(item.getName());

        AutoNameEngine nameEngine = new AutoNameEngine();

        InstallationGameEntry entry;
        for (PresetGame item : items)
        {
            boolean isSystemType = item.isSystem();

            // A system game without a guid gets a new entry under its own name. One whose guid
            // matches an existing proxy gets a SKIP entry bound to it. Otherwise "(bk)" is
            // appended on a name clash, so "Chess" beside an existing uuid-less "chess" becomes
            // "Chess(bk)".
            if (isSystemType)
            {
                String newName = null;
                String uuid = item.getGuid();

                if (uuid == null || uuid.isEmpty())
                    entry = getEntryGameNormal(item, null);
                else
                {
                    ProxyGame proxyGame = uuidMapProxyGame.get(uuid);
                    if (proxyGame == null)
                    {
                        if (nameSet.contains(item.getName()))
                            newName = item.getName() + "(bk)";
                        entry = getEntryGameNormal(item, newName);
                    }
                    else
                        entry = getEntryGameSkip(item, proxyGame);
                }
            }
            else
            {
                String newName = null;
                // Non-system games get a numbered suffix instead. With "Chess" existing, the first
                // "Chess" preset becomes "Chess(1)" and a second becomes "Chess(2)", since the
                // engine remembers "Chess(1)".
                nameEngine.execute(nameSet, item.getName());
                if (nameEngine.isDuplicate())
                    newName = nameEngine.getName();

                entry = getEntryGameNormal(item, newName);
            }

            // SKIP entries refer to proxy games already stored, so they get only a merge row.
            if (entry.getProcedure() != IInstallationEntry.EProcedure.SKIP)
                _gameNewEntries.add(entry);

            _gameEntries.add(entry);
        }
    }

    /* ENTITIES */

    private static class InstallationGameEntry extends ProxyGame implements IInstallationEntry, IProxyMerge
    {
        /**
         * Fixed at construction and read by commit to decide which entries are inserted as new
         * proxy games.
         */
        private final IInstallationEntry.EProcedure _procedure;

        private InstallationGameEntry(IInstallationEntry.EProcedure procedure)
        {
            _procedure = procedure;
        }

        /**
         * Used for SKIP entries to take over an existing proxy game's fields.
         */
        private InstallationGameEntry(ProxyGame source, IInstallationEntry.EProcedure procedure)
        {
            super(source);
            _procedure = procedure;
        }

        @Override
        public IInstallationEntry.EProcedure getProcedure()
        {
            return _procedure;
        }

        /* IProxyMerge */

        @Override
        public void setId(int id)
        { }

        @Override
        public int getProxyId()
        {
            // For a SKIP entry this is the id copied from the existing proxy game.
            return id;
        }

        @Override
        public int getEntryType()
        {
            // Marks the merge row as belonging to a game.
            return ProviderMerge.EMergeEntryType.GAME.code;
        }
    }

    /**
     * A preset proxy row tagged with how it is installed.
     */
    private static class InstallationEntry extends ProxyPreset implements IInstallationEntry
    {
        private final IInstallationEntry.EProcedure _procedure;

        private InstallationEntry(IInstallationEntry.EProcedure procedure)
        {
            _procedure = procedure;
        }

        @Override
        public IInstallationEntry.EProcedure getProcedure()
        {
            return _procedure;
        }
    }

    /* ENGINE */

    private static class AutoNameEngine
    {
        /**
         * Reused for every candidate name; after a duplicate result it holds the generated name
         * that getName returns.
         */
        private final StringBuilder _builder = new StringBuilder();
        /**
         * Names checked or generated by this engine across calls, compared case-insensitively.
         */
        private final TreeSet<String> _newNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        private boolean _isDuplicate;

        protected AutoNameEngine()
        {
        }

        public <T extends Comparable<String>> void execute(List<T> items, String name)
        {
            // Collections.binarySearch needs items sorted in the order their compareTo gives
            // against the name. This overload records only generated names, not an accepted
            // original.
            _isDuplicate = _newNames.contains(name) || Collections.binarySearch(items, name) >= 0;

            if (!_isDuplicate)
                return;

            _builder.delete(0, _builder.length());
            _builder.append(name);

            // The counter starts at 1 and rises until a candidate is free in both sets. For "Note"
            // with "Note" and "Note(1)" taken, the result is "Note(2)".
            int counter = 1;
            int end = name.length();
            do
            {
                // Cutting the builder back to the base name before each suffix keeps candidates
                // from piling up, as in "Note(1)(2)".
                _builder.delete(end, _builder.length());
                _builder.append("(");
                _builder.append(counter);
                _builder.append(")");
                counter++;
            } while (_newNames.contains(_builder.toString()) || Collections.binarySearch(items, _builder.toString()) >= 0);

            String findValue = _builder.toString();
            // The generated name is recorded so later calls on this engine cannot hand it out
            // again.
            _newNames.add(findValue);
        }

        public void execute(Map<String, ?> items, String name)
        {
            // A key counts as taken only when it maps to a non-null value.
            _isDuplicate = _newNames.contains(name) || items.get(name) != null;

            if (!_isDuplicate)
            {
                // A free name is also recorded, so the same name passed again later is treated as
                // a duplicate.
                _newNames.add(name);
                return;
            }

            _builder.delete(0, _builder.length());
            _builder.append(name);

            int counter = 1;
            int end = name.length();
            do
            {
                _builder.delete(end, _builder.length());
                _builder.append("(");
                _builder.append(counter);
                _builder.append(")");
                counter++;
            } while (_newNames.contains(_builder.toString()) || items.get(_builder.toString()) != null);

            String findValue = _builder.toString();
            _newNames.add(findValue);
        }

        public void execute(Set<String> items, String name)
        {
            // Whether the set lookup ignores case depends on the set passed in; prepareGames
            // passes a case-insensitive TreeSet.
            _isDuplicate = _newNames.contains(name) || items.contains(name);

            if (!_isDuplicate)
            {
                _newNames.add(name);
                return;
            }

            _builder.delete(0, _builder.length());
            _builder.append(name);

            int counter = 1;
            int end = name.length();
            do
            {
                _builder.delete(end, _builder.length());
                _builder.append("(");
                _builder.append(counter);
                _builder.append(")");
                counter++;
            } while (_newNames.contains(_builder.toString()) || items.contains(_builder.toString()));

            String findValue = _builder.toString();
            _newNames.add(findValue);
        }

        public boolean isDuplicate()
        {
            // Reflects only the most recent execute call.
            return _isDuplicate;
        }

        public String getName()
        {
            // Meaningful only after a duplicate result; otherwise the builder still holds the
            // previous generated name, or nothing.
            return _builder.toString();
        }
    }
}
