/*
 * Uninstalls the product behind one download entry. It first stores the UNINSTALLING state, then
 * deletes the database and media directories. It then resets offset, length and product id to -1,
 * marks the entry COMPLETED and detaches its task. A failure at any step is only logged, so the
 * entry keeps whatever state it had reached.
 */
package com.daltador.alive.installation;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

import org.apache.commons.io.FileUtils;

public class TaskProductUninstall implements Runnable {

    private final DownloadEntry _entry;
    private final IHPAccountEnvironment _environment;

    public TaskProductUninstall(DownloadEntry entry, IHPAccountEnvironment environment) {
        _entry = entry;
        _environment = environment;
    }

    @Override
    public void run() {
        try {
            _entry.setState(DownloadEntry.UNINSTALLING);
            _environment.getDataProviders().downloads().update(_entry);

            FileUtils.deleteDirectory(_entry.getDatabaseDirectory());
            FileUtils.deleteDirectory(_entry.getMediaDirectory());

            // All three values are set to -1 only after both directories have been deleted.
            _entry.setOffset(-1);
            _entry.setLength(-1);
            _entry.getProduct().setId(-1);

            _entry.setState(DownloadEntry.COMPLETED);
            _entry.setTask(null);

        } catch (Exception ex) {
            LogWriter.e(ex);

        }
    }
}
