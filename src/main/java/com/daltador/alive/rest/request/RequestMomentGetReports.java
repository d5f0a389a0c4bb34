/*
 * Requests the list of moment report causes and reads the "reports" section of the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.notice.RequestMomentAbstracts;

public class RequestMomentGetReports extends RequestMomentAbstracts {

    /**
     * Unlike its siblings in this package, this constructor adds no chat token.
     */
    public RequestMomentGetReports(IHPAccountEnvironment hpEnv) {
        super(hpEnv);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentReportsCause();
    }

    @Override
    public String getResponseChunk() {
        return "reports";
    }

}
