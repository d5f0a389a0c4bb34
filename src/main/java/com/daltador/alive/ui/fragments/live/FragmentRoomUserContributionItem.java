/*
 * Shows one ranking page in three parts: a header for the top entry, a RecyclerView for the
 * following entries, and a "self" row built from the module's info. init asks the presenter for
 * the list, and setPresenter must have run before that. Pull-to-refresh reloads the list through
 * the same path. initList answers each response: it relabels the current user's mysterious entry,
 * binds the first entry into the header and removes it from the list it was given, then hands the
 * list to the adapter. Clicks on the header or on a row open a profile only when the "Type"
 * argument is 2.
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
import com.daltador.alive.adapters.AdapterRoomUserContribution;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomUserContributionItemContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

public class FragmentRoomUserContributionItem extends HPLifecycleFragment implements View.OnClickListener,
        RoomUserContributionItemContract.View, BaseQuickAdapter.OnItemClickListener{
    private TextView mTvSelfRank;
    private ImageView mIvSelfAvatar;
    private SpecialNicknameView mTvSelfNickname;
    private LiveLevelLayout mViewSelfLevel;
    private ImageWithTextView mImgSelfTxt;
    private RecyclerView mRvRank;
    private AdapterRoomUserContribution mAdapter;
    private View mViewHeader;
    private SpecialNicknameView mTvNickname1;
    private ImageView mIvAvatar1;
    private ImageWithTextView mImgTxt1;
    private LiveLevelLayout mViewLevel1;
    private RoomUserContributionItemContract.Presenter mPresenter;
    private SwipeRefreshLayout mRefreshLayout;
    private ImageView mIvGender1;
    private View mViewItem1;
    private View mViewGrade1;
    private ImageView mIvNoble1;
    private int type;
    private ImageView mIvSelfNoble;
    private ImageView mIvSelfGender;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_user_contribution_item;
    }

    @Override
    protected void initControls(View view) {
        // This must run before the adapter is set up, because setHeaderView below needs
        // mViewHeader to exist already.
        initListHeader();
        // Without arguments, type stays 0, and then neither row clicks nor header clicks navigate
        // anywhere.
        if(getArguments()!=null){
            type = getArguments().getInt("Type");
        }
        mTvSelfRank = view.findViewById(R.id.tvSelfRank);
        mIvSelfAvatar = view.findViewById(R.id.ivSelfAvatar);
        mIvSelfGender = view.findViewById(R.id.ivSelfGender);
        mTvSelfNickname = view.findViewById(R.id.tvSelfNickname);
        mViewSelfLevel = view.findViewById(R.id.viewSelfLevel);
        mImgSelfTxt = view.findViewById(R.id.imgSelfTxt);
        mIvSelfNoble = view.findViewById(R.id.ivSelfNoble);
        mRefreshLayout = view.findViewById(R.id.refreshView);
        // Pull-to-refresh reloads the whole list; the spinner is cleared on every response.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList());
        mRvRank = view.findViewById(R.id.rvRank);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, and rows only arrive through setNewData in initList.
        mAdapter = new AdapterRoomUserContribution(new ArrayList<>());
        mAdapter.setHeaderView(mViewHeader);
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        mPresenter.getList();
    }

    @Override
    public <T extends BaseModule> void initList(T module) {
        mRefreshLayout.setRefreshing(false);
        if(HttpStatusHelp.isSuccess(module)){
            LiveRankListModule listModule = (LiveRankListModule) module;
            // dealMysterious runs before bindHeader, so the relabelled nickname also shows when
            // the user's own entry is first and moves into the header.
            dealMysterious(listModule.getList());
            bindHeader(listModule.getList());
            mAdapter.setNewData(listModule.getList());
            LiveRankListModule.ListBean info = listModule.getInfo();
            if(info!=null){
                // A ranking above 0 is shown as a number, so ranking 3 shows "3". A ranking of 0
                // or below shows the not-ranked string instead.
                mTvSelfRank.setText(info.getRanking()>0?String.valueOf(info.getRanking())
                        :ContextHelper.getString(R.string.not_ranking_yet));
                mTvSelfNickname.setText(info.getNickname());
                mTvSelfNickname.setSpecialName(info.isIs_exclusive_nickname());
                mImgSelfTxt.setText(StringHelper.formatLong(info.getValue()));
                mViewSelfLevel.init(info.getGrade());
                // Gender 1 gets the male icon, and any other value gets the female icon.
                mIvSelfGender.setImageResource(info.getGender() == 1 ? R.drawable.ic_live_male : R.drawable.ic_live_female);
                // TextUtils.isEmpty treats null and "" the same, so a missing noble icon hides the
                // view rather than loading nothing.
                if(!TextUtils.isEmpty(info.getNoble_ico())) {
                    mIvSelfNoble.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(info.getNoble_ico())
                            .into(mIvSelfNoble);
                }else{
                    mIvSelfNoble.setVisibility(View.GONE);
                }
                // The avatar load is skipped when the fragment has no context. The placeholder
                // covers both the loading state and a failed load.
                if(getContext()!=null) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvSelfAvatar));
                }
            }
        }
    }

    public static FragmentRoomUserContributionItem newInstance(int type) {
        Bundle bundle = new Bundle();
        FragmentRoomUserContributionItem fragment = new FragmentRoomUserContributionItem();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListHeader() {
        // The header is inflated with a null parent, so the layout's root attributes are not
        // applied at this point.
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_user_contribution_item_head, null);
        mTvNickname1 = mViewHeader.findViewById(R.id.tvNickname1);
        mIvAvatar1 = mViewHeader.findViewById(R.id.ivAvatar1);
        mIvGender1 = mViewHeader.findViewById(R.id.ivGender1);
        mImgTxt1 = mViewHeader.findViewById(R.id.imgTxt1);
        mViewLevel1 = mViewHeader.findViewById(R.id.viewLevel1);
        mViewLevel1 = mViewHeader.findViewById(R.id.viewLevel1);
        mViewGrade1 = mViewHeader.findViewById(R.id.llGrade1);
        mViewItem1 = mViewHeader.findViewById(R.id.viewItem1);
        mIvNoble1 = mViewHeader.findViewById(R.id.ivNoble1);
        // Only the top-entry block in the header listens for clicks. It identifies the user
        // through the uid tag that bindHeader stores on it.
        mViewItem1.setOnClickListener(this);
    }

    // Shows the current user's own mysterious entry under a dedicated label
    public void dealMysterious(List<LiveRankListModule.ListBean> listBeans) {
        // The account's user ID string is compared with the uid passed through String.valueOf. The
        // loop stops at the first match, so at most one entry is renamed.
        for(LiveRankListModule.ListBean model : listBeans){
            if(model.isIs_mysterious() && getAccount().getProfile().getUserID()
                    .equals(String.valueOf(model.getUid()))){
                model.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                break;
            }
        }
    }

    // The first entry goes into the header and is removed from the list
    private void bindHeader(List<LiveRankListModule.ListBean> list) {
        if(list.size() >= 1) {
            LiveRankListModule.ListBean bean = list.get(0);
            mTvNickname1.setText(bean.getNickname());
            mTvNickname1.setSpecialName(bean.isIs_exclusive_nickname());
            mImgTxt1.setText(StringHelper.formatLong(bean.getValue()));
            mViewLevel1.setVisibility(View.VISIBLE);
            mIvGender1.setVisibility(View.VISIBLE);
            // Colour 0 is fully transparent, which clears any background on the grade area.
            mViewGrade1.setBackgroundColor(0);
            mViewLevel1.init(bean.getGrade());
            // The uid stored here is what onClick reads back through view.getTag().
            mViewItem1.setTag(bean.getUid());
            mViewItem1.setClickable(true);
            if(!TextUtils.isEmpty(bean.getNoble_ico())) {
                mIvNoble1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(bean.getNoble_ico())
                        .into(mIvNoble1);
            }else{
                mIvNoble1.setVisibility(View.GONE);
            }
            mIvGender1.setImageResource(bean.getGender() == 1 ? R.drawable.ic_live_male : R.drawable.ic_live_female);
            if(getContext()!=null) {
                Glide.with(getContext())
                        .load(bean.getAvatar())
                        .circleCrop()
                        .into(mIvAvatar1);
            }
            // The removal happens after binding, so the top entry appears only in the header and
            // not again as a row.
            list.remove(0);
        }else{
            // With an empty list, the header shows a vacant placeholder with the value "0". It is
            // not clickable, so a stale uid tag cannot be opened.
            mViewLevel1.setVisibility(View.GONE);
            mIvGender1.setVisibility(View.GONE);
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            mTvNickname1.setSpecialName(false);
            // Resource 0 clears whatever avatar the previous load left in the view.
            mIvAvatar1.setImageResource(0);
            mImgTxt1.setText(String.valueOf(0));
            mIvNoble1.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(RoomUserContributionItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row navigation only happens for type 2. A uid equal to the current user's ID opens the
        // user's own profile, and any other uid opens that user's profile.
        if(type==2){
            if(getAccount().getProfile().getUserID().equals(String.valueOf(mAdapter.getItem(position).getUid()))){
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            }else{
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity,String.valueOf(mAdapter.getItem(position).getUid())));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(type==2){
            // The tag comes from bindHeader. String.valueOf turns a null tag into "null", which
            // matches no user ID, so that case takes the other-profile branch.
            if(getAccount().getProfile().getUserID().equals(String.valueOf(view.getTag()))){
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            }else{
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity,String.valueOf(view.getTag())));
            }
        }
    }
}
