/*
 * Represents an immutable gift grid item with an amount and a currency string. Two gifts count as
 * the same item when their amounts match; the currency is not compared.
 */
package com.daltador.alive.wallet.entry;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.wallet.home.IGiftModel;

public class ModelGift implements IGiftModel {

    private final String _amount;
    private final String _currency;

    public ModelGift(String amount, String currency) {
        _amount = amount;
        _currency = currency;
    }

    @Override
    public String getAmount() {
        return _amount;
    }

    @Override
    public String getCurrency() {
        return _currency;
    }

    /**
     * The comparison passed to Functions.areItemTheSame checks only the amounts, using
     * StringHelper.equals.
     */
    @Override
    public boolean areItemsTheSame(IGiftModel item){
        return Functions.areItemTheSame(this, item, (self, another) ->
                StringHelper.equals(self.getAmount(), another.getAmount()));
    }

    /**
     * Every gift reports id 0, view type 1 and span 1, so areItemsTheSame is what tells gifts
     * apart.
     */
    @Override
    public long getEntryId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getSpanSize(int spansCount) {
        return 1;
    }
}
