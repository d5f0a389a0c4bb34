/*
 * Shows the details of one gift record on a single screen. The record arrives as a JSON string in
 * the fragment arguments and is parsed with Gson into a UserGiftModule.ListBean. init() then fills
 * the text views that initControls() looked up, so it depends on those lookups having run first.
 * The gift type picks the source label and the action label, and the sign of the coin change picks
 * between the won and spent wording.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.utils.TimeFormatUtils;
import com.google.gson.Gson;

/**
 * The views are filled once from the record in the arguments; nothing updates them afterwards.
 */
public class FragmentGiftSendDetail extends HPLifecycleFragment {

    private TextView mTvWealth;
    private TextView mTvExp;
    private TextView mTvCreateData;
    private TextView mTvCurrentCoins;
    private TextView mTvSpentCoins;
    private TextView mTvWhere;
    private TextView mTvWhich;
    private TextView mTvPouch;
    private TextView mTvCoinType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_send_detail_layout;
    }

    @Override
    protected void initControls(final View v) {
        mTvWealth = v.findViewById(R.id.tvWealth);
        mTvExp = v.findViewById(R.id.tvExp);
        mTvCreateData = v.findViewById(R.id.tvDateline);
        mTvCurrentCoins = v.findViewById(R.id.tvCurrentCoin);
        mTvSpentCoins = v.findViewById(R.id.tvSpentCoin);
        mTvWhere = v.findViewById(R.id.tvWhere);
        mTvWhich = v.findViewById(R.id.tvWhich);
        mTvPouch = v.findViewById(R.id.tvPouch);
        mTvCoinType = v.findViewById(R.id.tvCoinType);
    }

    @Override
    protected void init() {
        // Missing arguments and a missing key both fall back to an empty string, so that case
        // never reaches Gson.
        String json = "";
        if (getArguments() != null) {
            json = getArguments().getString("Extra", "");
        }
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // Gson throws on malformed JSON rather than returning null; the null check below only
            // covers input such as the literal null.
            UserGiftModule.ListBean item = gson.fromJson(json, UserGiftModule.ListBean.class);
            if (item != null) {
                String from = "";
                String operator = "";
                // Types 1 to 4 map to the livestream, moments, chat and party labels. Any other
                // value leaves from empty, so the location text ends without a source name.
                switch (item.getGift_type()) {
                    case 1:
                        from = ContextHelper.getString(R.string.livestream);
                        break;
                    case 2:
                        from = ContextHelper.getString(R.string.moments);
                        break;
                    case 3:
                        from = ContextHelper.getString(R.string.in_chat);
                        break;
                    case 4:
                        from = ContextHelper.getString(R.string.party);
                        break;
                }
                // A positive coin change is treated as a prize, whatever the gift type. Otherwise
                // types 1 and 4 get their own labels, and every other type, including 2, 3 and
                // unknown values, falls through to the chat label.
                if (item.getChange_gold() > 0) {
                    operator = ContextHelper.getString(R.string.won_prize);
                } else if (item.getGift_type() == 1) {
                    operator = ContextHelper.getString(R.string.livestream_gift);
                } else if (item.getGift_type() == 4) {
                    operator = ContextHelper.getString(R.string.party_gift);
                } else {
                    operator = ContextHelper.getString(R.string.chat_gift);
                }
                if (item.getChange_gold() > 0) {
                    mTvCoinType.setText(ContextHelper.getString(R.string.coin_won));
                } else {
                    mTvCoinType.setText(ContextHelper.getString(R.string.coin_spent));
                }
                mTvPouch.setVisibility(item.isIs_pack() ? View.VISIBLE : View.GONE);
                // The party format takes only the nickname and uid, while the other format also
                // takes the source label. For example, type 2 yields the nickname, the uid and the
                // moments label.
                if (item.getGift_type() == 4) {
                    mTvWhere.setText(String.format(ContextHelper.getString(R.string.where_gift_sent4), item.getTo_nickname(), item.getTo_uid()));
                } else {
                    mTvWhere.setText(String.format(ContextHelper.getString(R.string.where_gift_sent2), item.getTo_nickname(), item.getTo_uid(), from));
                }
                mTvWhich.setText(String.format(ContextHelper.getString(R.string.which_gift_sent), operator, item.getGift_name(), item.getGift_number()));
                mTvCreateData.setText(TimeFormatUtils.getLocalTime(item.getDateline()));
                // Only positive values get an explicit plus sign. A change of 50 shows "+50", -30
                // shows "-30" from its own minus sign, and 0 shows "0".
                mTvSpentCoins.setText((item.getChange_gold() > 0 ? "+" : "") + item.getChange_gold());
                mTvCurrentCoins.setText(String.valueOf(item.getAfter_gold()));
                // Both totals are per-gift values multiplied by the gift count. A gift worth 10
                // sent 3 times shows a wealth of 30, and the experience figure is built the same
                // way.
                mTvWealth.setText(String.valueOf(item.getGift_from_sum_gold() * item.getGift_number()));
                mTvExp.setText(String.valueOf(item.getGift_from_exp() * item.getGift_number()));
            }
        }
    }

    /**
     * The JSON is stored under "Extra", the same key init() reads back.
     */
    public static FragmentGiftSendDetail newInstance(String json) {
        Bundle args = new Bundle();
        FragmentGiftSendDetail fragment = new FragmentGiftSendDetail();
        args.putString("Extra", json);
        fragment.setArguments(args);
        return fragment;
    }

}
