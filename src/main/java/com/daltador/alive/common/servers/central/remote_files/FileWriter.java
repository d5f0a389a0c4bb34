package com.daltador.alive.common.servers.central.remote_files;

import com.daltador.alive.help_classes.LogWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a downloaded stream as a file. The data goes to a temporary file beside the target first,
 * so a broken download never leaves a partly written file under the real name.
 */
public class FileWriter implements IFileWriter {

    private static final String TEMP_SUFFIX = ".part";

    @Override
    public boolean write(InputStream inputStream, File outputFile) {
        return writeFile(inputStream, outputFile);
    }

    /**
     * Returns false (and logs) on any failure; the stream is not closed here.
     */
    public static boolean writeFile(InputStream inputStream, File outputFile) {
        if (inputStream == null || outputFile == null) {
            return false;
        }
        File dir = outputFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File temp = new File(outputFile.getPath() + TEMP_SUFFIX);
        try {
            try (OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                out.flush();
            }
            if (outputFile.exists() && !outputFile.delete()) {
                throw new IOException("Cannot replace " + outputFile);
            }
            if (!temp.renameTo(outputFile)) {
                throw new IOException("Cannot rename " + temp + " to " + outputFile);
            }
            return true;
        } catch (IOException e) {
            LogWriter.e(e);
            temp.delete();
            return false;
        }
    }
}
