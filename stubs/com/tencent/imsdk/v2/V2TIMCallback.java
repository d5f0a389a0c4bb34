// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the real client talks to Tencent's servers and
// native engine, which can't run here. This one keeps users, groups, conversations and messages in memory.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
