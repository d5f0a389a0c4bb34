/*
 * Submits a moment report, with the chat token added at construction, and reads the "report"
 * section of the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.notice.RequestMomentAbstracts;
import com.daltador.moment.main.interfaces.IRequestMomentReport;

public class RequestMomentReport extends RequestMomentAbstracts implements IRequestMomentReport {

    public RequestMomentReport(IHPAccountEnvironment hpEnv) {
        super(hpEnv);

        addChatToken();
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsReport();
    }

    @Override
    public String getResponseChunk() {
        // This is the singular "report", unlike the "reports" key used when fetching report
        // causes.
        return "report";
    }
}
