/*
 * Shows one ranking page: the first three entries fill a fixed three-slot header, and the rest go
 * into a vertical list, while a horizontal strip of sub-items picks which list the presenter
 * loads. initControls reads the arguments, creates the presenter, inflates the header and binds
 * both adapters. init, every pull-to-refresh and every sub-item click ask the presenter for the
 * selected sub-item's list, and the presenter answers through initList, onError and
 * onPrizeReceiveSuccess. initList renames the current user's mysterious entry, lets bindHeader
 * take up to three entries off the front of the list, and hands the remainder to the list adapter.
 * Taps on header slots or list rows open a profile page unless the entry is mysterious.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRankNew;
import com.daltador.alive.adapters.AdapterRankSubItemNew;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RankItemContract;
import com.daltador.alive.mvp.presenter.RankItemNewPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜item
 */
public class FragmentRankItemNew extends HPLifecycleFragment
        implements View.OnClickListener, RankItemContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Stores position under "Type", which picks the charm layout and refresh colour, and the int
     * array under "List", which initControls passes unchanged to the presenter; both keys must
     * match the ones read there.
     */
    public static FragmentRankItemNew newInstance(int position, int[] type) {
        Bundle bundle = new Bundle();
        FragmentRankItemNew frin = new FragmentRankItemNew();
        bundle.putInt("Type", position);
        bundle.putIntArray("List", type);
        frin.setArguments(bundle);
        return frin;
    }

    private RecyclerView mRvRank;
    private ImageView mIvSelfAvatar;
    private LiveLevelLayout mViewSelfLevel;
    private LiveIcoLayout mViewSelfIco;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Vertical list of the entries left after bindHeader removes the first three; its header view
     * is mViewHeader.
     */
    private AdapterRankNew mAdapter;
    /**
     * Horizontal sub-item strip whose current selection is the argument of every getList2 call.
     */
    private AdapterRankSubItemNew mSubAdapter;
    private TextView mTvSelfRanking, mTvSelfValue;
    private SpecialNicknameView mTvSelfNickname;
    private ImageView mIvSelfNoble, mIvValueIcon1, mIvValueIcon2, mIvValueIcon3;
    /**
     * Assigned only in setPresenter, but read from initControls on, so it must be set before the
     * sub-item adapter is built.
     */
    private RankItemContract.Presenter mPresenter;
    private RecyclerView mRvSubItem;
    /**
     * mViewSelf is the current user's own row, hidden after every successful load and on error;
     * mViewHeader is the inflated top-three header handed to mAdapter.
     */
    private View mViewSelf, mViewHeader;
    /**
     * Page position from the arguments, 0 when absent; 2 marks the charm list, and only 0 and 2
     * use the primary refresh colour.
     */
    private int type;
    private View mViewItem1, mViewItem2, mViewItem3;
    private TextView mTvValue1, mTvValue2, mTvValue3, mTvClaim;
    private LiveLevelLayout mViewLevel1, mViewLevel2, mViewLevel3;
    private LiveIcoLayout mViewIco1, mViewIco2, mViewIco3;
    private ImageView ivFrameAvatar1, ivFrameAvatar2, ivFrameAvatar3;
    private ImageView mIvAvatar1, mIvAvatar2, mIvAvatar3;
    private ImageView ivTag1, ivVipLevel1, ivTag2, ivVipLevel2, ivTag3, ivVipLevel3;
    private GenderView mIvGender1, mIvGender2, mIvGender3;
    private ImageView mIvNoble1, mIvNoble2, mIvNoble3;
    private SpecialNicknameView mTvNickname1, mTvNickname2, mTvNickname3;
    private View mViewGrade1, mViewGrade2, mViewGrade3;
    private MedalIcoLayout viewMedalIco1, viewMedalIco2, viewMedalIco3;

    /**
     * True for the charm list (type 2), which hides the value icon beside each top-three value.
     */
    private boolean isCharm = false;
    private boolean isLiveIco;

    @Override
    protected int getLayoutId() {
        // Layout holding the refresh view, both recycler views, the self row and the claim button
        // that initControls looks up.
        return R.layout.fragment_rank_item;
    }

    @Override
    protected void initControls(View rootView) {

        // Without arguments no presenter is created here and type stays 0.
        if (getArguments() != null) {
            int[] ints = getArguments().getIntArray("List");
            // The presenter object is not kept here; mPresenter is assigned only through
            // setPresenter, and the code a few lines below already reads it, so it has to be set
            // by then.
            new RankItemNewPresenter(this, ints, getAccount());
            type = getArguments().getInt("Type", 0);
            isCharm = type == 2;
        }

        isLiveIco = false;

        // Must run before the list adapter is built, because setHeaderView takes the view this
        // inflates.
        initListHeader();

        mRefreshLayout = rootView.findViewById(R.id.refreshView);

        // Types 0 and 2 use the app's primary colour; every other type uses the fixed colour.
        if (type != 0 && type != 2) {
            mRefreshLayout.setColorSchemeColors(Color.parseColor("#C15930"));
        } else
            mRefreshLayout.setColorSchemeColors(ContextHelper.getColor(R.color.sp_primary));
        // Reloads the list of the currently selected sub-item; the spinner is stopped in initList
        // on success or in onError.
        mRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getList2(mSubAdapter.getSelect());
        });

        mRvRank = rootView.findViewById(R.id.rvRank);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));

        mRvSubItem = rootView.findViewById(R.id.rvSubItem);
        mRvSubItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Starts empty; rows arrive through setNewData in initList.
        mAdapter = new AdapterRankNew(new ArrayList<>());
        mAdapter.setHeaderView(mViewHeader);
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setRankType(type);
        // The item-click listener is shared with the sub-item adapter and onItemClick ignores this
        // one; row taps on child views go through onItemChildClick.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // The sub-item list comes from the presenter, so the presenter must already be set at this
        // point.
        mSubAdapter = new AdapterRankSubItemNew(mPresenter.getSubList());
        mSubAdapter.bindToRecyclerView(mRvSubItem);
        mSubAdapter.setOnItemClickListener(this);

        mViewSelf = rootView.findViewById(R.id.viewSelf);
        mTvSelfValue = rootView.findViewById(R.id.tvSelfValue);
        mTvSelfNickname = rootView.findViewById(R.id.tvSelfNickname);
        mTvSelfRanking = rootView.findViewById(R.id.tvSelfRank);
        mIvSelfAvatar = rootView.findViewById(R.id.ivSelfAvatar);
        mViewSelfIco = rootView.findViewById(R.id.viewSelfIco);
        mViewSelfLevel = rootView.findViewById(R.id.viewSelfLevel);
        mIvSelfNoble = rootView.findViewById(R.id.ivSelfNoble);
        mTvClaim = rootView.findViewById(R.id.tvClaim);
        // Claim taps go to the presenter; onPrizeReceiveSuccess then locks the button.
        mTvClaim.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // First load once the views exist, using the sub-item adapter's initial selection.
        mPresenter.getList2(mSubAdapter.getSelect());
    }

    @Override
    public <T extends BaseModule> void initList(T module) {
        // A module that is not a success is ignored here, so the previous rows and header stay as
        // they were.
        if (HttpStatusHelp.isSuccess(module)) {
            // The spinner stops before the null check, so a success with no list still ends the
            // refresh while keeping the previous contents.
            mRefreshLayout.setRefreshing(false);
            LiveRankListModule m = (LiveRankListModule) module;

            if (m.getList() == null) {
                return;
            }

            // Renaming must precede bindHeader, because the current user may be among the first
            // three entries, which bindHeader shows and then removes.
            dealMysterious(m.getList());

            // bindHeader removes the entries it shows from this same list, so the adapter below
            // gets only the rest. With five entries the header shows entries one to three and the
            // list gets two rows; with two entries the third slot shows as vacant and the list is
            // empty.
            bindHeader(m.getList());

            // Format strings are set before setNewData, so the new rows are drawn with them.
            mAdapter.setFormat(mPresenter.getFormat());
            mAdapter.setPrizeFormat(mPresenter.prizeFormat());
            mAdapter.setNewData(m.getList());

            mViewSelf.setVisibility(View.GONE);
        }
    }

    //当前用户的神秘身份条目显示专属昵称
    public void dealMysterious(List<LiveRankListModule.ListBean> list) {
        // Only the first mysterious entry whose uid, as a string, equals the current user's id is
        // renamed; the loop stops there, and other mysterious entries keep their nicknames. The
        // list is changed in place, so the header and the adapter both show the new name.
        for (LiveRankListModule.ListBean listBean : list) {
            if (listBean.isIs_mysterious() && getAccount().getProfile().getUserID().equals(String.valueOf(listBean.getUid()))) {
                listBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                break;
            }
        }
    }

    @Override
    public void onPrizeReceiveSuccess() {
        // Disabling clicks blocks another claim after the presenter reports success.
        mTvClaim.setClickable(false);
        mTvClaim.setText(ContextHelper.getString(R.string.task_claimed));
    }

    @Override
    public void onError() {
        // Ends a running refresh spinner; rows and header keep their previous contents.
        mRefreshLayout.setRefreshing(false);
        mViewSelf.setVisibility(View.GONE);
    }

    private void initListHeader() {
        // Inflated without a parent because the adapter attaches it as its header view.
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_item_head, null);

        mTvNickname1 = mViewHeader.findViewById(R.id.tvNickname1);
        mTvNickname2 = mViewHeader.findViewById(R.id.tvNickname2);
        mTvNickname3 = mViewHeader.findViewById(R.id.tvNickname3);

        mIvAvatar1 = mViewHeader.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = mViewHeader.findViewById(R.id.ivAvatar2);
        mIvAvatar3 = mViewHeader.findViewById(R.id.ivAvatar3);

        ivFrameAvatar1 = mViewHeader.findViewById(R.id.ivFrameAvatar1);
        ivFrameAvatar2 = mViewHeader.findViewById(R.id.ivFrameAvatar2);
        ivFrameAvatar3 = mViewHeader.findViewById(R.id.ivFrameAvatar3);

        mTvValue1 = mViewHeader.findViewById(R.id.tvValue1);
        mTvValue2 = mViewHeader.findViewById(R.id.tvValue2);
        mTvValue3 = mViewHeader.findViewById(R.id.tvValue3);

        mIvValueIcon1 = mViewHeader.findViewById(R.id.ivValueIcon1);
        mIvValueIcon2 = mViewHeader.findViewById(R.id.ivValueIcon2);
        mIvValueIcon3 = mViewHeader.findViewById(R.id.ivValueIcon3);

        mViewGrade1 = mViewHeader.findViewById(R.id.llGrade1);
        mViewGrade2 = mViewHeader.findViewById(R.id.llGrade2);
        mViewGrade3 = mViewHeader.findViewById(R.id.llGrade3);

        mIvGender1 = mViewHeader.findViewById(R.id.ivGender1);
        mIvGender2 = mViewHeader.findViewById(R.id.ivGender2);
        mIvGender3 = mViewHeader.findViewById(R.id.ivGender3);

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

        ivTag1 = mViewHeader.findViewById(R.id.ivTag_1);
        ivVipLevel1 = mViewHeader.findViewById(R.id.ivVipLevel_1);
        ivTag2 = mViewHeader.findViewById(R.id.ivTag_2);
        ivVipLevel2 = mViewHeader.findViewById(R.id.ivVipLevel_2);
        ivTag3 = mViewHeader.findViewById(R.id.ivTag_3);
        ivVipLevel3 = mViewHeader.findViewById(R.id.ivVipLevel_3);

        viewMedalIco1 = mViewHeader.findViewById(R.id.viewMedalIco1);
        viewMedalIco2 = mViewHeader.findViewById(R.id.viewMedalIco2);
        viewMedalIco3 = mViewHeader.findViewById(R.id.viewMedalIco3);

        // Only the three slot containers get click listeners; onClick reads each slot's entry from
        // the tag that bindHeader sets.
        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);
    }

    /**
     * Fills the three header slots in order from the front of datas, removing each entry it uses,
     * so the caller's list is changed. A slot with no entry left shows the vacant text, is not
     * clickable and hides its value, level, gender, noble, VIP and medal views. Because the header
     * views are reused across refreshes and sub-item changes, every branch resets the views that
     * the other branches may have shown.
     */
    private void bindHeader(List<LiveRankListModule.ListBean> datas) {
        if (datas.size() > 0) {
            LiveRankListModule.ListBean bean = datas.get(0);
            mTvNickname1.setText(bean.getNickname());
            // The presenter's format string wraps the number from StringUtils.formatNumber called
            // with 2; the list adapter is given the same format.
            mTvValue1.setText(String.format(mPresenter.getFormat(), StringUtils.formatNumber(bean.getValue(), 2)));
            mTvValue1.setVisibility(View.VISIBLE);
            // Charm lists hide the value icon.
            mIvValueIcon1.setVisibility(isCharm ? View.GONE : View.VISIBLE);

            mIvGender1.bindData(bean.getGender(), bean.getAge());

            if (!TextUtils.isEmpty(bean.getNoble_ico())) {
                mIvNoble1.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getNoble_ico()).into(mIvNoble1);
            } else {
                mIvNoble1.setVisibility(View.GONE);
            }

            mViewLevel1.init(bean.getGrade());
            // The tag carries the entry to openPersonalProfile when this slot is tapped.
            mViewItem1.setTag(bean);
            mViewItem1.setClickable(true);

            // The avatar loads only while the fragment has a context; a failed load shows the
            // round placeholder.
            if (getContext() != null) {
                Glide.with(getContext()).load(bean.getAvatar()).circleCrop().error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar1);
            }

            // Frame choice: an animated WebP frame if present, with CenterCrop applied to both
            // still bitmaps and WebpDrawable frames; otherwise the still frame image; otherwise
            // the bundled first-place frame.
            if (!TextUtils.isEmpty(bean.getFrame_webp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivFrameAvatar1).load(bean.getFrame_webp()).optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(ivFrameAvatar1);
            } else if (!TextUtils.isEmpty(bean.getFrame_image())) {
                Glide.with(ivFrameAvatar1).load(bean.getFrame_image()).into(ivFrameAvatar1);
            } else {
                ivFrameAvatar1.setImageResource(R.drawable.ic_hellopal_rank1);
            }

            // Badge precedence: a positive role id shows the VIP tag, VIP title and a shining
            // coloured nickname; otherwise a non-empty medal list shows the medal strip; otherwise
            // gender and level show. Each branch hides what the others show.
            if (bean.getRole_id() > 0) {
                mTvNickname1.setTextColor(PowerConfig.getInstance().getColorful_name_color(bean.getRole_id()));
                mTvNickname1.startShine();
                Glide.with(ivTag1).load(PowerConfig.getInstance().getVipTag(bean.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag1);
                Glide.with(ivVipLevel1).load(PowerConfig.getInstance().getVipTitle(bean.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel1);
                ivVipLevel1.setVisibility(View.VISIBLE);
                ivTag1.setVisibility(View.VISIBLE);

                mIvGender1.setVisibility(View.GONE);
                mViewLevel1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.GONE);
            } else if (bean.getUser_medal_list_new() != null && !bean.getUser_medal_list_new().isEmpty()) {
                mTvNickname1.clearGradientColor();
                mTvNickname1.stopShine();
                ivVipLevel1.setVisibility(View.GONE);
                ivTag1.setVisibility(View.GONE);

                mIvGender1.setVisibility(View.GONE);
                mViewLevel1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.VISIBLE);
                viewMedalIco1.bindData(bean.getUser_medal_list_new());
            } else {
                mTvNickname1.clearGradientColor();
                mTvNickname1.stopShine();
                ivVipLevel1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.GONE);
                ivTag1.setVisibility(View.GONE);
                mIvGender1.setVisibility(View.VISIBLE);
                mViewLevel1.setVisibility(View.VISIBLE);
            }
            // Removing the first entry lets the next slot read its entry from index 0 again.
            datas.remove(0);
        } else {
            // Vacant slot: not clickable, vacant text, avatar cleared, and its value and badges
            // hidden.
            mViewLevel1.setVisibility(View.GONE);
            mViewIco1.setVisibility(View.GONE);
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            mTvNickname1.setSpecialName(false);
            mTvNickname1.clearGradientColor();
            mTvNickname1.stopShine();
            mIvAvatar1.setImageResource(0);

            ivVipLevel1.setVisibility(View.GONE);
            ivTag1.setVisibility(View.GONE);
            viewMedalIco1.setVisibility(View.GONE);

            mTvValue1.setVisibility(View.GONE);
            mIvValueIcon1.setVisibility(View.GONE);
            mIvNoble1.setVisibility(View.GONE);
            mIvGender1.setVisibility(View.GONE);
        }

        // Second slot repeats the first slot's steps, but also sets the nickname text colour to
        // white and uses the second-place default frame.
        if (datas.size() > 0) {
            LiveRankListModule.ListBean bean = datas.get(0);
            mTvNickname2.setText(bean.getNickname());
            mTvNickname2.setTextMsgColor(Color.parseColor("#FFFFFF"));
            mTvValue2.setText(String.format(mPresenter.getFormat(), StringUtils.formatNumber(bean.getValue(), 2)));
            mTvValue2.setVisibility(View.VISIBLE);
            mIvValueIcon2.setVisibility(isCharm ? View.GONE : View.VISIBLE);

            mIvGender2.bindData(bean.getGender(), bean.getAge());

            if (!TextUtils.isEmpty(bean.getNoble_ico())) {
                mIvNoble2.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getNoble_ico()).into(mIvNoble2);
            } else {
                mIvNoble2.setVisibility(View.GONE);
            }

            mViewLevel2.init(bean.getGrade());
            mViewItem2.setTag(bean);
            mViewItem2.setClickable(true);

            if (getContext() != null) {
                Glide.with(getContext()).load(bean.getAvatar()).circleCrop().error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar2);
            }

            if (!TextUtils.isEmpty(bean.getFrame_webp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivFrameAvatar2).load(bean.getFrame_webp()).optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(ivFrameAvatar2);
            } else if (!TextUtils.isEmpty(bean.getFrame_image())) {
                Glide.with(ivFrameAvatar2).load(bean.getFrame_image()).into(ivFrameAvatar2);
            } else {
                ivFrameAvatar2.setImageResource(R.drawable.ic_hellopal_rank2);
            }

            if (bean.getRole_id() > 0) {
                mTvNickname2.setTextColor(PowerConfig.getInstance().getColorful_name_color(bean.getRole_id()));
                mTvNickname2.startShine();
                Glide.with(ivTag2).load(PowerConfig.getInstance().getVipTag(bean.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag2);
                Glide.with(ivVipLevel2).load(PowerConfig.getInstance().getVipTitle(bean.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel2);
                ivVipLevel2.setVisibility(View.VISIBLE);
                ivTag2.setVisibility(View.VISIBLE);

                mIvGender2.setVisibility(View.GONE);
                mViewLevel2.setVisibility(View.GONE);
                viewMedalIco2.setVisibility(View.GONE);
            } else if (bean.getUser_medal_list_new() != null && !bean.getUser_medal_list_new().isEmpty()) {
                mTvNickname2.clearGradientColor();
                mTvNickname2.stopShine();
                ivVipLevel2.setVisibility(View.GONE);
                ivTag2.setVisibility(View.GONE);

                mIvGender2.setVisibility(View.GONE);
                mViewLevel2.setVisibility(View.GONE);
                viewMedalIco2.setVisibility(View.VISIBLE);
                viewMedalIco2.bindData(bean.getUser_medal_list_new());
            } else {
                mTvNickname2.clearGradientColor();
                mTvNickname2.stopShine();
                ivVipLevel2.setVisibility(View.GONE);
                viewMedalIco2.setVisibility(View.GONE);
                ivTag2.setVisibility(View.GONE);
                mIvGender2.setVisibility(View.VISIBLE);
                mViewLevel2.setVisibility(View.VISIBLE);
            }
            datas.remove(0);
        } else {
            mViewLevel2.setVisibility(View.GONE);
            mViewIco2.setVisibility(View.GONE);
            mViewItem2.setClickable(false);
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mTvNickname2.setSpecialName(false);
            mIvAvatar2.setImageResource(0);

            mTvValue2.setVisibility(View.GONE);
            mIvValueIcon2.setVisibility(View.GONE);
            mIvNoble2.setVisibility(View.GONE);
            mIvGender2.setVisibility(View.GONE);
            ivVipLevel2.setVisibility(View.GONE);
            viewMedalIco2.setVisibility(View.GONE);
            ivTag2.setVisibility(View.GONE);
            mTvNickname2.clearGradientColor();
            mTvNickname2.stopShine();
        }

        // Third slot repeats the same steps with the third-place default frame.
        if (datas.size() > 0) {
            LiveRankListModule.ListBean bean = datas.get(0);
            mTvNickname3.setText(bean.getNickname());
            mTvValue3.setText(String.format(mPresenter.getFormat(), StringUtils.formatNumber(bean.getValue(), 2)));
            mTvValue3.setVisibility(View.VISIBLE);
            mIvValueIcon3.setVisibility(isCharm ? View.GONE : View.VISIBLE);

            mIvGender3.bindData(bean.getGender(), bean.getAge());

            if (!TextUtils.isEmpty(bean.getNoble_ico())) {
                mIvNoble3.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getNoble_ico()).into(mIvNoble3);
            } else {
                mIvNoble3.setVisibility(View.GONE);
            }

            mViewLevel3.init(bean.getGrade());
            mViewItem3.setTag(bean);
            mViewItem3.setClickable(true);

            if (getContext() != null) {
                Glide.with(getContext()).load(bean.getAvatar()).circleCrop().error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar3);
            }

            if (!TextUtils.isEmpty(bean.getFrame_webp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivFrameAvatar3).load(bean.getFrame_webp()).optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(ivFrameAvatar3);
            } else if (!TextUtils.isEmpty(bean.getFrame_image())) {
                Glide.with(ivFrameAvatar3).load(bean.getFrame_image()).into(ivFrameAvatar3);
            } else {
                ivFrameAvatar3.setImageResource(R.drawable.ic_hellopal_rank3);
            }

            if (bean.getRole_id() > 0) {
                mTvNickname3.setTextColor(PowerConfig.getInstance().getColorful_name_color(bean.getRole_id()));
                mTvNickname3.startShine();
                Glide.with(ivTag3).load(PowerConfig.getInstance().getVipTag(bean.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag3);
                Glide.with(ivVipLevel3).load(PowerConfig.getInstance().getVipTitle(bean.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel3);
                ivVipLevel3.setVisibility(View.VISIBLE);
                ivTag3.setVisibility(View.VISIBLE);

                mIvGender3.setVisibility(View.GONE);
                mViewLevel3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.GONE);
            } else if (bean.getUser_medal_list_new() != null && !bean.getUser_medal_list_new().isEmpty()) {
                mTvNickname3.clearGradientColor();
                mTvNickname3.stopShine();
                ivVipLevel3.setVisibility(View.GONE);
                ivTag3.setVisibility(View.GONE);

                mIvGender3.setVisibility(View.GONE);
                mViewLevel3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.VISIBLE);
                viewMedalIco3.bindData(bean.getUser_medal_list_new());
            } else {
                mTvNickname3.clearGradientColor();
                mTvNickname3.stopShine();
                ivVipLevel3.setVisibility(View.GONE);
                ivTag3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.GONE);
                mIvGender3.setVisibility(View.VISIBLE);
                mViewLevel3.setVisibility(View.VISIBLE);
            }
            datas.remove(0);
        } else {
            mViewLevel3.setVisibility(View.GONE);
            mViewIco3.setVisibility(View.GONE);
            mViewItem3.setClickable(false);
            mIvAvatar3.setImageResource(0);
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mTvNickname3.setSpecialName(false);
            viewMedalIco3.setVisibility(View.GONE);

            mTvValue3.setVisibility(View.GONE);
            mIvValueIcon3.setVisibility(View.GONE);
            mIvNoble3.setVisibility(View.GONE);
            mIvGender3.setVisibility(View.GONE);
            ivVipLevel3.setVisibility(View.GONE);
            ivTag3.setVisibility(View.GONE);
            mTvNickname3.clearGradientColor();
            mTvNickname3.stopShine();
        }
    }

    @Override
    public void setPresenter(RankItemContract.Presenter presenter) {
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only sub-item clicks act here: the tapped position becomes the selection and its list is
        // loaded. Main list taps are handled in onItemChildClick.
        if (adapter != mAdapter) {
            mSubAdapter.setSelect(position);
            mPresenter.getList2(mSubAdapter.getSelect());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter) {
            // Missing or mysterious entries open nothing, so a mysterious entry's profile is never
            // opened from the list.
            if (mAdapter.getItem(position) == null || mAdapter.getItem(position).isIs_mysterious()) {
                return;
            }
            // The current user's own entry opens the own-profile page; any other uid opens that
            // user's profile.
            if (getAccount().getProfile().getUserID().equals(String.valueOf(mAdapter.getItem(position).getUid()))) {
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            } else {
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(mAdapter.getItem(position).getUid())));
            }
        }
    }

    private void openActivityLink(String link, String title) {
        // Opens the link through IntentActivityBrowser with the given title and the current app
        // language.
        IntentActivityBrowser.openWebLink(link, null, title,
                getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    private void openPersonalProfile(Object tag) {
        // Rejects any tag that is not an entry, including a null tag.
        if (!(tag instanceof LiveRankListModule.ListBean)) {
            return;
        }
        LiveRankListModule.ListBean data = (LiveRankListModule.ListBean) tag;
        // Mysterious entries open nothing, the same rule as in onItemChildClick.
        if (data.isIs_mysterious()) {
            return;
        }

        if (getAccount().getProfile().getUserID().equals(String.valueOf(data.getUid()))) {
            startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
        } else {
            startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(data.getUid())));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the claim button asks the presenter to claim, ivTip opens the
        // presenter's URL titled with the introduce string, and each header slot opens the profile
        // of the entry in its tag.
        if (v.getId() == R.id.tvClaim) {
            mPresenter.claim();
        } else if (v.getId() == R.id.ivTip) {
            openActivityLink(mPresenter.getUrl(), ContextHelper.getString(R.string.introduce));
        } else if (v.getId() == R.id.viewItem1) {
            openPersonalProfile(mViewItem1.getTag());
        } else if (v.getId() == R.id.viewItem2) {
            openPersonalProfile(mViewItem2.getTag());
        } else if (v.getId() == R.id.viewItem3) {
            openPersonalProfile(mViewItem3.getTag());
        }
    }
}
