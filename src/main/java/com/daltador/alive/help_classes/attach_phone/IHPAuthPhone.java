/*
 * Shared phone-verification contract: session access, reset, auto verification and reuse of an SMS
 * code already received.
 */
package com.daltador.alive.help_classes.attach_phone;

public interface IHPAuthPhone
{
    ISessionAttachPhone getSession();
    void clear();
    void autoVerify(String iso2Code, String country, int phoneCode, String phone);
    void alreadyHaveSmsCode() throws  Exception;
}
