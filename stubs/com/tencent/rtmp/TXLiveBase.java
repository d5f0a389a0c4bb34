// Stand-in for Tencent LiteAV (com.tencent.rtmp). The real SDK checks a licence from Tencent's servers;
// none is set up or made here, so the licence info is always empty.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {

    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    /** No licence is installed: the info is empty. */
    public String getLicenceInfo(Context context) {
        return "";
    }
}
