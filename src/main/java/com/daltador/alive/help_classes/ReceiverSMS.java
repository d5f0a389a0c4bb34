/*
 * Base receiver for incoming SMS broadcasts. onReceive turns the PDU array from the intent extras
 * into SmsMessage objects and passes the whole batch to the subclass's onReceiveMessages. An
 * instance is registered and unregistered at runtime on a Context through the two helper methods.
 */
package com.daltador.alive.help_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

public abstract class ReceiverSMS extends BroadcastReceiver
{
    public static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // Any other action, or a null intent or action, is ignored. A missing extras bundle or
            // a non-byte[] entry throws inside the try and is only logged.
            if (intent != null && intent.getAction() != null && intent.getAction().equals(ACTION))
            {
                Bundle bundle = intent.getExtras();
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null)
                {
                    // All parts of one broadcast are delivered together in a single call, in the
                    // order the intent lists them.
                    SmsMessage[] msgs = new SmsMessage[pdus.length];
                    for (int i = 0; i < pdus.length; i++)
                    {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }
                    onReceiveMessages(msgs);
                }
            }
        }
        catch(Exception ex)
        {
            LogWriter.e(ex);
        }
    }

    /**
     * Registers this instance for the SMS action on the given context. Each call should be paired
     * with unregisterReceiver on the same context, since Android throws when removing a receiver
     * that is not registered.
     */
    public void registerReceiver(Context context)
    {
        final IntentFilter intentFilter = new IntentFilter(ACTION);
        context.registerReceiver(this, intentFilter);
    }

    public void unregisterReceiver(Context context)
    {
        context.unregisterReceiver(this);
    }

    public abstract void onReceiveMessages(SmsMessage[] smsMessages);
}
