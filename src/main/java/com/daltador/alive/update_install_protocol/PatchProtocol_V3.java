/*
 * Migrates the last signed-in user's data from the version -1 database directory into the version
 * 3 directory. It first reads the user's profile from the old database and stops there if no
 * profile is found. It then moves the files other than local.db, deletes old sibling folders that
 * still hold a local.db, and resets the profile endpoints. Finally it writes the profile into a
 * database in the new directory and removes the source directory. A static guard lets only the
 * first apply call in a process do any of this.
 */
package com.daltador.alive.update_install_protocol;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.data_access_layer.connection.FactoryLocal;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.connection.cache.ChatMessageCache;
import com.daltador.alive.data_access_layer.connection.cache.ChatRoomCache;
import com.daltador.alive.data_access_layer.connection.cache.MsgDecoratorCache;
import com.daltador.alive.data_access_layer.connection.cache.UsersCache;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.entities.profile.HPAbstractDataContext;
import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;

public class PatchProtocol_V3 implements IProtocolPatch
{
    /**
     * Guard shared by all instances; apply sets it from 0 to 1 and this class never sets it back,
     * so every later apply in the same process returns at once, even when the first one failed or
     * found nothing to do.
     */
    private static final AtomicInteger Locker = new AtomicInteger(0);

    @Override
    public void apply(Object value) throws PatchException
    {
        // compareAndSet checks and claims the guard in one atomic step, so if two threads call
        // apply at once only one of them runs the migration.
        boolean locker = Locker.compareAndSet(0, 1);
        if (!locker)
        {
            return;
        }
        try
        {
            AppConfig config = AppConfig.getInstance();

            String lastUserId = config.getLastUserId();
            // With no last user there is nothing to migrate; the method returns normally, the
            // caller records version 3, and the guard stays set.
            if (StringHelper.isEmpty(lastUserId))
            {
                return;
            }

            // Version -1 selects the source directory for this user; the destination is the same
            // lookup with getVersion(), i.e. 3.
            DataContext dataContext = new DataContext(lastUserId, -1);
            String userDataBasePath = dataContext.getUserDataBasePath();

            // Profile lookup runs on a connection opened on the old directory; a null profile
            // skips every later step, so no files move and the endpoints are left unchanged.
            IPublicProfile profile = (new ProviderUser(null)).getByUserID(lastUserId, (new FactoryLocal(dataContext)).createConnection(userDataBasePath));
            if (profile != null)
            {
                // The old database connection is closed before files are moved out of its
                // directory.
                dataContext.closeConnection(-2);

                ProgramController context = ContextHelper.getApplication();
                File srcDir = context.getDatabasePath(userDataBasePath);
                File desDir = context.getDatabasePath(HPProviderPath.getUserDatabaseDir(profile.getUserID(), getVersion()));

                if (srcDir.exists())
                {
                    //move files
                    File[] listFiles = srcDir.listFiles(new FileFilter()
                    {
                        @Override
                        public boolean accept(File file)
                        {
                            // Keeps every entry whose name does not contain "local.db", so the old
                            // database file and any name containing it (for example
                            // "local.db-journal") stay behind in the source folder.
                            return !file
                                    .getName()
                                    .contains("local.db");
                        }
                    });

                    for (File file : listFiles)
                    {
                        // Passing true creates the destination directory when the first file is
                        // moved into it.
                        FileUtils.moveFileToDirectory(file, desDir, true);
                    }

                    //delete old folders
                    try
                    {
                        // Checks every sibling of the source folder: a directory is deleted when
                        // it directly holds an entry whose name contains "local.db" and its name
                        // differs from the destination's. The source folder itself qualifies,
                        // because the local.db files were left in it.
                        File[] files = srcDir
                                .getParentFile()
                                .listFiles(new FileFilter()
                                {
                                    @Override
                                    public boolean accept(File file)
                                    {
                                        return hasChild(file, "local.db") && !file
                                                .getName()
                                                .equals(desDir.getName());
                                    }
                                });

                        for (File f : files)
                        {
                            FileUtils.deleteDirectory(f);
                        }
                    }
                    catch (Exception e)
                    {
                        // A failed cleanup is only logged, and the migration goes on to the
                        // endpoint reset and the profile insert.
                        LogWriter.e(e);
                    }
                }

                try
                {
                    // Profile endpoints are reset to the central endpoint; if that throws, they
                    // are set to an empty string and the error is logged instead.
                    config.setProfileEndpoints(config.getCentralEndpoint());
                }
                catch (Exception e)
                {
                    config.setProfileEndpoints("");
                    LogWriter.e(e);
                }

                //insert into new folder
                dataContext = new DataContext(profile.getUserID(), getVersion());
                (new ProviderUser(null)).insertAndGet(profile, (new FactoryLocal(dataContext)).createConnection());

                // The new context uses version 3, so the profile read from the old database is
                // inserted into the database of the new directory, and that connection is closed
                // here.
                dataContext.closeConnection(-2);

                try
                {
                    // The source folder is usually already gone after the sibling cleanup;
                    // FileUtils.deleteDirectory returns quietly when the directory does not exist.
                    FileUtils.deleteDirectory(srcDir);
                }
                catch (Exception e)
                {
                    LogWriter.e(e);
                }
            }
        }
        catch (Exception e)
        {
            // Any other failure is logged and turned into PatchException, so the caller stops the
            // upgrade chain without recording version 3.
            LogWriter.e(e);
            throw new PatchException();
        }
    }

    @Override
    public int getVersion()
    {
        return 3;
    }

    /**
     * True only for a directory with a direct child whose name contains fileName as a substring;
     * the search is not recursive, and a plain file gives false.
     */
    private static boolean hasChild(File folder, String fileName)
    {
        if (!folder.isDirectory())
        {
            return false;
        }

        File[] childs = folder.listFiles();
        for (File child : childs)
        {
            if (child
                    .getName()
                    .contains(fileName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Minimal data context that carries only a user id and a version. Every cache, media and
     * database-path getter returns null, so here it serves only for the user directory path and
     * the connections opened on it.
     */
    private static class DataContext extends HPAbstractDataContext implements IHPDataContext
    {
        public DataContext(String userID, int version)
        {
            _userID = userID;
            _version = version;
        }

        @Override
        public String getDataBasePath()
        {
            return null;
        }

        @Override
        public String getUserDataBasePath()
        {
            return HPProviderPath.getUserDatabaseDir(_userID, _version);
        }

        @Override
        public ChatMessageCache getChatMassageCache()
        {
            return null;
        }

        @Override
        public ChatRoomCache getChatRoomCache()
        {
            return null;
        }

        @Override
        public MsgDecoratorCache getMessageDecoratorCache()
        {
            return null;
        }

        @Override
        public UsersCache getUsersCache()
        {
            return null;
        }

        @Override
        public String getMediaLibraryPath()
        {
            return null;
        }

        private final String _userID;
        private final int _version;
    }
}
