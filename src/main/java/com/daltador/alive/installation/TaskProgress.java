/*
 * Keeps a list of download entries, and each time run executes, every listed entry publishes its
 * action and progress. addItem creates the list on first use and ignores entries that are already
 * present by equals. setItems replaces the whole list.
 */
package com.daltador.alive.installation;

import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class TaskProgress implements Runnable {

    private volatile List<DownloadEntry> _items;

    public void setItems(List<DownloadEntry> items) {

        _items = items;
    }

    public void addItem(DownloadEntry item) {

        if (_items == null) {
            _items = new ArrayList<>();
        }

        if (!_items.contains(item)) {
            _items.add(item);
        }
    }

    @Override
    public void run() {

        try {
            // The volatile reference is read once, so a whole pass works on one list even if
            // setItems swaps it meanwhile. Exceptions are only logged.
            List<DownloadEntry> items = _items;
            if (items != null) {
                for (DownloadEntry item : items) {
                    item.publishAction();
                    item.publishProgress();
                }
            }

        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }
}
