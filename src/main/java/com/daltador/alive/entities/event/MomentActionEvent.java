/*
 * Carries an integer action type with the MomentInfo the action applies to; both come from the
 * single constructor and can be replaced through setters.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

public class MomentActionEvent {
    private int type;
    private MomentInfo momentInfo;

    public MomentActionEvent(int type, MomentInfo momentInfo) {
        this.type = type;
        this.momentInfo = momentInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MomentInfo getMomentInfo() {
        return momentInfo;
    }

    public void setMomentInfo(MomentInfo momentInfo) {
        this.momentInfo = momentInfo;
    }
}
