/*
 * Referral link handling: set up from an Intent, it checks a switch-context hash with an account
 * listener, creates a link or fetches its status and reports the result through
 * IReferralServiceCallback, and exposes, clears and reports on the current link.
 */
package com.daltador.alive.servers;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.central.HPAccountListener;

public interface IReferralService {

    void initService(Intent intent);

    void checkHash(String switchContextHash, HPAccountListener hpAccountListener);

    boolean hasReferralLink();

    String getActiveLink();

    String getLinkHash();

    void createLink(final Context context, final IHPAccountEnvironment env, final IReferralServiceCallback callback);

    void getStatus(final Context context, final IHPAccountEnvironment env, final IReferralServiceCallback callback);

    void clearLink();

    boolean isReferralLinkChecked();

}
