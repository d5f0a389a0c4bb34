/*
 * Callbacks through which transfer screens ask their implementer to close a tab fragment, submit a
 * FinAccTransfer, handle back navigation, or open a confirmation screen with a Bundle.
 */
package com.daltador.alive.wallet.transfer;

import android.os.Bundle;

import com.daltador.alive.servers.api_financial_account.models.FinAccTransfer;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public interface IFragmentWalletTransfer {

    void onCloseFragment(FragmentTabsBase fragment);

    void sendTransfer(FinAccTransfer finAccTransfer);

    void onBackPressed();

    void openConfirmScreen(Bundle bundle);
}
