/*
 * A horizontal strip for a live room that shows a heat rank, a contribution total, a rich point
 * total and a fans club rank badge, and opens the matching dialog when one of them is tapped.
 * Callers push values in through setters, and the view keeps running totals in its fields so later
 * add calls build on them. Taps reach the support fragment manager through the hosting
 * AppCompatActivity, or post an EventBus event for the fans club badge. When both weekly fans club
 * ranks are present, a main-thread Handler swaps the two labels every 5000 ms. That loop is
 * stopped when the view is detached and restarted when it is attached again.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientSwitch;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FansClubSelfRankInfoModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.ContributionItemPresenter;
import com.daltador.alive.mvp.presenter.LiveActiveValuePresenter;
import com.daltador.alive.mvp.presenter.LiveRankPresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.dialogs.DialogContribution;
import com.daltador.alive.ui.dialogs.DialogLiveActiveValue;
import com.daltador.alive.ui.dialogs.DialogRankRichPoint;

import org.greenrobot.eventbus.EventBus;

//贡献，热度
public class LiveInfluenceView extends LinearLayout implements View.OnClickListener {
    private ImageView mIvActiveValue;
    private TextView mTvActive;
    private TextView mTvCredit;
    private TextView mTvRichPoint;
    private View mViewActive;
    private View mViewCredit;
    private View mViewRichPoint;
    private View mViewFansClubRank;
    /**
     * Heat data handed to the heat dialog on tap; it stays null until setActiveValue receives
     * non-null data, and the tap is ignored while it is null.
     */
    private ChatRoomData.LiveHeatsBean mActiveValue;
    private DialogLiveActiveValue mDialogActive;
    private String mNickName;
    private String mAvatar;
    private int mLiveUid;
    private LiveActiveValuePresenter mActivePresenter;
    private LiveModule mModule;
    private DialogContribution mDialogContribution;
    private DialogRankRichPoint mDialogRichPoint;

    /**
     * Running totals behind the displayed texts; the add and max methods read and update these
     * rather than the text.
     */
    private long credit;
    private long active;
    private double richPoint;
    private LiveRankPresenter mLiveRankPresenter;
    /**
     * Passed unchanged to the contribution and rich point dialogs when they are created or
     * refreshed.
     */
    private int type;
    private TextView tvFansClubRankThisWeek;
    private TextView tvFansClubRankLastWeek;
    /**
     * Bound to the main looper, so the rotation runnable always touches the views on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null only while the two fans club labels are rotating; the attach and detach callbacks
     * use it to restart or stop the loop.
     */
    private Runnable mRunnable;

    public LiveInfluenceView(Context context) {
        this(context, null);
    }

    public LiveInfluenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfluenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    ContributionItemPresenter mRichPointPresenter;


    /**
     * Inflates the layout with this view as its root. The heat section starts hidden and only
     * appears once setActiveValue gets data.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_influence, this);
        mTvActive = findViewById(R.id.tvActive);
        mTvCredit = findViewById(R.id.tvCredit);
        mTvRichPoint = findViewById(R.id.tvRichPoint);
        mViewActive = findViewById(R.id.viewActiveValue);
        mViewCredit = findViewById(R.id.viewCreditValue);
        mViewRichPoint = findViewById(R.id.viewRichPoint);
        mIvActiveValue = findViewById(R.id.ivActiveValue);
        mViewFansClubRank = findViewById(R.id.viewFansClubRank);
        tvFansClubRankThisWeek = findViewById(R.id.tvFansClubRankThisWeek);
        tvFansClubRankLastWeek = findViewById(R.id.tvFansClubRankLastWeek);
        mViewActive.setOnClickListener(this);
        mViewCredit.setOnClickListener(this);
        mViewRichPoint.setOnClickListener(this);
        mViewFansClubRank.setOnClickListener(this);
        mViewActive.setVisibility(GONE);
    }

    public void setCredit(long credit) {
        this.credit = credit;
        // Stores the value before formatting it, so a later addCredit adds to this number and not
        // to the formatted text.
        mTvCredit.setText(StringUtils.formatNumber(credit, 2));
    }

    public void setRichPoint(double richPoint) {
        this.richPoint = richPoint;
        // The cast drops the fraction only in the text; the field keeps the double, so 1.6 added
        // twice stores 3.2 but shows 3.
        mTvRichPoint.setText(StringUtils.formatNumber((long) richPoint, 2));
    }

    public void setLiveModule(LiveModule module) {
        this.mModule = module;
    }

    public void setMaxCredit(long maxCredit) {
        // Never lowers the total: with credit 500 and maxCredit 300 it stays 500, and with
        // maxCredit 800 it becomes 800.
        credit = Math.max(credit, maxCredit);
        setCredit(credit);
    }

    public void addCredit(long credit) {
        // The parameter shadows the field, so this.credit is the total and credit is the amount
        // being added.
        this.credit += credit;
        setCredit(this.credit);
    }

    public void addRichPoint(double richPoint) {
        this.richPoint += richPoint;
        setRichPoint(this.richPoint);
    }

    public void setActive(long active) {
        // Only ranks 1 to 3 get the top styling. For example, 2 gets the top background and icon,
        // while 0, negatives and 4 or more get the normal one.
        if (active <= 3 && active > 0) {
            mViewActive.setBackgroundResource(R.drawable.bg_live_rank_top);
            mIvActiveValue.setImageResource(R.drawable.ic_active_rank_top);
        } else {
            mViewActive.setBackgroundResource(R.drawable.bg_live_rank);
            mIvActiveValue.setImageResource(R.drawable.ic_active_rank_normal);
        }
        mTvActive.setText(String.valueOf(active));
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setActiveValue(ChatRoomData.LiveHeatsBean data, String nickName, String avatar, int liveUid) {
        // Null data leaves both the visibility and the stored values as they were.
        if (data == null)
            return;
        if (mViewActive.getVisibility() == GONE) {
            mViewActive.setVisibility(VISIBLE);
        }
        mActiveValue = data;
        mNickName = nickName;
        mAvatar = avatar;
        mLiveUid = liveUid;
        // The stored name, avatar and uid are only read when the heat dialog is opened from
        // onClick.
        setActive(data.getNumber());
    }

    @Override
    public void onClick(View view) {
        // The tap is dropped when the double-click check reports a repeat for this view id within
        // 1000 ms.
        if (CheckDoubleClickUtil.getInstance().checkCd(view.getId(), 1000)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.viewActiveValue) {
            if (mActiveValue != null) {
                // An existing dialog is found by tag and reused, so repeated taps do not stack
                // dialogs. The cast requires the context to be an AppCompatActivity.
                mDialogActive = (DialogLiveActiveValue) FragmentAddUtils.findFragmentByTag(((AppCompatActivity) getContext()).getSupportFragmentManager(), "dialog_live_active_value");
                if (mDialogActive == null) {
                    mDialogActive = DialogLiveActiveValue.newInstance();
                    FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), mDialogActive, "dialog_live_active_value");
                }
                // Data is pushed on every tap, including when the dialog is reused, so it shows
                // the latest heat values.
                mDialogActive.setHeatsData(mActiveValue, mNickName, mAvatar, mLiveUid);
            }
        } else if (id == R.id.viewCreditValue) {
            if (mModule != null) {
                // The dialog and its presenter are built once; later taps only hand the presenter
                // the current module before the dialog is added again.
                if (mDialogContribution == null) {
                    mDialogContribution = DialogContribution.newInstance(type, 1);
                    mLiveRankPresenter = new LiveRankPresenter(mDialogContribution, mModule);
                } else {
                    mLiveRankPresenter.setModule(mModule);
                }
                FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), mDialogContribution, "dialog_contribution");
            }
        } else if (id == R.id.viewRichPoint) {
            if (mModule != null) {
                if (mDialogRichPoint == null) {
                    mDialogRichPoint = DialogRankRichPoint.newInstance(type, mModule.getLive().getUid());
                }
                // Refreshed on each tap because the module, and so the live uid, may have changed
                // since the dialog was created.
                mDialogRichPoint.setData(type, mModule.getLive().getUid());
                FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), mDialogRichPoint, "dialog_rank_rich_point");
            }
        } else if (id == R.id.viewFansClubRank) {
            // This view does not open the fans club rank itself; it leaves that to whoever handles
            // the event.
            EventBus.getDefault().post(new LiveUiActionEvent(GlobalDef.UI_EVENT_TYPE_FANS_CLUB_RANK));
        }
    }

    public void reset() {
        // Hides the heat section until the next setActiveValue call with data.
        mViewActive.setVisibility(GONE);
    }

    public void dismissDialog() {
        FragmentAddUtils.dismissDialog(mDialogActive);
        FragmentAddUtils.dismissDialog(mDialogContribution);
        FragmentAddUtils.dismissDialog(mDialogRichPoint);
    }

    /**
     * The rich point section shows only when the remote switch is on and the login info reports a
     * login count above 0. Missing login info hides it.
     */
    public void renderEnterUI() {
        if (ApolloHelper.getInstance().get(ClientSwitch.class).isRp_open()) {
            UserLoginInfoModule loginInfoModule = ViewModelHelper.getInstance().get(MainViewModel.class).loginInfoData.getValue();
            if (loginInfoModule != null) {
                if (loginInfoModule.getData().getLoginCount() > 0) {
                    mViewRichPoint.setVisibility(VISIBLE);
                } else {
                    mViewRichPoint.setVisibility(GONE);
                }
            } else {
                mViewRichPoint.setVisibility(GONE);
            }
        } else {
            mViewRichPoint.setVisibility(GONE);
        }
    }

    public void setFansClubSelfRankInfo(FansClubSelfRankInfoModule fansClubRankModule, boolean isAnchorHost) {
        // Any earlier rotation is cancelled first, so only one runnable is ever scheduled.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        if (isAnchorHost) {
            // Shown only to the host, and only when at least one of the two rank strings is
            // non-empty.
            if (fansClubRankModule != null && fansClubRankModule.getData() != null
                    && (!TextUtils.isEmpty(fansClubRankModule.getData().getLastWeekRandNum()) || !TextUtils.isEmpty(fansClubRankModule.getData().getRandNum()))) {
                mViewFansClubRank.setVisibility(VISIBLE);
                int rankCount = 0;
                if (!TextUtils.isEmpty(fansClubRankModule.getData().getRandNum())) {
                    rankCount++;
                    String textThisWeek = String.format(ContextHelper.getString(R.string.fans_club_rank_num_this_week), fansClubRankModule.getData().getRandNum());
                    tvFansClubRankThisWeek.setText(textThisWeek);
                    // Puts each label back at the top in case an earlier rotation moved it.
                    tvFansClubRankThisWeek.setY(0);
                } else {
                    tvFansClubRankThisWeek.setText("");
                }
                if (!TextUtils.isEmpty(fansClubRankModule.getData().getLastWeekRandNum())) {
                    rankCount++;
                    String textLastWeek = String.format(ContextHelper.getString(R.string.fans_club_rank_num_last_week), fansClubRankModule.getData().getLastWeekRandNum());
                    tvFansClubRankLastWeek.setText(textLastWeek);
                    tvFansClubRankLastWeek.setY(0);
                } else {
                    tvFansClubRankLastWeek.setText("");
                }
                // Reaching this point means at least one rank is set, so rankCount is 1 or 2. With
                // only one rank, both labels stay visible and the empty one shows nothing; no
                // rotation is scheduled.
                if (rankCount < 2) {
                    tvFansClubRankThisWeek.setVisibility(VISIBLE);
                    tvFansClubRankLastWeek.setVisibility(VISIBLE);
                    return;
                }
                mRunnable = new Runnable() {
                    // Flips on every run to choose which label leaves and which enters.
                    boolean showFirst = true;

                    @Override
                    public void run() {
                        // The names are swapped: outView is the label that slides in and inView
                        // the one that slides out. On the first run, this week slides up by the
                        // container height and hides, while last week slides in from below.
                        TextView outView = showFirst ? tvFansClubRankLastWeek : tvFansClubRankThisWeek;
                        TextView inView = showFirst ? tvFansClubRankThisWeek : tvFansClubRankLastWeek;

                        int offset = mViewFansClubRank.getHeight();
                        TranslateAnimation outAnim = new TranslateAnimation(0, 0, 0, -offset);
                        outAnim.setDuration(500);//设置动画持续时间
                        TranslateAnimation inAnim = new TranslateAnimation(0, 0, offset, 0);
                        inAnim.setDuration(500);//设置动画持续时间

                        inView.startAnimation(outAnim);
                        inView.setVisibility(GONE);
                        outView.setVisibility(VISIBLE);
                        outView.startAnimation(inAnim);
                        showFirst = !showFirst;
                        // Reschedules itself, so the swap repeats every 5 s until removeCallbacks
                        // is called.
                        mHandler.postDelayed(this, 5000);
                    }
                };
                mHandler.postDelayed(mRunnable, 5000);
            } else {
                mViewFansClubRank.setVisibility(GONE);
            }
        } else {
            mViewFansClubRank.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first stops a second copy being posted when attach follows a call
        // that already scheduled it.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending callback is removed; mRunnable is kept so onAttachedToWindow can
        // restart the rotation.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDetachedFromWindow();
    }
}
