/*
 * Installs a product's folder tree into the account's proxy folders, merging by name with folders
 * that already exist. prepare turns the product's folders into InstallationEntry records keyed by
 * source folder id: a folder whose name matches an existing proxy folder under the matched parent
 * becomes SKIP and reuses that folder's id, the rest become NORMAL. execute inserts the
 * non-skipped entries and remaps their parent ids from source ids to entry ids, commit stores
 * parents and merge records for all entries, and rollback deletes what execute inserted.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.data_access_layer.providers.ProviderProxyFolder;
import com.daltador.alive.data_access_layer.providers.merge.ProviderMerge;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.FolderBase;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.IProxyEntity;
import com.daltador.alive.entities.proxy.IProxyMerge;
import com.daltador.alive.entities.proxy.ProxyFolder;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstallerFolder extends EntitiesInstaller
{
	/**
	 * Keyed by source folder id; execute and getEntryByOldId look entries up through that key.
	 */
	private Map<Integer, InstallationEntry> _entries = new HashMap<>();
	
	public InstallerFolder(int connectionId, HandlersConnector connector,
	                       IHPAccountEnvironment environment)
	{
		super(connectionId, connector, environment);
	}
	
	/**
	 * Relies on the provider returning folders sorted by parent, so each run of equal parent ids
	 * forms one sibling group in the map.
	 */
	@Override
	public void prepare()
	{
		List<FolderBase> all = getEnvironment().getDataProviders().folder().getAllSortedByParent(_connectionId);
		if (all.size() == 0)
			return;
		_entries = new HashMap<>(Common.getHashMapCapacity(all.size()));
		Map<Integer, List<FolderBase>> map = new HashMap<>();
		int parentId = 0;
		List<FolderBase> list = new ArrayList<>();
		for (FolderBase folder : all)
		{
			// Course folders get a NORMAL entry at once and join no sibling group, so they are
			// never name-matched.
			if (folder.getContentBase() == Common.EFolderContent.COURSE.flag)
			{
				_entries.put(folder.getId(), getEntryNormal(folder));
				continue;
			}
			// A change of parent id closes the current group and starts a new list.
			if (parentId != folder.getParentId())
			{
				if (parentId != 0)
				{
					map.put(parentId, list);
					list = new ArrayList<>();
				}
				parentId = folder.getParentId();
			}
			list.add(folder);
		}
		// Stores the last group, which no later parent change would close.
		if (parentId != 0)
		{
			map.put(parentId, list);
		}
		// Merging starts from the group whose parent id is -10 and recurses into children; groups
		// not reached from it get no entries.
		prepareAndMerge(-10, map.get(-10), map);
		map.clear();
	}
	
	protected ProviderProxyFolder getProvider()
	{
		return getEnvironment().getDataProviders().proxyFolder();
	}
	
	/**
	 * A non-null parentId is the id of an existing proxy folder the list is merged into; null
	 * means the parent is newly created, so its whole subtree is installed NORMAL without lookups.
	 */
	private void prepareAndMerge(Integer parentId, List<FolderBase> list, Map<Integer, List<FolderBase>> map)
	{
		if (list == null)
		{
			return;
		}
		else if (parentId != null)
		{
			Map<String, IProxyEntity> siblings = getProvider().getProxyMapNameByParent(parentId);
			for (FolderBase folder : list)
			{
				InstallationEntry entry;
				Integer id = null;
				// With no existing siblings every folder is new, so per-name lookups are skipped.
				if (siblings.size() > 0)
				{
					IProxyEntity sibling = siblings.get(folder.getName());
					if (sibling == null)
					{
						entry = getEntryNormal(folder);
					}
					else
					{
						// Name match: reuse the existing folder and merge this folder's children
						// under its id.
						entry = getEntrySkip(folder, sibling);
						id = sibling.getId();
					}
				}
				else
				{
					entry = getEntryNormal(folder);
				}
				_entries.put(folder.getId(), entry);
				// id stays null for a NORMAL folder, so its children are installed without
				// matching.
				prepareAndMerge(id, map.get(folder.getId()), map);
			}
		}
		else
		{
			for (FolderBase folder : list)
			{
				_entries.put(folder.getId(), getEntryNormal(folder));
				prepareAndMerge(null, map.get(folder.getId()), map);
			}
		}
	}
	
	/**
	 * Only non-skipped entries are inserted, since skipped ones already exist.
	 */
	@Override
	public void execute() throws DBaseException
	{
		if (_entries.size() == 0)
			return;
		List<ProxyFolder> list = new ArrayList<>(_entries.size());
		for (InstallationEntry entry : _entries.values())
		{
			if (entry.getProcedure() != IInstallationEntry.EProcedure.SKIP)
			{
				list.add(entry);
			}
		}
		getProvider().insert(list);
		// parentId still holds the source parent id; an entry for that parent supplies its id
		// instead, e.g. source parent 7 whose entry matched existing folder 42 becomes 42. Parents
		// without an entry keep their value.
		for (ProxyFolder entry : list)
		{
			InstallationEntry existing = _entries.get(entry.getParentId());
			if (existing != null)
			{
				entry.parentId = existing.id;
			}
		}
	}
	
	/**
	 * Runs the parent update and the merge-record insert over all entries, skipped ones included.
	 */
	@Override
	public void commit() throws DBaseException
	{
		if (_entries.size() > 0)
		{
			getProvider().updateParent(_entries.values());
			getEnvironment().getDataProviders().mergeFolder().insert(_entries.values());
		}
	}
	
	/**
	 * Deletes only the folders execute inserted, leaving reused existing folders alone; a delete
	 * failure is logged, not thrown.
	 */
	@Override
	public void rollback()
	{
		if (_entries.size() > 0)
		{
			List<ProxyFolder> list = new ArrayList<>(_entries.size());
			for (InstallationEntry entry : _entries.values())
			{
				if (entry.getProcedure() != IInstallationEntry.EProcedure.SKIP)
				{
					list.add(entry);
				}
			}
			try
			{
				getProvider().delete(list);
			}
			catch (DBaseException exc)
			{
				LogWriter.e(exc);
			}
		}
	}
	
	/**
	 * Copies the folder's fields; id is not set here.
	 */
	private InstallationEntry getEntryNormal(FolderBase folder)
	{
		InstallationEntry entry = new InstallationEntry(IInstallationEntry.EProcedure.NORMAL);
		entry.productId = _connectionId;
		entry.objectId = folder.getId();
		entry.parentId = folder.getParentId();
		entry.sortKey = folder.getSortKey();
		entry.type = folder.getContentBase();
		entry.state = folder.getStateFlags();
		entry.name = folder.getName();
		entry.image = folder.Image;
		return entry;
	}
	
	/**
	 * Carries only identifying and linking fields, taking id from the matched existing folder.
	 */
	private InstallationEntry getEntrySkip(FolderBase folder, IProxyEntity sibling)
	{
		InstallationEntry entry = new InstallationEntry(IInstallationEntry.EProcedure.SKIP);
		entry.id = sibling.getId();
		entry.objectId = folder.getId();
		entry.productId = _connectionId;
		entry.parentId = folder.getParentId();
		entry.type = folder.getContentBase();
		entry.image = folder.Image;
		return entry;
	}
	
	/**
	 * Looks up by source folder id, returning null for folders prepare gave no entry.
	 */
	public InstallationEntry getEntryByOldId(int folderId)
	{
		return _entries.get(folderId);
	}
	
	/**
	 * A ProxyFolder that also records its procedure and reports itself to the merge provider as a
	 * FOLDER entry whose proxy id is its id field.
	 */
	public static class InstallationEntry extends ProxyFolder implements IInstallationEntry, IProxyMerge
	{
		final EProcedure _procedure;
		
		private InstallationEntry(EProcedure procedure)
		{
			_procedure = procedure;
		}
		
		@Override
		public EProcedure getProcedure()
		{
			return _procedure;
		}
		
		@Override
		public int getProxyId()
		{
			return id;
		}
		
		/**
		 * Ignores the call, so id changes only through direct field assignment.
		 */
		@Override
		public void setId(int id)
		{
		
		}
		
		@Override
		public int getEntryType()
		{
			return ProviderMerge.EMergeEntryType.FOLDER.code;
		}
	}
}
