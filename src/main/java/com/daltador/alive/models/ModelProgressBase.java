/*
 * A content-free row shared by the feed, find-pal, follower, wallet and payment history lists,
 * whose view type is chosen by the caller. It reports the fixed entry id STABLE_ID, an empty
 * payment date, no proxy profile and no expiry or refund. Both areContentsTheSame overloads return
 * true, so list diffing never sees the row change.
 */
package com.daltador.alive.models;

import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.wallet.home.IPaymentHistoryListEntry;

public class ModelProgressBase implements IFeedEntry, IFindPalModel, IFollowerModel, IWalletListEntry, IPaymentHistoryListEntry {
    public static final int STABLE_ID = 1;
    private final int _viewType;

    public ModelProgressBase(int viewType) {
        _viewType = viewType;
    }

    @Override
    public int getViewType() {
        return _viewType;
    }

    @Override
    public String getPaymentDate() {
        return "";
    }

    @Override
    public boolean areContentsTheSame(IFollowerModel other) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(IFindPalModel other) {
        return true;
    }

    @Override
    public long getEntryId() {
        return STABLE_ID;
    }

    @Override
    public long getSortKey() {
        // Long.MIN_VALUE places this row before every other entry in an ascending sort.
        return Long.MIN_VALUE;
    }

    @Override
    public boolean isProxyProfile() {
        return false;
    }

    @Override
    public boolean isExpiredOrRefunded() {
        return false;
    }
}
