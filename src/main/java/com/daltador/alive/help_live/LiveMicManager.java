/*
 * Wraps the process-wide TRTCCloud instance to join a TRTC room, publish local audio (and, for
 * type 1, custom-captured video) and switch between anchor and audience roles. Calls run in order:
 * the constructor caches type, user id, bitrate and screen size; initMicManager fetches a fresh
 * shared instance and registers a listener; build fills the room parameters; an enterRoom variant
 * joins; release exits and destroys the instance. While mTRTCCloud is null, every SDK call is
 * skipped except those in setVideoConfig and setMixConfig. The class is itself a listener and
 * reports the first successful room entry once to an ITRTCCallback.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.daltador.alive.help_classes.ContextHelper;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

public class LiveMicManager extends TRTCCloudListener {

    // TRTC application id, to be configured
    private static final int SDK_APP_ID = 0;

    /**
     * Null until initMicManager runs and again after release; most methods check it before use.
     */
    private TRTCCloud mTRTCCloud;
    /**
     * Created by build; the enterRoom variants read it without a null check, so build must run
     * before them.
     */
    private TRTCCloudDef.TRTCParams mTRTCParams;
    /**
     * Only the value 1 turns on custom video capture and encoder setup in build.
     */
    private int mType;
    private String mUid;
    private int mRoomId;
    private String mLiveUid;
    /**
     * One-shot: onEnterRoom clears it after it fires once.
     */
    private ITRTCCallback mEnterRoomCallBack;
    /**
     * Matched against the DEFINITION constants in setVideoConfig to pick the encoder resolution.
     */
    private int mBitrate;
    private int mWidth;
    private int mHeight;

    public LiveMicManager(int type, String uid, int bitrate) {
        mType = type;
        mUid = uid;
        mBitrate = bitrate;

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ContextHelper.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display size, including system bars, and it is read only
        // once here; getWidth and getHeight do not refresh it, for example after rotation.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    public LiveMicManager initMicManager(TRTCCloudListener listener) {
        // Tearing down first means a second call exits the room and destroys the previous shared
        // instance before a new one is fetched.
        release();

        mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getApplicationContext());
        // Volume evaluation at a 300 ms interval is turned on only when a listener is supplied to
        // receive those events.
        if (listener != null) {
            mTRTCCloud.addListener(listener);
            mTRTCCloud.enableAudioVolumeEvaluation(300);
        }

        return this;
    }

    public void build(int roomId, String liveUid, String userSig) {
        mRoomId = roomId;
        mLiveUid = liveUid;
        // Type 1 also switches the SDK to custom video capture and applies the encoder config, but
        // only if initMicManager already ran; any other type just gets the room parameters.
        if (mType == 1) {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;

            if (mTRTCCloud != null) {
                mTRTCCloud.enableCustomVideoCapture(true);
                setVideoConfig();
            }

        } else {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
        }
    }

    /**
     * Same as the three-argument build, and a non-empty streamId is also copied into the params; a
     * null or empty one leaves the SDK default in place.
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

            if (mTRTCCloud != null) {
                mTRTCCloud.enableCustomVideoCapture(true);
                setVideoConfig();
            }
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

    public void enterRoom() {
        if (mTRTCCloud != null) {
            // Joins as anchor: the role is switched and local audio is started before the
            // live-scene enterRoom.
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTRTCCloud.startLocalAudio();
            mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        }
    }

    /**
     * Unlike enterRoom, this does not switch the role and uses the audio-call scene.
     */
    public void enterRoomAudioCall() {
        if (mTRTCCloud != null) {
            mTRTCCloud.startLocalAudio();
            mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        }
    }

    public void startCDN(String url) {
        if (mTRTCCloud != null) {
            mTRTCCloud.startPublishing(url, 1);
        }
    }

    public void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
    }

    public void stopAll() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopAllRemoteView();
        }
    }

    public void setAudioRoute(int route) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setAudioRoute(route);
        }
    }

    /**
     * Stores the given role in the params before joining; local audio is started only for the
     * anchor role, so an audience join publishes nothing.
     */
    public void enterRoom(int type) {
        if (null != mTRTCCloud) {
            mTRTCParams.role = type;
            if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCCloud.startLocalAudio();
            }
            mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        }
    }

    /**
     * true makes this user an anchor and starts local audio; false drops it to audience and stops
     * local audio.
     */
    public void changeRole(boolean enable) {
        if (mTRTCCloud != null) {
            if (enable) {
                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                mTRTCCloud.startLocalAudio();
            } else {
                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
                mTRTCCloud.stopLocalAudio();
            }
        }
    }

    /**
     * Resume and pause toggle custom video capture even for managers whose type is not 1.
     */
    public void onResume() {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(true);
        }
    }

    public void onPause() {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(false);
        }
    }

    public void connectOtherRoom(String roomId, String userIdList) {
        if (mTRTCCloud != null) {
            mTRTCCloud.ConnectOtherRoom(userIdList);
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

    public void muteLocal(boolean b) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteLocalAudio(b);
        }
    }

    public void muteRemote(String userId, boolean b) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteRemoteAudio(userId, b);
        }
    }

    /**
     * Exits the room and destroys the shared instance; nulling mTRTCCloud turns every guarded
     * method into a no-op, so a second release does nothing.
     */
    public void release() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud = null;
            TRTCCloud.destroySharedInstance();
        }
    }


    /**
     * Called by the SDK when this object is registered as a listener. A positive result means
     * entry succeeded and fires the callback once, then clears it; a zero or negative result keeps
     * the callback for a later attempt.
     */
    @Override
    public void onEnterRoom(long result) {
        if (mEnterRoomCallBack != null) {
            if (result > 0) {
                mEnterRoomCallBack.onEnterRoom();
                mEnterRoomCallBack = null;
            }
        }
    }

    public interface ITRTCCallback {
        void onEnterRoom();
    }

    public LiveMicManager getManager() {
        return this;
    }

    public String getLiveUid() {
        return mLiveUid;
    }

    /**
     * Bitrate values recognised by setVideoConfig; any other mBitrate leaves videoResolution at
     * the encoder param's default.
     */
    public final static int HIGH_DEFINITION = 800;
    public final static int SUPER_HIGH_DEFINITION = 1200;
    public final static int VERY_SUPER_HIGH_DEFINITION = 1800;

    /**
     * Only the resolution depends on mBitrate, while frame rate 15, bitrate 800 and resolution
     * mode stay fixed. mTRTCCloud is used unchecked, so this must follow initMicManager, which
     * build ensures by checking it.
     */
    public void setVideoConfig() {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        switch (mBitrate) {
            case VERY_SUPER_HIGH_DEFINITION:
                encParam.videoResolution = 112;
                break;
            case SUPER_HIGH_DEFINITION:
                encParam.videoResolution = 110;
                break;
            case HIGH_DEFINITION:
                encParam.videoResolution = 108;
                break;
        }
        encParam.videoFps = 15;
        encParam.videoBitrate = 800;
        encParam.videoResolutionMode = 1;
        mTRTCCloud.setVideoEncoderParam(encParam);
    }

    /**
     * Passing false clears any mix; passing true needs initMicManager to have run first, since
     * mTRTCCloud is used unchecked.
     */
    public void setMixConfig(String roomId, boolean isMixStream) {
        if (!isMixStream) {
            mTRTCCloud.setMixTranscodingConfig(null);
        } else {
            // The mixed canvas is 544x960, and each user gets half the width, 272 px, at y 102
            // with height 484, so the two sit side by side.
            int videoWidth = 544;
            int videoHeight = 960;

            TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
            config.videoWidth = videoWidth;
            config.videoHeight = videoHeight;
            config.videoGOP = 1;
            config.videoFramerate = 15;
            config.videoBitrate = 1000;
            config.audioSampleRate = 48000;
            config.audioBitrate = 64;
            config.audioChannels = 1;

            TRTCCloudDef.TRTCMixUser anchor = new TRTCCloudDef.TRTCMixUser();
            // The left half holds the anchor named by build's liveUid, in this manager's room.
            anchor.userId = mLiveUid;
            anchor.roomId = String.valueOf(mRoomId);
            anchor.zOrder = 1;
            anchor.x = 0;
            anchor.y = 102;
            anchor.width = videoWidth / 2;
            anchor.height = 484;
            config.mixUsers = new ArrayList<>();
            config.mixUsers.add(anchor);

            TRTCCloudDef.TRTCMixUser audience = new TRTCCloudDef.TRTCMixUser();
            // Right half: the roomId argument serves as the user id, and its room id is that text
            // with "10000000" appended, so "5" becomes "510000000".
            audience.userId = roomId;
            audience.roomId = String.valueOf(roomId + "10000000");
            audience.zOrder = 1;
            audience.x = videoWidth / 2;
            audience.y = 102;
            audience.width = videoWidth / 2;
            audience.height = 484;
            config.mixUsers.add(audience);
            mTRTCCloud.setMixTranscodingConfig(config);
        }
    }

}
