/*
 * Shared helper for the video download flow that keeps its files in the directory from
 * AppDirUtils.getGiftVideo, the same directory the other gift video helper uses. It extends task
 * cancellation by disposing RxJava disposables, and it removes directory entries not named in a
 * given set of in-use ids.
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

public class GiftVideoMp4EffectResourceHelper extends BaseDownloadVodeoResourceHelper {

    private static GiftVideoMp4EffectResourceHelper instance;
    private Map<String, JSONObject> cacheConfigJsonMap;
    private File videoBaseFile;
    private ArrayList<Disposable> disposables;

    public GiftVideoMp4EffectResourceHelper() {
    }

    /**
     * Double-checked locking, so only one instance is built even when first calls race.
     */
    public static GiftVideoMp4EffectResourceHelper getInstance() {
        if (instance == null) {
            synchronized (GiftVideoMp4EffectResourceHelper.class) {
                if (instance == null) {
                    instance = new GiftVideoMp4EffectResourceHelper();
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
            // Disposing over a copy leaves the loop unaffected by changes to disposables. The list
            // is then cleared and nulled.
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
