/*
 * Builds one page of a lucky bag dialog and drives it from an unopened bag, through opening, to
 * the result and the list of lucky users. The MVP presenter owns the LuckyBagInfo and the open
 * flag. It calls back into this page through the view contract: showOpen and updateTime for the
 * countdown, showOpenResult after an open request, showLuckyUsers for the list, and onError for
 * failures. init must run before initControls so the page position is known, and initNumImgs fills
 * the glyph table that showImgNum indexes. Only the first page plays a preview animation, started
 * once on the first resume and stopped by hidePreviewAnim whenever a result is shown or the view
 * is destroyed.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLuckyBagLuckyUser;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;
import com.daltador.alive.databinding.LayoutLuckyBagItemBinding;
import com.daltador.alive.entities.event.LuckyBagEndEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveLuckyBagListConstract;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListItemPresenter;
import com.daltador.alive.ui.activities.BaseBindMVPLifecycleFragment;
import com.daltador.alive.utils.AnimationUtils;
import com.daltador.alive.utils.GlidePreloadUtils;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the pager view contract, so each method below is a callback the presenter makes after
 * a timer tick or a network reply.
 */
public class FragmentLuckyBagItemPage extends
        BaseBindMVPLifecycleFragment<LayoutLuckyBagItemBinding, LiveLuckyBagListItemPresenter> implements LiveLuckyBagListConstract.Pager.View {

    /**
     * Page index read from the arguments in init; only page 0 triggers the preview animation in
     * onResumeWithAccount.
     */
    private int position = 0;
    /**
     * Glyph table whose order is the lookup key: indexes 0 to 9 are digits, 10 comma, 11 dot, 12
     * k, 13 m, 14 b and 15 t, as used by showImgNum.
     */
    private List<LuckyBagImgNumEntity> luckyBagImgNumEntities = new ArrayList<>();
    /**
     * Set after the first preview, so later resumes of page 0 do not replay it.
     */
    boolean isPreviewEnd;
    /**
     * Current scale and rotation animation on the bag; it is cancelled and nulled before a new one
     * starts or when the preview is hidden.
     */
    private AnimatorSet openAnimSet;
    /**
     * Kept as a single Runnable instance so removeCallbacks can match and drop the exact one
     * posted by postDelayed.
     */
    private Runnable openAnimRunner = this::playLuckyOpenLightShowAnim;

    /**
     * Stores the position under the "Position" key, which init reads back with a default of 0.
     */
    public static FragmentLuckyBagItemPage newInstance(int position) {
        Bundle bundle = new Bundle();
        FragmentLuckyBagItemPage fragment = new FragmentLuckyBagItemPage();
        bundle.putInt("Position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initControls() {
        // Must run before showImgNum, which reads entries from this list by index.
        initNumImgs();
        SpannableString content = new SpannableString(ContextHelper.getString(R.string.check_everyone_s_luck)+" >");
        // The underline stops two characters short of the end, leaving the trailing " >" plain;
        // for text of length 12 the span covers characters 0 to 9.
        content.setSpan(new UnderlineSpan(), 0, content.length() - 2, 0);
        bindingView.tvUserDetails.setText(content);
        LuckyBagInfo luckyBagInfo = mPresenter.getLuckyBagInfo();
        // The presenter's isOpen flag chooses between the bag cover and the reward panel; when it
        // is set the lucky users list starts hidden.
        if (!mPresenter.isOpen) {
            bindingView.clLuckyBagOff.setVisibility(View.VISIBLE);
            bindingView.rlReward.setVisibility(View.GONE);

            // Type 1 uses the room drawables and hides the world title; type 2 uses the world
            // drawables and shows it. Any other type skips both branches, so no countdown or open
            // handler is set.
            if (luckyBagInfo.getType() == 1) {
                bindingView.llWorldBagTitle.setVisibility(View.INVISIBLE);

                // A positive countdown shows the timer in place of the shimmer, wave and light
                // effects, so the bag cannot be tapped yet.
                if (luckyBagInfo.getCountdown() > 0) {
                    bindingView.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_room_timer);
                    bindingView.shimmerLayout.setVisibility(View.GONE);
                    bindingView.grvWave.setVisibility(View.GONE);
                    bindingView.openLight.setVisibility(View.GONE);
                    bindingView.tvTimeCounter.setVisibility(View.VISIBLE);
                    bindingView.tvTimeCounter.setBackgroundResource(R.drawable.shape_corner_14_solid_ffaf3424);
                    bindingView.tvTimeCounter.setText(TimeFormatUtils.formatSeconds(luckyBagInfo.getCountdown().intValue()));

                    // Seconds are passed to the presenter, whose ticks come back through
                    // updateTime.
                    mPresenter.startTimer(luckyBagInfo.getCountdown().intValue());
                } else {
                    showOpen();
                }
            } else if (luckyBagInfo.getType() == 2) {
                bindingView.llWorldBagTitle.setVisibility(View.VISIBLE);

                if (luckyBagInfo.getCountdown() > 0) {
                    bindingView.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_world_timer);
                    bindingView.shimmerLayout.setVisibility(View.GONE);
                    bindingView.grvWave.setVisibility(View.GONE);
                    bindingView.openLight.setVisibility(View.GONE);
                    bindingView.tvTimeCounter.setVisibility(View.VISIBLE);
                    bindingView.tvTimeCounter.setBackgroundResource(R.drawable.shape_corner_14_solid_ffb85411);
                    bindingView.tvTimeCounter.setText(TimeFormatUtils.formatSeconds(luckyBagInfo.getCountdown().intValue()));

                    mPresenter.startTimer(luckyBagInfo.getCountdown().intValue());
                } else {
                    showOpen();
                }
            }

            GlidePreloadUtils.loadCircleCropDefaultAva(this, luckyBagInfo.getAvatar(), bindingView.ivBagOffAva);
            bindingView.tvBagOffNickname.setText(luckyBagInfo.getNickName());
            // The formatted coin total is drawn as image glyphs rather than text; any character
            // without a glyph is skipped.
            showImgNum(StringUtils.formatNumber(luckyBagInfo.getCoinTotal().intValue(), 3));
            // Shows claimed/total. The int subtraction happens before string concatenation, so a
            // total of 10 with a balance of 4 gives "6/10".
            bindingView.tvBagOffCount.setText(luckyBagInfo.getCountTotal().intValue() - luckyBagInfo.getCountBalance() + "/" + luckyBagInfo.getCountTotal());

            // A non-zero spinStatus means this user has already opened the bag, so the page jumps
            // to the result panel; a balance of 0 switches it to the ended text.
            if (luckyBagInfo.getSpinStatus() != 0) {
                setOpenedState(luckyBagInfo.getCountBalance() == 0);
            }
        } else {
            bindingView.clLuckyBagOff.setVisibility(View.GONE);
            bindingView.rlReward.setVisibility(View.VISIBLE);
            bindingView.llLuckyUsers.setVisibility(View.GONE);
        }
    }

    /**
     * Widths and heights are given in dp and converted to pixels once. The add order fixes the
     * indexes that showImgNum relies on.
     */
    private void initNumImgs() {
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(39f), My.Device.dp2px(51f), R.drawable.ic_lucky_num_0));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(27f), My.Device.dp2px(49f), R.drawable.ic_lucky_num_1));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(38f), My.Device.dp2px(50f), R.drawable.ic_lucky_num_2));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(38f), My.Device.dp2px(50f), R.drawable.ic_lucky_num_3));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(40f), My.Device.dp2px(49f), R.drawable.ic_lucky_num_4));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(38f), My.Device.dp2px(50f), R.drawable.ic_lucky_num_5));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(39f), My.Device.dp2px(50f), R.drawable.ic_lucky_num_6));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(36f), My.Device.dp2px(49f), R.drawable.ic_lucky_num_7));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(39f), My.Device.dp2px(51f), R.drawable.ic_lucky_num_8));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(39f), My.Device.dp2px(51f), R.drawable.ic_lucky_num_9));

        // Entries 10 to 15 are punctuation and suffix glyphs, sized smaller or wider than the
        // digits.
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(21f), My.Device.dp2px(24f), R.drawable.ic_lucky_num_dou));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(20f), My.Device.dp2px(21f), R.drawable.ic_lucky_num_ju));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(44f), My.Device.dp2px(49f), R.drawable.ic_lucky_num_k));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(50f), My.Device.dp2px(49f), R.drawable.ic_lucky_num_m));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(41f), My.Device.dp2px(49f), R.drawable.ic_lucky_num_b));
        luckyBagImgNumEntities.add(new LuckyBagImgNumEntity(My.Device.dp2px(40f), My.Device.dp2px(49f), R.drawable.ic_lucky_num_t));
    }

    /**
     * Appends one ImageView per recognised character to llBagOffCoin without clearing it first.
     * For "1,234" it adds five views: 1, comma, 2, 3 and 4.
     */
    private void showImgNum(String formatNumber) {
        for (int i = 0; i < formatNumber.length(); i++) {
            char ch = formatNumber.charAt(i);

            if (Character.isDigit(ch)) {
                int digit = Character.getNumericValue(ch);  // 将字符转换为数字

                // The digit value 0 to 9 is used directly as the list index, because digits were
                // added first and in order.
                LuckyBagImgNumEntity numEntity = luckyBagImgNumEntities.get(digit);
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(numEntity.width, numEntity.height));
                imageView.setBackgroundResource(numEntity.resId);
                bindingView.llBagOffCoin.addView(imageView);
            } else {
                LuckyBagImgNumEntity numEntity = null;
                // Lowercasing lets "K" and "k" map to the same glyph.
                char c = Character.toLowerCase(ch);

                switch (c) {
                    case ',':
                        numEntity = luckyBagImgNumEntities.get(10);
                        break;
                    case 'k':
                        numEntity = luckyBagImgNumEntities.get(12);
                        break;
                    case 'm':
                        numEntity = luckyBagImgNumEntities.get(13);
                        break;
                    case 'b':
                        numEntity = luckyBagImgNumEntities.get(14);
                        break;
                    case 't':
                        numEntity = luckyBagImgNumEntities.get(15);
                        break;
                    case '.':
                        numEntity = luckyBagImgNumEntities.get(11);
                        break;
                }

                // numEntity stays null for characters outside the switch, such as a space, and
                // those produce no view.
                if (numEntity != null) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(numEntity.width, numEntity.height));
                    imageView.setBackgroundResource(numEntity.resId);
                    bindingView.llBagOffCoin.addView(imageView);
                }
            }
        }
    }

    @Override
    protected void init() {
        // Without arguments, position keeps its default of 0.
        if (getArguments() != null) {
            position = getArguments().getInt("Position", 0);
        }
    }

    /**
     * Switches the cover from countdown to openable. It shows the animated effects, hides the
     * timer, and wires the tap that sends the open request.
     */
    @Override
    public void showOpen() {
        LuckyBagInfo luckyBagInfo = mPresenter.getLuckyBagInfo();

        if (luckyBagInfo.getType() == 1) {
            bindingView.llWorldBagTitle.setVisibility(View.INVISIBLE);
            bindingView.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_room);
        } else if (luckyBagInfo.getType() == 2) {
            bindingView.llWorldBagTitle.setVisibility(View.VISIBLE);
            bindingView.clLuckyBagOff.setBackgroundResource(R.drawable.pic_lucky_bag_world);
        }

        bindingView.shimmerLayout.setVisibility(View.VISIBLE);
        bindingView.grvWave.setVisibility(View.VISIBLE);
        bindingView.openLight.setVisibility(View.VISIBLE);
        bindingView.tvTimeCounter.setVisibility(View.GONE);

        // The lambda captures the info object returned here and reads spinStatus at tap time. Once
        // showOpenResult sets it to 1, further taps do nothing.
        bindingView.shimmerLayout.setOnClickListener(v -> {
            if (luckyBagInfo.getSpinStatus() != 0) return;

            // In official invisible mode the tap only shows a toast, and no open request is sent.
            if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
                com.daltador.alive.common.help_classes.ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }

            // checkCd is keyed by this view's id with a 1000 ms window; when it returns true the
            // tap is dropped, which prevents duplicate open requests.
            if (CheckDoubleClickUtil.getInstance().checkCd(bindingView.shimmerLayout.getId(), 1000)) {
                return;
            }

            mPresenter.luckyBagOpen();
        });

        // The parent fragment is cast to DialogFragment so the whole dialog closes, not just this
        // page.
        bindingView.tvISee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAddUtils.dismissDialog((DialogFragment) getParentFragment());
            }
        });
    }

    /**
     * Called with the amount won; zero or less is treated as a miss. The cover fades out over 600
     * ms while the reward panel fades in.
     */
    @Override
    public void showOpenResult(long reward) {
        // Stops the bag animation and any pending light replay before the cover fades away.
        hidePreviewAnim();

        bindingView.llLuckyUsers.setVisibility(View.GONE);
        bindingView.tvluckybagrewardinfo.setText(reward > 0 ? R.string.have_been_deposited_into_the_account : R.string.don_t_let_it_slip_away_next_time);
        bindingView.ivRewardBg.setBackgroundResource(mPresenter.getLuckyBagInfo().getType() == 1 ? R.drawable.layer_room_lucky_bag_result_bg : R.drawable.layer_world_lucky_bag_result_bg);

        AnimationUtils.fadeOutViews(600, bindingView.clLuckyBagOff);
        AnimationUtils.fadeInViews(600, bindingView.llLuckyBagMyReward);
        bindingView.rlReward.setVisibility(View.VISIBLE);
        bindingView.llLuckyBagMyReward.setVisibility(View.VISIBLE);
        bindingView.llLuckyBagMyRewardTopBg.setBackgroundResource(mPresenter.getLuckyBagInfo().getType() == 1 ? R.drawable.bg_room_lucky_bag_result_top : R.drawable.bg_world_lucky_bag_result_top);
        bindingView.llLuckyBagMyRewardTopBg.setVisibility(View.VISIBLE);
        bindingView.tvISee.setVisibility(View.VISIBLE);

        bindingView.llOpenLuckyUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.luckyBagLuckyUsers();
            }
        });

        // A win recolours the amount, posts UpdateGoldEvent so gold displays refresh, and asks the
        // parent to play its light effect.
        if (reward > 0) {
            bindingView.tvLuckyBagRewardCoin.setTextColor(0xfff8541a);
            bindingView.tvLuckyBagRewardCoin.setText(String.valueOf(reward));

            EventBus.getDefault().post(new UpdateGoldEvent(true));

            // The cast is inside try so that a missing or different parent is only logged and the
            // result still shows.
            try {
                ((DialogLuckyBagList)getParentFragment()).showLight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bindingView.tvLuckyBagRewardCoin.setTextColor(0xffa31700);
            bindingView.tvLuckyBagRewardCoin.setText(R.string.missed_the_lucky_bag);
        }

        LuckyBagInfo luckyBagInfo = mPresenter.getLuckyBagInfo();
        // Marking the bag as opened makes the tap handler and showPreviewAnim exit early from now
        // on.
        luckyBagInfo.setSpinStatus(1);

        // countBalance is not decremented here, so a balance of 1 before this winning claim is
        // treated as the last share, and the end event carries the bag type and info.
        if (reward > 0 && luckyBagInfo.getCountBalance() <= 1) {
            EventBus.getDefault().post(new LuckyBagEndEvent(mPresenter.getLuckyBagInfo().getType().intValue(), luckyBagInfo));
        }
    }

    /**
     * Rebuilds the result panel from the stored info without a new open request. It is used on
     * load for an already opened bag and on error 12000.
     */
    public void setOpenedState(boolean isEnd) {
        hidePreviewAnim();

        // The stored spinCount is shown as this user's reward. The text always uses the miss
        // colour, and isEnd replaces the amount with the ended message.
        long reward = mPresenter.getLuckyBagInfo().getSpinCount();

        bindingView.llLuckyUsers.setVisibility(View.GONE);
        bindingView.tvluckybagrewardinfo.setText(reward > 0 ? R.string.have_been_deposited_into_the_account : R.string.don_t_let_it_slip_away_next_time);
        bindingView.ivRewardBg.setBackgroundResource(mPresenter.getLuckyBagInfo().getType() == 1 ? R.drawable.layer_room_lucky_bag_result_bg : R.drawable.layer_world_lucky_bag_result_bg);

        AnimationUtils.fadeOutViews(600, bindingView.clLuckyBagOff);
        AnimationUtils.fadeInViews(600, bindingView.llLuckyBagMyReward);
        bindingView.rlReward.setVisibility(View.VISIBLE);
        bindingView.llLuckyBagMyReward.setVisibility(View.VISIBLE);
        bindingView.llLuckyBagMyRewardTopBg.setBackgroundResource(mPresenter.getLuckyBagInfo().getType() == 1 ? R.drawable.bg_room_lucky_bag_result_top : R.drawable.bg_world_lucky_bag_result_top);
        bindingView.llLuckyBagMyRewardTopBg.setVisibility(View.VISIBLE);
        bindingView.tvISee.setVisibility(View.VISIBLE);

        bindingView.llOpenLuckyUsers.setOnClickListener(v -> {
            mPresenter.luckyBagLuckyUsers();
        });

        bindingView.tvLuckyBagRewardCoin.setTextColor(0xffa31700);

        if (isEnd) {
            bindingView.tvLuckyBagRewardCoin.setText(R.string.lucky_bag_is_end);
        } else {
            bindingView.tvLuckyBagRewardCoin.setText(String.valueOf(reward));
        }
    }

    @Override
    public void showLuckyUsers(List<LuckyBagLuckyUsersModule.LuckyBagLuckyUser> luckyBagLuckyUsers) {
        bindingView.clLuckyBagOff.setVisibility(View.GONE);
        bindingView.rlReward.setVisibility(View.VISIBLE);
        bindingView.llLuckyBagMyReward.setVisibility(View.GONE);
        bindingView.llLuckyUsers.setVisibility(View.VISIBLE);

        AnimationUtils.fadeOutViews(600, bindingView.tvISee);
        AnimationUtils.animateViewScaleAndFadeAlignBottom(bindingView.llLuckyBagMyRewardTopBg, 800);

        bindingView.rvLuckyUsers.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each call builds a new adapter bound to the RecyclerView, and an empty list shows the
        // empty layout instead of rows.
        AdapterLuckyBagLuckyUser adapter = new AdapterLuckyBagLuckyUser(luckyBagLuckyUsers);
        adapter.openLoadAnimation(1);
        adapter.bindToRecyclerView(bindingView.rvLuckyUsers);
        adapter.setEmptyView(R.layout.layout_lucky_bag_list_empty, bindingView.rvLuckyUsers);

        LuckyBagInfo luckyBagInfo = mPresenter.getLuckyBagInfo();
        // The title is list size over total, for example 3 users of a 10-share bag gives "3/10".
        bindingView.tvLuckyUserTitle.setText(luckyBagLuckyUsers.size() + "/" + luckyBagInfo.getCountTotal());
    }

    @Override
    public void updateTime(long time) {
        // The long from the presenter is narrowed to int for the formatter.
        bindingView.tvTimeCounter.setText(TimeFormatUtils.formatSeconds((int) time));
    }

    /**
     * Codes 12000 to 12004 map to local string toasts, and any other code shows the server
     * message. Only 12000 also changes the page, moving it to the ended result state.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        switch (errorCode) {
            case 12000:
                ContextHelper.makeToast(getContext(), R.string.lucky_bag_event_has_ended, Toast.LENGTH_SHORT).show();
                setOpenedState(true);
                break;
            case 12001:
                ContextHelper.makeToast(getContext(), R.string.lucky_bag_claims_abnormal, Toast.LENGTH_SHORT).show();
                break;
            case 12002:
                ContextHelper.makeToast(getContext(), R.string.lucky_bag_hasn_t_started, Toast.LENGTH_SHORT).show();
                break;
            case 12003:
                ContextHelper.makeToast(getContext(), R.string.already_claimed_lucky_bag, Toast.LENGTH_SHORT).show();
                break;
            case 12004:
                ContextHelper.makeToast(getContext(), R.string.user_is_not_available, Toast.LENGTH_SHORT).show();
                break;
            default:
                ContextHelper.makeToast(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The preview plays only on page 0 and only on its first resume with an account.
     */
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment accountEnvironment) {
        super.onResumeWithAccount(accountEnvironment);

        if (!isPreviewEnd && position == 0) {
            showPreviewAnim();
            isPreviewEnd = true;
        }
    }

    public void pageSelected() {
    }

    /**
     * Restarts the preview: it cancels any running set first, then returns without animating if
     * the bag is already opened.
     */
    private void showPreviewAnim() {
        if (openAnimSet != null) {
            openAnimSet.cancel();
            openAnimSet = null;
        }

        if (mPresenter.getLuckyBagInfo().getSpinStatus() != 0) return;

        openAnimSet = AnimationUtils.scaleAndRotaion(bindingView.flLuckyBag, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing before posting keeps at most one pending replay, which fires 3000 ms
                // after each animation ends.
                bindingView.flLuckyBag.removeCallbacks(openAnimRunner);
                bindingView.flLuckyBag.postDelayed(openAnimRunner, 3 * 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the pending replay is dropped and scale and rotation are reset, so the
                // bag is not left frozen mid-turn.
                bindingView.flLuckyBag.removeCallbacks(openAnimRunner);
                bindingView.flLuckyBag.setScaleX(1);
                bindingView.flLuckyBag.setScaleY(1);
                bindingView.flLuckyBag.setRotationY(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The parent's show animation is requested through a cast guarded by try, the same way as
        // showLight.
        try {
            ((DialogLuckyBagList) getParentFragment()).playLuckyBagShowAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the set also fires onAnimationCancel, which resets the bag's transform. The
     * runner is removed separately in case it was already posted.
     */
    private void hidePreviewAnim() {
        if (openAnimSet != null) {
            openAnimSet.cancel();
            openAnimSet = null;
        }

        bindingView.flLuckyBag.removeCallbacks(openAnimRunner);
    }

    private void removeSelf() {
        try {
            ((DialogLuckyBagList) getParentFragment()).removeLuckyBagInfo(mPresenter.getLuckyBagInfo().getLuckyBagId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isShown is true only when openLight and all its ancestors are visible, so nothing plays
     * while the countdown hides the light or after the cover is gone.
     */
    public void playLuckyOpenLightShowAnim() {
        if (bindingView.openLight.isShown()) {
            bindingView.openLight.startPlay(getContext().getAssets(), "luckybaganim/lucky_bg_open_light.mp4");
        }
    }

    @Override
    public void onDestroyView() {
        // After the base teardown the preview is stopped, so no delayed runner fires once the view
        // is gone.
        super.onDestroyView();
        hidePreviewAnim();
    }

    /**
     * One glyph's pixel size and drawable, used to build the LinearLayout params for each
     * coin-total image.
     */
    public static class LuckyBagImgNumEntity {
        public int width;
        public int height;
        public int resId;

        public LuckyBagImgNumEntity(int width, int height, int resId) {
            this.width = width;
            this.height = height;
            this.resId = resId;
        }
    }
}
