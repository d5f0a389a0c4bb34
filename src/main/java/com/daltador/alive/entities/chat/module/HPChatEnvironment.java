/*
 * Adapts the app's account environment to the chat library's IAppEnvironment, so library code can
 * reach the account, requests, assets, data providers, logging, language, config, executors and
 * tokens through one object. Most getters either return collaborators built once in the
 * constructor from getEnvironment(), or forward each call to the account environment or to
 * app-wide singletons. Small adapters held in fields translate library interfaces onto app
 * helpers. The constructor also creates the polling chat client with this object and finally
 * registers the instance with HPChatContextHelper.
 */
package com.daltador.alive.entities.chat.module;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IContextApplication;
import com.daltador.alive.entities.chat.module.database.HPChatDataProvider;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MessageHelper;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UrlsUploadService;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.api_client.ApiDispatcher;
import com.daltador.alive.servers.chat.HPChatHandleError;
import com.daltador.alive.servers.chat.assets.AssetManager;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.chat.api_client.IAppApiDispatcher;
import com.daltador.chat.interfaces.IAppChatApiHandleError;
import com.daltador.chat.interfaces.IAppChatEngine;
import com.daltador.chat.interfaces.IAppConfig;
import com.daltador.chat.interfaces.IAppEnergyMode;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IAppEventsArgs;
import com.daltador.chat.interfaces.IAppLanguage;
import com.daltador.chat.interfaces.IAppLogger;
import com.daltador.chat.interfaces.IAppProcessorsPieces;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.IAppRequests;
import com.daltador.chat.interfaces.IAppStateListener;
import com.daltador.chat.interfaces.IAppStatusManager;
import com.daltador.chat.interfaces.IAppUpgradeMonitor;
import com.daltador.chat.interfaces.IAppUserConfig;
import com.daltador.chat.interfaces.IMomentEnvironment;
import com.daltador.chat.interfaces.IUrlsUploadService;
import com.daltador.chat.interfaces.helpers.IChatMessageHelper;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.polling_api.ChatApiClient;
import com.daltador.chat.polling_api.ChatApiPollingClient;
import com.daltador.chat.servers.ServiceUsers;

import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

/**
 * Environment for library components
 */
public class HPChatEnvironment extends HPContext implements IAppEnvironment, IContextApplication {

    /**
     * Returns the polling client made in the constructor; setStateListener goes through this
     * getter, and getChatToken reads the same field directly.
     */
    public ChatApiClient getChatApiClient() {
        return _chatApiClient;
    }

    private final ChatApiClient _chatApiClient;
    /**
     * Created during field initialisation, so it already exists when the constructor body runs.
     */
    private final ApiDispatcher _apiDispatcher = new ApiDispatcher();
    private final AssetManager   _assetManager;
    private final HPChatRequests _chatRequests;
    private final HPChatDataProvider _chatDataProvider;
    /**
     * Maps the library's asset-name lookups onto the app's UrlsUploadService. User media names go
     * to getUserMediaImageAsset, while the other two keep the same method name.
     */
    private final IUrlsUploadService _urlUploadService = new IUrlsUploadService() {
        @Override
        public String getMessageAsset(String name) {
            return UrlsUploadService.getMessageAsset(name);
        }

        @Override
        public String getChatMediaAsset(String name) {
            return UrlsUploadService.getChatMediaAsset(name);
        }

        @Override
        public String getUserMediaAsset(String name) {
            return UrlsUploadService.getUserMediaImageAsset(name);
        }
    };
    /**
     * Fixed key names for event arguments, where each key is the method name with a capital first
     * letter, so chatId() gives ChatId. The strings are constants, so changing one changes that
     * key for every use of this object.
     */
    private final IAppEventsArgs _eventsArgs = new IAppEventsArgs() {

        @Override
        public String chatType() {
            return  "ChatType";
        }

        @Override
        public String what() {
            return "What";
        }

        @Override
        public String messageUpdates() {
            return "MessageUpdates";
        }

        @Override
        public String chatId() {
            return "ChatId";
        }

        @Override
        public String tag() {
            return "Tag";
        }

        @Override
        public String state() {
            return "State";
        }

        @Override
        public String event() {
            return "Event";
        }

        @Override
        public String userId() {
            return "UserId";
        }

        @Override
        public String chats() {
            return "Chats";
        }

        @Override
        public String users() {
            return "Users";
        }

    };
    private final  HPChatHandleError _chatErrors;
    private final IAppLanguage _appLanguage = new IAppLanguage() {

        @Override
        public String localeEn() {
            return "en";
        }

        @Override
        public String getUserLanguage() {
            // Resolved on each call from the account environment, so a language change shows up at
            // the next call; getLanguage below returns this same value.
            return HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
        }

        @Override
        public String getReportSendingString() {
            // Looked up from app resources on each call through ContextHelper.
            return ContextHelper.getString(R.string.report_sending);
        }
    };

    /**
     * Reads the developer settings from the AppConfig singleton on every call rather than caching
     * them.
     */
    private final IAppConfig _appConfig = new IAppConfig() {
        @Override
        public boolean isDevChatServer() {
            return AppConfig.getInstance().getSettingsDeveloper().isDevChatServer();
        }

        @Override
        public boolean isDeveloperMode() {
            return  AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode();
        }
    };

    /**
     * Forwards the status text and loading flag to the account environment's activity status
     * manager; statusTag is not used.
     */
    private final IAppStatusManager _status  = (statusTag, status, isLoading) -> {
        getEnvironment().getActivityStatusManager().updateStatusByMessage(status, isLoading);
    };

    /**
     * Delegates extraction of message text attributes to MessageHelper.
     */
    private final IChatMessageHelper _messageHelper = message -> MessageHelper.getTextAttributesMessage(message);

    /**
     * Field initialisers run after super(environment) and before this body, so every inline
     * adapter is ready before the collaborators below are built; each of these collaborators
     * receives getEnvironment().
     */
    public HPChatEnvironment(final IHPAccountEnvironment environment) {
        super(environment);
        _assetManager = new  AssetManager(getEnvironment());
        _chatRequests = new HPChatRequests(getEnvironment());
        _chatDataProvider = new HPChatDataProvider(getEnvironment());
        _chatErrors = new HPChatHandleError(getEnvironment());
        // The client receives this while the constructor is still running. The fields set above
        // are ready, but _chatApiClient itself is assigned only after the client's constructor
        // returns, so getChatApiClient() still yields null during that call.
        _chatApiClient = new ChatApiPollingClient(ContextHelper.getApplicationContext(),this);
        // Registration comes last, so the helper sees this instance only once every final field is
        // assigned.
        HPChatContextHelper.getInstance().setEnvironment(this);
    }


    @Override
    public IAppApiDispatcher getApiDispatcher() {
        return _apiDispatcher;
    }

    @Override
    public IAppProfile getAccount() {
        return getEnvironment().getAccount();
    }

    @Override
    public IAppUpgradeMonitor getUpgradeMonitor() {
        return getEnvironment().getUpgradeMonitor();
    }

    @Override
    public IAppEnergyMode getEnergyMode() {
        return getEnvironment().getEnergyMode();
    }

    @Override
    public IAppUserConfig getUserConfig() {
        return getEnvironment().getUserConfig();
    }


    @Override
    public IAppLogger logger() {
        return LogWriter.INSTANCE;
    }

    @Override
    public IAppRequests  requests() {
        return _chatRequests;
    }

    @Override
    public AssetManager assetManager()
    {
        return _assetManager;
    }

    @Override
    public IAppDataProviders dataProviders() { return _chatDataProvider; }

    @Override
    public IUrlsUploadService uploadService()  { return _urlUploadService; }

    /**
     * Fetched from the account environment's processors on each call, not cached.
     */
    @Override
    public IAppProcessorsPieces pieces() { return getEnvironment().getProcessors().pieces(); }

    @Override
    public IAppEventsArgs eventsArgs()  { return _eventsArgs; }

    @Override
    public IAppChatApiHandleError chatAPIError() { return _chatErrors; }

    @Override
    public IAppLanguage getAppLanguge() { return _appLanguage; }

    @Override
    public IAppConfig getAppConfig() { return _appConfig; }

    @Override
    public IAppStatusManager getActivityStatusManager() { return _status; }

    @Override
    public IChatMessageHelper getChatMessageHelper() { return _messageHelper; }

    /**
     * Listener state lives on the chat client, not here; each call hands the listener to that same
     * client.
     */
    @Override
    public void setStateListener(final  IAppStateListener stateListener) {
        getChatApiClient().setStateListener(stateListener);
    }

    /**
     * execute and executor() share ExecutorHolder.EXECUTOR, so tasks submitted either way run on
     * the same pool.
     */
    @Override
    public void execute(final Runnable method) {
        ExecutorHolder.EXECUTOR.execute(method);
    }

    @Override
    public ExecutorService executor() { return ExecutorHolder.EXECUTOR; }

    @Override
    public void fillOtfMessages(final JSONArray messagesArray) {
        // Passes the account environment along with the array to the shared OTFMessageHandler.
        OTFMessageHandler.INSTANCE.fillOtfMessages(getEnvironment(), messagesArray);
    }

    @Override
    public void showToast(final String text, final int time) {
        // Always builds the toast with the application context rather than an activity context.
        ContextHelper.makeToast(ContextHelper.getApplicationContext(), text, time).show();
    }

    /**
     * Both user-id checks delegate to ServiceUsers; isBot answers with ServiceUsers.isSystem.
     */
    @Override
    public boolean isMirror(final  String userId) {
        return ServiceUsers.isMirror(userId);
    }
    @Override
    public boolean isBot(final String userId) {
        return ServiceUsers.isSystem(userId);
    }

    @Override
    public void savePrevUUID(final  String prevUUID) {
        HPDeviceID.savePrevUUID(prevUUID);
    }

    @Override
    public IAppChatEngine getEngine() {
        return null;
    }

    @Override
    public IMomentEnvironment moments() {
        return getEnvironment().getMomentsEnvironment();
    }

    @Override
    public String getSessionToken() {
        // Read from the session API client on every call, so it returns whatever session token is
        // current at call time.
        return getEnvironment().getSessionApiClient().getToken();
    }

    @Override
    public String getLanguage() {
        return getAppLanguge().getUserLanguage();
    }

    @Override
    public String getChatToken() {
        // The chat token comes from the polling client and is separate from the session token
        // above.
        return _chatApiClient.getToken();
    }

    @Override
    public String getUserId() {
        // Forwards to the profile held by the account environment.
        return getAccount().getUserID();
    }


    @Override
    public String getPushToken() {
        // Taken from the PushGetter singleton on each call.
        return PushGetter.getInstance().getPushToken();
    }

    @Override
    public long getAssetTimeOut() {
        // Fixed at 60 * 1000 = 60000 and not read from configuration.
        return 60*1000;
    }

}
