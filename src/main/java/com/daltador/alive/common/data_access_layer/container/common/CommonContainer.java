/*
 * Stores one CommonContainerModel as JSON text in a file inside a "data" folder under the app's
 * files directory. A write replaces the file only after the old one is deleted, and a failed read
 * deletes the file and yields an empty model. The public read, write and reset methods are
 * synchronized on the class.
 */
package com.daltador.alive.common.data_access_layer.container.common;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class CommonContainer {
    static private final String FOLDER = "data";
    static private final String NAME = ".hp_cnt";

    /**
     * Resolved once when the class loads, so the application context must already be available on
     * first use.
     */
    static private final File ContainerDirectory = new File(ContextHelper.getApplicationContext().getFilesDir(), FOLDER);
    static private final File ContainerFile;

    static {
        if (!ContainerDirectory.exists())
            try {
                ContainerDirectory.mkdirs();
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        ContainerFile = new File(ContainerDirectory, NAME);
    }

    static synchronized public void write(final CommonContainerModel container) throws Exception {
        write(container.toJObject().toString());
    }

    static synchronized public CommonContainerModel read() throws Exception {
        try {
            return new CommonContainerModel(readAsString());
        } catch (Exception ex) {
            // Any failure, from a missing file to unparseable content, discards the file so later
            // reads start from an empty model.
            delete();
        }

        return new CommonContainerModel();
    }

    static synchronized public boolean reset() throws Exception {
        return delete();
    }

    /**
     * True when the file is absent or was removed; false only when an existing file could not be
     * deleted.
     */
    static private boolean delete() throws Exception {
        if (exists() && !ContainerFile.delete())
            return false;

        return true;
    }

    static public boolean exists() {
        return ContainerFile.exists();
    }

    static private void write(final String value) throws Exception {
        // If the old file cannot be deleted, nothing is written and no error is raised.
        if (delete()) {
            // Recreated here in case the folder was removed after the class loaded.
            if (!ContainerDirectory.exists())
                ContainerDirectory.mkdirs();

            FileUtils.write(ContainerFile, value);
        }
    }

    static synchronized private String readAsString() throws Exception {
        return FileUtils.readFileToString(ContainerFile);
    }
}
