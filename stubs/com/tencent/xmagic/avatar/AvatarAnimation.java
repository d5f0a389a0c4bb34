// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
package com.tencent.xmagic.avatar;

public class AvatarAnimation {

    public String name;
    public String path;
}
