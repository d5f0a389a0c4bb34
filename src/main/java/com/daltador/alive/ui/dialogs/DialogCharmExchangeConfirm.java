/*
 * Centered confirmation for one exchange. It shows the credits to spend and the gold to receive,
 * both read from the arguments that newInstance sets, and on OK it submits the exchange through
 * its own CharmExchangeViewModel. The observed result decides what happens next. On success it
 * refreshes wealth in the activity-level MainViewModel, notifies the opener through IObserver,
 * closes, and broadcasts an UpdateDlGoldEvent. On failure it only shows a toast.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.entities.event.UpdateDlGoldEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvvm.CharmExchangeViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import org.greenrobot.eventbus.EventBus;

public class DialogCharmExchangeConfirm extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogClubCancelApplication";

    private ImageView ivClose;
    private TextView btnCancel;
    private TextView btnOk;
    private TextView tvCredits;
    private TextView tvCoin;

    /**
     * Set by the opener. When null, a successful exchange neither refreshes wealth nor dismisses
     * this dialog, but the gold event is still posted.
     */
    private IObserver             observer;
    private long                  credits;
    private long                  gold;
    private CharmExchangeViewModel model;
    /**
     * Fetched with the host activity as owner, so the wealth refresh goes to a model that outlives
     * this dialog.
     */
    private MainViewModel mainViewModel;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_charm_exchange_confirm;
    }

    @Override
    protected void initControls(View root) {
        ivClose = root.findViewById(R.id.ivClose);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnOk = root.findViewById(R.id.btnOk);
        tvCredits = root.findViewById(R.id.tvCredits);
        tvCoin = root.findViewById(R.id.tvCoin);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        model = new ViewModelProvider(this).get(CharmExchangeViewModel.class);
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, requireActivity());
        initObserve();
    }

    @Override
    protected void init() {
        // Reads back the values newInstance stored under "Event" and "Tag", defaulting to 0. It
        // writes to tvCredits and tvCoin, so it relies on initControls having bound them first.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            credits = bundle.getLong("Event", 0);
            gold = bundle.getLong("Tag", 0);
            tvCredits.setText("" + credits);
            tvCoin.setText("" + gold);
            btnOk.setClickable(true);
        }
    }

    private void initObserve() {
        model.exchangeAddMutableLiveData.observe(this, new Observer<ExchangeAddModule>() {
            @Override
            public void onChanged(ExchangeAddModule exchangeAddModule) {
                // Re-enabled before any other check, so even a null response lets the user try
                // again.
                btnOk.setClickable(true);
                if (null == exchangeAddModule) return;
                if (exchangeAddModule.getRet() == 0) {
                    if (!TextUtils.isEmpty(exchangeAddModule.getMsg())) {
                        ContextHelper.showToast(exchangeAddModule.getMsg(), Toast.LENGTH_SHORT);
                    }
                    if (observer != null) {
                        // Order of steps: wealth is refreshed and the parent list closes itself
                        // before this dialog dismisses.
                        mainViewModel.getUserWealth();
                        observer.applyCancel();
                        dismiss();
                    }
                    // Carries the gold amount from the arguments (for example 5 for a 100-credit
                    // offer), not a figure from the response.
                    EventBus.getDefault().post(new UpdateDlGoldEvent(gold));
                } else {
                    // Failure shows the server message when there is one, otherwise a fixed string
                    // resource.
                    if (!TextUtils.isEmpty(exchangeAddModule.getMsg())) {
                        ContextHelper.showToast(exchangeAddModule.getMsg(), Toast.LENGTH_SHORT);
                    } else {
                        ContextHelper.showToast(getString(R.string.live_charm_exchange_successful), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    public static DialogCharmExchangeConfirm newInstance(long credits, long gold) {
        Bundle args = new Bundle();
        DialogCharmExchangeConfirm fragment = new DialogCharmExchangeConfirm();
        args.putLong("Event", credits);
        args.putLong("Tag", gold);
        fragment.setArguments(args);
        return fragment;
    }

    public interface IObserver {
        void applyCancel();
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        // Centered, full width and wrap-content height, over a transparent window background.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose || id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // Blocks repeat submissions until the observer above receives a result. The request
            // sends only the credits amount.
            btnOk.setClickable(false);
            model.exchangeAdd(credits);
        }
    }
}
