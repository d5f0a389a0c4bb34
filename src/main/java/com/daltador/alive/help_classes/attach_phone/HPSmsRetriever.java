/*
 * Thin wrapper over the Play services SMS Retriever: the client is bound to the given context
 * once, and each startListen call starts one retrieval and attaches the caller's listeners to the
 * returned Task.
 */
package com.daltador.alive.help_classes.attach_phone;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

class HPSmsRetriever
{
    private SmsRetrieverClient _client;

    HPSmsRetriever(Context context)
    {
        _client = SmsRetriever.getClient(context);
    }
    void startListen(OnSuccessListener<Void> onSuccess, OnFailureListener onFailure)
    {
        Task<Void> task = _client.startSmsRetriever();
        task.addOnSuccessListener(onSuccess);
        task.addOnFailureListener(onFailure);
    }
}
