// Stand-in for Tencent TRTC (com.tencent.trtc). The real SDK is a client of Tencent's real-time media
// servers with a native audio/video engine, which can't run here. This plain stand-in keeps the room
// state (in a room or not, role, local audio/video switches) and reports entering and leaving rooms,
// switching roles and cross-room links to the listeners, on the main thread as the SDK does. It carries
// no media: nothing is captured, sent, received or rendered.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TRTCCloud {

    static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    static final int ERR_NOT_IN_ROOM = -3301;
    static final int ERR_CONNECT_OTHER_ROOM_PARAM = -3330;

    private static TRTCCloud sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> mListeners = new CopyOnWriteArrayList<>();
    private TRTCCloudListener mListener;

    private boolean mInRoom;
    private int mRole = TRTCCloudDef.TRTCRoleAnchor;
    private String mUserId;
    private boolean mLocalAudio;
    private boolean mLocalAudioMuted;
    private boolean mLocalVideoMuted;
    private boolean mCustomVideoCapture;
    private boolean mAllRemoteAudioMuted;
    private final Set<String> mMutedRemoteAudio = new HashSet<>();
    private final Set<String> mRemoteViews = new HashSet<>();
    private String mOtherRoomUserId;
    private int mAudioRoute;
    private int mVolumeInterval;
    private TRTCCloudDef.TRTCVideoEncParam mEncParam;
    private TRTCCloudDef.TRTCTranscodingConfig mTranscodingConfig;
    private String mPublishingStreamId;

    TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    /** Drops the shared instance; its listeners hear nothing more. */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mListeners.clear();
            sInstance.mListener = null;
            sInstance.mInRoom = false;
            sInstance = null;
        }
    }

    /** Sets the main listener; the ones added with addListener stay. */
    public void setListener(TRTCCloudListener listener) {
        if (mListener != null) {
            mListeners.remove(mListener);
        }
        mListener = listener;
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        mListeners.remove(listener);
        if (mListener == listener) {
            mListener = null;
        }
    }

    private interface Event {
        void deliver(TRTCCloudListener listener);
    }

    private void notifyListeners(Event event) {
        mMainHandler.post(() -> {
            for (TRTCCloudListener listener : mListeners) {
                event.deliver(listener);
            }
        });
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        if (params == null || TextUtils.isEmpty(params.userId)
                || (params.roomId == 0 && TextUtils.isEmpty(params.strRoomId))) {
            notifyListeners(listener -> {
                listener.onError(ERR_ENTER_ROOM_PARAM_NULL, "enterRoom: missing user or room", null);
                listener.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
            });
            return;
        }
        mInRoom = true;
        mUserId = params.userId;
        mRole = params.role;
        notifyListeners(listener -> listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        if (!mInRoom) {
            return;
        }
        mInRoom = false;
        mOtherRoomUserId = null;
        mRemoteViews.clear();
        mPublishingStreamId = null;
        notifyListeners(listener -> listener.onExitRoom(0));
    }

    /** Outside a room the role is only kept for the next entry. */
    public void switchRole(int role) {
        mRole = role;
        if (mInRoom) {
            notifyListeners(listener -> listener.onSwitchRole(0, ""));
        }
    }

    public void startLocalAudio() {
        startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    public void startLocalAudio(int quality) {
        mLocalAudio = true;
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        mLocalAudioMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) {
            mMutedRemoteAudio.add(userId);
        } else {
            mMutedRemoteAudio.remove(userId);
        }
    }

    public void muteAllRemoteAudio(boolean mute) {
        mAllRemoteAudioMuted = mute;
        mMutedRemoteAudio.clear();
    }

    /** Volumes would be reported every interval ms; with no audio here there is nothing to report. */
    public void enableAudioVolumeEvaluation(int interval) {
        mVolumeInterval = interval;
    }

    public void enableCustomVideoCapture(boolean enable) {
        mCustomVideoCapture = enable;
    }

    public void muteLocalVideo(boolean mute) {
        mLocalVideoMuted = mute;
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        if (userId != null) {
            mRemoteViews.add(userId);
        }
    }

    public void stopRemoteView(String userId) {
        mRemoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        mRemoteViews.clear();
    }

    public void setAudioRoute(int route) {
        mAudioRoute = route;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mEncParam = param;
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mTranscodingConfig = config;
    }

    public void startPublishing(String streamId, int streamType) {
        if (!mInRoom) {
            notifyListeners(listener -> listener.onStartPublishing(ERR_NOT_IN_ROOM, "not in a room"));
            return;
        }
        mPublishingStreamId = streamId;
        notifyListeners(listener -> listener.onStartPublishing(0, ""));
    }

    /** param is a JSON object with the other room's "roomId" (or "strRoomId") and "userId". */
    public void ConnectOtherRoom(String param) {
        String userId = null;
        boolean valid = false;
        try {
            JSONObject json = new JSONObject(param == null ? "" : param);
            userId = json.optString("userId", null);
            valid = !TextUtils.isEmpty(userId) && (json.has("roomId") || json.has("strRoomId"));
        } catch (JSONException e) {
            valid = false;
        }
        String otherUser = userId;
        if (!valid) {
            notifyListeners(listener -> listener.onConnectOtherRoom(otherUser, ERR_CONNECT_OTHER_ROOM_PARAM,
                    "invalid parameter"));
            return;
        }
        if (!mInRoom) {
            notifyListeners(listener -> listener.onConnectOtherRoom(otherUser, ERR_NOT_IN_ROOM, "not in a room"));
            return;
        }
        mOtherRoomUserId = otherUser;
        notifyListeners(listener -> listener.onConnectOtherRoom(otherUser, 0, ""));
    }

    public void DisconnectOtherRoom() {
        if (mOtherRoomUserId == null) {
            notifyListeners(listener -> listener.onDisConnectOtherRoom(ERR_NOT_IN_ROOM, "no other room connected"));
            return;
        }
        mOtherRoomUserId = null;
        notifyListeners(listener -> listener.onDisConnectOtherRoom(0, ""));
    }
}
