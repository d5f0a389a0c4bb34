package com.daltador.alive.servers.chat;

import com.daltador.alive.ui.view_controller.input_methods.IChatInputContext;

/**
 * Gives a default inputContext by calling the instance's own inputContext.
 */
public final /* synthetic */ class IChatRoomNormalModel$_CC {
    public static IChatInputContext $default$inputContext(IChatRoomNormalModel _this) {
        return _this.inputContext();
    }
}
