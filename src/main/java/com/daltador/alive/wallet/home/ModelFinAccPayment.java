/*
 * Turns one raw payment record into a history row. The constructor fixes the numeric id, the
 * type-and-status subtitle and the display date. The counterpart's name and avatar come lazily
 * from a profile cache entry that getProxy refreshes when it is missing or expired. If the profile
 * is not ready, ProfileService later calls back through the waiting listener, which stores the
 * entry and pushes the new state into the weakly held view. Reward payments (type 2) show their
 * own description and use a separate view type.
 */
package com.daltador.alive.wallet.home;

import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.ProfileService;
import com.daltador.alive.servers.api_financial_account.models.JFinAccPayment;
import com.daltador.chat.helpers.ChatTime;

import java.lang.ref.WeakReference;

@SuppressWarnings("unused,WeakerAccess")
public class ModelFinAccPayment implements IPaymentHistoryListEntry {

    private String _date;
    private long _entryId;
    private String _description;
    private ProxyCacheEntry _proxyEntry;
    /**
     * A final field, so the same listener instance goes with every getNameAvatar request made by
     * this row.
     */
    private final ProxyProfileCache.IWaitingProfile _waitingProfileListener = this::setProxyEntry;
    /**
     * Starts as an empty reference, so setProxyEntry can call get() before any view is bound; the
     * weak reference does not keep a recycled view alive.
     */
    private WeakReference<IViewOngoingState<IPaymentHistoryListEntry>> _view = new WeakReference<>(null);

    private final JFinAccPayment _item;
    private final IHPAccountEnvironment _environment;

    ModelFinAccPayment(IHPAccountEnvironment env, JFinAccPayment item) {
        _environment = env;
        _item = item;

        try {
            // A non-numeric order id is logged and leaves _entryId at its default 0.
            _entryId = Long.valueOf(item.getOrderId());
        } catch (Exception e) {
            LogWriter.e(e);
        }

        // The subtitle and date are computed once, here; getDescription and getDate only return
        // the stored values.
        buildSubtitle();
        prepareDate();
    }

    private void buildSubtitle() {
        int payType = _item.getPayType();

        // Type 1 gives red packet, 3 gives gift, and any other type, including reward 2, gives
        // transfer. For example, type 3 with order status 2 becomes the gift text, a space, then
        // the refunded text.
        switch (payType) {
            case 1:
                _description = ContextHelper.getString(R.string.red_packet);
                break;
            case 3:
                _description = ContextHelper.getString(R.string.gift);
                break;
            default:
                _description = ContextHelper.getString(R.string.transfer);
                break;
        }

        if (isExpiredOrRefunded())
            _description += " " + getTransferStatus(_item.getOrderStatus());
    }

    private void prepareDate() {
        // In developer mode the raw server date string is shown; otherwise ChatTime formats it
        // with the "MMMM d, yyyy" pattern.
        _date = isDevMode() ?
                getItem().getDateString() :
                ChatTime.getUiInstance().formatLocalDate(getItem().getDateString(), "MMMM d, yyyy");
    }

    private boolean isDevMode() {
        return AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode();
    }

    public String getTitle() {
        // Reward titles use the payment description and fall back to unknown_reward when it is
        // empty. Other types use the counterpart's name, which is "" until the profile is
        // available.
        if (isReward()) {
            String message = _item.getPayDescription();
            return !StringHelper.isEmpty(message) ? message : ContextHelper.getString(R.string.unknown_reward);
        }

        return getMemberName();
    }

    public String getDate() {
        return _date;
    }

    public int getOrderState() {
        return _item.getOrderState();
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private JFinAccPayment getItem() {
        return _item;
    }

    public String getAmount() {
        return getItem().getPayAmount();
    }

    public String getDateString() {
        return getItem().getDateString();
    }

    public String getCurrencyCode() {
        return getItem().getAdditionalInfo().getCurrency();
    }

    /**
     * Parses the amount as a double, so a negative value marks outgoing money. An amount that is
     * not a number throws instead of returning false.
     */
    public boolean isOutTransaction() {
        return Double.parseDouble(getAmount()) < 0;
    }

    public String getOrderId() {
        return _item.getOrderId();
    }

    @Override
    public long getEntryId() {
        return _entryId;
    }

    @Override
    public int getViewType() {
        // Reward payments (type 2) get view type 3; all other types get 2.
        return _item.getPayType() != 2 ?
                2 : // view entry
                3;  // reward entry
    }

    private boolean isRedPacket() {
        return _item.getPayType() == 1;
    }

    private boolean isReward() {
        return _item.getPayType() == 2;
    }

    @Override
    public boolean isExpiredOrRefunded() {
        // Status 1 means expired and 2 means refunded, matching getTransferStatus; any other
        // status counts as neither.
        return _item.getOrderStatus() == 1 ||
                _item.getOrderStatus() == 2;
    }

    private String getTransferStatus(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return ContextHelper.getString(R.string.expired_lower);
            case 2:
                return ContextHelper.getString(R.string.refunded);
            default:
                return "";
        }
    }

    public String getDescription() {
        return _description;
    }

    public String getMemberName() {
        IUserProfileProxy proxy = getProxy();
        return proxy == null ? "" : prepareMemberName(proxy);
    }

    private String prepareMemberName(IUserProfileProxy proxy) {
        if (proxy == null)
            return "";

        if (ProfileExtensions.isRemovedOrBanned(proxy))
            return ContextHelper.getString(R.string.user_was_deleted_or_banned);

        return proxy.getFirstName();
    }

    public String getMemberId() {
        IUserProfileProxy proxy = getProxy();
        return proxy == null ? "" : proxy.getUserID();
    }

    private IUserProfileProxy getProxy() {
        // The cached entry is replaced only when it is absent or expired; the returned profile can
        // still be null if the cache has none yet.
        if (_proxyEntry == null || _proxyEntry.isExpired())
            _proxyEntry = getProxyEntry();

        return _proxyEntry.getItem();
    }

    private ProxyCacheEntry getProxyEntry() {
        // Sends the opponent id, the waiting listener and any profile already held to the service,
        // which returns the entry to cache.
        IUserProfileProxy proxy = _proxyEntry == null ? null : _proxyEntry.getItem();
        return ProfileService.getNameAvatar(getEnvironment(),
                getItem().getOpponentId(),
                _waitingProfileListener,
                proxy);
    }

    /**
     * Called by the waiting listener when a profile arrives. A non-null entry makes the row
     * reapply its state to a live bound view, so the name and avatar appear without a rebind.
     */
    private void setProxyEntry(ProxyCacheEntry proxyEntry) {
        _proxyEntry = proxyEntry;
        if (proxyEntry != null) {
            IViewOngoingState<IPaymentHistoryListEntry> view = _view.get();
            if (view != null)
                view.applyOngoingState(this);
        }
    }

    public int getRewardIconType() {
        return _item.getAdditionalInfo().getIcon();
    }

    public String getDeepLink() {
        return _item.getAdditionalInfo().getDeepLink();
    }

    /**
     * Draws nothing when no profile is available. Removed or banned users get the banned drawable;
     * others get their avatar thumbnail URI loaded through UILHelper.
     */
    public void bindView(ImageView imageView) {
        IUserProfileProxy proxy = getProxy();
        if (proxy == null)
            return;

        if (ProfileExtensions.isRemovedOrBanned(proxy))
            imageView.setImageResource(R.drawable.ic_user_avatar_banned);
        else {
            String uri = getEnvironment().getResourcesContext().getAvatarThumbUri(proxy.getAvatar());
            UILHelper.displayImage(uri, imageView);
        }
    }

    /**
     * Replaces any earlier view, then applies the state at once if a profile is already available;
     * otherwise setProxyEntry applies it later.
     */
    public void bindView(IViewOngoingState<IPaymentHistoryListEntry> view) {
        _view = new WeakReference<>(view);
        if (getProxy() != null)
            view.applyOngoingState(this);
    }

    @Override
    public String getPaymentDate() {
        return getItem().getDateString();
    }
}
