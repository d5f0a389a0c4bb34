/*
 * Read view of a phone verification session: progress and auto-verify flags, wait start times,
 * member data, current level, and poll methods for a pending info fault or auto SMS code.
 */
package com.daltador.alive.help_classes.attach_phone;

public interface ISessionAttachPhone
{
    boolean isInProgress();
    boolean isExistsAttemptsToVerify(String iso2Code);
    String getLastCodeDigit();
    boolean isVerifyAuto();
    boolean isAllowResendSms();
    long getStartTimeWaitSms();
    long getStartTimeWaitAuto();
    SessionPhone.Member getMember();
    void resetMember();
    SessionPhone.InfoFault pollInfoFault();
    String pollSmsCodeAuto();
    SessionPhone.Level getLevel();
}
