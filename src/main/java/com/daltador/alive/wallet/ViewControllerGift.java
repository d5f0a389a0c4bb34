/*
 * Shows one gift tier as a selectable row in an inflated gift_item layout. setModel writes the
 * amount and currency, enables the row only when the callback allows the tier, and selects it when
 * the callback reports it checked. A click registers this controller with the callback factory's
 * updateSelected, selects the row and reports the model. setModel must run before any click,
 * because the click reports whatever model is held.
 */
package com.daltador.alive.wallet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryGift;
import com.daltador.alive.wallet.home.IGiftModel;

import java.util.List;

public class ViewControllerGift implements IViewControllerGift {

    private final View _rootView;
    private TextView _textView;
    private IGiftModel _model;
    private IViewControllerGiftCallback _callback;

    public ViewControllerGift(Context context, IViewControllerGiftCallback callback) {
        _callback = callback;
        _rootView = View.inflate(context, R.layout.gift_item, null);
        loadControls(_rootView);
    }

    private void loadControls(View rootView) {
        _textView = rootView.findViewById(R.id.tvText);

        rootView.setOnClickListener(v -> {
            // Because setSelected(true) follows updateSelected, this row ends selected even if the
            // factory resets other rows.
            _callback.factory().updateSelected(this);
            setSelected(true);
            this._callback.onItemSelected(_model);
        });
    }

    @Override
    public void setSelected(boolean isSelected) {
        _rootView.setSelected(isSelected);
        _textView.setSelected(isSelected);
        // Selection shows both through the views' selected flag and through bold text.
        _textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT
                , isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public View getView() {
        return _rootView;
    }

    @Override
    public void setModel(IGiftModel model) {
        _model = model;
        setItemState(_model);
    }

    private void setItemState(IGiftModel model) {
    final String tier = model.getAmount();
    boolean enableTier = _callback.checkEnableTier(tier);

    if(!enableTier) {
      // Only the root's flag is cleared here; the checked test below still sets the final selected
      // state of both views.
      _rootView.setSelected(false);
    }

    final boolean isCheckedTier = _callback.isCheckedTier(tier);
    if(isCheckedTier) {
      setSelected(true);
      _callback.factory().updateSelected(this);
    } else {
      setSelected(false);
    }

    _rootView.setEnabled(enableTier);
    _textView.setEnabled(enableTier);
    // Shows the amount followed by the currency, so 100 and USD give "100 USD".
    _textView.setText(String.format("%s %s", tier, model.getCurrency()));
  }

    @Override
    public void receivePayloads(List<Object> payloads) {

    }

    public interface IViewControllerGiftCallback {
        void onItemSelected(IGiftModel model);
        boolean checkEnableTier(final String tier);
        boolean isCheckedTier(final String tier);
        IViewFactoryGift factory();
    }
}
