/*
 * Shows a club ranking for either this week or last week, with the top three clubs in a list
 * header, the rest in a RecyclerView, a countdown, and a bottom bar for the user's own club. init
 * registers observers on two view-model LiveData streams and then calls getRankData, which asks
 * the view model for the week held in mSelect. Each observer passes data to initList only when
 * mSelect still matches its week; initList fills the countdown, the header via bindHeader and then
 * the adapter. Follow taps in the header or the list go to followClub with a position code, and
 * dealFollow receives the result and flips the stored follow state. A week chooser popup is
 * toggled from onClick and closes itself after six seconds through a main-thread Handler.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRankClub;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvvm.RankClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the header, toolbar and popup views and for child views inside
 * adapter rows; onClick and onItemChildClick dispatch on the clicked view's id.
 */
public class FragmentRankClub extends HPLifecycleFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRvRank;
    private AdapterRankClub mAdapter;
    private RankClubViewModel mViewModel;

    private View mViewHeader;
    private SpecialNicknameView mTvNickname1;
    private SpecialNicknameView mTvNickname2;
    private SpecialNicknameView mTvNickname3;
    private ImageView mIvAvatar1;
    private ImageView mIvAvatar2;
    private ImageView mIvAvatar3;
    private ImageView mIvIconUp1;
    private ImageView mIvIconUp2;
    private ImageView mIvIconUp3;
    private ImageView mIvAction1;
    private ImageView mIvAction2;
    private ImageView mIvAction3;
    private TextView mTvValue1;
    private TextView mTvValue2;
    private TextView mTvValue3;
    private View mViewItem1;
    private View mViewItem2;
    private View mViewItem3;

    private View mViewCountDown;
    private TextView mTvCountDownDay;
    private TextView mTvCountDownHour;
    private TextView mTvCountDownMinute;

    private View mViewChoose;
    private TextView mTvChooseNow;
    private ImageView mIvChooseArrow;

    //pop choose
    private View mViewPopup;
    private View mLLMenuWeek1;
    private View mLLMenuWeek2;
    /**
     * Bound to the main looper, so the delayed auto-close runs on the UI thread where the popup
     * views may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Held as a single instance so that removeCallbacks in showPopup and onDestroyView can cancel
     * exactly the pending auto-close.
     */
    private final Runnable mAutoClosePopup = () -> showPopup(false);

    //底部tip
    private TextView mTvShowLimit;

    //bottom view
    private View mViewBottom;
    //self view
    private View mViewSelf;
    private View mViewSelfValue1;
    private TextView mTvSelfValue1;
    private TextView mTvSelfValue2;
    private TextView mTvSelfCount;
    private TextView mTvSelfNickname;
    private TextView mTvSelfInfo;
    private TextView mTvSelfRanking;
    private ImageView mIvSelfAvatar;

    /**
     * Decides both which request getRankData sends and which observer's data is allowed into
     * initList; it also controls whether the countdown is shown.
     */
    private int mSelect = 1;//1 本周 2 上周

    /**
     * Clubs currently in header slots one to three, or null when a slot is vacant; followTop and
     * dealFollow reach them through the codes -3, -2 and -1.
     */
    private RankClubModule.ListBean item1, item2, item3;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_rank_club;
    }

    @Override
    protected void initControls(View root)
    {
        getArguments();

        // Must run before the adapter is built, because setHeaderView below uses the mViewHeader
        // created here.
        initListHeader();

        mRefreshLayout = root.findViewById(R.id.refreshView);
        // Pull-to-refresh re-requests whichever week mSelect holds; the spinner is stopped in
        // initList or onError.
        mRefreshLayout.setOnRefreshListener(this::getRankData);

        mRvRank = root.findViewById(R.id.rvRank);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));

        // init Adapter
        mAdapter = new AdapterRankClub(new ArrayList<>());
        mAdapter.setHeaderView(mViewHeader);
        // The footer only shows the list-limit text and stays hidden until initList finds a
        // non-empty list.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_club_item_footer, null);
        mTvShowLimit = footView.findViewById(R.id.tvShowLimit);
        mTvShowLimit.setVisibility(View.GONE);
        mAdapter.setFooterView(footView);
        // Attaches the adapter to mRvRank so the header and footer set above are shown with the
        // rows.
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        mViewBottom = root.findViewById(R.id.viewBottom);
        mViewSelf = root.findViewById(R.id.viewSelf);
        mViewSelfValue1 = root.findViewById(R.id.viewSelfValue1);
        mTvSelfValue1 = root.findViewById(R.id.tvSelfValue1);
        mTvSelfValue2 = root.findViewById(R.id.tvSelfValue2);
        mTvSelfCount = root.findViewById(R.id.tvSelfCount);
        mTvSelfNickname = root.findViewById(R.id.tvSelfNickname);
        mTvSelfInfo = root.findViewById(R.id.tvSelfInfo);
        mTvSelfRanking = root.findViewById(R.id.tvSelfRank);
        mIvSelfAvatar = root.findViewById(R.id.ivSelfAvatar);

        mViewChoose = root.findViewById(R.id.viewChoose);
        mTvChooseNow = root.findViewById(R.id.tvChooseNow);
        mIvChooseArrow = root.findViewById(R.id.ivChooseArrow);

        mViewPopup = root.findViewById(R.id.viewPopup);
        mLLMenuWeek1 = root.findViewById(R.id.llMenuWeek1);
        mLLMenuWeek2 = root.findViewById(R.id.llMenuWeek2);
        mViewPopup.setVisibility(View.GONE);

        mViewCountDown = root.findViewById(R.id.viewCountDown);
        mTvCountDownDay = root.findViewById(R.id.tvCountDownDay);
        mTvCountDownHour = root.findViewById(R.id.tvCountDownHour);
        mTvCountDownMinute = root.findViewById(R.id.tvCountDownMinute);
        mViewCountDown.setVisibility(View.INVISIBLE);

        mViewChoose.setOnClickListener(this);
        mLLMenuWeek1.setOnClickListener(this);
        mLLMenuWeek2.setOnClickListener(this);
        root.findViewById(R.id.viewBack).setOnClickListener(this);
        root.findViewById(R.id.viewTip).setOnClickListener(this);
        root.findViewById(R.id.viewRoot).setOnClickListener(this);

        // initObserve and getRankData both dereference mViewModel, so they rely on it being
        // assigned here.
        mViewModel = ViewModelHelper.getInstance().get(RankClubViewModel.class, this);
    }

    public static FragmentRankClub newInstance()
    {
        Bundle args = new Bundle();
        FragmentRankClub fragment = new FragmentRankClub();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init()
    {
        // Observers are registered before the first request is sent.
        initObserve();
        getRankData();
    }

    private void initObserve()
    {
        // Both weeks are observed all the time; each callback drops its data unless mSelect
        // matches, so a late response for the week no longer chosen cannot replace the list.
        mViewModel.rankClubData.observe(this, data ->
        {
            if (data != null && mSelect == 1)
            {
                initList(data);
            }
        });
        mViewModel.lastWeekRankClubData.observe(this, data ->
        {
            if (data != null && mSelect == 2)
            {
                initList(data);
            }
        });
    }

    /**
     * Rebuilds the whole screen from one response: clears the header slots, stops the refresh
     * spinner, updates the countdown and footer, splits the list between header and adapter, and
     * fills or hides the own-club bar.
     */
    public void initList(RankClubModule.DataBean data)
    {
        item1 = null;
        item2 = null;
        item3 = null;
        mRefreshLayout.setRefreshing(false);
        updateCountDown(data.getCountdownSecond());
        // A positive countdown means the week is still running, and the footer number is at least
        // 20; otherwise it is at least 10. For example, 7 entries with 3600 seconds left give 20,
        // and 25 entries give 25.
        if (data.getCountdownSecond() > 0)
        {
            mTvShowLimit.setText(String.format(getString(R.string.list_show_limit), Math.max(20, data.getList().size())));
        } else
        {
            mTvShowLimit.setText(String.format(getString(R.string.list_show_limit), Math.max(10, data.getList().size())));
        }
        mTvShowLimit.setVisibility(data.getList().isEmpty() ? View.GONE : View.VISIBLE);
        // Copied because bindHeader removes the first three entries; the adapter then gets only
        // the clubs from rank four on, and data.getList() stays whole.
        List<RankClubModule.ListBean> list = new ArrayList<>(data.getList());
        bindHeader(list);
        mAdapter.setNewData(list);
        //self
        RankClubModule.ListBean selfRank = data.getSelfRank();
        if (selfRank != null)
        {
            mViewBottom.setVisibility(View.VISIBLE);
            mViewSelf.setVisibility(View.VISIBLE);
            // Skips the avatar load when the fragment has no context, while the text fields below
            // are still filled.
            if(getContext()!=null){
                Glide.with(getContext())
                        .asBitmap()
                        .load(selfRank.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvSelfAvatar));
            }

            // Ranks above 20 show as "20+": a rank id of 35 shows "20+", a rank id of 7 shows "7".
            mTvSelfRanking.setText(selfRank.getRankId() > 20 ? "20+" : String.valueOf(selfRank.getRankId()));
            mTvSelfNickname.setText(selfRank.getNickname());
            mTvSelfValue1.setText(StringUtils.formatNumber(selfRank.getNextNeedNum()));
            mTvSelfValue2.setText(StringUtils.formatNumber(selfRank.getValue(), 1));
            mViewSelfValue1.setVisibility(View.VISIBLE);
            // Rank 1 hides the value row and shows the top message; any other rank id of 20 or
            // less, including zero, uses rank_club_info_2 with the amount needed to move up;
            // larger ranks use rank_club_info_1.
            if (selfRank.getRankId() == 1)
            {
                mViewSelfValue1.setVisibility(View.GONE);
                mTvSelfInfo.setText(ContextHelper.getString(R.string.rank_club_info_top));
            } else if (selfRank.getRankId() <= 20)
            {
                String value = StringUtils.formatNumber(selfRank.getNextNeedNum());
                mTvSelfInfo.setText(String.format(ContextHelper.getString(R.string.rank_club_info_2), value));
            } else
            {
                String value = StringUtils.formatNumber(selfRank.getNextNeedNum());
                mTvSelfInfo.setText(String.format(ContextHelper.getString(R.string.rank_club_info_1), value));
            }

            mTvSelfCount.setText(String.valueOf(selfRank.getAnchorValidCount()));
        } else
        {
            mViewBottom.setVisibility(View.GONE);
            mViewSelf.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the spinner and hides the own-club row, leaving the list, header and bottom container
     * as they were.
     */
    public void onError()
    {
        mRefreshLayout.setRefreshing(false);
        mViewSelf.setVisibility(View.GONE);

    }

    private void initListHeader()
    {
        // Inflated once with no parent; its child views are kept in fields so bindHeader can
        // refill them on every response without inflating again.
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_club_item_head, null);
        mTvNickname1 = mViewHeader.findViewById(R.id.tvNickname1);
        mTvNickname2 = mViewHeader.findViewById(R.id.tvNickname2);
        mTvNickname3 = mViewHeader.findViewById(R.id.tvNickname3);
        mIvAvatar1 = mViewHeader.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = mViewHeader.findViewById(R.id.ivAvatar2);
        mIvAvatar3 = mViewHeader.findViewById(R.id.ivAvatar3);
        mIvIconUp1 = mViewHeader.findViewById(R.id.ivIconUp1);
        mIvIconUp2 = mViewHeader.findViewById(R.id.ivIconUp2);
        mIvIconUp3 = mViewHeader.findViewById(R.id.ivIconUp3);
        mTvValue1 = mViewHeader.findViewById(R.id.tvValue1);
        mTvValue2 = mViewHeader.findViewById(R.id.tvValue2);
        mTvValue3 = mViewHeader.findViewById(R.id.tvValue3);
        mIvAction1 = mViewHeader.findViewById(R.id.ivAction1);
        mIvAction2 = mViewHeader.findViewById(R.id.ivAction2);
        mIvAction3 = mViewHeader.findViewById(R.id.ivAction3);
        mViewItem1 = mViewHeader.findViewById(R.id.viewItem1);
        mViewItem2 = mViewHeader.findViewById(R.id.viewItem2);
        mViewItem3 = mViewHeader.findViewById(R.id.viewItem3);

        // Header clicks are routed to onClick, where the action icons map to followTop codes.
        mIvAction1.setOnClickListener(this);
        mIvAction2.setOnClickListener(this);
        mIvAction3.setOnClickListener(this);
        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);

    }

    //更新倒计时，从服务器拿取，不是本地毫秒
    private void updateCountDown(int countDownSec)
    {
        // Only this week shows the countdown; INVISIBLE for last week keeps its layout space.
        // Worked example: 200000 seconds gives day 2 (172800), leaving 27200 for hour 7 (25200),
        // leaving 2000 for minute 33, shown as "2", "07", "33"; leftover seconds are dropped.
        if (mSelect == 1)
        {
            mViewCountDown.setVisibility(View.VISIBLE);
            int day = countDownSec / (60 * 60 * 24);
            countDownSec -= day * 60 * 60 * 24;
            int hour = countDownSec / (60 * 60);
            countDownSec -= hour * 60 * 60;
            int minute = countDownSec / 60;
            mTvCountDownDay.setText(String.valueOf(day));
            mTvCountDownHour.setText(String.format("%02d", hour));
            mTvCountDownMinute.setText(String.format("%02d", minute));
        } else
        {
            mViewCountDown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Consumes up to three entries from the front of the list, removing each one, so on return the
     * list starts with rank four. A missing entry makes its slot show the vacant text, clears the
     * avatar and hides the value and follow views. The follow icon is hidden for the user's own
     * club and otherwise shows the unfollowed drawable when isFollow is 0.
     */
    private void bindHeader(List<RankClubModule.ListBean> list)
    {
        if (!list.isEmpty())
        {
            RankClubModule.ListBean bean1 = list.get(0);
            mTvNickname1.setText(bean1.getNickname());
            // Glide.with(this) ties the image request to the fragment's lifecycle.
            Glide.with(this).load(bean1.getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                    .error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar1);
            mTvValue1.setVisibility(View.VISIBLE);
            if (!bean1.isSelf())
            {
                mIvAction1.setVisibility(View.VISIBLE);
                mIvAction1.setImageResource(bean1.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
            } else
            {
                mIvAction1.setVisibility(View.GONE);
            }
            item1 = bean1;
            list.remove(0);
        } else
        {
            item1 = null;
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            // Resource id 0 clears any avatar left from an earlier response.
            mIvAvatar1.setImageResource(0);
            mTvValue1.setVisibility(View.GONE);
            mIvAction1.setVisibility(View.GONE);
        }

        if (!list.isEmpty())
        {
            RankClubModule.ListBean bean2 = list.get(0);
            mTvNickname2.setText(bean2.getNickname());
            Glide.with(this).load(bean2.getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                    .error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar2);
            mTvValue2.setVisibility(View.VISIBLE);
            // Slots two and three show the amount needed to move up, with the up icon next to it.
            mTvValue2.setText(StringUtils.formatNumber(bean2.getNextNeedNum()));
            mIvIconUp2.setVisibility(View.VISIBLE);
            if (!bean2.isSelf())
            {
                mIvAction2.setVisibility(View.VISIBLE);
                mIvAction2.setImageResource(bean2.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
            } else
            {
                mIvAction2.setVisibility(View.GONE);
            }
            item2 = bean2;
            list.remove(0);
        } else
        {
            item2 = null;
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mIvAvatar2.setImageResource(0);
            mTvValue2.setVisibility(View.GONE);
            mIvIconUp2.setVisibility(View.GONE);
            mIvAction2.setVisibility(View.GONE);
        }

        if (!list.isEmpty())
        {
            RankClubModule.ListBean bean3 = list.get(0);
            mTvNickname3.setText(bean3.getNickname());
            Glide.with(this).load(bean3.getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                    .error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar3);
            mTvValue3.setVisibility(View.VISIBLE);
            mTvValue3.setText(StringUtils.formatNumber(bean3.getNextNeedNum()));
            mIvIconUp3.setVisibility(View.VISIBLE);
            if (!bean3.isSelf())
            {
                mIvAction3.setVisibility(View.VISIBLE);
                mIvAction3.setImageResource(bean3.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
            } else
            {
                mIvAction3.setVisibility(View.GONE);
            }
            item3 = bean3;
            list.remove(0);
        } else
        {
            item3 = null;
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mIvAvatar3.setImageResource(0);
            mTvValue3.setVisibility(View.GONE);
            mIvIconUp3.setVisibility(View.GONE);
            mIvAction3.setVisibility(View.GONE);
        }
    }

    /**
     * Results do not come back from this call; they arrive through the observers set in
     * initObserve, filtered by mSelect.
     */
    private void getRankData()
    {
        if (mSelect == 1)
        {

            mViewModel.getRankClubList();
        } else
        {
            mViewModel.getLastWeekRankClubList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {

    }

    private void showPopup(boolean isShow)
    {
        // Clears any pending auto-close before acting, so an older 6-second timer cannot close a
        // popup that was opened again. The pending auto-close is also removed when the view is
        // destroyed.
        mHandler.removeCallbacks(mAutoClosePopup);
        // Opening flips the arrow vertically and schedules the auto-close after 6000 ms.
        if (isShow)
        {
            mViewPopup.setVisibility(View.VISIBLE);
            mIvChooseArrow.setScaleY(-1);
            mHandler.postDelayed(mAutoClosePopup, 6000);
        } else
        {
            // Returning early when already hidden means taps on viewRoot with the popup closed
            // leave the label and arrow alone.
            if (mViewPopup.getVisibility() == View.GONE) return;
            mViewPopup.setVisibility(View.GONE);
            mIvChooseArrow.setScaleY(1);
            // The label is set on close, so after picking a week it reads the mSelect value set
            // just before.
            if (mSelect == 1)
            {
                mTvChooseNow.setText(getResources().getString(R.string.this_week));
            } else
            {
                mTvChooseNow.setText(getResources().getString(R.string.live_data_array_last_week));
            }
        }
    }

    /**
     * Callback for followClub. A negative position is a header slot (-3 first, -2 second, -1
     * third); anything else is an index into the adapter data. Only on success does it toast
     * according to the previous state and flip isFollow between 0 and 1; on failure nothing
     * changes.
     */
    public <T extends BaseModule> void dealFollow(T dataBean, int position)
    {
        if (HttpStatusHelp.isSuccess(dataBean))
        {
            if (position < 0)
            {
                //top
                RankClubModule.ListBean bean = null;
                ImageView iv = null;
                if (position == -3)
                {
                    bean = item1;
                    iv = mIvAction1;
                } else if (position == -2)
                {
                    bean = item2;
                    iv = mIvAction2;
                } else if (position == -1)
                {
                    bean = item3;
                    iv = mIvAction3;
                }
                if (bean != null)
                {
                    int follow = bean.getIsFollow();
                    ContextHelper.showToast(follow == 0 ? R.string.follow_success : R.string.follow_cancel, Toast.LENGTH_LONG);
                    bean.setIsFollow(follow == 0 ? 1 : 0);
                    // iv is set in the same branch as bean, so it is non-null here.
                    iv.setImageResource(bean.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
                }
                // Returning here keeps negative positions from reaching mAdapter.getItem.
                return;
            }
            if (mAdapter.getItem(position) == null) return;
            int follow = mAdapter.getItem(position).getIsFollow();
            ContextHelper.showToast(follow == 0 ? R.string.follow_success : R.string.follow_cancel, Toast.LENGTH_LONG);
            mAdapter.getItem(position).setIsFollow(follow == 0 ? 1 : 0);
            // Adds one because the header view occupies adapter position 0: data index 2 is
            // redrawn at adapter position 3.
            mAdapter.notifyItemChanged(position + 1);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (view.getId() == R.id.ivAction)
        {
            // Passes whether the club is currently followed, its family id and the row's data
            // index, which comes back unchanged to dealFollow.
            mViewModel.followClub(mAdapter.getItem(position).getIsFollow() != 0, mAdapter.getItem(position).getFamilyId(), position, this::dealFollow);
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.viewBack)
        {
            if (getActivity() != null)
            {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (id == R.id.viewTip)
        {
            String url;
            // The rules page address depends on the network debug flag.
            if (RetrofitNetwork.isDebug())
            {
                url = "https://h5-test.rankapp.example/rank/clubRankRule";
            } else
            {
                url = "https://h5.rankapp.example/rank/clubRankRule";
            }
            // The browser opens only when checkCd, keyed by this view's id with a 1000 ms window,
            // returns false; the address is first passed through getThirdUrlParam.
            if (!CheckDoubleClickUtil.getInstance().checkCd(R.id.viewTip, 1000))
                startActivityWithTransition(activity ->
                        ActivitySimpleBrowser.createIntent(getContext(),
                                HPChatContextHelper.getInstance().getThirdUrlParam(url),
                                ContextHelper.getString(R.string.introduce)));
        }
        //头部关注逻辑
        else if (id == R.id.ivAction1)
        {
            followTop(-3);
        } else if (id == R.id.ivAction2)
        {
            followTop(-2);
        } else if (id == R.id.ivAction3)
        {
            followTop(-1);
        }
        else if (id == R.id.viewChoose)
        {
            // Toggles: opens when hidden, closes when shown.
            showPopup(mViewPopup.getVisibility() == View.GONE);
        } else if (id == R.id.llMenuWeek1)
        {
            // mSelect is set before the request so the matching observer accepts the new data, and
            // before showPopup(false) so the label shows the new week.
            mSelect = 1;
            getRankData();
            showPopup(false);
        } else if (id == R.id.llMenuWeek2)
        {
            mSelect = 2;
            getRankData();
            showPopup(false);
        } else if (id == R.id.viewRoot)
        {
            // A tap anywhere on the root closes an open popup.
            showPopup(false);
        }
    }

    //头部关注：-3、-2、-1 对应前三名
    private void followTop(int position)
    {
        // Maps the slot code to its club; a vacant slot sends no request. The same code is passed
        // on so dealFollow updates the same slot and icon.
        RankClubModule.ListBean bean = null;
        if (position == -3)
        {
            bean = item1;
        } else if (position == -2)
        {
            bean = item2;
        } else if (position == -1)
        {
            bean = item3;
        }
        if (bean != null)
        {
            mViewModel.followClub(bean.getIsFollow() != 0, bean.getFamilyId(), position, this::dealFollow);
        }

    }


    @Override
    public void onDestroyView()
    {
        // Cancels a pending auto-close so it cannot run against the views of a destroyed view
        // hierarchy.
        mHandler.removeCallbacks(mAutoClosePopup);
        super.onDestroyView();
    }

    private void openActivityLink(String link, String title)
    {
        // Reads the current app language from the environment and passes it with the link and
        // title to openWebLink.
        String language = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
        IntentActivityBrowser.openWebLink(link, null, title, getActivity(), language);
    }

}
