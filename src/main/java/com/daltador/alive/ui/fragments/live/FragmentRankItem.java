/*
 * Shows one ranking board: the board item comes from the fragment arguments, a horizontal strip of
 * sub-tabs picks which list to load, and a RankItemPresenter fetches it and hands it back through
 * initList. Each result is split three ways. The first three entries fill the inflated podium
 * header, the remaining entries go to the vertical AdapterRank list, and the current user's own
 * row is drawn at the bottom from the info block. Pull-to-refresh and tab clicks reload the
 * selected tab, the claim button goes through the presenter, and the tip icon opens the
 * presenter's URL in the in-app browser.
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
import com.daltador.alive.adapters.AdapterRank;
import com.daltador.alive.adapters.AdapterRankSubItem;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RankItemContract;
import com.daltador.alive.mvp.presenter.RankItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract view for the presenter, as the click listener for the claim button, tip
 * icon and the three podium slots, and as the item-click listener for both the rank list and the
 * sub-tab strip.
 */
public class FragmentRankItem extends HPLifecycleFragment implements View.OnClickListener, RankItemContract.View, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRvRank;
    private ImageView mIvAvatar1, mIvAvatar2, mIvAvatar3;
    private SpecialNicknameView mTvNickname1, mTvNickname2, mTvNickname3;
    /**
     * Podium text fields are numbered by rank; the first digit is the slot, the second selects
     * score text (1) or prize text (2), e.g. mTvValue32 is the third place's prize line.
     */
    private TextView mTvValue11, mTvValue12, mTvValue21, mTvValue22, mTvValue31, mTvValue32;
    private LiveLevelLayout mViewLevel1, mViewLevel2, mViewLevel3;
    private LiveIcoLayout mViewIco1, mViewIco2, mViewIco3;
    private ImageView mIvNoble1, mIvNoble2, mIvNoble3;
    private View mViewItem1, mViewItem2, mViewItem3;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Inflated by initListHeader and installed as the rank adapter's header, so the podium scrolls
     * together with the rest of the list.
     */
    private View mViewHeader;
    private AdapterRank mAdapter;
    private RecyclerView mRvSubItem;
    private AdapterRankSubItem mSubAdapter;
    private RankItemContract.Presenter mPresenter;
    /**
     * The self-row views below show the signed-in user's own standing from
     * RankListModule.InfoBean, outside the scrolling list.
     */
    private View mViewSelf;
    private TextView mTvSelfValue;
    private SpecialNicknameView mTvSelfNickname;
    private TextView mTvSelfRanking;
    private ImageView mIvSelfAvatar;
    private LiveIcoLayout mViewSelfIco;
    private LiveLevelLayout mViewSelfLevel;
    private ImageView mIvSelfNoble;
    private TextView mTvClaim;
    private ImageView mIvTip;
    /**
     * Taken from the board item; when true and the app is not in abroad mode, icon layouts replace
     * the numeric score text on the podium and in the self row.
     */
    private boolean isLiveIco;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_item;
    }

    @Override
    protected void initControls(View view) {
        // The key "Extra" has to match the one newInstance writes.
        RankModule.ListBean mItem = null;
        if (getArguments() != null) {
            mItem = getArguments().getParcelable("Extra");
        }
        // Without a board item there is nothing to load, so the host activity is finished and
        // every later view lookup is skipped.
        if (mItem == null) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
            return;
        }
        new RankItemPresenter(this, mItem, getAccount());
        isLiveIco = mItem.isIs_live_ico();

        // The header must exist before setHeaderView below, which reads mViewHeader.
        initListHeader();
        mRefreshLayout = view.findViewById(R.id.refreshView);
        // A refresh reloads whichever sub-tab is currently selected, not the first tab.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(mSubAdapter.getSelect()));
        mRvRank = view.findViewById(R.id.rvRank);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));

        mRvSubItem = view.findViewById(R.id.rvSubItem);
        mRvSubItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Starts empty; initList supplies the data once the presenter answers.
        mAdapter = new AdapterRank(new ArrayList<>());
        mAdapter.setHeaderView(mViewHeader);
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setLiveIco(mItem.isIs_live_ico());
        mAdapter.setOnItemClickListener(this);

        // The strip shows the presenter's sub-tab list, and its selection index is what every
        // getList call passes.
        mSubAdapter = new AdapterRankSubItem(mPresenter.getSubList());
        mSubAdapter.bindToRecyclerView(mRvSubItem);
        mSubAdapter.setOnItemClickListener(this);

        mViewSelf = view.findViewById(R.id.viewSelf);
        mTvSelfValue = view.findViewById(R.id.tvSelfValue);
        mTvSelfNickname = view.findViewById(R.id.tvSelfNickname);
        mTvSelfRanking = view.findViewById(R.id.tvSelfRank);
        mIvSelfAvatar = view.findViewById(R.id.ivSelfAvatar);
        mViewSelfIco = view.findViewById(R.id.viewSelfIco);
        mViewSelfLevel = view.findViewById(R.id.viewSelfLevel);
        mIvSelfNoble = view.findViewById(R.id.ivSelfNoble);
        mTvClaim = view.findViewById(R.id.tvClaim);
        mIvTip = view.findViewById(R.id.ivTip);

        // Both buttons are routed through onClick, which tells them apart by view id.
        mTvClaim.setOnClickListener(this);
        mIvTip.setOnClickListener(this);
    }

    /**
     * Preferred constructor: it stores the board item under "Extra", where initControls expects to
     * find it.
     */
    public static FragmentRankItem newInstance(RankModule.ListBean item) {
        Bundle args = new Bundle();
        FragmentRankItem fragment = new FragmentRankItem();
        args.putParcelable("Extra", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // First load, using the sub adapter's current selection.
        mPresenter.getList(mSubAdapter.getSelect());
    }

    @Override
    public <T extends BaseModule> void initList(T module) {
        // Only successful responses are drawn, and only this path stops the refresh spinner;
        // failures reported through onError stop it there.
        if (HttpStatusHelp.isSuccess(module)) {
            mRefreshLayout.setRefreshing(false);
            RankListModule rankListModule = (RankListModule) module;

            // The order matters. Mysterious renaming runs first so it also reaches the podium, and
            // bindHeader removes up to three entries, so the adapter then receives only the
            // entries from rank four on. With five entries, three go to the podium and two to the
            // list.
            dealMysterious(rankListModule.getList());
            bindHeader(rankListModule.getList());
            // The tip icon is shown only when the presenter has a non-empty intro URL to open.
            mIvTip.setVisibility(TextUtils.isEmpty(mPresenter.getUrl()) ? View.GONE : View.VISIBLE);
            mAdapter.setFormat(mPresenter.getFormat());
            mAdapter.setPrizeFormat(mPresenter.prizeFormat());
            mAdapter.setNewData(rankListModule.getList());
            RankListModule.InfoBean infoBean = rankListModule.getInfo();
            // A null info block hides the whole self row.
            if (infoBean != null) {
                mViewSelf.setVisibility(View.VISIBLE);
                if (infoBean.getPrize() != null) {
                    mTvClaim.setVisibility(View.VISIBLE);
                    // Once the prize is received the button stays visible but reads as claimed and
                    // stops accepting clicks.
                    mTvClaim.setClickable(!infoBean.getPrize().isIs_receive());
                    mTvClaim.setText(ContextHelper.getString(infoBean.getPrize().isIs_receive() ? R.string.task_claimed : R.string.claim_reward));
                } else {
                    mTvClaim.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(infoBean.getNoble_ico())) {
                    mIvSelfNoble.setVisibility(View.VISIBLE);
                    Glide.with(this).load(infoBean.getNoble_ico()).into(mIvSelfNoble);
                } else {
                    mIvSelfNoble.setVisibility(View.GONE);
                }
                mViewSelfLevel.init(infoBean.getGrade());
                // Icon mode hides the numeric value in favour of the icon list; otherwise the
                // value text is shown.
                if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
                    mViewSelfIco.setVisibility(View.VISIBLE);
                    mTvSelfValue.setVisibility(View.GONE);
                    mViewSelfIco.bindData(infoBean.getIco_list());
                } else {
                    mTvSelfValue.setVisibility(View.VISIBLE);
                }
                // The avatar load is skipped when the fragment has no context, leaving the
                // previous image in place.
                if (getContext() != null) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(infoBean.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(mIvSelfAvatar));
                }
                mTvSelfNickname.setText(infoBean.getNickname());
                mTvSelfNickname.setSpecialName(infoBean.isIs_exclusive_nickname());
                mTvSelfValue.setText(String.format(mPresenter.getFormat(), StringUtils.formatNumber(infoBean.getValue())));
                // A ranking above zero is formatted into the rank string; zero or a negative
                // number shows the not-ranked text, e.g. 0 gives "not ranking yet".
                mTvSelfRanking.setText(infoBean.getRanking() > 0 ? String.format(ContextHelper.getString(R.string.rank_format), infoBean.getRanking()) : ContextHelper.getString(R.string.not_ranking_yet));
            } else {
                mViewSelf.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mutates the beans in place: the first mysterious entry whose uid, as a string, equals the
     * signed-in user's ID gets the "mysterious myself" nickname, and the loop stops there. Other
     * mysterious entries keep the nickname the server sent.
     */
    public void dealMysterious(List<RankListModule.ListBean> data) {
        for (RankListModule.ListBean bean : data) {
            if (bean.isIs_mysterious()) {
                if (getAccount().getProfile().getUserID().equals(String.valueOf(bean.getUid()))){
                    bean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    return;
                }
            }
        }
    }

    @Override
    public void onPrizeReceiveSuccess() {
        // Mirrors the claimed state that initList would show after a reload, without fetching
        // again.
        mTvClaim.setClickable(false);
        mTvClaim.setText(ContextHelper.getString(R.string.task_claimed));
    }

    @Override
    public void onError() {
        // Only ends the refresh animation; the lists and header keep their previous content.
        mRefreshLayout.setRefreshing(false);
    }

    private void initListHeader() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent; the adapter places it as its header view.
        mViewHeader = inflater.inflate(R.layout.layout_rank_item_head, null);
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

        mIvNoble1 = mViewHeader.findViewById(R.id.ivNoble1);
        mIvNoble2 = mViewHeader.findViewById(R.id.ivNoble2);
        mIvNoble3 = mViewHeader.findViewById(R.id.ivNoble3);

        mViewIco1 = mViewHeader.findViewById(R.id.viewIco1);
        mViewIco2 = mViewHeader.findViewById(R.id.viewIco2);
        mViewIco3 = mViewHeader.findViewById(R.id.viewIco3);

        // Each slot is made clickable only while it holds an entry, and bindHeader stores that
        // entry's uid as the view tag.
        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);
    }

    /**
     * Fills the three podium slots from the front of the list and removes each entry it consumes,
     * so the caller's list shrinks by up to three. A slot with no entry left is drawn as vacant.
     */
    private void bindHeader(List<RankListModule.ListBean> list) {
        if (list.size() >= 1) {
            RankListModule.ListBean item = list.get(0);
            // 分别显示top1 ~ 3
            mTvNickname1.setText(item.getNickname());
            mTvNickname1.setSpecialName(item.isIs_exclusive_nickname());
            mTvValue11.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(item.getValue())));
            // The prize line appears only when the entry carries a prize, formatted with the
            // presenter's prize format.
            if (item.getPrize() != null) {
                mTvValue12.setVisibility(View.VISIBLE);
                mTvValue12.setText(String.format(mPresenter.prizeFormat(), item.getPrize().getPrize()));
            } else {
                mTvValue12.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                mIvNoble1.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(mIvNoble1);
            } else {
                mIvNoble1.setVisibility(View.GONE);
            }
            if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
                mViewIco1.setVisibility(View.VISIBLE);
                mTvValue11.setVisibility(View.GONE);
                mViewIco1.bindData(item.getIco_list());
            } else {
                mViewIco1.setVisibility(View.GONE);
                mTvValue11.setVisibility(View.VISIBLE);
            }
            mViewLevel1.setVisibility(View.VISIBLE);
            mViewLevel1.init(item.getGrade());
            // The tag holds the ranked user's uid for this slot.
            mViewItem1.setTag(item.getUid());
            mViewItem1.setClickable(true);
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(item.getAvatar())
                        .circleCrop()
                        .into(mIvAvatar1);
            }
            // Removing the head entry makes index 0 the next rank for slot two.
            list.remove(0);
        } else {
            // Vacant slot: it is cleared and made non-clickable, so stale data from an earlier tab
            // does not linger.
            mViewLevel1.setVisibility(View.GONE);
            mViewIco1.setVisibility(View.GONE);
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            mTvNickname1.setSpecialName(false);
            // Resource id 0 clears the avatar image.
            mIvAvatar1.setImageResource(0);
            // In icon mode both the icon and the value are hidden, so a vacant slot shows no
            // score; otherwise it shows "--" in the score format.
            if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
                mTvValue11.setVisibility(View.GONE);
            } else {
                mTvValue11.setVisibility(View.VISIBLE);
                mTvValue11.setText(String.format(mPresenter.getFormat(), "--"));
            }
            mTvValue12.setVisibility(View.GONE);
            mIvNoble1.setVisibility(View.GONE);
        }

        // Second place: same steps as slot one, using whatever entry is now at the head of the
        // list.
        if (list.size() >= 1) {
            RankListModule.ListBean item = list.get(0);
            mTvNickname2.setText(item.getNickname());
            mTvNickname2.setSpecialName(item.isIs_exclusive_nickname());
            mTvValue21.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(item.getValue())));
            if (item.getPrize() != null) {
                mTvValue22.setVisibility(View.VISIBLE);
                mTvValue22.setText(String.format(mPresenter.prizeFormat(), item.getPrize().getPrize()));
            } else {
                mTvValue22.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                mIvNoble2.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(mIvNoble2);
            } else {
                mIvNoble2.setVisibility(View.GONE);
            }
            if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
                mViewIco2.setVisibility(View.VISIBLE);
                mTvValue21.setVisibility(View.GONE);
                mViewIco2.bindData(item.getIco_list());
            } else {
                mViewIco2.setVisibility(View.GONE);
                mTvValue21.setVisibility(View.VISIBLE);
            }
            mViewLevel2.setVisibility(View.VISIBLE);
            mViewLevel2.init(item.getGrade());
            mViewItem2.setTag(item.getUid());
            mViewItem2.setClickable(true);
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(item.getAvatar())
                        .circleCrop()
                        .into(mIvAvatar2);
            }
            list.remove(0);
        } else {
            mViewLevel2.setVisibility(View.GONE);
            mViewIco2.setVisibility(View.GONE);
            mViewItem2.setClickable(false);
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mTvNickname2.setSpecialName(false);
            mIvAvatar2.setImageResource(0);
            if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
                mTvValue21.setVisibility(View.GONE);
            } else {
                mTvValue21.setVisibility(View.VISIBLE);
                mTvValue21.setText(String.format(mPresenter.getFormat(), "--"));
            }
            mTvValue22.setVisibility(View.GONE);
            mIvNoble2.setVisibility(View.GONE);
        }

        // Third place: after two removals, the head of the list holds the original third entry, if
        // any.
        if (list.size() >= 1) {
            RankListModule.ListBean item = list.get(0);
            mTvNickname3.setText(item.getNickname());
            mTvNickname3.setSpecialName(item.isIs_exclusive_nickname());
            mTvValue31.setText(String.format(mPresenter.getFormat(), StringHelper.formatLong(item.getValue())));
            if (item.getPrize() != null) {
                mTvValue32.setVisibility(View.VISIBLE);
                mTvValue32.setText(String.format(mPresenter.prizeFormat(), item.getPrize().getPrize()));
            } else {
                mTvValue32.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                mIvNoble3.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(mIvNoble3);
            } else {
                mIvNoble3.setVisibility(View.GONE);
            }
            if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
                mViewIco3.setVisibility(View.VISIBLE);
                mTvValue31.setVisibility(View.GONE);
                mViewIco3.bindData(item.getIco_list());
            } else {
                mViewIco3.setVisibility(View.GONE);
                mTvValue31.setVisibility(View.VISIBLE);
            }
            mViewLevel3.setVisibility(View.VISIBLE);
            mViewLevel3.init(item.getGrade());
            mViewItem3.setTag(item.getUid());
            mViewItem3.setClickable(true);
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(item.getAvatar())
                        .circleCrop()
                        .into(mIvAvatar3);
            }
            // After this removal the caller's list holds only rank four onward.
            list.remove(0);
        } else {
            mViewLevel3.setVisibility(View.GONE);
            mViewIco3.setVisibility(View.GONE);
            mViewItem3.setClickable(false);
            mIvAvatar3.setImageResource(0);
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mTvNickname3.setSpecialName(false);
            if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
                mTvValue31.setVisibility(View.GONE);
            } else {
                mTvValue31.setVisibility(View.VISIBLE);
                mTvValue31.setText(String.format(mPresenter.getFormat(), "--"));
            }
            mTvValue32.setVisibility(View.GONE);
            mIvNoble3.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(RankItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows of the rank list are ignored here; only sub-tab clicks change the selection and
        // trigger a reload of the chosen tab.
        if (adapter != mAdapter) {
            mSubAdapter.setSelect(position);
            mPresenter.getList(mSubAdapter.getSelect());
        }
    }

    private void openActivityLink(String url, String title) {
        // Opens the page with the current app language, so the browser can show a matching
        // localized page.
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(),
                HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public void onClick(View v) {
        // Podium slots also route here, but only the claim button and the tip icon have a branch.
        if (v.getId() == R.id.tvClaim) {
            mPresenter.claim();
        } else if (v.getId() == R.id.ivTip) {
            openActivityLink(mPresenter.getUrl(), ContextHelper.getString(R.string.introduce));
        }
    }
}
