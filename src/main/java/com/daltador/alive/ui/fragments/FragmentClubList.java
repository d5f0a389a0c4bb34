/*
 * Shows the user's own club card, a two-column grid of recommended clubs and the top three ranked
 * club avatars, and routes taps to the search, rank, create, join and club-detail screens. init
 * asks the presenter for the user's info. dealInfo stores that result, tags the menu and card
 * views with it and records the family id in PowerConfig; only then does it request
 * recommendations, which dealRecommend loads into the adapter. Rank avatars come from a
 * RankClubViewModel observed through LiveData. The card, create and item-child branches read the
 * SelfBean saved by dealInfo, so they do nothing until a successful info response has arrived.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubHeat;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.GridSpaingItemDecoration;
import com.daltador.alive.databinding.LayoutListEmptyBinding;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.ClubListContract;
import com.daltador.alive.mvvm.RankClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityClubRank;
import com.daltador.alive.ui.activities.ActivityClubSearch;
import com.daltador.alive.ui.activities.ActivityNewClubCreate;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.utils.IntentUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentClubList extends HPLifecycleFragment implements ClubListContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private AdapterClubHeat mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private ClubListContract.Presenter mPresenter;
    private TextView mTvWord;
    private View mViewEmpty;
    /**
     * Holds the latest SelfBean from a successful info response; it stays null before that, and
     * onItemChildClick then ignores taps.
     */
    private UserSelfModule.SelfBean mSelf;

    private RoundedImageView ivImage;
    private ControlTextView tvName;
    private ControlTextView tvId;
    private ControlTextView tvFans;
    private ControlTextView tvNotice;

    private LinearLayout llClub;
    private ImageView ivTip;
    private View mViewPopup;
    private View mLLMenuCreate;
    private View mLLMenuJoin;
    private View mViewClubRank;
    private FrameLayout mFrameContainer;
    /**
     * Holds the three rank avatar slots in order; the observer fills them by index, so the
     * top-ranked club goes into the first slot.
     */
    private List<ImageView> mIvClubAvatars;

    /**
     * Obtained through ViewModelHelper with the hosting activity; getRankData fetches only when it
     * holds no rank data yet.
     */
    private RankClubViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_empty;
    }

    @Override
    protected void initControls(View parent) {
        mRefreshLayout = parent.findViewById(R.id.refreshView);
        mRecyclerView = parent.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int space = getResources().getDimensionPixelSize(R.dimen.indent_8);
        mRecyclerView.addItemDecoration(new GridSpaingItemDecoration(space, false));

        mTvWord = parent.findViewById(R.id.tvWord);
        mViewEmpty = parent.findViewById(R.id.viewEmpty);
        mFrameContainer = parent.findViewById(R.id.frameContainer);
        ivImage = parent.findViewById(R.id.ivImage);
        tvName = parent.findViewById(R.id.tvName);
        tvId = parent.findViewById(R.id.tvId);
        tvFans = parent.findViewById(R.id.tvFans);
        tvNotice = parent.findViewById(R.id.tvNotice);
        llClub = parent.findViewById(R.id.llClub);
        ivTip = parent.findViewById(R.id.ivTip);
        mViewClubRank = parent.findViewById(R.id.viewClubRank);

        mIvClubAvatars = new ArrayList<>();
        mIvClubAvatars.add(parent.findViewById(R.id.ivClubAvatar1));
        mIvClubAvatars.add(parent.findViewById(R.id.ivClubAvatar2));
        mIvClubAvatars.add(parent.findViewById(R.id.ivClubAvatar3));

        mViewPopup = parent.findViewById(R.id.viewPopup);
        mLLMenuCreate = parent.findViewById(R.id.llMenuCreate);
        mLLMenuJoin = parent.findViewById(R.id.llMenuJoin);


        mViewClubRank.setOnClickListener(this);
        llClub.setOnClickListener(this);
        mTvWord.setOnClickListener(this);
        // The root and back views share this listener. Taps on the root reach the last branch of
        // onClick, which closes the popup menu.
        parent.findViewById(R.id.viewRoot).setOnClickListener(this);
        parent.findViewById(R.id.ivBack).setOnClickListener(this);
        ivTip.setOnClickListener(this);
        mLLMenuCreate.setOnClickListener(this);
        mLLMenuJoin.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // A refresh asks for both recommendations and user info; if the info succeeds, dealInfo
        // requests recommendations again.
        mRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getRecommend();
            mPresenter.getInfo();
        });

        mAdapter = new AdapterClubHeat(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);

        // The empty view appears when the recommendation list is empty, and the footer shows the
        // recommendation-limit note below the grid.
        mAdapter.setEmptyView(LayoutListEmptyBinding.inflate(getLayoutInflater()).getRoot());
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_club_item_footer, null);
        TextView tvShowLimit = footer.findViewById(R.id.tvShowLimit);
        tvShowLimit.setText(getString(R.string.club_recommend_limit));
        mAdapter.setFooterView(footer);
        // The first load requests only the user info; recommendations follow from dealInfo once
        // that succeeds.
        mPresenter.getInfo();

        mViewModel = ViewModelHelper.getInstance().get(RankClubViewModel.class, requireActivity());
        initObserve();
        getRankData();
    }

    private void initObserve() {
        if (mViewModel == null) return;

        // Uses this fragment as lifecycle owner and ignores a null module or list. The loop stops
        // at the smaller of the list size and three slots. For example, two ranked clubs fill
        // slots one and two and leave slot three as it was, while ten clubs fill only the three
        // slots.
        mViewModel.rankClubData.observe(this, rankClubModule -> {
            if (rankClubModule == null || rankClubModule.getList() == null) return;
            List<RankClubModule.ListBean> rankData = rankClubModule.getList();

            for (int i = 0; i < rankData.size() && i < mIvClubAvatars.size(); i++) {
                ImageView ivAvatar = mIvClubAvatars.get(i);
                RankClubModule.ListBean rankBean = rankData.get(i);
                Glide.with(requireContext())
                        .asBitmap()
                        .load(rankBean.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(ivAvatar));
            }
        });
    }

    private void getRankData() {
        if (mViewModel == null) return;
        // Requests data only when the LiveData has no value yet, so a value already held is reused
        // instead of being fetched again.
        if (mViewModel.rankClubData.getValue() == null) {
            mViewModel.getRankClubList();
        }
    }

    public static FragmentClubList newInstance() {
        Bundle args = new Bundle();
        FragmentClubList fragment = new FragmentClubList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSearch || id == R.id.tvWord) {
            startActivityWithTransition(ActivityClubSearch::createIntent);
        } else if (id == R.id.llClub) {
            // dealInfo sets this tag only after a successful info response; before then, tapping
            // the card does nothing. Otherwise the tap opens the parent family's page.
            if (v.getTag() != null) {
                UserSelfModule.SelfBean self = (UserSelfModule.SelfBean) v.getTag();
                IntentUtils.startActivity(getContext(), self.getParent_family().getUid(), getAccount().getProfile().getUserID(),
                        self.getParent_family().getId(), PowerConfig.getInstance().getFamilyId());
            }
        } else if (id == R.id.viewClubRank) {
            startActivityWithTransition(ActivityClubRank::createIntent);
        } else if (id == R.id.llMenuCreate) {
            // Closes the popup, then picks a screen from the user's own family status. Status 100
            // opens the parent family's page, the same as tapping the card. Status 1, 2 or any
            // other value opens the create screen and passes that status on.
            if (v.getTag() != null) {
                mViewPopup.setVisibility(View.GONE);
                UserSelfModule.SelfBean self = (UserSelfModule.SelfBean) v.getTag();
                if (self.getFamily().getStatus() == 1 || self.getFamily().getStatus() == 2) {
                    startActivityWithTransition(intent -> ActivityNewClubCreate.createIntent(intent, self.getFamily().getStatus()));
                } else if (self.getFamily().getStatus() == 100) {
                    IntentUtils.startActivity(getContext(), self.getParent_family().getUid(), getAccount().getProfile().getUserID(),
                            self.getParent_family().getId(), PowerConfig.getInstance().getFamilyId());
                } else {
                    startActivityWithTransition(intent -> ActivityNewClubCreate.createIntent(intent, self.getFamily().getStatus()));
                }
            }
        } else if (id == R.id.llMenuJoin) {
            // Join needs no tag; it only asks the presenter to run a family check.
            mPresenter.familyCheck();
        } else if (id == R.id.ivBack) {
            if (getActivity() != null) {
                // finishAfterTransition runs any return transition before the activity closes.
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (id == R.id.ivTip) {
            // ivTip toggles the popup open or shut; any click not matched above, such as one on
            // the root view, closes it.
            mViewPopup.setVisibility(mViewPopup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            mViewPopup.setVisibility(View.GONE);
        }
    }

    private void openActivityLink(String url, String title) {
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(),
                HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public void dealExitClub() {

    }

    @Override
    public <T extends BaseModule> void dealInfo(T t) {
        if (HttpStatusHelp.isSuccess(t)) {
            UserSelfModule userSelf = (UserSelfModule) t;
            mSelf = userSelf.getSelf();
            ShareSettingHelper.getInstance().setSetting(userSelf.getSetting());
            // The same SelfBean is set as the tag of the create, join and card views, so onClick
            // can read it straight from the clicked view.
            mLLMenuCreate.setTag(userSelf.getSelf());
            mLLMenuJoin.setTag(userSelf.getSelf());
            llClub.setTag(userSelf.getSelf());
            // The club card shows only when the parent family exists with status 100, and the tip
            // icon is then hidden. In every other case the card is hidden and the tip icon shown.
            if (userSelf.getSelf().getParent_family() != null && userSelf.getSelf().getParent_family().getStatus() == 100) {
                //不显示创建家族
                llClub.setVisibility(View.VISIBLE);
                ivTip.setVisibility(View.GONE);
                UserSelfModule.SelfBean.FamilyBean familyBean = userSelf.getSelf().getParent_family();
                //加载图片
                Glide.with(this)
                        .asBitmap()
                        .load(familyBean.getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                        .into(new BitmapImageViewTarget(ivImage));
                tvName.setText(familyBean.getName());
                tvId.setText(String.format(ContextHelper.getString(R.string.club_id), familyBean.getId()));
                // Leading spaces and a bar separate the fans count from the id shown beside it.
                tvFans.setText("      |      " + String.format(ContextHelper.getString(R.string.fans_format), familyBean.getSum_fans()));
                tvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format), familyBean.getNotice()));
                // Saves the family id in PowerConfig for later club-page launches: an id of 15
                // stores 15, while 0 or a negative id stores 0. Only this branch writes the value,
                // so when the card is hidden, whatever was stored before stays.
                if (familyBean != null && familyBean.getId() > 0) {
                    PowerConfig.getInstance().putFamilyId(familyBean.getId());
                } else {
                    PowerConfig.getInstance().putFamilyId(0);
                }
            } else {
                llClub.setVisibility(View.GONE);
                ivTip.setVisibility(View.VISIBLE);
            }
            // Hands the adapter both the parent family and the apply family, either of which may
            // be null, before requesting recommendations.
            mAdapter.setFamily(userSelf.getSelf().getParent_family(), userSelf.getSelf().getApply_family());
            mPresenter.getRecommend();
        }
    }

    private boolean checkClub(UserSelfModule.SelfBean self) {
        if (self.getFamily() != null && self.getFamily().getId() > 0) {
            return true;
        }
        if (self.getParent_family() != null && self.getParent_family().getId() > 0) {
            return true;
        }
        if (self.getApply_family() != null && (self.getApply_family().getApply().getStatus() == 1 || self.getApply_family().getApply().getStatus() == 2)) {
            return true;
        }
        return false;
    }

    @Override
    public <T extends BaseModule> void dealRecommend(T t) {
        if (HttpStatusHelp.isSuccess(t)) {
            // Refreshing stops whether the call succeeded or failed; only success replaces the
            // grid data.
            mRefreshLayout.setRefreshing(false);
            ClubRecommendModule clubRecommendModule = (ClubRecommendModule) t;
            mAdapter.setNewData(clubRecommendModule.getList());
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public <T extends BaseModule> void dealFollow(T t, int position) {
        if (HttpStatusHelp.isSuccess(t)) {
            // The toast is chosen from the state before the flip. For example, an item that was
            // followed shows follow_cancel and then becomes unfollowed. The whole list is then
            // redrawn.
            ContextHelper.showToast(mAdapter.getItem(position).isIs_follow() ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
            mAdapter.getItem(position).setIs_follow(!mAdapter.getItem(position).isIs_follow());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(ClubListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item or missing info means nothing happens. Membership is checked first: a user
        // in family 7 who taps club 7 gets the already-joined toast, and tapping club 9 gets the
        // declined toast. Next comes a pending application. Status 1 for this same club, or status
        // 2 or 3 for any club, opens the add screen in mode 2 with the applied family's name and
        // ids; any other status shows the declined toast. With neither membership nor application,
        // the add screen opens in mode 1 with empty values.
        ClubRecommendModule.ListBean listBean = mAdapter.getItem(position);
        if (listBean != null) {
            if (mSelf != null ) {
                if (mSelf.getParent_family() != null && mSelf.getParent_family().getId() > 0) {
                    if (mSelf.getParent_family().getId() == listBean.getId()) {
                        ContextHelper.showToast(R.string.club_already_join, Toast.LENGTH_LONG);
                    } else {
                        ContextHelper.showToast(R.string.club_join_decline, Toast.LENGTH_LONG);
                    }
                } else if (mSelf.getApply_family() != null && mSelf.getApply_family().getId() > 0) {
                    if ((mSelf.getApply_family().getId() == listBean.getId() && mSelf.getApply_family().getApply().getStatus() == 1) ||
                            mSelf.getApply_family().getApply().getStatus() == 2 ||
                            mSelf.getApply_family().getApply().getStatus() == 3) {
                        startActivityWithTransition(intent -> ActivityAddClub.createIntent(intent, 2, mSelf.getApply_family().getName(),
                                mSelf.getApply_family().getId(), mSelf.getApply_family().getApply().getId()));
                    }else{
                        ContextHelper.showToast(R.string.club_join_decline, Toast.LENGTH_LONG);
                    }
                } else {
                    if (mSelf.getApply_family() != null) {
                        Log.e("", "=1111==" + mSelf.getApply_family().getApply().getStatus());
                    }
                    startActivityWithTransition(intent -> ActivityAddClub.createIntent(intent, 1, "", 0, 0));
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped club's page with its uid and id, the signed-in user's ID and the family
        // id that dealInfo stored.
        IntentUtils.startActivity(getContext(), mAdapter.getItem(position).getUid(), getAccount().getProfile().getUserID(),
                mAdapter.getItem(position).getId(), PowerConfig.getInstance().getFamilyId());
    }

    @Override
    public void checkFamily(int code, String name, int id, int applyId) {
        // Opens the add-club screen, passing the code, name, id and applyId unchanged.
        startActivityWithTransition(intent -> ActivityAddClub.createIntent(intent, code, name, id, applyId));
    }
}
