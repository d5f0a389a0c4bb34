/*
 * Base fragment that rebuilds a wallet preview model from saved state, using the JSON string
 * stored under "Data".
 */
package com.daltador.alive.wallet.redpacket;

import android.os.Bundle;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.models.wallet.ModelPreviewWallet;
import com.daltador.alive.ui.fragments.HPFragment;

public class AbstractFragmentWalletPreview extends HPFragment {
    ModelPreviewWallet getData(Bundle saveInstanceState) {
        if (saveInstanceState == null) {
            return null;
        } else {
            String ques = saveInstanceState.getString("Data");

            // Returns null both when there is no state bundle and when StringHelper.isEmptyJson
            // judges the stored JSON empty.
            return !StringHelper.isEmptyJson(ques) ? JsonHelper.toEntry(ModelPreviewWallet.class, ques) : null;
        }
    }
}
