/*
 * Full per-account environment. It extends IAccountContext with chat, moments, session, relation,
 * upload, payload, file, vocabulary and configuration services, and also extends IHPDisposable and
 * IEnvironmentCache. Several base methods are redeclared, some with narrower return types, so code
 * holding the environment gets concrete classes such as HPDataProviders and HPProcessors directly.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.entities.chat.module.HPChatEnvironment;
import com.daltador.alive.entities.hprelations.HPRelationManagerV2;
import com.daltador.alive.entities.vocabs.VocabBuilder;
import com.daltador.alive.help_classes.HPParametersSession;
import com.daltador.alive.help_classes.HPStaticContent;
import com.daltador.alive.help_classes.HPUpgradeMonitor;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.IUserResourcesContext;
import com.daltador.alive.help_classes.config.Endpoint;
import com.daltador.alive.help_classes.config.IUserConfigConversations;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.help_classes.energy_mode.EnergyMode;
import com.daltador.alive.help_classes.files.CommitFileManager;
import com.daltador.alive.hp_interfaces.HPGetters;
import com.daltador.alive.hp_interfaces.HPProcessors;
import com.daltador.alive.hp_interfaces.HPServerTime;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.hp_interfaces.IHPEventBus;
import com.daltador.alive.hp_interfaces.IHPUIHandler;
import com.daltador.alive.module.moments.HPMomentsEnvironment;
import com.daltador.alive.payloads.PayloadsManager;
import com.daltador.alive.servers.central.ProductsContainer;
import com.daltador.alive.servers.central.remote_files.FilesUploadService;
import com.daltador.alive.servers.central.remote_files.ProxyFiles;
import com.daltador.alive.servers.chat.assets.AssetManager;
import com.daltador.alive.servers.session.polling_api.SessionApiClient;
import com.daltador.alive.status.IUserActivityStatusManager;
import com.daltador.chat.polling_api.ChatApiClient;
import com.daltador.moment.cache.IEnvironmentCache;

/**
 * isDestroyed comes from both IAccountContext and IHPDisposable, and one method in an
 * implementation satisfies both.
 */
public interface IHPAccountEnvironment extends IAccountContext, IHPDisposable, IEnvironmentCache {

    // Properties
    String getAccountID();
    /**
     * This and the neighbouring redeclared property methods keep the same return types as in
     * IAccountContext. Only getDataProviders and getProcessors narrow theirs.
     */
    IHPDataContext getDataContext();

    IPrivateProfile getAccount();
    ICatalogsService catalogs();
    IUserResourcesContext getResourcesContext();

    IHPEventBus getEventBus();
    IHPUIHandler getHandler();

    IUserConfigConversations getConversationsConfig();
    UserConfig getUserConfig();

    boolean isAdminChannel();

    HPChatEnvironment getChatEnvironment();
    HPMomentsEnvironment getMomentsEnvironment();
    SessionApiClient getSessionApiClient();

    /**
     * Narrows the return type from IAccountDataProvider to HPDataProviders. For this override to
     * compile, HPDataProviders must implement IAccountDataProvider.
     */
    HPDataProviders getDataProviders();
    /**
     * Likewise, HPProcessors must be a subtype of IBaseProcessors for this narrowed return type to
     * compile.
     */
    HPProcessors getProcessors();
    HPWorkManager getWorkManager();
    HPRelationManagerV2 getRelationManager();
    HPServerTime getServerTime();
    IUserActivityStatusManager getActivityStatusManager();

    VocabBuilder getVocabBuilder();
    HPParametersSession getParametersSession();

    HPGetters getters();
    HPUpgradeMonitor getUpgradeMonitor();
    HPStaticContent staticContent();

    HPProviderPath getPathProvider();
    AssetManager getAssetManager();

    HPProfileAttachManager attachProfileManager();

    EnergyMode getEnergyMode();

    // Methods
    long bindChat();
    long bindSession();

    /**
     * Bind calls return a long token, and each unbind call takes a long token. Callers keep the
     * value returned by bindChat or bindSession to pass it back here.
     */
    void unbindChat(long token);
    void unbindSession(long token);

    FilesUploadService uploadFileManager();
    PayloadsManager getPayloadsManager();

    CommitFileManager getCommitManager();
    ProxyFiles getProxyFiles();
    ProductsContainer getProductsContainer();

    boolean reloadEndpoints(Endpoint endpoint);

    String generateFileName();
    String generateFileName(String suffix);

    ChatApiClient getChatApiClient();
}
