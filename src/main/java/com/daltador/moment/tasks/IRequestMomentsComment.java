/*
 * Extends the shared moment request with target type and target id parameters for comment lookups.
 */
package com.daltador.moment.tasks;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

public interface IRequestMomentsComment extends IRequestMomentAbstracts {

    void addTargetType(int targetType);

    void addTargetId(String targetId);
}
