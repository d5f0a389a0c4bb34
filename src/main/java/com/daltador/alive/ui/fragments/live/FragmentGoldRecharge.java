/*
 * Lists coin exchange options of one type, read from the "Type" argument, and starts an exchange
 * when a row is picked. The options come from a ConvertCoinViewModel scoped to the parent
 * fragment, which also receives the exchange request. Type 2 uses a variant adapter whose rows
 * open an input dialog and pass the entered text to the exchange. Other types ask for a yes/no
 * confirmation and send the exchange with no text.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGoldRecharge;
import com.daltador.alive.adapters.AdapterGoldRechargeTo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.ConvertCoinViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogConvertToInput;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

import java.util.ArrayList;
import java.util.List;

public class FragmentGoldRecharge extends HPLifecycleFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private AdapterGoldRecharge mAdapter;
    /**
     * Defaults to 0 when no arguments are set; it chooses both the adapter variant and which
     * exchange entries are shown.
     */
    private int type;
    private ConvertCoinViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_recharge;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
    }

    public static FragmentGoldRecharge newInstance(int type) {

        Bundle bundle = new Bundle();
        FragmentGoldRecharge fragment = new FragmentGoldRecharge();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        // Scoping to the parent fragment means every child that asks the same parent for this
        // class gets one shared instance. requireParentFragment throws IllegalStateException if
        // this fragment is not nested in another fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(ConvertCoinViewModel.class);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 2) {
            // AdapterGoldRechargeTo must extend AdapterGoldRecharge, since it is stored in the
            // same field.
            mAdapter = new AdapterGoldRechargeTo(new ArrayList<>(), new AdapterGoldRechargeTo.OnRechargeCallback() {
                @Override
                public void onCheckRecharge(int id, long coins) {
                    DialogConvertToInput dialog =
                            (DialogConvertToInput) FragmentAddUtils
                                    .findFragmentByTag(getChildFragmentManager(),"dialog_convert_to_input");

                    // Reusing a dialog already added under the tag avoids a second copy. The
                    // message is set only when a new dialog is built, so a reused one keeps its
                    // earlier text.
                    if (dialog==null){
                        Bundle bundle = new Bundle();
                        // The row's coin count is put into the coins_card_format string, for
                        // example 500 coins becomes that format with 500 in its placeholder.
                        bundle.putString("Message", String.format(ContextHelper.getString(R.string.coins_card_format), coins));
                        dialog = DialogConvertToInput.newInstance(bundle);
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_convert_to_input");
                    }

                    // The observer is set on the found or new dialog, so the text it later
                    // delivers is sent with this row's id.
                    dialog.setObserver(s -> viewModel.exchangeAdd(id, s));

                }
            });
        }else {
            mAdapter = new AdapterGoldRecharge(new ArrayList<>(), new AdapterGoldRecharge.OnRechargeCallback() {

                @Override
                public void onCheckRecharge(int id, long coins) {
                    BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(getContext());

                    builder
                            .setTitle(ContextHelper.getString(R.string.tip))
                            .setMessage(ContextHelper.getString(R.string.is_confirm_the_exchange))
                            .setPositiveButtonText(ContextHelper.getString(R.string.ok))
                            .setNegativeButtonText(ContextHelper.getString(R.string.app_cancel))
                            .setNegativeButtonClickListener(v->cancelMenuDialog())
                            .setPositiveButtonClickListener(v->{
                                // The confirmation is closed before exchangeAdd runs. A null
                                // second argument marks an exchange with no entered text.
                                cancelMenuDialog();
                                viewModel.exchangeAdd(id, null);
                            });

                    showMenuDialog(builder.build());
                }
            });
        }
        mRecyclerView.setAdapter(mAdapter);

        // Tied to this fragment's lifecycle, each emitted self data keeps only the entries whose
        // type equals this fragment's type. For example, type 2 keeps only type-2 entries, and
        // these go to addAll. A null exchange list skips the update. No matches yields an empty
        // list.
        viewModel.getSelfData().observe(this, module -> {
            if (module.getSelf().getExchange_list()!=null){
                List<UserSelfModule.SelfBean.ExchangeListBean> list = new ArrayList<>();
                for (UserSelfModule.SelfBean.ExchangeListBean exchangeListBean : module.getSelf().getExchange_list()) {
                    if (exchangeListBean.getType()==type) {
                        list.add(exchangeListBean);
                    }
                }
                mAdapter.addAll(list);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
