/*
 * Holds one account's services and builds them in two phases. The first phase, prepareEnvironment,
 * sets the endpoint and builds the core services. Then the stored profile is read (prepare) or a
 * new one is added (login). Only when a profile results does applyGlobalConfiguration build the
 * network, chat, asset and file services. Most getters return these fields as they are, so a
 * getter called before its phase has run returns null. reloadEndpoints swaps addresses at run
 * time, the bind/unbind pairs count session and chat use through EnergyMode stamps, and destroy
 * tears everything down before setting the destroyed flag.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.chat.module.HPChatEnvironment;
import com.daltador.alive.entities.hprelations.HPRelationManagerV2;
import com.daltador.alive.entities.vocabs.VocabBuilder;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPParametersSession;
import com.daltador.alive.help_classes.HPStaticContent;
import com.daltador.alive.help_classes.HPTaskCountHelper;
import com.daltador.alive.help_classes.HPUpgradeMonitor;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.IUserResourcesContext;
import com.daltador.alive.help_classes.catalogs.UserResourcesContext;
import com.daltador.alive.help_classes.config.Endpoint;
import com.daltador.alive.help_classes.config.IServiceEndpoint;
import com.daltador.alive.help_classes.config.IUserConfigConversations;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.help_classes.config.UserConfigConversations;
import com.daltador.alive.help_classes.energy_mode.EnergyMode;
import com.daltador.alive.help_classes.files.CommitFileManager;
import com.daltador.alive.hp_interfaces.HPAccountRequestContext;
import com.daltador.alive.hp_interfaces.HPEventBus;
import com.daltador.alive.hp_interfaces.HPGetters;
import com.daltador.alive.hp_interfaces.HPProcessors;
import com.daltador.alive.hp_interfaces.HPServerTime;
import com.daltador.alive.hp_interfaces.IHPUIHandler;
import com.daltador.alive.module.moments.HPMomentsEnvironment;
import com.daltador.alive.payloads.PayloadsManager;
import com.daltador.alive.rest.response.testgroup.IABTestGroup;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.WebClient;
import com.daltador.alive.servers.central.ProductsContainer;
import com.daltador.alive.servers.central.remote_files.FilesUploadService;
import com.daltador.alive.servers.central.remote_files.ProxyFiles;
import com.daltador.alive.servers.chat.assets.AssetManager;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.servers.session.polling_api.SessionApiClient;
import com.daltador.alive.servers.session.polling_api.SessionApiPollingClient;
import com.daltador.alive.status.HPActivityStatusManager_V2;
import com.daltador.alive.status.IUserActivityStatusManager;
import com.daltador.chat.polling_api.ChatApiClient;
import com.daltador.chat.servers.ChatStartArgs;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.FileUtils;

public class HPAccountEnvironment implements IHPAccountEnvironment {

    /**
     * Passed to HPProviderPath when the core services are built, together with the account ID.
     */
    public static final int INSTALLATION_PROTOCOL = 4;

    /**
     * Written only through setEndpoint. The AtomicReference lets a reload replace the endpoint in
     * one step that other threads can see.
     */
    private AtomicReference<Endpoint> _endpoints = new AtomicReference<>();

    private final String _accountID;
    private final UserConfig _userConfig;

    /**
     * Stays null until prepare or login gets a profile from the data providers. getProfile and
     * getAccount both return this same object.
     */
    private UProfile _profile;
    /**
     * Turns true only as the last step of destroy and is never reset.
     */
    private AtomicBoolean _isDestroyed = new AtomicBoolean(false);
    private HPProviderPath _providerPath;
    private HPUpgradeMonitor _upgradeMonitor;
    /**
     * Volatile because reloadEndpoints replaces the request context while other threads may be
     * reading it.
     */
    private volatile HPAccountRequestContext _requestContext;
    private HPEventBus _eventBus;
    private HPProcessors _processors;
    private HPGetters _getters;
    private HPRelationManagerV2 _relationManager;
    private HPDataContext _dataContext;
    private HPWorkManager _workManager;
    private PayloadsManager _payloadsManager;
    private HPDataProviders _dataProviders;
    private HPActivityStatusManager_V2 _activityStatusManager;
    private HPMomentsEnvironment _momentsEnvironment;
    private SessionApiClient _sessionApiClient;
    private EnergyMode _energyMode;
    private HPProfileAttachManager _attachProfileManager;
    private AssetManager _assetManager;
    private ProductsContainer _productsContainer;
    private VocabBuilder _vocabBuilder;
    private HPStaticContent _staticContent;
    private HPParametersSession _parametersSession;
    private ProxyFiles _proxyFiles;
    private CommitFileManager _commitManager;
    private UserResourcesContext _userResourcesContext;
    private FilesUploadService _uploadService;
    private HPServerTime _serverTime;
    private IHPUIHandler _handler;
    private IABTestGroup _testGroup;
    /**
     * Built in applyGlobalConfiguration. getChatApiClient dereferences it, so chat calls made
     * before that step throw NullPointerException.
     */
    private HPChatEnvironment _chatEnvironment;

    /**
     * Stores only the identity, config, UI handler and conversations config. No services exist
     * until prepare or login is called.
     */
    HPAccountEnvironment(String accountID, final UserConfig userConfig) {
        _accountID = accountID;
        _userConfig = userConfig;
        _handler = AppServices.getInstance().getUIHandler();

        // Uses the same key form as HPAccountExtensions.createUserConfig, the lowercased prefix,
        // an underscore, then the account ID.
        _configConversations = new UserConfigConversations(HPAccountExtensions.getUserKey(_accountID));
    }

    @Override
    public String getAccountID() {
        return _accountID;
    }

    public UProfile getProfile() {
        return _profile;
    }

    @Override
    public IPrivateProfile getAccount() {
        return _profile;
    }

    /**
     * Restores an account that is already stored, looking up its profile by account ID. It returns
     * null when setup fails, when no profile is stored, or on any exception, which is logged and
     * not thrown.
     */
    public UProfile prepare() {
        try {
            if (!prepareEnvironment()) {
                return null;
            }
            _profile = _dataProviders.profile().getProfile(_accountID);
            if(_profile != null) {
                applyGlobalConfiguration();
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            return null;
        }
        return _profile;
    }

    /**
     * Works like prepare, but registers the given profile through addAccount and then clears the
     * smart paths for this account. Failures return null rather than throw.
     */
    UProfile login(IPrivateProfile profile) {
        try {
            if (!prepareEnvironment()) {
                return null;
            }
            _profile = _dataProviders.profile().addAccount(profile);
            if(_profile != null) {
                applyGlobalConfiguration();
                PathHelper.clearSmart(this, true);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            return null;
        }
        return _profile;
    }

    /**
     * Order matters here. The provider path must exist before getPathProvider feeds HPDataContext,
     * and the data context must exist before HPDataProviders wraps it. An exception leaves the
     * fields built so far in place and returns false.
     */
    private boolean prepareEnvironment() {
        try {
            final Endpoint endpoint = Endpoint.newInstance(_userConfig.getEnvironment());
            // Sets the endpoint first, so the app-wide services already point at this account's
            // environment when the constructors below run.
            setEndpoint(endpoint);
            _proxyFiles = new ProxyFiles();
            _upgradeMonitor = new HPUpgradeMonitor(this);
            _providerPath = new HPProviderPath(_accountID, INSTALLATION_PROTOCOL);
            _dataContext = new HPDataContext(getPathProvider());
            _dataProviders = new HPDataProviders(this, _dataContext);
            _relationManager = new HPRelationManagerV2(this);
            _activityStatusManager = new HPActivityStatusManager_V2(this);
            _payloadsManager = new PayloadsManager(this);
            _requestContext = new HPAccountRequestContext(this);
            _processors = new HPProcessors(this);
            _getters = new HPGetters(this, _providerPath);
            _eventBus = new HPEventBus(this);
            _productsContainer = new ProductsContainer(this);
            _vocabBuilder = new VocabBuilder(this);
            _staticContent = new HPStaticContent(this);
            _parametersSession = new HPParametersSession();
            _serverTime = new HPServerTime();
            return true;
        } catch (Exception error) {
            LogWriter.e(error);
            return false;
        }
    }

    /**
     * Keeps this account's endpoint and the app-wide one in AppServices in step.
     */
    private void setEndpoint(final Endpoint endpoint) {
        _endpoints.set(endpoint);
        AppServices.swapEndpoint(endpoint);
    }

    @Override
    public boolean reloadEndpoints(Endpoint newEndpoints) {
        try {
            // Captured before the swap so the old and new session and chat addresses can be
            // compared.
            final Endpoint currentEndpoints = _endpoints.get();

            getUserConfig().setServiceEnvironment(newEndpoints.toString());
            setEndpoint(newEndpoints);
            _requestContext = new HPAccountRequestContext(this);

            // Each restart has its own try, so a failure on the session side is logged and the
            // chat check still runs. If no endpoint was set before, the comparison throws here and
            // is only logged.
            try {
                if (!currentEndpoints.getSession().equals(newEndpoints.getSession())) {
                    getSessionApiClient().restart();
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
            try {
                if (!currentEndpoints.getChat().equals(newEndpoints.getChat())) {
                    getChatApiClient().restart();
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }

            return true;
        } catch (Exception error) {
            LogWriter.e(error);
            return false;
        }
    }

    /**
     * Needs prepareEnvironment to have run first, since it uses the processors and the provider
     * path. An exception stops the remaining steps and leaves their fields null. It is only
     * logged, so prepare and login still return the profile.
     */
    private void applyGlobalConfiguration() {
        try {
            _assetManager = new AssetManager(this);
            _sessionApiClient = new SessionApiPollingClient(this);
            _chatEnvironment = new HPChatEnvironment(this);
            _energyMode = new EnergyMode(this);

            // The pieces processor resumes before the application is marked as initialised.
            // Commands resume only after WebClient is configured with the account home directory.
            getProcessors().pieces().resume();
            ProgramController program = ContextHelper.getApplication();
            program.setInit(true);

            _userResourcesContext = new UserResourcesContext(this);
            WebClient.configure(program, _providerPath.getHome());
            getProcessors().commands().resume();
            PushGetter.getInstance().getToken();
            PathHelper.clearSmart(this, true);
            _uploadService = new FilesUploadService(this);

            _momentsEnvironment = new HPMomentsEnvironment(this);
            _commitManager = new CommitFileManager(this);
        } catch (Exception error) {
            LogWriter.e(error);
        }
    }

    private void resetObsoleteData(final IPrivateProfile oldProfile, final UProfile newProfile) {
        if (newProfile == null) {
            return;
        }
        if (!isUpdate(oldProfile, newProfile)) {
            try {
                _dataContext.reset();
                _providerPath.getHome().delete();
                FileUtils.deleteDirectory(_providerPath.getUserDatabaseCatalog());
            } catch (Exception error) {
                LogWriter.e(error);
            }
        }
    }

    private static boolean isUpdate(IPublicProfile oldProfile, IPublicProfile newProfile) {
        return oldProfile.getRegistrationDate().equals(newProfile.getRegistrationDate());
    }

    @Override
    public IServiceEndpoint getEndpoint() {
        return _endpoints.get();
    }

    /**
     * The account ID becomes the user part of the name, so a non-null ID always yields a name.
     */
    @Override
    public String generateFileName(final String fileExtension) {
        return HPAccountExtensions.generateFileName(getAccountID(), fileExtension);
    }

    @Override
    public HPUpgradeMonitor getUpgradeMonitor() {
        return _upgradeMonitor;
    }

    /**
     * A null extension produces a name with no dot or suffix.
     */
    @Override
    public String generateFileName() {
        return generateFileName(null);
    }

    @Override
    public UserConfig getUserConfig() {
        return _userConfig;
    }

    @Override
    public HPDataProviders getDataProviders() {
        return _dataProviders;
    }

    @Override
    public HPRelationManagerV2 getRelationManager() {
        return _relationManager;
    }

    @Override
    public HPProviderPath getPathProvider() {
        return _providerPath;
    }

    @Override
    public PayloadsManager getPayloadsManager() {
        return _payloadsManager;
    }

    @Override
    public HPDataContext getDataContext() {
        return _dataContext;
    }

    /**
     * True when the account's user channel is above zero. It relies on the profile, so it is
     * meaningful only after prepare or login succeeds.
     */
    @Override
    public boolean isAdminChannel() {
        return HPAccountExtensions.isAdminChannel(this);
    }

    @Override
    public EnergyMode getEnergyMode() {
        return _energyMode;
    }

    @Override
    public ChatApiClient getChatApiClient() {
        return _chatEnvironment.getChatApiClient();
    }

    @Override
    public SessionApiClient getSessionApiClient() {
        return _sessionApiClient;
    }

    @Override
    public HPProcessors getProcessors() {
        return _processors;
    }

    @Override
    public HPAccountRequestContext getRequestContext() {
        return _requestContext;
    }

    @Override
    public HPEventBus getEventBus() {
        return _eventBus;
    }

    @Override
    public HPGetters getters() {
        return _getters;
    }

    @Override
    public ProductsContainer getProductsContainer() {
        return _productsContainer;
    }

    @Override
    public VocabBuilder getVocabBuilder() {
        return _vocabBuilder;
    }

    @Override
    public HPStaticContent staticContent() {
        return _staticContent;
    }

    /**
     * Starts the session life stamp before opening the session client, and returns the stamp that
     * must be passed back to unbindSession.
     */
    @Override
    public long bindSession() {
        final long stamp = getEnergyMode().getSessionLifeStamp().start();
        getSessionApiClient().open();
        return stamp;
    }

    /**
     * Stamps of zero or below are ignored. Unbinding only stops the stamp and does not close the
     * session client.
     */
    @Override
    public void unbindSession(long stamp) {
        if (stamp > 0) {
            getEnergyMode().getSessionLifeStamp().stop(stamp);
        }
    }

    @Override
    public long bindChat() {
        final long stamp = getEnergyMode().getChatLifeStamp().start();
        getChatApiClient().open(ChatStartArgs.DEFAULT);
        return stamp;
    }

    @Override
    public void unbindChat(long stamp) {
        // Only positive stamps are stopped, the same rule as unbindSession.
        if (stamp > 0) {
            getEnergyMode().getChatLifeStamp().stop(stamp);
        }
    }

    /**
     * All four steps share one try, so an exception stops the steps after it. Clearing the chat
     * context environment happens before the chat and session clients log out.
     */
    void logout() {
        try {
            HPTaskCountHelper.getInstance().logout();
            HPChatContextHelper.getInstance().setEnvironment(null);
            getChatApiClient().logout();
            getSessionApiClient().logout();
        } catch (Exception error) {
            LogWriter.e(error);
        }
    }

    @Override
    public boolean isDestroyed() {
        return _isDestroyed.get();
    }

    @Override
    public AssetManager getAssetManager() {
        return _assetManager;
    }

    @Override
    public HPChatEnvironment getChatEnvironment() {
        return _chatEnvironment;
    }

    @Override
    public IHPUIHandler getHandler() {
        return _handler;
    }

    /**
     * Created on the first call and reused after that. getWorkManager follows the same rule.
     */
    @Override
    public HPProfileAttachManager attachProfileManager() {
        if (_attachProfileManager == null) {
            _attachProfileManager = new HPProfileAttachManager(this);
        }
        return _attachProfileManager;
    }

    @Override
    public HPWorkManager getWorkManager() {
        if(_workManager == null) {
            _workManager = new HPWorkManager(this);
        }
        return _workManager;
    }

    @Override
    public IUserActivityStatusManager getActivityStatusManager() {
        return _activityStatusManager;
    }

    @Override
    public HPMomentsEnvironment getMomentsEnvironment() {
        return _momentsEnvironment;
    }

    @Override
    public HPParametersSession getParametersSession() {
        return _parametersSession;
    }

    @Override
    public ProxyFiles getProxyFiles() {
        return _proxyFiles;
    }

    @Override
    public CommitFileManager getCommitManager() {
        return _commitManager;
    }

    @Override
    public FilesUploadService uploadFileManager() {
        return _uploadService;
    }

    @Override
    public HPServerTime getServerTime() {
        return _serverTime;
    }

    @Override
    public ICatalogsService catalogs() {
        // Comes from the app-wide AppServices, not from this account, so every account sees the
        // same catalogs service.
        return AppServices.getInstance().getCatalogsService();
    }

    /**
     * Each teardown step has its own try, so one failure does not skip the rest. The chat client
     * and processors are null-checked because setup may have stopped before they were built. The
     * data context reset and the destroyed flag come last, outside any try.
     */
    void destroy() {
        try {
            ChatApiClient chat = getChatApiClient();
            if (chat != null) {
                chat.destroy();
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        try {
            getSessionApiClient().destroy();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        try {
            // The push token reset, the pause of installation processors and the products reset
            // share one try, so a failure in an early step skips the later ones in this group.
            PushGetter.getInstance().resetToken();
            if(_processors != null) {
                _processors.installation().pauseAll();
            }
            getProductsContainer().reset();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        try {
            getProductsContainer().unregister();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        try {
            getMomentsEnvironment().destroy();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        if (_dataContext != null) {
            _dataContext.reset();
        }
        _isDestroyed.set(true);
    }

    @Override
    public IUserResourcesContext getResourcesContext() {
        return _userResourcesContext;
    }

    /**
     * Stores value.toString() in the user config's last-data cache. A null value throws
     * NullPointerException.
     */
    @Override
    public void setLastData(String key, Object value) {
        getUserConfig().setLastDataCache(key, value.toString());

    }

    @Override
    public String getLastDataCache(String key) {
        return getUserConfig().getLastDataCache(key);
    }

    /**
     * Set once in the constructor from the account's user key.
     */
    private UserConfigConversations _configConversations;

    @Override
    public IUserConfigConversations getConversationsConfig() {
        return _configConversations;
    }


}
