package com.daltador.alive.ui.fragments.live;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.entities.event.UiActionEffectEvent;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveChatSendPresenter;
import com.daltador.alive.mvp.presenter.LiveGiftDialogPresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLiveChat;
import com.daltador.alive.ui.dialogs.DialogLiveGift;
import com.daltador.alive.ui.dialogs.DialogLiveLuckyNum;
import com.daltador.alive.ui.dialogs.DialogNewGuyGift;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.VideoChatPanelView;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveUI extends HPLifecycleFragment implements com.daltador.alive.mvp.contract.LiveUIContract.View,
        View.OnClickListener, AdapterLiveUser.OnItemClickListener,
        BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {
    private LiveChatSendPresenter mChatSendPresenter;
    private DialogLiveChat mDialogLiveChat;
    private DialogLiveGift mDialogLiveGift;
    private LiveGiftDialogPresenter mGiftDialogPresenter;
    private LivePKMainPanel mPKPanel;
    private com.daltador.alive.mvp.contract.LiveUIContract.Presenter mPresenter;
    private RecyclerView mRvSpeak;
    private AudioChatPanelView mViewAudioChat;
    private LiveComboView mViewCombo;
    private VideoChatPanelView mViewVideoChat;
    private MainViewModel mainViewModel;
    private int type;
    private boolean mSuspendNoviceGuide = false;
    private int mLuckyNumTipShow = 0;

    private void showNewGuyGiftDialog(int scenario) {
        // This returns early if a dialog is already added under this tag, so repeated calls show
        // at most one.
        DialogNewGuyGift dialog = (DialogNewGuyGift) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_new_guy_gift");
        if (dialog != null) return;
        if (null == mainViewModel) return;
        PurchaseResponseModule module = mainViewModel.newGiftData.getValue();
        // Nothing is shown until the view model holds new-gift purchase data.
        if (null == module) return;

        DialogNewGuyGift fragment = DialogNewGuyGift.newInstance(module.getData(), scenario);
        // Choosing to open recharge is forwarded as a ShowRechargeDialogEvent, not handled in this
        // fragment.
        fragment.setObserver(isOpenPageRecharge -> {
            if (isOpenPageRecharge) {
                EventBus.getDefault().post(new ShowRechargeDialogEvent());
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_new_guy_gift");
    }

    private void showLuckyNumDialog() {
        DialogLiveLuckyNum dialog = (DialogLiveLuckyNum) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_lucky_num");
        if (dialog != null) return;

        // The novice guide stays suspended while this dialog is up. The observer clears the flag,
        // so a dialog that never reports back leaves the guide suspended.
        this.mSuspendNoviceGuide = true;
        DialogLiveLuckyNum fragment = DialogLiveLuckyNum.newInstance(mPresenter.getRoomId());
        fragment.setObserver(isDismiss -> mSuspendNoviceGuide = false);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_live_lucky_num");
        hideLuckyNumTip();
        // Any stored count below 3 is raised straight to 3 once the dialog has been opened, so the
        // saved "lucky_num_tip_show" value reaches 3 after one opening. A count already at 3 or
        // more is left as it is.
        if (mLuckyNumTipShow < 3) {
            SaveGlobalHelper.getInstance().setIntValue("lucky_num_tip_show", 3);
        }
    }

    private void showGiftDialog() {
        showGiftDialog(false);
    }

    private void showGiftDialog(boolean isToSelect) {
        showGiftDialog(isToSelect, false);
    }

    private void showGiftDialog(boolean isToSelect, boolean isNoviceGuide) {

        if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
            ContextHelper.showToast(com.daltador.alive.R.string.official_invisible, 1);
            return;
        }
        // Auto-combo is stopped before the dialog opens, so combo sending does not keep running
        // behind the gift panel.
        mViewCombo.stopAutoCombo();
        // An existing gift dialog under this tag is reused, not duplicated. Its user list, room,
        // target and presenter are still reset below, so each call shows the dialog with the
        // current room state.
        mDialogLiveGift = (DialogLiveGift) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_gift_fragment");
        if (mDialogLiveGift == null) {
            mDialogLiveGift = DialogLiveGift.newInstance(type, mPresenter.getModule());
        }

        // Audio rooms pass the party seat users and other rooms pass the video chat users, so the
        // dialog offers only the recipients of the current room kind.
        if (mPresenter.isAudioRoom()) {
            mDialogLiveGift.setPartyUserList(mViewAudioChat.getUsers());
        } else {
            mDialogLiveGift.setUserList(mViewVideoChat.getUsers());
        }

        mDialogLiveGift.setRoomId(mPresenter.getLiveInfo().getRoomid());
        mDialogLiveGift.setLiveUid(mPresenter.getLiveInfo().getUid());
        mDialogLiveGift.setSendToMe(isToSelect);
        LiveGiftData data = mPresenter.getGiftData(isToSelect);
        data.setNoviceGuide(isNoviceGuide);
        // A new presenter is built on every call, even when the dialog is reused, so it always
        // holds the gift data for the current isToSelect and isNoviceGuide values.
        mGiftDialogPresenter = new LiveGiftDialogPresenter(data, mDialogLiveGift);

        // Show and dismiss must stay paired. Each one sets the novice-guide suspension, the
        // UiActionEffectEvent flag and the PK panel's bottom position to matching opposite values.
        // The PK panel may be null here, so it is checked each time.
        mDialogLiveGift.setDismissListener(new DialogLiveGift.onDismissListener() {
            @Override
            public void show() {
                mSuspendNoviceGuide = true;
                EventBus.getDefault().post(new UiActionEffectEvent(true));
                if (mPKPanel != null) {
                    mPKPanel.setBottom(true);
                }
            }

            @Override
            public void dismiss() {
                mSuspendNoviceGuide = false;
                EventBus.getDefault().post(new UiActionEffectEvent(false));
                if (mPKPanel != null) {
                    mPKPanel.setBottom(false);
                }
            }
        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogLiveGift, "live_gift_fragment");
    }

    public void showChatDialog() {
        showChatDialog(0);
    }

    public void showChatDialog(int nowRole) {
        // These checks run in order: official invisible mode first, then the talk restriction,
        // which applies only when type is 1, then the ban. Each one shows its own toast and stops.
        if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
            ContextHelper.showToast(com.daltador.alive.R.string.official_invisible, 1);
            return;
        }
        if (!mPresenter.isTalk() && type == 1) {
            ContextHelper.showToast(mPresenter.getTalkMsg(), 1);
            return;
        }
        if (mPresenter.isBan()) {
            ContextHelper.showToast(com.daltador.alive.R.string.live_banned, 1);
            return;
        }

        mDialogLiveChat = (DialogLiveChat) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_chat_fragment");
        if (mDialogLiveChat == null) {
            mDialogLiveChat = DialogLiveChat.newInstance(mPresenter.getLiveUid(), nowRole);
        }
        // The chat send presenter is rebuilt on each call with the current danmu data, even when
        // the dialog itself is reused.
        mChatSendPresenter = new LiveChatSendPresenter(mPresenter.getDanmuData(), mDialogLiveChat, this);

        mDialogLiveChat.setObserver(new DialogLiveChat.IObserver() {
            @Override
            public void onShow() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRvSpeak.getLayoutParams();
                // While the chat input is shown, the speak list's bottom margin goes from 8dp to
                // 58dp. onDismiss sets it back to 8dp.
                params.bottomMargin = (int) My.Device.dpToPx(58);
                mRvSpeak.setLayoutParams(params);
                mRvSpeak.setVisibility(View.GONE);

                EventBus.getDefault().post(new UiActionEffectEvent(true));
            }

            @Override
            public void onDismiss() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRvSpeak.getLayoutParams();
                params.bottomMargin = (int) My.Device.dpToPx(8);
                mRvSpeak.setLayoutParams(params);
                mRvSpeak.setVisibility(View.GONE);

                EventBus.getDefault().post(new UiActionEffectEvent(false));
            }
        });

        mChatSendPresenter.setData(mPresenter.getDanmuData());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogLiveChat, "live_chat_fragment");
    }
}
