package com.daltador.alive.common.servers.central.remote_files;

import java.io.File;
import java.io.InputStream;

/**
 * What to download and where to keep it: the file getter gives the URL and the local file; an
 * explicit URL, the cache max age and the revision can be set by subclasses.
 */
public class RemoteFileArgs {

    private IRemoteFileGetter _fileGetter;
    private String _url;
    private int _maxAge;
    private int _revision;

    public RemoteFileArgs() {
    }

    public RemoteFileArgs(IRemoteFileGetter fileGetter) {
        _fileGetter = fileGetter;
    }

    public IRemoteFileGetter getFileGetter() {
        return _fileGetter;
    }

    protected void setFileGetter(IRemoteFileGetter fileGetter) {
        _fileGetter = fileGetter;
    }

    /**
     * The URL set through setUrl, else the getter's URL.
     */
    public String getUrl() {
        if (_url != null) {
            return _url;
        }
        return _fileGetter != null ? _fileGetter.getUrl() : null;
    }

    protected void setUrl(String url) {
        _url = url;
    }

    /**
     * How old (ms) a cached download may be; 0 means no cache.
     */
    public int getMaxAge() {
        return _maxAge;
    }

    protected void setMaxAge(int maxAge) {
        _maxAge = maxAge;
    }

    public int getRevision() {
        return _revision;
    }

    protected void setRevision(int revision) {
        _revision = revision;
    }

    public File getFile() {
        return _fileGetter != null ? _fileGetter.getFile() : null;
    }

    /**
     * A file that exists and is not empty.
     */
    public boolean isValidFile() {
        File file = getFile();
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * Writes the downloaded stream to the local file.
     */
    public boolean save(InputStream stream) {
        File file = getFile();
        return file != null && getWriter().write(stream, file);
    }

    protected IFileWriter getWriter() {
        return new FileWriter();
    }

    public void onLoadComplete() {
        if (_fileGetter != null) {
            _fileGetter.onLoadComplete();
        }
    }
}
