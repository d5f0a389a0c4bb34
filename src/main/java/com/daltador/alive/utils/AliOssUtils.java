/*
 * Uploads files to the "app-bucket" bucket of Alibaba Cloud OSS under the key "app-" plus the file
 * name, all through static state. The access token is fetched over Retrofit and cached. initOSS
 * then builds one client per endpoint and picks the endpoint remembered in shared preferences, and
 * a failed async upload rotates to the next endpoint. Upload entry points cover async with a
 * listener, synchronous returning the URL, a batch run, and an avatar upload that then registers
 * the image with the user API.
 */
package com.daltador.alive.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.AddImageModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.OssTokenModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.IUploadListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import okhttp3.RequestBody;

public class AliOssUtils {
    /**
     * Active client, always one of ossList; stays null until initOSS runs while a token is cached.
     */
    private static OSS oss;
    /**
     * Cached token; once set, getOssToken without forceUpdate returns it without a network call.
     */
    private static OssTokenModule ossToken;
    /**
     * The order here is the rotation order, and an index into this list matches the client at the
     * same index in ossList.
     */
    private static final List<String> END_POINT = Arrays.asList(
            "oss-accelerate-overseas.aliyuncs.com",
            "oss-accelerate.aliyuncs.com", "oss-ap-southeast-1.aliyuncs.com");
    private static List<OSSClient> ossList = new ArrayList<>();
    /**
     * Object keys of finished async uploads, added from SDK callbacks; the batch postAliyun clears
     * it when it starts.
     */
    private static Vector<String> uploadImages = new Vector<>();

    /**
     * Index of the active endpoint, shared by initOSS and rebuildOSS and saved as "oss_end_point".
     */
    private static int epIndex = 0;


    /**
     * Clients are built only while oss is null and a token is cached, so this happens once.
     * Without a token it only starts a token fetch with no callback, and oss stays null for the
     * current call.
     */
    private static void initOSS() {

        if (oss == null) {
            if (ossToken != null) {
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); //连接超时时间
                conf.setSocketTimeout(15 * 1000); //Socket超时时间
                conf.setMaxConcurrentRequest(5); //最大并发请求数
                conf.setMaxErrorRetry(2); //失败后最大重试次数
                OSSNewProvider newProvider = new OSSNewProvider("http://api.media-host.example/api/v2/external/aliyun/sts", ossToken);
                epIndex = 0;
                SharedPreferences sharedPreferences = ContextHelper.getSharedPreferences();
                // Example: a saved "oss-accelerate.aliyuncs.com" gives index 1; a missing or
                // unknown value leaves 0. The chosen endpoint is then written back.
                for (int i = 0; i < END_POINT.size(); i++) {
                    OSSClient client = new OSSClient(ContextHelper.getApplicationContext(), END_POINT.get(i), newProvider, conf);
                    ossList.add(client);
                    String oldPoint = sharedPreferences.getString("oss_end_point", "");
                    if (oldPoint.equals(END_POINT.get(i))) {
                        epIndex = i;
                    }
                }
                oss = ossList.get(epIndex);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("oss_end_point", END_POINT.get(epIndex));
                editor.apply();
            }
        }
        if (ossToken == null) {
            getOssToken(null);
        }
    }

    /**
     * Moves to the next endpoint with wraparound (0, 1, 2, then 0) and saves it, so later uploads
     * and later launches start there. Does nothing while no token is cached.
     */
    public static void rebuildOSS() {
        if (ossToken != null) {
            epIndex++;
            if (epIndex >= ossList.size()) {
                epIndex = 0;
            }
            oss = ossList.get(epIndex);
            SharedPreferences.Editor editor = ContextHelper.getSharedPreferences().edit();
            editor.putString("oss_end_point", END_POINT.get(epIndex));
            editor.apply();
        }
    }


    public static void initToken() {
        getOssToken(null);
    }

    /**
     * Makes sure a token exists, either cached or freshly fetched, before building the client and
     * starting the upload. If the token request fails, onFailed is empty and the listener is never
     * told.
     */
    public static void postAliyun(File uploadFile, String mName, IUploadListener listener) {
        getOssToken(new RequestCallback() {
            @Override
            public void onSuccessForSingle(Object o) {
                if (o instanceof OssTokenModule) {
                    initOSS();
                    PutObjectRequest put = new PutObjectRequest("app-bucket", "app-" + mName, uploadFile.getPath());
                    put.setProgressCallback((request, currentSize, totalSize) -> {
                        if (listener != null) {
                            // Progress is reported as a fraction, e.g. 512 of 2048 bytes gives
                            // 0.25.
                            listener.uploadProgress(request.getObjectKey(), 1f * currentSize / totalSize);
                        }
                    });
                    // With no client the method returns silently and the listener gets no call.
                    if (oss == null)
                        return;
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            uploadImages.add(request.getObjectKey());
                            String fileName = request.getObjectKey();
                            String fileUrl = (TextUtils.isEmpty(ShareSettingHelper.getInstance().getAliYun())
                                    ? "https://" + request.getBucketName() + ".media-host.example/"
                                    : ShareSettingHelper.getInstance().getAliYun()
                            ) + request.getObjectKey();
                            if (listener != null) {
                                listener.uploadSuccess(fileName, "app-" + mName, fileUrl);
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // 请求异常
                            if (clientException != null) {
                                // 本地异常如网络异常等
                                clientException.printStackTrace();
                            }
                            if (serviceException != null) {
                                // 服务异常
                                LogUtils.d("Alioss", "ErrorCode " + serviceException.getErrorCode());
                                LogUtils.d("Alioss", "RequestId " + serviceException.getRequestId());
                                LogUtils.d("Alioss", "HostId " + serviceException.getHostId());
                                LogUtils.d("Alioss", "RawMessage " + serviceException.getRawMessage());
                            }
                            // A failure switches the endpoint for later uploads only; this request
                            // is not retried.
                            rebuildOSS();
                            if (listener != null) {
                                listener.uploadError(request.getObjectKey());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int code) {

            }
        });



    }

    /**
     * Blocks the calling thread until the upload finishes. Returns null when no client exists yet,
     * for example on a first call before any token arrived, since initOSS fetches the token
     * asynchronously, or when the upload throws.
     */
    public static String postAliyun(File mCurrentFile) {
        initOSS();
        if (oss == null)
            return null;
        PutObjectRequest put = new PutObjectRequest("app-bucket", "app-" + mCurrentFile.getName(), mCurrentFile.getPath());
        try {
            oss.putObject(put);
            String fileUrl = (TextUtils.isEmpty(ShareSettingHelper.getInstance().getAliYun()) ?
                    "https://" + put.getBucketName() + ".media-host.example/"
                    : ShareSettingHelper.getInstance().getAliYun()
            ) + put.getObjectKey();
            return fileUrl;
        } catch (Exception e) {
            return null;
        }
    }

    public static void postAliyun(List<File> mImageList) {
        // Keys of this batch appear in uploadImages as each upload completes, in completion order,
        // and failed uploads never appear.
        uploadImages.clear();
        for (File file : mImageList) {
            postAliyun(file, file.getName(), null);
        }
    }

    /**
     * After a successful upload, addImage registers the object key for the current user, and on
     * success addAvatar sets the returned image id as the avatar. Failures at any step are
     * ignored.
     */
    public static void postAvatar(File file) {
        postAliyun(file, file.getName(), new IUploadListener() {
            @Override
            public void uploadProgress(String objectKey, float progress) {

            }

            @Override
            public void uploadSuccess(String objectKey, String fileName, String url) {
                // The user id is read when the upload succeeds, not when postAvatar was called.
                String uid = HPAccountManager.getHPAccount().getProfile().getUserID();
                RequestBody imageBody = new RequestBodyBuilder()
                        .put("image", objectKey)
                        .put("uid", uid)
                        .build();
                RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .addImage(imageBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AddImageModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(AddImageModule module) {
                                if (HttpStatusHelp.isSuccess(module)) {
                                    RequestBody requestBody = new RequestBodyBuilder()
                                            .put("id", module.getInfo().getId())
                                            .put("uid", uid)
                                            .build();
                                    RetrofitNetwork.retrofitAPI.create(API.UserApi.class).addAvatar(requestBody)
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<EmptyModule>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(EmptyModule emptyModule) {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }

            @Override
            public void uploadError(String objectKey) {

            }
        });
    }

    public static List<String> getUploadImages() {
        // Returns the live shared Vector, so later uploads and batch runs change what the caller
        // holds.
        return uploadImages;
    }

    public static void getOssToken(RequestCallback requestCallback) {
        getOssToken(requestCallback, false);
    }
    /**
     * Without forceUpdate a cached token short-circuits, and the callback runs at once on the
     * caller's thread. Otherwise a new token is requested and the callback runs on the main
     * thread. An unsuccessful response or an error never calls the callback.
     */
    public static void getOssToken(RequestCallback requestCallback, boolean forceUpdate) {
        if (!forceUpdate){
            if (ossToken != null){
                if (requestCallback != null) {
                    requestCallback.onSuccessForSingle(ossToken);
                }
               return;
            }
        }



        RequestBody requestBody = new RequestBodyBuilder()
                .build();
        RetrofitNetwork.retrofitAPI.create(API.ServiceApi.class).getOssToken(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OssTokenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OssTokenModule ossTokenModule) {
                        if (HttpStatusHelp.isSuccess(ossTokenModule)) {
                            // the token holds credentials, so only the success is logged
                            LogUtils.d("Aliyun", "getOssToken success");
                            ossToken = ossTokenModule;
                            // The new credentials are pushed into every existing client, including
                            // the active one, so clients built with an older token use the fresh
                            // one.
                            for (int i = 0; i < ossList.size(); i++) {
                                OSSNewProvider newProvider = new OSSNewProvider("http://api.media-host.example/api/v2/external/aliyun/sts", ossToken);
                                ossList.get(i).updateCredentialProvider(newProvider);
                            }
                            if (requestCallback != null) {
                                requestCallback.onSuccessForSingle(ossTokenModule);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
