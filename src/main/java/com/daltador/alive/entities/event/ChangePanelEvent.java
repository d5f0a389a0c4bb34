/*
 * Event naming an ActivityLogin2 fragment for a panel change, with an optional Bundle of arguments
 * for it. The one-argument constructor leaves the arguments null, so receivers must handle a
 * missing Bundle.
 */
package com.daltador.alive.entities.event;

import android.os.Bundle;

import com.daltador.alive.ui.activities.ActivityLogin2;

public class ChangePanelEvent {
    private ActivityLogin2.EFragment type;
    private Bundle                   args;

    public ChangePanelEvent(ActivityLogin2.EFragment type) {
        this.type = type;
    }

    public ChangePanelEvent(ActivityLogin2.EFragment type, Bundle args) {
        this.type = type;
        this.args = args;
    }

    public ActivityLogin2.EFragment getType() {
        return type;
    }

    public void setType(ActivityLogin2.EFragment type) {
        this.type = type;
    }

    public Bundle getArgs() {
        return args;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }
}
