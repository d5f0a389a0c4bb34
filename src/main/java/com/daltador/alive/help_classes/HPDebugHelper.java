/*
 * Keeps a debug stream address built by placing an id between a fixed prefix and a ".flv" suffix,
 * and saves it through SaveGlobalHelper.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.SaveGlobalHelper;

public class HPDebugHelper {
    private static HPDebugHelper helper;
    private String rtmp;

    public static HPDebugHelper getInstance() {
        if (helper == null) {
            helper = new HPDebugHelper();
        }
        return helper;
    }

    public void setRtmp(String id) {
        rtmp = "http://stream.example/live/" + id + ".flv";
        SaveGlobalHelper.getInstance().setDebugRtmp(rtmp);
    }

    public String getRtmp(){
        // The in-memory value wins; when it is empty, the saved one is read, for example after a
        // restart.
        if (!TextUtils.isEmpty(rtmp)){
            return rtmp;
        }
        return SaveGlobalHelper.getInstance().getDebugRtmp();
    }
}
