/*
 * Lists lucky bag winners, each row showing the winner's nickname and coin reward.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;

import java.util.List;

public class AdapterLuckyBagLuckyUser extends BaseQuickAdapter<LuckyBagLuckyUsersModule.LuckyBagLuckyUser, BaseViewHolder> {

    public AdapterLuckyBagLuckyUser(List<LuckyBagLuckyUsersModule.LuckyBagLuckyUser> data) {
        super(R.layout.layout_lucky_bag_lucky_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyBagLuckyUsersModule.LuckyBagLuckyUser item) {
        // The reward is turned into text with String.valueOf before display, so the row shows the
        // number itself.
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_coin, String.valueOf(item.getCoinReward()));
    }
}
