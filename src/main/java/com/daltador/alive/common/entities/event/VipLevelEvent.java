/*
 * Event wrapping a VIP level body model together with an integer type; the constructor takes only
 * the model, and both fields can be read and replaced through getters and setters.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module.VipLevelBodyModel;

public class VipLevelEvent {
    private int type;
    private VipLevelBodyModel vipLevelBodyModel;

    public VipLevelEvent(VipLevelBodyModel vipLevelBodyModel) {
        this.type = this.type;
        this.vipLevelBodyModel = vipLevelBodyModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VipLevelBodyModel getVipLevelBodyModel() {
        return vipLevelBodyModel;
    }

    public void setVipLevelBodyModel(VipLevelBodyModel vipLevelBodyModel) {
        this.vipLevelBodyModel = vipLevelBodyModel;
    }
}
