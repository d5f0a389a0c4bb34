/*
 * Implements the chat library's request interface by turning each call into one REST request
 * object, filling it from the account environment, device details and the push-token source, and
 * running it synchronously with execute(). Opening, updating, fetching and closing a stream,
 * creating a room and looking up chats are each a separate one-shot request. Only getChats catches
 * failures, logging them and returning null; the other calls pass IOException (and ApiException
 * for updates) to the caller. The one piece of state is the last push token sent on an update,
 * which lets later updates skip an unchanged token.
 */
package com.daltador.alive.entities.chat.module;

import android.os.Build;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.rest.request.RequestChatCloseStream;
import com.daltador.alive.rest.request.RequestChatCreateRoom;
import com.daltador.alive.rest.request.RequestChatFetchMessages;
import com.daltador.alive.rest.request.RequestChatStartStream;
import com.daltador.alive.rest.request.RequestChatUpdateStream;
import com.daltador.alive.rest.request.RequestGetChats;
import com.daltador.alive.servers.chat.Features;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.interfaces.IAppRequests;
import com.daltador.chat.polling_api.ChatWakeup;
import com.daltador.chat.responce.ResponseGetChats;
import com.daltador.chat.response.ResponseChatStartStream;
import com.daltador.chat.response.ResponseChatUpdateStream;
import com.daltador.chat.response.ResponseCreateChatRoom;
import com.daltador.chat.servers.ChatArgs;
import com.daltador.chat.servers.ChatStartArgs;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class HPChatRequests extends HPContext implements IAppRequests {
    /**
     * Last push token put on an update request. It is null until the first update that finds a
     * token, so that update always carries it. chatStartStream neither reads nor sets it.
     */
    private       String _pushToken;
    /**
     * Sent unchanged as the app type on each start-stream request.
     */
    final private static int    _appType = 0;

    public HPChatRequests(IHPAccountEnvironment environment) {
        super(environment);
    }

    /**
     * Builds the stream-opening request from the user config (viewed server time, auth token),
     * device and app details, the chat-room proxies from the room provider, the OTF message GUIDs
     * and the feature set, then executes it and returns the server's response. A null push token
     * or null args just leaves those fields unset, and the request is still sent.
     */
    @Override
    public ResponseChatStartStream chatStartStream(ChatStartArgs args, String userID, String lang, Collection<String> otfGUIDS, int startFlags) throws IOException {
        IHPAccountEnvironment env = getEnvironment();
        UserConfig config = env.getUserConfig();
        RequestChatStartStream request = new RequestChatStartStream(env.getRequestContext(), config.getViewedServerTime());
        request.setUserId(userID);
        request.setAuthToken(getEnvironment().getUserConfig().getAuthToken().getToken());
        request.setDeviceId(My.Device.getDeviceId());
        request.setStartFlags(startFlags);
        request.setDeviceName(Build.MODEL);
        request.setDeviceOS(2);
        request.setAppType(_appType);
        request.setDeviceType(My.Device.getDeviceType().value);
        request.setDeviceOSVersion(Build.VERSION.RELEASE);
        request.setContext("");
        request.setTimeZone(HPAccountManager.getTimeOffset());
        request.setApplicationVersion(My.Application.getVersion());
        String token = PushGetter.getInstance().getToken();
        if ( token != null )
            request.setPushToken(token);
        request.setPhrasebookLanguage(lang);
        // Rooms come from the shared room provider rather than from args, so the server receives
        // the list the local provider currently holds.
        request.setChatRooms(getProviders().chatRoom().getJProxies());
        request.setGUIDsOTFMessages(otfGUIDS);
        request.setFeatures(Features.GetFeatures());
        request.setEndpoint(getEnvironment().getAccount().getCurrentEndpoint());
        if ( args != null )
            request.setMode(args.getMode());

        return request.execute();
    }

    /**
     * Looks up chats by ID using the chat API client's token. Unlike the other calls it swallows
     * any exception, logs it and returns null, so callers must treat null as failure.
     */
    @Override
    public ResponseGetChats getChats(List<String> chatsIDs) {
        RequestGetChats request = new RequestGetChats(getEnvironment().getRequestContext());
        request.addChatToken(getEnvironment().getChatApiClient().getToken());
        request.addChatsIds(chatsIDs);
        ResponseGetChats response = null;
        try {
            response = request.execute();
        } catch(Exception ex) {
            LogWriter.e(ex);
        }
        return response;
    }


    /**
     * Creates a room from the type, person and room data in args plus the member IDs. The second
     * type field is always sent empty. args must be non-null because its fields are read directly.
     */
    @Override
    public ResponseCreateChatRoom chatChatCreateRoom(String chatToken, ChatArgs args, List<String> usersIDs) throws IOException {

        RequestChatCreateRoom request = new RequestChatCreateRoom(getEnvironment().getRequestContext());
        request.setChatToken(chatToken);
        request.setType(args.Type);
        request.setType2("");
        request.setUsers(usersIDs);
        request.setPerson(args.Person);
        request.setData(args.ChatRoomData);
        return request.execute();
    }

    /**
     * Requests messages for the given rooms under the chat token and returns them in the same
     * response type as a stream update.
     */
    @Override
    public ResponseChatUpdateStream chatFetchMessages(String chatToken, List<JEChatRoom> chatRooms) throws IOException {
        RequestChatFetchMessages request = new RequestChatFetchMessages(getEnvironment().getRequestContext());
        request.setChatToken(chatToken);
        request.setChatRooms(chatRooms);
        return request.execute();
    }

    /**
     * Sends one update round: the wakeup data if present, any outgoing messages in memento form,
     * the room last-view map, and the push token when it has changed. messages must be non-null
     * because its size is read. Example: sending token "a" stores "a"; the next call with "a"
     * omits it, and a call with "b" sends "b" and stores it.
     */
    @Override
    public ResponseChatUpdateStream chatUpdateStream(List<IChatMessage> messages, JSONObject chatRoomLastViews, String chatToken, ChatWakeup data) throws ApiException, IOException {
        IHPAccountEnvironment env = getEnvironment();
        UserConfig config = env.getUserConfig();
        RequestChatUpdateStream request = new RequestChatUpdateStream(env.getRequestContext(), config.getViewedServerTime());
        request.setChatToken(chatToken);
        // Only a wakeup sets the request time and updates the upgrade monitor's chat-load state,
        // so a call that only sends messages leaves both alone.
        if ( data != null ) {
            request.setWakeupData(data);
            request.setTime();
            getEnvironment().getUpgradeMonitor().updateChatLoadState();
        }
        // An empty list leaves the message field unset rather than sending an empty array.
        if ( messages.size() > 0 ) {
            List<JMessage> msgs = new ArrayList<JMessage>(messages.size());
            for ( IChatMessage m : messages ) {
                msgs.add(m.getMemento());
            }
            request.setMessages(msgs);
        }
        request.setLastChanges(chatRoomLastViews);
        String token = PushGetter.getInstance().getToken();
        // Comparing with the stored token avoids resending an unchanged token on every poll. A
        // null token is never stored, so it cannot clear the remembered value.
        if ( token != null && !token.equals(_pushToken) ) {
            _pushToken = token;
            request.setPushToken(token);
        }

        return request.execute();
    }

    /**
     * Ends the stream for this chat token. The executed request's return value is ignored, so only
     * an IOException reports failure.
     */
    @Override
    public void chatCloseStream(String chatToken) throws IOException {
        RequestChatCloseStream request = new RequestChatCloseStream(getEnvironment().getRequestContext());
        request.setChatToken(chatToken);
        request.execute();
    }
}
