/*
 * Shows the chat-room gift panel: a pager of gift pages with page dots, the sender's level,
 * experience and gold, a count button, and either a send button or a recharge area. A presenter
 * passed to setPresenter owns the gift data and the sending. It must be set before init, because
 * init and setViewPager read ChatGiftData from it. Taps on send go to presenter.sendGift. The
 * presenter then calls back through onGiftSend, onGoldGiftSend, sendError and sendGiftAfter, which
 * lock or unlock the send button and refresh the user header. After a successful send, the new
 * user state and gift pack list are posted on EventBus to other screens.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ChatGiftItemPagerAdapter;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.entities.event.ChatGiftSendAfterEvent;
import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.contract.ChatGiftContract;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogGoldGiftTip;
import com.daltador.chat.helpers.LogGlobal;

import org.greenrobot.eventbus.EventBus;

public class FragmentChatGift extends HPLifecycleFragment implements View.OnClickListener, ChatGiftContract.View {
    private TextView mTvNum;
    private TextView mTvSend;
    private View mViewRecharge;
    private View mViewSend;
    private View mViewUnSend;
    private TextView mTvGrade;
    private RoundCornerProgressBar mProgressGrade;
    private TextView mTvUpGrade;
    private TextView mTvGold;
    private TextView mTvActionTitle;
    private ViewPager2 mViewPager;
    private LinearLayout mContainerDot;
    private MainViewModel mainViewModel;
    /**
     * Assigned only in setPresenter. Every method that reads gift data or sends a gift
     * dereferences it without a null check.
     */
    private ChatGiftContract.Presenter mPresenter;

    public static FragmentChatGift newInstance() {
        Bundle args = new Bundle();
        FragmentChatGift fragment = new FragmentChatGift();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_gift;
    }

    @Override
    protected void init() {
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        setViewPager();
        // The panel starts in the UNSEND state, so the unsend view is shown until the presenter
        // switches it with setSendStatus(SEND).
        setSendStatus(LiveSendType.UNSEND);
        ChatGiftData giftData = mPresenter.getGiftData();
        setUserInfo(giftData.getSelf());
        setSendTitle(giftData.getNickname());
    }

    @Override
    public void initControls(View v) {
        mViewSend = v.findViewById(R.id.llSend);
        mTvGrade = v.findViewById(R.id.tvGrade);
        mTvUpGrade = v.findViewById(R.id.tvExp);
        mTvGold = v.findViewById(R.id.tvGold);
        mViewUnSend = v.findViewById(R.id.tvUnSend);
        mProgressGrade = v.findViewById(R.id.progressGrade);
        mTvNum = v.findViewById(R.id.tvNum);
        mTvSend = v.findViewById(R.id.tvSend);
        mViewRecharge = v.findViewById(R.id.viewRecharge);
        mTvActionTitle = v.findViewById(R.id.tvActionTitle);
        mViewPager = v.findViewById(R.id.viewPager);
        mContainerDot = v.findViewById(R.id.containerDot);

        mViewRecharge.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mTvNum.setOnClickListener(this);
    }

    /**
     * Fills the header from the user's grade. For example, a grade with lv 5 and upgrade 120 shows
     * "LV5" and the to_upgrade text followed by ": 120". Gold is shown as a plain decimal number.
     * This also runs after each successful send, with the user returned by the server.
     */
    public void setUserInfo(IChatRoomUser self) {
        mTvGrade.setText("LV" + self.getGrade().getLv());
        mTvUpGrade.setText(getResources().getString(R.string.to_upgrade) + ": " + self.getGrade().getUpgrade());
        mTvGold.setText(String.valueOf(self.getGold()));
        mProgressGrade.setProgress(self.getGrade().getProgress());
    }

    private void setViewPager() {
        // The adapter gets the whole gift list from the presenter's ChatGiftData, and its item
        // count is the page count that initDot uses.
        ChatGiftItemPagerAdapter adapter = new ChatGiftItemPagerAdapter(this, mPresenter.getGiftData().getGift());
        mViewPager.setAdapter(adapter);
        // Redraws the dots on every page change. The initDot(0) call below draws them for the
        // first page right away.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FragmentChatGift.this.initDot(position);
            }
        });
        initDot(0);
    }

    private void setSendTitle(String nickname) {
        mTvActionTitle.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
        mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), nickname));
    }

    private void setSendTitle(ChatRoomData data) {
        LogGlobal.log("IMHelp", "sendTitle");
        mTvActionTitle.setTextColor(ContextHelper.getColor(R.color.lrp_orange32));
        mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.won_coin_format), data.getGift().getReward_total().getGold()));
    }

    /**
     * With one page or none, the dots are hidden and the container's children are left as they
     * are.
     */
    private void initDot(int position) {
        if (mViewPager.getAdapter().getItemCount() <= 1) {
            mContainerDot.setVisibility(View.GONE);
            return;
        }
        mContainerDot.setVisibility(View.VISIBLE);
        // If the number of dots already matches the page count, only the colours change. Otherwise
        // every dot is removed and rebuilt. For example, with 3 pages and position 1, dots 0 and 2
        // get the gray background and dot 1 gets the orange one.
        if (mContainerDot.getChildCount() == mViewPager.getAdapter().getItemCount()) {
            for (int i = 0; i < mContainerDot.getChildCount(); ++i) {
                if (i == position) {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_orange_select);
                } else {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_gray_unselect);
                }
            }
        } else {
            mContainerDot.removeAllViews();
            for (int i = 0; i < mViewPager.getAdapter().getItemCount(); ++i) {
                View view = new View(getContext());
                // Each rebuilt dot is a plain View 7dp square, with 4dp of margin on its left and
                // right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) My.Device.dpToPx(7), (int) My.Device.dpToPx(7));
                params.setMargins((int) My.Device.dpToPx(4), 0, (int) My.Device.dpToPx(4), 0);
                mContainerDot.addView(view, params);
                if (i == position) {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_orange_select);
                } else {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_gray_unselect);
                }
            }
        }
    }

    @Override
    public void setPresenter(ChatGiftContract.Presenter presenter) {
        mPresenter = presenter;
        // Adds the presenter as an observer of this fragment's lifecycle, so it gets the
        // fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tvNum) {
            // Tapping the count does not edit it here. It posts a LiveGiftPanelEvent asking for
            // the "num_input_panel", and the chosen value comes back through setNum.
            EventBus.getDefault().post(new LiveGiftPanelEvent("num_input_panel"));
        } else if (vid == R.id.tvSend) {
            // A direct tap passes true, while confirming the gold-gift tip dialog in
            // onGoldGiftSend passes false.
            mPresenter.sendGift(true);
        } else if (vid == R.id.viewRecharge) {
            showRecharge();
        }
    }

    private void showRecharge() {
        // On the Google channel the recharge activity opens. On other channels an in-app browser
        // opens with two configured page URLs, each passed through getThirdUrlParam.
        if (ChannelUtil.isGoogle()) {
            startActivityWithTransition(ActivityRecharge::createIntent);
        } else {
            String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1());
            String url1 = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1_1());
            startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.recharge), url1));
        }
    }

    @Override
    public void setSendStatus(LiveSendType type) {
        // The two views are mutually exclusive. Any type other than UNSEND or SEND leaves both as
        // they are.
        switch (type) {
            case UNSEND:
                mViewUnSend.setVisibility(View.VISIBLE);
                mViewSend.setVisibility(View.GONE);
                break;
            case SEND:
                mViewUnSend.setVisibility(View.GONE);
                mViewSend.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setNum(int num) {
        mTvNum.setText(String.valueOf(num));
    }

    @Override
    public void updateGold(long value) {
        mTvGold.setText(String.valueOf(value));
    }

    @Override
    public void onGiftSend(ILiveGift gift) {
        // Disables the send button while a send is in progress. Only sendError and sendGiftAfter
        // make it clickable again.
        mTvSend.setClickable(false);
    }

    @Override
    public void onGoldGiftSend(ILiveGift gift, int num) {
        // Looks up the tip dialog by tag, so a repeated callback does not stack a second dialog
        // while one is already showing.
        DialogGoldGiftTip fragment = (DialogGoldGiftTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_gold_gift_tip");
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("UserName", mPresenter.getGiftData().getToNikeName());
            bundle.putString("UserId", mPresenter.getGiftData().getToUidX());
            // Prices are per-gift gold times the count in int arithmetic. For example, from_gold
            // 10 and num 3 give Price1 30.
            bundle.putInt("Price1", gift.getFrom_gold() * num);
            bundle.putInt("Price2", gift.getTo_gold() * num);
            bundle.putInt("Count", num);
            DialogGoldGiftTip giftTip = DialogGoldGiftTip.newInstance(bundle);
            giftTip.setObserver(new DialogGoldGiftTip.IObserver() {
                @Override
                public void onPositive() {
                    // Confirming re-sends with false. Cancelling does nothing, so no send happens.
                    mPresenter.sendGift(false);
                }

                @Override
                public void onNegative() {

                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), giftTip, "dialog_gold_gift_tip");
        }
    }

    @Override
    public void sendError() {
        mTvSend.setClickable(true);
    }

    @Override
    public <T extends BaseModule> void sendGiftAfter(T module, ILiveGift gift, int num) {
        // The button is re-enabled whatever the result. Only a successful response is cast to
        // LiveSendGiftModule and used to refresh the header.
        mTvSend.setClickable(true);
        if (HttpStatusHelp.isSuccess(module)) {
            LiveSendGiftModule sendLiveGiftModule = (LiveSendGiftModule) module;
            setUserInfo(sendLiveGiftModule.getSelf());
            // Four events carry the returned user: the send result, the new gold value, and the
            // updated user with the gift pack list for the live and room modules.
            EventBus.getDefault().post(new ChatGiftSendAfterEvent(sendLiveGiftModule.getSelf(), gift, num));
            EventBus.getDefault().post(new UpdateGoldEvent(sendLiveGiftModule.getSelf().getGold()));
            EventBus.getDefault().post(new UpdateLiveModuleEvent(sendLiveGiftModule.getSelf(), sendLiveGiftModule.getGift_pack_list()));
            EventBus.getDefault().post(new UpdateRoomModuleEvent(sendLiveGiftModule.getSelf(), sendLiveGiftModule.getGift_pack_list()));
        }
    }
}
