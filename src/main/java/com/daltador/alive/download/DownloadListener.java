package com.daltador.alive.download;

/**
 * 下载过程回调处理定义
 */
public interface DownloadListener {

    /**
     * 下载开始回调
     *
     * @param url   被下载的文件的唯一标示
     * @param total 文件总长度 单位Byte
     */
    default void onDownloadStart(String url, long total) {
    }

    /**
     * 下载成功的回调接口
     *
     * @param url       被下载的文件的唯一标示
     * @param path      下载成功后的文件所在本地地址
     * @param totalSize 文件总长度 单位Byte
     */
    void onDownloadSuccess(String url, String path, long totalSize);

    /**
     * 下载过程中的回调接口
     *
     * @param url       被下载的文件的唯一标示
     * @param progress  下载进度
     * @param totalSize 总文件大小
     * @param offersize 当前下载总进度
     */
    void onDownloadProgress(String url, int progress, long totalSize, long offersize);

    /**
     * Reported by DownloadManager when a task ends other than COMPLETED, and also when url or
     * filePath is empty, in which case url may be null or empty.
     */
    void onDownloadFail(String url);

    default void onDownloading(String url) {

    }

    /**
     * Default no-op; some DownloadManager paths call it right after onDownloadFail(url) with the
     * library's cause, which may be null.
     */
    default void onDownloadFail(Exception e) {

    }

}
