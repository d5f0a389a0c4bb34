/*
 * Wraps the OkDownload library to fetch files from http(s) URLs into a given directory and file
 * name, and reports start, progress, success and failure to a caller's DownloadListener. init
 * installs the OkDownload singleton and the dispatcher's parallel limit that the later downloads
 * use. The four start methods share the same input checks. The gift variant routes every callback
 * through one shared listener that looks up the caller by URL, and it never enqueues a second task
 * for a URL still in flight. The other three give each task its own listener that remembers the
 * total length. A URL-to-task-id map, filled at start and cleared at each taskEnd, lets
 * pauseDownload cancel one download by URL.
 */
package com.daltador.alive.download;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件下载管理，引用OkDownload框架
 */
public class DownloadVideoManager {

    /**
     * Tag for every Log.i call in this class, including those inside the per-task listeners.
     */
    public final static String TAG = "DownloadVideoManager";

    public static String ZIP_SUFFIX = ".zip";
    public static String PNG_SUFFIX = ".png";

    private static final String DOWNLOAD_FAIL = "download_fail";


    /**
     * Shared by every task started through startDownloadGiftVideo. It keeps no per-task state, so
     * each callback finds the current caller by task URL in listeners. Replacing that map entry
     * therefore redirects all later callbacks of a running task to the new listener.
     */
    private DownloadListener4WithSpeed listener4WithSpeed = new DownloadListener4WithSpeed() {
        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                              @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            // Fires once the breakpoint info, and so the total length, is known. The caller gets
            // onDownloadStart with that length before any progress call.
            DownloadListener listener = listeners.get(task.getUrl());
            if (listener != null) {
                long totalLength = info.getTotalLength();
                listener.onDownloadStart(task.getUrl(), totalLength);
            }
        }


        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
            // Uses get rather than remove, so the same listener keeps receiving progress until
            // taskEnd takes it out.
            DownloadListener listener = listeners.get(task.getUrl());
            if (listener != null) {
                // Without breakpoint info the total is taken as Long.MAX_VALUE, so the percentage
                // works out to 0 instead of dividing by an unknown length. A reported total of 0
                // also gives a percentage of 0.
                long totalLength = task.getInfo() == null ? Long.MAX_VALUE : task.getInfo().getTotalLength();
                Log.i(TAG, "progress 111=" + currentOffset);
                // The percentage is cast to int before it goes to the listener; the listener also
                // receives the raw offset and total.
                int progress = (int) DownloadManager.percent(currentOffset, totalLength);
                listener.onDownloadProgress(task.getUrl(), progress, totalLength, currentOffset);
            }
        }

        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
            // The listener is removed before it is notified. A later startDownloadGiftVideo for
            // the same URL then registers fresh instead of taking the reattach branch.
            DownloadListener listener = listeners.remove(task.getUrl());
            // Success needs both a known file and EndCause.COMPLETED. Every other cause, such as a
            // cancel from pauseDownload, reaches onDownloadFail with only the URL.
            if (task.getFile() != null && cause == EndCause.COMPLETED) {
                // Same fallback as in progress, so a missing info object still yields a non-zero
                // length for onDownloadSuccess.
                long totalLength = task.getInfo() == null ? Long.MAX_VALUE : task.getInfo().getTotalLength();
                if (listener != null) {
                    listener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalLength);
                }
                concurrentHashMap.remove(task.getUrl());
            } else {
                if (listener != null) {
                    listener.onDownloadFail(task.getUrl());
                }
            }
            // Clearing the id on every end lets pauseDownload ignore finished URLs and lets
            // startDownloadGiftVideo enqueue the URL again.
            concurrentHashMap.remove(task.getUrl());
        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset,
                                  @NonNull SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskStart(@NonNull DownloadTask task) {

        }
    };

    /**
     * URL to caller listener, read only by the shared listener; written by startDownloadGiftVideo
     * and removeListener.
     */
    private ConcurrentHashMap<String, DownloadListener> listeners;

    /**
     * URL to OkDownload task id for tasks started by any of the four methods. Because it is keyed
     * by URL, starting the same URL twice through the non-gift methods overwrites the first id,
     * and pauseDownload then reaches only the newer task.
     */
    private ConcurrentHashMap<String, Integer> concurrentHashMap;

    /**
     * Both maps are concurrent because the start and pause methods run on the caller's thread.
     * Several start methods turn off UI-thread callbacks, so taskEnd and progress touch the maps
     * from download threads.
     */
    private DownloadVideoManager() {
        listeners = new ConcurrentHashMap<>();
        concurrentHashMap = new ConcurrentHashMap<>();
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM's class
     * initialisation makes that happen once even when threads race.
     */
    private static class SingleHolder {
        private static DownloadVideoManager instance = new DownloadVideoManager();
    }

    public static DownloadVideoManager getInstance() {
        return SingleHolder.instance;
    }

    /**
     * Must run before the first download so that tasks use this OkDownload instance and the raised
     * dispatcher limit.
     */
    public void init(Application context) {
        OkDownload okDownload = new OkDownload.Builder(context).build();
        OkDownload.setSingletonInstance(okDownload);
        // The limit is static in DownloadDispatcher, so it applies to every task in the process,
        // not only those started here.
        DownloadDispatcher.setMaxParallelRunningCount(100);
    }


    /**
     * 下载礼物动画的文件
     */
    public void startDownloadGiftVideo(final String url, String path, final String filename,
                                       final DownloadListener downloadListener) {

        // A null or empty URL or path fails at once through onDownloadFail(url), before the scheme
        // check and before any map is touched.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }

        // A URL with any other scheme, or mixed-case http/https, returns without any listener
        // call.
        if (!checkUrl(url)) {
            return;
        }

        //如果正在下载的进度数据和正在缓存的相同，则只需要将下载监听器的引用替换成最新的就可以了(界面切换刷新)。
        if (listeners.get(url) != null && downloadListener != null) {
            listeners.put(url, downloadListener);
            downloadListener.onDownloading(url);
            return;
        }

        // Registering before enqueue means the shared listener already finds the caller when
        // infoReady fires.
        if (downloadListener != null) {
            listeners.put(url, downloadListener);
        }


        // Reached when a task for this URL is still running but had no listener, for example after
        // removeListener or a first call with a null listener. The new listener, just put above,
        // attaches to that task instead of starting a second one.
        if (concurrentHashMap.containsKey(url)) {
            return;
        }


        // Progress callbacks come at most every 30 ms. They run on the download thread, not the UI
        // thread. A file completed earlier is downloaded again instead of being skipped.
        DownloadTask.Builder builder = new DownloadTask
                .Builder(url, path, filename)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .setPriority(10);
        // On Android 10 and later the task uses a single connection; below that, OkDownload
        // chooses the connection count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder
                .build();

        // The id is stored before enqueue so that pauseDownload can cancel the task even before
        // its first callback.
        concurrentHashMap.put(url, task.getId());
        // Returns at once; the shared listener carries all results.
        task.enqueue(listener4WithSpeed);

    }


    /**
     * 异步下载
     */
    public void startAsynDownload(final String url, String path, final String filename,
                                  final DownloadListener downloadListener) {

        // Unlike the gift path, this method uses no listeners entry and does no duplicate check,
        // so every call enqueues a new task even for a URL already downloading.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }

        if (!checkUrl(url)) {
            return;
        }

        // setAutoCallbackToUIThread is not called here, so the callback thread is OkDownload's
        // default.
        DownloadTask.Builder builder = new DownloadTask
                .Builder(url, path, filename)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder
                .build();

        concurrentHashMap.put(url, task.getId());
        // Each task gets its own anonymous listener that captures downloadListener directly, so
        // removeListener has no effect on it.
        task.enqueue(new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            // Set in infoReady and read by progress and taskEnd; it stays 0 if infoReady never
            // runs.
            long totalSize;

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                                  @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                this.totalSize = info.getTotalLength();
                // getTotalOffset counts bytes already on disk. When a breakpoint is resumed, the
                // first report starts there; with 400 of 1000 bytes saved, the caller first sees
                // offset 400.
                long taskSize = info.getTotalOffset();
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(task.getUrl(), (int) DownloadManager.percent(taskSize, this.totalSize), this.totalSize, taskSize);

                }
            }


            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    // The percentage is passed on without the 100 cap that the queued and one-step
                    // variants apply.
                    downloadListener.onDownloadProgress(task.getUrl(), (int) DownloadManager.percent(currentOffset, this.totalSize), totalSize, currentOffset);

                }
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // Success needs both a file and EndCause.COMPLETED; any other end is reported as
                // failure.
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), this.totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        // The two onDownloadFail overloads are called in order, URL first and then
                        // the exception, which may be null.
                        downloadListener.onDownloadFail(realCause);
                    }
                }
                concurrentHashMap.remove(task.getUrl());
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset,
                                      @NonNull SpeedCalculator blockSpeed) {

            }
        });

    }


    /**
     * 排队下载，进度最多回调到100
     */
    public void startSyncDownload(final String url, String path, final String filename,
                                  final DownloadListener downloadListener) {

        // Same input checks as the other start methods: empty URL or path fails through the
        // listener, and a rejected scheme returns silently.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }

        if (!checkUrl(url)) {
            return;
        }

        // No priority is set here, so OkDownload's default applies, while the gift and async tasks
        // use priority 10. Callbacks run off the UI thread.
        DownloadTask.Builder builder = new DownloadTask
                .Builder(url, path, filename)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false);
        // Single connection on Android 10 and later, matching the other enqueue paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask task = builder
                .build();

        concurrentHashMap.put(url, task.getId());
        // Despite the name, this path also uses enqueue, so the call returns before the download
        // finishes.
        task.enqueue(new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                time = SystemClock.uptimeMillis();
            }

            long totalSize;
            long time;

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                                  @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                this.totalSize = info.getTotalLength();
                long taskSize = info.getTotalOffset();
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(task.getUrl(), (int) DownloadManager.percent(taskSize, this.totalSize), this.totalSize, taskSize);

                }
            }


            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    long progress = DownloadManager.percent(currentOffset, totalSize);
                    // Any percentage above 100 is reported as 100; for example, a computed 105
                    // reaches the caller as 100, while the raw offset and total pass unchanged.
                    downloadListener.onDownloadProgress(task.getUrl(), progress > 100 ? 100 : (int) progress, totalSize, currentOffset);

                }
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // Completion handling matches the async variant: success with the file path and
                // the length from infoReady, otherwise both fail overloads.
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), this.totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        downloadListener.onDownloadFail(realCause);
                    }
                }
                concurrentHashMap.remove(task.getUrl());
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset,
                                      @NonNull SpeedCalculator blockSpeed) {

            }
        });

    }


    /**
     * 单连接同步下载，在当前线程执行
     */
    public void startOneStepDownload(final String url, String path, final String filename,
                                     final DownloadListener downloadListener) {

        // Same input checks as the enqueuing methods, done on the calling thread before any
        // network work.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }

        if (!checkUrl(url)) {
            return;
        }

        DownloadTask.Builder builder = new DownloadTask
                .Builder(url, path, filename)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                .setAutoCallbackToUIThread(false)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false);
        // One connection on every API level, not only Android 10 and later as in the enqueuing
        // methods.
        builder.setConnectionCount(1);
        DownloadTask task = builder
                .build();
        concurrentHashMap.put(url, task.getId());
        // execute runs the whole download on the calling thread, so the method returns only after
        // taskEnd has run and the id has been removed again.
        task.execute(new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                time = SystemClock.uptimeMillis();
            }

            long totalSize;
            long time;

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                                  @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady" + info.getTotalLength() + " offsize =" + info.getTotalOffset());
                this.totalSize = info.getTotalLength();
                long taskSize = info.getTotalOffset();
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(task.getUrl(), (int) DownloadManager.percent(taskSize, this.totalSize), this.totalSize, taskSize);

                }
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    // Same 100 cap as the queued variant, computed against the length stored by
                    // infoReady.
                    long progress = DownloadManager.percent(currentOffset, totalSize);
                    downloadListener.onDownloadProgress(task.getUrl(), progress > 100 ? 100 : (int) progress, totalSize, currentOffset);

                }
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // Success needs both a file and EndCause.COMPLETED; any other end calls both fail
                // overloads.
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), this.totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        downloadListener.onDownloadFail(realCause);
                    }
                }
                concurrentHashMap.remove(task.getUrl());
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset,
                                      @NonNull SpeedCalculator blockSpeed) {

            }
        });


    }

    private boolean checkUrl(String url) {
        return url.startsWith("https://") || url.startsWith("http://")
                || url.startsWith("HTTPS://") || url.startsWith("HTTP://");
    }

    /**
     * Affects only the gift path. The running task continues, its later callbacks find no
     * listener, and a new startDownloadGiftVideo call for the same URL reattaches through the
     * in-flight check.
     */
    public void removeListener(String key) {
        listeners.remove(key);
    }


    /**
     * Cancels every task in the OkDownload dispatcher, not only those started here. The ids stay
     * in concurrentHashMap until each task's taskEnd removes them.
     */
    public void pauseAllDownload() {
        OkDownload.with().downloadDispatcher().cancelAll();
    }


    /**
     * Cancels the single task recorded for this URL; an unknown or already finished URL is
     * ignored.
     */
    public void pauseDownload(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Integer id = concurrentHashMap.get(key);
        if (id == null) {
            return;
        }
        // The id is removed before cancel, so a startDownloadGiftVideo for the same URL right
        // afterwards is not blocked by a stale entry while the cancel is still being processed.
        concurrentHashMap.remove(key);
        OkDownload.with().downloadDispatcher().cancel(id);

    }


}
