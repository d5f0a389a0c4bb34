/*
 * Downloads resources by id into a directory a subclass supplies through getBaseFile, and treats a
 * resource as ready once a file or directory named by its id exists there. Callers either prefetch
 * with preCheckRenderResource or register a listener with downloadResource. Both paths record the
 * id in loadingList, so a repeat request for the same id starts no second download.
 * DownloadManager reports back through the inner DownloadResourceAndUnzipTask. That task moves to
 * the UI thread, notifies and drops the stored listener for the id, and clears the id from
 * loadingList. On failure it first deletes the target file.
 */
package com.daltador.alive.helper;

import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.download.DownloadListener;
import com.daltador.alive.download.DownloadManager;
import com.daltador.alive.task.ThreadPool;
import com.daltador.alive.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDownloadResourceHelper {
    private String tag = BaseDownloadResourceHelper.class.getSimpleName();

    protected HashMap<String, OnPrepareListener> preparedMap = new HashMap<>();
    protected List<String> loadingList = new ArrayList<>();

    protected Object getTaskTag() {
        return getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * Prefetch with no listener. It returns at once while the id is in loadingList. Otherwise it
     * starts a download only when base/adId is missing. The id stays in loadingList until the
     * download callback removes it.
     */
    public void preCheckRenderResource(String adId, String adUrl) {
        if (loadingList == null) {
            loadingList = new ArrayList<>();
        }
        if (loadingList.contains(adId)) {
            return;
        }
        if (!isResourceReady(adId)) {//不存在，开始下载
            Log.i(tag, ".." + adId);
            loadingList.add(adId);
            downloadResourceAndUnzip(adId, adUrl);
        }
    }

    /**
     * A null or empty id is never ready. Otherwise only existence of base/adId counts, not its
     * size or contents.
     */
    public boolean isResourceReady(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        File file = new File(getBaseFile(), adId);
        return file.exists();
    }

    public File getResourceFile(String adId) {
        return new File(getBaseFile(), adId);
    }

    /**
     * The listener is stored first and replaces any earlier one for the same id, so only the
     * latest caller is told. If a download for the id is already running, no new one starts and
     * this listener gets that download's outcome. Readiness is not checked here, so an existing
     * file is downloaded again when the id is not loading.
     */
    public void downloadResource(String adId, String adUrl, OnPrepareListener onPrepareListener) {
        if (preparedMap == null) {
            preparedMap = new HashMap<>();
        }
        if (loadingList == null) {
            loadingList = new ArrayList<>();
        }

        preparedMap.put(adId, onPrepareListener);
        if (!loadingList.contains(adId) && isMustDownloadWhenUsing()) {
            Log.i(tag, ".." + adId);
            loadingList.add(adId);
            downloadResourceAndUnzip(adId, adUrl, true);
        }
    }

    /**
     * Only the listener is dropped. A running download still finishes, and its callback still
     * removes the id from loadingList.
     */
    public void removePrepareListenerFromMap(String id) {
        if (preparedMap != null) {
            preparedMap.remove(id);
        }
    }

    /**
     * 清空本地文件
     */
    public void deleteAll() {
        cancelAllTask();
        FileUtils.deleteAllFilesSafely(getBaseFile());
    }

    /**
     * 取消所以任务
     */
    public void cancelAllTask() {
        // Only the bookkeeping is cleared. Callbacks from downloads already handed to
        // DownloadManager then find no listener, and a new request for the same id can start
        // another download.
        if (preparedMap != null) {
            preparedMap.clear();
        }
        if (loadingList != null) {
            loadingList.clear();
        }
    }

    protected void downloadResourceAndUnzip(String id, String url) {
        downloadResourceAndUnzip(id, url, false);
    }

    protected void downloadResourceAndUnzip(String id, String url, boolean rightNow) {
        // targetFile is the same base/id path that isResourceReady checks and onSuccess reports.
        DownloadResourceAndUnzipTask task = new DownloadResourceAndUnzipTask(id, new File(getBaseFile(), id));
        DownloadManager.getInstance().startDownloadGiftVideo(url,getBaseFile().getAbsolutePath(),id, task);
    }

    /**
     * Callback bound to one id. Both outcomes post their bookkeeping to ThreadPool.runOnUiThread.
     */
    private class DownloadResourceAndUnzipTask implements DownloadListener {
        private String resourceId;
        private File targetFile;

        DownloadResourceAndUnzipTask(String id, File targetFile) {
            this.resourceId = id;
            this.targetFile = targetFile;
        }

        @Override
        public void onDownloadSuccess(String s, String s1, long l) {

            Log.w(": ","==="+s);
            onSuccess();
        }

        @Override
        public void onDownloadProgress(String s, int i, long l, long l1) {

        }

        @Override
        public void onDownloadFail(String s) {
            Log.w(": ","==="+s);
            onError();
        }

        /**
         * The listener receives a new File for base/id and is removed right after, so it fires
         * once per download. The id leaves loadingList even when no listener was registered.
         */
        private void onSuccess() {
            ThreadPool.runOnUiThread(() -> {
                if (preparedMap != null && preparedMap.containsKey(resourceId)) {
                    preparedMap.get(resourceId).prepared(new File(getBaseFile(), resourceId));
                    preparedMap.remove(resourceId);
                }
                if (loadingList != null) {
                    loadingList.remove(resourceId);
                }
            });

        }

        private void onError() {
            ThreadPool.runOnUiThread(() -> {
                // The file is deleted before the listener is told, so isResourceReady does not
                // report a failed download as ready.
                if (targetFile != null && targetFile.exists()) {
                    targetFile.delete();
                }
                if (preparedMap != null && preparedMap.containsKey(resourceId)) {
                    preparedMap.get(resourceId).onFail();
                    preparedMap.remove(resourceId);
                }
                if (loadingList != null) {
                    loadingList.remove(resourceId);
                }
            });
        }
    }

    /**
     * Called on every readiness check, path build and download start.
     */
    protected abstract File getBaseFile();

    /**
     * 使用时如果本地没有，可用选择是否必须去下载。
     */
    protected boolean isMustDownloadWhenUsing() {
        // When this returns false, downloadResource only registers the listener, which fires only
        // if another download of that id completes.
        return true;
    }


    /**
     * Called on the UI thread, at most once per registration, after which the listener is removed
     * from preparedMap.
     */
    public interface OnPrepareListener {
        /**
         * 资源准备ok的回调
         */
        void prepared(File targetFile);

        void onFail();
    }
}
