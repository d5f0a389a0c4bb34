/*
 * History request that accepts an int action type through addActionType on top of the base
 * request.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

public interface IRequestMomentMyHistory extends IRequestMomentAbstracts{

    void addActionType(int typeLike);
}
