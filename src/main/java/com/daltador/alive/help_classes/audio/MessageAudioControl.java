package com.daltador.alive.help_classes.audio;

import android.content.Context;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.media.chat_message.audioplayer.BaseAudioControl;
import com.daltador.alive.media.chat_message.audioplayer.Playable;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;

public class MessageAudioControl extends BaseAudioControl<V2TIMMessage> {
    private static MessageAudioControl mMessageAudioControl;

    private MessageAudioControl(Context context) {
        super(context, true);
    }

    public static MessageAudioControl getInstance() {
        if (mMessageAudioControl == null) {
            synchronized (MessageAudioControl.class) {
                if (mMessageAudioControl == null) {
                    mMessageAudioControl = new MessageAudioControl(ContextHelper.getApplicationContext());
                }
            }
        }
        return mMessageAudioControl;
    }

    @Override
    protected void setOnPlayListener(final Playable playable, AudioControlListener audioControlListener) {

        this.audioControlListener = audioControlListener;

        BasePlayerListener basePlayerListener = new BasePlayerListener(currentAudioPlayer, playable) {
            @Override
            public void onInterrupt() {
                if (!checkAudioPlayerValid()) return;
                super.onInterrupt();
            }

            @Override
            public void onError(String message) {
                if (!checkAudioPlayerValid()) return;
                super.onError(message);
            }

            @Override
            public void onCompletion() {
                if (!checkAudioPlayerValid()) return;
                resetAudioController(listenerPlayingPlayable);
                if (this.audioControlListener != null) {
                    this.audioControlListener.onEndPlay(currentPlayable);
                }
                playSuffix();
            }
        };

        basePlayerListener.setAudioControlListener(audioControlListener);

        setCurrentPlayerListener(basePlayerListener);
    }

    @Override
    public V2TIMMessage getPlayingAudio() {
        if (isPlayingAudio() && currentPlayable instanceof AudioMessagePlayable) {
            return ((AudioMessagePlayable) currentPlayable).getMessage();
        }else{
            return null;
        }
    }

    @Override
    public void startPlayAudioDelay(final long delayMS, final V2TIMMessage message, final AudioControlListener audioControlListener, final int streamType) {
        File file = new File(message.getSoundElem().getPath());
        if(!file.exists())
        {
            message.getSoundElem().downloadSound(message.getSoundElem().getPath(), new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                }

                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {
                    startPlayAudio(message,audioControlListener,streamType,true,delayMS);
                }
            });
        }else {
            startPlayAudio(message, audioControlListener, streamType, true, delayMS);
        }
    }

    private void startPlayAudio(V2TIMMessage message, AudioControlListener audioControlListener, int streamType, boolean isRestoreLastAudMode, long delayMS) {
        if(startAudio(new AudioMessagePlayable(message),audioControlListener,streamType,isRestoreLastAudMode,delayMS)) {
            if(isUnreadAudioMessage(message))
            {
                String conversationID = null;
                if(message.getUserID() != null && message.getGroupID() == null)
                {
                    conversationID = "c2c_" + message.getUserID();
                }else if(message.getUserID() == null && message.getGroupID() != null){
                    conversationID = "group_" + message.getGroupID();
                }else
                    return;

                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID,0,0,null);
            }
        }
    }

    @Override
    public void stopAudio() {
        super.stopAudio();
    }

    private boolean isUnreadAudioMessage(V2TIMMessage message){
        String conversationID = null;
        if(message.getUserID() != null && message.getGroupID() == null)
        {
            conversationID = "c2c_" + message.getUserID();
        }else if(message.getUserID() == null && message.getGroupID() != null){
            conversationID = "group_" + message.getGroupID();
        }

        boolean unread = (conversationID != null && IMHelp.getInstance().getConversationByID(conversationID).getUnreadCount() == 0 );
        return (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND && !message.isSelf() && unread);
    }
}
