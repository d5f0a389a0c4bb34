/*
 * Carries a list of TRTC volume readings, stored by reference without a copy, with a getter and a
 * setter; it holds no other state.
 */
package com.daltador.alive.entities.event;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public class UpdateAudioChatVoiceEvent {
    private List<TRTCCloudDef.TRTCVolumeInfo> list;

    public UpdateAudioChatVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        this.list = list;
    }

    public List<TRTCCloudDef.TRTCVolumeInfo> getList() {
        return list;
    }

    public void setList(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        this.list = list;
    }
}
