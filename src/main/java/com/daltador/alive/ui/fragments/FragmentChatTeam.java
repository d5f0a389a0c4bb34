/*
 * Runs a team chat screen: it binds the message list, the text and voice input bar and a bottom
 * panel that hosts either an emoji or a "plus" child fragment, and forwards user actions to a
 * ChatTeamContract.Presenter. The presenter calls back through the View methods to push message
 * lists, single messages, receipts, revokes, bans and live recommendations into the TeamChatView.
 * The presenter must be injected through setPresenter before initControls runs, or the host
 * activity is finished. The soft keyboard and the bottom panel share the space under the list;
 * keyboard-detector callbacks and the upAnim/bottomAnim pair keep the content's bottom padding
 * equal to whichever is showing. A proximity-sensor listener, registered on resume and removed on
 * pause, toggles MessageAudioControl's ear-phone mode.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.constant.ChatMessagePanelStatus;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPAuthHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.audio.MessageAudioControl;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvp.contract.ChatTeamContract;
import com.daltador.alive.mvp.presenter.ChatAudioRecordPresenter;
import com.daltador.alive.mvp.presenter.ChatGiftDialogPresenter;
import com.daltador.alive.mvp.presenter.GiftVipPresenter;
import com.daltador.alive.mvp.presenter.MessagePlusPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMessagePicture;
import com.daltador.alive.ui.activities.ActivityMomentCreate;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityTeamGroupInvite;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.DialogChatAudioRecord;
import com.daltador.alive.ui.dialogs.DialogChatGift;
import com.daltador.alive.ui.dialogs.DialogGaveVip;
import com.daltador.alive.ui.dialogs.DialogGiftEffect;
import com.daltador.alive.ui.dialogs.DialogTranslation;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.chat_helper_view.SuitPopupWindow;
import com.daltador.alive.ui.view.chat_helper_view.TeamChatView;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.ChatMessageSuitInfo;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.TeamLiveRecommendView;
import com.daltador.alive.utils.ChatUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * The fragment is its own click, touch, long-click, text-watcher, keyboard-state and message-item
 * click listener, so every handler below dispatches on the view ID or the event type it receives.
 */
public class FragmentChatTeam extends HPLifecycleFragment implements
        ChatTeamContract.View,
        View.OnClickListener,
        ControlKeyboardDetector.IControlKeyboardDetectorListener,
        TextWatcher,
        View.OnTouchListener,
        View.OnLongClickListener,
        IClickObserver<MessageChatModel> {
    private TeamChatView mMessageChat;
    private ImageView mIvText;
    private ImageView mIvAudio;
    private ImageView mIvPlus;
    private ImageView mIvSend;
    private ImageView mIvTranslate;
    private ImageView mIvEmoji;
    private View mViewText;
    private View mViewAudio;
    private View mViewPanelRoot;
    private View mViewContent;
    private ImageView mIvGift;
    private View mViewInputContainer;
    /**
     * Built lazily on the first long press of a message body and reused afterwards; only its
     * items, anchor and click handler are replaced on each press.
     */
    private SuitPopupWindow<ChatMessageSuitInfo> mSuitWindow;
    private View mViewInputPanel;
    private AtEditText mEdInput;
    private MessageContainerPanel mContainerPanel;
    private DialogChatGift mDialogChatGift;
    private DialogGiftEffect mDialogGiftEffect;
    /**
     * Reports keyboard show/hide to this fragment and remembers the last keyboard height, which is
     * also used to size the bottom panel when the keyboard is hidden.
     */
    private ControlKeyboardCacheDetector mKeyboardDetector;
    private TeamLiveRecommendView mTeamLiveRecommendView;

    /**
     * Child fragment currently shown inside containerPanel, either mPlusFragment or
     * mEmojiFragment, or null before any panel has been opened; changePanel hides it before
     * showing another.
     */
    private Fragment mCurrentFragment;
    private FragmentMessagePlus mPlusFragment;
    private FragmentMessageEmojiPanel mEmojiFragment;

    private ChatTeamContract.Presenter mPresenter;
    private DialogChatAudioRecord mAudioRecord;
    private ChatAudioRecordPresenter mAudioPresenter;
    private ChatGiftDialogPresenter mGiftDialogPresenter;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private DialogTranslation mDialogTranslation;
    /**
     * Holds the one alert dialog showDialog may have open; it is reset to null by the dismiss
     * listener, which allows the next dialog.
     */
    private DialogContainer _dialog;

    public static final String TAG = "chat_team_fragment";
    /**
     * Mode taken from the "Type" argument: 0 keeps the full input bar, any other value hides the
     * input container, moment button and recommendations, and 2 also stops avatar taps from
     * opening profiles.
     */
    private int type;
    private String mSessionId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_team;
    }

    @Override
    protected void initControls(View view) {

        // Without arguments, type stays 0 and mSessionId stays null.
        if (null != getArguments()) {
            type = getArguments().getInt("Type");
            mSessionId = getArguments().getString("ChatId");
        }

        // setPresenter must have been called before the view is built; otherwise nothing is bound
        // and the host activity is closed.
        if (mPresenter == null) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
            return;
        }

        mEdInput = (AtEditText) view.findViewById(R.id.edInput);
        mMessageChat = (TeamChatView) view.findViewById(R.id.viewTeamChat);
        mIvText = (ImageView) view.findViewById(R.id.ivText);
        mIvAudio = (ImageView) view.findViewById(R.id.ivAudio);
        mIvPlus = (ImageView) view.findViewById(R.id.ivPlus);
        mIvSend = (ImageView) view.findViewById(R.id.ivSend);
        mIvEmoji = (ImageView) view.findViewById(R.id.ivEmoji);
        mViewText = view.findViewById(R.id.viewText);
        mViewAudio = view.findViewById(R.id.viewAudio);
        mContainerPanel = (MessageContainerPanel) view.findViewById(R.id.containerPanel);
        mKeyboardDetector = (ControlKeyboardCacheDetector) view.findViewById(R.id.keyboardDetector);
        mViewPanelRoot = view.findViewById(R.id.framePanel);
        mViewContent = view.findViewById(R.id.viewContent);
        mIvGift = (ImageView) view.findViewById(R.id.ivGift);
        mViewInputPanel = view.findViewById(R.id.viewInputPanel);
        mViewInputContainer = view.findViewById(R.id.viewInputContainer);
        mTeamLiveRecommendView = (TeamLiveRecommendView) view.findViewById(R.id.viewTeamLiveRecommend);

        mIvGift.setOnClickListener(this);
        mIvEmoji.setOnClickListener(this);
        mIvText.setOnClickListener(this);
        mIvPlus.setOnClickListener(this);
        mIvAudio.setOnClickListener(this);
        mIvSend.setOnClickListener(this);
        mMessageChat.setOnClickListener(this);
        mViewAudio.setOnTouchListener(this);
        mMessageChat.setClickObserver(this);
        mEdInput.addTextChangedListener(this);

        View tvPushMoment = view.findViewById(R.id.tvPushMoment);
        view.findViewById(R.id.tvInviteUser).setOnClickListener(this);
        tvPushMoment.setOnClickListener(this);
        // The moment button is shown only when the presenter allows adding moments, but a non-zero
        // type hides it again below.
        tvPushMoment.setVisibility(mPresenter.hasMomentAdd() ? View.VISIBLE : View.GONE);

        // Non-zero types strip the screen down to a compact bar: margins are adjusted in dp and
        // the plus button turns into a half-transparent send icon whose clicks onClick ignores.
        if(this.type != 0) {

            this.mViewInputContainer.setVisibility(View.GONE);
            tvPushMoment.setVisibility(View.GONE);
            this.mTeamLiveRecommendView.setVisibility(View.GONE);

            LinearLayout.LayoutParams inputPanelParams = (LinearLayout.LayoutParams) mViewInputPanel.getLayoutParams();
            inputPanelParams.setMarginStart((int) My.Device.dpToPx(8));

            LinearLayout.LayoutParams giftParams = (LinearLayout.LayoutParams) mIvGift.getLayoutParams();
            giftParams.setMarginEnd((int) My.Device.dpToPx(16));

            mIvPlus.setImageResource(R.drawable.ic_live_chat_send);
            mIvPlus.setAlpha(0.5f);

        }

    }

    /**
     * The bundle starts empty, so a caller that adds no "Type" or "ChatId" gets type 0 and a null
     * session ID.
     */
    public static FragmentChatTeam newInstance() {
        Bundle args = new Bundle();
        FragmentChatTeam fragment = new FragmentChatTeam();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        if (getActivity() == null) {
            return;
        }
        // initControls may have returned early without binding views, in which case mViewPanelRoot
        // is null and nothing else here may run.
        if (mViewPanelRoot == null) {
            return;
        }

        initSensor();

        // Posting waits for layout so the measured height exists; that height is written back as a
        // fixed layout height, which upAnim and bottomAnim read as their baseline. If the height
        // is still 0, the keyboard listener is never added.
        mViewPanelRoot.post(() -> {
            if (mViewPanelRoot.getHeight() > 0) {
                mViewPanelRoot.getLayoutParams().height = mViewPanelRoot.getHeight();

                mKeyboardDetector.addKeyboardStateChangedListener(FragmentChatTeam.this);
            }
        });
        // The message view and the presenter's load observers are attached before the first
        // initMessage call, so the first result already reaches the list.
        getLifecycle().addObserver(mMessageChat);

        mPresenter.addLoadObserver(mMessageChat);
        mPresenter.initMessage(LoadType.TYPE_NONE);
        mPresenter.getLiveRecommend(LoadType.TYPE_NONE);

    }

    @Override
    public void setPresenter(ChatTeamContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Opens or switches the bottom panel to EMOJI or PLUS. The emoji panel keeps the input focused
     * so inserted smiles land at the caret, while the plus panel drops focus.
     */
    private void setContainerPanelStatus(final ChatMessagePanelStatus statusOri) {
        if (statusOri == ChatMessagePanelStatus.EMOJI) {
            mEdInput.requestFocus();
        } else if (statusOri == ChatMessagePanelStatus.PLUS) {
            mEdInput.clearFocus();
        }
        // Forces the text row back on (leaving audio mode); TEXT does not route back here, so
        // there is no recursion.
        setPanelStatus(ChatMessagePanelStatus.TEXT);


        // Keyboard hidden: a closed panel is filled and slid up; an open panel with the same
        // status hands over to the keyboard; an open panel with another status only swaps its
        // child fragment.
        if (mKeyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (mContainerPanel.getVisibility() == View.GONE) {
                mContainerPanel.setStatus(statusOri);
                changePanel(statusOri);
                upAnim();
            } else {
                if (mContainerPanel.getStatus() == statusOri) {
                    mEdInput.requestFocus();
                    mKeyboardDetector.showKeyboard();
                } else {
                    mContainerPanel.setStatus(statusOri);
                    changePanel(statusOri);
                }
            }
        } else {
            // Keyboard visible: it is hidden and the panel takes the last keyboard height, shown
            // immediately without animation so the layout does not jump.
            mKeyboardDetector.hideKeyboard();
            mContainerPanel.setLayoutParams(mKeyboardDetector.getKeyboardHeight());
            if (mContainerPanel.getVisibility() == View.GONE) {
                if (mContainerPanel.getStatus() != statusOri) {
                    mContainerPanel.setStatus(statusOri);
                    changePanel(statusOri);
                }
                mContainerPanel.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Applies one UI state. EMOJI and PLUS go through the container logic, AUDIO/TEXT swap the
     * voice button and text row, and SEND/UNSEND swap the send and plus buttons.
     */
    private void setPanelStatus(final ChatMessagePanelStatus status) {
        switch (status) {
            case EMOJI:
            case PLUS:
                setContainerPanelStatus(status);
                break;
            case AUDIO:
                mIvAudio.setVisibility(View.GONE);
                mIvText.setVisibility(View.VISIBLE);
                mViewText.setVisibility(View.GONE);
                mViewAudio.setVisibility(View.VISIBLE);
                break;
            case TEXT:
                mIvAudio.setVisibility(View.VISIBLE);
                mIvText.setVisibility(View.GONE);
                mViewText.setVisibility(View.VISIBLE);
                mViewAudio.setVisibility(View.GONE);
                break;
            // SEND and UNSEND are chosen by afterTextChanged from whether the input holds any
            // text.
            case SEND:
                mIvSend.setVisibility(View.VISIBLE);
                mIvPlus.setVisibility(View.GONE);
                break;
            case UNSEND:
                mIvSend.setVisibility(View.GONE);
                mIvPlus.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onKeyboardHeightChanged(int keyboardSize) {

    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        mKeyboardDetector.resume();
        if (sensorManager != null) {
            if (proximitySensor != null) {
                sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    private void showTranslation() {
        // Looks for an existing dialog under the "dialog_translation" tag first, so repeated calls
        // do not stack a second copy.
        mDialogTranslation = (DialogTranslation) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_translation");
        if (mDialogTranslation == null) {
            mDialogTranslation = DialogTranslation.newInstance(7);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                    mDialogTranslation,
                    "dialog_translation");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses keyboard detection, stops any playing voice message and
        // removes the sensor listener.
        mKeyboardDetector.pause();
        if (MessageAudioControl.getInstance() != null) {
            MessageAudioControl.getInstance().stopAudio();
        }

        if (sensorManager != null) {
            if (proximitySensor != null) {
                sensorManager.unregisterListener(sensorEventListener);
            }
        }

    }

    /**
     * Slides the panel in by animating from the root height down by the keyboard height; for a
     * root of 1600 px and a keyboard of 700 px, the value runs 1600 to 900 and the derived offset
     * runs 0 to 700.
     */
    private void upAnim() {
        int panelRootHeight = mViewPanelRoot.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(panelRootHeight,
                panelRootHeight - mKeyboardDetector.getKeyboardHeight(),
                animation -> {
                    int translationY = (int) animation.getAnimatedValue();
                    // The offset is the distance from the baseline, applied both as content bottom
                    // padding and as panel height so the list and panel grow together.
                    translationY = Math.abs(panelRootHeight - translationY);
                    mViewContent.setPadding(0, 0, 0, translationY);
                    mContainerPanel.setLayoutParams(translationY);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mContainerPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After the panel is fully open, the list is scrolled to its last item so
                        // it is not hidden under the panel.
                        mMessageChat.scrollToLastNoLimit();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }


    /**
     * Reverse of upAnim: with a 1600 px root and 700 px keyboard, the value runs 900 to 1600, so
     * padding and panel height shrink from 700 to 0.
     */
    private void bottomAnim() {
        int panelRootHeight = mViewPanelRoot.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(panelRootHeight - mKeyboardDetector.getKeyboardHeight(),
                panelRootHeight,
                animation -> {
                    int translationY = (int) animation.getAnimatedValue();
                    translationY = Math.abs(panelRootHeight - translationY);
                    mViewContent.setPadding(0, 0, 0, translationY);
                    mContainerPanel.setLayoutParams(translationY);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The panel is hidden only at the end; this GONE state is what
                        // setContainerPanelStatus and onKeyboardHide test.
                        mContainerPanel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    @Override
    public void receiveMessage(List<MessageChatModel> list, LoadType loadType) {
        mMessageChat.addAll(list);
        if (loadType == null) {
            mMessageChat.handlerPostDelay(mMessageChat::scrollToLast);
        } else if (loadType == LoadType.TYPE_NONE) {
            mMessageChat.handlerPostDelay(mMessageChat::scrollToLastNoLimit);
        }

    }

    @Override
    public void receiveMessage(MessageChatModel messageChatModel) {
        mMessageChat.addItem(messageChatModel);
        mMessageChat.handlerPostDelay(mMessageChat::scrollToLast);
    }

    @Override
    public void receiveClearAll() {
        mMessageChat.removeAll();
    }

    @Override
    public void receiveReceipt() {
        mMessageChat.updateReceipt();
    }

    @Override
    public void receiveRevoke(V2TIMMessage imMessageModel) {
        mMessageChat.revokeItem(imMessageModel);
    }

    @Override
    public void receiveKickOut() {
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void receiveBan() {
        setPanelStatus(ChatMessagePanelStatus.TEXT);
        mKeyboardDetector.hideKeyboard();
        if (mContainerPanel.getVisibility() == View.VISIBLE) {
            bottomAnim();
        }
    }

    @Override
    public void bindLiveRecommend(LiveRecommendModule module, LoadType loadType) {
        // The load and refresh callbacks ask the presenter again with TYPE_LOAD and TYPE_REFRESH,
        // whose results come back through this same method.
        mTeamLiveRecommendView.bindData(module.getList(), loadType, new TeamLiveRecommendView.ILoadAction() {
            @Override
            public void load() {
                mPresenter.getLiveRecommend(LoadType.TYPE_LOAD);
            }

            @Override
            public void refresh() {
                mPresenter.getLiveRecommend(LoadType.TYPE_REFRESH);
            }
        });
    }

    @Override
    public void onKeyboardShow() {
        mViewContent.setPadding(0, 0, 0, mKeyboardDetector.getKeyboardHeight());
        mKeyboardDetector.saveKeyboardHeight();
        if (mContainerPanel.getVisibility() == View.VISIBLE) {
            mContainerPanel.setVisibility(View.GONE);
        }
        mMessageChat.scrollToLastNoLimit();
    }

    @Override
    public void onKeyboardHide() {
        // If the panel is still open it occupies that space, so the padding stays until bottomAnim
        // closes it.
        if (mContainerPanel.getVisibility() == View.GONE) {
            mViewContent.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Called from init; leaves proximitySensor null on devices without one, which makes resume and
     * pause skip registration.
     */
    private void initSensor() {
        if (getActivity() == null) {
            return;
        }
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (null != sensorManager) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * A proximity reading of exactly 0 counts as "near" and enables ear-phone mode; any other
     * value disables it.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        //当传感器精度改变时回调该方法,Do nothing.
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        //当传感器的值改变时回调该方法
        @Override
        public void onSensorChanged(SensorEvent event) {
            float range = event.values[0];
            if (0.0f == range) {
                MessageAudioControl.getInstance().setEarPhoneModeEnable(true);
            } else {
                MessageAudioControl.getInstance().setEarPhoneModeEnable(false);
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            setPanelStatus(ChatMessagePanelStatus.SEND);
        } else {
            setPanelStatus(ChatMessagePanelStatus.UNSEND);
        }
    }

    /**
     * The recording dialog and its presenter are created once and reused for later presses; the
     * presenter keeps a reference to that same dialog.
     */
    private void showAudioRecord() {
        HPChatContextHelper.getInstance().removeWindow();
        if (mAudioRecord == null) {
            mAudioRecord = DialogChatAudioRecord.newInstance();

            mAudioPresenter = new ChatAudioRecordPresenter(mAudioRecord, getAccount(), 2);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mAudioRecord, "dialog_chat_audio_record");
    }

    private void dismissAudioRecord() {
        FragmentAddUtils.dismissDialog(mAudioRecord);
    }

    @Override
    public void messageStatusChange(V2TIMMessage message) {
        mMessageChat.updateMessageStatus(message);
    }

    @Override
    public void revokeSuccess(MessageChatModel messageChatModel) {
        mPresenter.delMessage(messageChatModel.getMessage());
        mMessageChat.removeItem(messageChatModel);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Storage is asked for only after audio recording is granted; a refusal at either step
            // leaves the dialog closed.
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, isGranted, neverSchedule) -> {
                if (permission == EPermission.RECORD_AUDIO && isGranted) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, isGranted1, neverSchedule1) -> {
                        if (permission1 == EPermission.STORAGE && isGranted1) {
                            showAudioRecord();
                        }
                    });
                }
            });
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // The presenter is null until the first successful showAudioRecord, so a release
            // before permissions were granted only dismisses.
            if (mAudioPresenter != null) {
                mAudioPresenter.setCancelled(ChatUtils.isCancelled(view, event));
            }
            dismissAudioRecord();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mAudioPresenter != null) {
                mAudioPresenter.setCancelled(ChatUtils.isCancelled(view, event));
            }
        }
        return true;
    }

    @Override
    public void giftSendAfter(ILiveGift gift, int number) {
        FragmentAddUtils.dismissDialog(mDialogChatGift);
        if (gift.getMode() == 12
                || gift.getMode() == 14
                || gift.getMode() == 15) {
            showGiftAnim(gift.getPath(), number, null);
        }
    }

    @Override
    public void addSmileMessage(SmileGroup smile) {
        try {
            SpannableStringBuilder newContent = new SpannableStringBuilder(mEdInput.getText());
            int selectionStart = mEdInput.getSelectionStart();
            int selectionEnd = mEdInput.getSelectionEnd();

            // Selection indices past the end are reset to 0; for text "hi" with caret 2 and a
            // 4-character mask, nothing is clamped, the mask goes in at 2, the span covers 2 to 6
            // and the caret moves to 6.
            if (newContent.length() < selectionStart) {
                selectionStart = 0;
            }
            if (newContent.length() < selectionEnd) {
                selectionEnd = 0;
            }

            if (selectionStart == selectionEnd) {
                newContent.insert(selectionStart, smile.Mask);
            } else {
                newContent.replace(selectionStart, selectionEnd, smile.Mask);
            }

            ImageSpan imageSpan = SmilesHolder.getSmileSpan(smile.Mask, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            if (imageSpan != null) {
                // Without a matching image the mask stays as plain text.
                newContent.setSpan(imageSpan, selectionStart, selectionStart + smile.Mask.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int newPosition = selectionStart + smile.Mask.length();
            // setText triggers afterTextChanged, which shows the send button.
            mEdInput.setText(newContent, TextView.BufferType.SPANNABLE);
            mEdInput.setSelection(newPosition, newPosition);
            mEdInput.requestFocus();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    @Override
    public void showOriImage(V2TIMMessage message) {
        startActivityWithTransition(activity -> ActivityMessagePicture.createIntent(activity, message));
    }

    @Override
    public void translateResult(MessageChatModel model) {
        mMessageChat.updateItem(model);
    }

    @Override
    public void showGiftVip() {
        FragmentAddUtils.dismissDialog(mDialogChatGift);
        showGiftVipDialog();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.ivSend) {

            int sendType = HPAuthHelper.checkChat(getAccount());
            if (sendType == 0) {

                // The text without @-spans is checked on the presenter's disposable; a rejection
                // only shows the sensitive-content toast and keeps the input.
                if (!mPresenter.getDisturb() && mEdInput.getText() != null) {
                    CheckContentHelper.checkChatTextAndReplace(mEdInput.getTextWithoutAtSpan(), new CheckContentHelper.ICheckTextReplaceListener() {
                        @Override
                        public void onError(String message) {
                            ContextHelper.showToast(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess(String content) {
                            // The send uses the content returned by the check together with the
                            // current mention list, then clears the input, which switches the
                            // button back to plus.
                            mPresenter.sendMessage(content, mEdInput.getAtList());
                            mEdInput.setText("");

                            SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserID(), false);
                        }
                    }, mPresenter.getCompositeDisposable());

                } else {
                    onDisturb();
                }

            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, sendType));
            }
        } else if (id == R.id.ivPlus) {

            // With a non-zero type the plus button shows a send icon and does nothing.
            if(type != 0) {
                return;
            }

            // Members banned entirely or from media get a toast and cannot open the plus panel.
            if (null != mPresenter.getTeamData() && null != mPresenter.getTeamData().getTeamUser() && (mPresenter.getTeamData().getTeamUser().isIs_ban_media() || mPresenter.getTeamData().getTeamUser().isIs_ban()) ) {
                ContextHelper.showToast(R.string.cannot_send_images_by_admin, Toast.LENGTH_LONG);
                return;
            }

            int sendType = HPAuthHelper.checkChat(getAccount());
            if (sendType == 0) {
                if (!mPresenter.getDisturb()) {
                    setPanelStatus(ChatMessagePanelStatus.PLUS);

                    SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserID(), false);

                } else {
                    onDisturb();
                }
            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, sendType));
            }
        } else if (id == R.id.ivText) {
            // Switching back from voice mode focuses the input and raises the keyboard, which
            // triggers onKeyboardShow.
            setPanelStatus(ChatMessagePanelStatus.TEXT);
            mEdInput.requestFocus();
            mKeyboardDetector.showKeyboard();
        } else if (id == R.id.ivAudio) {
            int sendType = HPAuthHelper.checkChat(getAccount());
            if (sendType == 0) {
                if (!mPresenter.getDisturb()) {
                    // Voice mode needs the space, so the keyboard is hidden and an open panel
                    // collapsed.
                    setPanelStatus(ChatMessagePanelStatus.AUDIO);
                    mKeyboardDetector.hideKeyboard();
                    if (mContainerPanel.getVisibility() == View.VISIBLE) {
                        bottomAnim();
                    }

                    SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserID(), false);
                } else {
                    onDisturb();
                }
            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, sendType));
            }
        } else if (id == R.id.ivEmoji) {
            setPanelStatus(ChatMessagePanelStatus.EMOJI);
        } else if (id == R.id.viewTeamChat) {
            // Tapping the message list dismisses both the keyboard and the bottom panel.
            mKeyboardDetector.hideKeyboard();
            if (mContainerPanel.getVisibility() == View.VISIBLE) {
                bottomAnim();
            }
        } else if (id == R.id.ivGift) {
            int sendType = HPAuthHelper.checkChat(getAccount());
            if (sendType == 0) {
                showGiftDialog();

                SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserID(), false);
            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, sendType));
            }
        } else if (id == R.id.tvPushMoment) {
            startActivityWithTransition(ActivityMomentCreate::createIntent);
        } else if ( id == R.id.tvInviteUser && null != mPresenter.getTeamData()) {
            // Only reached when team data is loaded, since the invite screen needs the team ID.
            startActivityWithTransition( activity -> ActivityTeamGroupInvite.createIntent(activity, mPresenter.getTeamData().getTeamId()));
        }

    }

    /**
     * Disturb mode shows a tip and then the gift dialog.
     */
    private void onDisturb() {
        ContextHelper.showToast(R.string.disturb_need_gift_tip, Toast.LENGTH_LONG);
        showGiftDialog();
    }

    private void showGiftVipDialog() {
        // A new dialog and presenter are made on each call, targeting the session and the team's
        // nickname; team data must be loaded.
        DialogGaveVip dialogGiftVip = DialogGaveVip.newInstance();
        new GiftVipPresenter(dialogGiftVip, this.getAccount().getProfile().getUserID()).setToUser(mPresenter.getSessionId(), mPresenter.getTeamData().getNickname());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogGiftVip, "dialog_gave_vip");
    }

    /**
     * Switches the child fragment in containerPanel. Asking for the one already shown returns
     * without a transaction; fragments are looked up by the status name as tag, so an existing
     * instance is shown instead of adding a second.
     */
    public void changePanel(ChatMessagePanelStatus type) {
        if (mCurrentFragment != null) {
            if (mCurrentFragment == mPlusFragment && type == ChatMessagePanelStatus.PLUS) {
                return;
            }
            if (mCurrentFragment == mEmojiFragment && type == ChatMessagePanelStatus.EMOJI) {
                return;
            }
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideCurrentFragment(transaction);
        switch (type) {
            case PLUS:
                // The tag lookup finds a fragment the child manager already holds, so a new plus
                // fragment and its presenter are built only when none exists.
                mPlusFragment = (FragmentMessagePlus) getChildFragmentManager().findFragmentByTag(type.toString());
                if (mPlusFragment == null) {
                    mPlusFragment = FragmentMessagePlus.newInstance();
                    new MessagePlusPresenter(mPlusFragment, mPresenter.getSessionId(), 2);
                    FragmentAddUtils.addFragmentWithTag(transaction,
                            mPlusFragment,
                            R.id.containerPanel,
                            type.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, mPlusFragment);
                }
                mCurrentFragment = mPlusFragment;
                break;
            case EMOJI:
                mEmojiFragment = (FragmentMessageEmojiPanel) getChildFragmentManager().findFragmentByTag(type.toString());
                if (mEmojiFragment == null) {
                    mEmojiFragment = FragmentMessageEmojiPanel.newInstance(2);
                    FragmentAddUtils.addFragmentWithTag(transaction,
                            mEmojiFragment,
                            R.id.containerPanel,
                            type.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, mEmojiFragment);
                }
                mCurrentFragment = mEmojiFragment;
                break;
            // For any other status the transaction only hides the current fragment and is
            // committed here.
            default:
                transaction.commit();
                break;
        }
    }

    private void hideCurrentFragment(FragmentTransaction transaction) {
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
    }

    private void showGiftDialog() {
    }

    private void showGiftAnim(String dynamicSrc, int number, DialogGiftEffect.IPlaySuccessListener iPlaySuccessListener) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * Shows at most one alert at a time on the application's current activity; calls made while a
     * dialog is open, or with no current activity, are ignored.
     */
    private void showDialog(String title, String content, String actionPositive, DialogInterface.OnClickListener actionPositiveEvent,
                            String actionNegative, DialogInterface.OnClickListener actionNegativeEvent) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();

        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, title, content,
                    actionPositive, actionPositiveEvent,
                    null, null,
                    actionNegative, actionNegativeEvent
            );

            // Clearing the field on dismiss allows the next call to show a dialog.
            _dialog.setOnDismissListener(dialog1 -> {
                _dialog = null;
            });
        }
    }

    @Override
    public void onClick(View view, MessageChatModel model) {
        int id = view.getId();
        if (id == R.id.ivFail) {
            // Retry removes the failed copy before resending the same message object, so the list
            // does not hold both.
            mPresenter.delMessage(model.getMessage());
            LogUtils.d("IMHelp", "resendTime:" + model.getMessage().getTimestamp());
            mPresenter.sendMessage(model.getMessage());
        } else if (id == R.id.ivAvatar) {
            // Type 2 ignores avatar taps; otherwise the own avatar opens the personal profile and
            // any other avatar opens that sender's profile.
            if (type != 2) {
                // open profile
                if (null != getEnvironment() && !TextUtils.isEmpty(model.getMessage().getSender()) && model.getMessage().getSender().equals(getEnvironment().getAccount().getUserID())) {
                    startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
                } else {
                    startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, model.getMessage().getSender()));
                }
            }
        } else if (id == R.id.tvPlay) {
            V2TIMMessage message = model.getMessage();
            // Gift playback is limited to once per message by an "isPlay" message extension read
            // from the IM SDK before playing.
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    for(V2TIMMessageExtension e: v2TIMMessageExtensions){
                        // Any "isPlay" key, whatever its value, blocks replay with a toast.
                        if ("isPlay".equals(e.getExtensionKey())) {
                            ContextHelper.showToast("only play once time", Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    if(model.getChatRoomData() == null)
                        return;
                    // After a successful playback the "isPlay" extension is added to the fetched
                    // list and written back, and the row is marked played.
                    showGiftAnim(model.getChatRoomData().getGift().getPath(), 1, () -> {
                        V2TIMMessageExtension e = new V2TIMMessageExtension();
                        e.setExtensionKey("isPlay");
                        e.setExtensionValue("1");
                        v2TIMMessageExtensions.add(e);
                        V2TIMManager.getMessageManager().setMessageExtensions(
                                message,
                                v2TIMMessageExtensions,
                                null
                        );
                        model.setPlay(true);
                        mMessageChat.updateItem(model);
                    });
                }

                @Override
                public void onError(int i, String s) {
                    // If the extensions cannot be read, the gift plays anyway and the row is
                    // marked played locally, without writing an extension.
                    if(model.getChatRoomData() == null)
                        return;
                    showGiftAnim(model.getChatRoomData().getGift().getPath(), 1, () -> {
                        model.setPlay(true);
                        mMessageChat.updateItem(model);
                    });

                }
            });

        } else if (id == R.id.viewContent) {
            startActivityWithTransition(activity -> ActivityMomentInfo.createIntent(activity,
                    model.getChatRoomData().getMoment().getId(),
                    model.getChatRoomData().getMoment().getUser().getNickname()));

        } else if (id == R.id.frameContainer) {
            if(getActivity() == null) {
                return;
            }
            // Opening a shared live needs camera, then audio, then storage, each asked for only
            // after the previous is granted.
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permission, isGranted, neverSchedule) -> {
                if (permission == EPermission.CAMERA && isGranted) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, isGranted1, neverSchedule1) -> {
                        if (permission1 == EPermission.RECORD_AUDIO && isGranted1) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission2, isGranted2, neverSchedule2) -> {
                                if (permission2 == EPermission.STORAGE && isGranted2) {
                                    // The player opens only when no room, room window or live is
                                    // already active, and only if the message carries live data;
                                    // otherwise a toast says the room cannot be opened.
                                    if (!HPChatContextHelper.getInstance().isRoom() && !HPChatContextHelper.getInstance().isRoomWindow() && !HPChatContextHelper.getInstance().isLive()) {
                                        if(model.getChatRoomData() == null || model.getChatRoomData().getLive() == null) {
                                            return;
                                        }
                                        getActivity().startActivity(
                                                ActivityLivePlay.createIntent(getActivity(),
                                                        model.getChatRoomData().getLive().getPlay_rtmp(),
                                                        model.getChatRoomData().getLive().getUid(),
                                                        model.getChatRoomData().getLive().getAvatar(),
                                                        false, false, false, false, false, true)
                                        );
                                    } else {
                                        ContextHelper.showToast(R.string.cannot_opened_room, Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onLongClick(View view, MessageChatModel model) {
        if (view.getId() == R.id.frameContainer) {
            // The popup is modal and built only once, then reused.
            if (mSuitWindow == null) {
                mSuitWindow = new SuitPopupWindow<>(view.getContext());
                mSuitWindow.setModal(true);
            }
            mSuitWindow.setItemData(mPresenter.getSuitMenu(model));
            mSuitWindow.setAnchorView(view);
            mSuitWindow.setOnItemClickListener((adapter, view1, position) -> {
                mSuitWindow.hide();
                // The menu's item type picks the action: 1 deletes after a confirm dialog, 2
                // revokes, 0 copies the text.
                switch (mSuitWindow.getItemData().get(position).getType()) {
                    case 1:
                        showDialog(null,
                                String.format(ContextHelper.getString(R.string.delete_confirmation), ContextHelper.getString(R.string.message)),
                                ContextHelper.getString(R.string.yes), (dialog16,  which) -> {
                                    mPresenter.delMessage(model.getMessage());
                                    mMessageChat.removeItem(model);
                                },
                                ContextHelper.getString(R.string.no), null);

                        break;
                    case 2:
                        // The row is not removed here; revokeSuccess removes it once the presenter
                        // reports success.
                        mPresenter.revokeMessage(model);
                        break;
                    case 0:
                        if (getActivity() != null) {
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            V2TIMMessage message = model.getMessage();
                            if (message != null) {
                                // Only text messages with a text element are copied; other types
                                // close the menu without effect.
                                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                                    V2TIMTextElem textElem = message.getTextElem();
                                    if (textElem != null) {
                                        cmb.setPrimaryClip(ClipData.newPlainText(ContextHelper.getString(R.string.message), textElem.getText()));
                                        ContextHelper.showToast(R.string.copy_to_clipboard, Toast.LENGTH_LONG);
                                    }
                                }
                            }
                        }
                        break;
                }
            });
            mSuitWindow.show();
        } else if (view.getId() == R.id.ivAvatar) {
            // Long-pressing one's own avatar does nothing.
            if (!model.getMessage().getSender().equals(getAccount().getProfile().getUserID())) {

                if(null != mPresenter.getTeamData() && null != mPresenter.getTeamData().getTeamUser()) {
                    if (mPresenter.getTeamData().getTeamUser().isIs_manager() || mPresenter.getTeamData().getTeamUser().isIs_owner()) {
                        // Long.parseLong requires the sender ID to be a decimal number; otherwise
                        // it throws NumberFormatException.
                        mEdInput.addAtSpan("@",
                                model.getMessage().getNickName(), Long.parseLong(model.getMessage().getSender()));
                    }
                }

            }
        }
    }

}
