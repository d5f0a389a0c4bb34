/*
 * Wraps the TRTC SDK's shared TRTCCloud in a lazily created singleton for a voice chat room. Calls
 * run in order: initMicManager releases any previous cloud and registers the listener, build fills
 * TRTCParams with room, user and signature, then an enterRoom overload joins the room. changeRole
 * switches between anchor and audience, starting or stopping local audio with it. onPause and
 * onResume mute a speaking anchor while the app is in the background and restore the mic
 * afterwards, keeping the mic-status helpers in step.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

public class AudioChatManager extends TRTCCloudListener
{
    // TRTC SDK app id of the application
    private static final int TRTC_SDK_APP_ID = 0;
    private static AudioChatManager INSTANCE;
    private int mRoomId;
    private String mLiveUid;
    private String mUid;
    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private int mCurrentRole = TRTCCloudDef.TRTCRoleAudience;//20 mic 21 listen
    private int mBitrate = HIGH_DEFINITION;
    public static final int HIGH_DEFINITION = 800;
    public static final int SUPER_HIGH_DEFINITION = 1200;
    public static final int VERY_SUPER_HIGH_DEFINITION = 1800;
    private boolean isBackgroundMute = false;
    private boolean isPause = false;
    private ITRTCCallback mEnterRoomCallBack;
    private boolean isVideo = true;
    private boolean isMute = false;

    public static AudioChatManager getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new AudioChatManager();
        }

        return INSTANCE;
    }

    public AudioChatManager initMicManager(String uid, TRTCCloudListener listener)
    {
        // Releasing first exits any current room and destroys the old shared TRTCCloud, so a
        // repeated call starts from a fresh instance.
        this.release();
        mUid = uid;
        mTRTCCloud = TRTCCloud.sharedInstance( ContextHelper.getApplicationContext() );
        if (listener != null)
        {
            mTRTCCloud.addListener( listener );
            // Volume callbacks every 300 ms are turned on only when a listener is given to receive
            // them.
            mTRTCCloud.enableAudioVolumeEvaluation( 300 );
        }
        mTRTCCloud.enableCustomVideoCapture( false );
        return this;
    }

    /**
     * Only fills the parameters; nothing is sent until enterRoom. It must follow initMicManager,
     * because mUid comes from there.
     */
    public void build(int roomId, String liveUid, String userSig)
    {
        mRoomId = roomId;
        mLiveUid = liveUid;
        LogUtils.d( "TRTCCloud", "build room " + roomId );

        isVideo = false;
        mTRTCParams = new TRTCCloudDef.TRTCParams();
        mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
        mTRTCParams.roomId = mRoomId;
        mTRTCParams.userId = mUid;
        mTRTCParams.userSig = userSig;
    }

    public TRTCCloud getPusher()
    {
        return mTRTCCloud;
    }

    public void enterRoom()
    {
        mTRTCCloud.startLocalAudio( 2 );
        mTRTCCloud.enterRoom( mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM );
        // The stored role mirrors the role in the params, so changeRole and onPause see the role
        // actually used to enter.
        mCurrentRole = mTRTCParams.role;
    }

    public void exitRoom()
    {
        if (mTRTCCloud != null)
        {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        }
    }

    public void stopAll()
    {
        mTRTCCloud.stopAllRemoteView();
    }

    /**
     * Unlike the no-argument overload, local audio starts only for the anchor role, so audience
     * members enter without capturing their mic; it needs build to have run first.
     */
    public void enterRoom(int role)
    {
        if (mTRTCCloud != null)
        {
            mTRTCParams.role = role;
            if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor)
            {
                mTRTCCloud.startLocalAudio( 2 );
            }
            mTRTCCloud.enterRoom( mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM );
            mCurrentRole = mTRTCParams.role;
        }
    }

    public void changeRole(boolean isMic)
    {
        if (mTRTCCloud == null)
            return;
        if (isMic)
        {
            mTRTCCloud.switchRole( TRTCCloudDef.TRTCRoleAnchor );
            mTRTCCloud.startLocalAudio( 2 );
            mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
        }
        else
        {
            mTRTCCloud.switchRole( TRTCCloudDef.TRTCRoleAudience );
            mTRTCCloud.stopLocalAudio();
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        }
    }


    public void onResume()
    {
        isPause = false;
        if (isBackgroundMute)
        {
            isBackgroundMute = false;
            HPMicStatusHelper.getInstance().setStatus( IMHelp.getInstance().getUserId(), false );
            HPChatContextHelper.getInstance().setMute( false );
            muteLocal( false );
        }
    }

    public void onPause()
    {
        isPause = true;
        if (mTRTCCloud != null)
        {
            mTRTCCloud.enableCustomVideoCapture( false );
        }
        // Only an unmuted anchor is muted here. isBackgroundMute records that this mute came from
        // pausing, so onResume undoes it and leaves a user's own mute alone.
        if (!isMute && mCurrentRole == TRTCCloudDef.TRTCRoleAnchor)
        {
            isBackgroundMute = true;
            HPMicStatusHelper.getInstance().setStatus( IMHelp.getInstance().getUserId(), true );
            HPChatContextHelper.getInstance().setMute( true );
            muteLocal( true );
        }
    }

    public boolean isBackgroundMute()
    {
        return isBackgroundMute;
    }

    public void setTRTCCallBack(ITRTCCallback listener)
    {
        mEnterRoomCallBack = listener;
    }

    public void muteLocal(boolean isMute)
    {
        if (mTRTCCloud != null)
        {
            // isMute changes only when a cloud exists, so the flag stays in step with what was
            // sent to the SDK.
            this.isMute = isMute;
            mTRTCCloud.muteLocalAudio( isMute );
        }
    }

    public boolean isMute()
    {
        return isMute;
    }

    public void muteRemote(String uid, boolean isMute)
    {
        if (mTRTCCloud != null)
        {
            mTRTCCloud.muteRemoteAudio( uid, isMute );
        }
    }

    public void release()
    {
        if (mTRTCCloud != null)
        {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            // The field is cleared before the shared instance is destroyed, so the null checks in
            // other methods treat the manager as released.
            mTRTCCloud = null;
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
            TRTCCloud.destroySharedInstance();
        }
    }

    public String getLiveUid()
    {
        return mLiveUid;
    }

    @Override
    public void onEnterRoom(long result)
    {
        // Only a positive result fires the callback, and it is then cleared, so it runs at most
        // once per setTRTCCallBack.
        if (mEnterRoomCallBack != null && result > 0)
        {
            mEnterRoomCallBack.onEnterRoom();
            mEnterRoomCallBack = null;
        }
    }

    public interface ITRTCCallback
    {
        void onEnterRoom();
    }

    public AudioChatManager getManager()
    {
        return this;
    }
}
