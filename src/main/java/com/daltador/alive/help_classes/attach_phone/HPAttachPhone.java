/*
 * Runs the phone-attach exchange for one account environment, using the SessionPhone held by
 * HPAuthPhone. Each request copies its inputs onto the session, marks it in progress, stops any
 * running automatic verification and sends a RequestAttachPhone through HPAccountManager. The
 * reply clears the in-progress flag, adds the returned instructions or records a fault, and
 * notifies listeners. Automatic verification and a received SMS code both resend using the fields
 * already stored on the session. The public entry points throw while the session is in progress.
 */
package com.daltador.alive.help_classes.attach_phone;

import android.net.Uri;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestAttachPhone;
import com.daltador.alive.rest.response.ResponseAttachPhone;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.chat.helpers.ChatTime;

import java.util.Calendar;

public class HPAttachPhone extends HPAuthPhone implements IHPAttachPhone, SessionPhone.IListener, AutoVerificationListener.IListener {
    /**
     * Both waits are 60,000 ms, which is one minute.
     */
    public static final long WAIT_TIME_AUTO = 1 * 60 * 1000;
    public static final long WAIT_TIME_SMS = 1 * 60 * 1000;
    private IHPAccountEnvironment _environment;

    public HPAttachPhone(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    @Override
    protected Uri.Builder createAutoVerifyUri() {
        // The string returned by getJWT is parsed as the base address, and the auth token and
        // account id are appended as the token and userId query parameters.
        Uri.Builder baseUri = Uri.parse(_environment.getRequestContext().apiAccount().getJWT()).buildUpon();
        baseUri.appendQueryParameter("token", _environment.getRequestContext().getAuthToken());
        baseUri.appendQueryParameter("userId", _environment.getAccountID());
        return baseUri;
    }

    @Override
    protected void onAutoVerifySuccess() {
        // Resends the stored number with the auto-verification session UUID as the verify token
        // and with no step or SMS code. If sending throws, for example because a request is
        // already in progress, a CODE_CHOOSE_VERIFICATION_SMS instruction is added instead so the
        // flow can move to SMS; listeners are notified either way.
        final SessionPhone currentSession = (SessionPhone) getSession();
        try {
            attachPhoneRequest(
                    currentSession.getIso2Code(),
                    currentSession.getCountry(),
                    currentSession.getPhoneCode(),
                    currentSession.getPhoneNumber(),
                    null,
                    null,
                    null,
                    currentSession.getAutoVerifySessionUUID()
            );
        } catch (Exception ex) {
            LogWriter.e(ex);
            AttachPhoneInstructions info = AttachPhoneInstructions.createInstructions(ExtensionAttachPhone.CODE_CHOOSE_VERIFICATION_SMS, "");
            currentSession.addInstructions(info);
        }
        notifySessionChanged();
    }

    @Override
    protected void onSmsCodeReceivedSuccess(String code) {
        final SessionPhone currentSession = (SessionPhone) getSession();
        // Stores the received code, then sends from the session's fields directly without the
        // in-progress check done by the other request paths; the flag is reset if sending throws.
        currentSession.setVerifySmsCodeAuto(code);
        try {
            currentSession.setInProgress(true);
            attachPhoneRequest(currentSession, null);
            notifySessionChanged();
        } catch (Exception ex) {
            currentSession.setInProgress(false);
            LogWriter.e(ex);
        }
    }

    @Override
    public void sendDesiredError(int desiredError, String iso2, String countryName, int countryId, String numberPhone) throws Exception {
        // Checked before disposeAutoVerification so that a rejected call does not stop the running
        // session's automatic verification; the inner overload checks again.
        if (((SessionPhone) getSession()).isInProgress())
            throw new RuntimeException("Session is in progress right now");
        disposeAutoVerification();
        attachPhoneRequest(iso2, countryName, countryId, numberPhone, null, desiredError, null, null);
    }

    @Override
    public synchronized void attachPhoneRequest(String iso2, String countryName, int countryId, String phone, Integer step, String verifySmsCode) throws Exception {
        attachPhoneRequest(iso2, countryName, countryId, phone, step, null, verifySmsCode, null);
    }

    /**
     * Synchronized together with the public overload so the in-progress check and the
     * setInProgress(true) below cannot interleave between two callers; the lock is reentrant, so
     * the nested call does not block.
     */
    private synchronized void attachPhoneRequest(String iso2, String countryName, int countryId, String phone, Integer step, Integer desiredError, String verifySmsCode, String verifyAutoToken) throws Exception {
        SessionPhone session = (SessionPhone) getSession();
        if (session.isInProgress())
            throw new RuntimeException("Session is in progress right now");

        session.setCountry(countryName);
        session.setPhoneCode(countryId);
        session.setPhoneNumber(phone);
        session.setIso2Code(iso2);
        session.setVerifySmsCode(verifySmsCode);
        session.setVerifyAutoToken(verifyAutoToken);
        session.setStep(step);
        session.setInProgress(true);
        // On failure the flag is cleared so the session is not left blocked with no reply coming,
        // and the exception still reaches the caller.
        try {
            attachPhoneRequest(session, desiredError);
        } catch (Exception ex) {
            session.setInProgress(false);
            throw ex;
        }
    }

    private void attachPhoneRequest(SessionPhone session, Integer desiredError) throws Exception {
        // Reads every value back from the session, so its fields must already be set;
        // getPhoneNumberFull supplies the number that is sent.
        attachPhone(
                session.getMarker(),
                session.getIso2Code(),
                session.getPhoneCode(),
                session.getPhoneNumberFull(),
                session.getStep(),
                desiredError,
                session.getVerifySmsCode(),
                session.getVerifyAutoToken()
        );
    }

    private void attachPhone(final String sessionMarker, String iso2, int countryId, String phoneNumber, final Integer step, Integer desiredError, String verifySmsCode, String verifyAutoToken) throws Exception {
        disposeAutoVerification();

        RequestAttachPhone requestAttachPhone = new RequestAttachPhone(_environment.getRequestContext());
        requestAttachPhone.getPhoneInfo().setLocalTime(ChatTime.getDate(Calendar.getInstance().getTime()));
        requestAttachPhone.getPhoneInfo().setCountryCode(countryId);
        requestAttachPhone.getPhoneInfo().setCode2(iso2);
        requestAttachPhone.getPhoneInfo().setPhone(phoneNumber);
        requestAttachPhone.getPhoneInfo().setMarker(sessionMarker);
        requestAttachPhone.getPhoneInfo().setAppLanguage(HPLanguageHelper.getCurrentAppLanguage(_environment));
        // Optional fields are set only when non-null; otherwise they stay unset in the request.
        if (verifySmsCode != null)
            requestAttachPhone.getPhoneInfo().setVerifyCode(verifySmsCode);
        if (verifyAutoToken != null)
            requestAttachPhone.getPhoneInfo().setVerifyToken(verifyAutoToken);
        if (step != null)
            requestAttachPhone.getPhoneInfo().setStep(step);
        if (desiredError != null)
            requestAttachPhone.getPhoneInfo().setDesiredError(desiredError);
        HPAccountManager.attachPhone(_environment, requestAttachPhone, new HPAccountListener() {
            @Override
            public void onPhoneAttach(ResponseAttachPhone response) {
                super.onPhoneAttach(response);

                SessionPhone currentSession = (SessionPhone) HPAttachPhone.this.getSession();
                // Replies for an older session, identified by the marker captured when the request
                // was sent, are dropped without touching the current session.
                if (!currentSession.isSameSession(sessionMarker))
                    return;

                currentSession.setInProgress(false);
                if (response != null && response.isSuccessful()) {
                    AttachPhoneInstructions info = response.getPhoneInfo().getError();
                    // A successful reply whose instructions equal EMPTY is recorded as an
                    // EmptyAnswer fault instead of being added.
                    if (info.equals(AttachPhoneInstructions.EMPTY)) {
                        currentSession.setInfoFault(ExtensionAttachPhone.ESessionInfoFaultType.EmptyAnswer, null);
                    } else
                        currentSession.addInstructions(info);
                } else
                    currentSession.setInfoFault(ExtensionAttachPhone.ESessionInfoFaultType.ResponseError, null);
                HPAttachPhone.this.notifySessionChanged();
            }
        });
    }
}
