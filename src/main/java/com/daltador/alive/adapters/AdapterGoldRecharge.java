/*
 * Lists gold exchange options in a RecyclerView. Each row shows credits and gold with a recharge
 * button. The adapter is built with either an IRechargeListener or an OnRechargeCallback. A tap on
 * a row's recharge view goes to the callback when one is set and otherwise to the listener. The
 * list passed in is kept as is, and addAll replaces its contents. Subclasses reuse the view types,
 * the holder and notifyRecharge with their own layouts.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.List;

public class AdapterGoldRecharge extends RecyclerView.Adapter<AdapterGoldRecharge.ViewHolder> {
    protected static final int TYPE_TOP = 1;
    protected static final int TYPE_ITEM = 2;
    protected IRechargeListener _listener;
    /**
     * Held by reference rather than copied, so addAll also changes the caller's list.
     */
    protected List<UserSelfModule.SelfBean.ExchangeListBean> _list;

    public AdapterGoldRecharge(List<UserSelfModule.SelfBean.ExchangeListBean> list, IRechargeListener listener) {
        _list = list;
        _listener = listener;
    }

    protected OnRechargeCallback _callback;

    /**
     * A tap on an item's recharge view reports the item's id and its coins (gold) to the callback.
     */
    public AdapterGoldRecharge(List<UserSelfModule.SelfBean.ExchangeListBean> list, OnRechargeCallback callback) {
        _list = list;
        _callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TOP) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gold_recharge_top, viewGroup, false));
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gold_recharge_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        UserSelfModule.SelfBean.ExchangeListBean item = _list.get(i);
        viewHolder.mTvCredit.setText(String.valueOf(item.getCredits()));
        viewHolder.mTvGold.setText(String.valueOf(item.getGold()));

        // The recharge view may be absent from a layout, so the click is only wired when
        // findViewById found it.
        if (viewHolder.mTvRecharge != null) {
            viewHolder.mTvRecharge.setOnClickListener(v -> notifyRecharge(item));
        }
    }

    protected void notifyRecharge(UserSelfModule.SelfBean.ExchangeListBean item) {
        if (_callback != null) {
            // With a callback, the item's id and gold are reported; without one, the listener gets
            // the credits and gold.
            _callback.onCheckRecharge(item.getId(), item.getGold());
        } else {
            // Reached only when no callback was set, so the listener from the other constructor
            // must be non-null here.
            _listener.onRecharge(item.getCredits(), item.getGold());
        }
    }

    public List<UserSelfModule.SelfBean.ExchangeListBean> getData() {
        return _list;
    }

    public void addAll(List<UserSelfModule.SelfBean.ExchangeListBean> rechargeCredits) {
        _list.clear();
        _list.addAll(rechargeCredits);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return _list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == -1) {
            return TYPE_TOP;
        } else {
            return TYPE_ITEM;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCredit;
        TextView mTvGold;
        TextView mTvRecharge;

        /**
         * Looks up the three text views once per holder; tv_recharge comes back null in layouts
         * that lack it.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvGold = itemView.findViewById(R.id.tv_gold);
            mTvCredit = itemView.findViewById(R.id.tv_credit);
            mTvRecharge = itemView.findViewById(R.id.tv_recharge);
        }
    }

    public interface IRechargeListener {
        void onRecharge(long credit, long gold);
    }

    public interface OnRechargeCallback {
        void onCheckRecharge(int id, long coins);
    }
}
