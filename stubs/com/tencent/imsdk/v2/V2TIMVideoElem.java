// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
// No video message is created here; the element only answers its getters.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {

    private String videoPath;
    private String snapshotPath;
    private int duration;
    private int snapshotWidth;
    private int snapshotHeight;

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }
}
