/*
 * Follow-put request type with no members beyond IRequestMomentAbstracts.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

public interface IRequestMomentFollowPut extends IRequestMomentAbstracts {
}
