/*
 * Sends a report about another user and records an analytics event for it. report() runs the whole
 * job synchronously on the calling thread through run(), then picks a thank-you or a failure
 * string from the outcome stored in _result. run() reads the account's trust score and compares it
 * with the remote-config threshold to set the reporter's role. It then logs the analytics event
 * and builds and executes the report request; setToken must be called beforehand for a chat token
 * to be sent.
 */
package com.daltador.alive.servers.report_user;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.rest.request.RequestReportUser;
import com.daltador.alive.rest.response.ResponseReportUser;
import com.daltador.alive.services.FlurryService;
import com.daltador.chat.interfaces.models.IAppReportUser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReportUser extends HPContext implements IReportUser, Runnable, IAppReportUser {

    private static final int NOT_VERIFIED = 0;
    private static final int VERIFIED_OR_VIP = 1;

    private String _token;
    /**
     * Stays false unless a request completes with a successful response, so an absent account or a
     * thrown exception both lead report() to the failure message.
     */
    private boolean _result;
    private String _reason;
    private String _reasonSource;
    private String _source;
    private String _opponentUserId;
    private int _currentUserGender;
    private int _opponentUserGender;

    ReportUser(IHPAccountEnvironment environment, String reason, String reasonSource, String source, String opponentUserId,
               int currentUserGender, int opponentUserGender) {
        super(environment);
        _reason = reason;
        _reasonSource = reasonSource;
        _source = source;
        _opponentUserId = opponentUserId;
        _currentUserGender = currentUserGender;
        _opponentUserGender = opponentUserGender;
    }

    @Override
    public String report() {
        run();
        int resMsgId = _result ? R.string.thank_you_for_reporting_this_user
                : R.string.report_sending_failed;
        return ContextHelper.getString(resMsgId);
    }

    @Override
    public void setToken(String token) {
        this._token = token;
    }

    @Override
    public void run() {
        IPrivateProfile privateProfile = getEnvironment().getAccount();
        // Without an account, nothing is logged or sent and _result keeps its prior value.
        if (privateProfile == null)
            return;
        final String cgn = Common.EGender.humanReadableName(_currentUserGender);
        final String ogn = Common.EGender.humanReadableName(_opponentUserGender);
        final int tpl = ProfileExtensions.getTrustScores(privateProfile);
        final int tsGood = getRemoteConfigService().getLinkVariables().getValues().getTSGood();
        // For example, a trust score of 70 against a threshold of 60 gives VERIFIED_OR_VIP; a
        // score of 59 gives NOT_VERIFIED.
        final int role = (tpl >= tsGood) ? VERIFIED_OR_VIP : NOT_VERIFIED;

        Map<String, String> flurry = new HashMap<>();
        flurry.put("Action", _reason);
        flurry.put("Source", _source);
        flurry.put("User score", String.format(Locale.US, "%d", tpl));
        flurry.put("My gender", cgn);
        flurry.put("Opponent gender", ogn);
        // The event is logged before the request, so it is recorded even if sending fails.
        FlurryService.logEvent("Action Report", flurry);

        try {
            RequestReportUser request = new RequestReportUser(getEnvironment().getRequestContext());
            request.setChatToken(_token);
            request.setCurrentUserRoleType(role);
            request.setOpponentUserId(_opponentUserId);
            // Reason and source are joined as "reason (source)"; String.format writes a null value
            // as "null".
            request.setReason(String.format("%s (%s)", _reason, _reasonSource));
            request.setCurrentUserGender(_currentUserGender);
            request.setOpponentUserGender(_opponentUserGender);
            ResponseReportUser resp = request.execute();
            _result = (resp != null && resp.isSuccessful());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }
}
