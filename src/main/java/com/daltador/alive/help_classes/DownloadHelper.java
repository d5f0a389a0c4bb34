/*
 * Downloads a URL through the shared Retrofit service and streams the response body into a file
 * under the audios directory, then reports the saved path or a failure to a listener on the
 * Android main thread. The mapping step turns the body into the file path, or into an empty string
 * when writing fails. The subscriber turns that value into onSuccess or onError. A null listener
 * is allowed and simply drops the result.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RetrofitNetwork;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadHelper {

    public interface IDownloadListener {
        void onSuccess(String path);

        void onError();
    }

    /**
     * Returns at once, and the outcome arrives later through listener. fileName is appended to the
     * audios path as given, so an existing file with that name is overwritten.
     */
    public static void download(final String urlString, final String fileName, final IDownloadListener listener) {

        // A new service proxy is created on every call from the shared Retrofit instance.
        API.ServiceApi downloadService = RetrofitNetwork.retrofitAPI.create(API.ServiceApi.class);
        // subscribeOn runs the request on a new thread, and observeOn moves the file copy onto
        // another new thread, so disk I/O stays off the main thread.
        downloadService.downLoad(urlString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody body) {
                        // Copies in 2 KB chunks until read returns -1 at the end of the stream.
                        byte[] buffer = new byte[2048];
                        InputStream is = null;
                        FileOutputStream fos = null;
                        // The target path is built before the copy; when writing fails, the
                        // partial file is deleted and an empty string is returned.
                        String url = PathHelper.getAudiosPath() + File.separator + fileName;
                        try {
                            is = body.byteStream();
                            File file = new File(url);
                            fos = new FileOutputStream(file);
                            int len = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                            fos.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Removes the partly written file, so a failed copy leaves nothing at
                            // the target path.
                            new File(url).delete();
                            return "";
                        } finally {
                            // Both streams are closed whatever the outcome. A failure while
                            // closing is only printed and does not change the returned path.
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
                        return url;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // The path is empty here only when writing failed; onError comes from
                        // request errors, not write errors.
                        if (!TextUtils.isEmpty(value)) {
                            if (listener != null) {
                                listener.onSuccess(value);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
