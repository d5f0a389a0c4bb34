// Stand-in for Tencent LiteAV live2 (com.tencent.live2): the pusher interface; see impl.V2TXLivePusherImpl.
package com.tencent.live2;

import android.view.SurfaceView;

public interface V2TXLivePusher {

    void setObserver(V2TXLivePusherObserver observer);

    int setRenderView(SurfaceView view);

    int startCamera(boolean frontCamera);

    int startMicrophone();

    int enableCustomVideoCapture(boolean enable);

    int enableCustomAudioCapture(boolean enable);

    int sendCustomAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame audioFrame);

    int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    int startPush(String url);

    int stopPush();

    int pauseVideo();

    int resumeVideo();

    int pauseAudio();

    int resumeAudio();
}
