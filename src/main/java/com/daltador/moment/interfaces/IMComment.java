/*
 * A moment that points at a target, with a settable target id, a long target type and origin data.
 */
package com.daltador.moment.interfaces;

import com.daltador.moment.jemodels.JEMomentOrigin;

public interface IMComment extends IMoment {
    JEMomentOrigin getOrigin();
    @Override
    String getTargetId();

    long getTargetType();

    void setTargetId(String targetId);

    void setTargetType(long targetType);

}
