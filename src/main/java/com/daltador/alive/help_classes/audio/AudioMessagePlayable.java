/*
 * Wraps an instant-messaging sound message as a Playable. Duration and local path come from the
 * message's sound element. Two playables count as the same audio only when both wrap messages with
 * equal message IDs.
 */
package com.daltador.alive.help_classes.audio;

import com.daltador.alive.media.chat_message.audioplayer.Playable;
import com.tencent.imsdk.v2.V2TIMMessage;

public class AudioMessagePlayable implements Playable{
    private V2TIMMessage message;

    public V2TIMMessage getMessage() {
        return message;
    }

    public AudioMessagePlayable(V2TIMMessage message) {
        this.message = message;
    }

    @Override
    public long getDuration() {
        return message.getSoundElem().getDuration();
    }

    @Override
    public String getPath() {
        return message.getSoundElem().getPath();
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        // Null or any other Playable class fails the class check, so the result is false.
        if(AudioMessagePlayable.class.isInstance(playable)){
            return message.getMsgID().equals(((AudioMessagePlayable)playable).getMessage().getMsgID());
        }else{
            return  false;
        }
    }}
