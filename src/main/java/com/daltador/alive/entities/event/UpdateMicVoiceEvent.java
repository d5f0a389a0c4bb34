/*
 * Wraps a list of TRTCCloudDef.TRTCVolumeInfo entries. The list is kept by reference, so changes
 * the caller makes later show through getList.
 */
package com.daltador.alive.entities.event;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public class UpdateMicVoiceEvent {

    private List<TRTCCloudDef.TRTCVolumeInfo> list;

    public UpdateMicVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        this.list = list;
    }

    public List<TRTCCloudDef.TRTCVolumeInfo> getList() {
        return list;
    }

    public void setList(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        this.list = list;
    }
}
