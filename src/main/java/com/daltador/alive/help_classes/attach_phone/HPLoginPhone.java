/*
 * Login-side subclass of HPAuthPhone. It builds PhoneInfoRequest payloads for password login, for
 * register or password-reset requests and for account checks, sends them through HPAccountManager
 * and reports results to an optional Listener. Register and reset requests carry the session
 * marker and keep the session in progress until a reply for that marker arrives. A reply holding
 * an instruction other than code 33 is stored on the session and announced as a sessionChanged
 * broadcast instead of reaching the listener. The auto-verify base URI is parsed from the string
 * returned by apiAccount().getJWT().
 */
package com.daltador.alive.help_classes.attach_phone;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.RegistrationReferredInfo;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.request.RequestHasAccount;
import com.daltador.alive.rest.request.RequestLogin;
import com.daltador.alive.rest.request.RequestLoginPhone;
import com.daltador.alive.rest.request.RequestRegisterPhone;
import com.daltador.alive.rest.request.RequestResetPasswordByPhone;
import com.daltador.alive.rest.response.ResponseHasAccount;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IReferralService;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.chat.helpers.ChatTime;

import java.util.Calendar;

public class HPLoginPhone extends HPAuthPhone implements IHPLoginPhone,
        SessionPhone.IListener, AutoVerificationListener.IListener
{
    /**
     * Each wait is 1000 * 60 = 60,000 ms, one minute.
     */
    public static final long WAIT_TIME_AUTO = 1000 * 60L;
    public static final long WAIT_TIME_SMS = 1000 * 60L;
    /**
     * Callbacks have empty bodies, so callers override only what they need. Every call site checks
     * _listener for null, so passing no listener is allowed.
     */
    public static abstract class Listener {
        public void onLogin(ResponseLogin response) {}
        public void onHasAccount(ResponseHasAccount response) {}
        public void onSmsCodeReceived(String code) {}
        public void onVerifyAutoTokenReceived(String uuid) {}
    }

    private final String _appLanguage;
    private final IHPRequestContext _requestContext;
    private final Listener _listener;

    @Override
    protected Uri.Builder createAutoVerifyUri()
    {
        return Uri.parse(_requestContext.apiAccount().getJWT()).buildUpon();
    }
    @Override
    protected void onSmsCodeReceivedSuccess(String code)
    {
        // The code is stored as the session's auto SMS code, and the listener gets whatever
        // pollSmsCodeAuto then returns.
        SessionPhone session = (SessionPhone) getSession();
        session.setVerifySmsCodeAuto(code);
        if (_listener != null)
            _listener.onSmsCodeReceived(session.pollSmsCodeAuto());
    }
    @Override
    protected void onAutoVerifySuccess()
    {
        if (_listener != null)
            _listener.onVerifyAutoTokenReceived(((SessionPhone)getSession()).getAutoVerifySessionUUID());
    }

    public HPLoginPhone(IHPRequestContext context, Listener listener, String lang)
    {
        _requestContext = context;
        _listener = listener;
        _appLanguage = lang;
    }
    //region IHPLoginPhone
    @Override
    public synchronized void authPhoneRequest(PhoneRequestArgs args) {
        SessionPhone session = (SessionPhone) getSession();
        if (session.isInProgress())
            throw new RuntimeException("Session is in progress right now");

        session.setCountry(args.getCountry());
        session.setPhoneCode(args.getPhoneCode());
        session.setPhoneNumber(args.getPhoneNumber());
        session.setIso2Code(args.getIso2());
        session.setVerifySmsCode(args.getVerifySmsCode());
        session.setVerifyAutoToken(args.getVerifyToken());
        session.setStep(args.getStep());
        session.setInProgress(true);
        try {
            authPhoneRequest(session, args);
        } catch (Exception ex) {
            session.setInProgress(false);
            throw ex;
        }
    }
    @Override
    public void loginPhoneRequest(String phoneHash, String iso2Code, int phoneCode, String phone) throws Exception
    {
        SessionPhone session = (SessionPhone) getSession();
        if (session.isInProgress())
            throw new RuntimeException("Session is in progress right now");

        // clear() drops the session and any auto verification, so the next getSession starts
        // fresh. This request sets no marker and does not mark the session in progress.
        clear();

        PhoneInfoRequest phoneInfo = new PhoneInfoRequest();
        phoneInfo.setPasswordHash(phoneHash);
        // Uses ChatTime.getDate for local time, not the UTC form used for the session date.
        phoneInfo.setLocalTime(ChatTime.getDate(Calendar.getInstance().getTime()));
        phoneInfo.setCountryCode(phoneCode);
        phoneInfo.setCode2(iso2Code);
        phoneInfo.setPhone(SessionPhone.createPhoneFullNumber(phoneCode, phone));
        phoneInfo.setAppLanguage(_appLanguage);

        RequestLogin request = new RequestLogin(_requestContext);
        request.setPhoneInfo(phoneInfo);
        HPAccountManager.login2(request, new HPAccountListener()
        {
            @Override
            public void onLogin(ResponseLogin response)
            {
                // The base listener's onLogin runs before the caller's.
                super.onLogin(response);
                if (_listener != null)
                    _listener.onLogin(response);
            }
        });
    }

    @Override
    public void hasAccount(String phone) {
        if (((SessionPhone)getSession()).isInProgress())
            throw new RuntimeException("Session is in progress right now");

        // Same reset as loginPhoneRequest. Referral data is attached only when getReferred finds
        // some.
        clear();
        RequestHasAccount request = new RequestHasAccount(_requestContext, RequestHasAccount.EMethod.Phone, phone);

        RegistrationReferredInfo referred = getReferred();
        if (!referred.isEmpty())
            request.setReferred(referred);
        HPAccountManager.hasAccount(request, new HPAccountListener() {
            @Override
            public void onHasAccount(ResponseHasAccount response) {
                super.onHasAccount(response);
                if (_listener != null)
                    _listener.onHasAccount(response);
            }
        }) ;
    }

    /**
     * Returns an empty info when there is no active referral link. Otherwise the link's last path
     * segment becomes the hashId, with type 1. An exception while filling is logged and the partly
     * filled result is returned.
     */
    private RegistrationReferredInfo getReferred()
    {
        IReferralService service = AppServices.getInstance().getReferralsService();
        String activeLink = service.getActiveLink();
        RegistrationReferredInfo result = new RegistrationReferredInfo();
        if (!StringHelper.isEmpty(activeLink))
        {
            Uri uri = Uri.parse(activeLink);
            try {
                result.setHashId(uri.getLastPathSegment());
                result.setType(1);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        return result;
    }
    //endregion IHPLoginPhone
    private void authPhoneRequest(SessionPhone session, PhoneRequestArgs args)
    {
        // Any running auto verification is cancelled before sending, and the marker is captured so
        // the reply can be matched.
        disposeAutoVerification();
        String marker = session.getMarker();
        RequestLoginPhone request = null;
        // The request type picks the request class, and that request's own PhoneInfoRequest is
        // then filled in place.
        if (args.getRequestType() == PhoneRequestArgs.ERequestType.ResetPassword)
            request = new RequestResetPasswordByPhone(_requestContext);
        else if (args.getRequestType() == PhoneRequestArgs.ERequestType.Register)
            request = new RequestRegisterPhone(_requestContext);

        PhoneInfoRequest phoneInfo = request.getPhoneInfo();
        phoneInfo.setLocalTime(ChatTime.getDate(Calendar.getInstance().getTime()));
        phoneInfo.setCountryCode(session.getPhoneCode());
        phoneInfo.setCode2(session.getIso2Code());
        phoneInfo.setPhone(session.getPhoneNumberFull());
        phoneInfo.setMarker(marker);
        phoneInfo.setAppLanguage(_appLanguage);

        phoneInfo.setFirstName(args.getName());
        phoneInfo.setPasswordHash(args.getPasswordHash());

        // Verify code, token, step and desired error are written only when non-null, so the
        // int-typed setStep and setDesiredError never unbox null.
        if (session.getVerifySmsCode() != null)
            phoneInfo.setVerifyCode(session.getVerifySmsCode());

        if (session.getVerifyAutoToken() != null)
            phoneInfo.setVerifyToken(session.getVerifyAutoToken());

        if (session.getStep() != null)
            phoneInfo.setStep(session.getStep());

        if (args.getDesiredError() != null)
            phoneInfo.setDesiredError(args.getDesiredError());

        IReferralService service = AppServices.getInstance().getReferralsService();
        String activeLink = service.getActiveLink();
        // The active link's last path segment takes priority. Otherwise the stored link hash is
        // sent, also with referral type 1.
        if (!StringHelper.isEmpty(activeLink))
            phoneInfo.setReferred(1, Uri.parse(activeLink).getLastPathSegment());
        else if (!StringHelper.isEmpty(service.getLinkHash()))
            phoneInfo.setReferred(1, service.getLinkHash());

        HPAccountManager.login2(request, new HPAccountListener() {
            @Override
            public void onLogin(ResponseLogin response)
            {
                super.onLogin(response);
                SessionPhone currSession = (SessionPhone) getSession();
                // A reply for the current session clears in-progress. When there is no top-level
                // error and phoneInfo is present, an error equal to EMPTY (what getError returns
                // when "err" is missing) records an EmptyAnswer fault. Any instruction other than
                // code 33 is added to the session instead. Both of these broadcast and return
                // without calling the listener. A null response, a top-level error, code 33 or a
                // reply for another marker all reach listener.onLogin. For example, err code 5 is
                // shown through the session, while code 33 goes to the listener.
                if (currSession.isSameSession(marker))
                {
                    currSession.setInProgress(false);
                    if (response != null)
                    {
                        PhoneInfoResponse phoneInfo = response.getPhoneInfo();

                        if (response.getError().isEmpty() && phoneInfo != null)
                        {
                            AttachPhoneInstructions err = phoneInfo.getError();
                            if (err.getCode() != 33)
                            {
                                if (err.equals(AttachPhoneInstructions.EMPTY))
                                    currSession.setInfoFault(ExtensionAttachPhone.ESessionInfoFaultType.EmptyAnswer, null);
                                else
                                    currSession.addInstructions(err);

                                notifySessionChanged();
                                return;
                            }
                        }
                    }
                }

                if (_listener !=  null)
                    _listener.onLogin(response);
            }
        });
    }
}
