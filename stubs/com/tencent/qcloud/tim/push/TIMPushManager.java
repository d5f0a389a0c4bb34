// Stand-in for Tencent TIMPush (com.tencent.qcloud.tim.push). Offline push goes through Tencent's and the
// phone makers' push servers, which can't be reached here; this plain stand-in records the registration
// and reports success on the main thread. No push message ever arrives.
package com.tencent.qcloud.tim.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUIRouter;

public class TIMPushManager {

    private static final TIMPushManager INSTANCE = new TIMPushManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mRegistered;

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    /** TIMPush runs on TUICore, which gets the application context from here. */
    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback callback) {
        TUIRouter.init(context);
        mRegistered = true;
        if (callback != null) {
            mMainHandler.post(() -> callback.onSuccess(null));
        }
    }

    public void unRegisterPush(TIMPushCallback callback) {
        mRegistered = false;
        if (callback != null) {
            mMainHandler.post(() -> callback.onSuccess(null));
        }
    }
}
