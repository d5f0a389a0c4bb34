/*
 * Lazily created shared helper that stores gift video resources in the directory from
 * AppDirUtils.getGiftVideo, creating it on demand. It adds RxJava disposal to the base task
 * cancellation. It also prunes directory entries whose names are not in a given set of in-use ids.
 */
package com.daltador.alive.helper;

import com.daltador.alive.utils.AppDirUtils;
import com.daltador.alive.utils.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class GiftVideoEffectResourceHelper extends BaseDownloadResourceHelper {

    private static GiftVideoEffectResourceHelper instance;
    private Map<String, JSONObject> cacheConfigJsonMap;
    private File videoBaseFile;
    private ArrayList<Disposable> disposables;

    public GiftVideoEffectResourceHelper() {
    }

    /**
     * Double-checked locking, so concurrent first callers build a single instance.
     */
    public static GiftVideoEffectResourceHelper getInstance() {
        if (instance == null) {
            synchronized (GiftVideoEffectResourceHelper.class) {
                if (instance == null) {
                    instance = new GiftVideoEffectResourceHelper();
                }
            }
        }

        return instance;

    }

    public interface OnGetConfigJsonListener {

        void success(JSONObject jsonObject);

        void fail();
    }


    @Override
    public File getBaseFile() {
        if (videoBaseFile == null) {
            videoBaseFile = new File(AppDirUtils.getGiftVideo());
        }
        if (!videoBaseFile.exists()) {
            videoBaseFile.mkdirs();
        }

        return videoBaseFile;
    }

    @Override
    public void cancelAllTask() {
        super.cancelAllTask();
        if (disposables != null) {
            // Iterating over a copy keeps the loop independent of any change to disposables while
            // disposing. The list is then dropped and set to null.
            for (Disposable disposable : new ArrayList<>(disposables)) {
                disposable.dispose();
            }
            disposables.clear();
            disposables = null;
        }
    }


    /**
     * 删除不用的视频文件
     */
    public void deleteNoUseFile(Set<String> usingIdList) {
        if (getBaseFile() != null && getBaseFile().exists()) {
            File[] children = getBaseFile().listFiles();
            if (children != null) {
                for (File file : children) {
                    //如果这个文件没有在列表里，则删除
                    if (!usingIdList.contains(file.getName())) {
                        FileUtils.deleteAllFilesSafely(file);
                    }
                }
            }
        }
    }

}
