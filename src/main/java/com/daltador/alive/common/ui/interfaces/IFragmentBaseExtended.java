/*
 * Extends the fragment contract so callers can set an event listener and untyped data.
 */
package com.daltador.alive.common.ui.interfaces;

import com.daltador.alive.common.help_classes.IEventListener;

public interface IFragmentBaseExtended extends IFragmentBase {
    void setListener(IEventListener listener);
    void setData(Object data);
}
