/*
 * Wraps one moment history record as a feed entry for activity notices. The record's action type
 * picks a localized sentence in getNoticeText. getParentMessage turns the parent post's short text
 * into spans with smiles and mention spans that report to this object; both results are computed
 * on first use and cached. Name and avatar come from the proxy profile cache keyed by the owner
 * id, and onReceivedProxy refreshes the view when that profile arrives. Entries are identified by
 * the action id and sorted by the notice date.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.IMentionSpanListener;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.controllers.moments.IViewMomentNotice;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.smiles.MentionSpanReplacer;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;
import com.daltador.moment.interfaces.IMomentHistory;

public class ModelNotice extends AbstractMoment implements IFeedEntry, IMentionSpanListener {
    private IMomentHistory _notice;
    private CharSequence _noticeText;
    private CharSequence _parentMessage;
    /**
     * Captured from the notice's action id at construction.
     */
    private long _entryId;

    public ModelNotice(IHPAccountEnvironment context, IMomentHistory notice) {
        super(context);
        _notice = notice;
        _entryId = notice.getActionId();
    }

    public String getItemTime() {
        return _notice.getDateString();
    }

    @Override
    protected String getUserID() {
        return _notice.getUserId();
    }

    public String getOwnerID() {
        return _notice.getOwnerId();
    }

    public String getParentID() {
        return _notice.getPostParentId();
    }

    @Override
    protected ProxyCacheEntry getProxyEntry(ProxyProfileCache.IWaitingProfile valuesReadyListener, IUserProfileProxy waitingProxy) {
        // The name and avatar are looked up for the owner id, not for getUserID(); the listener
        // and waiting proxy are passed through to the cache.
        return getProxyProfileCache().getNameAvatar(getOwnerID(), valuesReadyListener, waitingProxy);
    }

    @Override
    protected void onReceivedProxy(IUserProfileProxy proxy) {
        // Refreshes the bound view once the profile arrives, casting getView() to IViewFeedEntry.
        IViewFeedEntry view = (IViewFeedEntry) getView();
        view.applyOngoingState(this, null);
    }

    protected ProxyCacheEntry getProxyEntryByUid(String userId, ProxyProfileCache.IWaitingProfile valuesReadyListener, IUserProfileProxy waitingProxy) {
        return getProxyProfileCache().getNameAvatar(userId, valuesReadyListener, waitingProxy);
    }

    public IMomentHistory getModel() {
        return _notice;
    }

    public String getLastSeen() {
        return DateTimeHelper.getLastSeenMoment(_notice.getDate());
    }

    public CharSequence getParentMessage() {
        String parentText;
        // The parent text is formatted once; an empty parent message is cached as an empty string,
        // so it is not fetched again.
        if (_parentMessage == null) {

            parentText = getModel().getDataParentShortMessage();
            if (TextUtils.isEmpty(parentText)) {
                _parentMessage = "";
            } else {
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(parentText);
                // Smiles are applied before mentions, and the mention pass, with this object as
                // its IMentionSpanListener, produces the cached value.
                TextFormatter.format(spannableBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _parentMessage = TextFormatter.format(spannableBuilder, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(this));
            }

        }
        return _parentMessage;
    }

    public boolean isMention() {
        int eventId = getModel().getActionType();
        // Types 4, 5 and 6 are the ones that getNoticeText maps to the two mention strings and the
        // reply string.
        return eventId == 4
                || eventId == 5
                || eventId == 6;
    }

    public CharSequence getNoticeText() {
        // The sentence is chosen once and cached; any action type without a case, including zero,
        // gives an empty string that is cached too.
        if (_noticeText == null) {
            int eventId = getModel().getActionType();
            switch (eventId) {
                case 2:
                    _noticeText = ContextHelper.getString(R.string.likes_your_post);
                    break;
                case 1:
                    _noticeText = ContextHelper.getString(R.string.started_following_you);
                    break;
                case 3:
                    _noticeText = ContextHelper.getString(R.string.commented_on_your_post);
                    break;
                case 4:
                    _noticeText = ContextHelper.getString(R.string.mention_in_comment);
                    break;
                case 5:
                    _noticeText = ContextHelper.getString(R.string.mention_in_moment);
                    break;
                case 6:
                    _noticeText = ContextHelper.getString(R.string.reply_in_comment);
                    break;
                case 12:
                    _noticeText = ContextHelper.getString(R.string.moment_payment_notification);
                    break;
                default:
                    _noticeText = "";
                    break;
            }
        }
        return _noticeText;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public long getEntryId() {
        return _entryId;
    }

    @Override
    public void onClickMention(String uid) {
        IViewMomentNotice view = (IViewMomentNotice) getView();

    }

    @Override
    public long getSortKey() {
        // Sorts by the notice time in milliseconds.
        return _notice.getDate().getTime();
    }
}
