/*
 * Opens a session by building a start request from the account, device, config and stored session
 * token, sending it, and turning any failure into an ApiException. Only after a successful reply
 * does it apply the reply's side effects in a fixed order: upgrade state, offline mode off,
 * endpoint and CDN revisions, A/B group, pieces, commands, link variables and the profile time
 * offset. The meta marker sent with the request is compared with the returned one to tell the
 * pieces processor whether the data is new. The result carries the new session token, meta marker,
 * version info and server time.
 */
package com.daltador.alive.servers.session.polling_api;

import android.os.Build;
import android.os.Process;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.CatalogsAccumulateListener;
import com.daltador.alive.help_classes.catalogs.ELoadType;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.rest.request.RequestSessionStart;
import com.daltador.alive.rest.response.ResponseSessionStart;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.api_client.ApiException;
import com.daltador.alive.servers.chat.Features;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.servers.web.processors.PiecesArgs;
import com.daltador.alive.servers.web.processors.pieces.PieceServiceArgs;
import com.daltador.chat.api_client.ApiToken;

import java.util.List;

class ApiMethodSessionOpen extends SessionApiMethod<SessionApiPollingClient, HPSessionResult, Void> {

    private static final int SESSION_REVISION = 9;

    ApiMethodSessionOpen(SessionApiPollingClient apiClient) {
        super("open", apiClient);
    }

    @Override
    protected HPSessionResult execute(Void args) throws ApiException {
        // Lowers the calling thread's priority for the rest of that thread's life, not just for
        // this call.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        IHPAccountEnvironment environment = getEnvironment();
        UserConfig userConfig = environment.getUserConfig();

        RequestSessionStart request = new RequestSessionStart(environment.getRequestContext());

        IPrivateProfile account = environment.getAccount();
        request.setUserId(account.getUserID());
        request.setAuthToken(userConfig.getAuthToken().getToken());
        request.setDeviceId(My.Device.getDeviceId());
        // This is the same value the poll method names OS_TYPE_ANDROID.
        request.setOperationSystem(1);
        request.setDeviceType(My.Device.getDeviceType().value);
        request.setOSVersion(Build.VERSION.RELEASE);

        request.setSupportFeature(Features.GetFeatures());

        request.setContext("");
        request.setAppVersion(My.Application.getVersion());
        request.setMail(account.getEmail());
        request.setProtocolVersion("1.16");
        request.setAppLanguage(HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
        request.setTimeZone(HPAccountManager.getTimeOffset());
        request.setRevision(SESSION_REVISION);
        request.setHPDeviceId(HPDeviceID.readUUID());
        request.setNotificationService(ProgramController.getNotificationService());

        request.setLastCommandId(userConfig.getLastCommandId());
        addPushToken(request);
        // Returns the marker actually sent, or an empty string when the stored token was obsolete;
        // receivePieces compares it with the reply's marker.
        String metaMarker = addSessionToken(request);
        ResponseSessionStart response;
        try {
            response = request.execute();
        } catch (Exception ex) {
            LogWriter.e(ex);
            throw ApiException.nullResponse();
        }

        // A reply with no body, no error flag and no success flag counts as empty; a reply with
        // any one of these set passes on.
        if (response == null || (!response.hasBody() && !response.withError() && !response.isSuccessful())) {
            throw ApiException.nullResponse();
        }
        // An error flag yields a maintenance exception when the reply carries a maintenance rule,
        // and a null-response exception otherwise. The numeric error code is checked only when the
        // flag is clear.
        if (response.withError()) {
            IMaintenanceRule maintenance = response.getMaintenance();
            if (maintenance != null) {
                throw ApiException.maintenance(maintenance);
            }

            throw ApiException.nullResponse();
        }

        int error = response.getError();

        // A non-zero code puts the reply's device ID, server time and endpoint config into the
        // thrown exception.
        if (error != 0) {
            throw ApiException
                    .error(error)
                    .setDeviceID(response.getDeviceID())
                    .setTime(response.getTime())
                    .setEndpointConfig(response.getEndpointConfig())
                    ;
        }

        // Side effects start here, after every failure check has passed. The endpoint revision,
        // A/B group and command steps are not wrapped in try/catch, so an exception there ends the
        // method before the later steps and the result. The catalog, piece, link and time-offset
        // steps log their errors and continue.
        getEnvironment().getUpgradeMonitor().updateSessionLoadState();
        ContextHelper.getApplication().setOfflineMode(false);
        updateEndpointsRevision(response);
        updateCatalogsRevision(response);
        receiveABGroup(response);
        // Example: a stored marker "m1" and a reply marker "m2" mark the pieces as new data. An
        // obsolete token sends "", so any non-empty reply marker also counts as new.
        receivePieces(response, !metaMarker.equals(response.getMetaMarker()));
        receiveCommands(response);
        updateLinkVariables(response);
        checkTimeOffset();

        return new HPSessionResult()
                .setToken(response.getSessionToken())
                .setMetaMarker(response.getMetaMarker())
                .setVersionInfo(response.getVersionInfoString())
                .setTime(response.getTime());
    }

    /**
     * Adds the push token only when one is available; otherwise the request goes without it.
     */
    private void addPushToken(RequestSessionStart request) {
        String token = PushGetter.getInstance().getToken();
        if (!StringHelper.isEmpty(token)) {
            request.setPushToken(token);
        }
    }

    /**
     * The stored token is reused only when it is not obsolete for the current app version, and
     * then its meta marker is sent with it.
     */
    private String addSessionToken(RequestSessionStart request) {
        ApiToken sessionToken = getEnvironment().getUserConfig().getSessionToken();
        String metaMarker;
        if (!sessionToken.isObsolete(My.Application.getVersion())) {
            request.setSessionToken(sessionToken.getToken());

            metaMarker = sessionToken.getMetaMarker();
            request.setMetaMarker(metaMarker);
        } else {
            metaMarker = "";
        }
        return metaMarker;
    }

    private void updateEndpointsRevision(ResponseSessionStart response) {
        HPAccountManager.updateEndpointsRevision(
                response.getEndpointsRevision(),
                getEnvironment().getEndpoint().getRevision());
    }

    private void updateCatalogsRevision(ResponseSessionStart response) {
        // Builds a bit mask of catalog groups to reload, where each CDN revision that differs from
        // the stored one sets its bits. Example: changed interests and catalogs give 4 | 3 = 7,
        // while no changes leave 0 and skip the reload.
        int catalogsRevision = 0;
        if (AppConfig.getInstance().getCDNRevisionInterests() != response.getCdnRevisionInterests())
            catalogsRevision = 4;
        if (AppConfig.getInstance().getCDNRevisionHelp() != response.getCdnRevisionHelp())
            catalogsRevision |= 8;
        if (AppConfig.getInstance().getCDNRevisionCurrencies() != response.getCdnRevisionCurrencies())
            catalogsRevision |= 16;

        // Read before setCDNRevisions overwrites it; comparing afterwards would always find the
        // catalogs revision equal.
        int catalogsRevisionPrevious = AppConfig.getInstance().getCDNRevisionCatalogs();
        AppConfig.getInstance().setCDNRevisions(
                response.getCdnRevisionCatalogs(),
                response.getCdnRevisionPhrasebook(),
                response.getCdnRevisionPhrasebookFile(),
                response.getCdnRevisionInterests(),
                response.getCdnRevisionHelp(),
                response.getCdnRevisionCurrencies());
        if (catalogsRevisionPrevious != response.getCdnRevisionCatalogs())
            catalogsRevision |= 3;

        // The reload forces remote loading, and a failure is logged without stopping the session
        // open.
        if (catalogsRevision > 0) {
            try {
                getEnvironment()
                        .catalogs()
                        .reload(catalogsRevision, CatalogsAccumulateListener.EMPTY, ELoadType.FORCE_REMOTE);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    /**
     * Passes the reply's pieces with the synchronization flag set; a processor failure is logged,
     * not thrown.
     */
    private void receivePieces(ResponseSessionStart response, boolean isNewData) {
        List<IPiece> responsePieces = response.getPieces();
        try {
            PieceServiceArgs args = new PieceServiceArgs(
                    new PiecesArgs()
                            .setItems(responsePieces)
                            .setSynchronization(true)
                            .setIsNewData(isNewData)
            );
            getEnvironment().getProcessors().pieces().receive(args);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    private void receiveCommands(ResponseSessionStart response) {
        IHPAccountEnvironment environment = getEnvironment();
        List<JCommand> responseCommands = response.getCommands();
        // With commands, the support-feature check is handed to the command processor as a
        // callback. Without them, waiting relation items are resumed and the check runs at once.
        if (responseCommands != null && responseCommands.size() > 0) {
            environment
                    .getProcessors()
                    .commands()
                    .receive(responseCommands, true, () -> Features.checkSupportFeatures(environment.getAccount()));
        } else {
            environment.getRelationManager().resumeWaitingItems();
            Features.checkSupportFeatures(environment.getAccount());
        }
    }

    /**
     * Writes the current time offset into the profile only when it differs from the stored one. A
     * null editor skips the write, and errors are logged.
     */
    private void checkTimeOffset() {
        try {
            IPrivateProfile account = getEnvironment().getAccount();
            int timeOffset = HPAccountManager.getTimeOffset();
            if (account.getTimeOffset() != timeOffset) {
                EditorProfile editorProfile = HPAccountManager.edit(account);
                if (editorProfile != null) {
                    editorProfile.setTimeOffset(timeOffset);
                    HPAccountManager.commit(editorProfile);
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    private void updateLinkVariables(ResponseSessionStart response) {
        try {
            LinkVariablesHelper variablesHelper = AppServices.getRemoteConfigService().getLinkVariablesHelper();
            // When the helper is absent, the links marker from the reply is ignored.
            if (variablesHelper != null) {
                variablesHelper.setMarker(response.getLinksMarker(),
                        getEnvironment().getEndpoint().getStorage(false));
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Copies the reply's A/B group into user config.
     */
    private void receiveABGroup(ResponseSessionStart response) {
        getEnvironment()
                .getUserConfig()
                .setABGroup(response.getABGroup());
    }
}
