/*
 * Extends the shared context helper with a getter that returns the application cast to
 * ProgramController.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.ProgramController;

public class ContextHelper extends com.daltador.alive.common.help_classes.ContextHelper {

    public static ProgramController getApplication() {
        return (ProgramController) getApp();
    }




}
