/*
 * Resolves a named subdirectory under a base path on first use, creating it if missing and caching
 * the File. For media directories it also adds a .nomedia marker and asks the media scanner to
 * scan that file.
 */
package com.daltador.alive.common.authorize;

import android.content.Intent;
import android.net.Uri;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;

public class PathWrapper {

    private File _result;

    private final File _basePath;
    private final String _name;
    private final boolean _isMedia;

    public PathWrapper(final String basePath, final String name, final boolean isMedia) {
        this(new File(basePath), name, isMedia);
    }

    public PathWrapper(final File basePath, final String name, final boolean isMedia) {
        _basePath = basePath;
        _name = name;
        _isMedia = isMedia;
    }

    /**
     * Later calls return the cached File without rechecking, and a failed mkdirs is ignored.
     */
    public File get() {
        if (_result == null) {
            _result = new File(_basePath, _name);
            if (!_result.exists()) {
                _result.mkdirs();
            }
            if (_isMedia) {
                checkFileNoMedia(_result);
            }
        }
        return _result;
    }

    /**
     * Acts only on an existing directory; the broadcast follows only a marker that this call
     * created, and errors are logged, not thrown.
     */
    public static void checkFileNoMedia(final File source) {
        try {
            if (source != null && source.isDirectory() && source.exists()) {
                File forbiddenTemp = new File(source, ".nomedia");
                if (!forbiddenTemp.exists()) {
                    if (forbiddenTemp.createNewFile()) {
                        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(forbiddenTemp));
                        ContextHelper.getApplicationContext().sendBroadcast(intent);
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Leaves the cached File in place, and fails on a non-empty directory, including one that
     * holds the marker.
     */
    public boolean delete() {
        return new File(_basePath, _name).delete();
    }
}
