/*
 * Keeps the author profile for a moment model and the avatar binding for its view. getProxy
 * fetches a profile entry from the shared profile cache on first use or once the entry has
 * expired, and hands over a listener at the same time. When a profile later arrives through that
 * listener, setProxyEntry stores it, clears the derived age, nationality and avatar values,
 * rebinds the avatar if a view is attached and calls the onReceivedProxy hook. Subclasses choose
 * the user and the cache lookup through getUserID and getProxyEntry.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.controllers.moments.IViewMomentUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;

/**
 * Базовый класс модели с данными профиля автора
 */
public abstract class AbstractMoment {

    private final IHPAccountEnvironment                    _accountContext;
    /**
     * Holds the current view; setView replaces it and compareAndResetView clears it.
     */
    private       ViewWithImageModelContext<IViewMomentUser> _viewContext;
    /**
     * Cached profile entry, replaced on expiry by getProxy or on delivery by the cache listener.
     */
    private       ProxyCacheEntry                          _proxyEntry;
    /**
     * Values derived from the profile are computed on first use and reset to null when a new
     * profile entry arrives.
     */
    private ModelCountry _nationality;
    private String       _age;
    private String _avatarUri;
    private String       _fluentLanguages;
    private String       _learningLanguages;

    /**
     * Базовый класс модели с данными профиля автора
     *
     * @param accountContext - контекст аккаунта текущего пользователя
     */
    public AbstractMoment(final IHPAccountEnvironment accountContext) {
        this._viewContext    = new ViewWithImageModelContext<>(new ViewAvatarBinder(false));
        this._accountContext = accountContext;
    }

    /**
     * Возвращает контекст аккаунта текущего пользователя
     */
    public IHPAccountEnvironment getEnvironment() {
        return _accountContext;
    }

    /**
     * Возвращает кэш со всеми профилями
     */
    protected ProxyProfileCache getProxyProfileCache() {
        return getEnvironment().getMomentsEnvironment().profileCache();
    }

    /**
     * Сохраняет информацию о профиле пользователя и сбрасывает производные данные
     */
    private void setProxyEntry(final ProxyCacheEntry entry) {
        // Derived values are cleared before the entry is swapped, so the next getters rebuild them
        // from the new profile.
        _age             = null;
        _nationality     = null;
        _proxyEntry      = entry;
        _avatarUri       = null;

        // Rebinds only when a view is attached; getAvatarUri then recomputes the uri from the new
        // profile, because the cached one was just cleared.
        if (getView() != null) {
            _viewContext.bindImage(getAvatarUri());
        }

        onReceivedProxy(entry == null ? null : entry.getItem());
    }

    /**
     * Возвращает имя пользователя
     */
    public String getProfileName() {
        // Removed or banned authors get a fixed localized placeholder instead of their first name.
        return isRemovedOrBanned()
                ?ContextHelper.getString(R.string.user_was_deleted_or_banned)
                :getProxy().getFirstName();
    }

    /**
     * Возвращает страну пользователя
     */
    public ModelCountry getNationality() {
        final String countryCode = getProxy().getNationality();
        // The country is looked up only while nothing is cached and a code is present. An unknown
        // code leaves the result null, so the lookup is repeated on the next call.
        if (_nationality == null && !TextUtils.isEmpty(countryCode)) {
            final IHPAccountEnvironment accountContext = getEnvironment();
            final JCountryEntry         entry          = accountContext.catalogs().getCountry(countryCode);
            if (entry != null)
                _nationality = ModelCountry.newInstance(entry, HPLanguageHelper.getCurrentAppLanguage(accountContext));
        }
        return _nationality;
    }

    /**
     * Возвращает proxy профиля автора
     */
    public IUserProfileProxy getProxy() {
        // The previous item is passed to the cache along with the listener. A fresh entry replaces
        // the field right away, and a later delivery comes in through setProxyEntry.
        if (_proxyEntry == null || _proxyEntry.isExpired()) {
            _proxyEntry = getProxyEntry(_waitingProfileListener, _proxyEntry == null ? null : _proxyEntry.getItem());
        }
        return _proxyEntry.getItem();
    }

    /**
     * Возвращает запись кэша с профилем пользователя
     */
    protected abstract ProxyCacheEntry getProxyEntry(ProxyProfileCache.IWaitingProfile listener, IUserProfileProxy oldValue);

    /**
     * Возвращает идентификатор пользователя-автора
     */
    protected abstract String getUserID();

    /**
     * Возвращает возраст пользователя
     */
    public String getProfileAge() {
        if (_age == null) {
            final IUserProfileProxy userProfile = getProxy();
            // With no profile the age is an empty string, cached like a real value until a new
            // profile arrives.
            if (userProfile == null)
                _age = "";
            else {
                _age = ProfileExtensions.getAgeString(userProfile.getUserBirthday());
            }
        }
        return _age;
    }

    public int getProfilePrivilege() {
        final IUserProfileProxy userProfile = getProxy();
        // Gives 0 when no profile is available.
        return userProfile == null ? 0 : userProfile.getPrivileges();
    }

    /**
     * Возвращает пол пользователя
     */
    public int getProfileGender() {
        return getProxy().getGender();
    }

    /**
     * Устанавливает View и обновляет его
     */
    public void setView(final IViewMomentUser view) {
        // The view is stored before refreshing, so the avatar is bound into the new view.
        _viewContext.set(view);
        refreshView();
    }

    /**
     * Обновляет аватар на экране
     */
    protected void refreshView() {
        // Removed or banned authors show a fixed avatar drawable instead of their own avatar.
        if (isRemovedOrBanned()) {
            _viewContext.bindImage(R.drawable.ic_user_avatar_banned);
        }
        else {
            _viewContext.bindImage(getAvatarUri());
        }
    }

    private String getAvatarUri() {
        String uri = _avatarUri;
        // The thumbnail uri is built from the profile avatar once and kept until setProxyEntry
        // clears it.
        if(uri == null){
            uri = getEnvironment().getResourcesContext().getAvatarThumbUri(getProxy().getAvatar());
            _avatarUri = uri;
        }
        return uri;
    }

    /**
     * Возвращает View-интерфейс для отображения на экране
     */
    protected IViewMomentUser getView() {
        return _viewContext.get();
    }

    /**
     * Обнуляет View-интерфейс, если он совпадает с переданным
     */
    public void compareAndResetView(final IViewMomentUser view) {
        // Clears only when the given view is the one currently held, so releasing an old view does
        // not detach a newer one set by setView.
        _viewContext.compareAndReset(view);
    }

    public boolean isRemovedOrBanned() {
        final IUserProfileProxy profile = getProxy();
        // A missing profile counts as not removed or banned.
        return profile != null && ProfileExtensions.isRemovedOrBanned(profile);
    }

    /**
     * Вызывается каждый раз, когда приходит новый профиль пользователя
     */
    protected void onReceivedProxy(final IUserProfileProxy proxy) {

    }

    /*
     * ==================
     * LISTENERS SECTION
     * ==================
     */

    private final ProxyProfileCache.IWaitingProfile _waitingProfileListener = this::setProxyEntry;
}
