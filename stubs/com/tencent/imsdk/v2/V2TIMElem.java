// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
// Files of image and sound messages stay on this machine, so "downloading" one copies the local file.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class V2TIMElem implements Serializable {

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * Copies a message file kept on this machine to the path asked for, off the main thread, and
     * reports the result on the main thread.
     */
    static void copyLocalFile(String source, String target, V2TIMDownloadCallback callback) {
        new Thread(() -> {
            if (source == null || target == null || !new File(source).isFile()) {
                V2TIMManager.post(() -> {
                    if (callback != null) {
                        callback.onError(V2TIMManager.ERR_FILE_NOT_FOUND, "file not found: " + source);
                    }
                });
                return;
            }
            File from = new File(source);
            File to = new File(target);
            if (!from.getAbsolutePath().equals(to.getAbsolutePath())) {
                File parent = to.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                    byte[] buffer = new byte[8192];
                    long total = from.length();
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                        done += read;
                        final long current = done;
                        V2TIMManager.post(() -> {
                            if (callback != null) {
                                callback.onProgress(new V2ProgressInfo(current, total));
                            }
                        });
                    }
                } catch (IOException e) {
                    V2TIMManager.post(() -> {
                        if (callback != null) {
                            callback.onError(V2TIMManager.ERR_IO_OPERATION_FAILED, e.toString());
                        }
                    });
                    return;
                }
            }
            V2TIMManager.post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
            });
        }).start();
    }
}
