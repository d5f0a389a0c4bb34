/*
 * Shows a ranking screen with a horizontal row of sub-items that selects which list is shown, a
 * three-slot podium header, the remaining ranks as rows, and a bar for the viewer's own entry with
 * a claim button. The presenter is fetched with the selected sub-item on first load, on
 * pull-to-refresh and on each sub-item tap, and it answers through initList or onError. initList
 * passes the list to bindHeader, which takes up to three leading entries off it before the rows
 * adapter gets its data. setPresenter has to run before initControls, because initControls asks
 * the presenter for the sub-item list.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRank;
import com.daltador.alive.adapters.AdapterRankSubItem;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RankItemContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's view and both click interfaces itself, so one onClick and one
 * onItemClick serve every view and adapter it wires up.
 */
public class FragmentHeatRankItem extends HPLifecycleFragment implements View.OnClickListener, RankItemContract.View, BaseQuickAdapter.OnItemClickListener {

    private View mViewHeader;

    private AdapterRank mAdapter;

    private TextView mTvNickname1, mTvNickname2, mTvNickname3;

    private TextView mTvValue11, mTvValue12, mTvValue21, mTvValue22, mTvValue31, mTvValue32;

    private ImageView mIvAvatar1, mIvAvatar2, mIvAvatar3;
    private LiveLevelLayout mViewLevel1, mViewLevel2, mViewLevel3;
    private View mViewItem1, mViewItem2, mViewItem3;
    private View mViewSelf;
    private ImageView mIvTip;

    /**
     * Set only through setPresenter. Every fetch, format string and claim goes through it.
     */
    private RankItemContract.Presenter mPresenter;

    private SwipeRefreshLayout mRefreshLayout;

    private RecyclerView mRvRank, mRvSubItem;
    private AdapterRankSubItem mSubAdapter;

    private ImageView mIvSelfAvatar;
    private LiveLevelLayout mViewSelfLevel;

    private TextView mTvSelfNickname, mTvSelfValue, mTvSelfRanking, mTvClaim;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heat_rank_item;
    }

    @Override
    protected void initControls(View viewRoot) {
        initListHeader();
        mRefreshLayout = viewRoot.findViewById(R.id.refreshView);
        // A refresh reloads whichever sub-item is currently selected, so pulling down never
        // changes which list is shown.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(mSubAdapter.getSelect()));
        mRvRank = viewRoot.findViewById(R.id.rvRank);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSubItem = viewRoot.findViewById(R.id.rvSubItem);
        mRvSubItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new AdapterRank(new ArrayList<>());
        // The podium header is attached as the adapter's header view, so it scrolls with the
        // ranked rows instead of staying fixed above them.
        mAdapter.setHeaderView(mViewHeader);
        mAdapter.bindToRecyclerView(mRvRank);
        // Row taps reach onItemClick, which ignores this adapter and reacts only to the sub-item
        // adapter.
        mAdapter.setOnItemClickListener(this);
        // mPresenter is dereferenced here, so a presenter must already be set when the views are
        // built.
        mSubAdapter = new AdapterRankSubItem(mPresenter.getSubList());
        mSubAdapter.bindToRecyclerView(mRvSubItem);
        mSubAdapter.setOnItemClickListener(this);
        mViewSelf = viewRoot.findViewById(R.id.viewSelf);
        mTvSelfValue = viewRoot.findViewById(R.id.tvSelfValue);
        mTvSelfNickname = viewRoot.findViewById(R.id.tvSelfNickname);
        mTvSelfRanking = viewRoot.findViewById(R.id.tvSelfRank);
        mIvSelfAvatar = viewRoot.findViewById(R.id.ivSelfAvatar);
        mViewSelfLevel = viewRoot.findViewById(R.id.viewSelfLevel);
        mTvClaim = viewRoot.findViewById(R.id.tvClaim);
        mIvTip = viewRoot.findViewById(R.id.ivTip);

        mTvClaim.setOnClickListener(this);
        mIvTip.setOnClickListener(this);
    }

    /**
     * Supplies an empty argument bundle. Nothing is configured per instance.
     */
    public static FragmentHeatRankItem newInstance() {
        Bundle args = new Bundle();
        FragmentHeatRankItem fragment = new FragmentHeatRankItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // mSubAdapter is created in initControls, so this first fetch depends on initControls
        // having run before it.
        mPresenter.getList(mSubAdapter.getSelect());
    }

    @Override
    public <T extends BaseModule> void initList(T module) {
        // Anything other than a successful module is ignored here, so every view keeps whatever it
        // showed before.
        if (HttpStatusHelp.isSuccess(module)) {
            mRefreshLayout.setRefreshing(false);
            RankListModule rankListModule = (RankListModule) module;
            // bindHeader removes the entries it places on the podium from the list it receives.
            // When getList returns that same list each time, the rows below start at rank four.
            // For example, five entries give a full podium and two rows.
            bindHeader(rankListModule.getList());
            // The tip icon appears only when the presenter has a URL to open. TextUtils.isEmpty
            // treats null and "" alike.
            mIvTip.setVisibility(TextUtils.isEmpty(mPresenter.getUrl()) ? View.GONE : View.VISIBLE);
            // Both formats are set before setNewData so that the new rows render with the current
            // formats.
            mAdapter.setFormat(mPresenter.getFormat());
            mAdapter.setPrizeFormat(mPresenter.prizeFormat());
            mAdapter.setNewData(rankListModule.getList());
            RankListModule.InfoBean info = rankListModule.getInfo();
            // Without info the whole self bar is hidden, not only emptied.
            if (info != null) {
                mViewSelf.setVisibility(View.VISIBLE);
                if (info.getPrize() != null) {
                    mTvClaim.setVisibility(View.VISIBLE);
                    // A prize that is already received leaves the button visible but not
                    // clickable, with its label switched to the claimed text.
                    mTvClaim.setClickable(!info.getPrize().isIs_receive());
                    mTvClaim.setText(ContextHelper.getString(info.getPrize().isIs_receive() ? R.string.task_claimed: R.string.claim_reward));
                } else {
                    mTvClaim.setVisibility(View.GONE);
                }
                mViewSelfLevel.init(info.getGrade());
                // The context check skips the avatar load when the fragment has no context, for
                // example after it is detached. The placeholder covers both loading and failure.
                if (getContext() != null) Glide.with(getContext()).asBitmap().load(info.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(mIvSelfAvatar));
                mTvSelfNickname.setText(info.getNickname());
                // The own value is formatted with StringUtils.formatNumber, while the podium uses
                // StringHelper.formatLong. Both results are then placed into the presenter's
                // format.
                mTvSelfValue.setText(String.format(mPresenter.getFormat(), StringUtils.formatNumber(info.getValue())));
                // A ranking of 0 or less means unranked. For example, 7 is shown through
                // rank_format, while 0 shows the not-ranked text.
                mTvSelfRanking.setText(info.getRanking() > 0 ? String.format(ContextHelper.getString(R.string.rank_format), info.getRanking()) : ContextHelper.getString(R.string.not_ranking_yet));
            } else {
                mViewSelf.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPrizeReceiveSuccess() {
        // Marks the reward as claimed in place without fetching again, which matches what initList
        // shows when is_receive is true.
        mTvClaim.setClickable(false);
        mTvClaim.setText(ContextHelper.getString(R.string.task_claimed));
    }

    @Override
    public void onError() {
        // Only the refresh spinner is stopped. Lists and the self bar stay as they were.
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds the podium header once. It is inflated without a parent and later handed to the rows
     * adapter.
     */
    private void initListHeader() {
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_heat_rank_item_head, null);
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
        // The three podium slots report their clicks to onClick. Each slot carries its uid as its
        // tag once bindHeader has filled it.
        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);
    }

    /**
     * Fills the slots in order. Each slot reads list.get(0) and then removes it, so the next slot
     * sees the next entry. For example, a two-entry list fills slots 1 and 2, marks slot 3 as
     * vacant and ends up empty. The list must be non-null and support remove.
     */
    private void bindHeader(List<RankListModule.ListBean> list) {
        if (list.size() >= 1) {
            RankListModule.ListBean listBean1 = list.get(0);
            mTvNickname1.setText(listBean1.getNickname());
            mTvValue11.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(listBean1.getValue())));
            if (listBean1.getPrize() != null) {
                mTvValue12.setVisibility(View.VISIBLE);
                // The prize line appears only for entries that carry a prize. Otherwise it is
                // hidden so it does not keep a previous entry's text.
                mTvValue12.setText(String.format(mPresenter.prizeFormat(), listBean1.getPrize().getPrize()));
            } else {
                mTvValue12.setVisibility(View.GONE);
            }
            mViewLevel1.setVisibility(View.VISIBLE);
            mViewLevel1.init(listBean1.getGrade());
            // The user's uid is stored as the view tag, and the slot is made clickable only while
            // it holds an entry.
            mViewItem1.setTag(listBean1.getUid());
            mViewItem1.setClickable(true);
            if (getContext() != null)
                Glide.with(getContext()).load(listBean1.getAvatar()).circleCrop().into(mIvAvatar1);
            list.remove(0);
        } else {
            // An empty slot shows the vacant label, clears its avatar with resource 0, hides its
            // level and prize, and fills the value format with "--".
            mViewLevel1.setVisibility(View.GONE);
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            mIvAvatar1.setImageResource(0);
            mTvValue11.setText(String.format(mPresenter.getFormat(), "--"));
            mTvValue12.setVisibility(View.GONE);
        }
        if (list.size() >= 1) {
            RankListModule.ListBean listBean2 = list.get(0);
            mTvNickname2.setText(listBean2.getNickname());
            mTvValue21.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(listBean2.getValue())));
            if (listBean2.getPrize() != null) {
                mTvValue22.setVisibility(View.VISIBLE);
                mTvValue22.setText(String.format(mPresenter.prizeFormat(), listBean2.getPrize().getPrize()));
            } else {
                mTvValue22.setVisibility(View.GONE);
            }
            mViewLevel2.setVisibility(View.VISIBLE);
            mViewLevel2.init(listBean2.getGrade());
            mViewItem2.setTag(listBean2.getUid());
            mViewItem2.setClickable(true);
            if (getContext() != null)
                Glide.with(getContext()).load(listBean2.getAvatar()).circleCrop().into(mIvAvatar2);
            // Removing the entry here moves the third entry to index 0 for the next block.
            list.remove(0);
        } else {
            mViewLevel2.setVisibility(View.GONE);
            mViewItem2.setClickable(false);
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mIvAvatar2.setImageResource(0);
            mTvValue21.setText(String.format(mPresenter.getFormat(), "--"));
            mTvValue22.setVisibility(View.GONE);
        }
        if (list.size() >= 1) {
            RankListModule.ListBean listBean3 = list.get(0);
            mTvNickname3.setText(listBean3.getNickname());
            mTvValue31.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(listBean3.getValue())));
            if (listBean3.getPrize() != null) {
                mTvValue32.setVisibility(View.VISIBLE);
                mTvValue32.setText(String.format(mPresenter.prizeFormat(), listBean3.getPrize().getPrize()));
            } else {
                mTvValue32.setVisibility(View.GONE);
            }
            mViewLevel3.setVisibility(View.VISIBLE);
            mViewLevel3.init(listBean3.getGrade());
            mViewItem3.setTag(listBean3.getUid());
            mViewItem3.setClickable(true);
            if (getContext() != null)
                Glide.with(getContext()).load(listBean3.getAvatar()).circleCrop().into(mIvAvatar3);
            // After this removal, the list holds only ranks four and up.
            list.remove(0);
        } else {
            mViewLevel3.setVisibility(View.GONE);
            mViewItem3.setClickable(false);
            mIvAvatar3.setImageResource(0);
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mTvValue31.setText(String.format(mPresenter.getFormat(), "--"));
            mTvValue32.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(RankItemContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle without further calls from here.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the sub-item adapter is handled. The tapped position becomes the selection, and
        // getSelect is read back so that the fetch uses what the adapter actually stored.
        if (adapter != mAdapter) {
            mSubAdapter.setSelect(position);
            mPresenter.getList(mSubAdapter.getSelect());
        }
    }

    private void openActivityLink(String url, String title) {
        // The page opens in the in-app browser, in the app's current language, with the given
        // title.
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClaim) {
            // The claim is left to the presenter. The button shows the claimed state once
            // onPrizeReceiveSuccess is called.
            mPresenter.claim();
        } else if (v.getId() == R.id.ivTip) {
            // Opens the presenter's URL, the same value that decided whether the tip icon is
            // visible.
            openActivityLink(mPresenter.getUrl(), ContextHelper.getString(R.string.introduce));
        }
    }
}
