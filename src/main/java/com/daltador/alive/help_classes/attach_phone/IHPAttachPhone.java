/*
 * Extends IHPAuthPhone with an attach request that takes an optional step and auto-verify token,
 * plus a request that sends a chosen error code.
 */
package com.daltador.alive.help_classes.attach_phone;

public interface IHPAttachPhone extends IHPAuthPhone
{
    @Override
    void alreadyHaveSmsCode() throws Exception;

    void attachPhoneRequest(
            String iso2Code,
            String country,
            int phoneCode,
            String phone,
            Integer step,
            String autoVerifyToken) throws Exception;

    void sendDesiredError(int error, String iso2Code, String country, int phoneCode, String phone) throws Exception;
}
