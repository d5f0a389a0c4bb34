/*
 * Runs one phone-verification session for its subclasses: getSession builds a SessionPhone on
 * first use, a local-broadcast receiver forwards incoming SMS codes, and autoVerify drives an
 * AutoVoiceVerification run. Subclasses supply the base verification URI and handle success
 * through the abstract hooks. The session marker is captured when a run starts and checked by
 * autoVerifyComplete, which acts only while the session is still in auto-verify mode and
 * isSameSession accepts that marker. Changes the UI should show are announced as an
 * "authPhone.sessionChanged" local broadcast.
 */
package com.daltador.alive.help_classes.attach_phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.helpers.ChatTime;
import com.prirovel.mobile.verification.AutoVoiceVerification;
import com.prirovel.mobile.verification.VerificationError;
import com.prirovel.mobile.verification.VerificationListener;

import java.util.Calendar;

public abstract class HPAuthPhone implements IHPAuthPhone, SessionPhone.IListener, AutoVerificationListener.IListener
{
    private SessionPhone _session;

    private LocalBroadcastManager _broadcastManager;
    /**
     * Registered in the constructor on the application-wide LocalBroadcastManager for
     * "code_received". Intents without a "sms_code" string extra are ignored, and any code found
     * is checked against the session level before use.
     */
    private BroadcastReceiver _smsReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null)
            {
                String code = intent.getStringExtra("sms_code");
                if (code != null)
                    updateStateByCode(code);
            }
        }
    };
    HPAuthPhone()
    {
        _broadcastManager = LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext());
        _broadcastManager.registerReceiver(_smsReceiver, new IntentFilter("code_received"));
    }
    protected abstract void onAutoVerifySuccess();
    protected abstract void onSmsCodeReceivedSuccess(String autoSmsCode);
    protected abstract Uri.Builder createAutoVerifyUri();

    void notifySessionChanged()
    {
        _broadcastManager.sendBroadcast(new Intent("authPhone.sessionChanged"));
    }
    @Override
    public ISessionAttachPhone getSession()
    {
        // Built on first use with the current UTC date from ChatTime. setListener returns the
        // session, and registering this object routes session callbacks such as onWaitSms here.
        if (_session == null)
            _session = new SessionPhone(ChatTime.getUtcDate(Calendar.getInstance().getTime())).setListener(this);
        return _session;
    }

    @Override
    public void clear()
    {
        // Auto verification is cancelled first. This object is then removed as the old session's
        // listener, and the next getSession builds a fresh session.
        disposeAutoVerification();
        if (_session != null)
        {
            _session.setListener(null);
            _session = null;
        }
    }
    @Override public void onWaitSms(boolean isWait)
    {
        // Only a true flag starts listening; false does nothing. The retriever is built once and
        // reused. Success is ignored here because a code is expected later through the
        // "code_received" broadcast, and failure shows the try_again toast.
        if (isWait)
        {
            Context applicationContext = ContextHelper.getApplicationContext();

            if (_smsRetriever == null)
                _smsRetriever = new HPSmsRetriever(applicationContext);

            _smsRetriever.startListen(
                    l -> {},
                    ex -> ContextHelper.makeToast(applicationContext, R.string.try_again, Toast.LENGTH_SHORT).show()
            );
        }
    }
    @Override
    public void alreadyHaveSmsCode() {
        SessionPhone session = (SessionPhone) getSession();
        if (session.isInProgress())
            throw new RuntimeException("Session is in progress right now");

        SessionPhone.Member member = session.getMember();
        // The last digit is read before fillWithSessionMember runs, so it reflects the member as
        // it was on entry. An absent or empty member gives null.
        String lastDigit = member != null && !member.isEmpty()
                ? member.getLastCodeDigit()
                : null;

        session.fillWithSessionMember();
        // Code 3 is one of the two codes updateStateByCode accepts, so an SMS code that arrives
        // afterwards reaches onSmsCodeReceivedSuccess.
        session.addInstructions(
                AttachPhoneInstructions.createInstructions(
                        3,
                        "",
                        lastDigit
                )
        );
        notifySessionChanged();
    }

    private HPSmsRetriever _smsRetriever;
    /**
     * Codes are dropped while a request is in flight. Otherwise a code is forwarded only when the
     * level type is Default and its instruction code is 3 or 4. A null instruction or any other
     * code discards it silently.
     */
    private void updateStateByCode(String code)
    {
        SessionPhone session = (SessionPhone) getSession();
        if (session.isInProgress())
            return;

        SessionPhone.Level level = session.getLevel();
        if (level.getType() == ExtensionAttachPhone.ESessionLevelType.Default)
        {
            AttachPhoneInstructions instruction = level.getInstruction();
            if (instruction != null)
            {
                int instructionCode = instruction.getCode();
                if (instructionCode == 3 ||
                    instructionCode == 4)
                {
                    onSmsCodeReceivedSuccess(code);
                }
            }
        }
    }

    @Override
    public void autoVerify(String iso2Code, String country, int phoneCode, String phoneNumber) {
        SessionPhone session = (SessionPhone) getSession();
        if (session.isInProgress() || session.isVerifyAuto())
            throw new RuntimeException("Session is in progress right now");

        session.setIso2Code(iso2Code);
        session.setCountry(country);
        session.setPhoneCode(phoneCode);
        session.setPhoneNumber(phoneNumber);

        session.setVerifySmsCode(null);
        session.setVerifyAutoToken(null);
        session.setVerifyAuto(true);

        // The marker is read once and travels with the listener and every completion call, so each
        // result is matched to this run.
        String marker = session.getMarker();
        // If the level cannot be marked as running, the run fails at once:
        // autoVerifyComplete(false) clears the auto flag and adds instruction 2.
        if (session.markLevelAutoVerifyRunning())
        {
            Uri.Builder uriBuilder = createAutoVerifyUri();
            uriBuilder.appendQueryParameter("phone", session.getPhoneNumberFull());
            uriBuilder.appendQueryParameter("marker", marker);
            if (!TextUtils.isEmpty(session.getIso2Code()))
                uriBuilder.appendQueryParameter("country", session.getIso2Code());

            _verificationListener = new AutoVerificationListener(this, marker);
            _verification = new AutoVoiceVerification(
                    ContextHelper.getApplicationContext(),
                    uriBuilder.build().toString(),
                    _verificationListener,
                    session.getAutoVerifySessionUUID()
            );
            _verification.setPhoneNumber(session.getPhoneNumberFull());
            try
            {
                _verification.startAsync();
                notifySessionChanged();
            }
            catch (Exception ex)
            {
                // A start that throws takes the same failure path as a rejected run, so the
                // session leaves auto mode before the error is logged.
                autoVerifyComplete(false, marker, null);
                LogWriter.e(ex);
            }
        }
        else
            autoVerifyComplete(false, marker, null);
    }
    @Override
    public void autoVerifyComplete(boolean isSuccess, String marker, VerificationError error)
    {
        SessionPhone session = (SessionPhone) getSession();
        if (session.isVerifyAuto() && session.isSameSession(marker))
        {
            // The verification is disposed and the auto flag cleared before any hook runs. A hook
            // can therefore call autoVerify again without hitting its in-progress check.
            disposeAutoVerification();
            session.setVerifyAuto(false);
            if (isSuccess)
                onAutoVerifySuccess();
            else
            {
                // HTTP 401 maps to instruction 13, and any other failure, including a null error,
                // maps to 2. Success sends no sessionChanged broadcast here and leaves
                // notification to onAutoVerifySuccess.
                if (error != null && error.httpStatusCode == 401)
                    session.addInstructions(AttachPhoneInstructions.createInstructions(13, ""));
                else
                    session.addInstructions(AttachPhoneInstructions.createInstructions(2, ""));

                notifySessionChanged();
            }
        }
    }

    private AutoVoiceVerification _verification;
    private VerificationListener _verificationListener;
    /**
     * Cancels only an active verification. An exception from isActive or cancel is logged and
     * swallowed, so both fields are always nulled afterwards.
     */
    protected void disposeAutoVerification()
    {
        try
        {
            if (_verification != null && _verification.isActive())
                _verification.cancel();
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }

        _verification = null;
        _verificationListener = null;
    }
}
