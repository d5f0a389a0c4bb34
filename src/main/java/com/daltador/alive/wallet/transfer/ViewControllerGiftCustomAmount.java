/*
 * Manages an optional custom gift amount. A toggle button shows or hides the edit panel and the
 * keyboard. A text watcher clamps each typed value against the wallet amount and the remotely
 * configured gift limits. The hint starts with the remote min and max, and setModel swaps in the
 * wallet's transfer limit as the max. Clamping is skipped until setModel supplies a wallet.
 */
package com.daltador.alive.wallet.transfer;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.linkvariables.IGiftPostSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.controls.KeyboardObserver;
import com.daltador.alive.wallet.activate.SimpleTextWatcher;
import com.daltador.alive.wallet.home.ModelWallet;

import java.math.BigDecimal;

public class ViewControllerGiftCustomAmount {
    private View _pnlEditAmount;
    private EditText _editText;
    private KeyboardObserver _keyboardObserver;
    private TextView _btnOtherAmount;
    private ModelWallet _modelWallet;
    private IViewControllerGiftCustomAmountCallback _callback;
    /**
     * Stays attached except inside updateAmountValue, which detaches it so its own setText does
     * not re-enter clamping.
     */
    private TextWatcher _watcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateLimit(s, _modelWallet);
        }
    };

    ViewControllerGiftCustomAmount(View rootView, IViewControllerGiftCustomAmountCallback callback) {
        // Rebinds the parameter to the giftAmount child, so every control is looked up inside that
        // subtree.
        rootView = rootView.findViewById(R.id.giftAmount);
        _callback = callback;
        // loadControls must run first because initControls uses the button, edit text and keyboard
        // observer it assigns.
        loadControls(rootView);
        initControls();
    }

    private void initControls() {
        _btnOtherAmount.setOnClickListener(view -> {
            // isOpen reads the visibility just set, so the label and keyboard follow the new
            // state. Example: a hidden panel becomes visible, the label switches to fixed_amount,
            // and the field gets focus and the keyboard.
            _pnlEditAmount.setVisibility(isOpen() ? View.GONE : View.VISIBLE);
            _btnOtherAmount.setText(ContextHelper.getString(isOpen() ? R.string.fixed_amount :R.string.other_amount));
            if (isOpen()) {
                _editText.requestFocus();
                _keyboardObserver.showKeyboard();
            } else
                hideKeyboard();
            // Fires on both opening and closing.
            _callback.onCustomOptionChanged();
        });
        IGiftPostSettings settings = getGiftSettings();
        updateLimitHint(settings.getMinLimit(), settings.getMaxLimit());
        _editText.addTextChangedListener(_watcher);
    }

    void setModel(final ModelWallet modelWallet) {
        _modelWallet = modelWallet;
        // modelWallet must be non-null, since getLimitTransfer is called on it directly.
        updateLimitHint(getGiftSettings().getMinLimit(), modelWallet.getLimitTransfer());
    }

    void hideKeyboard() {
        _keyboardObserver.hideKeyboard();
    }

    private IGiftPostSettings getGiftSettings() {
        return AppServices.getRemoteConfigService().getLinkVariablesValues().getGiftSettings().getPostSettings();
    }

    /**
     * The watcher passes the field, so the null check and the amount refer to the same wallet.
     * Text that BigDecimal cannot parse, such as "" or ".", throws; the exception is caught and
     * logged, and the text stays as typed.
     */
    private void updateLimit(CharSequence s, ModelWallet modelWallet) {
        try {
            if (_modelWallet == null)
                return;
            BigDecimal value = new BigDecimal(s.toString());
            BigDecimal limitTransfer = new BigDecimal(modelWallet.getAmount());
            IGiftPostSettings settings = getGiftSettings();
            BigDecimal max = new BigDecimal(settings.getMaxLimit());
            BigDecimal min = new BigDecimal(settings.getMinLimit());

            // Any zero, such as "0" or "0.00", is replaced by the min limit. Example: min "1"
            // rewrites the field to "1".
            if (value.compareTo(BigDecimal.ZERO) == 0) {
                updateAmountValue(min.toPlainString());
                return;
            }
            // Clamps first to the wallet amount, then to max. Example: typed 500, wallet 300, max
            // 200 gives 300, then 200. A value equal to max is also rewritten, in max's own string
            // form.
            String amount = value.toPlainString();
            if (value.compareTo(limitTransfer) > 0)
                amount = limitTransfer.toPlainString();
            if (new BigDecimal(amount).compareTo(max) >= 0)
                amount = max.toPlainString();

            updateAmountValue(amount);
        } catch (Exception e) {
            LogWriter.eL(e);
        }
    }

    public ModelWallet getModel() {
        return _modelWallet;
    }

    private void updateLimitHint(String min, String limit) {
        // Produces "Min <min> max <limit> PLT". Example: min 1 and limit 300 give "Min 1 max 300
        // PLT".
        _editText.setHint(String.format("Min %s max %s %s", min, limit, "PLT"));
    }

    private void updateAmountValue(String current) {
        // The watcher is detached so this setText does not re-trigger updateLimit. The cursor is
        // then moved to the end so typing continues after the clamped value.
        _editText.removeTextChangedListener(_watcher);
        _editText.setText(current);
        _editText.addTextChangedListener(_watcher);
        _editText.setSelection(current.length());
    }

    private void loadControls(View rootView) {
        _pnlEditAmount = rootView.findViewById(R.id.pnlEditAmount);
        _editText = rootView.findViewById(R.id.customAmount);
        _btnOtherAmount = rootView.findViewById(R.id.btnOtherAmount);
        _keyboardObserver = new KeyboardObserver(_editText);
    }

    String getAmount() {
        // Returns the raw text without validation; it may be empty or unparsable if clamping
        // failed.
        return _editText.getText().toString();
    }

    public boolean isOpen() {
        // The open state is derived only from the panel's visibility; there is no separate flag.
        return _pnlEditAmount.getVisibility() == View.VISIBLE;
    }

    public interface IViewControllerGiftCustomAmountCallback {

        void onCustomOptionChanged();
    }
}
