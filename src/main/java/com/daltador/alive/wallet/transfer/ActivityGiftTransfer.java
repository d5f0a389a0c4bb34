/*
 * Hosts the gift transfer screen and acts as the fragment's parent callback. On a fresh start it
 * opens the tab named in the intent, or the gift transfer tab if the intent names none. While
 * resumed it listens for local "ChatConnection" broadcasts, toggling a full-screen progress and
 * telling the current tab whether the chat is connected. A send request is first confirmed in a
 * dialog and then handed to FinancialAccountService. The service callback clears progress and
 * shows either a success dialog, which closes the activity with the amount, or an error snackbar.
 */
package com.daltador.alive.wallet.transfer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.api_financial_account.FinAccTransferPayment;
import com.daltador.alive.servers.api_financial_account.FinAccountServiceCallback;
import com.daltador.alive.servers.api_financial_account.FinancialAccountService;
import com.daltador.alive.servers.api_financial_account.IFinAccountResult;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.dialogs.DialogsWallet;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.wallet.IFragmentConnectionCallback;
import com.daltador.alive.wallet.home.IFinAccountOrders;
import com.daltador.alive.wallet.home.ModelFinAccPayment;

public class ActivityGiftTransfer extends HPActivityBase implements FragmentGiftTransfer.IFragmentGiftTransfer {
    @Override
    protected Transition createEnterTransition() {
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle saveInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_base_layout);

        if (saveInstanceState == null) {
            // Fresh start: open the tab given by the arguments, otherwise the default one.
            if (!openTabByArguments(getIntent())) {
                // The whole extras bundle, including the receiver id, name and post id set by
                // createIntent, becomes the default tab's arguments; FragmentGiftTransfer reads
                // those same keys.
                selectTab("tab_fragment_gift_transfer", getIntent().getExtras());
            }
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        IntentFilter filterConnection = new IntentFilter();
        filterConnection.addAction("ChatConnection");
        // Registration here is paired with unregistration in onPause, so the receiver is active
        // only between resume and pause.
        LocalBroadcastManager.getInstance(this).registerReceiver(_broadcastReceiver, filterConnection);
    }

    @Override
    protected void onPause() {
        super.onPause();

        hideKeyboard();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(_broadcastReceiver);
    }

    /**
     * Groups a session starter and a chat starter in one container, all built on the same
     * environment.
     */
    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(
                getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment())
        );
    }

    /**
     * The extra keys UserId, UserName and PostId must match the keys FragmentGiftTransfer reads
     * from its arguments. targetId is stored as the post id, which the fragment later parses with
     * Long.valueOf, so it must be a numeric string.
     */
    static public Intent createIntent(Context context, String receiverUserId, String receiverName, String targetId) {
        Intent intent = new Intent(context, ActivityGiftTransfer.class);
        intent.putExtra("UserId", receiverUserId);
        intent.putExtra("UserName", receiverName);
        intent.putExtra("PostId", targetId);

        return intent;
    }

    // There is the broadcast with chat connection changes.
    private BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ChatConnection".equals(intent.getAction())) {
                // Only the value 1 counts as connected. Any other value, including the default 0
                // when the extra is missing, shows progress and makes the tab disable its send
                // button.
                int connectionState = intent.getIntExtra("State", 0);
                // Show progress while the chat is not connected.
                progress(connectionState != 1);

                // The current tab is cast to IFragmentConnectionCallback, so every tab shown here
                // must implement it; a null tab is skipped.
                IFragmentConnectionCallback fragment = (IFragmentConnectionCallback) getCurrentTab();
                if (fragment != null) {
                    fragment.onConnectionChanged(connectionState == 1);
                }
            }
        }
    };

    public void showTransferError() {
        showSnackBar(ContextHelper.getString(R.string.temporrary_error_message), 0);
    }

    /**
     * The dialog is shown with not-cancelable params, so its button is the way out: it closes the
     * activity with RESULT_OK and the sent amount.
     */
    public void showTransferSuccess(final ModelFinAccPayment payment) {
        showMenuDialog(new DialogsWallet().showSuccessSent(
                this,
                view -> {
                    cancelMenuDialog();
                    closeWithResult(FragmentGiftTransfer.RESULT_OK, payment.getAmount());
                }
        ), getNotCancelableDialogParams());
    }

    /**
     * Adds the result code under EXTRA_GIFT_MOMENT_RESULT and the amount under "Count" to the
     * launching intent's extras, then finishes with Activity.RESULT_OK. If there is no intent or
     * no extras, it returns without finishing.
     */
    private void closeWithResult(int resultCode, String amount) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        bundle.putInt(FragmentGiftTransfer.EXTRA_GIFT_MOMENT_RESULT, resultCode);
        bundle.putString("Count", amount);

        finishWithResult(Activity.RESULT_OK, bundle);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterGiftTransfer(getSupportFragmentManager());
    }

    /**
     * Created on first use and reused after that.
     */
    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    private FullScreenProgress _progress;

    /**
     * Closing from the fragment finishes with RESULT_CANCELED and no data bundle.
     */
    @Override
    public void onCloseFragment(HPFragment fragment) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void sendTransfer(String receiverName, FinAccTransferPayment payment) {
        // A null payment is dropped without any message; otherwise nothing is sent until the user
        // confirms in the dialog.
        if (payment == null) {
            return;
        }

        showMenuDialog(DialogsWallet.showConfirmGift(this, receiverName, payment, (View view) -> {
            // Progress is turned on right after the request starts and turned off again in
            // onTransferPayment.
            FinancialAccountService.transferPayment(getEnvironment(), payment, _finAccountServiceCallback);

            progress(true);
        }, view -> cancelMenuDialog()));
    }

    private FinAccountServiceCallback _finAccountServiceCallback = new FinAccountServiceCallback() {
        @Override
        public void onTransferPayment(IFinAccountResult result, IFinAccountOrders content) {
            // A response that arrives after the activity has started finishing is ignored, so no
            // dialog or snackbar appears on a closing screen.
            if (isFinishing()) {
                return;
            }

            progress(false);

            if (result.isOK()) {
                // On success, the first order in the returned list is taken as the payment, and
                // its amount is what closeWithResult reports.
                final ModelFinAccPayment payment = (ModelFinAccPayment) content.getOrders().get(0);
                showTransferSuccess(payment);
            } else {
                showTransferError();
            }
        }
    };
}
