/*
 * Wraps OkDownload behind a process-wide singleton that starts downloads for a URL, tracks the
 * running task id per URL and turns library callbacks into the app's DownloadListener calls. init
 * must run once before any download starts, because tasks use the OkDownload singleton it
 * installs. Two maps are shared. listeners holds the callback that the shared listener4WithSpeed
 * looks up per event. concurrentHashMap holds URL to task id, which isDownloading,
 * isDownloadByTaskId and pauseDownload read. startNoCDNDownload and startDownloadGiftVideo route
 * events through the shared listener and skip a URL already tracked; the other start methods give
 * each task its own listener holding the total size and start regardless of the maps.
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
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    public static final String TAG = "DownloadManager";

    private static final String DOWNLOAD_FAIL = "download_fail";

    public static String ZIP_SUFFIX = ".zip";
    public static String PNG_SUFFIX = ".png";
    /**
     * url对应回调Listener
     */
    private ConcurrentHashMap<String, DownloadListener> listeners = new ConcurrentHashMap<>();

    /**
     * Maps a URL to the OkDownload task id started for it. Each start method adds the entry just
     * before starting the task; the entry is removed in taskEnd or by pauseDownload. A present key
     * therefore means a task was started and has not yet ended or been cancelled through
     * pauseDownload.
     */
    private ConcurrentHashMap<String, Integer> concurrentHashMap = new ConcurrentHashMap<>();

    /**
     * Shared by startNoCDNDownload and startDownloadGiftVideo. It looks the callback up by task
     * URL on every event, so a callback replaced by a later start call, or dropped by
     * removeListener, takes effect from the next event.
     */
    private DownloadListener4WithSpeed listener4WithSpeed = new DownloadListener4WithSpeed() {

        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            DownloadListener listener = listeners.get(task.getUrl());
            if (listener != null) {
                long totalLength = info.getTotalLength();
                // Reports the total length known once breakpoint info is ready as the start of the
                // download.
                listener.onDownloadStart(task.getUrl(), totalLength);
            }
        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
            DownloadListener listener = listeners.get(task.getUrl());
            if (listener != null) {
                // Long.MAX_VALUE stands in when no breakpoint info exists, which keeps the
                // division from hitting zero and makes the percentage 0. A reported total of 0
                // also gives a percentage of 0.
                long totalSize = task.getInfo() == null ? Long.MAX_VALUE : task.getInfo().getTotalLength();
                Log.i(TAG, "progress =" + currentOffset);
                // The percentage is not capped here. For example, offset 512000 of total 2048000
                // gives 25, but an offset past the total would report more than 100.
                listener.onDownloadProgress(task.getUrl(), (int) percent(currentOffset, totalSize), totalSize, currentOffset);
            }
        }

        @Override
        public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
        }


        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

        }


        @Override
        public void taskStart(@NonNull DownloadTask task) {
        }


        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
            // Removing the callback first means it fires at most once for this task, and a later
            // start for the same URL registers afresh.
            DownloadListener listener = listeners.remove(task.getUrl());
            // Success needs both a target file and EndCause.COMPLETED. Any other cause is reported
            // through onDownloadFail with only the URL; the exception is not passed on.
            if (task.getFile() != null && cause == EndCause.COMPLETED) {
                long totalSize = task.getInfo() == null ? Long.MAX_VALUE : task.getInfo().getTotalLength();
                long finalTotalSize = totalSize;
                if (listener != null) {
                    listener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), finalTotalSize);
                }
                concurrentHashMap.remove(task.getUrl());
            } else {
                if (listener != null) {
                    listener.onDownloadFail(task.getUrl());
                }
            }
            // Runs on both branches, so a failed or cancelled task also frees its URL for a new
            // start.
            concurrentHashMap.remove(task.getUrl());
        }

    };


    private DownloadManager() {
        // Routes OkDownload's internal logging to android.util.Log; the error method logs only the
        // message, not the exception.
        Util.setLogger(new Util.Logger() {
            @Override
            public void e(String tag, String msg, Exception e) {
                android.util.Log.e(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                android.util.Log.w(tag, msg);
            }

            @Override
            public void d(String tag, String msg) {
                android.util.Log.d(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                android.util.Log.i(tag, msg);
            }
        });
    }

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance loads this class, and
     * class initialisation makes that creation happen once across threads.
     */
    private static class SingleHolder {
        private static DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return SingleHolder.instance;
    }

    /**
     * Floored percentage of offset in total; a total of 0 gives 0 instead of dividing by zero.
     * Callers cap or cast the result themselves.
     */
    static long percent(long offset, long total) {
        // For example, offset 250 of total 1000 gives 25000 / 1000 = 25. The result is floored, so
        // 999 of 1000 gives 99.
        return total == 0 ? 0 : offset * 100 / total;
    }

    public void init(Application application) {
        OkDownload.Builder builder = new OkDownload.Builder(application);
        OkDownload.setSingletonInstance(builder.build());
        // Raises the dispatcher's limit on tasks running in parallel to 100.
        DownloadDispatcher.setMaxParallelRunningCount(100);
    }

    /**
     * Description: 指定的链接对应的资源是否正在下载
     *
     * @param url 文件链接
     * @return 是否正在下载
     */
    public boolean isDownloading(String url) {
        // A null or empty URL is never reported as downloading.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return concurrentHashMap.containsKey(url);
    }

    public boolean isDownloadByTaskId(int taskId) {
        // ConcurrentHashMap.contains checks values, not keys, so this asks whether any tracked URL
        // maps to the given task id; the int is boxed to Integer for the comparison.
        return concurrentHashMap.contains(taskId);
    }

    public void startNoCDNDownload(final String url, String filePath, String fileName, final DownloadListener downloadListener) {
        // A missing URL or path is reported as a failure right away. A URL that fails checkUrl
        // returns silently, without any callback.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }
        // 该url对应的下载任务已经存在回调，且有新的回调则将新的更新
        if (listeners.get(url) != null && downloadListener != null) {
            listeners.put(url, downloadListener);
            downloadListener.onDownloading(url);
            // No task starts on this path, even if no task is tracked for the URL; the new
            // callback only waits for events from the existing task.
            return;
        }
        if (downloadListener != null) {
            listeners.put(url, downloadListener);
        }

        // A null callback is not registered, and the task runs without reporting. If a task for
        // the URL is already tracked, no second task starts.
        if (concurrentHashMap.containsKey(url)) {
            return;
        }
        // Progress callbacks come at most every 30 ms and are posted to the UI thread.
        // setPassIfAlreadyCompleted(false) downloads again even if a complete file is already
        // present.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, filePath, fileName)
                .setMinIntervalMillisCallbackProcess(30) // more frequent callback speed.
                .setAutoCallbackToUIThread(true)
                .setPassIfAlreadyCompleted(false);//if this file is completed.
        /*
         * 从Android Q开始设置为单线程下载
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask downloadTask = builder.build();
        // The id is recorded before execute because execute runs the task on the calling thread,
        // and taskEnd removes the entry. Recording it afterwards would leave a stale entry behind.
        concurrentHashMap.put(url, downloadTask.getId());
        downloadTask.execute(listener4WithSpeed);
    }

    /**
     * Description: 异步下载礼物
     * */
    public void startDownloadGiftVideo(final String url, String filePath, String fileName, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }
        // 该url对应的下载任务已经存在回调，且有新的回调则将新的更新
        if (listeners.get(url) != null && downloadListener != null) {
            listeners.put(url, downloadListener);
            downloadListener.onDownloading(url);
            return;
        }
        if (downloadListener != null) {
            listeners.put(url, downloadListener);
        }

        if (concurrentHashMap.containsKey(url)) {
            return;
        }
        // Unlike startNoCDNDownload, callbacks are not posted to the UI thread, and the task is
        // given priority 1 in the dispatcher's queue.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, filePath, fileName)
                .setMinIntervalMillisCallbackProcess(30) // more frequent callback speed.
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false)//if this file is completed.
                .setPriority(1);
        /*
         * 从Android Q开始设置为单线程下载
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask downloadTask = builder.build();
        concurrentHashMap.put(url, downloadTask.getId());
        downloadTask.enqueue(listener4WithSpeed);
    }

    /**
     * Does not register in listeners and does not check for a tracked URL. A repeated call for the
     * same URL starts another task and overwrites the recorded id.
     */
    public void startAsynDownload(final String url, String filePath, String fileName, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }

        // setAutoCallbackToUIThread is not called, so the library's default decides which thread
        // runs the callbacks.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, filePath, fileName)
                .setMinIntervalMillisCallbackProcess(30) // more frequent callback speed.
                .setPassIfAlreadyCompleted(false);//if this file is completed;
        /*
         * 从Android Q开始设置为单线程下载
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask downloadTask = builder.build();
        concurrentHashMap.put(url, downloadTask.getId());
        // Each task gets its own listener, which captures downloadListener directly, so
        // removeListener has no effect on these events.
        downloadTask.enqueue(new DownloadListener4WithSpeed() {
            // Set in infoReady; until then it is 0, so a progress event arriving first would
            // report a percentage of 0.
            long totalSize;

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady"+info.getTotalLength() + " offsize ="+info.getTotalOffset());
                // Kept for later progress events and for the size reported on success.
                totalSize = info.getTotalLength();
                long offersize = info.getTotalOffset();
                if (downloadListener != null) {

                    // A total length of 0 reports a percentage of 0.
                    downloadListener.onDownloadProgress(task.getUrl(), (int) percent(offersize, totalSize), totalSize, offersize);
                }
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);

                if (downloadListener != null) {
                    // Not capped: with totalSize 0 it reports 0; otherwise an offset past the
                    // total would report more than 100.
                    downloadListener.onDownloadProgress(task.getUrl(), (int) percent(currentOffset, totalSize), totalSize, currentOffset);
                }
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        // Reports the total from infoReady, which stays 0 if infoReady never ran
                        // for this task.
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        // On failure the callback gets both the URL form and the exception form;
                        // realCause may be null, for example when the task was cancelled rather
                        // than failing.
                        downloadListener.onDownloadFail(realCause);
                    }
                }
                concurrentHashMap.remove(task.getUrl());
            }
        });
    }

    /**
     * Enqueues on the dispatcher like startAsynDownload, with callbacks explicitly kept off the UI
     * thread and percentages capped at 100.
     */
    public void startSyncDownload(final String url, String filePath, String fileName, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }

        DownloadTask.Builder builder = new DownloadTask.Builder(url, filePath, fileName)
                .setMinIntervalMillisCallbackProcess(30) // more frequent callback speed.
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false);//if this file is completed;
        /*
         * 从Android Q开始设置为单线程下载
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setConnectionCount(1);
        }
        DownloadTask downloadTask = builder.build();
        concurrentHashMap.put(url, downloadTask.getId());
        downloadTask.enqueue(new DownloadListener4WithSpeed() {
            long totalSize;
            long time;

            @Override
            public void taskStart(@androidx.annotation.NonNull DownloadTask task) {
                // Records the start time in uptime milliseconds.
                time = SystemClock.uptimeMillis();
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady"+info.getTotalLength() + " offsize ="+info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offersize = info.getTotalOffset();
                if (downloadListener != null) {

                    // The resumed offset is reported as the first progress, so a download resuming
                    // from a breakpoint starts above 0 percent.
                    downloadListener.onDownloadProgress(task.getUrl(), (int) percent(offersize, totalSize), totalSize, offersize);
                }
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {

                Log.i(TAG, "progress ==currentOffset =" + currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    long progress  = percent(currentOffset, totalSize);
                    if (progress > 100) {
                        // For example, offset 1200 against a reported total of 1000 gives 120,
                        // which is capped to 100. A total of 0 still gives 0.
                        progress = 100;
                    }
                    downloadListener.onDownloadProgress(task.getUrl(), (int)progress, totalSize, currentOffset);
                }
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }


            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
                    }
                    concurrentHashMap.remove(task.getUrl());
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(task.getUrl());
                        downloadListener.onDownloadFail(realCause);
                    }
                }
                // Clears the tracked id for every end cause, success or not.
                concurrentHashMap.remove(task.getUrl());
            }
        });
    }


    /**
     * Uses one connection on every Android version and runs the task through execute, so the call
     * blocks the calling thread until taskEnd has run.
     */
    public void startOneStepDownload(final String url, String filePath, String fileName, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFail(url);
            }
            return;
        }
        if (!checkUrl(url)) {
            return;
        }

        DownloadTask.Builder builder = new DownloadTask.Builder(url, filePath, fileName)
                .setMinIntervalMillisCallbackProcess(30) // more frequent callback speed.
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(false);//if this file is completed;
        // 所有系统版本均使用单线程下载
        builder.setConnectionCount(1);
        DownloadTask downloadTask = builder.build();
        concurrentHashMap.put(url, downloadTask.getId());
        // Because execute is synchronous, every callback below has run by the time this method
        // returns.
        downloadTask.execute(new DownloadListener4WithSpeed() {
            long totalSize;
            long time;

            @Override
            public void taskStart(@androidx.annotation.NonNull DownloadTask task) {
                time = SystemClock.uptimeMillis();
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                Log.i(TAG, "infoReady"+info.getTotalLength() + " offsize ="+info.getTotalOffset());
                totalSize = info.getTotalLength();
                long offersize = info.getTotalOffset();
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(task.getUrl(), (int) percent(offersize, totalSize), totalSize, offersize);
                }
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(TAG, "progress ==currentOffset =" + +currentOffset + ";taskSpeed =" + taskSpeed);
                if (downloadListener != null) {
                    long progress  = percent(currentOffset, totalSize);
                    if (progress > 100) {
                        progress = 100;
                    }
                    // Capped at 100 the same way as in startSyncDownload.
                    downloadListener.onDownloadProgress(task.getUrl(), (int)progress, totalSize, currentOffset);
                }
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }


            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadSuccess(task.getUrl(), task.getFile().getAbsolutePath(), totalSize);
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
        });
    }

    private boolean checkUrl(String url) {
        return url.startsWith("https://") || url.startsWith("http://") || url.startsWith("HTTPS://") || url.startsWith("HTTP://");
    }

    // 移除对应url的回调。
    public void removeListener(String url) {
        // Only affects the shared listener4WithSpeed; the task keeps running and stays tracked in
        // concurrentHashMap.
        listeners.remove(url);
    }

    public void pauseAllDownload() {
        // Cancels every task in the OkDownload dispatcher, including tasks not started by this
        // class; this method does not touch either map itself.
        OkDownload.with().downloadDispatcher().cancelAll();
    }

    public void pauseDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Integer downloadId = concurrentHashMap.get(url);
        if (downloadId == null) {
            return;
        }
        // The entry is removed before cancelling, so isDownloading returns false at once and a new
        // start for the URL can proceed. A callback in listeners stays registered until taskEnd.
        concurrentHashMap.remove(url);
        OkDownload.with().downloadDispatcher().cancel(downloadId);
    }

}
