/*
 * Shows one club ranking as a pull-to-refresh list. The first three entries go into a header, the
 * rest fill the list, and a bottom panel shows the signed-in account's own standing and reward
 * button. `newInstance` packs the ranking item into the arguments, and `initControls` reads it
 * back, builds the presenter and binds all views. `init`, a pull-to-refresh and a tap on the
 * horizontal sub-tab row each call `mPresenter.getList` with the selected sub-tab. Results come
 * back through `initList`, and claim results through `onPrizeReceiveSuccess` or `onError`.
 * `mPresenter` is assigned only in `setPresenter`, and every later call reads it.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubRank;
import com.daltador.alive.adapters.AdapterRankSubItem;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RankItemContract;
import com.daltador.alive.mvp.presenter.RankItemPresenter;
import com.daltador.alive.ui.activities.ActivityClubList;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of `RankItemContract`. It also handles its own clicks and the sub-tab
 * adapter's item clicks.
 */
public class FragmentRankClubItem extends HPLifecycleFragment implements View.OnClickListener, RankItemContract.View, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRvRank;
    private AdapterClubRank mAdapter;
    private SpecialNicknameView mTvNickname1;
    private SpecialNicknameView mTvNickname2;
    private SpecialNicknameView mTvNickname3;
    private ImageView mIvAvatar1;
    private ImageView mIvAvatar2;
    private ImageView mIvAvatar3;
    /**
     * The first digit is the header slot (1 to 3). The second digit is 1 for the formatted value
     * and 2 for the prize text.
     */
    private TextView mTvValue11;
    private TextView mTvValue12;
    private TextView mTvValue21;
    private TextView mTvValue22;
    private TextView mTvValue31;
    private TextView mTvValue32;
    /**
     * Header view placed above `mAdapter`'s rows. It is inflated in `initListHeader` and must
     * exist before `setHeaderView` is called.
     */
    private View mViewHeader;
    private RecyclerView mRvSubItem;
    /**
     * Horizontal tab row. Its `getSelect()` value is passed to every `getList` call.
     */
    private AdapterRankSubItem mSubAdapter;
    private LiveLevelLayout mViewLevel1;
    private LiveLevelLayout mViewLevel2;
    private LiveLevelLayout mViewLevel3;
    private RankItemContract.Presenter mPresenter;
    private SwipeRefreshLayout mRefreshLayout;
    private ImageView mIvTip;
    private View mViewSelf;
    private TextView mTvSelfValue;
    private TextView mTvSelfNickname;
    private TextView mTvSelfRanking;
    private ImageView mIvSelfAvatar;
    private LiveLevelLayout mViewSelfLevel;
    private View mViewItem1;
    private View mViewItem2;
    private View mViewItem3;
    private View mViewInfo;
    private View mViewAvatar;
    private TextView mTvClaim;
    private TextView mTvIntroduce;
    private TextView mTvRewardClaim;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_club_item;
    }

    /**
     * Binds the fragment to its ranking item and wires views, adapters and listeners. It finishes
     * the host activity and binds nothing when the arguments hold no item under "Extra".
     */
    @Override
    protected void initControls(View parent) {
        RankModule.ListBean item = null;
        if (getArguments() != null) {
            item = getArguments().getParcelable("Extra");
        }
        if (item == null) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
            return;
        }
        // The presenter is not kept here; `mPresenter` is set only through `setPresenter`. The
        // `getSubList()` call below reads `mPresenter`, so this construction must lead to that
        // call first.
        new RankItemPresenter(this, item, getAccount());
        // Must run before `mAdapter.setHeaderView(mViewHeader)`, otherwise a null header would be
        // attached.
        initListHeader();
        mRefreshLayout = parent.findViewById(R.id.refreshView);
        // A refresh reloads the sub-tab that is currently selected, not the first one.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(mSubAdapter.getSelect()));
        mRvRank = parent.findViewById(R.id.rvRank);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSubItem = parent.findViewById(R.id.rvSubItem);
        mRvSubItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AdapterClubRank(new ArrayList<>());
        mAdapter.setHeaderView(mViewHeader);
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setOnItemClickListener(this);
        // The tab list comes from the presenter, so the tabs shown always match what `getList`
        // accepts as a selection.
        mSubAdapter = new AdapterRankSubItem(mPresenter.getSubList());
        mSubAdapter.bindToRecyclerView(mRvSubItem);
        mSubAdapter.setOnItemClickListener(this);
        mViewSelf = parent.findViewById(R.id.viewSelf);
        mTvSelfValue = parent.findViewById(R.id.tvSelfValue);
        mTvSelfNickname = parent.findViewById(R.id.tvSelfNickname);
        mTvSelfRanking = parent.findViewById(R.id.tvSelfRank);
        mIvSelfAvatar = parent.findViewById(R.id.ivSelfAvatar);
        mViewSelfLevel = parent.findViewById(R.id.viewSelfLevel);
        mTvClaim = parent.findViewById(R.id.tvClaim);
        mTvRewardClaim = parent.findViewById(R.id.tvRewardClaim);
        mIvTip = parent.findViewById(R.id.ivTip);
        mViewAvatar = parent.findViewById(R.id.viewAvatar);
        mViewInfo = parent.findViewById(R.id.viewInfo);
        mTvIntroduce = parent.findViewById(R.id.tvIntroduce);
        mTvClaim.setOnClickListener(this);
        mTvRewardClaim.setOnClickListener(this);
        mIvTip.setOnClickListener(this);
    }

    /**
     * Stores the item under "Extra", the same key `initControls` reads. A null item makes the
     * fragment finish its activity on creation.
     */
    public static FragmentRankClubItem newInstance(RankModule.ListBean item) {
        Bundle bundle = new Bundle();
        FragmentRankClubItem fragmentRankItem = new FragmentRankClubItem();
        bundle.putParcelable("Extra", item);
        fragmentRankItem.setArguments(bundle);
        return fragmentRankItem;
    }

    /**
     * First load for whichever sub-tab `mSubAdapter` reports as selected.
     */
    @Override
    protected void init() {
        mPresenter.getList(mSubAdapter.getSelect());
    }

    /**
     * Renders a list result. Only a response that `HttpStatusHelp.isSuccess` accepts changes
     * anything; any other response is ignored here, including the refresh spinner.
     */
    @Override
    public <T extends BaseModule> void initList(T data) {
        if (HttpStatusHelp.isSuccess(data)) {
            mRefreshLayout.setRefreshing(false);
            RankListModule module = (((RankListModule) data));
            // `bindHeader` removes up to three entries from this same list before `setNewData`
            // receives it. For example, a list of 5 puts ranks 1 to 3 in the header and leaves 2
            // rows in the adapter.
            bindHeader(module.getList());
            // The tip icon appears only when the presenter has a non-empty introduction URL,
            // because `onClick` opens that URL.
            mIvTip.setVisibility(TextUtils.isEmpty(mPresenter.getUrl()) ? View.GONE : View.VISIBLE);
            // The adapter's row formats are set before its data so the new rows are formatted like
            // the header values.
            mAdapter.setFormat(mPresenter.getFormat());
            mAdapter.setPrizeFormat(mPresenter.prizeFormat());
            mAdapter.setNewData(module.getList());
            RankListModule.InfoBean selfInfo = module.getInfo();
            // With own info, the panel shows the user's avatar, value and rank. Without it, the
            // panel shows the introduction text and the button that opens the club list.
            if (selfInfo != null) {
                mViewAvatar.setVisibility(View.VISIBLE);
                mViewInfo.setVisibility(View.VISIBLE);
                mTvIntroduce.setVisibility(View.GONE);
                mViewSelfLevel.setVisibility(View.GONE);
                mTvClaim.setVisibility(View.GONE);
                if (selfInfo.getPrize() != null) {
                    mTvRewardClaim.setVisibility(View.VISIBLE);
                    // An already received prize leaves the button showing "claimed" and
                    // unclickable, so `claim()` cannot be triggered again.
                    mTvRewardClaim.setClickable(!selfInfo.getPrize().isIs_receive());
                    mTvRewardClaim.setText(ContextHelper.getString(selfInfo.getPrize().isIs_receive() ? R.string.task_claimed : R.string.claim_reward));
                } else {
                    mTvRewardClaim.setVisibility(View.GONE);
                }
                if (getContext() != null) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(selfInfo.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvSelfAvatar));
                }
                mTvSelfNickname.setText(selfInfo.getNickname());
                mTvSelfValue.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(selfInfo.getValue())));
                // A ranking of 0 or less means the user is unranked and gets the "not ranking yet"
                // text. Any positive ranking, such as 12, is put through `rank_format`.
                mTvSelfRanking.setText(selfInfo.getRanking() > 0 ? String.format(ContextHelper.getString(R.string.rank_format), selfInfo.getRanking()) : ContextHelper.getString(R.string.not_ranking_yet));
            } else {
                mTvRewardClaim.setVisibility(View.GONE);
                mViewAvatar.setVisibility(View.GONE);
                mViewInfo.setVisibility(View.GONE);
                mTvIntroduce.setVisibility(View.VISIBLE);
                mTvClaim.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Updates only the button after a successful claim, without reloading the list.
     */
    @Override
    public void onPrizeReceiveSuccess() {
        mTvRewardClaim.setClickable(false);
        mTvRewardClaim.setText(ContextHelper.getString(R.string.task_claimed));
    }

    /**
     * Stops the refresh spinner so a failed load does not leave it running.
     */
    @Override
    public void onError() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Inflated without a parent so the adapter can attach it as its header.
     */
    private void initListHeader() {
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_item_head, null);
        mTvNickname1 = mViewHeader.findViewById(R.id.tvNickname1);
        mTvNickname2 = mViewHeader.findViewById(R.id.tvNickname2);
        mTvNickname3 = mViewHeader.findViewById(R.id.tvNickname3);
        mIvAvatar1 = mViewHeader.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = mViewHeader.findViewById(R.id.ivAvatar2);
        mIvAvatar3 = mViewHeader.findViewById(R.id.ivAvatar3);
        mTvValue11 = mViewHeader.findViewById(R.id.tvValue11);
        mTvValue12 = mViewHeader.findViewById(R.id.tvValue12);
        mTvValue21 = mViewHeader.findViewById(R.id.tvValue21);
        mTvValue22 = mViewHeader.findViewById(R.id.tvValue22);
        mTvValue31 = mViewHeader.findViewById(R.id.tvValue31);
        mTvValue32 = mViewHeader.findViewById(R.id.tvValue32);
        mViewLevel1 = mViewHeader.findViewById(R.id.viewLevel1);
        mViewLevel2 = mViewHeader.findViewById(R.id.viewLevel2);
        mViewLevel3 = mViewHeader.findViewById(R.id.viewLevel3);
        mViewLevel1 = mViewHeader.findViewById(R.id.viewLevel1);
        mViewLevel2 = mViewHeader.findViewById(R.id.viewLevel2);
        mViewLevel3 = mViewHeader.findViewById(R.id.viewLevel3);
        mViewItem1 = mViewHeader.findViewById(R.id.viewItem1);
        mViewItem2 = mViewHeader.findViewById(R.id.viewItem2);
        mViewItem3 = mViewHeader.findViewById(R.id.viewItem3);
        // `bindHeader` stores each filled slot's uid as that view's tag and turns its clickability
        // on or off.
        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);
    }

    // The top three entries are shown in the header and removed from the list
    private void bindHeader(List<RankListModule.ListBean> data) {
        // With data present, slot 1 shows the nickname, the formatted value, a circle-cropped
        // avatar and the prize text when a prize exists. The level view stays hidden in every
        // case.
        if (data.size() >= 1) {
            RankListModule.ListBean info = data.get(0);
            mTvNickname1.setText(info.getNickname());
            mTvValue11.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(info.getValue())));
            mViewItem1.setTag(info.getUid());
            mViewItem1.setClickable(true);
            if (info.getPrize() != null) {
                mTvValue12.setVisibility(View.VISIBLE);
                mTvValue12.setText(String.format(mPresenter.prizeFormat(), info.getPrize().getPrize()));
            } else {
                mTvValue12.setVisibility(View.GONE);
            }
            mViewLevel1.setVisibility(View.GONE);
            mTvValue11.setVisibility(View.VISIBLE);
            mTvValue12.setVisibility(info.getPrize() != null ? View.VISIBLE : View.GONE);
            if (getContext() != null) {
                Glide.with(getContext()).load(info.getAvatar()).circleCrop().into(mIvAvatar1);
            }
            data.remove(0);
        } else {
            mViewLevel1.setVisibility(View.GONE);
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            // Resource 0 clears the image, so an avatar from an earlier load does not remain.
            mIvAvatar1.setImageResource(0);
            mTvValue11.setVisibility(View.GONE);
            mTvValue12.setVisibility(View.GONE);
        }
        if (data.size() >= 1) {
            RankListModule.ListBean info = data.get(0);
            mTvNickname2.setText(info.getNickname());
            mTvValue21.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(info.getValue())));
            mViewItem2.setTag(info.getUid());
            if (info.getPrize() != null) {
                mTvValue22.setVisibility(View.VISIBLE);
                mTvValue22.setText(String.format(mPresenter.prizeFormat(), info.getPrize().getPrize()));
            } else {
                mTvValue22.setVisibility(View.GONE);
            }
            mViewItem2.setClickable(true);
            if (getContext() != null) {
                Glide.with(getContext()).load(info.getAvatar()).circleCrop().into(mIvAvatar2);
            }
            mViewLevel2.setVisibility(View.GONE);
            mTvValue21.setVisibility(View.VISIBLE);
            mTvValue22.setVisibility(info.getPrize() != null ? View.VISIBLE : View.GONE);
            // Removing here keeps the header's second entry out of the list passed to `mAdapter`.
            data.remove(0);
        } else {
            mViewLevel2.setVisibility(View.GONE);
            mViewItem2.setClickable(false);
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mIvAvatar2.setImageResource(0);
            mTvValue21.setVisibility(View.GONE);
            mTvValue22.setVisibility(View.GONE);
        }
        if (data.size() >= 1) {
            RankListModule.ListBean info = data.get(0);
            mTvNickname3.setText(info.getNickname());
            mTvValue31.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(info.getValue())));
            mViewItem3.setTag(info.getUid());
            if (info.getPrize() != null) {
                mTvValue32.setVisibility(View.VISIBLE);
                mTvValue32.setText(String.format(mPresenter.prizeFormat(), info.getPrize().getPrize()));
            } else {
                mTvValue32.setVisibility(View.GONE);
            }
            mViewItem3.setClickable(true);
            if (getContext() != null) {
                Glide.with(getContext()).load(info.getAvatar()).circleCrop().into(mIvAvatar3);
            }
            mViewLevel3.setVisibility(View.GONE);
            mTvValue31.setVisibility(View.VISIBLE);
            mTvValue32.setVisibility(info.getPrize() != null ? View.VISIBLE : View.GONE);
            // After this removal the remaining list starts at the fourth-ranked entry.
            data.remove(0);
        } else {
            mViewLevel3.setVisibility(View.GONE);
            mViewItem3.setClickable(false);
            mIvAvatar3.setImageResource(0);
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mTvValue31.setVisibility(View.GONE);
            mTvValue32.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the presenter as a lifecycle observer, so it receives this fragment's lifecycle
     * events from now on.
     */
    @Override
    public void setPresenter(RankItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Both adapters send clicks here. Taps on ranking rows stop at the check below; only taps on a
     * sub-tab change the selection and reload.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != mAdapter) {
            mSubAdapter.setSelect(position);
            // Reads the selection back from the adapter rather than passing `position` directly,
            // so the load uses whatever value `setSelect` stored.
            mPresenter.getList(mSubAdapter.getSelect());
        }
    }

    /**
     * Opens the URL in the in-app browser with the given title and the app's current language.
     */
    private void openActivityLink(String url, String title) {
        IntentActivityBrowser.openWebLink(url,
                null,
                title,
                getActivity(),
                HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }


    /**
     * The reward check is a separate `if`, so the `tvClaim` and `ivTip` checks run after it as
     * well.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRewardClaim) {
            mPresenter.claim();
        }
        if (v.getId() == R.id.tvClaim) {
            // The claim button appears only when the result had no own info, and it leads to the
            // club list.
            startActivityWithTransition(ActivityClubList::createIntent);
        } else if (v.getId() == R.id.ivTip) {
            // The tip icon is visible only when `getUrl()` was non-empty at the last successful
            // load.
            openActivityLink(mPresenter.getUrl(), ContextHelper.getString(R.string.introduce));
        }
    }
}
