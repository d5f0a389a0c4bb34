/*
 * Moves the last signed-in user's data from the version 3 database directory to the version 4
 * directory, without opening any database. Subdirectories and files are moved, while files whose
 * names contain local.db stay behind. When every directory moved, old sibling folders holding a
 * local.db other than the destination are deleted, and then the source directory is removed. Its
 * own static guard lets only the first apply call in a process act.
 */
package com.daltador.alive.update_install_protocol;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;

class PatchProtocol_V4 implements IProtocolPatch
{
    /**
     * Separate from the guard in PatchProtocol_V3, so each patch can run once in the same process.
     */
    private static final AtomicInteger Locker = new AtomicInteger(0);

    @Override
    public void apply(Object value) throws PatchException
    {
        boolean locker = Locker.compareAndSet(0, 1);
        if (!locker)
        {
            return;
        }

        try
        {
            AppConfig config = AppConfig.getInstance();

            String lastUserId = config.getLastUserId();
            if (StringHelper.isEmpty(lastUserId))
            {
                return;
            }

            // getVersion() - 1 is 3, so the source is this user's version 3 directory and the
            // destination is the version 4 directory.
            String path = HPProviderPath.getUserDatabaseDir(lastUserId, getVersion() - 1);
            ProgramController context = ContextHelper.getApplication();
            File srcDir = context.getDatabasePath(path);
            File desDir = context.getDatabasePath(HPProviderPath.getUserDatabaseDir(lastUserId, getVersion()));

            if (srcDir.exists())
            {
                //move files
                File[] listFiles = srcDir.listFiles(new FileFilter()
                {
                    @Override
                    public boolean accept(File file)
                    {
                        // Directories are always accepted, even when their name contains
                        // "local.db"; plain files are accepted only when their name lacks it.
                        return file.isDirectory() || !file
                                .getName()
                                .contains("local.db");
                    }
                });

                boolean moveFailed = false;
                for (File file : listFiles)
                {
                    // A failed directory move is recorded and logged so the remaining entries
                    // still move, while a failed file move throws straight into the outer catch.
                    if (file.isDirectory())
                    {
                        try
                        {
                            FileUtils.moveDirectoryToDirectory(file, desDir, true);
                        }
                        catch (Exception e)
                        {
                            moveFailed = true;
                            LogWriter.e(e);
                        }
                    }
                    else
                    {
                        FileUtils.moveFileToDirectory(file, desDir, true);
                    }
                }

                if (moveFailed)
                {
                    // Any failed directory move aborts before the deletions below, so a source
                    // folder that still holds unmoved data is not removed.
                    throw new PatchException();
                }

                //delete old folders
                try
                {
                    // Deletes each sibling directory that directly holds a "local.db" entry and is
                    // not named like the destination, which includes the source folder with its
                    // remaining database files.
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
                    LogWriter.e(e);
                }
            }

            // Runs even when the source never existed, since FileUtils.deleteDirectory returns
            // quietly for a missing directory.
            try
            {
                //delete old database
                FileUtils.deleteDirectory(srcDir);
            }
            catch (Exception e)
            {
                LogWriter.e(e);
            }
        }
        catch (Exception e)
        {
            LogWriter.e(e);
            // Every failure, including the directory-move PatchException, reaches this catch and
            // is logged here before a new PatchException is thrown to the caller.
            throw new PatchException();
        }
    }

    @Override
    public int getVersion()
    {
        return 4;
    }

    /**
     * True only for a directory with a direct child whose name contains fileName; the search is
     * not recursive.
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
}
