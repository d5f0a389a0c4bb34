/*
 * Wraps raw payment records as ModelFinAccPayment entries for an orders list, converting them all
 * at construction. EMPTY has no environment and no items.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.api_financial_account.models.JFinAccPayment;

import java.util.ArrayList;
import java.util.List;

public class ModelOrders implements IFinAccountOrders {

    /**
     * Overrides getOrders to return a new empty list on each call, so changes a caller makes to
     * one result never reach later calls.
     */
    public static final ModelOrders EMPTY = new ModelOrders(null){
        @Override
        public List<IPaymentHistoryListEntry> getOrders() {
            return new ArrayList<>();
        }
    };

    private final List<IPaymentHistoryListEntry> _items;
    private final IHPAccountEnvironment _environment;

    private ModelOrders(IHPAccountEnvironment env){
        _environment = env;
        _items = new ArrayList<>();
    }

    public ModelOrders(IHPAccountEnvironment env, List<JFinAccPayment> items) {
        _environment = env;
        // Each record becomes a ModelFinAccPayment right away, so all ids, subtitles and dates are
        // built here.
        _items = Functions.map(items, item -> new ModelFinAccPayment(env, item));
    }

    @Override
    public List<IPaymentHistoryListEntry> getOrders(){
        return _items;
    }
}
