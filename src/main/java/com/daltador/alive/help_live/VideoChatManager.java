/*
 * Drives a TRTC room session together with a GL camera preview for live audio and video chat. The
 * expected order is initMicManager, which releases any previous session and takes the shared
 * TRTCCloud, then optionally setType, then build to fill the room params and encoder settings,
 * then enterRoom. mType, isVideo, isPause, isMute and mCurrentRole are shared state: type 2
 * creates a GLCameraXView preview when needed, and onPause and onResume use the role and mute
 * flags to mute an active anchor only while it is in the background. release stops audio and
 * preview, leaves the room and destroys the shared SDK instance.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.opengl.view.CameraSize;
import com.daltador.alive.beauty.opengl.view.GLCameraXView;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;

public class VideoChatManager extends TRTCCloudListener {
    /**
     * Bitrate presets; setVideoConfig switches on mBitrate, which starts at HIGH_DEFINITION, to
     * pick the encoder resolution.
     */
    public static final int HIGH_DEFINITION = 800; // 高清
    public static final int SUPER_HIGH_DEFINITION = 1200; // 超高清
    public static final int VERY_SUPER_HIGH_DEFINITION = 1800; // 超超高清

    // Tencent Cloud TRTC SDKAppID
    private static final int SDK_APP_ID = 0;

    private static VideoChatManager INSTANCE;

    /**
     * Role last applied to the SDK; it starts as audience, is reset on exit and release, and
     * onPause checks it for anchor status.
     */
    private int mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
    private int mRoomId;
    /**
     * Type 2 is the default and is the only type for which startPreview and setVideo create a
     * preview; type 1 makes build enable custom video capture.
     */
    private int mType = 2;
    private int mBitrate = HIGH_DEFINITION;
    private int mWidth;
    private int mHeight;

    /**
     * True only when onPause muted an anchor that was unmuted, so onResume undoes that mute and
     * never a mute the user chose.
     */
    private boolean isBackgroundMute = false;
    /**
     * Set by onPause and cleared by onResume; it stops release, cameraPause and toAudio from
     * stopping a preview that is already stopped.
     */
    private boolean isPause = false;
    /**
     * Whether custom video capture should be on; onResume reads it to restart capture.
     */
    private boolean isVideo = true;
    private boolean isMute = false;

    private String mUid;
    private String mLiveUid;

    private GLCameraXView mCameraXView;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private TRTCCloud mTRTCCloud;

    private ITRTCCallback mEnterRoomCallBack;

    public static VideoChatManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoChatManager();
        }
        return INSTANCE;
    }


    /**
     * Releases any previous session first, which also nulls the camera view, and only then stores
     * the new pusher. The listener is added, and volume evaluation is turned on every 300 ms, only
     * when a listener is given.
     */
    public VideoChatManager initMicManager(GLCameraXView pusher, String userId, TRTCCloudListener listener) {
        release();
        mUid = userId;
        mCameraXView = pusher;
        mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getApplicationContext());
        if (listener != null) {
            mTRTCCloud.addListener(listener);
            mTRTCCloud.enableAudioVolumeEvaluation(300);
        }
        return this;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setBeautifyParam(int type, float value) {
    }

    public void enableFilter(boolean isOn, String styleImgPath) {
    }


    /**
     * Forces type 2 and builds a full-screen camera view at size1080 with a new beauty kit.
     * setPushManager receives the current mTRTCCloud, which may be null. When the SDK exists,
     * video is switched off and custom capture is disabled here.
     */
    public void initPreview(Context context) {
        mType = 2;
        mCameraXView = new GLCameraXView(context);
        mCameraXView.setCameraSize(CameraSize.size1080);
        mCameraXView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TEBeautyKit.create(context);
        mCameraXView.setBeautyKit(TEBeautyKit.currentTEBeautyKit);
        mCameraXView.setPushManager(mTRTCCloud);
        if (mTRTCCloud != null) {
            isVideo = false;
            mTRTCCloud.enableCustomVideoCapture(false);
        }
    }


    public GLCameraXView getGlSurfaceView() {
        return mCameraXView;
    }

    /**
     * initPreview resets isVideo to false, so after a preview is created the flag is set back to
     * true before capture is enabled.
     */
    public void setVideo(boolean flag) {
        isVideo = flag;
        if (mTRTCCloud == null) return;
        if (isVideo && mCameraXView == null && mType == 2) {
            initPreview(ContextHelper.getApplicationContext());
            isVideo = true;
        }

        mTRTCCloud.enableCustomVideoCapture(isVideo);
    }

    /**
     * Does nothing without an SDK instance or for a type other than 2; it creates the preview the
     * first time, and later calls go through onResume to restart capture and preview.
     */
    public void startPreview() {
        if (mTRTCCloud == null) return;
        if (mCameraXView == null && mType == 2) {
            initPreview(ContextHelper.getApplicationContext());
        } else if (mType == 2) {
            onResume();
        }
    }

    /**
     * Both branches fill the same params and differ only in custom capture and isVideo. mTRTCCloud
     * must already exist from initMicManager, since both branches and setVideoConfig call it.
     */
    public void build(int roomId, String liveUid, String userSig) {
        mRoomId = roomId;
        mLiveUid = liveUid;
        if (mType == 1) {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            mTRTCCloud.enableCustomVideoCapture(true);
            isVideo = true;
        } else {
            isVideo = false;
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            mTRTCCloud.enableCustomVideoCapture(false);
        }
        setVideoConfig();
    }

    /**
     * Unlike the three-argument build, this leaves isVideo unchanged and applies encoder settings
     * only for type 1; streamId is set only when it is non-empty.
     */
    public void build(int roomId, String liveUid, String streamId, String userSig) {
        mRoomId = roomId;
        mLiveUid = liveUid;
        if (mType == 1) {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            mTRTCCloud.enableCustomVideoCapture(true);
            setVideoConfig();
        } else {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
        }
        if (!TextUtils.isEmpty(streamId)) {
            mTRTCParams.streamId = streamId;
        }
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public TRTCCloud getPusher() {
        return mTRTCCloud;
    }

    /**
     * Starts local audio whatever the role, then enters with the role already held in mTRTCParams
     * and records it as the current role; build must run first.
     */
    public void enterRoom() {
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        mTRTCCloud.enterRoom(mTRTCParams, 1);
        mCurrentRole = mTRTCParams.role;
    }

    public void startCDN(String id) {
        mTRTCCloud.startPublishing(id, 1);
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        }
    }

    public void stopAll() {
        mTRTCCloud.stopAllRemoteView();
    }

    /**
     * Local audio starts only when the requested role is anchor; mTRTCParams must already be
     * built.
     */
    public void enterRoom(int role) {
        if (mTRTCCloud == null) return;
        mTRTCParams.role = role;
        if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
            mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        }
        mTRTCCloud.enterRoom(mTRTCParams, 1);
        mCurrentRole = mTRTCParams.role;
    }

    /**
     * Switching to anchor starts local audio and switching to audience stops it, keeping
     * mCurrentRole in step for onPause.
     */
    public void changeRole(boolean isMic) {
        if (isMic) {//上麦
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
        } else {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            mTRTCCloud.stopLocalAudio();
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        }
    }

    /**
     * Capture and local video restart only when isVideo is set. Example: an unmuted anchor paused
     * gets isMute and isBackgroundMute set to true, and resuming clears both and updates the mic
     * status and chat context again.
     */
    public void onResume() {
        isPause = false;
        if (mTRTCCloud != null && isVideo) {
            mTRTCCloud.enableCustomVideoCapture(true);
            mTRTCCloud.muteLocalVideo(false);
        }
        if (isBackgroundMute) {
            isBackgroundMute = false;
            HPMicStatusHelper.getInstance().setStatus(IMHelp.getInstance().getUserId(), false);
            HPChatContextHelper.getInstance().setMute(false);
            muteLocal(false);
        }
        if (mCameraXView != null) {
            mCameraXView.startPreview();
        }
    }

    /**
     * Custom capture is always disabled, while local video is muted only in video mode. The
     * background mute applies only to an anchor that is not already muted, so a user's own mute
     * stays in place.
     */
    public void onPause() {
        isPause = true;
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(false);
            if (isVideo) {
                mTRTCCloud.muteLocalVideo(true);
            }
        }
        if (!isMute && mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
            isBackgroundMute = true;
            HPMicStatusHelper.getInstance().setStatus(IMHelp.getInstance().getUserId(), true);
            HPChatContextHelper.getInstance().setMute(true);
            muteLocal(true);
        }
        if (mCameraXView != null) {
            mCameraXView.stopPreview();
        }
    }

    public boolean isBackgroundMute() {
        return isBackgroundMute;
    }

    /**
     * Once onPause has run, the preview is already stopped, so nothing is done.
     */
    public void cameraPause() {
        if (!isPause) {
            if (mCameraXView != null) {
                mCameraXView.stopPreview();
            }
        }
    }

    public VideoChatManager getManager() {
        return this;
    }

    /**
     * Forwards the other argument as given to ConnectOtherRoom.
     */
    public void connectOtherRoom(String uid, String other) {
        if (mTRTCCloud != null) {
            mTRTCCloud.ConnectOtherRoom(other);
        }
    }

    public void disConnectOtherRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.DisconnectOtherRoom();
        }
    }

    public void setTRTCCallBack(ITRTCCallback callBack) {
        mEnterRoomCallBack = callBack;
    }

    /**
     * isMute changes only when an SDK instance exists, so it follows the state actually sent to
     * the SDK.
     */
    public void muteLocal(boolean mute) {
        if (mTRTCCloud != null) {
            isMute = mute;
            mTRTCCloud.muteLocalAudio(mute);
        }
    }

    public void setAdjustSize(boolean adjustSize) {
    }

    public void switchCamera() {
        if (mCameraXView != null) {
            mCameraXView.switchCamera();
        }
    }

    public boolean isMute() {
        return isMute;
    }

    public void muteRemote(String uid, boolean mute) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteRemoteAudio(uid, mute);
        }
    }

    public void release() {
        release(true);
    }

    /**
     * Leaves the room and destroys the shared SDK instance, so initMicManager must run again
     * before further use. The event is posted only when the preview was still running, that is,
     * when not paused.
     */
    public void release(boolean revertSetting) {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud = null;
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
            TRTCCloud.destroySharedInstance();
        }
        if (mCameraXView != null) {
            if (!isPause) {
                mCameraXView.stopPreview();
                EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 9));
            }
            mCameraXView.release();
            mCameraXView = null;
        }
    }

    /**
     * While not paused, stops the camera preview and notifies listeners over the event bus.
     */
    public void toAudio() {
        if (!isPause) {
            if (mCameraXView != null) {
                mCameraXView.stopPreview();
            }
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 4));
        }
    }


    public String getLiveUid() {
        return mLiveUid;
    }

    /**
     * The resolution comes from mBitrate, so 1200 selects 110; a value matching no case leaves the
     * default resolution. Frame rate 15 and bitrate 800 are fixed for every preset.
     */
    public void setVideoConfig() {
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        switch (mBitrate) {
            case HIGH_DEFINITION: // 高清
                videoEncParam.videoResolution = 108;
                break;
            case SUPER_HIGH_DEFINITION: // 超高清
                videoEncParam.videoResolution = 110;
                break;
            case VERY_SUPER_HIGH_DEFINITION: // 超超高清
                videoEncParam.videoResolution = 112;
                break;
        }
        videoEncParam.videoFps = 15;
        videoEncParam.videoBitrate = 800;
        videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(videoEncParam);
    }

    /**
     * The stored callback fires only for a positive result and is then cleared, so it runs at most
     * once for each setTRTCCallBack.
     */
    @Override
    public void onEnterRoom(long result) {
        if (mEnterRoomCallBack != null && result > 0) {
            mEnterRoomCallBack.onEnterRoom();
            mEnterRoomCallBack = null;
        }
    }

    public interface ITRTCCallback {
        void onEnterRoom();
    }
}
