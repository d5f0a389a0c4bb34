/*
 * Abstract base for remote file sources: the constructor URL-decodes the given URL once and keeps
 * it with a target directory, and getFile maps it to a local file named after the URL's last path
 * segment inside that directory. The static getFile repeats the same decoding and mapping without
 * an instance, so both give the same File for the same URL and directory.
 */
package com.daltador.alive.common.servers.central.remote_files;

import com.daltador.alive.help_classes.LogWriter;

import java.io.File;
import java.net.URLDecoder;

import org.apache.commons.io.FilenameUtils;

/**
 * Базовая реализация получения удалённого файла
 */
public abstract class RemoteFileGetter implements IRemoteFileGetter {

    private String _url;
    private File _dir;

    public RemoteFileGetter(String url, File dir) {

        try {

            // If decoding fails, for example on a malformed percent escape, the error is logged
            // and the raw URL is kept.
            url = URLDecoder.decode(url, "utf-8");

        } catch (Exception e) {

            LogWriter.e(e);
        }

        _url = url;
        _dir = dir;
    }

    @Override
    public String getUrl() {

        return _url;
    }

    public File getDir() {

        return _dir;
    }

    /**
     * Получить путь к локальному файлу
     */
    @Override
    public File getFile() {

        // Only the final name segment is used, so "a/b%20c.png", decoded to "a/b c.png", becomes
        // "b c.png" in the directory.
        return new File(getDir(), FilenameUtils.getName(getUrl()));
    }

    @Override
    public void onLoadComplete() {

    }

    public static File getFile(String url, File dir) {

        try {

            url = URLDecoder.decode(url, "utf-8");

        } catch (Exception e) {

            LogWriter.e(e);
        }

        return new File(dir, FilenameUtils.getName(url));
    }

}
