/*
 * Moment put request that additionally accepts an int privileges value.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

public interface IRequestMomentPut extends IRequestMomentAbstracts{

    void addPrivileges(int privileges);
}
