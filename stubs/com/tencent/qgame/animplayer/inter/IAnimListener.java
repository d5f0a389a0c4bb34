// Stand-in for the video animation player com.tencent.qgame.animplayer (VAP, not served): written from this app's calls; it decodes and draws nothing.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

/**
 * Playback events of an {@link com.tencent.qgame.animplayer.AnimView}.
 */
public interface IAnimListener {
    /** Returning false stops the playback before it starts. */
    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
