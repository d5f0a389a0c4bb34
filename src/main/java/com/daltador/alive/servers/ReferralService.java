/*
 * Captures a referral deep link on first launch and verifies its hash with the server. initService
 * stores the link and hash in ReferralConfig and then calls checkHash. checkHash resolves the hash
 * through getReferred, sends it with HPAccountManager.hasReferral and rewrites the stored state
 * from the reply. Link creation and status queries go to the account's ReferralImplementation,
 * obtained from the shared INSTANCE.
 */
package com.daltador.alive.servers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.RegistrationReferredInfo;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.ReferralConfig;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestHasReferral;
import com.daltador.alive.rest.response.ResponseHasReferral;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.servers.referral.ReferralImplementation;

import java.util.List;

public class ReferralService extends AbstractService<ReferralImplementation> implements IReferralService {

    private static final ReferralService INSTANCE = new ReferralService();
    private final ReferralConfig _config = new ReferralConfig();

    ReferralService() {
    }

    @Override
    protected ReferralImplementation createInstance(IHPAccountEnvironment environment) {
        return new ReferralImplementation(environment);
    }

    private static ReferralImplementation getInstance(IHPAccountEnvironment account) {
        return INSTANCE.getService(account);
    }

    @Override
  public void createLink(Context context, final IHPAccountEnvironment account,
                           final IReferralServiceCallback callback) {

    // With no context the callback gets null at once, and no implementation is looked up.
    if (context == null) {
      callback.onLinkCreated(null);
      return;
    }

    getInstance(account).createLink(account, callback);
  }

    @Override
    public void getStatus(Context context, IHPAccountEnvironment account, IReferralServiceCallback callback) {
        if (context == null) {
            callback.onStatusUpdate(null);
            return;
        }
        getInstance(account).getStatus(account, callback);
    }

    @Override
    public void initService(Intent intent) {
        // Only the first launch is handled; later intents return without touching the config.
        if (intent == null || !_config.isFirstLaunch()) {
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            return;
        }

        // The first-launch flag is consumed before the path is checked, so a URI that is not a
        // referral link also ends first-launch handling.
        _config.firstLaunch();

        String link = data.toString();
        List<String> segments = data.getPathSegments();
        if (segments != null && segments.size() > 0) {

            String segment0 = segments.get(0);
            if (segment0 != null && segment0.equals("rf")) {
                // The last path segment is taken as the hash: /rf/abc123 gives abc123, while a
                // bare /rf gives rf itself.
                String hash = segments.get(segments.size() - 1);
                _config.saveLink(link, hash);
                checkHash(hash, null);
            }
        }

    }

    /**
     * An empty hash falls back to the last segment of the active link, then to the stored hash,
     * then to an empty string, all read through the referral service held by AppServices. If a
     * setter throws, the failure is logged and the info is still returned.
     */
    private RegistrationReferredInfo getReferred(String hash) {
        if (TextUtils.isEmpty(hash)) {
            IReferralService service = AppServices.getInstance().getReferralsService();
            String activeLink = service.getActiveLink();
            if (!StringHelper.isEmpty(activeLink)) {
                Uri marketLink = Uri.parse(activeLink);
                hash = marketLink.getLastPathSegment();
            } else if (!StringHelper.isEmpty(service.getLinkHash())) {
                hash = service.getLinkHash();
            } else {
                hash = "";
            }
        }

        RegistrationReferredInfo referred = new RegistrationReferredInfo();
        try {
            referred.setHashId(hash);
            referred.setType(1);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return referred;
    }

    @Override
    public boolean hasReferralLink() {
        // Judged by the stored hash rather than the link, so it stays true after a successful
        // check blanks the link.
        return !StringHelper.isEmpty(_config.getHashId());
    }

    @Override
    public String getActiveLink() {
        return _config.getLink();
    }

    @Override
    public void clearLink() {
        _config.clear();
    }

    @Override
    public boolean isReferralLinkChecked() {
        return _config.isHashChecked();
    }

    @Override
    public String getLinkHash() {
        return _config.getHashId();
    }

    @Override
    public void checkHash(final String hash, final HPAccountListener listener) {
        RequestHasReferral request = new RequestHasReferral(new HPAppRequestContext());
        // Captured so that success stores the hash actually sent, even when the caller passed
        // null.
        RegistrationReferredInfo referred = getReferred(hash);
        final String resolvedHash = referred.getHashId();
        if (!referred.isEmpty()) {
            request.setReferrer(referred);
        }

        HPAccountManager.hasReferral(request, new HPAccountListener() {
            @Override
            public void onHasReferral(ResponseHasReferral response) {
                super.onHasReferral(response);

                // A null reply changes no state, and the listener is not called.
                if (response == null) {
                    return;
                }

                _config.saveHashChecked(response.isSuccessful());
                if (response.isSuccessful()) {
                    // On success the link is blanked but the hash is kept, so getActiveLink
                    // returns an empty string while hasReferralLink stays true; on failure all
                    // referral state is cleared.
                    _config.saveLink("", resolvedHash);
                } else {
                    _config.clear();
                }

                if (listener != null) {
                    listener.onHasReferral(response);
                }
            }
        });
    }
}
