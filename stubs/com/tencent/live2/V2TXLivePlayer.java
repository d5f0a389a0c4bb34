// Stand-in for Tencent LiteAV live2 (com.tencent.live2): the player interface; see impl.V2TXLivePlayerImpl.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {

    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int startLivePlay(String url);

    int stopPlay();

    int pauseVideo();

    int resumeVideo();

    int pauseAudio();

    int resumeAudio();
}
