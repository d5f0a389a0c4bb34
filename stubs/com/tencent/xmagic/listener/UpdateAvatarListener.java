// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
package com.tencent.xmagic.listener;

import com.tencent.xmagic.avatar.AvatarData;

import java.util.List;

public interface UpdateAvatarListener {

    void onAvatarDataInvalid(List<AvatarData> invalidData);
}
