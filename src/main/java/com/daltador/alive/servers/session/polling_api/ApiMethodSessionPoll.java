/*
 * Runs one polling round of an open session: it checks the token, the sleep state and any pending
 * restart, then sends new and deleted pieces, queued commands, and a changed push token or app
 * language in one update request. On any failure the commands taken for sending are handed back to
 * the command processor before the exception is thrown. On success, incoming pieces and commands
 * are applied. A result is returned only when the server reports a new meta marker; otherwise
 * execute returns null.
 */
package com.daltador.alive.servers.session.polling_api;

import android.os.Process;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.rest.request.RequestSessionUpdate;
import com.daltador.alive.rest.response.ResponseSessionUpdate;
import com.daltador.alive.servers.api_client.ApiException;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.servers.web.processors.PiecesArgs;
import com.daltador.alive.servers.web.processors.ProcessorCommands;
import com.daltador.alive.servers.web.processors.pieces.IProcessorPieces;
import com.daltador.alive.servers.web.processors.pieces.PieceServiceArgs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class ApiMethodSessionPoll extends SessionApiMethod<SessionApiPollingClient, HPSessionResult, Void> {
    private static final int OS_TYPE_ANDROID = 1;

    /**
     * Last meta marker sent. It is refreshed from user config on each poll when that config
     * exists, and otherwise kept from the previous poll.
     */
    private String _metaMarker;
    /**
     * Language waiting to be sent; an empty string means nothing is pending.
     */
    private final AtomicReference<String> _appLanguage = new AtomicReference<>("");

    ApiMethodSessionPoll(SessionApiPollingClient apiClient) {
        super("poll", apiClient);
    }

    @Override
    protected HPSessionResult execute(Void args) throws ApiException {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        final String token = getApiClient().getToken();
        if (StringHelper.isEmpty(token)) {
            throw ApiException.emptyToken();
        }
        IHPAccountEnvironment environment = getEnvironment();

        if (!environment.getEnergyMode().getSessionLifeStamp().isAlive()) {
            throw ApiException.applicationSleep();
        }
        // compareAndSet consumes a pending restart marker atomically, so only one poll sees it and
        // throws forceRestart.
        if (environment.getEnergyMode().getSessionRestartMarker().compareAndSet(1, 0)) {
            throw ApiException.forceRestart();
        }

        if (environment.getUserConfig() != null) {
            _metaMarker = environment.getUserConfig().getSessionToken().getMetaMarker();
        }

        RequestSessionUpdate request = new RequestSessionUpdate(environment.getRequestContext());
        request.setSessionToken(token);
        request.setMetaMarker(_metaMarker);
        request.setContext("");
        request.setOperationSystem(OS_TYPE_ANDROID);

        addAppLanguage(request);
        addPushToken(request);

        // Pieces and commands are taken from their processors before sending. The deleted piece
        // IDs are kept so they can be applied locally after the reply.
        List<Long> piecesForDelete = addPieces(request);
        List<JCommand> commands = addCommands(request);

        ResponseSessionUpdate response;
        try {
            response = request.execute();
        } catch (Exception ex) {
            LogWriter.e(ex);
            getProcessorCommands().backCommands(commands);
            throw ApiException.nullResponse();
        }

        if (response == null) {
            getProcessorCommands().backCommands(commands);
            throw ApiException.nullResponse();
        }

        // An error flag without a maintenance rule does not throw here; the error code check below
        // decides.
        if (response.withError()) {
            IMaintenanceRule maintenance = response.getMaintenance();
            if (maintenance != null) {
                getProcessorCommands().backCommands(commands);
                throw ApiException.maintenance(maintenance);
            }
        }

        int error = response.getError();
        if (error != 0) {
            getProcessorCommands().backCommands(commands);
            throw ApiException
                    .error(error)
                    .setTime(response.getTime())
                    .setDeviceID(response.getDeviceID());
        }

        receivePieces(response, piecesForDelete);
        receiveCommands(response);

        // Example: if "a" was sent and the reply has "b", the result keeps the token and carries
        // marker "b". A reply of "a" or empty, or no marker sent, returns null.
        if (_metaMarker == null
                || StringHelper.isEmpty(response.getMetaMarker())
                || _metaMarker.equals(response.getMetaMarker())) {
            return null;
        }

        return new HPSessionResult()
                .setToken(token)
                .setMetaMarker(response.getMetaMarker())
                .setTime(response.getTime());
    }


    /**
     * Sends the push token only when it and the stored token are both non-empty and differ. The
     * stored value is updated before the request runs, so it is not sent again even if this poll
     * fails.
     */
    private void addPushToken(RequestSessionUpdate request) {
        String appToken = AppConfig.getInstance().getPushToken();
        String pushToken = PushGetter.getInstance().getToken();
        if (!StringHelper.isEmpty(pushToken) && !StringHelper.isEmpty(appToken) && !pushToken.equals(appToken)) {
            AppConfig.getInstance().setPushToken(pushToken);
            request.setPushToken(pushToken);
        }
    }

    /**
     * compareAndSet clears the pending language only if it is still the one just sent, so a newer
     * value set meanwhile by onAppLanguageChanged stays for the next poll.
     */
    private void addAppLanguage(RequestSessionUpdate request) {
        String language = _appLanguage.get();
        if (!StringHelper.isEmpty(language)) {
            request.setAppLanguage(language);
            _appLanguage.compareAndSet(language, "");
        }
    }

    private List<JCommand> addCommands(RequestSessionUpdate request) {
        List<JCommand> commands = getProcessorCommands().getCommands();
        request.setCommands(commands);
        return commands;
    }

    /**
     * Returns the IDs of deleted pieces, or an empty list when there are none; in that case the
     * request gets no obsolete list.
     */
    private List<Long> addPieces(RequestSessionUpdate request) {
        final List<IPiece> newPieces = getProcessorPieces().getNewPieces();
        request.setPieces(newPieces);
        final List<Piece> obsoletePieces = getProcessorPieces().getDeleted();
        List<Long> obsoletePiecesIDs = new ArrayList<>(0);

        if (obsoletePieces != null && obsoletePieces.size() > 0) {
            obsoletePiecesIDs = new ArrayList<>(obsoletePieces.size());
            for (IPiece piece : obsoletePieces) {
                obsoletePiecesIDs.add(piece.getPieceId());
            }

            request.setObsoletePieces(obsoletePiecesIDs);
        }
        return obsoletePiecesIDs;
    }

    private ProcessorCommands getProcessorCommands() {
        return getEnvironment().getProcessors().commands();
    }

    private IProcessorPieces getProcessorPieces() {
        return getEnvironment().getProcessors().pieces();
    }

    /**
     * A null list means nothing to apply, and a non-empty list goes to the pieces processor. An
     * empty list removes locally the deleted pieces sent in this request.
     */
    private void receivePieces(ResponseSessionUpdate response, List<Long> piecesForDelete) {
        List<IPiece> responsePieces = response.getPieces();
        if (responsePieces == null)
            return;

        if (responsePieces.size() > 0) {
            PiecesArgs args = new PiecesArgs().setItems(responsePieces);
            getProcessorPieces().receive(new PieceServiceArgs(args));
        } else if (piecesForDelete.size() > 0) {
            getProcessorPieces().removePieces(piecesForDelete);
        }
    }

    private void receiveCommands(ResponseSessionUpdate response) {
        List<JCommand> commands = response.getCommands();
        if (commands != null && commands.size() > 0) {
            // Unlike session open, passes false and no callback.
            getProcessorCommands().receive(commands, false, null);
        }
    }

    /**
     * language must not be null. A value equal to the pending one is not written again.
     */
    void onAppLanguageChanged(String language) {
        if (!language.equals(_appLanguage.get())) {
            _appLanguage.set(language);
        }
    }
}
