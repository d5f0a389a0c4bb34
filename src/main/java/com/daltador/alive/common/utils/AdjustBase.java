/*
 * Adds the current user id as a "userid" callback parameter to each event the Adjust helpers that
 * call it send.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.AdjustEvent;
import com.daltador.alive.common.help_classes.IMHelp;

public class AdjustBase {
    public static void addPublicParams(AdjustEvent event) {
        event.addCallbackParameter("userid", IMHelp.getInstance().getUserId());
    }
}
