/*
 * Result callback whose type is fixed to PhrasebookContent values.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.help_classes.IAbstractResultCallback;

public interface IPhrasebookContentCallback extends IAbstractResultCallback<PhrasebookContent> {
}
