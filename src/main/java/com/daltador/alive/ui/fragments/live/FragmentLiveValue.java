/*
 * Shows a live room's activity ranking: the fragment reads a LiveHeatsBean from its arguments and
 * hands it to a LiveActiveValuePresenter. update renders whatever the presenter or later callbacks
 * supply. It fills a row of LiveActiveValueView entries from the rate list, then sets the total
 * heat, the gaps to the neighbouring ranks and a rank badge whose styling depends on the rank
 * number.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.LiveActiveValueContract;
import com.daltador.alive.mvp.presenter.LiveActiveValuePresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LiveActiveValueView;

public class FragmentLiveValue extends HPLifecycleFragment implements LiveActiveValueContract.View {


    /**
     * The bean is stored as a Parcelable under "Extra", the key that init reads back.
     */
    public static FragmentLiveValue newInstance(ChatRoomData.LiveHeatsBean data) {

        Bundle args = new Bundle();
        FragmentLiveValue fragment = new FragmentLiveValue();
        args.putParcelable("Extra", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_live_active_value;
    }

    private LinearLayout mLlRate;
    private TextView mTvActiveValue;
    private TextView mTvPreValue;
    private TextView mTvAfterValue;
    private TextView mTvRank;
    private LiveActiveValueContract.Presenter mPresenter;
    private View mViewRank;
    private ImageView mIvRank;

    @Override
    protected void initControls(View view) {
        mLlRate = view.findViewById(R.id.llRate);
        mTvActiveValue = view.findViewById(R.id.tvActiveValue);
        mTvAfterValue = view.findViewById(R.id.tvRankAfter);
        mTvPreValue = view.findViewById(R.id.tvRankPre);
        mTvRank = view.findViewById(R.id.tvRank);
        mViewRank = view.findViewById(R.id.viewRank);
        mIvRank = view.findViewById(R.id.ivRank);
    }

    @Override
    protected void init() {

        // mPresenter is assigned only in setPresenter, so it must already be set when update reads
        // getRankData below; the presenter object built here is not stored by this method.
        if (getArguments() != null) {
            ChatRoomData.LiveHeatsBean liveHeatsBean = getArguments().getParcelable("Extra");
            new LiveActiveValuePresenter(this, liveHeatsBean);
            if(liveHeatsBean != null){
                update(mPresenter.getRankData());
            }
        }


    }

    @Override
    public void update(ChatRoomData.LiveHeatsBean data) {

        // Child views are rebuilt only when their count differs from the rate list size, for
        // example 3 rows shown and 4 rates arriving. With equal counts each existing row is
        // rebound in place, keeping row i matched to rate i; getRate_list() must not be null.
        if (mLlRate.getChildCount() != data.getRate_list().size()) {
            mLlRate.removeAllViews();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, gravity 1 is
            // Gravity.CENTER_HORIZONTAL, and each row gets a 9dp top margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, (int) My.Device.dpToPx(9), 0, 0);
            params.gravity = 1;
            for (int i = 0; i < data.getRate_list().size(); i++) {
                ChatRoomData.LiveHeatsBean.RateListBean rateListBean = data.getRate_list().get(i);
                LiveActiveValueView v = new LiveActiveValueView(getContext());
                v.setData(rateListBean, i);
                mLlRate.addView(v, params);
            }
        } else {
            for (int i = 0; i < mLlRate.getChildCount(); i++) {
                ((LiveActiveValueView) mLlRate.getChildAt(i)).setData(data.getRate_list().get(i), i);
            }
        }

        mTvActiveValue.setText(ContextHelper.getString(R.string.trending) + " " + String.valueOf(data.getHeats()));
        // A missing upper or lower neighbour hides its gap text instead of formatting a null
        // value.
        if (data.getUp() == null) {
            mTvPreValue.setVisibility(View.GONE);
        } else {
            mTvPreValue.setVisibility(View.VISIBLE);
            mTvPreValue.setText(String.format(ContextHelper.getString(R.string.to_previous_rank_format), data.getUp().getHeats()));

        }
        if (data.getDown() == null) {
            mTvAfterValue.setVisibility(View.GONE);
        } else {
            mTvAfterValue.setVisibility(View.VISIBLE);
            mTvAfterValue.setText(String.format(ContextHelper.getString(R.string.to_next_rank_format), data.getDown().getHeats()));
        }

        // Ranks 1 to 3 get the top styling, while rank 4, 0 or a negative number gets the normal
        // styling; the number itself is shown in every case.
        if(data.getNumber() <= 3 && data.getNumber() > 0){
            mViewRank.setBackgroundResource(R.drawable.bg_live_rank_top);
            mIvRank.setImageResource(R.drawable.ic_active_rank_top);

        }else{
            mViewRank.setBackgroundResource(R.drawable.bg_live_rank);
            mIvRank.setImageResource(R.drawable.ic_active_rank_normal);
        }
        mTvRank.setText(String.valueOf(data.getNumber()));
    }

    @Override
    public void setPresenter(LiveActiveValueContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
