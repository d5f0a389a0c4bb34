// Stand-in for Tencent LiteAV (com.tencent.rtmp.ui): the view the SDK renders video into. Here it is a
// plain FrameLayout; no video is drawn.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the view's rendering resources; there are none here, so its children are dropped. */
    public void onDestroy() {
        removeAllViews();
    }
}
