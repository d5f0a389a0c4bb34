/*
 * Shows a live room's contribution ranking: a header with the top three contributors and gift
 * totals, and a scrolling list with everyone after them. Arguments written by newInstance are read
 * in initControls to build the presenter. The presenter is not stored there, so mPresenter has to
 * arrive through setPresenter before init or a pull-to-refresh calls getList2. Each answer comes
 * back through initList, which renames the viewer's own mysterious entry, lets bindHeader take up
 * to three leading entries off the list, and gives the rest to the adapter. Header slots and list
 * rows open a profile only when type is 2 and the entry is not mysterious.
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
import com.daltador.alive.adapters.AdapterContribution;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.ContributionItemContract;
import com.daltador.alive.mvp.presenter.ContributionItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of the contribution contract. It also listens for clicks on the three header
 * slots (onClick) and on list rows (onItemClick).
 */
public class FragmentContributionItem extends HPLifecycleFragment implements View.OnClickListener, ContributionItemContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set only by setPresenter. It is read by init and by the refresh listener, so both need it to
     * be non-null by then.
     */
    private ContributionItemContract.Presenter mPresenter;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRvRank;

    /**
     * mViewHeader is inflated once by initListHeader and handed to the adapter as its header. The
     * other views are looked up inside it, and every answer rebinds these same instances.
     */
    private View mViewHeader, mViewGrade1, mViewGrade2, mViewGrade3;
    private View mViewItem1, mViewItem2, mViewItem3;
    private TextView mTvTotalValue, mTvValueLucky, mTvValueOther;
    private SpecialNicknameView mTvNickname1, mTvNickname2, mTvNickname3;
    private TextView mTvValue1, mTvValue2, mTvValue3;
    private ImageView mIvAvatar1, mIvAvatar2, mIvAvatar3;
    private ImageView ivFrameAvatar1, ivFrameAvatar2, ivFrameAvatar3;
    private GenderView mIvGender1,mIvGender2,mIvGender3;
    private ImageView mIvValueIcon1, mIvValueIcon2, mIvValueIcon3;
    private LiveLevelLayout mViewLevel1, mViewLevel2, mViewLevel3;
    private ImageView mIvNoble1, mIvNoble2, mIvNoble3;
    private ImageView ivTag1,ivVipLevel1, ivTag2,ivVipLevel2, ivTag3,ivVipLevel3;

    private AdapterContribution mAdapter;

    /**
     * Read from the "Type" argument, and 0 when there are no arguments. Only the value 2 lets
     * header and row clicks open a profile.
     */
    private int type;

    /**
     * The "Extra" parcelable, which may be null. When present, its mode replaces the default model
     * type given to the presenter, and it is also given to the adapter.
     */
    private LiveUserRankModule.ListBean info;

    /**
     * One medal row per header slot. A medal row is shown only when that slot's user has no
     * positive role id and has a non-empty medal list.
     */
    private MedalIcoLayout viewMedalIco1,viewMedalIco2,viewMedalIco3;

    @Override
    protected int getLayoutId() {
        // The layout has to contain the refreshView and rvRank ids that initControls looks up.
        return R.layout.fragment_contribution_item;
    }

    @Override
    protected void initControls(View view) {
        // This must run before setHeaderView below, because it creates mViewHeader; without it the
        // adapter would get a null header.
        initListHeader();

        // These defaults are used when the fragment has no arguments: live uid 0, tag 0 and model
        // type 2.
        int liveUid = 0;
        int tag = 0;
        int model_type = 2;
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
            tag = getArguments().getInt("Tag");
            info = getArguments().getParcelable("Extra");
            if (info!=null){
                model_type = info.getMode();
            }
        }

        // The current user's id is passed as a string. The instance is not kept here; the field is
        // filled through setPresenter.
        new ContributionItemPresenter(this, liveUid, getAccount().getProfile().getUserID(),tag,model_type);

        mRefreshLayout = view.findViewById(R.id.refreshView);
        // Pulling to refresh loads the list again; initList clears the spinner whatever the
        // outcome.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList2());
        mRvRank = view.findViewById(R.id.rvRank);
        // The header slots are not rows of this list. They live in the adapter header, so only
        // rank 4 onward becomes a row.
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is filled by setNewData in initList. Row clicks go to
        // onItemClick, while header slot clicks go to onClick.
        mAdapter = new AdapterContribution(new ArrayList<>());
        mAdapter.setHeaderView(mViewHeader);
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setOnItemClickListener(this);
        // This may pass null when no "Extra" argument was given.
        mAdapter.setInfo(info);
    }

    public static FragmentContributionItem newInstance(int type, LiveUserRankModule.ListBean info, int liveUid,int tag) {
        // These keys must match the ones initControls reads ("Type", "LiveUid", "Tag", "Extra"). A
        // renamed key would silently fall back to the defaults.
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putInt("LiveUid", liveUid);
        bundle.putInt("Tag", tag);
        bundle.putParcelable("Extra",info);
        FragmentContributionItem fragment = new FragmentContributionItem();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Starts the first load, and the answer arrives in initList. It throws if setPresenter has
        // not been called yet.
        mPresenter.getList2();
    }

    @Override
    public <T extends BaseModule> void initList(T paramsAnchor) {
        // The refresh spinner stops on every answer; on failure nothing else is updated.
        mRefreshLayout.setRefreshing(false);
        // On success the module is cast to LiveRankListModule, so a successful response must be
        // that type or the cast fails.
        if (HttpStatusHelp.isSuccess(paramsAnchor)) {
            LiveRankListModule listModule = (LiveRankListModule) paramsAnchor;
            //处理神秘人的问题
            dealMysterious(listModule.getList());
            // Order matters here. dealMysterious runs first so the renamed nickname also shows in
            // a header slot. bindHeader removes up to three entries from this same list, so
            // setNewData gets only the remainder. For example, with 5 entries the header shows
            // ranks 1 to 3 and the adapter gets 2 rows; with 2 entries, slot 3 shows as vacant and
            // the adapter gets none.
            bindHeader(listModule.getList());

            // Each total is formatted with the same helper and argument 2 that bindHeader uses for
            // per-user values.
            mTvTotalValue.setText(StringUtils.formatNumber(listModule.getSumCoinWater(), 2));
            mTvValueLucky.setText(StringUtils.formatNumber(listModule.getLuckyGiftGold(), 2));
            mTvValueOther.setText(StringUtils.formatNumber(listModule.getOtherGiftGold(), 2));
            mAdapter.setNewData(listModule.getList());
        }
    }

    /**
     * 处理神秘人的问题
     */
    public void dealMysterious(List<LiveRankListModule.ListBean> list) {

        // The uid is turned into a string and compared with the current user's id. Only the first
        // entry that is both mysterious and the current user is renamed, because of the break.
        // Other mysterious entries keep the nickname they came with.
        for(LiveRankListModule.ListBean listBean : list){
            if (listBean.isIs_mysterious() && getAccount().getProfile().getUserID().equals(String.valueOf(listBean.getUid()))){
                listBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                break;
            }
        }
    }

    private void initListHeader() {
        // The header is inflated without a parent because the adapter adds it to the list later.
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_contribution_item_head, null);
        mTvTotalValue = mViewHeader.findViewById(R.id.tvTotalValue);
        mTvValueLucky = mViewHeader.findViewById(R.id.tvValueLucky);
        mTvValueOther = mViewHeader.findViewById(R.id.tvValueOther);
        mTvNickname1 = mViewHeader.findViewById(R.id.tvNickname1);
        mTvNickname2 = mViewHeader.findViewById(R.id.tvNickname2);
        mTvNickname3 = mViewHeader.findViewById(R.id.tvNickname3);
        mIvAvatar1 = mViewHeader.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = mViewHeader.findViewById(R.id.ivAvatar2);
        mIvAvatar3 = mViewHeader.findViewById(R.id.ivAvatar3);
        ivFrameAvatar1 = mViewHeader.findViewById(R.id.ivFrameAvatar1);
        ivFrameAvatar2 = mViewHeader.findViewById(R.id.ivFrameAvatar2);
        ivFrameAvatar3 = mViewHeader.findViewById(R.id.ivFrameAvatar3);
        mIvGender1 = mViewHeader.findViewById(R.id.ivGender1);
        mIvGender2 = mViewHeader.findViewById(R.id.ivGender2);
        mIvGender3 = mViewHeader.findViewById(R.id.ivGender3);
        mTvValue1 = mViewHeader.findViewById(R.id.tvValue1);
        mTvValue2 = mViewHeader.findViewById(R.id.tvValue2);
        mTvValue3 = mViewHeader.findViewById(R.id.tvValue3);
        mIvValueIcon1 = mViewHeader.findViewById(R.id.ivValueIcon1);
        mIvValueIcon2 = mViewHeader.findViewById(R.id.ivValueIcon2);
        mIvValueIcon3 = mViewHeader.findViewById(R.id.ivValueIcon3);
        mViewLevel1 = mViewHeader.findViewById(R.id.viewLevel1);
        mViewLevel2 = mViewHeader.findViewById(R.id.viewLevel2);
        mViewLevel3 = mViewHeader.findViewById(R.id.viewLevel3);
        mViewGrade1 = mViewHeader.findViewById(R.id.llGrade1);
        mViewGrade2 = mViewHeader.findViewById(R.id.llGrade2);
        mViewGrade3 = mViewHeader.findViewById(R.id.llGrade3);
        mViewItem1 = mViewHeader.findViewById(R.id.viewItem1);
        mViewItem2 = mViewHeader.findViewById(R.id.viewItem2);
        mViewItem3 = mViewHeader.findViewById(R.id.viewItem3);
        mIvNoble1 = mViewHeader.findViewById(R.id.ivNoble1);
        mIvNoble2 = mViewHeader.findViewById(R.id.ivNoble2);
        mIvNoble3 = mViewHeader.findViewById(R.id.ivNoble3);
        ivTag1 = mViewHeader.findViewById(R.id.ivTag_1);
        ivVipLevel1 = mViewHeader.findViewById(R.id.ivVipLevel_1);
        ivTag2 = mViewHeader.findViewById(R.id.ivTag_2);
        ivVipLevel2 = mViewHeader.findViewById(R.id.ivVipLevel_2);
        ivTag3 = mViewHeader.findViewById(R.id.ivTag_3);
        ivVipLevel3 = mViewHeader.findViewById(R.id.ivVipLevel_3);
        viewMedalIco1 = mViewHeader.findViewById(R.id.viewMedalIco1);
        viewMedalIco2 = mViewHeader.findViewById(R.id.viewMedalIco2);
        viewMedalIco3 = mViewHeader.findViewById(R.id.viewMedalIco3);

        // Only the three slot containers get click listeners. onClick reads the list entry that
        // bindHeader stores in their tag.
        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);
    }

    private void bindHeader(List<LiveRankListModule.ListBean> list) {
        // The three blocks below are the same pattern for slots 1, 2 and 3. Each one reads
        // list.get(0) and then removes it, so each block sees the next rank. If the list runs out,
        // the remaining slots take the vacant branch. The caller's list is changed in place.
        if (list.size() >= 1) {
            LiveRankListModule.ListBean item = list.get(0);
            //设置昵称
            mTvNickname1.setText(item.getNickname());
            mTvNickname1.setTextMsgColor(Color.parseColor("#FFFFFF"));
            mTvValue1.setText(StringUtils.formatNumber(item.getValue(), 2));
            mTvValue1.setVisibility(View.VISIBLE);
            mIvValueIcon1.setVisibility(View.VISIBLE);
            mViewLevel1.init(item.getGrade());
            // The entry is stored on the container so onClick can find which user the slot shows.
            mViewItem1.setTag(item);
            // The noble icon is shown only for a non-empty URL; otherwise it is hidden, so an icon
            // from an earlier refresh does not remain.
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                mIvNoble1.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(mIvNoble1);
            } else {
                mIvNoble1.setVisibility(View.GONE);
            }
            mViewItem1.setClickable(true);
            mIvGender1.bindData(item.getGender(), item.getAge());
            // The avatar is loaded only while the fragment has a context. On a load error a round
            // placeholder is shown instead.
            if (getContext() != null)
                Glide.with(getContext()).load(item.getAvatar()).circleCrop().error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar1);
            //设置头像框
            if (!TextUtils.isEmpty(item.getFrame_webp())) {
                // Frame choice works in order: animated WebP URL first, then static image URL,
                // then the built-in rank-1 frame. The WebP transformation wraps the same
                // CenterCrop, so animated and static frames are cropped alike.
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivFrameAvatar1).load(item.getFrame_webp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(ivFrameAvatar1);
            } else if (!TextUtils.isEmpty(item.getFrame_image())) {
                Glide.with(ivFrameAvatar1).load(item.getFrame_image()).into(ivFrameAvatar1);
            } else {
                ivFrameAvatar1.setImageResource(R.drawable.ic_hellopal_rank1);
            }
            //设置vip文字
            if (item.getRole_id()>0){
                //坐拥贵族称号 然后又拥有了徽章 显示方式为贵族文化
                mTvNickname1.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
                // A role id above zero wins over medals. This branch colours and shines the
                // nickname, loads the tag and title images for that role from PowerConfig, and
                // hides level, gender and medals. The medal branch runs only when the role id is 0
                // or less.
                mTvNickname1.startShine();
                // The live placeholder is used both while the image loads and when it fails to
                // load.
                Glide.with(ivTag1).load(PowerConfig.getInstance().getVipTag(item.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivTag1);
                Glide.with(ivVipLevel1).load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivVipLevel1);
                ivVipLevel1.setVisibility(View.VISIBLE);
                ivTag1.setVisibility(View.VISIBLE);
                mViewLevel1.setVisibility(View.GONE);
                mIvGender1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.GONE);
            }else if (item.getUser_medal_list_new()!=null && !item.getUser_medal_list_new().isEmpty()){
                //user_medal_list_new  不为空 显示徽章
                mTvNickname1.clearGradientColor();
                // The same header views are rebound on each refresh. Gradient and shine are
                // cleared so a slot that held a role user before does not keep that styling.
                mTvNickname1.stopShine();
                ivVipLevel1.setVisibility(View.GONE);
                ivTag1.setVisibility(View.GONE);

                mViewLevel1.setVisibility(View.GONE);
                mIvGender1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.VISIBLE);
                // The medal row gets the list only after the branch has checked that it is
                // non-null and non-empty.
                viewMedalIco1.bindData(item.getUser_medal_list_new());
            } else {
                mTvNickname1.clearGradientColor();
                mTvNickname1.stopShine();
                ivVipLevel1.setVisibility(View.GONE);
                ivTag1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.GONE);
                // Level and gender are shown only for users with no positive role id and no
                // medals.
                mViewLevel1.setVisibility(View.VISIBLE);
                mIvGender1.setVisibility(View.VISIBLE);
            }
            // Removing the entry here is what lets the next block take rank 2 with get(0).
            list.remove(0);
        } else {
            // This is the vacant slot. Turning off clicks keeps onClick from firing with the entry
            // still left in the tag from an earlier refresh. Setting resource 0 clears the avatar,
            // and the placeholder text replaces the nickname.
            mViewLevel1.setVisibility(View.GONE);
            mIvGender1.setVisibility(View.GONE);
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            mTvNickname1.setSpecialName(false);
            mIvAvatar1.setImageResource(0);
            mTvValue1.setVisibility(View.GONE);
            mIvValueIcon1.setVisibility(View.GONE);
            mIvNoble1.setVisibility(View.GONE);
            ivVipLevel1.setVisibility(View.GONE);
            ivTag1.setVisibility(View.GONE);
            mTvNickname1.clearGradientColor();
            mTvNickname1.stopShine();
            viewMedalIco1.setVisibility(View.GONE);
        }
        // Slot 2 sees the list after rank 1 was removed. It follows the same branches as slot 1
        // but defaults to the rank-2 frame.
        if (list.size() >= 1) {
            LiveRankListModule.ListBean item = list.get(0);
            mTvNickname2.setText(item.getNickname());
            mTvNickname2.setTextMsgColor(Color.parseColor("#FFFFFF"));
            mTvValue2.setText(StringUtils.formatNumber(item.getValue(), 2));
            mTvValue2.setVisibility(View.VISIBLE);
            mIvValueIcon2.setVisibility(View.VISIBLE);
            mViewLevel2.init(item.getGrade());
            mViewItem2.setTag(item);
            // The container is made clickable again because a vacant slot from an earlier refresh
            // may have turned it off.
            mViewItem2.setClickable(true);
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                mIvNoble2.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(mIvNoble2);
            } else {
                mIvNoble2.setVisibility(View.GONE);
            }
            mIvGender2.bindData(item.getGender(), item.getAge());
            if (getContext() != null)
                Glide.with(getContext()).load(item.getAvatar()).circleCrop().error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar2);
            //设置头像框
            if (!TextUtils.isEmpty(item.getFrame_webp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivFrameAvatar2).load(item.getFrame_webp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(ivFrameAvatar2);
            } else if (!TextUtils.isEmpty(item.getFrame_image())) {
                Glide.with(ivFrameAvatar2).load(item.getFrame_image()).into(ivFrameAvatar2);
            } else {
                // This built-in frame is used only when the entry has neither a WebP nor a static
                // frame URL.
                ivFrameAvatar2.setImageResource(R.drawable.ic_hellopal_rank2);
            }
            //设置vip文字
            if (item.getRole_id()>0){
                mTvNickname2.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
                // This applies the same role-first rule as slot 1: a positive role id hides medals
                // even when the entry has them.
                mTvNickname2.startShine();
                Glide.with(ivTag2).load(PowerConfig.getInstance().getVipTag(item.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivTag2);
                Glide.with(ivVipLevel2).load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivVipLevel2);
                ivVipLevel2.setVisibility(View.VISIBLE);
                ivTag2.setVisibility(View.VISIBLE);
                mViewLevel2.setVisibility(View.GONE);
                mIvGender2.setVisibility(View.GONE);
                viewMedalIco2.setVisibility(View.GONE);
            }else if (item.getUser_medal_list_new()!=null && !item.getUser_medal_list_new().isEmpty()) {
                    //user_medal_list_new 不为空 则显示用户徽章
                    mTvNickname2.clearGradientColor();
                    // The slot is reset from any earlier role styling before the medals are shown.
                    mTvNickname2.stopShine();
                    ivVipLevel2.setVisibility(View.GONE);
                    ivTag2.setVisibility(View.GONE);
                    mViewLevel2.setVisibility(View.GONE);
                    mIvGender2.setVisibility(View.GONE);
                    viewMedalIco2.setVisibility(View.VISIBLE);
                    viewMedalIco2.bindData(item.getUser_medal_list_new());
                }else {
                mTvNickname2.clearGradientColor();
                mTvNickname2.stopShine();
                ivVipLevel2.setVisibility(View.GONE);
                ivTag2.setVisibility(View.GONE);
                mViewLevel2.setVisibility(View.VISIBLE);
                mIvGender2.setVisibility(View.VISIBLE);
                viewMedalIco2.setVisibility(View.GONE);
            }
            // After this removal, slot 3 reads what was originally rank 3.
            list.remove(0);
        } else {
            // This branch is reached when the response had only one entry.
            mViewLevel2.setVisibility(View.GONE);
            mIvGender2.setVisibility(View.GONE);
            mViewItem2.setClickable(false);
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mTvNickname2.setSpecialName(false);
            mIvAvatar2.setImageResource(0);
            mTvValue2.setVisibility(View.GONE);
            mIvValueIcon2.setVisibility(View.GONE);
            mIvNoble2.setVisibility(View.GONE);
            ivVipLevel2.setVisibility(View.GONE);
            ivTag2.setVisibility(View.GONE);
            mTvNickname2.clearGradientColor();
            mTvNickname2.stopShine();
            viewMedalIco2.setVisibility(View.GONE);
        }
        // Slot 3 follows the slot-1 pattern with the rank-3 default frame.
        if (list.size() >= 1) {
            LiveRankListModule.ListBean item = list.get(0);
            mTvNickname3.setText(item.getNickname());
            mTvValue3.setText(StringUtils.formatNumber(item.getValue(), 2));
            mTvValue3.setVisibility(View.VISIBLE);
            mIvValueIcon3.setVisibility(View.VISIBLE);
            mViewLevel3.init(item.getGrade());
            mViewItem3.setTag(item);
            mViewItem3.setClickable(true);
            // An empty or null noble URL hides the icon, because TextUtils.isEmpty treats both the
            // same way.
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                mIvNoble3.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(mIvNoble3);
            } else {
                mIvNoble3.setVisibility(View.GONE);
            }
            mIvGender3.bindData(item.getGender(), item.getAge());
            if (getContext() != null)
                Glide.with(getContext()).load(item.getAvatar()).circleCrop().error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar3);
            //设置头像框
            if (!TextUtils.isEmpty(item.getFrame_webp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivFrameAvatar3).load(item.getFrame_webp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(ivFrameAvatar3);
            } else if (!TextUtils.isEmpty(item.getFrame_image())) {
                Glide.with(ivFrameAvatar3).load(item.getFrame_image()).into(ivFrameAvatar3);
            } else {
                ivFrameAvatar3.setImageResource(R.drawable.ic_hellopal_rank3);
            }
            //设置vip文字
            if (item.getRole_id()>0){
                //坐拥贵族称号 然后又拥有了徽章 显示方式为贵族文化
                mTvNickname3.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
                // This applies the same role-first rule as the other slots.
                mTvNickname3.startShine();
                Glide.with(ivTag3).load(PowerConfig.getInstance().getVipTag(item.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivTag3);
                Glide.with(ivVipLevel3).load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivVipLevel3);
                ivVipLevel3.setVisibility(View.VISIBLE);
                ivTag3.setVisibility(View.VISIBLE);
                mViewLevel3.setVisibility(View.GONE);
                mIvGender3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.GONE);
            }else if (item.getUser_medal_list_new() !=null && !item.getUser_medal_list_new().isEmpty()){
                //显示徽章
                mTvNickname3.clearGradientColor();
                // The slot is reset from any earlier role styling before the medals are shown.
                mTvNickname3.stopShine();
                ivVipLevel3.setVisibility(View.GONE);
                ivTag3.setVisibility(View.GONE);
                mViewLevel3.setVisibility(View.GONE);
                mIvGender3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.VISIBLE);
                viewMedalIco3.bindData(item.getUser_medal_list_new());
            }else {
                //不显示徽章
                mTvNickname3.clearGradientColor();
                mTvNickname3.stopShine();
                ivVipLevel3.setVisibility(View.GONE);
                ivTag3.setVisibility(View.GONE);
                // This is the plain case: no positive role id and no medals, so level and gender
                // are shown.
                mViewLevel3.setVisibility(View.VISIBLE);
                mIvGender3.setVisibility(View.VISIBLE);
                viewMedalIco3.setVisibility(View.GONE);
            }
            // After this removal the list holds only rank 4 onward, which initList hands to the
            // adapter.
            list.remove(0);
        } else {
            // Reached when the response had fewer than three entries.
            mViewLevel3.setVisibility(View.GONE);
            mIvGender3.setVisibility(View.GONE);
            mViewItem3.setClickable(false);
            mIvAvatar3.setImageResource(0);
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mTvNickname3.setSpecialName(false);
            mTvValue3.setVisibility(View.GONE);
            mIvValueIcon3.setVisibility(View.GONE);
            mIvNoble3.setVisibility(View.GONE);
            ivVipLevel3.setVisibility(View.GONE);
            ivTag3.setVisibility(View.GONE);
            mTvNickname3.clearGradientColor();
            mTvNickname3.stopShine();
            viewMedalIco3.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(ContributionItemContract.Presenter presenter) {
        // The presenter is added as a lifecycle observer of this fragment, so it has to be a
        // lifecycle observer and gets the fragment's lifecycle events.
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row must be in a type-2 ranking, exist in the adapter, and not be mysterious.
        // Mysterious rows do nothing, even the viewer's own renamed entry. The position comes from
        // the adapter, whose data starts after the top three.
        if (type == 2 && mAdapter.getItem(position) != null && !mAdapter.getItem(position).isIs_mysterious()) {
            // When the uid, turned into a string, matches the signed-in user, the user's own
            // profile opens; any other uid opens that user's profile page.
            if (getAccount().getProfile().getUserID().equals(String.valueOf(mAdapter.getItem(position).getUid()))) {//自己人
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);//自己
            } else {
                startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, String.valueOf(mAdapter.getItem(position).getUid())));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only header slot containers call this. Their tag is either null, before any data is
        // bound, or the entry set by bindHeader.
        if (type == 2 && v.getTag() != null) {
            LiveRankListModule.ListBean item = (LiveRankListModule.ListBean) v.getTag();
            // This uses the same rule as onItemClick: mysterious entries never open a profile, and
            // the user's own uid opens the personal profile.
            if (item != null && !item.isIs_mysterious()) {
                if (getAccount().getProfile().getUserID().equals(String.valueOf(item.getUid()))) {//自己人
                    startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);//自己
                } else {
                    startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, String.valueOf(item.getUid())));
                }
            }
        }
    }
    List<String> arrayList = new ArrayList<>();

}
