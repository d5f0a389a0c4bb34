/*
 * Lazily fetches a user's profile proxy from the moments profile cache by user id, caches values
 * derived from it (nationality, avatar thumbnail URI) and binds the avatar into an attached view.
 * getProxy asks the cache again whenever the held entry is absent or expired, passing itself as
 * the waiting profile. When the cache later calls onProfileChanged, setProxyEntry swaps the entry,
 * clears every derived cache, rebinds the avatar if a view is attached and finally notifies
 * subclasses through onReceivedProxy. The view lives in a view context that setView fills and
 * compareAndResetView hands back to the context's compareAndReset.
 */
package com.daltador.alive.models.user_proxy;

import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.controllers.moments.IViewUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;

/**
 * Advanced user model is able to manage update View and update it's data
 * Also advanced user model has a model context, which stores a view
 */
public class AdvancedModelUserProxy
        implements ProxyProfileCache.IWaitingProfile, IModelBase
{
    /**
     * Shared placeholder built with no environment and id "1"; it reports view type 1 so adapters
     * can tell it apart from real users, which report 100.
     */
    public static final AdvancedModelUserProxy EMPTY = new AdvancedModelUserProxy(null, "1") {
        @Override
        public int getViewType() {
            return 1;
        }
    };

    private final String _userId;
    private long _entryId;

    private ProxyCacheEntry _proxyEntry;
    private IHPAccountEnvironment _environment;
    private ModelCountry _nationality;
    private String _fluentLanguages;
    private String _learningLanguages;

    private String _avatarUri;
    private ViewWithImageModelContext<IViewUser> _viewContext;

    public AdvancedModelUserProxy(IHPAccountEnvironment environment, String userId)
    {
        this._viewContext = new ViewWithImageModelContext<IViewUser>(new ViewAvatarBinder(false));
        this._environment = environment;
        this._userId = userId;
        // The id must be a decimal number: a non-numeric or null id makes Long.valueOf throw
        // NumberFormatException here, in the constructor.
        this._entryId = Long.valueOf(_userId);
    }

    public String getUserId() {
        return _userId;
    }

    @Override
    public long getEntryId() {
        return _entryId;
    }

    public IUserProfileProxy getProxy() {
        // On the first call the default proxy is null; after expiry the previous item is passed as
        // the default, and this object is registered as the waiting profile to be called back
        // through onProfileChanged.
        if (_proxyEntry == null || _proxyEntry.isExpired())
            _proxyEntry = getProxyEntry(this, _proxyEntry == null ? null : _proxyEntry.getItem());
        return _proxyEntry.getItem();
    }

    public ModelCountry getNationality() {
        String nationality = getProxy().getNationality();
        // Resolved at most once per proxy entry; if the catalog has no such country the field
        // stays null and the lookup repeats on the next call.
        if (_nationality == null && !TextUtils.isEmpty(nationality))
        {
            JCountryEntry countryEntry = _environment.catalogs().getCountry(nationality);
            if (countryEntry != null)
                _nationality = ModelCountry.newInstance(countryEntry, HPLanguageHelper.getCurrentAppLanguage(_environment));
        }
        return _nationality;
    }

    protected void onReceivedProxy(IUserProfileProxy newProxy) {

    }

    private void setProxyEntry(ProxyCacheEntry entry)
    {
        // All derived values are cleared so they are recomputed from the new entry instead of
        // showing the previous profile's data.
        _nationality = null;
        _proxyEntry = entry;
        _learningLanguages = null;
        _fluentLanguages = null;
        _avatarUri = null;
        // Without an attached view there is nothing to rebind; setView binds later instead.
        if (getView() != null) {
            bindAvatarImage();
        }
        // Subclasses receive null when the cache delivered no entry.
        onReceivedProxy(entry != null ? entry.getItem() : null);
    }

    public void setView(IViewUser view) {
        _viewContext.set(view);
        // Binding right away shows the current avatar or banned placeholder as soon as a view is
        // attached.
        bindAvatarImage();
    }

    /**
     * Binds the banned placeholder for a removed or banned user, otherwise the profile avatar.
     */
    private void bindAvatarImage() {
        if (isRemovedOrBanned()) {
            _viewContext.bindImage(R.drawable.ic_user_avatar_banned);
        }
        else {
            _viewContext.bindImage(getAvatarUri());
        }
    }

    public void compareAndResetView(IViewUser view) {
        _viewContext.compareAndReset(view);
    }

    protected IViewUser getView() {
        return _viewContext.get();
    }

    private String getAvatarUri()
    {
        // Computed once and kept until setProxyEntry or resetProfileState clears it, so repeated
        // binds skip the URI lookup.
        if (_avatarUri == null) {
            _avatarUri = _environment.getResourcesContext().getAvatarThumbUri(getProxy().getAvatar());
        }
        return _avatarUri;
    }

    @Override
    public void onProfileChanged(ProxyCacheEntry entry) {
        setProxyEntry(entry);
    }

    private ProxyCacheEntry getProxyEntry(ProxyProfileCache.IWaitingProfile waitingProfile, IUserProfileProxy defaultProxy)
    {
        return _environment.getMomentsEnvironment().profileCache().getFull(_userId, waitingProfile, defaultProxy);
    }

    public String getProfileName() {
        // Removed or banned users show the localized deletion text instead of their first name.
        return isRemovedOrBanned()
                ? ContextHelper.getString(R.string.user_was_deleted_or_banned)
                : getProxy().getFirstName();
    }

    public boolean isRemovedOrBanned() {
        IUserProfileProxy proxy = getProxy();
        // A missing proxy counts as not removed or banned.
        return proxy != null && ProfileExtensions.isRemovedOrBanned(proxy);
    }

    public void resetProfileState()
    {
        // Clearing the entry forces the next getProxy call to request a fresh one from the cache.
        _proxyEntry = null;
        _avatarUri = null;
    }

    @Override
    public int getViewType() {
        return 100;
    }
}
