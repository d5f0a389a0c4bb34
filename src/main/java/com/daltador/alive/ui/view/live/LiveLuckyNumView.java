/*
 * Drives a live-room lucky-number banner from two sources: a view-model fetch delivered through
 * luckyNumData to updateInfo, and chat-room messages passed to receiveLuckyNumData. Both paths set
 * a round status (2 in progress, 3 settling), switch between the join button, the user's own
 * number, the target number and a text line, keep the largest participant count seen, and restart
 * a one-second countdown. initStatus must run first, because the observer, fetch and join paths do
 * nothing while mViewModel or mActivity is null. When the countdown ends, onTimer either resets
 * the banner or asks the observer to show details, and reset hides the view and clears the round
 * state.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChatRoomType;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.NumberRollingSpan;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.databinding.LayoutLiveLuckyNumBinding;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvvm.LuckyNumViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.observer.IDialogShowObserver;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LiveLuckyNumView extends FrameLayout implements View.OnClickListener {
    private LayoutLiveLuckyNumBinding binding;
    private LuckyNumViewModel mViewModel;
    private FragmentActivity mActivity;
    /**
     * Set by initStatus and sent with every fetch and join request.
     */
    private long mLiveId = 0L;
    /**
     * Compared with the uid of each chat message to decide whether that message is about this
     * user.
     */
    private int mUid = 0;

    // 1: idle, 2: in progress, 3: settling
    private int mCurrentStatus = 1;
    /**
     * Only grows within a round, through Math.max, and returns to 0 only in reset.
     */
    private int mUserCount = 0;
    /**
     * Seconds left when the latest update arrived; onTimer counts its ticks against this value.
     */
    private int mCountDown = 0;
    /**
     * 0 means the user holds no number in this round; a non-zero value also stops the rolling
     * animation from replaying on later messages.
     */
    private int mSelfNum = 0;
    /**
     * Subscription of the running countdown, or null when no timer is running.
     */
    private Disposable mDisposable;
    private ObjectAnimator mEnterAnimator;

    /**
     * Receives onShowOver(false) whenever the detail is requested, either by a click or
     * automatically at the end of a round.
     */
    private IDialogShowObserver mObserver;

    public LiveLuckyNumView(@NonNull Context context) {
        this(context,null);
    }

    public LiveLuckyNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveLuckyNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = LayoutLiveLuckyNumBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.viewSelfInfo.setVisibility(GONE);
        binding.tvJoin.setOnClickListener(this);
        binding.tvShowDetail.setOnClickListener(this);

        // Slides the banner in from 200dp left of its place to its resting position over 300ms,
        // slowing near the end.
        mEnterAnimator = ObjectAnimator.ofFloat(this, "translationX",My.Device.dp2px(-200.0F), 0);
        mEnterAnimator.setDuration(300);
        mEnterAnimator.setInterpolator(new DecelerateInterpolator());
    }

    public void initStatus(FragmentActivity activity, long liveId) {
        mActivity = activity;
        // The view model is obtained with the activity, so its LiveData values outlive this view
        // and can already hold a previous round.
        mViewModel = ViewModelHelper.getInstance().get(LuckyNumViewModel.class,activity);
        mLiveId = liveId;
        // Throws NumberFormatException if the profile's user ID is not an int.
        mUid = Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID());
        // Clears both values before observing; LiveData replays its last value to a new observer,
        // so a stale round would otherwise be drawn.
        mViewModel.luckyNumData.setValue(null);
        mViewModel.luckyNumRecord.setValue(null);

        initObserver();
        mViewModel.getLuckyNumInfo(mLiveId);
    }

    private void initObserver() {
        if (mViewModel == null || mActivity == null) return;
        mViewModel.luckyNumData.observe(mActivity, this::updateInfo);
    }

    /**
     * The null values set in initStatus reach this method and are ignored; any status other than 2
     * or 3 hides the banner and clears its state.
     */
    private void updateInfo(LuckyNumInfoModule.Data data) {
        if (data == null) {
            return;
        }

        int status = data.getStatus();
        mCurrentStatus = status;

        if (status != 2 && status != 3) {
            reset();
            return;
        }

        setVisibility(VISIBLE);

        // A user status of 2 plays the same role here as the uid match in receiveLuckyNumData.
        boolean isRealUser = data.getUserStatus() == 2;

        if (status == 2) {
            binding.tvShowDetail.setVisibility(GONE);
            if (isRealUser && data.getMyNumber() != 0) {
                binding.tvJoin.setVisibility(GONE);
                binding.viewSelfInfo.setVisibility(VISIBLE);
                // Unlike the chat path, a fetched snapshot sets the number as plain text without
                // the rolling span.
                binding.tvSelfNum.setText(data.getMyNumber() + "");
                mSelfNum = data.getMyNumber();
            } else {
                binding.tvJoin.setVisibility(VISIBLE);
                binding.viewSelfInfo.setVisibility(GONE);
                mSelfNum = 0;
            }

            // Game type 1 always shows its text; other game types show the target number only to a
            // participant.
            if (data.getGameType() == 1) {
                binding.viewTargetNum.setVisibility(GONE);
                binding.tvContent.setVisibility(VISIBLE);
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_1));
            } else {
                if (isRealUser) {
                    binding.viewTargetNum.setVisibility(VISIBLE);
                    binding.tvContent.setVisibility(GONE);
                    binding.tvTargetNum.setText(data.getTargetNumber() + "");
                } else {
                    binding.viewTargetNum.setVisibility(GONE);
                    binding.tvContent.setVisibility(VISIBLE);
                }
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_2));
            }
        } else {
            binding.tvShowDetail.setVisibility(VISIBLE);
            binding.tvJoin.setVisibility(GONE);
            binding.viewSelfInfo.setVisibility(GONE);
            binding.viewTargetNum.setVisibility(GONE);
            binding.tvContent.setVisibility(VISIBLE);
            binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_title_end));
        }

        // Example: after a message reported 5 users, a fetch reporting 3 still shows 5.
        mUserCount = Math.max(data.getUserCount(), mUserCount);
        binding.tvUserCount.setText(mUserCount + "");

        // Remaining seconds; showCountDown stops the timer instead of starting it when this is 0
        // or less.
        mCountDown = data.getSecond();
        showCountDown();
    }

    public void receiveLuckyNumData(ChatRoomData chatRoomData) {
        if (chatRoomData == null) {
            return;
        }
        Object data = chatRoomData.getPayloadData();
        if (!(data instanceof LuckyNumInfo)) {
            return;
        }

        LuckyNumInfo info = (LuckyNumInfo) data;
        int type = chatRoomData.getType();
        int status = info.getStatus();

        // 70: start, 71: join, 72: prize
        if (type == ChatRoomType.LIVE_LUCKY_NUMBER_DRAW_THE_PRIZE && status == 4) {
            // A prize message with status 4 ends the round at once, skipping the settle display.
            reset();
            return;
        }

        boolean isRealUser = info.getUid() == mUid;

        if (type == ChatRoomType.LIVE_LUCKY_NUMBER_OPEN) {
            // Every open message replays the slide-in and restarts the countdown with the
            // message's seconds.
            startEnterEffect();
            mCurrentStatus = 2;
            setVisibility(VISIBLE);
            binding.tvShowDetail.setVisibility(GONE);
            if (isRealUser && info.getMyNumber() != 0) {
                binding.tvJoin.setVisibility(GONE);
                binding.viewSelfInfo.setVisibility(VISIBLE);
                // The rolling number is drawn only the first time this user's number becomes known
                // in the round.
                if (mSelfNum == 0) {
                    showSelfNumber(info.getMyNumber());
                }
                mSelfNum = info.getMyNumber();
            } else {
                binding.tvJoin.setVisibility(VISIBLE);
                binding.viewSelfInfo.setVisibility(GONE);
                mSelfNum = 0;
            }

            if (info.getGameType() == 1) {
                binding.viewTargetNum.setVisibility(GONE);
                binding.tvContent.setVisibility(VISIBLE);
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_1));
            } else {
                if (isRealUser) {
                    binding.viewTargetNum.setVisibility(VISIBLE);
                    binding.tvContent.setVisibility(GONE);
                    binding.tvTargetNum.setText(info.getTargetNumber() + "");
                } else {
                    binding.viewTargetNum.setVisibility(GONE);
                    binding.tvContent.setVisibility(VISIBLE);
                }
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_2));
            }

            mCountDown = info.getSecond();
            showCountDown();

        } else if (type == ChatRoomType.LIVE_LUCKY_NUMBER_JOIN) {
            // A join that arrives while the banner is hidden fetches the full state for updateInfo
            // instead of patching hidden views, and returns before the user count is updated.
            if (getVisibility() != VISIBLE) {
                if (mViewModel != null) {
                    mViewModel.getLuckyNumInfo(mLiveId);
                }
                return;
            }
            binding.tvShowDetail.setVisibility(GONE);
            // Another viewer's join changes only the user count below.
            if (isRealUser && info.getMyNumber() != 0) {
                binding.tvJoin.setVisibility(GONE);
                binding.viewSelfInfo.setVisibility(VISIBLE);
                if (mSelfNum == 0) {
                    showSelfNumber(info.getMyNumber());
                }
                mSelfNum = info.getMyNumber();

                if (info.getGameType() == 2) {
                    binding.viewTargetNum.setVisibility(VISIBLE);
                    binding.tvContent.setVisibility(GONE);
                    binding.tvTargetNum.setText(info.getTargetNumber() + "");
                }
            }
        } else if (type == ChatRoomType.LIVE_LUCKY_NUMBER_DRAW_THE_PRIZE) {
            // If this user had joined, the detail is opened automatically when the prize is drawn.
            if (mSelfNum != 0 && binding.tvJoin.getVisibility() == GONE) {
                onClick(binding.tvShowDetail);
            }
            mCurrentStatus = 3;
            binding.tvShowDetail.setVisibility(VISIBLE);
            binding.tvJoin.setVisibility(GONE);
            binding.viewSelfInfo.setVisibility(GONE);
            binding.viewTargetNum.setVisibility(GONE);
            binding.tvContent.setVisibility(VISIBLE);
            binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_title_end));

            // The settling phase counts down the wait seconds, and onTimer resets the banner when
            // they run out.
            mCountDown = info.getWaitSecond();
            showCountDown();
        }

        mUserCount = Math.max(info.getUserCount(), mUserCount);
        binding.tvUserCount.setText(mUserCount + "");
    }

    private void startEnterEffect() {
        if (mEnterAnimator == null) {
            return;
        }
        // Cancels a running slide and puts the view back at its resting position before starting
        // again, so repeated open messages restart the animation cleanly.
        if (mEnterAnimator.isStarted()) {
            mEnterAnimator.cancel();
        }
        setTranslationX(0);
        mEnterAnimator.start();
    }

    private void showSelfNumber(int number) {
        // Two spaces act as placeholder text; the span covers only the first character and draws
        // the number there.
        SpannableString spannableString = new SpannableString("  ");

        NumberRollingSpan span = new NumberRollingSpan(binding.tvSelfNum, number,Color.parseColor("#FFDD67"));
        spannableString.setSpan(span,0,1,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.start(0);

        binding.tvSelfNum.setText(spannableString);
    }

    /**
     * Example: with mCountDown 0 the text reads "0s" and any running timer is stopped.
     */
    private void showCountDown() {
        binding.tvCountDown.setText(mCountDown + "s");
        if (mCountDown > 0) {
            startCountDown();
        } else {
            stopCountDown();
        }
    }

    /**
     * Disposes of any earlier subscription first, so only one timer runs at a time; interval emits
     * 0 at once and then once per second on the main thread, and errors go to LogWriter.e.
     */
    public void startCountDown() {
        if (mDisposable != null) {
            stopCountDown();
        }
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimer, LogWriter::e);
    }

    /**
     * Example: with mCountDown 10, tick 0 shows 10s, tick 9 shows 1s, and tick 10 reaches the end
     * branch.
     */
    private void onTimer(Long aLong) {
        if (aLong >= mCountDown) {
            binding.tvCountDown.setText("0s");
            // Settling ends with reset, which also stops the timer; an in-progress round stops and
            // opens the detail only if there is more than one user and this user holds a number
            // with the join button hidden.
            if (mCurrentStatus == 3) {
                reset();
            } else if (mCurrentStatus == 2) {
                stopCountDown();
                if (mUserCount > 1 && mSelfNum != 0) {
                    if (binding.tvJoin.getVisibility() == GONE) {
                        onClick(binding.tvShowDetail);
                    }
                }
            } else {
                stopCountDown();
            }
            return;
        }
        long leftTime = mCountDown - aLong;
        binding.tvCountDown.setText(leftTime + "s");
    }

    public void stopCountDown() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvJoin) {
            // A true result from checkCd within 500ms drops the click, so rapid taps send one join
            // request.
            if (CheckDoubleClickUtil.getInstance().checkCd(R.id.tvJoin, 500)) {
                return;
            }
            if (mViewModel != null) {
                mViewModel.joinLuckyNum(mLiveId);
            }
        } else if (id == R.id.tvShowDetail) {
            if (mObserver != null) {
                mObserver.onShowOver(false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer updates a view that has left the window.
        stopCountDown();
    }

    /**
     * Shows the banner again only during an active round; after reset the status is 1 and the call
     * does nothing.
     */
    public void show() {
        if (mCurrentStatus == 2 || mCurrentStatus == 3) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Setting the status to 1 also keeps show from revealing the banner until a new round arrives.
     */
    public void reset() {
        setVisibility(GONE);
        stopCountDown();
        mCurrentStatus = 1;
        mUserCount = 0;
        mCountDown = 0;
        mSelfNum = 0;
    }

    public void setObserver(IDialogShowObserver observer) {
        this.mObserver = observer;
    }

}
