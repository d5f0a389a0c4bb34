/*
 * Shows one ranking board inside a room. The top three entries go in a fixed header with avatars,
 * noble icons, levels and prizes. The remaining entries go in a scrolling list, and the viewer's
 * own rank and reward sit in a bottom bar. The board's ListBean comes from the fragment arguments
 * and is passed to a presenter, which loads data for the sub-tab selected in a horizontal strip;
 * the results are rendered in initList. Reloads happen on first init, on pull-to-refresh and on
 * each sub-tab tap, and each one passes the strip's current selection.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomRank;
import com.daltador.alive.adapters.AdapterRoomRankSubItem;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RoomRankItemContract;
import com.daltador.alive.mvp.presenter.RoomRankItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the claim button and the header slots, and as the item
 * listener for both adapters, which it tells apart by adapter identity.
 */
public class FragmentRoomRankItem extends HPLifecycleFragment
        implements View.OnClickListener, RoomRankItemContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned only in setPresenter; every data request and every format string below comes from
     * it.
     */
    private RoomRankItemContract.Presenter mPresenter;

    private SwipeRefreshLayout mRefreshLayout;

    private RecyclerView mRvRank;
    private RecyclerView mRvSubItem;

    /**
     * Holds entries from rank four onward, because bindHeader strips the first three before the
     * list reaches it.
     */
    private AdapterRoomRank mAdapter;
    /**
     * Sub-tab strip whose getSelect value is the argument of every getList call.
     */
    private AdapterRoomRankSubItem mSubAdapter;

    /**
     * Second text of each header slot: the prize, hidden when that entry has no prize.
     */
    private TextView mTvValue12, mTvValue22, mTvValue32;
    /**
     * First text of each header slot: the entry's value, or -- when the slot is vacant.
     */
    private TextView mTvValue11, mTvValue21, mTvValue31;
    private TextView mTvClaim;

    private SpecialNicknameView mTvNickname1, mTvNickname2, mTvNickname3;
    private ImageView mIvNoble1, mIvNoble2, mIvNoble3;
    private ImageView mIvAvatar1, mIvAvatar2, mIvAvatar3;

    /**
     * Bottom bar for the viewer's own standing; hidden when the response has no info block.
     */
    private View mViewSelf;
    private TextView mTvSelfValue, mTvSelfRanking;
    private SpecialNicknameView mTvSelfNickname;
    private ImageView mIvSelfAvatar;

    private LiveLevelLayout mViewLevel1;
    private LiveLevelLayout mViewLevel2;
    private LiveLevelLayout mViewLevel3;
    private LiveLevelLayout mViewSelfLevel;

    /**
     * Inflated by initListHeader and installed as mAdapter's header, so it scrolls with the list.
     */
    private View mViewHeader;
    private View mViewItem1, mViewItem2, mViewItem3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_rank_item;
    }

    /**
     * Finishes the host activity and returns early when the arguments carry no board, so nothing
     * below runs and mPresenter is never used.
     */
    @Override
    protected void initControls(View view) {
        RankModule.ListBean bean = null;
        if (getArguments() != null) {
            bean = getArguments().getParcelable("Extra");
        }
        if (bean == null) {
            if (getActivity() != null)
                ActivityCompat.finishAfterTransition(getActivity());
            return;
        }
        // The created presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // the lines below read mPresenter, so they depend on that call having happened by this
        // point.
        new RoomRankItemPresenter(this, bean, getAccount());

        // Must run before the adapter setup, because setHeaderView needs mViewHeader to be
        // inflated already.
        initListHeader();

        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(mSubAdapter.getSelect()));

        mRvRank = view.findViewById(R.id.rvRank);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));

        mRvSubItem = view.findViewById(R.id.rvSubItem);
        mRvSubItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mAdapter = new AdapterRoomRank(new ArrayList<>());
        mAdapter.setHeaderView(mViewHeader);
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setOnItemClickListener(this);

        // The sub-tab data is the presenter's own list, so the strip and the presenter see the
        // same entries.
        mSubAdapter = new AdapterRoomRankSubItem(mPresenter.getSubList());
        mSubAdapter.bindToRecyclerView(mRvSubItem);
        mSubAdapter.setOnItemClickListener(this);

        mViewSelf = view.findViewById(R.id.viewSelf);
        mTvSelfValue = view.findViewById(R.id.tvSelfValue);
        mTvSelfNickname = view.findViewById(R.id.tvSelfNickname);
        mTvSelfRanking = view.findViewById(R.id.tvSelfRank);
        mIvSelfAvatar = view.findViewById(R.id.ivSelfAvatar);
        mViewSelfLevel = view.findViewById(R.id.viewSelfLevel);

        mTvClaim = view.findViewById(R.id.tvClaim);
        mTvClaim.setOnClickListener(this);
    }

    /**
     * Stores the board under the "Extra" key, the same key initControls reads back.
     */
    public static FragmentRoomRankItem newInstance(RankModule.ListBean bean) {

        Bundle args = new Bundle();
        FragmentRoomRankItem fragment = new FragmentRoomRankItem();
        args.putParcelable("Extra", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The first load uses whichever sub-tab the strip starts with selected.
        mPresenter.getList(mSubAdapter.getSelect());
    }

    @Override
    public <T extends BaseModule> void initList(T r) {
        if (HttpStatusHelp.isSuccess(r)) {
            mRefreshLayout.setRefreshing(false);
            RankListModule data = (RankListModule) r;
            // Renaming must happen before bindHeader, so a mysterious viewer in the top three also
            // shows the replacement name.
            dealMysterious(data.getList());
            // bindHeader removes up to three entries from this list, so every step after it sees
            // only the remainder.
            bindHeader(data.getList());
            // Checks the remainder, not the full response. For example, with two entries, slots
            // one and two are filled and slot three is vacant. The remainder is then empty, so one
            // blank ListBean is added and the list shows a single placeholder row. The formats are
            // set only when real rows remain.
            if (data.getList().isEmpty()) {
                RankListModule.ListBean bean = new RankListModule.ListBean();
                data.getList().add(bean);
            } else {
                mAdapter.setFormat(mPresenter.getFormat());
                mAdapter.setPrizeFormat(mPresenter.prizeFormat());
            }
            mAdapter.setNewData(data.getList());

            RankListModule.InfoBean infoBean = data.getInfo();
            if (infoBean != null) {
                mViewSelf.setVisibility(View.VISIBLE);
                // The claim button appears only when there is a prize. It stays clickable until
                // the prize is marked received, and its label switches between claim and claimed
                // to match.
                if (infoBean.getPrize() != null) {
                    mTvClaim.setVisibility(View.VISIBLE);
                    mTvClaim.setClickable(!infoBean.getPrize().isIs_receive());
                    mTvClaim.setText(ContextHelper.getString(infoBean.getPrize().isIs_receive() ? R.string.task_claimed : R.string.claim_reward));
                } else
                    mTvClaim.setVisibility(View.GONE);
                // The avatar load is skipped when the fragment has no context.
                if (getContext() != null)
                    Glide.with(getContext())
                            .asBitmap()
                            .load(infoBean.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvSelfAvatar));
                mTvSelfNickname.setText(infoBean.getNickname());
                mTvSelfNickname.setSpecialName(infoBean.isIs_exclusive_nickname());
                mTvSelfValue.setText(String.format(mPresenter.getFormat(), StringUtils.formatNumber(infoBean.getValue())));
                // A ranking of zero or less counts as unranked and shows the not-ranked text
                // instead of a number.
                mTvSelfRanking.setText(infoBean.getRanking() > 0 ? String.format(ContextHelper.getString(R.string.rank_format), infoBean.getRanking()) : ContextHelper.getString(R.string.not_ranking_yet));
                mViewSelfLevel.init(infoBean.getGrade());
            } else {
                mViewSelf.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPrizeReceiveSuccess() {
        mTvClaim.setClickable(false);
        mTvClaim.setText(ContextHelper.getString(R.string.task_claimed));
    }

    @Override
    public void onError() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Inflated with no parent because the adapter attaches it as a header; clicks on the three
     * slot views go to onClick.
     */
    private void initListHeader() {
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_rank_item_head, null);

        mTvNickname1 = mViewHeader.findViewById(R.id.tvNickname1);
        mTvNickname2 = mViewHeader.findViewById(R.id.tvNickname2);
        mTvNickname3 = mViewHeader.findViewById(R.id.tvNickname3);

        mIvAvatar1 = mViewHeader.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = mViewHeader.findViewById(R.id.ivAvatar2);
        mIvAvatar3 = mViewHeader.findViewById(R.id.ivAvatar3);

        mIvNoble1 = mViewHeader.findViewById(R.id.ivNoble1);
        mIvNoble2 = mViewHeader.findViewById(R.id.ivNoble2);
        mIvNoble3 = mViewHeader.findViewById(R.id.ivNoble3);

        mTvValue11 = mViewHeader.findViewById(R.id.tvValue11);
        mTvValue12 = mViewHeader.findViewById(R.id.tvValue12);

        mTvValue21 = mViewHeader.findViewById(R.id.tvValue21);
        mTvValue22 = mViewHeader.findViewById(R.id.tvValue22);

        mTvValue31 = mViewHeader.findViewById(R.id.tvValue31);
        mTvValue32 = mViewHeader.findViewById(R.id.tvValue32);

        mViewItem1 = mViewHeader.findViewById(R.id.viewItem1);
        mViewItem2 = mViewHeader.findViewById(R.id.viewItem2);
        mViewItem3 = mViewHeader.findViewById(R.id.viewItem3);

        mViewLevel1 = mViewHeader.findViewById(R.id.viewLevel1);
        mViewLevel2 = mViewHeader.findViewById(R.id.viewLevel2);
        mViewLevel3 = mViewHeader.findViewById(R.id.viewLevel3);

        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);
    }

    /**
     * Replaces the viewer's own nickname with a localized self label, but only for an entry
     * flagged mysterious whose uid, as text, equals the account's user ID. Other mysterious
     * entries keep the name from the response. The loop stops at the first match, so at most one
     * entry is renamed.
     */
    public void dealMysterious(List<RankListModule.ListBean> list) {
        for (RankListModule.ListBean bean : list) {
            if (bean.isIs_mysterious()) {
                if (getAccount().getProfile().getUserID().equals(String.valueOf(bean.getUid()))) {
                    bean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    break;
                }
            }
        }
    }

    /**
     * Fills header slots one to three in order, each time reading and then removing index 0, so
     * slot two gets what was the second entry and slot three the third. A slot with no entry left
     * is shown as vacant: it gets a placeholder avatar and -- as its value, its prize, noble icon
     * and level are hidden, and it becomes unclickable. For example, a five-entry list leaves two
     * entries for the scrolling list.
     */
    private void bindHeader(List<RankListModule.ListBean> list) {
        if (list.size() >= 1) {
            RankListModule.ListBean item1 = list.get(0);
            mTvNickname1.setText(item1.getNickname());
            mTvNickname1.setSpecialName(item1.isIs_exclusive_nickname());
            // The value argument starts with a line break, so it renders on its own line under
            // whatever the format puts first.
            mTvValue11.setText(String.format(mPresenter.getFormat(), "\n" + StringHelper.formatLong(item1.getValue())));
            mViewLevel1.setVisibility(View.VISIBLE);
            mViewLevel1.init(item1.getGrade());

            if (item1.getPrize() != null) {
                mTvValue12.setVisibility(View.VISIBLE);
                mTvValue12.setText(String.format(mPresenter.prizeFormat(), item1.getPrize().getPrize()));
            } else
                mTvValue12.setVisibility(View.GONE);

            // The entry's uid is kept as the tag of the now-clickable slot view.
            mViewItem1.setTag(item1.getUid());
            mViewItem1.setClickable(true);

            // The noble icon is shown only when the entry has a non-empty icon URL.
            if (!TextUtils.isEmpty(item1.getNoble_ico())) {
                mIvNoble1.setVisibility(View.VISIBLE);
                Glide.with(this).load(item1.getNoble_ico()).into(mIvNoble1);
            } else {
                mIvNoble1.setVisibility(View.GONE);
            }

            if (getContext() != null)
                Glide.with(getContext())
                        .asBitmap()
                        .load(item1.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvAvatar1));
            // Removing the bound entry moves the next one to index 0 for the following slot.
            list.remove(0);
        } else {
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            mTvNickname1.setSpecialName(false);
            mIvAvatar1.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
            mTvValue11.setText(String.format(mPresenter.getFormat(), "\n--"));
            mTvValue12.setVisibility(View.GONE);
            mIvNoble1.setVisibility(View.GONE);
            mViewLevel1.setVisibility(View.GONE);
        }

        if (list.size() >= 1) {
            RankListModule.ListBean item2 = list.get(0);
            mTvNickname2.setText(item2.getNickname());
            mTvNickname2.setSpecialName(item2.isIs_exclusive_nickname());
            mTvValue21.setText(String.format(mPresenter.getFormat(), "\n" + StringHelper.formatLong(item2.getValue())));
            mViewLevel2.setVisibility(View.VISIBLE);
            mViewLevel2.init(item2.getGrade());
            if (item2.getPrize() != null) {
                mTvValue22.setVisibility(View.VISIBLE);
                mTvValue22.setText(String.format(mPresenter.prizeFormat(), item2.getPrize().getPrize()));
            } else
                mTvValue22.setVisibility(View.GONE);

            mViewItem2.setTag(item2.getUid());
            mViewItem2.setClickable(true);

            if (!TextUtils.isEmpty(item2.getNoble_ico())) {
                mIvNoble2.setVisibility(View.VISIBLE);
                Glide.with(this).load(item2.getNoble_ico()).into(mIvNoble2);
            } else {
                mIvNoble2.setVisibility(View.GONE);
            }

            if (getContext() != null)
                Glide.with(getContext())
                        .asBitmap()
                        .load(item2.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvAvatar2));
            list.remove(0);
        } else {
            mViewItem2.setClickable(false);
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mTvNickname2.setSpecialName(false);
            mIvAvatar2.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
            mTvValue21.setText(String.format(mPresenter.getFormat(), "\n--"));
            mTvValue22.setVisibility(View.GONE);
            mIvNoble2.setVisibility(View.GONE);
            mViewLevel2.setVisibility(View.GONE);
        }

        if (list.size() >= 1) {
            RankListModule.ListBean item3 = list.get(0);
            mTvNickname3.setText(item3.getNickname());
            mTvNickname3.setSpecialName(item3.isIs_exclusive_nickname());
            mTvValue31.setText(String.format(mPresenter.getFormat(), "\n" + StringHelper.formatLong(item3.getValue())));
            mViewLevel3.init(item3.getGrade());
            mViewLevel3.setVisibility(View.VISIBLE);
            if (item3.getPrize() != null) {
                mTvValue32.setVisibility(View.VISIBLE);
                mTvValue32.setText(String.format(mPresenter.prizeFormat(), item3.getPrize().getPrize()));
            } else
                mTvValue32.setVisibility(View.GONE);

            mViewItem3.setTag(item3.getUid());
            mViewItem3.setClickable(true);

            if (!TextUtils.isEmpty(item3.getNoble_ico())) {
                mIvNoble3.setVisibility(View.VISIBLE);
                Glide.with(this).load(item3.getNoble_ico()).into(mIvNoble3);
            } else {
                mIvNoble3.setVisibility(View.GONE);
            }

            if (getContext() != null)
                Glide.with(getContext())
                        .asBitmap()
                        .load(item3.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvAvatar3));
            list.remove(0);
        } else {
            mViewItem3.setClickable(false);
            mIvAvatar3.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mTvNickname3.setSpecialName(false);
            mTvValue31.setText(String.format(mPresenter.getFormat(), "\n--"));
            mTvValue32.setVisibility(View.GONE);
            mIvNoble3.setVisibility(View.GONE);
            mViewLevel3.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(RoomRankItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != mAdapter) {
            mSubAdapter.setSelect(position);
            mPresenter.getList(mSubAdapter.getSelect());
        }
    }

    /**
     * Opens the link in the in-app browser, using the current app language.
     */
    private void openActivityLink(String goUrl, String title) {
        IntentActivityBrowser.openWebLink(goUrl, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClaim) {
            mPresenter.claim();
        } else if (v.getId() == R.id.ivTip) {
            openActivityLink(mPresenter.getUrl(), ContextHelper.getString(R.string.introduce));
        }
    }
}
