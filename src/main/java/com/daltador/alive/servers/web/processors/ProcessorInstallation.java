/*
 * Tracks product install and uninstall jobs by product id. Each job is a DownloadEntry saved
 * through ProviderDownloads, and its task runs on the shared products executor. install, uninstall
 * and pause change the _downloads map under this object's lock. They then start a repeating poll
 * that saves entries, drops those whose action has become NONE, and posts a TaskProgress runnable
 * to the main thread. Each change is announced by a local broadcast with action
 * ACTION_PRODUCT_INSTALLATION. The constructor queues a load of unfinished entries from storage,
 * and getProducts waits for that load before listing the tracked products, largest first.
 */
package com.daltador.alive.servers.web.processors;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.installation.IFileRequest;
import com.daltador.alive.common.installation.IFileRequestArgs;
import com.daltador.alive.data_access_layer.providers.merge.ProviderDownloads;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.installation.DownloadEntry;
import com.daltador.alive.installation.FileRequestLocal;
import com.daltador.alive.installation.FileRequestRemote;
import com.daltador.alive.installation.RemoverProduct;
import com.daltador.alive.installation.TaskProductInstall;
import com.daltador.alive.installation.TaskProductUninstall;
import com.daltador.alive.installation.TaskProgress;
import com.daltador.alive.servers.ExecutorHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ProcessorInstallation {

    /**
     * Action of the local broadcasts sent when a tracked product changes state or its finished
     * entry is dropped.
     */
    public static final String ACTION_PRODUCT_INSTALLATION = "ProductInstallation";
    /**
     * Entries in flight, keyed by product id and guarded by this object's lock. An entry is
     * removed only in updateEntries, once its action reads NONE.
     */
    private final Map<String, DownloadEntry> _downloads = new HashMap<>();
    private IHPAccountEnvironment _environment;
    /**
     * Single thread that runs the periodic updateEntries poll.
     */
    private ScheduledExecutorService _progressExecutor;
    private TaskProgress _taskProgress;
    private Handler _handler;
    /**
     * Handle of the scheduled poll. Null means no poll is scheduled, which startUpdate checks so
     * it never schedules a second one.
     */
    private ScheduledFuture<?> _taskUpdate;
    private ProviderDownloads _providerDownloads;
    /**
     * Pending initial load. getProducts clears it once the load reports success.
     */
    private Future<Boolean> _loadFuture;

    public ProcessorInstallation(IHPAccountEnvironment environment) {
        _progressExecutor = Executors.newSingleThreadScheduledExecutor();
        _taskProgress = new TaskProgress();
        _handler = new Handler(Looper.getMainLooper());
        _environment = environment;
        _providerDownloads = environment.getDataProviders().downloads();

        // The load runs on the products executor rather than here. Because it takes this object's
        // lock, calls made while it runs may wait for it.
        _loadFuture = ExecutorHolder.getProductsExecutor().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return load();
            }
        });
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Returns false if the product is already tracked in any state other than PAUSE, or if its
     * entry can't be created or stored. For a new product the entry is inserted into storage and
     * into the map before its task starts.
     */
    public synchronized boolean install(IProduct product, boolean addToCommands) {
        DownloadEntry entry = _downloads.get(product.getProductId());
        boolean result = true;
        if (entry == null) {
            try {
                entry = new DownloadEntry(_environment,
                        product, 6,
                        _environment.getPathProvider().getMediaLibrary());
            } catch (Exception e) {
                return false;
            }
            try {
                _providerDownloads.insert(entry);
                submit(entry);
                onActionChanged(product);
                if (addToCommands) {
                    // Registers the product with the command processor, but only on a first
                    // install, never on a resume from pause.
                    getEnvironment().getProcessors().commands().addCommand(product);
                }
                startUpdate();
            } catch (DBaseException e) {
                LogWriter.e("INSTALLATION PRODUCT", e);
                result = false;
            }
        } else {
            // A paused entry always resumes as WAIT_INSTALLATION, so submit picks
            // TaskProductInstall even if the entry was paused during an uninstall.
            if (entry.getState() == DownloadEntry.PAUSE) {
                try {
                    entry.setState(DownloadEntry.WAIT_INSTALLATION);
                    _providerDownloads.update(entry);
                    submit(entry);
                    onActionChanged(product);
                    startUpdate();
                } catch (Exception e) {
                    LogWriter.e("INSTALLATION PRODUCT", e);
                    result = false;
                }
            } else result = false;
        }
        return result;
    }

    /**
     * Pauses each tracked entry that has a task. Entries without a task are left unchanged.
     */
    public synchronized void pauseAll() {
        for (DownloadEntry entry : _downloads.values()) {
            pause(entry);
        }
    }

    public synchronized boolean pause(IProduct product) {
        DownloadEntry entry = _downloads.get(product.getProductId());
        return pause(entry);
    }

    /**
     * The PAUSE state is saved before the task is cancelled with interruption. Returns false for a
     * null entry, for an entry with no task, or when the storage update throws.
     */
    private boolean pause(DownloadEntry entry) {
        if (entry != null) {
            Future task = entry.getTask();
            if (task != null) {
                try {
                    entry.setState(DownloadEntry.PAUSE);
                    _providerDownloads.update(entry);
                    task.cancel(true);
                    return true;
                } catch (Exception e) {
                    LogWriter.e("PAUSE PRODUCT", e);
                }
            }
        }
        return false;
    }

    /**
     * For an untracked product, RemoverProduct runs first on the calling thread, and an uninstall
     * entry is created only if it succeeds. Returns false if the remover fails or storage throws.
     * A paused entry resumes as WAIT_UNINSTALLING.
     */
    public synchronized boolean uninstall(IProduct product) {
        DownloadEntry entry = _downloads.get(product.getProductId());
        boolean result = true;
        if (entry == null) {
            RemoverProduct remover = new RemoverProduct(product);
            if (remover.execute(_environment)) {
                try {
                    entry = new DownloadEntry(_environment, product,
                            5,
                            _environment.getPathProvider().getMediaLibrary());
                } catch (Exception e) {
                    LogWriter.e(e);
                    return false;
                }

                // The product size becomes the entry length, truncated to int. Offset -1 is set
                // here and again when an uninstall resumes from pause.
                int size = (int) product.getSize();
                entry.setOffset(-1);
                entry.setLength(size);
                try {
                    _providerDownloads.insert(entry);
                    submit(entry);
                    onActionChanged(product);
                    startUpdate();
                } catch (DBaseException e) {
                    LogWriter.e("UNINSTALLING PRODUCT", e);
                    result = false;
                }
            } else result = false;
        } else {
            if (entry.getState() == DownloadEntry.PAUSE) {
                try {
                    entry.setState(DownloadEntry.WAIT_UNINSTALLING);
                    entry.setOffset(-1);
                    _providerDownloads.update(entry);
                    submit(entry);
                    onActionChanged(product);
                    startUpdate();
                } catch (Exception e) {
                    LogWriter.e("UNINSTALLING PRODUCT", e);
                    result = false;
                }
            } else result = false;
        }
        return result;
    }

    /**
     * Uses a local file when FileRequestLocal reports the args valid, and otherwise builds a
     * remote request with this environment.
     */
    public IFileRequest getFileRequest(IFileRequestArgs args) {
        FileRequestLocal request = new FileRequestLocal(args);
        if (request.isValid()) {
            return request;
        }
        return new FileRequestRemote(args, getEnvironment());
    }

    /**
     * Cancels without interrupting, so a poll that is already running finishes its pass.
     */
    private void stopUpdate() {
        if (_taskUpdate != null) {
            _taskUpdate.cancel(false);
            _taskUpdate = null;
        }
    }

    /**
     * The first poll runs after 500 ms, then 1 s after each pass ends. Callers hold the lock, so
     * the null check and the scheduling can't race each other.
     */
    private void startUpdate() {
        if (_taskUpdate == null) {
            _taskUpdate = _progressExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    updateEntries();
                }
            }, 500, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Runs on the progress thread. An entry whose action is NONE is removed and broadcast, yet it
     * is still saved and published in this pass, since NONE is not PAUSE. Paused entries stay
     * tracked but are neither saved nor published. When nothing is left to update, for example
     * every remaining entry is paused, the poll stops until a later install, uninstall or load
     * restarts it.
     */
    private synchronized void updateEntries() {
        List<DownloadEntry> entries = new ArrayList<>(_downloads.values());
        List<DownloadEntry> entriesToUpdate = new ArrayList<>(entries.size());
        if (entries.size() > 0) {
            Intent intent;
            for (DownloadEntry entry : entries) {
                EProductAction action = entry.getProductAction();
                if (action == EProductAction.NONE) {
                    _downloads.remove(entry.getProductId());
                    intent = createNotification(entry.getProduct());
                    LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext())
                            .sendBroadcast(intent);
                }
                if (action != EProductAction.PAUSE) entriesToUpdate.add(entry);
            }
            try {
                _providerDownloads.update(entriesToUpdate);
            } catch (DBaseException e) {
                LogWriter.e(e);
            }
            // TaskProgress receives this pass's list and then runs on the main thread.
            _taskProgress.setItems(entriesToUpdate);
            publishState();
        }

        if (entriesToUpdate.isEmpty()) {
            stopUpdate();
        }
    }

    /**
     * Posts the same TaskProgress instance each time, 10 ms later on the main looper.
     */
    private void publishState() {
        _handler.postDelayed(_taskProgress, 10);
    }

    /**
     * Adds a single entry to the progress runnable and posts it outside the periodic poll, without
     * taking this object's lock. TaskProductInstall receives this processor in submit.
     */
    public void publishState(DownloadEntry entry) {
        _taskProgress.addItem(entry);
        _handler.postDelayed(_taskProgress, 10);
    }

    private void onActionChanged(IProduct product) {
        Intent intent = createNotification(product);
        LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Both extras carry the product id.
     */
    private static Intent createNotification(IProduct product) {
        Intent intent = new Intent();
        intent.setAction(ACTION_PRODUCT_INSTALLATION);
        intent.putExtra("Id", product.getProductId());
        intent.putExtra("What", product.getProductId());
        return intent;
    }

    /**
     * Runs once, on the products executor, from the constructor. A failure is logged and still
     * reports true, so getProducts treats the load as finished either way.
     */
    private synchronized boolean load() {
        try {
            List<DownloadEntry> items = _providerDownloads.getInProgress();
            for (DownloadEntry entry : items) {
                // Entries already tracked by install or uninstall keep their running task.
                if (!_downloads.containsKey(entry.getProductId())) submit(entry);
            }
            // Starts the poll whenever storage returned entries, even if every one of them was
            // already tracked.
            if (items.size() > 0) startUpdate();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return true;
    }

    /**
     * Puts the entry in the map and, for waiting or active install and uninstall states, submits
     * the matching task and stores its Future on the entry. Any other state, such as PAUSE, is
     * tracked with no task. Callers hold the lock.
     */
    private void submit(DownloadEntry entry) {
        _downloads.put(entry.getProductId(), entry);
        Runnable task = null;
        switch (entry.getState()) {
            case DownloadEntry.WAIT_INSTALLATION:
            case DownloadEntry.INSTALLATION: {
                task = new TaskProductInstall(entry, this, _environment);
                break;
            }
            case DownloadEntry.WAIT_UNINSTALLING:
            case DownloadEntry.UNINSTALLING: {
                task = new TaskProductUninstall(entry, _environment);
                break;
            }
        }
        if (task != null) {
            entry.setTask(ExecutorHolder.getProductsExecutor().submit(task));
        }
    }

    /**
     * Returns a new list of the tracked products, sorted largest size first.
     */
    public List<IProduct> getProducts() {
        Future<Boolean> loadFuture;
        synchronized (this) {
            loadFuture = _loadFuture;
        }
        if (loadFuture != null) {
            try {
                // Blocks the caller until the initial load finishes, without holding this
                // object's lock, which the load itself takes.
                boolean result = loadFuture.get();
                if (result) {
                    synchronized (this) {
                        _loadFuture = null;
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        List<IProduct> products = new ArrayList<>();
        synchronized (this) {
            for (DownloadEntry e : _downloads.values()) {
                products.add(e.getProduct());
            }
        }
        Collections.sort(products, new Comparator<IProduct>() {
            @Override
            public int compare(IProduct lhs, IProduct rhs) {
                // Sorts by descending size. With lhs 10 and rhs 30, the result is 30 - 10 = 20 >
                // 0, so 10 sorts after 30.
                return (int) (rhs.getSize() - lhs.getSize());
            }
        });
        return products;
    }
}
