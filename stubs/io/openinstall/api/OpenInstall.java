// Stand-in for the install attribution SDK io.openinstall (not served): written from this app's calls; it reports no parameters.
package io.openinstall.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Install attribution client. There is no attribution service here: install and wake-up queries
 * answer, on the main thread, with no bound parameters, and registrations are not sent anywhere.
 */
public class OpenInstall {

    private static final OpenInstall INSTANCE = new OpenInstall();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OpenInstall() {
    }

    public static OpenInstall getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }

    public void getInstallParam(ResultCallBack<OpData> callBack) {
        mMainHandler.post(() -> callBack.onResult(new OpData(null)));
    }

    public void handleDeepLink(Intent intent, ResultCallBack<OpData> callBack) {
        mMainHandler.post(() -> callBack.onResult(new OpData(null)));
    }

    public void register() {
    }
}
