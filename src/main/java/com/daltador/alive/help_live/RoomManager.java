/*
 * Wraps a TRTC cloud instance for one voice room. The constructor turns room, user and owner IDs
 * into a role bit mask, initManager obtains the shared SDK instance and sets the listener, build
 * fills the entry parameters, and enterRoom joins. Calls must follow that order, since enterRoom
 * and changeRole read the parameters from build and the SDK handle from initManager. Anchors start
 * local audio and mark the microphone on in HPMicStatusHelper; audience members stop it and mark
 * it off. With the window flag set, the existing shared instance is reused and enterRoom does
 * nothing.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

public class RoomManager {
    /**
     * Bit flags combined in mType. OWNER can be set alongside JOIN or WATCH, e.g. an owner who
     * joins gets 2|4 = 6.
     */
    public static final int OWNER = 1 << 1;
    public static final int JOIN = 1 << 2;
    public static final int WATCH = 1 << 3;

    // TRTC SDK app id
    private static final int TRTC_SDK_APP_ID = 0; // placeholder

    private int mRoomId;
    private int mUid;
    private int mOwnId;
    private boolean mEnterByWindow;

    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mTRTCParams;

    private int mType;

    public RoomManager(int roomId, int uid, int ownerId, boolean isJoin, boolean enterByWindow) {
        mRoomId = roomId;
        mOwnId = ownerId;
        mUid = uid;
        mEnterByWindow = enterByWindow;
        // Exactly one of JOIN or WATCH is set; OWNER is added only when uid equals ownerId.
        if (uid == ownerId) mType |= OWNER;
        if (isJoin) mType |= JOIN;
        else mType |= WATCH;
    }

    public RoomManager initManager(TRTCCloudListener listener) {
            // The window path keeps the current shared instance without releasing it and does not
            // set volume evaluation here.
            if (mEnterByWindow) {
                mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getApplicationContext());
                if (listener != null) {
                    mTRTCCloud.setListener(listener);
                }
            } else {
                // Tears down any previous shared instance first, so the earlier listener and room
                // state do not carry over.
                release();
                mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getApplicationContext());
                if (listener != null) {
                    mTRTCCloud.setListener(listener);
                    // Asks TRTC for volume callbacks every 300 ms, but only when a listener was
                    // supplied.
                    mTRTCCloud.enableAudioVolumeEvaluation(300);
                }

            }
        return this;
    }

    public void build(String userSig) {
        // Only the JOIN bit chooses anchor or audience; the OWNER bit has no effect on the role.
        if ((mType & JOIN) == JOIN) {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = String.valueOf(mUid);
            mTRTCParams.role = TRTCCloudDef.TRTCRoleAnchor;
            mTRTCParams.userSig = userSig;
        } else {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = String.valueOf(mUid);
            mTRTCParams.role = TRTCCloudDef.TRTCRoleAudience;
            mTRTCParams.userSig = userSig;
        }
    }

    public void enterRoom() {
        if (!mEnterByWindow) {
            if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
                HPMicStatusHelper.getInstance().setOnMic(true);
                mTRTCCloud.startLocalAudio();
            } else {
                HPMicStatusHelper.getInstance().setOnMic(false);
                mTRTCCloud.stopLocalAudio();
            }
            mTRTCCloud.enableAudioVolumeEvaluation(300);
            mTRTCCloud.enterRoom(mTRTCParams, 3);
        }
    }

    /**
     * Any role other than anchor takes the audience branch.
     */
    public void changeRole(int role) {
        mTRTCParams.role = role;
        if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            HPMicStatusHelper.getInstance().setOnMic(true);
            mTRTCCloud.startLocalAudio();
        } else {
            // Clears local mute before switching, so the mute state does not carry into a later
            // switch back to anchor.
            mTRTCCloud.muteLocalAudio(false);
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            HPMicStatusHelper.getInstance().setOnMic(false);
            mTRTCCloud.stopLocalAudio();
        }
    }

    public void muteAll(boolean isMute) {
        mTRTCCloud.muteAllRemoteAudio(isMute);
    }

    public void muteSpecify(String uid, boolean isMute) {
        mTRTCCloud.muteRemoteAudio(uid, isMute);
    }

    public void audio(boolean isOpen) {
        // Passes the flag straight to muteLocalAudio, so true mutes the local microphone.
        mTRTCCloud.muteLocalAudio(isOpen);
    }

    /**
     * Leaves the room, destroys the shared instance and marks the microphone off. A second call
     * does nothing because the handle is nulled.
     */
    public void release() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            mTRTCCloud = null;
            TRTCCloud.destroySharedInstance();
            HPMicStatusHelper.getInstance().setOnMic(false);
        }
    }

    public void window() {
        // Only detaches the listener; the room and local audio stay active.
        if (mTRTCCloud != null) mTRTCCloud.setListener(null);
    }

}
