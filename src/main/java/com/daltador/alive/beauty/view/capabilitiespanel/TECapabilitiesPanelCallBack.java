package com.daltador.alive.beauty.view.capabilitiespanel;

import com.daltador.alive.beauty.model.TECapabilitiesModel;

/**
 * Callback for the capabilities panel, reporting toggle and camera-switch actions.
 */
public interface TECapabilitiesPanelCallBack {

    /**
     * callback of checkbox for run tecapabilitiesmodel state
     *
     * @param model     能力集model
     * @param isOpen    能力是否运行
     */
    void onCheckedChanged(TECapabilitiesModel model, boolean isOpen);

    /**
     * called when camera switched
     * <p>
     * 换照机按钮的回调
     */
    void onCameraClick();


}
