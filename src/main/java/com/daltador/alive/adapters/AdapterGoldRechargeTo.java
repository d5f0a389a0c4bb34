/*
 * Variant of AdapterGoldRecharge that binds rows to the layout_gold_recharge_to_item layout and
 * shows credits through the charm_format2 string. Taps still go through the parent's
 * notifyRecharge, with its rule of callback first, then listener.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterGoldRechargeTo extends AdapterGoldRecharge {

    public AdapterGoldRechargeTo(List<UserSelfModule.SelfBean.ExchangeListBean> list, IRechargeListener listener) {
        super(list, listener);
    }

    public AdapterGoldRechargeTo(List<UserSelfModule.SelfBean.ExchangeListBean> list, OnRechargeCallback callback) {
        super(list, callback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TOP) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gold_recharge_top, viewGroup, false));
        }
        // Only the item layout differs from the parent; the top layout is the same one.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gold_recharge_to_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        UserSelfModule.SelfBean.ExchangeListBean item = _list.get(i);
        // Credits go through a format string instead of being shown as bare digits, while gold is
        // still plain text.
        viewHolder.mTvCredit.setText(String.format(ContextHelper.getString(R.string.charm_format2), item.getCredits()));
        viewHolder.mTvGold.setText(String.valueOf(item.getGold()));

        if (viewHolder.mTvRecharge != null) {
            viewHolder.mTvRecharge.setOnClickListener(v -> notifyRecharge(item));
        }
    }
}
