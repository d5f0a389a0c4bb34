/*
 * Wraps a list of TRTCCloudDef.TRTCVolumeInfo entries, in the same shape as UpdateMicVoiceEvent
 * but as a separate type. The list is kept by reference.
 */
package com.daltador.alive.entities.event;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public class UpdateVideoChatVoiceEvent {

    private List<TRTCCloudDef.TRTCVolumeInfo> list;

    public UpdateVideoChatVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        this.list = list;
    }

    public List<TRTCCloudDef.TRTCVolumeInfo> getList() {
        return list;
    }

    public void setList(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        this.list = list;
    }
}
