/*
 * Installs one connection's preset profiles as overrider proxies. prepare loads the profiles and
 * all existing overrider proxies, then indexes the proxies by name without regard to case. A
 * profile whose name matches gets a SKIP entry bound to that proxy; the others get NORMAL entries.
 * execute and rollback do nothing. commit inserts the non-skipped entries as new proxies and then
 * merge rows for all entries.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.data_access_layer.providers.ProviderProxyOverrider;
import com.daltador.alive.data_access_layer.providers.merge.ProviderMerge;
import com.daltador.alive.entities.PresetProfile;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.IProxyEntity;
import com.daltador.alive.entities.proxy.IProxyMerge;
import com.daltador.alive.entities.proxy.ProxyOverrider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class InstallerPresetProfiles extends EntitiesInstaller
{
    /**
     * One entry per profile, in the order the provider returned the profiles.
     */
    private List<InstallationEntry> _entries = new ArrayList<>();


    public InstallerPresetProfiles(int connectionId, HandlersConnector<EntitiesInstaller> installer, IHPAccountEnvironment environment)
    {
        super(connectionId, installer, environment);
    }

    protected ProviderProxyOverrider getProvider()
    {
        return getEnvironment().getDataProviders().proxyOverrider();
    }

    @Override
    public void prepare()
    {
        List<PresetProfile> items = getEnvironment().getDataProviders().overrider().getAllProfiles(_connectionId);

        if (items.size() > 0)
        {
            List<ProxyOverrider> proxyItems = getProvider().getAll();

            // With case-insensitive keys, "Default" and "default" are treated as the same profile.
            // If several proxies share a name, the one that comes last from getAll wins, because
            // put replaces.
            TreeMap<String, ProxyOverrider> proxyItemsMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (ProxyOverrider item : proxyItems)
                proxyItemsMap.put(item.getName(), item);

            for (PresetProfile item : items)
            {
                ProxyOverrider proxyItem = proxyItemsMap.get(item.getName());

                // Any name match counts as an existing profile; type and parent are not compared.
                boolean isSkipped = proxyItem != null;

                InstallationEntry entry;

                if (!isSkipped)
                    entry = getEntryNormal(item);
                else
                    entry = getEntrySkip(item, proxyItem);

                _entries.add(entry);
            }
        }
    }

    @Override
    public void execute()
    {
    }

    @Override
    public void commit() throws DBaseException
    {
        if (_entries.size() > 0)
        {
            // SKIP entries are left out of the proxy insert because they point at proxies that
            // already exist.
            List<InstallationEntry> mainList = new ArrayList<>();

            for (InstallationEntry entry : _entries)
                if (entry.getProcedure() != IInstallationEntry.EProcedure.SKIP)
                    mainList.add(entry);

            getProvider().insert(mainList);

            // Merge rows are written for every entry, skipped ones included, and use the same
            // objects passed to the proxy insert just before.
            getEnvironment().getDataProviders().mergeProfile().insert(_entries);
        }
    }

    @Override
    public void rollback()
    {
    }

    /* PRIVATES */

    private InstallationEntry getEntryNormal(PresetProfile item)
    {
        // Copies every field of the profile except id, which stays unset for a new proxy.
        InstallationEntry entry = new InstallationEntry(IInstallationEntry.EProcedure.NORMAL);
        entry.productId = _connectionId;
        entry.objectId = item.getId();
        entry.parentId = item.getParentId();
        entry.sortKey = item.getSortKey();
        entry.type = item.getOverriderTypeBase();
        entry.state = item.getStateFlags();
        entry.name = item.getName();

        return entry;
    }

    private InstallationEntry getEntrySkip(PresetProfile source, IProxyEntity targetEntry)
    {
        InstallationEntry entry = new InstallationEntry(IInstallationEntry.EProcedure.SKIP);

        // Taking the existing proxy's id makes getProxyId link the merge row to that overrider.
        // Name and sortKey are not copied, since this entry is never inserted as a proxy.
        entry.id = targetEntry.getId();

        entry.objectId = source.getId();
        entry.productId = _connectionId;
        entry.parentId = source.getParentId();
        entry.type = source.getOverriderTypeBase();

        return entry;
    }

    /* ENTITY */

    private static class InstallationEntry extends ProxyOverrider implements IInstallationEntry, IProxyMerge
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

        /* IProxyMerge */

        @Override
        public void setId(int id)
        {
        }

        @Override
        public int getProxyId()
        {
            // For SKIP entries this is the id taken from the matched proxy.
            return id;
        }

        @Override
        public int getEntryType()
        {
            // Marks the merge row as belonging to a profile.
            return ProviderMerge.EMergeEntryType.PROFILE.code;
        }
    }
}
