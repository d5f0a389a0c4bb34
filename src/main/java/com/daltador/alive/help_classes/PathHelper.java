/*
 * Resolves, creates and caches the app's working directories through one lazily built singleton
 * whose fields hold every resolved path. getStoragePath picks the external files directory when
 * the media is mounted writeable and falls back to the internal files directory.
 * preparePathInStorage then creates each named subfolder beneath that root on its first request
 * and the path is remembered, so later calls return the cached string without touching the disk.
 * The same class scans folders into FolderInfo, deletes old files through SmartCleaner when
 * tracked media grows past a size limit, and formats byte counts for display.
 */
package com.daltador.alive.help_classes;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.ExecutorHolder;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class PathHelper
{
    /**
     * Root for all folders built by preparePathInStorage; set by getStoragePath and never reset,
     * so a later change in storage state does not move it.
     */
    private String _storagePath;
    private String _cacheDir;
    private boolean _externalStorageAvailable;
    private boolean _externalStorageWriteable;
    private String _tempDirPath;
    /**
     * Last state string seen by checkStorage; lets repeated calls skip recomputing the two flags
     * while the state is unchanged.
     */
    private String _lastCheckState;

    private PathHelper()
    {
        checkStorage();
    }

    /**
     * Refreshes the two availability flags from Environment.getExternalStorageState. Both are
     * cleared first, then set by state: mounted gives readable and writeable, mounted read-only
     * gives readable only, and any other state gives neither.
     */
    private void checkStorage()
    {
        String state = Environment.getExternalStorageState();
        // The comparison ignores case, and the flags are recomputed only when the reported state
        // string has changed since the last run.
        if (_lastCheckState != null && _lastCheckState.equalsIgnoreCase(state))
            return;

        _externalStorageAvailable = false;
        _externalStorageWriteable = false;

        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            // We can read and write the media
            _externalStorageWriteable = true;
            _externalStorageAvailable = true;
        }
        else
        {
            if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            {
                // We can only read the media
                _externalStorageAvailable = true;
                _externalStorageWriteable = false;
            }
            else
            {
                // Something else is wrong. It may be one of many other states,
                // but all we need to know is we can neither read nor write
                _externalStorageWriteable = false;
                _externalStorageAvailable = false;
            }
        }

        _lastCheckState = state;
    }

    /**
     * Reports the flag from the last checkStorage run without refreshing it, which is why
     * getStoragePath runs checkStorage before calling this.
     */
    public static boolean isExternalStorageWriteable()
    {
        return getInstance()._externalStorageWriteable;
    }

    private static PathHelper _instance;

    /**
     * Creates the singleton on first use; its constructor runs checkStorage once, so the flags are
     * valid from the start.
     */
    private static PathHelper getInstance()
    {
        if (_instance == null)
        {
            _instance = new PathHelper();
        }
        return _instance;
    }

    /**
     * Directory named "cmn" from the application's database path; used as the parent of the
     * varinfo folder instead of the storage root.
     */
    public File getCommonDatabaseCatalog()
    {
        return ContextHelper.getApplication().getDatabasePath("cmn");
    }

    /**
     * Resolves the storage root once. When external storage is writeable and getExternalFilesDir
     * returns a directory, that path is used, creating it if absent; otherwise, or if that
     * creation threw, the internal files directory is used. Because the result is cached, a later
     * change in media state keeps the first choice.
     */
    public static String getStoragePath()
    {
        getInstance().checkStorage();

        if (getInstance()._storagePath == null)
        {
            if (isExternalStorageWriteable())
            {
                File f = ContextHelper.getApplicationContext().getExternalFilesDir(null);
                if (f != null)
                {
                    if (!f.exists())
                    {
                        try
                        {
                            // The path is stored right after mkdir without checking its result;
                            // only an exception leaves it null and sends the code to the internal
                            // fallback below.
                            f.mkdir();
                            getInstance()._storagePath = f.getAbsolutePath();
                        }
                        catch (Exception ex)
                        {
                        }
                    }
                    else
                    {
                        getInstance()._storagePath = f.getAbsolutePath();
                    }
                }
            }
            // Reached both when external storage is not writeable and when the external branch
            // left the path unset.
            if (getInstance()._storagePath == null)
            {
                File f = ContextHelper.getApplicationContext().getFilesDir();
                try {
                    f.mkdir();
                } catch (Exception e) {

                }
                if (f != null)
                {
                    getInstance()._storagePath = f.getAbsolutePath();
                }
            }
        }
        return getInstance()._storagePath;
    }

    /**
     * Same pattern as getStoragePath, applied to the cache root: the external cache directory
     * first, the internal cache directory if that is null, and the first result is kept for the
     * rest of the process.
     */
    public static String getCacheDir()
    {
        getInstance().checkStorage();
        if (getInstance()._cacheDir == null)
        {
            File file = ContextHelper.getApplicationContext().getExternalCacheDir();
            if (file != null)
            {
                file.mkdir();
                getInstance()._cacheDir = file.getAbsolutePath();
            }
            if (getInstance()._cacheDir == null)
            {
                file = ContextHelper.getApplicationContext().getCacheDir();
                if (file != null)
                {
                    file.mkdir();
                    getInstance()._cacheDir = file.getAbsolutePath();
                }
            }
        }
        return getInstance()._cacheDir;
    }

    private String _errorLog;
    private String _logcat;
    private String _varInfoDir;
    private String _varInfoDirOld;
    private String _flagsDir;
    private String _cacheUil;
    private String _devDir;
    private String _fontsPath;
    private String _giftsPath;
    private String _audioPath;
    private String _videoPath;
    private String _rewardsPath;
    private String _liangsPath;
    private String _resourcesPath;
    private String _realmPath;
    private String _downloadPath;

    public static String getErrorLogPath()
    {
        return getInstance().getErrorLogPathInternal();
    }

    public static String getLogPath()
    {
        return getInstance().getLogcatPathInternal();
    }

    public static String getVarInfoPath()
    {
        return getInstance().getVarInfoPathInternal();
    }

    public static String getDevPath()
    {
        return getInstance().getDevPathInternal();
    }

    public static String getCacheUil()
    {
        return getInstance().getCacheUilPathInternal();
    }

    public static String getVarInfoPathOld()
    {
        return getInstance().getVarInfoPathInternalOld();
    }

    public static String getFlagsPath()
    {
        return getInstance().getFlagsPathInternal();
    }

    /**
     * Builds one subfolder of the storage root and returns its absolute path even if creation
     * failed; failure is only logged. mkdir creates a single level, so path must name a direct
     * child of the root. Only when isMedia is true is the folder also passed to
     * PathWrapper.checkFileNoMedia.
     */
    private String preparePathInStorage(String path, boolean isMedia)
    {
        checkStorage();
        final File res = new File(getStoragePath(), path);
        if (!res.exists() && !res.mkdir())
        {
            Log.e("Pathes", String.format("getPathInStorage - %s", path));
        }
        if (isMedia)
            PathWrapper.checkFileNoMedia(res);

        return res.getAbsolutePath();
    }

    /**
     * Error log file inside the shared Logs folder. On the first call in a process, an existing
     * log of 5 MB or more is deleted. Integer division means a 5,242,880-byte file counts as 5 and
     * is removed, while 5,242,879 bytes counts as 4 and is kept. Later calls return the cached
     * path without checking the size again.
     */
    public String getErrorLogPathInternal()
    {
        if (_errorLog == null)
        {
            _errorLog = preparePathInStorage("Logs", false);
            _errorLog = FilenameUtils.concat(_errorLog, "errorLog.txt");
            File file = new File(_errorLog);
            if (file.exists() && file.length() / 1024 / 1024 >= 5)
            {
                file.delete();
            }
        }
        return _errorLog;
    }

    /**
     * Unlike the other folders, varinfo lives under the database directory from
     * getCommonDatabaseCatalog and is always passed to PathWrapper.checkFileNoMedia. A creation
     * failure is logged and the path is still cached.
     */
    public String getVarInfoPathInternal()
    {
        if (_varInfoDir == null)
        {
            final File res = new File(getCommonDatabaseCatalog(), "varinfo");
            if (!res.exists() && !res.mkdir())
            {
                Log.e("Pathes", String.format("getPathInStorage - %s", "varinfo"));
            }
            PathWrapper.checkFileNoMedia(res);
            _varInfoDir = res.getAbsolutePath();
        }
        return _varInfoDir;
    }

    /**
     * Only computes the varinfo path under the storage root, without creating it; removeOldVarInfo
     * uses this location.
     */
    public String getVarInfoPathInternalOld()
    {
        if (_varInfoDirOld == null)
        {
            _varInfoDirOld = new File(getStoragePath(), "varinfo").getAbsolutePath();
        }
        return _varInfoDirOld;
    }

    public String getFlagsPathInternal()
    {
        if (_flagsDir == null)
        {
            _flagsDir = preparePathInStorage("flags", true);
        }
        return _flagsDir;
    }

    public String getCacheUilPathInternal()
    {
        if (_cacheUil == null)
        {
            _cacheUil = preparePathInStorage("cache_uil", true);
        }
        return _cacheUil;
    }

    public String getDevPathInternal()
    {
        if (_devDir == null)
        {
            _devDir = preparePathInStorage("dev", true);
        }
        return _devDir;
    }

    /**
     * Same rule as getErrorLogPathInternal, for logcat.txt in the same Logs folder: a file of 5 MB
     * or more is deleted once, on the first call.
     */
    public String getLogcatPathInternal()
    {
        if (_logcat == null)
        {
            _logcat = preparePathInStorage("Logs", false);
            _logcat = FilenameUtils.concat(_logcat, "logcat.txt");
            File file = new File(_logcat);
            if (file.exists() && file.length() / 1024 / 1024 >= 5)
            {
                file.delete();
            }
        }
        return _logcat;
    }

    public static File getTempDir()
    {
        return new File(getInstance().getTempDirPathInternal());
    }

    public static String getTempDirPath()
    {
        return getInstance().getTempDirPathInternal();
    }

    /**
     * The temp folder is created with isMedia true, like flags, cache_uil and dev. Fonts, Gifts,
     * Audios, Videos, Rewards, Liangs, Resources, Realm, Download and Logs use false.
     */
    private String getTempDirPathInternal()
    {
        if (_tempDirPath == null)
        {
            _tempDirPath = preparePathInStorage("temp", true);
        }
        return _tempDirPath;
    }

    public static String getFontsPath()
    {
        return getInstance().getFontsPathInternal();
    }

    public static String getGiftsPath()
    {
        return getInstance().getGiftsPathInternal();
    }

    public static String getAudiosPath()
    {
        return getInstance().getAudioPathInternal();
    }

    public static String getRewardsPath()
    {
        return getInstance().getRewardsPathInternal();
    }

    public static String getLiangsPath()
    {
        return getInstance().getLiangsPathInternal();
    }

    public static String getResourcesPath()
    {
        return getInstance().getResourcePathInternal();
    }

    public static String getRealmPath()
    {
        return getInstance().getRealmPathInternal();
    }

    public static String getVideosPath()
    {
        return getInstance().getVideoPathInternal();
    }

    public static String getDownloadPath()
    {
        return getInstance().getDownloadPathInternal();
    }

    private String getFontsPathInternal()
    {
        if (_fontsPath == null)
        {
            _fontsPath = preparePathInStorage("Fonts", false);
        }
        return _fontsPath;
    }

    private String getGiftsPathInternal()
    {
        if (_giftsPath == null)
        {
            _giftsPath = preparePathInStorage("Gifts", false);
        }
        return _giftsPath;
    }

    private String getAudioPathInternal()
    {
        if (_audioPath == null)
        {
            _audioPath = preparePathInStorage("Audios", false);
        }
        return _audioPath;
    }

    private String getVideoPathInternal()
    {
        if (_videoPath == null)
        {
            _videoPath = preparePathInStorage("Videos", false);
        }
        return _videoPath;
    }

    private String getRewardsPathInternal()
    {
        if (_rewardsPath == null)
        {
            _rewardsPath = preparePathInStorage("Rewards", false);
        }
        return _rewardsPath;
    }

    private String getLiangsPathInternal()
    {
        if (_liangsPath == null)
        {
            _liangsPath = preparePathInStorage("Liangs", false);
        }
        return _liangsPath;
    }

    private String getResourcePathInternal()
    {
        if (_resourcesPath == null)
        {
            _resourcesPath = preparePathInStorage("Resources", false);
        }
        return _resourcesPath;
    }

    private String getRealmPathInternal()
    {
        if (_realmPath == null)
        {
            _realmPath = preparePathInStorage("Realm", false);
        }
        return _realmPath;
    }

    private String getDownloadPathInternal()
    {
        if (_downloadPath == null)
        {
            _downloadPath = preparePathInStorage("Download", false);
        }
        return _downloadPath;
    }

    /**
     * Strips the text from the last dot onward. "a.b.txt" gives "a.b". A name whose only dot comes
     * first, such as ".nomedia", or one with no dot is returned unchanged, as are null and empty
     * strings.
     */
    public static String removeExtension(String file)
    {
        String res = file;
        if (!TextUtils.isEmpty(file))
        {
            int indexPoint = file.lastIndexOf(".");
            if (indexPoint > 0)
            {
                res = file.substring(0, indexPoint);
            }
        }
        return res;
    }

    /**
     * Keeps tracked media within a size band. Nothing is deleted while the total is under
     * MAX_SIZE_MB; once that is reached, the oldest files are removed until at most MIN_SIZE_MB
     * whole megabytes remain.
     */
    private static class SmartCleaner
    {
        private static final int BYTES_IN_MB = 1024 * 1024;
        private static final int MAX_SIZE_MB = 150;
        private static final int MIN_SIZE_MB = 50;

        /**
         * Order of work: remove the old varinfo location, empty two provider folders, then total
         * the files of five folders and trim them oldest first. Any exception ends the whole run
         * silently.
         */
        public void clear(IHPAccountEnvironment accountEnvironment)
        {
            try
            {
                removeOldVarInfo();

                final HPProviderPath pathProvider = accountEnvironment.getPathProvider();

                // The provider's temp and old flags folders are emptied of all files except
                // .nomedia before the size is measured.
                clearFolder(pathProvider.getTemp());
                clearFolder(pathProvider.getFlagsOld());
                // Start with an empty collection; each folder below is scanned exactly once.
                FolderInfo info = new FolderInfo();

                getFolderInfo(info, pathProvider.getChatMediaFolder());
                getFolderInfo(info, pathProvider.getAvatars());
                getFolderInfo(info, pathProvider.getUserMedia());
                getFolderInfo(info, new File(getCacheUil()));
                getFolderInfo(info, getTempDir());

                long size = info.getTotalSize();
                // Works in whole megabytes: 149.9 MB reads as 149 and returns, while 150.2 MB
                // reads as 150 and goes on to deletion.
                if (size / BYTES_IN_MB < MAX_SIZE_MB)
                    return;

                List<FolderInfo.FileInfo> list = info.getFiles();
                // Sorting by modification time ascending puts the oldest files first. Each
                // FileInfo reads its timestamp once and caches it, so the sort uses one value per
                // file.
                Collections.sort(list, new Comparator<FolderInfo.FileInfo>()
                {
                    @Override
                    public int compare(FolderInfo.FileInfo lhs, FolderInfo.FileInfo rhs)
                    {
                        return lhs.getDateModified().compareTo(rhs.getDateModified());
                    }
                });

                // Example: a 160 MB total means deleting oldest files until the remainder is under
                // 51 MB, which frees a little over 109 MB. Only files actually deleted add to cur,
                // and .nomedia files are never removed. A failure on one file is skipped and the
                // loop continues.
                long cur = 0;
                for (FolderInfo.FileInfo fi : list)
                {
                    try
                    {
                        if (!fi.isNoMedia() && fi.delete())
                        {
                            cur += fi.getSize();
                            if ((size - cur) / BYTES_IN_MB <= MIN_SIZE_MB)
                                break;
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * A null environment does nothing. With async true the cleaning runs on
     * ExecutorHolder.EXECUTOR and this returns at once; otherwise it runs on the calling thread.
     * Each call uses a fresh SmartCleaner, which keeps no state between runs.
     */
    public static void clearSmart(final IHPAccountEnvironment accountEnvironment, boolean async)
    {
        if (accountEnvironment == null)
            return;

        if (async)
            ExecutorHolder.EXECUTOR.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    new SmartCleaner().clear(accountEnvironment);
                }
            });
        else
            new SmartCleaner().clear(accountEnvironment);
    }

    /**
     * Deletes the location reported by getVarInfoPathOld, under the storage root. Exceptions are
     * swallowed, so callers such as SmartCleaner carry on.
     */
    public static void removeOldVarInfo()
    {
        try
        {
            File directory = new File(getVarInfoPathOld());
            if (directory.exists())
            {
                directory.delete();
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Recursively deletes every file under main while keeping files named ".nomedia"; directories
     * themselves, main included, are left in place. A null or missing folder is ignored, and
     * errors are logged through LogWriter.e rather than thrown.
     */
    public static void clearFolder(File main)
    {
        try
        {
            if (main == null || !main.exists())
                return;
            if (main.isDirectory())
            {
                String[] children = main.list();
                for (int i = 0; i < children.length; i++)
                {
                    File temp = new File(main, children[i]);
                    if (temp.isDirectory())
                    {
                        clearFolder(temp);
                    }
                    else
                    {
                        try
                        {
                            if (!temp.getName().equals(".nomedia"))
                                temp.delete();
                        }
                        catch (Exception ex)
                        {
                            LogWriter.e(ex);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
    }

    /**
     * Flat list of files gathered from one or more folder scans, with a byte total that addFile
     * raises as each entry is added.
     */
    public static class FolderInfo
    {
        /**
         * Wraps one file for the cleaner. The size is read at construction, so the total reflects
         * sizes at scan time; the name check and the modification date are computed on first
         * request and then reused.
         */
        public class FileInfo
        {
            private File _file;
            private long _size;
            private Boolean _isNoMedia;

            public FileInfo(File file)
            {
                _file = file;
                _size = file.length();
            }

            public long getSize()
            {
                return _size;
            }

            public Boolean isNoMedia()
            {
                if (_isNoMedia == null)
                    _isNoMedia = _file.getName().equals(".nomedia");
                return _isNoMedia;
            }

            private Date _dateModified;

            public Date getDateModified()
            {
                if (_dateModified == null)
                    _dateModified = new Date(_file.lastModified());
                return _dateModified;
            }

            /**
             * Returns false for a file that is already gone, so SmartCleaner does not add its size
             * to the freed bytes.
             */
            public boolean delete() throws Exception
            {
                return _file.exists() && _file.delete();
            }
        }

        private long _totalSize;
        private List<FileInfo> _files = new ArrayList<>();

        public long getTotalSize()
        {
            return _totalSize;
        }

        public void addFile(File file)
        {
            FileInfo fi = new FileInfo(file);
            _files.add(fi);
            _totalSize += fi.getSize();
        }

        public List<FileInfo> getFiles()
        {
            return _files;
        }
    }

    /**
     * Public entry point for a single folder: starts an empty FolderInfo and fills it recursively.
     */
    public static FolderInfo getFolderInfo(File main)
    {
        FolderInfo res = new FolderInfo();
        getFolderInfo(res, main);
        return res;
    }

    /**
     * Walks main depth first. Regular files are added and any other entry is scanned as a folder;
     * an entry that is not a directory is then dropped by the check at the top. Sharing one
     * FolderInfo across calls lets SmartCleaner total several folders in one list.
     */
    private static void getFolderInfo(FolderInfo info, File main)
    {
        if (main == null || !main.isDirectory())
            return;
        final File[] children = main.listFiles();
        for (File temp : children)
        {
            if (temp.isFile())
            {
                info.addFile(temp);
            }
            else
            {
                getFolderInfo(info, temp);
            }
        }
    }

    /**
     * Divides a byte count by 1024 per step and stops at the first unit where the value is at
     * least 1 but the next unit would be below 1. Examples: 500 gives "500.0Byte"; 1536 gives
     * kiloByte 1.5 and "1.50KB"; 3,145,728 gives megaByte 3.0 and "3.00MB". Values are rounded
     * half up to two places.
     */
    public static String getFormatSize(double size)
    {
        double kiloByte = size / 1024;
        if (kiloByte < 1)
        {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
        {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
        {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1)
        {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
