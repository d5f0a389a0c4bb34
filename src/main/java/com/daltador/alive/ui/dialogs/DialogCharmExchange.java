/*
 * Bottom-sheet dialog that lists exchange offers in a two-column grid and shows the user's charm
 * balance. initControls creates a dialog-scoped CharmExchangeViewModel, requests the offer list
 * and the wealth figures, and then observes both LiveData streams to fill the grid and the
 * balance. Tapping an offer opens a DialogCharmExchangeConfirm as a child fragment. When that
 * confirm reports back through applyCancel, this dialog dismisses itself too.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptCharmExchange;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.CharmExchangeViewModel;

import java.util.ArrayList;
import java.util.List;

public class DialogCharmExchange extends BaseLifecycleDialog implements View.OnClickListener {

    public static final  String TAG = "DialogCharmExchange";

    private RecyclerView             rvData;
    private TextView                 tvCharmBalance;
    private ImageView                ivClose;
    private AdaptCharmExchange       adaptCharmExchange;
    /**
     * Scoped to this dialog through ViewModelProvider(this), so it lives only as long as this
     * fragment. It is separate from the confirm dialog's own instance.
     */
    private CharmExchangeViewModel model;

    /**
     * Reused buffer for the filtered offers. It is cleared and refilled on each list update, then
     * handed to the adapter as its data.
     */
    List<ExchangeListModule.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_charm_exchange;
    }

    @Override
    protected void initControls(View root) {
        rvData = root.findViewById(R.id.rvData);
        tvCharmBalance = root.findViewById(R.id.tvCharmBalance);
        ivClose = root.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(this);
        // Both requests fire before the observers attach. LiveData still delivers the latest value
        // once the observers are registered and the dialog is started, so an early response is not
        // lost.
        model = new ViewModelProvider(this).get(CharmExchangeViewModel.class);
        initRecyclerView();
        model.getExchangeList();
        model.getUserWealth();
        initObserve();

    }

    private void initRecyclerView(){
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adaptCharmExchange = new AdaptCharmExchange(new ArrayList<>());
        // The adapter starts with an empty list, which the list observer later replaces.
        adaptCharmExchange.bindToRecyclerView(rvData);
        adaptCharmExchange.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeListModule.ListBean bean = (ExchangeListModule.ListBean) adapter.getItem(position);
                // First looks up an existing confirm dialog by tag in the child fragment manager,
                // so a second tap while one is showing opens nothing new.
                DialogCharmExchangeConfirm dialogCharmExchangeConfirm = (DialogCharmExchangeConfirm) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), DialogCharmExchangeConfirm.TAG);
                if (null == dialogCharmExchangeConfirm){
                    // Passes the tapped offer's credits and gold. For example, an offer of 100
                    // credits for 5 gold shows those two numbers and later submits 100.
                    dialogCharmExchangeConfirm = DialogCharmExchangeConfirm.newInstance(bean.getCredits(), bean.getGold());
                    dialogCharmExchangeConfirm.setObserver(new DialogCharmExchangeConfirm.IObserver() {
                        @Override
                        public void applyCancel() {
                            // In the confirm dialog, applyCancel is called only after a successful
                            // exchange, so this list closes along with it.
                            DialogCharmExchange.this.dismiss();
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogCharmExchangeConfirm, DialogCharmExchangeConfirm.TAG);
                }

            }
        });
    }

    private void initObserve(){
        model.userWealthModuleMutableLiveData.observe(this, new Observer<UserWealthModule>() {
            @Override
            public void onChanged(UserWealthModule userWealthModule) {
                // A null result or a non-zero ret leaves the balance text unchanged.
                if (null == userWealthModule || userWealthModule.getRet() != 0 ){
                    return;
                }
                // Shows the credits field as the balance, formatted by StringUtils.
                tvCharmBalance.setText(StringUtils.formatNumberSplitDot(userWealthModule.getData().getCredits()));

            }
        });
        model.exchangeListModuleMutableLiveData.observe(this, new Observer<ExchangeListModule>() {
            @Override
            public void onChanged(ExchangeListModule exchangeListModule) {
                // A null module or a null list keeps the previous grid.
                if (null == exchangeListModule || null == exchangeListModule.getList())return;
                list.clear();
                // Keeps only entries of type 2. For example, a list with types [1, 2, 2] yields
                // the last two entries.
                for (int i = 0; i < exchangeListModule.getList().size(); i++){
                    //只需要魅力兑换金币的列表
                    if (exchangeListModule.getList().get(i).getType() == 2){
                        list.add(exchangeListModule.getList().get(i));
                    }
                }
                adaptCharmExchange.setNewData(list);
            }
        });
    }

    @Override
    protected void init() {
        if (getArguments() != null){
            getArguments();
        }
    }

    public static DialogCharmExchange newInstance() {
        return new DialogCharmExchange();
    }

    public interface IObserver{
        void onPositive();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Full width and a fixed 500 dp height, anchored to the bottom over a transparent window
        // background.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPx(500));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose)
            dismiss();
    }
}
