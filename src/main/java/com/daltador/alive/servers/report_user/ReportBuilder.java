/*
 * Collects report fields through chained setters and turns them into a ReportUser bound to the
 * same account environment. Unset strings stay null and unset genders stay 0, and build() passes
 * them through as they are. It can therefore be called at any time and more than once, and each
 * call gives a new, independent ReportUser.
 */
package com.daltador.alive.servers.report_user;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.chat.interfaces.models.IAppReportBuilder;
import com.daltador.chat.interfaces.models.IAppReportUser;

public class ReportBuilder extends HPContext implements IAppReportBuilder {

    private String _reason;
    private String _reasonSource;
    private String _opponentUserId;
    private String _source;
    private int _currentUserGender;
    private int _opponentUserGender;

    public ReportBuilder(IHPAccountEnvironment environment) {
        super(environment);
    }

    /**
     * Same as calling addReason right after the one-argument constructor.
     */
    public ReportBuilder(IHPAccountEnvironment environment, String reason) {
        super(environment);
        _reason = reason;
    }

    public ReportBuilder addReason(String value) {
        _reason = value;
        return this;
    }

    public ReportBuilder addReasonSource(String value) {
        _reasonSource = value;
        return this;
    }

    public ReportBuilder addUserId(String value) {
        _opponentUserId = value;
        return this;
    }

    public ReportBuilder addSource(String value) {
        _source = value;
        return this;
    }

    public ReportBuilder addOwnGender(int value) {
        _currentUserGender = value;
        return this;
    }

    public ReportBuilder addUserGender(int value) {
        this._opponentUserGender = value;
        return this;
    }


    public String getReason() {
        return _reason;
    }

    public String getReasonSource() {
        return _reasonSource;
    }

    public String getOpponentUserId() {
        return _opponentUserId;
    }

    public String getSource() {
        return _source;
    }

    public int getCurrentUserGender() {
        return _currentUserGender;
    }

    public int getOpponentUserGender() {
        return _opponentUserGender;
    }

    @Override
    public IAppReportUser build() {
        // Argument order here must match the ReportUser constructor: reason, reasonSource, source,
        // opponent id, then own gender before opponent gender. The two ints, like the four
        // strings, share a type, so a swap would still compile.
        return new ReportUser(getEnvironment(), getReason(), getReasonSource(), getSource(), getOpponentUserId(),
                getCurrentUserGender(), getOpponentUserGender());
    }
}
