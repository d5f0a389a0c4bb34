/*
 * Uploads the device's last known location and resolves location details for callers, both after a
 * location permission check. uploadLocation waits one second, then, if permission is granted,
 * location services are on and a cached fix exists, posts uid, lat and lng to the user API on an
 * IO thread. Whether the permission was granted or not, it then marks the location step finished
 * in GlobalData and posts a LocationSuccessEvent. getLocation builds a LocationInfo off the main
 * thread and hands it back to the listener on the main thread. Both paths share one
 * ManagerLocation.
 */
package com.daltador.alive.help_live;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.LocationSuccessEvent;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadLocationHelper {
    private static UploadLocationHelper INSTANCE;
    /**
     * One location manager shared by both methods and kept for the life of the singleton.
     */
    private ManagerLocation _managerLocation = new ManagerLocation();

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static UploadLocationHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UploadLocationHelper();
        }

        return INSTANCE;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, normally the main thread; the permission check starts about 1000 ms later.
     */
    public void uploadLocation(Activity activity, String uid) {
        new Handler().postDelayed(() -> {
            // The callback carries the permission it answers, so only a LOCATION result is acted
            // on.
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.LOCATION, (permission, granted, showRationale) -> {
                if (permission == EPermission.LOCATION) {
                    if (granted) {
                        // If location services are off or no cached fix exists, nothing is
                        // uploaded, but the flag and event below still follow.
                        if (_managerLocation.getLocationDevice().isLocationEnable(ContextHelper.getApplicationContext())) {
                            Location location = _managerLocation.getLocationDevice().getLastKnownLocation(ContextHelper.getApplicationContext());

                            if (location != null) {
                                RequestBody body = new RequestBodyBuilder()
                                        .put("uid", uid)
                                        .put("lat", location.getLatitude())
                                        .put("lng", location.getLongitude())
                                        .build();

                                // There is no observeOn, so the observer runs on the IO thread; a
                                // failure is only logged, and the subscription is never kept or
                                // disposed.
                                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).latlng(body)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Observer<EmptyModule>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(EmptyModule emptyModule) {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtils.d("IMHelp", "location: error");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }

                        // Runs right after the request is started, not after it finishes, so
                        // listeners get the event whether or not the upload happened or succeeded.
                        GlobalData.newInstance().setKeyValue(GlobalDef.KEY_LOCATION_OVER, true);

                        EventBus.getDefault().post(new LocationSuccessEvent());
                    } else {
                        // A refusal also marks the step finished and posts the same event, so
                        // anyone waiting on it proceeds, and then shows a toast.
                        GlobalData.newInstance().setKeyValue(GlobalDef.KEY_LOCATION_OVER, true);

                        EventBus.getDefault().post(new LocationSuccessEvent());

                        ContextHelper.showToast(ContextHelper.getString(R.string.cant_get_last_known_location), Toast.LENGTH_SHORT);
                    }
                }
            });
        }, 1000);
    }

    /**
     * Unlike uploadLocation, there is no delay and no flag or event. The listener is called only
     * when permission is granted, location is enabled and a cached fix exists; otherwise nothing
     * reaches the caller, and only a refusal shows a toast.
     */
    public void getLocation(Activity activity, IHPAccountEnvironment env, ILocationListener listener) {
        ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.LOCATION, (permission, granted, showRationale) -> {
            if (permission == EPermission.LOCATION) {
                if (granted) {
                    if (_managerLocation.getLocationDevice().isLocationEnable(ContextHelper.getApplicationContext())) {
                        Location location = _managerLocation.getLocationDevice().getLastKnownLocation(ContextHelper.getApplicationContext());

                        if (location != null) {
                            // The locale is read from the account environment before the work
                            // moves off this thread.
                            Locale locale = HPLanguageHelper.getLocale(env);

                            // Emits a single LocationInfo computed on a new thread and never
                            // completes; the result is observed on the main thread and any error
                            // goes to LogWriter.e.
                            Flowable.create((FlowableOnSubscribe<ManagerLocation.LocationDevice.LocationInfo>) emitter -> {
                                emitter.onNext(_managerLocation.getLocationDevice().getInfo(
                                        ContextHelper.getApplicationContext(),
                                        locale,
                                        location)
                                );
                            }, BackpressureStrategy.DROP)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(info -> {
                                        // A null listener is allowed; the computed info is then
                                        // dropped.
                                        if (listener != null) {
                                            listener.success(info);
                                        }
                                    }, LogWriter::e);
                        }
                    }
                } else {
                    ContextHelper.showToast(ContextHelper.getString(R.string.cant_get_last_known_location), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Callback that receives the resolved location info on the main thread.
     */
    public interface ILocationListener {
        void success(ManagerLocation.LocationDevice.LocationInfo info);
    }
}
