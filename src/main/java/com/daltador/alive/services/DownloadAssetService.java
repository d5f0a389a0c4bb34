/*
 * Downloads each file listed in a JSON extra and unpacks it as a zip archive, handling one item
 * after another. onStartCommand parses the list and, on Android O and later, puts the service in
 * the foreground before it calls downloadAsset at index 0. downloadAsset handles one item and then
 * calls itself with index + 1 from whichever path finishes that item, so the items of one list run
 * in order and never overlap. When the index passes the end, the service leaves the foreground and
 * stops itself. The uid field carries the user id from the start intent to that final step.
 */
package com.daltador.alive.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.FileHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.AssetDownUtils;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.notifications.ENotificationChannel;
import com.daltador.alive.servers.notifications.HPNotification;
import com.daltador.alive.servers.notifications.NotificationBundle;
import com.daltador.alive.servers.push.TextNotification;
import com.daltador.alive.utils.ZipUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class DownloadAssetService extends Service {
    /**
     * Set from the "UserId" extra only on Android O and later. downloadAsset reads it only inside
     * its own O-and-later branch, so on older versions it stays null but is never read.
     */
    private String uid;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips parsing, downloading and stopping; only the superclass return value
        // is produced.
        if (intent != null) {
            String json = intent.getStringExtra("Asset");
            // From Android O a service launched with startForegroundService is expected to call
            // startForeground promptly, so this happens before any download starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                uid = intent.getStringExtra("UserId");
                NotificationBundle bundle = NotificationBundle.newMessages(HPAccountManager.getAccountContext(uid), ENotificationChannel.SYSTEM)
                        .setRawTextNotification(new TextNotification(ContextHelper.getString(R.string.download_src_start)));

                HPNotification hpNotification = AppServices.getInstance().getNotificationService().getNotificationForeground(bundle);
                // The notification service can return null. The fallback builds a minimal
                // notification on channel "hp_raw_text" with the fixed id 4, so startForeground
                // always receives a notification.
                if (hpNotification == null) {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "hp_raw_text")
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setWhen(System.currentTimeMillis())
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentText("empty")
                            .setTicker("empty")
                            .setCategory(Notification.CATEGORY_SOCIAL);
                    startForeground(4, builder.build());
                } else {
                    startForeground(hpNotification.getId(), hpNotification.getNotification());
                }
            }
            Gson gson = new Gson();
            // Gson creates an ArrayList for a List type token, which this assignment relies on. A
            // null extra makes fromJson return null, and downloadAsset then treats the list as
            // finished and stops the service.
            ArrayList<AssetDownUtils.AssetDownloadInfo> itemsAsset = gson.fromJson(json, new TypeToken<List<AssetDownUtils.AssetDownloadInfo>>() {
            }.getType());
            downloadAsset(itemsAsset, 0);
        }
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * Processes the item at index and then moves to index + 1. For a list of 3, the calls run with
     * index 0, 1 and 2, and the call with index 3 stops the service. Items with a network download
     * continue from asynchronous callbacks. Skipped items recurse directly on the current stack.
     */
    public void downloadAsset(final List<AssetDownUtils.AssetDownloadInfo> itemList, final int index) {
        // A null list, an empty list and an index past the end all count as finished. The null
        // test comes first so that size() is never called on null.
        if (itemList == null || index>=itemList.size() || itemList.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationBundle bundle = NotificationBundle.newMessages(HPAccountManager.getAccountContext(uid), ENotificationChannel.SYSTEM)
                        .setRawTextNotification(new TextNotification(ContextHelper.getString(R.string.download_src_complete)));
                HPNotification hpNotification = AppServices.getInstance().getNotificationService().getNotificationForeground(bundle);
                // Passing true also removes the foreground notification before stopSelf ends the
                // service.
                stopForeground(true);
            }
            stopSelf();
            return;
        }
        AssetDownUtils.AssetDownloadInfo item = itemList.get(index);
        String url = item.getUrl();
        String target = item.getTarget();
        // An item with an empty target makes no network call and moves straight to the next index.
        if (!TextUtils.isEmpty(target)) {
            // The download and the map step both run on new threads, so the file is written off
            // the main thread. Only the resulting path reaches the observer on the main thread.
            RetrofitNetwork.retrofitAPI.create(API.ServiceApi.class)
                    .downLoad(url)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread()).map(new Function<ResponseBody, String>() {
                @Override
                public String apply(ResponseBody responseBody) throws Exception {
                    InputStream is = null;
                    // Copies the body in 2048-byte chunks until read returns -1. A 5000-byte body
                    // is written as 2048, 2048 and then 904 bytes, because only len bytes are
                    // written from each read.
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;

                    try {
                        is = responseBody.byteStream();
                        File file = new File(target);
                        // Opening the stream creates or truncates the target, so a repeated
                        // download overwrites the earlier archive.
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);

                        }
                        fos.flush();
                    } catch (Exception e) {
                        // Rethrowing as RuntimeException sends the failure to onError rather than
                        // onNext.
                        throw new RuntimeException(e);
                    } finally {
                        // Both streams are closed even after a failure. A failed close is only
                        // printed and does not fail the item.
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
                    // The path is returned so that onNext knows which archive to unpack.
                    return target;
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull String s) {
                            if (!TextUtils.isEmpty(s)) {
                                // Unpacking runs on its own new thread so the main thread is not
                                // blocked. Nothing is emitted, only completion, so the DROP
                                // strategy never discards anything.
                                Flowable.create(new FlowableOnSubscribe<String>() {
                                            @Override
                                            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                                                try {
                                                    // Extracts into a directory named after the archive:
                                                    // /a/b/pack.zip unpacks into /a/b/pack/.
                                                    // String.replace changes every ".zip" in the path,
                                                    // not only the suffix.
                                                    ZipUtils.UnZipFolder(target, target.replace(".zip", File.separator));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    // Removes the partly extracted directory. Cutting
                                                    // the last 4 characters turns /a/b/pack.zip into
                                                    // /a/b/pack.
                                                    FileHelper.deleteDirectory(target.substring(0, target.length() - 4));
                                                } finally {
                                                    // Runs in finally, so the chain moves on whether or
                                                    // not unpacking succeeded, and one bad archive does
                                                    // not stop the later items.
                                                    downloadAsset(itemList, index + 1);
                                                    emitter.onComplete();
                                                }
                                            }

                                        }, BackpressureStrategy.DROP)
                                        .subscribeOn(Schedulers.newThread())
                                        .subscribe();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed download also removes the matching directory and moves on
                            // to the next item, so one failure does not end the list.
                            FileHelper.deleteDirectory(target.substring(0, target.length() - 4));
                            downloadAsset(itemList, index + 1);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            downloadAsset(itemList, index + 1);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is used only through
        // startService calls.
        return null;
    }

}
