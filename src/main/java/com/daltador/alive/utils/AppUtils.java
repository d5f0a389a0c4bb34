/*
 * Wraps Glide image loading, a Retrofit download saved to a local file, and a check whether the
 * app's main process is in the foreground. downloadFile runs the request and the file copy on new
 * threads. It then hands the saved path, or null on failure, to a CallbackT on the main thread.
 */
package com.daltador.alive.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RetrofitNetwork;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * App工具类
 */

public class AppUtils {


    public static void loadWebp(Context context, ImageView view, String url) {

        // One CenterCrop instance serves both static images and animated WebP;
        // WebpDrawableTransformation applies it so every frame is cropped the same way.
        // optionalTransform skips resource types it cannot transform instead of failing.
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(context)
                .load(url)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class,
                        new WebpDrawableTransformation(centerCrop))
                .into(view);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context)
                .load(url)
                .into(view);
    }


    /**
     * destFileDir is opened directly as the output file, so it must be a file path whose parent
     * already exists. Any existing file at that path is overwritten.
     */
    public static void downloadFile(String downloadUrl, String destFileDir, CallbackT<String> callback) {
        RetrofitNetwork.retrofitAPI.create(API.ServiceApi.class).downLoad(downloadUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(responseBody -> {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    FileOutputStream fos = null;

                    try {
                        is = responseBody.byteStream();

                        File file = new File(destFileDir);
                        fos = new FileOutputStream(file);
                        // Copies in 2 KB chunks until read returns -1 at the end of the stream.
                        while (true) {
                            int len = is.read(buf);
                            if (len == -1) break;
                            fos.write(buf, 0, len);
                        }
                        fos.flush();

                        return destFileDir;
                    } catch (Exception e) {
                        // A failed write is logged here and reported as an error below, so the
                        // callback receives null instead of a possibly partial file.
                        e.printStackTrace();
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    // Reached only after an exception; the stream ends with an error.
                    throw new IOException("Download did not complete: " + destFileDir);

                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // On success the callback receives the same path string that was passed
                        // in.
                        if (!TextUtils.isEmpty(s)) {
                            if (callback != null) {
                                callback.call(s);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.call(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Single-method callback; downloadFile passes it either the saved path or null.
     */
    public interface CallbackT<T> {
        void call(T t);
    }


    /**
     * app是否在前台，即屏幕是否可见
     */
    public static boolean isRunForeground() {
        // Matches the process whose name equals the package name, which is the app's default
        // process, so a separately named process is not counted.
        ActivityManager activityManager = (ActivityManager) ContextHelper.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String name = ContextHelper.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(name)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;

    }

}
