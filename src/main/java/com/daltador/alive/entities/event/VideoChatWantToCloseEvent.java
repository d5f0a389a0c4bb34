/*
 * Holds the DialogVideoChatSetting passed to the constructor. There is no setter, so the reference
 * stays fixed for the event's lifetime.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.ui.dialogs.DialogVideoChatSetting;

public class VideoChatWantToCloseEvent {

    public VideoChatWantToCloseEvent(DialogVideoChatSetting dialog) {
        this.dialog = dialog;
    }

    private DialogVideoChatSetting dialog;

    public DialogVideoChatSetting getDialog() {
        return dialog;
    }

}
