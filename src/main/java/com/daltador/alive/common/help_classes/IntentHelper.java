/*
 * Offers a static intent availability check that returns true for every input.
 */
package com.daltador.alive.common.help_classes;

import android.content.Context;
import android.content.Intent;

public class IntentHelper {
    public static boolean isIntentAvailable(Context ctx, Intent i) {
        return true;
    }
}
