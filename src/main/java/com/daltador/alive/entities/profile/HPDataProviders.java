/*
 * Creates one instance of each data-access provider for an account and hands them out through
 * accessors. The constructor passes both of its arguments to BaseDataProviders. It then builds
 * each provider from one of two sources: the account environment (base) or the HPDataContext
 * (attachManager). ProviderFiles takes neither. Every provider is created once, up front, and
 * stored in a final field, so each accessor returns the same object on every call and all callers
 * of this holder share that provider's state. Accessors marked @Override fulfil the contract of
 * the superclass or IAccountDataProvider; the rest are extra accessors specific to this class.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.providers.ProviderBlockUsers;
import com.daltador.alive.data_access_layer.providers.ProviderCache;
import com.daltador.alive.data_access_layer.providers.ProviderChatMessage;
import com.daltador.alive.data_access_layer.providers.ProviderChatRoom;
import com.daltador.alive.data_access_layer.providers.ProviderCommands;
import com.daltador.alive.data_access_layer.providers.ProviderElement;
import com.daltador.alive.data_access_layer.providers.ProviderFavoritePhrases;
import com.daltador.alive.data_access_layer.providers.ProviderFolder;
import com.daltador.alive.data_access_layer.providers.ProviderFtsMessage;
import com.daltador.alive.data_access_layer.providers.ProviderGlobalCache;
import com.daltador.alive.data_access_layer.providers.ProviderLastSearches;
import com.daltador.alive.data_access_layer.providers.ProviderMergeMeaning;
import com.daltador.alive.data_access_layer.providers.ProviderMsgDecorator;
import com.daltador.alive.data_access_layer.providers.ProviderOverrider;
import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.data_access_layer.providers.ProviderPreset;
import com.daltador.alive.data_access_layer.providers.ProviderProduct;
import com.daltador.alive.data_access_layer.providers.ProviderProxyFolder;
import com.daltador.alive.data_access_layer.providers.ProviderProxyGame;
import com.daltador.alive.data_access_layer.providers.ProviderProxyOverrider;
import com.daltador.alive.data_access_layer.providers.ProviderProxyPreset;
import com.daltador.alive.data_access_layer.providers.ProviderRecentPhrases;
import com.daltador.alive.data_access_layer.providers.ProviderRelations;
import com.daltador.alive.data_access_layer.providers.ProviderSet;
import com.daltador.alive.data_access_layer.providers.ProviderSystem;
import com.daltador.alive.data_access_layer.providers.ProviderUploadAssets;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.data_access_layer.providers.merge.ProviderDownloads;
import com.daltador.alive.data_access_layer.providers.merge.ProviderMergeFolder;
import com.daltador.alive.data_access_layer.providers.merge.ProviderMergeGame;
import com.daltador.alive.data_access_layer.providers.merge.ProviderMergeProfile;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.data_access_layer.providers.remote.ProviderPhrasebook;
import com.daltador.alive.data_access_layer.providers.remote.ProviderVocab;

public class HPDataProviders extends BaseDataProviders implements IAccountDataProvider {
    /**
     * Backs both users() and profile(), so ProfileProvider must be assignable to ProviderUser for
     * users() to compile.
     */
    private final ProfileProvider _profileProvider;
    private final ProviderProduct _product;
    private final ProviderCache _cache;
    private final ProviderChatRoom _chatRoom;
    private final ProviderMsgDecorator _msgDecorator;
    private final ProviderCommands _commands;
    private final ProviderChatMessage _chatMessage;
    private final ProviderElement _element;
    private final ProviderFavoritePhrases _favoritePhrases;
    private final ProviderFolder _folder;
    private final ProviderFtsMessage _ftsMessage;
    private final ProviderGlobalCache _globalCache;
    private final ProviderLastSearches _lastSearches;
    private final ProviderSet _set;
    private final ProviderMergeMeaning _mergeMeaning;
    private final ProviderOverrider _overrider;
    private final ProviderPiece _piece;
    private final ProviderPreset _preset;
    private final ProviderProxyFolder _proxyFolder;
    private final ProviderProxyGame _proxyGame;
    private final ProviderProxyOverrider _proxyOverrider;
    private final ProviderProxyPreset _proxyPreset;
    private final ProviderRecentPhrases _recentPhrases;
    private final ProviderRelations _relations;
    private final ProviderSystem _system;
    private final ProviderUploadAssets _uploadAssets;
    private final ProviderDownloads _downloads;
    private final ProviderVocab _vocab;
    private final ProviderPhrasebook _phrasebook;
    private final ProviderMergeFolder _mergeFolder;
    private final ProviderMergeGame _mergeGame;
    private final ProviderMergeProfile _mergeProfile;
    private final ProviderFiles _providerFiles;
    /**
     * Built from the account environment and exposed through proxyProfileCache(); it is typed as
     * ProxyProfileCache rather than as one of the imported provider classes.
     */
    private final ProxyProfileCache _proxyProfileCache;
    /**
     * Exposed through blockUsers(), not through an accessor named after the field.
     */
    private final ProviderBlockUsers _providerUserBlock;

    /**
     * Package-private, so only code in this package can create the holder. No provider is passed
     * another provider here, so the creation order below sets up no dependencies between them;
     * what matters is only whether each one receives base or attachManager.
     */
    HPDataProviders(IHPAccountEnvironment base, HPDataContext attachManager) {
        super(base, attachManager);

        _profileProvider = new ProfileProvider(base);
        _product = new ProviderProduct(base);
        // Cache, commands, global cache, last searches, merge meaning, piece, relations, upload
        // assets, downloads, the three merge providers and block users are all built from
        // attachManager. Every other provider except ProviderFiles is built from base.
        _cache = new ProviderCache(attachManager);
        _chatRoom = new ProviderChatRoom(base);
        _msgDecorator = new ProviderMsgDecorator(base);
        _commands = new ProviderCommands(attachManager);
        _chatMessage = new ProviderChatMessage(base);
        _element = new ProviderElement(base);
        _favoritePhrases = new ProviderFavoritePhrases(base);
        _folder = new ProviderFolder(base);
        _ftsMessage = new ProviderFtsMessage(base);
        _globalCache = new ProviderGlobalCache(attachManager);
        _lastSearches = new ProviderLastSearches(attachManager);
        _set = new ProviderSet(base);
        _mergeMeaning = new ProviderMergeMeaning(attachManager);
        _overrider = new ProviderOverrider(base);
        _piece = new ProviderPiece(attachManager);
        _preset = new ProviderPreset(base);
        _proxyFolder = new ProviderProxyFolder(base);
        _proxyGame = new ProviderProxyGame(base);
        _proxyOverrider = new ProviderProxyOverrider(base);
        _proxyPreset = new ProviderProxyPreset(base);
        _recentPhrases = new ProviderRecentPhrases(base);
        _relations = new ProviderRelations(attachManager);
        _system = new ProviderSystem(base);
        _uploadAssets = new ProviderUploadAssets(attachManager);
        _downloads = new ProviderDownloads(attachManager);
        _vocab = new ProviderVocab(base);
        _phrasebook = new ProviderPhrasebook(base);
        _mergeFolder = new ProviderMergeFolder(attachManager);
        _mergeGame = new ProviderMergeGame(attachManager);
        _mergeProfile = new ProviderMergeProfile(attachManager);

        // Receives no argument, so this provider gets neither the environment nor the data context
        // from this holder.
        _providerFiles = new ProviderFiles();

        _proxyProfileCache = new ProxyProfileCache(base);
        _providerUserBlock= new ProviderBlockUsers(attachManager);
    }

    /**
     * Returns the same object as profile(), exposed under the wider ProviderUser type. User
     * lookups and profile operations therefore go through one provider instance.
     */
    @Override
    public ProviderUser users() {
        return _profileProvider;
    }

    /**
     * Package-private override that gives code in this package the concrete ProfileProvider type
     * without a cast.
     */
    @Override
    ProfileProvider profile() {
        return _profileProvider;
    }

    public ProviderProduct product() {
        return _product;
    }

    /**
     * Fulfils an inherited contract and returns the provider built from attachManager. commands(),
     * globalCache() and piece() work the same way.
     */
    @Override
    public ProviderCache cacheProvider() {
        return _cache;
    }

    public ProviderChatRoom chatRoom() {
        return _chatRoom;
    }

    /**
     * The accessor is named decorators(), but it returns the single message decorator provider.
     */
    public ProviderMsgDecorator decorators() {
        return _msgDecorator;
    }

    public ProviderChatMessage messages() {
        return _chatMessage;
    }

    @Override
    public ProviderCommands commands() {
        return _commands;
    }

    public ProviderElement element() {
        return _element;
    }

    public ProviderFavoritePhrases favoritePhrases() {
        return _favoritePhrases;
    }

    public ProviderFolder folder() {
        return _folder;
    }

    public ProviderFtsMessage ftsMessage() {
        return _ftsMessage;
    }

    @Override
    public ProviderGlobalCache globalCache() {
        return _globalCache;
    }

    public ProviderLastSearches lastSearches() {
        return _lastSearches;
    }

    /**
     * Returns the ProviderSet instance; its name differs from the field.
     */
    public ProviderSet setProvider() {
        return _set;
    }

    public ProviderMergeMeaning mergeMeaning() {
        return _mergeMeaning;
    }

    public ProviderOverrider overrider() {
        return _overrider;
    }

    @Override
    public ProviderPiece piece() {
        return _piece;
    }

    public ProviderPreset preset() {
        return _preset;
    }

    public ProviderProxyFolder proxyFolder() {
        return _proxyFolder;
    }

    public ProviderProxyGame proxyGame() {
        return _proxyGame;
    }

    public ProviderProxyOverrider proxyOverrider() {
        return _proxyOverrider;
    }

    public ProviderProxyPreset proxyPreset() {
        return _proxyPreset;
    }

    public ProviderRecentPhrases recentPhrases() {
        return _recentPhrases;
    }

    public ProviderRelations relations() {
        return _relations;
    }

    public ProviderSystem system() {
        return _system;
    }

    public ProviderUploadAssets uploadAssets() {
        return _uploadAssets;
    }

    public ProviderDownloads downloads() {
        return _downloads;
    }

    public ProviderVocab vocab() {
        return _vocab;
    }

    public ProviderPhrasebook phrasebook() {
        return _phrasebook;
    }

    /**
     * mergeGame(), mergeFolder() and mergeProfile() each return a provider that was constructed
     * from attachManager.
     */
    public ProviderMergeGame mergeGame() {
        return _mergeGame;
    }

    public ProviderMergeFolder mergeFolder() {
        return _mergeFolder;
    }

    public ProxyProfileCache proxyProfileCache() {
        return _proxyProfileCache;
    }

    public ProviderMergeProfile mergeProfile() {
        return _mergeProfile;
    }

    /**
     * Returns the argument-less ProviderFiles created in the constructor.
     */
    public ProviderFiles files() {
        return _providerFiles;
    }

    /**
     * Returns the user-blocking provider built from attachManager.
     */
    public ProviderBlockUsers blockUsers() { return _providerUserBlock; }

}
