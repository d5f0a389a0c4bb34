/*
 * Resolves a flag image to a file in the flags folder. On first use the file is filled from a copy
 * bundled in the app assets instead of being downloaded.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileGetter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.PathHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class FlagGetter extends RemoteFileGetter {

    /**
     * Asset subfolder that holds the bundled flag images.
     */
    private static final String FLAGS = "flags";

    public FlagGetter(String args) {
        super(args, new File(PathHelper.getFlagsPath()));
    }

    @Override
    public File getFile() {
        File file = super.getFile();
        if (!file.exists()) {
            InputStream stream = null;
            FileOutputStream writer = null;
            try {
                // The asset is found by the URL's last path segment, e.g. a URL ending in "de.png"
                // opens "flags/de.png".
                stream = ContextHelper.getApplication().getAssets().open(FilenameUtils.concat(FLAGS, FilenameUtils.getName(getUrl())));
                writer = new FileOutputStream(file);
                copyFromAsset(stream, writer);
            } catch (Exception err) {
                // Removes a partly written file so a later call tries again. A missing asset also
                // lands here.
                file.delete();
            } finally {
                // Either stream may still be null if opening failed, which closeQuietly accepts.
                IOUtils.closeQuietly(writer);
                IOUtils.closeQuietly(stream);
            }
        }
        return file;
    }

    private static final int EOF = -1;
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    private void copyFromAsset(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int n = 0;
        // read returns -1 at end of stream, and each pass writes only the n bytes just read, not
        // the whole buffer.
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
    }


}
