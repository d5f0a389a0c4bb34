/*
 * Receives SMS Retriever broadcasts, pulls a four-digit code out of the message text and
 * rebroadcasts the outcome inside the app through LocalBroadcastManager under ACTION. The result
 * intent carries the code under RESULT only when the message held one. A timeout, any other
 * status, or a message without a code still sends ACTION, but without the extra, so listeners must
 * check for it.
 */
package com.daltador.alive.help_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HPSMSReceiver extends BroadcastReceiver {
    public static final String RESULT = "sms_code";
    public static final String ACTION = "code_received";

    /**
     * Matches "P-" followed by four digits in either letter case; for example, "Your code is
     * p-4821." gives group 1 as "4821".
     */
    private final Pattern PATTERN_SMS_CODE = Pattern.compile("P-(\\d{4})", Pattern.CASE_INSENSITIVE);
    private LocalBroadcastManager _broadcastManager;

    public HPSMSReceiver() {
        _broadcastManager = LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored and send nothing.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras == null) return;

            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (status == null) return;

            Intent result = new Intent(ACTION);
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    String code = readSmsCode(message);
                    if (code != null) {
                        result.putExtra(RESULT, code);
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    break;
            }

            _broadcastManager.sendBroadcast(result);
        }
    }

    public String readSmsCode(String smsMessage) {
        Matcher m = PATTERN_SMS_CODE.matcher(smsMessage);
        // find takes the first match anywhere in the text, and no boundary follows the digits, so
        // "P-12345" yields "1234".
        if (m.find()) {
            String result = null;
            try {
                result = m.group(1);
            } catch (Exception exc) {
                LogWriter.e(exc);
            }
            return result;
        }

        return null;
    }
}
