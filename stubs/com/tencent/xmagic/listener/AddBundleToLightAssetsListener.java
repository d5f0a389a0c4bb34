// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
package com.tencent.xmagic.listener;

public interface AddBundleToLightAssetsListener {

    /** code 0: the bundles were added; otherwise the reason in message. */
    void onResult(int code, String message);
}
