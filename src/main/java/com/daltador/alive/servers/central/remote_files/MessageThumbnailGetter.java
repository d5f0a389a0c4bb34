/*
 * Getter that prefers a locally stored thumbnail variant of a message file over the full file.
 */
package com.daltador.alive.servers.central.remote_files;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class MessageThumbnailGetter extends HPRemoteFileGetter {

    private String _suffix;

    public MessageThumbnailGetter(String url, File dir, String suffix) {
        super(url, dir);
        _suffix = suffix;
    }

    @Override
    public File getFile() {
        String url = getUrl();
        String baseName = FilenameUtils.getBaseName(url);
        // E.g. url ".../abc.jpg" with suffix "_s.jpg" checks dir/abc_s.jpg. If that is absent it
        // returns dir/abc.jpg, which may not exist either.
        File file = new File(getDir(), baseName + _suffix);
        if (!file.exists()) {
            file = new File(getDir(), FilenameUtils.getName(url));
        }
        return file;
    }

}
