/*
 * Sends user reports. With a token, a report is sent at once and its result returned. Without one
 * it is queued and a localized sending string is returned. sendPendingReports later sets the token
 * on each queued report and hands it to the environment executor.
 */
package com.daltador.chat.polling_api;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.interfaces.models.IAppReportBuilder;
import com.daltador.chat.interfaces.models.IAppReportUser;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ApiMethodChatReport extends ChatApiMethod<ChatApiPollingClient, String, IAppReportBuilder> {

    /**
     * Concurrent queue, so execute can add reports while sendPendingReports drains from another
     * thread.
     */
    private ConcurrentLinkedQueue<IAppReportUser> _pendingReportsUserQueue = new ConcurrentLinkedQueue<>();

    public ApiMethodChatReport(ChatApiPollingClient client) {
        super("reportUser", client);
    }


    @Override
    protected String execute(IAppReportBuilder args) {
        IAppReportUser report = args.build();
        String token = getApiClient().getToken();
        if (StringHelper.isEmpty(token)) {
            _pendingReportsUserQueue.add(report);
            return getEnvironment().getAppLanguge().getReportSendingString();
        }

        report.setToken(token);
        return report.report();
    }

    /**
     * Drains until poll returns null. Reports queued during the drain are picked up too.
     */
    public void sendPendingReports(String token) {
        IAppReportUser pendingReportUser = _pendingReportsUserQueue.poll();
        while (pendingReportUser != null) {
            pendingReportUser.setToken(token);
            getEnvironment().executor().execute(pendingReportUser);
            pendingReportUser = _pendingReportsUserQueue.poll();
        }
    }
}
