package com.daltador.alive.adapters;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.wallet.entry.ModelGift;
import com.daltador.alive.wallet.home.IGiftModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Two gift tiers of the same amount in different currencies both stay in the gift list.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterGiftsTest {

    @Test
    public void sameAmountInTwoCurrenciesKeepsBothGifts() {
        List<IGiftModel> gifts = new ArrayList<>();
        gifts.add(new ModelGift("10", "PLT"));
        gifts.add(new ModelGift("10", "USD"));
        AdapterGifts adapter = new AdapterGifts(null);

        adapter.addItems(gifts);

        assertEquals(2, adapter.getItemCount());
    }
}
