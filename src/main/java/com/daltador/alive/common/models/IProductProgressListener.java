/*
 * Progress listener that is also told when the product's current action changes.
 */
package com.daltador.alive.common.models;

import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.media.IProgressListener;

public interface IProductProgressListener extends IProgressListener {
    void onActionChanged(EProductAction action);
}
