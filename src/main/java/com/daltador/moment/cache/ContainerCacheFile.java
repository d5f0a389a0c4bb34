/*
 * Persists one string as a UTF-8 file named .m_ch in a data subfolder of the given folder, and
 * creates that folder when the object is built. put stores the object's toString; get returns the
 * file text or passes it to a deserialization callback. read, write and exists are synchronized on
 * the instance, so on one instance a read never overlaps a write. I/O failures are logged instead
 * of thrown: write then reports false and read returns null.
 */
package com.daltador.moment.cache;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;

class ContainerCacheFile implements IContainerCache
{
    private static final String FILE_NAME = ".m_ch";
    private static final String FOLDER = "data";
    private final Charset _encoding;
    private final File _targetFile;

    public ContainerCacheFile(String folderUrl)
    {
        this(new File(folderUrl));
    }

    ContainerCacheFile(File folder)
    {
        _encoding = Charset.forName("utf-8");
        // Any exception from mkdirs is only logged, and construction goes on.
        folder = new File(folder, FOLDER);

        if (!folder.exists())
        {
            try
            {
                folder.mkdirs();
            }
            catch (Exception e)
            {
                LogWriter.e(e);
            }
        }

        _targetFile = new File(folder, FILE_NAME);
    }

    @Override
    public boolean put(Object object)
    {
        String json = object.toString();

        boolean success = write(json);

        return success;
    }

    @Override
    public String get()
    {
        return read();
    }

    @Override
    public <T> T get(Functions.IF1<T, String> deserializationCallback)
    {
        String json = read();

        // The callback receives null when the read fails.
        return deserializationCallback.call(json);
    }

    private synchronized boolean delete() throws Exception
    {
        boolean deleted = _targetFile.delete();

        return deleted;
    }

    @Override
    public synchronized boolean exists()
    {
        boolean exist = _targetFile.exists();

        return exist;
    }

    private synchronized boolean write(String json)
    {
        boolean success;

        try
        {
            FileUtils.writeStringToFile(_targetFile, json, _encoding);

            success = true;
        }
        catch (Exception e)
        {
            success = false;

            LogWriter.e(e);
        }

        return success;
    }

    private synchronized String read()
    {
        try
        {
            String response = FileUtils.readFileToString(_targetFile, _encoding);

            return response;
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }

        return null;
    }
}
