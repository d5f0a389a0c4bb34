/*
 * Represents one page of payment history. Raw payment records become ModelFinAccPayment entries
 * when constructed, and the hasMore flag is taken as the caller passes it. EMPTY stands for a page
 * with no entries and no further pages.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.api_financial_account.models.JFinAccPayment;

import java.util.ArrayList;
import java.util.List;

public class ModelPaymentHistory implements IFinAccPaymentHistory {

    /**
     * Has no environment and reports hasMore false; its getEntries returns a new empty list on
     * each call instead of the stored field.
     */
    public static final ModelPaymentHistory EMPTY = new ModelPaymentHistory(null){
        @Override
        public List<IPaymentHistoryListEntry> getEntries() {
            return new ArrayList<>();
        }
    };

    private final boolean _hasMore;
    private final List<IPaymentHistoryListEntry> _items;
    private final IHPAccountEnvironment _environment;

    private ModelPaymentHistory(IHPAccountEnvironment env){
        _environment = env;
        _items = new ArrayList<>();
        _hasMore = false;
    }

    public ModelPaymentHistory(IHPAccountEnvironment env, List<JFinAccPayment> items,  boolean hasMore) {
        _environment = env;
        // Converting here means every entry's id, subtitle and date are computed before the page
        // is returned.
        _items = Functions.map(items, item -> new ModelFinAccPayment(env, item));
        _hasMore = hasMore;
    }

    @Override
    public List<IPaymentHistoryListEntry> getEntries(){
        return _items;
    }

    @Override
    public boolean hasMore(){
        return _hasMore;
    }
}
