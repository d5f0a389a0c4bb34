/*
 * Lets the user pick a gift tier or type a custom amount for the author of a post, then builds the
 * transfer that the parent activity confirms and sends. On view creation it reads the receiver
 * from its arguments, finds the views, wires the send button and the tier grid from the remote
 * config tiers, and then requests account info. The response fills the balance and custom amount
 * controllers from the wallet in the default currency. Before building a FinAccTransferPayment,
 * the send click checks the amount against the minimum in the gift post settings. Sending stays
 * disabled while wallets load and whenever the activity reports the chat as disconnected.
 */
package com.daltador.alive.wallet.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGifts;
import com.daltador.alive.common.help_classes.DecoratorMargin;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.linkvariables.IGiftPostSettings;
import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.api_financial_account.FinAccTransferPayment;
import com.daltador.alive.servers.api_financial_account.FinAccountServiceCallback;
import com.daltador.alive.servers.api_financial_account.FinancialAccountService;
import com.daltador.alive.servers.api_financial_account.IFinAccountResult;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.dialogs.DialogsWallet;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryGift;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryGift;
import com.daltador.alive.wallet.BlobsSpanGiftSize;
import com.daltador.alive.wallet.IFragmentConnectionCallback;
import com.daltador.alive.wallet.ViewControllerGift;
import com.daltador.alive.wallet.entry.ModelGift;
import com.daltador.alive.wallet.home.IFinAccountInfo;
import com.daltador.alive.wallet.home.IGiftModel;
import com.daltador.alive.wallet.home.ModelWallet;

import java.math.BigDecimal;
import java.util.List;

/**
 * Gift transfer to the author of a post. Sending needs a chat connection.
 */

public class FragmentGiftTransfer extends HPFragment implements IFragmentConnectionCallback, ViewControllerGift.IViewControllerGiftCallback,
                                                                ViewControllerGiftCustomAmount.IViewControllerGiftCustomAmountCallback {
    /**
     * These codes go into the result bundle under EXTRA_GIFT_MOMENT_RESULT and are separate from
     * the Activity result code.
     */
    static public final String EXTRA_GIFT_MOMENT_RESULT = "gift_moment_result";
    static public final int RESULT_OK = 0;
    static public final int RESULT_CANCEL = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_transfer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtToolbarHeader = view.findViewById(R.id.txtToolbarHeader);
        txtToolbarHeader.setText(R.string.give_reward);

        // initControls must run before loadControls, which uses the recycler view that
        // initControls finds. loadControls must run before loadWallets, because showProgress
        // touches the send button and the amount controller that loadControls creates.
        initDataFromArguments(getArguments());
        initControls(view);
        loadControls(view);
        loadWallets();
    }

    /**
     * Without arguments, the receiver id, name and post id stay null.
     */
    private void initDataFromArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }

        _receiverUserId = arguments.getString("UserId");
        _userName = arguments.getString("UserName");
        _postId = arguments.getString("PostId");
    }

    @Override
    public IFragmentGiftTransfer getParentCallback() {
        return (IFragmentGiftTransfer) super.getParentCallback();
    }

    protected void loadControls(View view) {
        // Close button.
        View btnAdd = view.findViewById(R.id.btnAdditionalAction);
        btnAdd.setOnClickListener(view1 -> getParentCallback().onCloseFragment(FragmentGiftTransfer.this));
        // Back button.
        view.findViewById(R.id.btnBack).setVisibility(View.INVISIBLE);
        // Send button.
        _btnSend = view.findViewById(R.id.btnSend);
        _info = view.findViewById(R.id.btnInfo);

        _btnSend.setOnClickListener(view1 -> {


            String amountCustom = _controllerCustomAmount.getAmount();

            // Stops the send when no tier is selected and no custom amount is typed.
            if (_model == null && StringHelper.isEmpty(amountCustom)) {
                showSnackBar(ContextHelper.getString(R.string.gift_empty_tier_error));
                return;
            }

            IGiftPostSettings settings = getGiftSettings();

            // The minimum comes from the gift post settings as a string and is parsed to an
            // integer.
            Integer mint = Integer.valueOf(settings.getMinLimit());
            int min = mint;
            // When the custom box is open, only the typed amount is checked, truncated by
            // BigDecimal.intValue: with a minimum of 10, 9.99 becomes 9 and is refused, while 10.5
            // becomes 10 and passes. When the box is closed, the selected tier's amount is checked
            // instead, and it must parse as a whole number.
            if (_controllerCustomAmount.isOpen()) {
                if (StringHelper.isEmpty(amountCustom) || (new BigDecimal(amountCustom).intValue() < min)) {
                    showSnackBar(String.format(ContextHelper.getString(R.string.gift_low_cost), mint));
                    return;
                }
            } else if ((_model != null) && (Integer.valueOf(_model.getAmount()) < min)) {
                showSnackBar(String.format(ContextHelper.getString(R.string.gift_low_cost), mint));
                return;
            }

            _controllerCustomAmount.hideKeyboard();

            // The custom text is passed even when the box is closed, and getTransfer prefers any
            // non-empty text over the selected tier.
            getParentCallback().sendTransfer(_userName, getTransfer(amountCustom));
        });

        // The factory is kept in _factory so that factory() returns the same instance the adapter
        // was built with.
        _adapter = new AdapterGifts(_factory = new ViewFactoryGift(FragmentGiftTransfer.this));
        // Recycler view to show gift values.
        GridLayoutManager manager = new GridLayoutManager(_recyclerView.getContext(), SPAN_COUNT);
        // BlobsSpanGiftSize decides how many of the SPAN_COUNT columns each item takes.
        manager.setSpanSizeLookup(new BlobsSpanGiftSize(_adapter, SPAN_COUNT));

        _recyclerView.setLayoutManager(manager);
        _recyclerView.addItemDecoration(new DecoratorMargin(My.Device.intDpToPx(MARGIN_SIZE)));
        _recyclerView.setAdapter(_adapter);

        // Each remote tier becomes a ModelGift with its amount and currency. The first tier is
        // preselected, so sending works without tapping a tier.
        List<IGiftModel> gifts = Functions.map(getRemoteConfigService().getLinkVariables().getGiftSettings().getPostSettings().getTiers(), p -> new ModelGift(p.getAmount(), p.getCurrency()));

        if (gifts != null && gifts.size() > 0) {
            _model = gifts.get(0);
            _adapter.add(gifts);
        }

        // These controllers are created last; the send listener above reads them only when
        // clicked, after this method has returned.
        _controllerAmount = new ViewControllerGiftAmount(view);
        _controllerCustomAmount = new ViewControllerGiftCustomAmount(view, FragmentGiftTransfer.this);
    }

    /**
     * The send button stays disabled and the amount controller shows progress until onAccountInfo
     * answers.
     */
    private void loadWallets() {
        showProgress(true);

        FinancialAccountService.getAccountInfo(getEnvironment(), _callback);
    }

    private FinAccountServiceCallback _callback = new FinAccountServiceCallback() {
        @Override
        public void onAccountInfo(IFinAccountResult result, IFinAccountInfo info) {
            // Responses that arrive after the fragment is no longer added are dropped.
            if (!isAdded()) {
                return;
            }

            // Progress stays on only when showBalance returns true. An OK result with no available
            // wallets, or an error, turns it off and re-enables sending.
            boolean progress = false;

            if (result.isOK()) {
                if (info.getAvailableWallets().size() > 0) {
                    // Checks that the available wallet list is non-empty but searches the active
                    // wallets, keeping the one whose currency code equals DEFAULT_CURRENCY.
                    ModelWallet wallet = Functions.find(Functions.map(info.getActiveWallets(), w -> (ModelWallet) w), w -> w.getCurrencyCode().equals(DEFAULT_CURRENCY));
                    progress = _controllerAmount.showBalance(wallet);
                    _controllerCustomAmount.setModel(wallet);
                    _info.setVisibility(View.VISIBLE);
                    // The info button shows the limits of that same wallet.
                    _info.setOnClickListener(v -> showAmountLimit(wallet));

                    // Redraws the tiers so that checkEnableTier can compare them against the
                    // balance just shown.
                    _adapter.notifyDataSetChanged();
                }
            } else {
                showDialogErrorLoadWallets();
            }

            showProgress(progress);
        }
    };

    /**
     * Read at each send, so the minimum reflects the current remote config values.
     */
    private IGiftPostSettings getGiftSettings() {
        return AppServices.getRemoteConfigService().getLinkVariablesValues().getGiftSettings().getPostSettings();
    }

    /**
     * Progress and the send button are opposites: while progress shows, sending is disabled.
     */
    private void showProgress(boolean show) {
        _btnSend.setEnabled(!show);
        _controllerAmount.showProcess(show);
    }

    private void showAmountLimit(ModelWallet wallet) {
        if (wallet == null) {
            return;
        }

        // The fragment's own onPause hides the custom amount keyboard before the dialog appears.
        onPause();

        showMenuDialog(DialogsWallet.showAmountLimit(getContext(), wallet, false, view ->
                cancelMenuDialog()
        ));
    }

    /**
     * A non-empty custom amount wins over the selected tier; the currency comes from the selected
     * tier, or from the wallet when no tier is selected.
     */
    private FinAccTransferPayment getTransfer(String amount) {
        FinAccTransferPayment payment = new FinAccTransferPayment();
        ModelWallet wallet = _controllerCustomAmount.getModel();

        payment.setReceiverId(_receiverUserId);
        // An empty amount falls back to the selected tier; the send check ensures a tier is
        // selected in that case.
        payment.setPayAmount(!StringHelper.isEmpty(amount) ? String.valueOf(amount) : _model.getAmount());
        payment.setPayDescription("");
        payment.setPayDetails("");
        payment.setCurrency(_model != null ? _model.getCurrency() : wallet.getCurrencyCode());
        // Decimal places, fee and transfer limit come from the wallet that onAccountInfo passed to
        // the custom amount controller.
        payment.setDecimalPlaces(wallet.getDecimalPlaces());
        payment.setPayType(3);
        payment.setTransferFee(wallet.getFee());
        payment.setTransferLimit(wallet.getLimitTransfer());
        payment.setTargetType(1);
        // The post id must be a numeric string for Long.valueOf; it is the targetId given to
        // createIntent.
        payment.setTargetId(Long.valueOf(_postId));

        String msg = _message.getText().toString();
        // A comment is set only when the message box has text.
        if (!StringHelper.isEmpty(msg)) {
            payment.setComment(msg);
        }

        return payment;
    }

    protected void initControls(View view) {

        _recyclerView = view.findViewById(R.id.rVGiftValues);
        _message = view.findViewById(R.id.txtMessage);
    }

    /**
     * Enables the send button only while the chat is connected.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        _btnSend.setEnabled(connected);
    }

    /**
     * User selected a tier value.
     */
    @Override
    public void onItemSelected(IGiftModel model) {
        _model = model;
    }

    private AdapterGifts _adapter;

    // Selected gift tier.
    private IGiftModel _model;

    /**
     * A tier is enabled only when the shown balance is non-empty and at least the tier amount, and
     * the custom box is closed. With a balance of 50, a tier of 50 is enabled and a tier of 100 is
     * not.
     */
    @Override
    public boolean checkEnableTier(String amount) {
        return !StringHelper.isEmpty(_controllerAmount.getAmount()) && Double.valueOf(_controllerAmount.getAmount()) >= Double.valueOf(amount)
                && !_controllerCustomAmount.isOpen();
    }

    @Override
    public boolean isCheckedTier(String amount) {
        // Amounts are compared as exact strings, so "10" and "10.0" count as different tiers.
        return _model != null && _model.getAmount().equals(amount);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hide the keyboard of the custom amount box.
        _controllerCustomAmount.hideKeyboard();
    }

    @Override
    public IViewFactoryGift factory() {
        return _factory;
    }

    /**
     * Redraws the tiers because opening or closing the custom box changes what checkEnableTier
     * returns.
     */
    @Override
    public void onCustomOptionChanged() {
        _adapter.notifyDataSetChanged();
    }

    /**
     * The dialog's button closes the fragment through the parent callback and then dismisses the
     * dialog.
     */
    private void showDialogErrorLoadWallets() {
        DialogsWallet dialogs = new DialogsWallet();

        showMenuDialog(dialogs.showLoadWalletsError(getContext(), view -> {
            getParentCallback().onCloseFragment(FragmentGiftTransfer.this);
            cancelMenuDialog();
        }));
    }

    /**
     * Implemented by the hosting activity: onCloseFragment ends the flow, and sendTransfer
     * confirms and sends the built payment.
     */
    public interface IFragmentGiftTransfer {
        void onCloseFragment(HPFragment fragment);

        void sendTransfer(String userName, FinAccTransferPayment payment);
    }

    private ViewControllerGiftAmount _controllerAmount;
    private ViewControllerGiftCustomAmount _controllerCustomAmount;
    private View _info;

    // Send button.
    private View _btnSend;

    // Recycler view.
    private AttractionsRecyclerView _recyclerView;

    // User message for receiver.
    private EditText _message;

    private String _receiverUserId;
    private String _userName;
    private String _postId;

    /**
     * SPAN_COUNT sets the number of grid columns; MARGIN_SIZE is in dp and is converted to pixels
     * for the item decoration.
     */
    private static final int SPAN_COUNT = 3;
    private static final int MARGIN_SIZE = 5;

    private IViewFactoryGift _factory;
    /**
     * Only the active wallet with this currency code supplies the balance, the custom amount model
     * and the fee fields.
     */
    private static final String DEFAULT_CURRENCY = "PLT";

    public static final int REQUEST_SEND_GIFT_MOMENT = 4;

}
