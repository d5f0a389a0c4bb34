/*
 * Adds password login by phone, register or reset requests, and account-existence checks to
 * IHPAuthPhone.
 */
package com.daltador.alive.help_classes.attach_phone;

public interface IHPLoginPhone extends IHPAuthPhone
{
    void loginPhoneRequest(String phoneHash, String iso2Code, int phoneCode, String phone) throws Exception;
    void authPhoneRequest(PhoneRequestArgs args) throws Exception;
    void hasAccount(String phone) throws Exception;
}
