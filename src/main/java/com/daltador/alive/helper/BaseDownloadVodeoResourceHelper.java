/*
 * Follows the same download-by-id flow as the resource helper above, but hands its downloads to
 * DownloadVideoManager and notifies OnVideoPrepareListener instances. A resource is ready when a
 * file or directory named by its id exists under the subclass's getBaseFile directory.
 * preCheckRenderResource prefetches without a listener, and downloadResource stores one per id. In
 * both, loadingList keeps a second download of the same id from starting. The inner listener posts
 * to the UI thread to call, then remove, the stored listener and to clear the id from loadingList.
 * On failure it deletes the target file first.
 */
package com.daltador.alive.helper;

import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.download.DownloadListener;
import com.daltador.alive.download.DownloadVideoManager;
import com.daltador.alive.task.ThreadPool;
import com.daltador.alive.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDownloadVodeoResourceHelper {
    private String tag = "BaseDownloadResourceHelper";

    protected HashMap<String, OnVideoPrepareListener> preparedMap = new HashMap<>();
    protected List<String> loadingList = new ArrayList<>();

    protected Object getTaskTag() {
        return getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * Returns at once while the id is in loadingList. Otherwise it downloads only when base/adId
     * is missing, and the id stays listed until the callback removes it.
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
     * Null or empty ids are never ready. Otherwise existence of base/adId is the only test.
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
     * The listener replaces any earlier one for adId. If that id is already loading, it simply
     * waits for the running download's result. This path does not check isResourceReady, so a
     * present file is fetched again when the id is idle.
     */
    public void downloadResource(String adId, String adUrl, OnVideoPrepareListener onPrepareListener) {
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
     * The running download is not stopped. Its callback still clears the id from loadingList but
     * finds no listener to call.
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
        // Clears only preparedMap and loadingList. Downloads already passed to
        // DownloadVideoManager keep running, their callbacks then notify nobody, and the same id
        // can be requested anew.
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
        // targetFile points at base/id, the same path checked by isResourceReady and passed to
        // prepared.
        DownloadResourceAndUnzipTask task = new DownloadResourceAndUnzipTask(id, new File(getBaseFile(), id));
        DownloadVideoManager.getInstance().startDownloadGiftVideo(url,getBaseFile().getAbsolutePath(),id, task);
    }

    /**
     * One instance per download, tied to a single id. Results are handled on the UI thread via
     * ThreadPool.runOnUiThread.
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
            Log.w(": ","==1111="+s);
            onSuccess();
        }

        @Override
        public void onDownloadFail(String s) {
            Log.w(": ","==="+s);
            onError();
        }

        @Override
        public void onDownloadProgress(String s, int i, long l, long l1) {

        }

        /**
         * The stored listener is called with base/id and then removed, so it fires once. The id is
         * dropped from loadingList whether or not a listener existed.
         */
        private void onSuccess() {
            ThreadPool.runOnUiThread(() -> {
                if (preparedMap != null && preparedMap.containsKey(resourceId)) {
                    Log.i(tag, "..22222" );
                    preparedMap.get(resourceId).prepared(new File(getBaseFile(), resourceId));
                    preparedMap.remove(resourceId);
                }
                if (loadingList != null) {
                    Log.i(tag, "..333" );
                    loadingList.remove(resourceId);
                }
            });
        }

        private void onError() {
            ThreadPool.runOnUiThread(() -> {
                // Deleting before notifying keeps isResourceReady from treating a failed download
                // as present.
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
     * Used for every path this class builds and for the directory handed to DownloadVideoManager.
     */
    protected abstract File getBaseFile();

    /**
     * 使用时如果本地没有，可用选择是否必须去下载。
     */
    protected boolean isMustDownloadWhenUsing() {
        // Returning false leaves downloadResource only registering the listener, which then waits
        // for some other download of that id.
        return true;
    }


    /**
     * Invoked on the UI thread, once per registration, then removed from preparedMap.
     */
    public interface OnVideoPrepareListener {
        /**
         * 资源准备ok的回调
         */
        void prepared(File targetFile);

        void onFail();
    }
}
