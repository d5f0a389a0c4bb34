// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {

    private final String path;
    private final int duration;
    private final String uuid = UUID.randomUUID().toString();

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    public int getDataSize() {
        return path == null ? 0 : (int) new File(path).length();
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        copyLocalFile(this.path, path, callback);
    }
}
