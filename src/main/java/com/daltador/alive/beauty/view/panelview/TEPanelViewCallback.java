package com.daltador.alive.beauty.view.panelview;

import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.model.TESDKParam;
import com.daltador.alive.beauty.model.TEUIProperty;

import java.util.List;

/**
 * Events of the beauty panel.
 */
public interface TEPanelViewCallback {

    void onCameraClick();

    void onTitleClick(TEUIProperty tabEffect);

    void onEffectStateChange(TEBeautyKit.EffectState state);

    void onUpdateEffected(List<TESDKParam> needUpdateParam);

    void onClickCustomSeg(TEUIProperty tabEffect);
}
