/*
 * Opens the chat session. It sends the start-stream request with the user id, a locale, up to ten
 * stored OTF GUIDs and the start flags, then checks the reply. It then records the chat server
 * name, refreshes moments blocking with the new chat token and deletes removed chats. It resumes
 * the asset manager and message queue, applies chat rooms, dispatches their activity events, and
 * stores time offset and viewed time. Returns the chat token. Throws ApiException on a missing or
 * failed reply or a forced restart.
 */
package com.daltador.chat.polling_api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.IAppUserConfig;
import com.daltador.chat.processors.ActionChatUpdate;
import com.daltador.chat.response.ResponseChatStartStream;
import com.daltador.chat.servers.ChatStartArgs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ApiMethodChatOpen extends ChatApiMethod<ChatApiPollingClient, String, ChatStartArgs> {

    /**
     * Bound to the main looper so the developer toast is shown on the UI thread, whatever thread
     * runs execute.
     */
    private static final Handler UiHandler = new Handler(Looper.getMainLooper());
    private ChatStartArgs _args;

    ApiMethodChatOpen(ChatApiPollingClient client) {
        super("open", client);
    }


    @Override
    protected ChatStartArgs getArgs() {
        return _args;
    }

    protected void setArgs(ChatStartArgs args) {
        _args = args;
    }

    @Override
    protected String execute(ChatStartArgs args) throws ApiException  {
        ActionChatUpdate actionResponse = null;
        ResponseChatStartStream response;
        try {
            // The request is built from the field set by setArgs. An exception here is logged and
            // treated like a missing reply.
            response = requestStartStream(_args);
        } catch (Exception e) {
            LogWriter.e(e);
            response = null;
        }

        // A null reply, or error 0 with no data, gives nullResponse. Otherwise a non-zero error
        // gives error(code), carrying the device id only when data exists. Example: error 5 with
        // no data gives error(5) with a null device id.
        if (response == null || (response.getError() == 0 && !response.hasData())) throw ApiException.nullResponse();
        int error = response.getError();
        if (error != 0 || !response.hasData()) throw ApiException.error(error).setDeviceID(response.hasData() ? response.getDeviceID() : null);

        IAppEnvironment environment = getEnvironment();
        setChatServerName(response.getServer());
        HashMap<String, ChatActivityEvent> activityEvents = new HashMap<>(); // by ChatUID
        String token = response.getChatToken();
        environment.moments().updateBlocked(token);

        mergeActivityEvents(activityEvents, getCore().deleteChats(response.getRemovedChats()));


        // Queues are resumed only after the reply is accepted, so a failed open leaves them as
        // they were.
        getCore().getAssetManager().resume(getApiClient().getProfile().getUserID());
        getCore().getMessageQueue().resume();

        // Failures while applying rooms or events are logged and do not abort the open; the time
        // offset below is still stored and the token returned.
        try {
            actionResponse = updateChatRooms(response.getChatRooms());
            if (actionResponse != null) mergeActivityEvents(activityEvents, actionResponse);
            sendChatActivity(activityEvents);
            environment.pieces().clearUnknownChats();
        } catch (Exception e) {
            LogWriter.e(e);
        }

        int offset = response.getTimeOffset();
        IAppUserConfig userConfig = environment.getUserConfig();
        userConfig.setTimeOffset(offset);
        ChatTime.updateServerTime(offset);

        String viewedServerTime = response.getViewedServerTime();
        if (!TextUtils.isEmpty(viewedServerTime)) userConfig.setViewedServerTime(viewedServerTime);

        // The forced restart is thrown only after time and config are saved, so that state
        // survives the restart.
        if (actionResponse != null && actionResponse.isForceRestart()) throw ApiException.forceRestart();
        return token;
    }

    /**
     * An empty new name is ignored, and an unchanged name returns early. Only a real change is
     * saved, and in developer mode it is announced with a toast.
     */
    private void setChatServerName(String newServerName) {
        if (TextUtils.isEmpty(newServerName)) return;

        IAppUserConfig cfg = getEnvironment().getUserConfig();
        String serverName = cfg.getChatServerName();
        if (!TextUtils.isEmpty(serverName) && serverName.compareTo(newServerName)==0) return;

        cfg.setChatServerName(newServerName);
        if (getEnvironment().getAppConfig().isDeveloperMode()) {
            UiHandler.post(new Runnable() {
                @Override
                public void run() {
                    getEnvironment().showToast(String.format("Chat Server changed to: %s",newServerName), Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Uses the phrasebook locale when set. Otherwise it uses the app's user language, falling back
     * to the English locale if that lookup throws.
     */
    private ResponseChatStartStream requestStartStream(ChatStartArgs args) throws IOException {
        IAppProfile profile   = getApiClient().getProfile();
        String locale = profile.getPhrasebookLocale();
        if (locale == null) {
            try {
                locale = getEnvironment().getAppLanguge().getUserLanguage();
            } catch (Exception e) {
                LogWriter.e(e);
                locale = getEnvironment().getAppLanguge().localeEn();
            }
        }

        return getEnvironment().requests().chatStartStream(args, profile.getUserID(), locale, getOTFGUIDs(), getStartFlags(getEnvironment()));
    }

    /**
     * Start flag 1 when the app points at the dev chat server, else 0.
     */
    public static int getStartFlags(IAppEnvironment environment) {
        return environment.getAppConfig().isDevChatServer() ? 1 : 0;
    }

    private static final int MAX_OTF_GUIDS = 10;

    /**
     * Sends at most the last MAX_OTF_GUIDS entries in iteration order. With 14 stored GUIDs,
     * subList(4, 14) keeps the final ten. With ten or fewer the stored collection is returned as
     * is.
     */
    private Collection<String> getOTFGUIDs() {
        Collection<String> guids = getEnvironment().getUserConfig().getOtfGUIDs();

        if (guids.size() > MAX_OTF_GUIDS) {
            // get last MAX_OTF_GUIDS elements
            return new ArrayList<String>(guids).subList(guids.size() - MAX_OTF_GUIDS, guids.size());
        }

        return guids;
    }
}
