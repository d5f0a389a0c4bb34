/*
 * Posts request whose execute returns a typed ResponseMomentsPosts and may throw IOException.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.response.ResponseMomentsPosts;

import java.io.IOException;

public interface IRequestMomentsPosts extends IRequestMomentAbstracts{

    /**
     * Narrowing the return type lets callers use the typed response without a cast.
     */
    @Override
    ResponseMomentsPosts execute() throws IOException;
}
