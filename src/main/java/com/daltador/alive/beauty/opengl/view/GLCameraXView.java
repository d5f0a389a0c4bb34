package com.daltador.alive.beauty.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.opengl.view.source.CameraSource;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.trtc.TRTCCloud;

/**
 * The anchor's camera view: it keeps the camera and preview state, the beauty kit the frames go
 * through and the pusher the frames go to. Camera capture and GL rendering are a device and a
 * renderer that are not rebuilt here, so no frame is drawn or sent.
 */
public class GLCameraXView extends FrameLayout {

    private CameraSize mCameraSize = CameraSize.size1080;
    private TEBeautyKit mBeautyKit;
    private V2TXLivePusher mLivePusher;
    private V2TXLivePusher mPkPusher;
    private TRTCCloud mTrtcCloud;
    private boolean mPreviewing;
    private boolean mReleased;

    public GLCameraXView(Context context) {
        super(context);
    }

    public GLCameraXView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraSize(CameraSize cameraSize) {
        mCameraSize = cameraSize;
    }

    public void setViewSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
    }

    public void setBeautyKit(TEBeautyKit beautyKit) {
        mBeautyKit = beautyKit;
    }

    /** Frames go to this live pusher from now on. */
    public void setPushManager(V2TXLivePusher pusher) {
        mLivePusher = pusher;
        mTrtcCloud = null;
    }

    /** Frames go to this TRTC room from now on. */
    public void setPushManager(TRTCCloud trtcCloud) {
        mTrtcCloud = trtcCloud;
        mLivePusher = null;
    }

    public void setPKManager(V2TXLivePusher pusher) {
        mPkPusher = pusher;
    }

    public void startPreview() {
        if (!mReleased) {
            mPreviewing = true;
        }
    }

    public void stopPreview() {
        mPreviewing = false;
    }

    public void switchCamera() {
        CameraSource.isFrontCamera = !CameraSource.isFrontCamera;
    }

    public void release() {
        stopPreview();
        mLivePusher = null;
        mPkPusher = null;
        mTrtcCloud = null;
        mReleased = true;
    }

    public boolean isRelease() {
        return mReleased;
    }
}
