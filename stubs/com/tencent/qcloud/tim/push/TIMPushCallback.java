// Stand-in for Tencent TIMPush (com.tencent.qcloud.tim.push): result of a push (un)registration.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushCallback {

    public void onSuccess(Object data) {
    }

    public void onError(int code, String desc, Object data) {
    }
}
