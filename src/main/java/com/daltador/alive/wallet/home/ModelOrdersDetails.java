/*
 * Holds order-detail models built from raw detail records when constructed; EMPTY is a single
 * shared instance with no items.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.api_financial_account.models.IFinAccOrdersDetails;
import com.daltador.alive.servers.api_financial_account.models.JFinAccOrderDetail;
import com.daltador.alive.servers.api_financial_account.models.ModelFinAccOrderDetail;

import java.util.ArrayList;
import java.util.List;

public class ModelOrdersDetails implements IFinAccOrdersDetails {

    /**
     * Unlike ModelOrders.EMPTY, this constant returns the same list object on every call, shared
     * by every user of EMPTY.
     */
    public static final ModelOrdersDetails EMPTY = new ModelOrdersDetails();

    private final List<ModelFinAccOrderDetail> _items;

    private ModelOrdersDetails(){
        _items = new ArrayList<>();
    }

    public ModelOrdersDetails(IHPAccountEnvironment env, List<JFinAccOrderDetail> items) {
        // Each raw detail is wrapped right away in a ModelFinAccOrderDetail that shares the given
        // environment.
        _items = Functions.map(items, item ->
                new ModelFinAccOrderDetail(env, item));
    }

    @Override
    public List<ModelFinAccOrderDetail> getEntries(){
        return _items;
    }
}
