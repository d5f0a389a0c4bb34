/*
 * Drives a one-to-one chat screen: it shows the message list, the text and voice input bar, and a
 * bottom panel that swaps between emoji and "plus" child fragments in the space the soft keyboard
 * would use. Data arrives through the ChatMessageContract.View callbacks, which update the
 * MessageChatView, while taps, touches and long-presses are routed back to the presenter for
 * sending, deleting, revoking, resending or team invites. The keyboard detector, the panel
 * animations and the content padding share the locked panel-root height and the saved keyboard
 * height, so the panel always takes the keyboard's place. Gift, voice-record, translation,
 * gift-effect and alert dialogs are added to the child fragment manager and mostly reused across
 * calls. A proximity sensor switches voice playback to the earpiece while the phone is held to the
 * ear.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.constant.ChatMessagePanelStatus;
import com.daltador.alive.entities.ChatGiftData;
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
import com.daltador.alive.mvp.contract.ChatMessageContract;
import com.daltador.alive.mvp.presenter.ChatAudioRecordPresenter;
import com.daltador.alive.mvp.presenter.ChatGiftDialogPresenter;
import com.daltador.alive.mvp.presenter.ChatMessagePresenter;
import com.daltador.alive.mvp.presenter.GiftVipPresenter;
import com.daltador.alive.mvp.presenter.MessagePlusPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMessagePicture;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.DialogChatAudioRecord;
import com.daltador.alive.ui.dialogs.DialogChatGift;
import com.daltador.alive.ui.dialogs.DialogGaveVip;
import com.daltador.alive.ui.dialogs.DialogGiftEffect;
import com.daltador.alive.ui.dialogs.DialogTranslation;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.chat_helper_view.MessageChatView;
import com.daltador.alive.ui.view.chat_helper_view.SuitPopupWindow;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.ChatMessageSuitInfo;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.ChatUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * Chat fragment that is both the MVP view and the listener for clicks, touches, long-presses,
 * keyboard changes and text edits, so all input handling for the screen runs through the methods
 * below.
 */
public class FragmentChatMessage extends HPLifecycleFragment implements ChatMessageContract.View,
        View.OnClickListener, ControlKeyboardDetector.IControlKeyboardDetectorListener, TextWatcher, View.OnTouchListener, View.OnLongClickListener, IClickObserver<MessageChatModel> {
    /**
     * Public key for locating this fragment in a fragment manager.
     */
    public static final String TAG = "chat_message_fragment";

    /**
     * Message list view; it is also a lifecycle observer and a load observer of the presenter, and
     * reports item clicks back through IClickObserver.
     */
    private MessageChatView mMessageChat;
    private ImageView mIvText;
    private ImageView mIvAudio;
    private EditText mEdInput;
    private ImageView mIvPlus;
    private ImageView mIvSend;
    private ImageView mIvEmoji;
    /**
     * Bottom panel that hosts the emoji or plus child fragment and is sized to the keyboard
     * height.
     */
    private MessageContainerPanel mContainerPanel;
    private View mViewText;
    private View mViewAudio;
    private View mViewContent;
    /**
     * Panel root whose height is locked in init; both animations measure from this locked height.
     */
    private View mViewPanelRoot;
    private ImageView mIvGift;
    /**
     * Reports keyboard show and hide, and stores the last keyboard height used to size the panel.
     */
    private ControlKeyboardCacheDetector mKeyboardDetector;
    /**
     * Only assigned through setPresenter; every handler below dereferences it without a null
     * check.
     */
    private ChatMessageContract.Presenter mPresenter;
    /**
     * Child fragment currently shown in the container panel, hidden before another is shown.
     */
    private Fragment mCurrentFragment;
    private DialogChatGift mDialogChatGift;
    private ChatGiftDialogPresenter mGiftDialogPresenter;
    private View mViewInputPanel;
    private View mViewInputContainer;
    private FragmentMessageEmojiPanel mEmojiFragment;
    private FragmentMessagePlus mPlusFragment;
    private SuitPopupWindow<ChatMessageSuitInfo> mSuitWindow;
    /**
     * Alert dialog currently on screen, or null; a non-null value blocks a second one in
     * showDialog.
     */
    private DialogContainer _dialog;
    private DialogChatAudioRecord mAudioRecord;
    private ChatAudioRecordPresenter mAudioPresenter;
    /**
     * Screen mode from the "Type" argument: 0 is the full chat input, any other value hides the
     * input container and restyles the bar, and 2 also stops avatar taps from opening profiles.
     */
    private int type;
    private DialogGiftEffect mDialogGiftEffect;
    private DialogTranslation mDialogTranslation;
    /**
     * Sensor members stay null when initSensor finds no activity or no proximity sensor, which
     * turns off registration in resume and pause.
     */
    private SensorManager sensorManager;
    private Sensor proximitySensor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message;
    }

    /**
     * Reads the arguments, creates the presenter once, binds views and listeners, and restyles the
     * bar for non-zero screen modes.
     */
    @Override
    protected void initControls(View view) {
        // With the empty bundle from newInstance, type stays 0 and userId becomes null, because
        // Bundle.getString returns null for a missing key.
        String userId = "";
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            userId = getArguments().getString("UserId");
        }

        // The created presenter is not stored here; mPresenter is assigned only in setPresenter,
        // and init and every handler rely on that having happened by the time they run.
        if (mPresenter == null) {
            new ChatMessagePresenter(this, getAccount(), userId);
        }
        mEdInput = view.findViewById(R.id.edInput);
        mMessageChat = view.findViewById(R.id.viewMessageChat);
        mIvText = view.findViewById(R.id.ivText);
        mIvAudio = view.findViewById(R.id.ivAudio);
        mIvPlus = view.findViewById(R.id.ivPlus);
        mIvSend = view.findViewById(R.id.ivSend);
        mIvEmoji = view.findViewById(R.id.ivEmoji);
        mViewText = view.findViewById(R.id.viewText);
        mViewAudio = view.findViewById(R.id.viewAudio);
        mContainerPanel = view.findViewById(R.id.containerPanel);
        mKeyboardDetector = view.findViewById(R.id.keyboardDetector);
        mViewPanelRoot = view.findViewById(R.id.framePanel);
        mViewContent = view.findViewById(R.id.viewContent);
        mIvGift = view.findViewById(R.id.ivGift);
        mViewInputPanel = view.findViewById(R.id.viewInputPanel);
        mViewInputContainer = view.findViewById(R.id.viewInputContainer);

        mIvGift.setOnClickListener(this);
        mIvEmoji.setOnClickListener(this);
        mIvText.setOnClickListener(this);
        mIvPlus.setOnClickListener(this);
        mIvAudio.setOnClickListener(this);
        mIvSend.setOnClickListener(this);
        mMessageChat.setOnClickListener(this);
        // The voice area uses a touch listener, not a click listener, because recording follows
        // the whole press-and-release gesture.
        mViewAudio.setOnTouchListener(this);

        mMessageChat.setClickObserver(this);

        mEdInput.addTextChangedListener(this);

        // For non-zero modes the text input is hidden and the plus icon is shown as a dimmed send
        // icon; onClick ignores its taps in these modes.
        if (type != 0) {
            mViewInputContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewInputPanel.getLayoutParams();
            params.setMarginStart((int) My.Device.dpToPx(8));
            LinearLayout.LayoutParams giftLp = (LinearLayout.LayoutParams) mIvGift.getLayoutParams();
            giftLp.setMarginEnd((int) My.Device.dpToPx(16));
            mIvPlus.setImageResource(R.drawable.ic_live_chat_send);
            mIvPlus.setAlpha(0.5f);
        }
    }

    /**
     * Attaches an empty argument bundle, so initControls sees type 0 and a null user id.
     */
    public static FragmentChatMessage newInstance() {
        Bundle bundle = new Bundle();
        FragmentChatMessage fragment = new FragmentChatMessage();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs after the controls are bound: sets up the proximity sensor, locks the panel height,
     * registers the list with the lifecycle and the presenter, and loads the first messages and
     * the chat limit.
     */
    @Override
    protected void init() {
        initSensor();
        // Posted so that the panel root has been laid out and has a real height.
        mViewPanelRoot.post(() -> {
            // Fixing the height to its measured value keeps later padding and panel changes from
            // resizing the root; if the height is still 0, the keyboard listener is never
            // registered and no keyboard callbacks arrive.
            if (mViewPanelRoot.getHeight() > 0) {
                mViewPanelRoot.getLayoutParams().height = mViewPanelRoot.getHeight();
                mKeyboardDetector.addKeyboardStateChangedListener(this);
            }
        });
        getLifecycle().addObserver(mMessageChat);
        mPresenter.addLoadObserver(mMessageChat);
        // TYPE_NONE makes receiveMessage scroll to the last message without the limit once this
        // first batch arrives.
        mPresenter.initMessage(LoadType.TYPE_NONE);
        mPresenter.getChatLimit();
    }

    /**
     * Stores the presenter and registers it as a lifecycle observer so it follows this fragment's
     * lifecycle.
     */
    @Override
    public void setPresenter(ChatMessageContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Opens or switches the bottom panel for EMOJI or PLUS. With the keyboard hidden and the panel
     * gone, it loads the fragment and animates the panel up. With the keyboard hidden and the
     * panel already showing the same type, a second tap brings the keyboard back instead. With the
     * keyboard showing, it hides the keyboard and shows the panel at the keyboard height without
     * animation.
     */
    private void setContainerPanelStatus(ChatMessagePanelStatus type) {
        // Emoji entry keeps focus on the input so inserted smileys land at the cursor; the plus
        // panel needs no text focus.
        if (type == ChatMessagePanelStatus.EMOJI) {
            mEdInput.requestFocus();
        } else if (type == ChatMessagePanelStatus.PLUS) {
            mEdInput.clearFocus();
        }
        // Resets the bar to text mode; TEXT only toggles views, so this call cannot recurse back
        // into this method.
        setPanelStatus(ChatMessagePanelStatus.TEXT);

        if (mKeyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (mContainerPanel.getVisibility() == View.GONE) {
                mContainerPanel.setStatus(type);
                changePanel(type);
                upAnim();
            } else {
                if (mContainerPanel.getStatus() == type) {
                    mEdInput.requestFocus();
                    mKeyboardDetector.showKeyboard();
                } else {
                    mContainerPanel.setStatus(type);
                    changePanel(type);
                }
            }
        } else {
            mKeyboardDetector.hideKeyboard();
            // Sizes the panel to the last keyboard height so it fills the space the keyboard is
            // leaving.
            mContainerPanel.setLayoutParams(mKeyboardDetector.getKeyboardHeight());
            if (mContainerPanel.getVisibility() == View.GONE) {
                // The fragment is swapped only if the panel's stored status differs; changePanel
                // also returns early when the requested fragment is already current.
                if (mContainerPanel.getStatus() != type) {
                    mContainerPanel.setStatus(type);
                    changePanel(type);
                }
                mContainerPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies one bar state: TEXT and AUDIO swap the text field and the voice area, SEND and
     * UNSEND swap the send and plus icons, and EMOJI and PLUS open the bottom panel.
     */
    private void setPanelStatus(ChatMessagePanelStatus type) {
        switch (type) {
            case TEXT:
                mIvText.setVisibility(View.GONE);
                mViewText.setVisibility(View.VISIBLE);
                mViewAudio.setVisibility(View.GONE);
                break;
            case AUDIO:
                mIvText.setVisibility(View.VISIBLE);
                mViewText.setVisibility(View.GONE);
                mViewAudio.setVisibility(View.VISIBLE);
                break;
            case EMOJI:
            case PLUS:
                setContainerPanelStatus(type);
                break;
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

    /**
     * Resumes keyboard detection and starts proximity updates; onPause undoes both.
     */
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);
        mKeyboardDetector.resume();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Reuses a translation dialog already in the child fragment manager under its tag, so repeated
     * calls do not stack copies.
     */
    private void showTranslation() {
        mDialogTranslation = (DialogTranslation) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_translation");
        if (mDialogTranslation == null) {
            mDialogTranslation = DialogTranslation.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogTranslation, "dialog_translation");
        }
    }

    /**
     * Stops keyboard detection, any voice message that is playing, and the proximity updates
     * started on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mKeyboardDetector.pause();
        if (MessageAudioControl.getInstance() != null){
            MessageAudioControl.getInstance().stopAudio();
        }
        if (sensorManager != null && proximitySensor != null){
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    /**
     * Slides the panel up from 0 to the keyboard height. With a locked root height of 1800 and a
     * keyboard of 700, the animated value runs from 1800 to 1100, so translationHeight runs from 0
     * to 700; at 1450 both the content padding and the panel height are 350.
     */
    private void upAnim() {
        int viewHeight = mViewPanelRoot.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(
                viewHeight,
                viewHeight - mKeyboardDetector.getKeyboardHeight(),
                animation -> {
                    // The cast assumes the helper animates integer values.
                    int currentValue = (int) animation.getAnimatedValue();
                    int translationHeight = Math.abs(viewHeight - currentValue);
                    mViewContent.setPadding(0, 0, 0, translationHeight);
                    mContainerPanel.setLayoutParams(translationHeight);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The panel becomes visible only when the animation starts, so it grows
                        // from 0 instead of appearing at full height.
                        mContainerPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Scrolls after the final padding is applied so the last message sits
                        // above the panel.
                        mMessageChat.scrollToLastNoLimit();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        );
    }

    /**
     * Reverses upAnim: with 1800 and 700 the value runs from 1100 back to 1800, so padding and
     * panel height shrink from 700 to 0.
     */
    private void bottomAnim() {
        int viewHeight = mViewPanelRoot.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(
                viewHeight - mKeyboardDetector.getKeyboardHeight(),
                viewHeight,
                animation -> {
                    int currentValue = (int) animation.getAnimatedValue();
                    int translationHeight = Math.abs(viewHeight - currentValue);
                    mViewContent.setPadding(0, 0, 0, translationHeight);
                    mContainerPanel.setLayoutParams(translationHeight);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The panel is hidden only once it has shrunk to zero.
                        mContainerPanel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        );
    }

    /**
     * Appends a loaded batch. A null type scrolls with scrollToLast, TYPE_NONE (the first load)
     * scrolls with scrollToLastNoLimit, and any other type leaves the scroll position where it is.
     */
    @Override
    public void receiveMessage(List<MessageChatModel> datas, LoadType type) {
        mMessageChat.addAll(datas);
        if (type == null) {
            mMessageChat.handlerPostDelay(mMessageChat::scrollToLast);
        } else {
            if (type == LoadType.TYPE_NONE) {
                mMessageChat.handlerPostDelay(mMessageChat::scrollToLastNoLimit);
            }
        }
    }

    /**
     * A single new message is appended, the list scrolls to it after a delay, and a private-chat
     * event is tracked.
     */
    @Override
    public void receiveMessage(MessageChatModel model) {
        mMessageChat.addItem(model);
        mMessageChat.handlerPostDelay(mMessageChat::scrollToLast);
        AdjustUtils.trackEvent(AdjustUtils.private_chat);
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
    public void receiveRevoke(V2TIMMessage message) {
        mMessageChat.revokeItem(message);
    }

    /**
     * Deletes the revoked message through the presenter and then drops its row from the list.
     */
    @Override
    public void revokeSuccess(MessageChatModel model) {
        mPresenter.delMessage(model.getMessage());
        mMessageChat.removeItem(model);
    }

    /**
     * Closes the gift dialog, and plays the full-screen effect only for gift modes 12, 14 and 15;
     * without a sender profile the effect gets an empty name and avatar.
     */
    @Override
    public void giftSendAfter(IChatRoomUser self, ILiveGift liveGift, int num) {
        FragmentAddUtils.dismissDialog(mDialogChatGift);
        if (liveGift.getMode() == 12 || liveGift.getMode() == 14 ||
                liveGift.getMode() == 15) {
            if (self != null)
                showGiftAnim(self.getNickname(), self.getAvatar(), liveGift.getPath(), num, null);
            else
                showGiftAnim("", "", liveGift.getPath(), num, null);
        }
    }

    @Override
    public void messageStatusChange(V2TIMMessage message) {
        mMessageChat.updateMessageStatus(message);
    }

    /**
     * Inserts a smiley mask at the cursor, or replaces the selected text, and draws it as an image
     * span. With text of length 5 and the cursor at 3, a mask of length 4 is inserted at 3, the
     * span covers 3 to 7, and the cursor moves to 7. Setting the text also fires afterTextChanged,
     * which switches the bar to SEND.
     */
    @Override
    public void addSmileMessage(SmileGroup group) {
        try {
            SpannableStringBuilder input = new SpannableStringBuilder(mEdInput.getText());
            int start = mEdInput.getSelectionStart();
            int end = mEdInput.getSelectionEnd();
            // A selection bound past the end of the text falls back to position 0.
            if (input.length() < start) {
                start = 0;
            }

            if (input.length() < end) {
                end = 0;
            }

            if (start == end) {
                input.insert(start, group.Mask);
            } else {
                input.replace(start, end, group.Mask);
            }

            ImageSpan imageSpan = SmilesHolder.getSmileSpan(group.Mask, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            // Without a matching span the mask stays as plain text.
            if (imageSpan != null) {
                input.setSpan(imageSpan, start, start + group.Mask.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int newCursorPosition = start + group.Mask.length();
            mEdInput.setText(input, TextView.BufferType.SPANNABLE);
            mEdInput.setSelection(newCursorPosition, newCursorPosition);
            mEdInput.requestFocus();
        } catch (Exception e) {
            LogWriter.e(e);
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
    public void enterTeam(String teamId) {
        startActivityWithTransition(activity -> ActivityChatTeam.createIntent(activity, teamId));
    }

    /**
     * Handles the bar and list clicks. Send, plus, audio and gift first call
     * HPAuthHelper.checkChat, and any non-zero result opens ActivityChooseEdit with that code
     * instead. Send, plus and audio are also blocked while the presenter reports disturb mode,
     * which shows the gift dialog instead. Send and plus also stop at the level limit.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSend) {
            int check = HPAuthHelper.checkChat(getAccount());
            if (check == 0) {
                if (!mPresenter.getDisturb()) {
                    if (isLevelLimit()) {
                        return;
                    }
                    // The text is checked on the server; onSuccess gets the text to send, which
                    // may be a replaced version, and onError only shows a sensitive-content toast.
                    CheckContentHelper.checkChatTextAndReplace(mEdInput.getText().toString(), new CheckContentHelper.ICheckTextReplaceListener() {
                        @Override
                        public void onError(String msg) {
                            ContextHelper.showToast(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            // Nothing is sent when the returned text is empty, and the input keeps
                            // its content.
                            if (!TextUtils.isEmpty(msg)) {
                                mPresenter.sendMessage(msg);
                                // Clearing the input fires afterTextChanged, which switches the
                                // bar back to UNSEND.
                                mEdInput.setText("");
                                SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserID(), false);
                            }
                        }
                    }, mPresenter.getCompositeDisposable());
                } else {
                    onDisturb();
                }
            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, check));
            }
        } else if (id == R.id.ivPlus) {
            // In non-zero modes this icon is styled as a send icon and does nothing.
            if (type != 0)
                return;
            int check = HPAuthHelper.checkChat(getAccount());
            if (check == 0) {
                if (!mPresenter.getDisturb()) {
                    if (isLevelLimit()) {
                        return;
                    }
                    setPanelStatus(ChatMessagePanelStatus.PLUS);
                    SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserID(), false);
                } else {
                    onDisturb();
                }
            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, check));
            }
        } else if (id == R.id.ivText) {
            setPanelStatus(ChatMessagePanelStatus.TEXT);
            mEdInput.requestFocus();
            mKeyboardDetector.showKeyboard();
        } else if (id == R.id.ivAudio) {
            int check = HPAuthHelper.checkChat(getAccount());
            if (check == 0) {
                if (!mPresenter.getDisturb()) {
                    // Switching to voice hides both the keyboard and any open panel; unlike send
                    // and plus, there is no level-limit check here.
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
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, check));
            }
        } else if (id == R.id.ivEmoji) {
            // The emoji panel opens without the auth or disturb checks.
            setPanelStatus(ChatMessagePanelStatus.EMOJI);
        } else if (id == R.id.viewMessageChat) {
            mKeyboardDetector.hideKeyboard();
            if (mContainerPanel.getVisibility() == View.VISIBLE) {
                bottomAnim();
            }
        } else if (id == R.id.ivGift) {
            // The gift dialog skips the disturb check, because sending a gift is what onDisturb
            // offers in disturb mode.
            int check = HPAuthHelper.checkChat(getAccount());
            if (check == 0) {
                showGiftDialog();
                SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserID(), false);
            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, check));
            }
        }
    }

    /**
     * Explains that a gift is required in disturb mode, then opens the gift dialog.
     */
    private void onDisturb() {
        ContextHelper.showToast(R.string.disturb_need_gift_tip, Toast.LENGTH_LONG);
        showGiftDialog();
    }

    /**
     * Returns true and shows a toast only when the chat limit is on, gift data has loaded, and the
     * user's grade level is below the configured chat-limit level; while gift data is null,
     * nothing is blocked.
     */
    @Override
    public boolean isLevelLimit() {
        if (mPresenter.isChatLimit()) {
            ChatGiftData giftData = mPresenter.getGiftData();
            if (giftData != null) {
                if (giftData.getSelf().getGrade().getLv() < ShareSettingHelper.getInstance().getChatLimitLevel()) {
                    ContextHelper.makeToast(getContext(), getString(R.string.chat_limit_level), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The dialog and its presenter are created once; the presenter's data is refreshed on every
     * open so the dialog shows the latest gift data.
     */
    private void showGiftDialog() {
        if (mDialogChatGift == null) {
            mDialogChatGift = DialogChatGift.newInstance();
            mGiftDialogPresenter = new ChatGiftDialogPresenter(mPresenter.getGiftData(), mDialogChatGift);
        }
        mGiftDialogPresenter.setData(mPresenter.getGiftData());

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogChatGift, "chat_gift_fragment");
    }

    /**
     * Builds a new VIP gift dialog on each call, addressed to the session peer; it expects the
     * presenter's gift data to be loaded, since it reads the nickname from it.
     */
    private void showGiftVipDialog() {
        DialogGaveVip dialogGaveVip = DialogGaveVip.newInstance();
        GiftVipPresenter presenter = new GiftVipPresenter(dialogGaveVip, getAccount().getProfile().getUserID());
        presenter.setToUser(mPresenter.getSessionId(), mPresenter.getGiftData().getNickname());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogGaveVip, "dialog_gave_vip");
    }

    /**
     * Shows the emoji or plus fragment in the container panel. It returns early if that fragment
     * is already current, and otherwise hides the current one and reuses a fragment found under
     * the status name as tag, or creates and adds it. Any other status commits a transaction that
     * only hides the current fragment.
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

        // The hide and the show or add happen in one transaction, so the panel never shows both
        // fragments at once.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideCurrentFragment(transaction);
        switch (type) {
            case PLUS:
                mPlusFragment = (FragmentMessagePlus) getChildFragmentManager().findFragmentByTag(type.toString());
                if (mPlusFragment == null) {
                    mPlusFragment = FragmentMessagePlus.newInstance();
                    new MessagePlusPresenter(mPlusFragment, mPresenter.getSessionId(), 1);
                    FragmentAddUtils.addFragmentWithTag(transaction, mPlusFragment, R.id.containerPanel, type.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, mPlusFragment);
                }
                mCurrentFragment = mPlusFragment;
                break;
            case EMOJI:
                mEmojiFragment = (FragmentMessageEmojiPanel) getChildFragmentManager().findFragmentByTag(type.toString());
                if (mEmojiFragment == null) {
                    mEmojiFragment = FragmentMessageEmojiPanel.newInstance(1);
                    FragmentAddUtils.addFragmentWithTag(transaction, mEmojiFragment, R.id.containerPanel, type.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, mEmojiFragment);
                }
                mCurrentFragment = mEmojiFragment;
                break;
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

    /**
     * Pads the content by the keyboard height, saves that height for later panel sizing, and hides
     * the panel because the keyboard now takes its place.
     */
    @Override
    public void onKeyboardShow() {
        mViewContent.setPadding(0, 0, 0, mKeyboardDetector.getKeyboardHeight());
        mKeyboardDetector.saveKeyboardHeight();

        if (mContainerPanel.getVisibility() == View.VISIBLE) {
            mContainerPanel.setVisibility(View.GONE);
        }
        mMessageChat.scrollToLastNoLimit();
    }

    /**
     * The padding is kept while the panel is visible, so the panel, not empty space, fills the
     * keyboard's former area.
     */
    @Override
    public void onKeyboardHide() {
        if (mContainerPanel.getVisibility() == View.GONE) {
            mViewContent.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Shows the send icon while the input has any text, and the plus icon when it is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            setPanelStatus(ChatMessagePanelStatus.SEND);
        } else {
            setPanelStatus(ChatMessagePanelStatus.UNSEND);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight) {
    }

    /**
     * Creates the record dialog and its presenter once and re-adds the same dialog on every press.
     */
    private void showAudioRecord() {
        HPChatContextHelper.getInstance().removeWindow();
        if (mAudioRecord == null) {
            mAudioRecord = DialogChatAudioRecord.newInstance();
            mAudioPresenter = new ChatAudioRecordPresenter(mAudioRecord, getAccount(), 1);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mAudioRecord, "dialog_chat_audio_record");
    }

    private void dismissAudioRecord() {
        FragmentAddUtils.dismissDialog(mAudioRecord);
    }

    /**
     * Drives press-to-talk. On press, it asks for audio and then storage permission and opens the
     * record dialog only if both are granted. While the finger moves, the presenter is told
     * whether the touch position counts as cancelled. On release or cancel, that flag is updated
     * one last time and the dialog is dismissed. Returning true consumes the gesture, so the move
     * and up events keep arriving here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(
                    getActivity(),
                    EPermission.RECORD_AUDIO,
                    (permission, granted, neverAsk) -> {
                        if (permission == EPermission.RECORD_AUDIO && granted) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(
                                    getActivity(),
                                    EPermission.STORAGE,
                                    (permission1, granted1, neverAsk1) -> {
                                        if (permission1 == EPermission.STORAGE && granted1) {
                                            showAudioRecord();
                                        }
                                    });
                        }
                    });
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (mAudioPresenter != null) {
                mAudioPresenter.setCancelled(ChatUtils.isCancelled(v, event));
            }
            dismissAudioRecord();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mAudioPresenter != null) {
                mAudioPresenter.setCancelled(ChatUtils.isCancelled(v, event));
            }
        }
        return true;
    }

    /**
     * Shows at most one alert at a time on the application's current activity; _dialog is cleared
     * on dismiss so the next call can show again, and nothing is shown while no activity is
     * current.
     */
    private void showDialog(String title, String content, String btn1, DialogInterface.OnClickListener listener1, String btn2, DialogInterface.OnClickListener listener2) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, title, content, btn1, listener1, null, null, btn2, listener2);
            _dialog.setOnDismissListener(dialog -> {
                _dialog = null;
            });
        }
    }

    /**
     * Handles taps inside a message row: a failed-status icon resends, an avatar opens a profile,
     * a play label checks play state, and a container card invites to a team or opens a live
     * stream.
     */
    @Override
    public void onClick(View view, MessageChatModel model) {
        int viewId = view.getId();
        if (viewId == R.id.ivFail) {
            // The failed copy is deleted first, so the resend does not leave a duplicate in the
            // conversation.
            mPresenter.delMessage(model.getMessage());
            LogUtils.d("IMHelp", "resendTime:" + model.getMessage().getTimestamp());
            mPresenter.sendMessage(model.getMessage());
        } else if (viewId == R.id.ivAvatar) {
            // Mode 2 ignores avatar taps; otherwise the user's own messages open their own profile
            // and any other sender's open that user's profile.
            if (type != 2) {
                if (getEnvironment() != null && !TextUtils.isEmpty(model.getMessage().getSender()) && model.getMessage().getSender().equals(getEnvironment().getAccount().getUserID())) {
                    startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileIntent(activity));
                } else {
                    startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, model.getMessage().getSender()));
                }
            }
        } else if (viewId == R.id.tvPlay) {
            V2TIMMessage message = model.getMessage();
            // A message with an "isPlay" extension has already been played, so it only shows a
            // toast.
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    for (V2TIMMessageExtension o : v2TIMMessageExtensions) {
                        if ("isPlay".equals(o.getExtensionKey())) {
                            ContextHelper.showToast("only play once time", Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    model.getChatRoomData();
                }

                @Override
                public void onError(int i, String s) {
                    model.getChatRoomData();
                }
            });
        } else if (viewId == R.id.frameContainer) {
            // Card type 10001 with a team invites the user into that team; any other card goes
            // through the camera, audio and storage permission chain.
            if (model.getChatRoomData() != null && model.getChatRoomData().getTeam() != null && model.getChatRoomData().getType() == 10001) {
                mPresenter.inviteTeam(model.getChatRoomData().getTeam().getId(), model.getChatRoomData().getTeam().getTid());
            } else {
                if (getActivity() != null)
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(
                            getActivity(),
                            EPermission.CAMERA,
                            (permission, granted, neverAsk) -> {
                                if (permission == EPermission.CAMERA && granted) {
                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(
                                            getActivity(),
                                            EPermission.RECORD_AUDIO,
                                            (permission1, granted1, neverAsk1) -> {
                                                if (permission1 == EPermission.RECORD_AUDIO && granted1) {
                                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(
                                                            getActivity(),
                                                            EPermission.STORAGE,
                                                            (permission2, granted2, neverAsk2) -> {
                                                                if (permission2 == EPermission.STORAGE && granted2) {
                                                                    // A live stream is not opened while a room, room
                                                                    // window or live session is already active; it opens
                                                                    // only when the card carries live data.
                                                                    if (HPChatContextHelper.getInstance().isRoom() || HPChatContextHelper.getInstance().isRoomWindow() || HPChatContextHelper.getInstance().isLive()) {
                                                                        ContextHelper.showToast(R.string.cannot_opened_room, Toast.LENGTH_SHORT);
                                                                    } else if (model.getChatRoomData() != null && model.getChatRoomData().getLive() != null) {
                                                                        getActivity().startActivity(ActivityLivePlay.createIntent(getActivity(), model.getChatRoomData().getLive().getPlay_rtmp(), model.getChatRoomData().getLive().getUid(), model.getChatRoomData().getLive().getAvatar(), false, false, false, false, false, true));
                                                                    }
                                                                }
                                                            }
                                                    );
                                                }
                                            });
                                }
                            }
                    );
            }
        }
    }

    /**
     * Reuses one gift-effect dialog; after the first call, new values are passed by replacing its
     * argument bundle before it is added again.
     */
    private void showGiftAnim(String name, String avatar, String url, int extra, DialogGiftEffect.IPlaySuccessListener listener) {
        if (mDialogGiftEffect == null) {
            mDialogGiftEffect = DialogGiftEffect.newInstance(name, avatar, url, extra);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Name", name);
            bundle.putString("avatar", avatar);
            bundle.putString("url", url);
            bundle.putInt("Extra", extra);
            mDialogGiftEffect.setArguments(bundle);
        }
        mDialogGiftEffect.setListener(listener);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogGiftEffect, "gift_effect_dialog");
    }

    /**
     * Returning false leaves view long-presses unhandled; message long-presses arrive through the
     * model overload below.
     */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * Opens a modal menu anchored to the pressed row, with items built by the presenter for that
     * message. Type 0 copies text, type 1 asks before deleting, and type 2 asks the presenter to
     * revoke.
     */
    @Override
    public void onLongClick(View view, MessageChatModel model) {
        if (mSuitWindow == null) {
            mSuitWindow = new SuitPopupWindow<>(view.getContext());
            mSuitWindow.setModal(true);
        }
        mSuitWindow.setItemData(mPresenter.getSuitMenu(model));
        mSuitWindow.setAnchorView(view);
        mSuitWindow.setOnItemClickListener((adapter, view1, position) -> {
            mSuitWindow.hide();
            switch (mSuitWindow.getItemData().get(position).getType()) {
                // Only text messages can be copied; other element types do nothing.
                case 0:
                    if (getActivity() != null) {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        V2TIMMessage message = model.getMessage();
                        if (message != null && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            V2TIMTextElem textElem = message.getTextElem();
                            if (textElem != null) {
                                ClipData clip = ClipData.newPlainText(ContextHelper.getString(R.string.message), textElem.getText());
                                clipboard.setPrimaryClip(clip);
                                ContextHelper.showToast(R.string.copy_to_clipboard, Toast.LENGTH_LONG);
                            }
                        }
                    }
                    break;
                case 1:
                    showDialog(
                            null,
                            String.format(ContextHelper.getString(R.string.delete_confirmation), ContextHelper.getString(R.string.message)),
                            ContextHelper.getString(R.string.yes),
                            (dialog, which) -> {
                                mPresenter.delMessage(model.getMessage());
                                mMessageChat.removeItem(model);
                            },
                            ContextHelper.getString(R.string.no),
                            null);
                    break;
                case 2:
                    mPresenter.revokeMessage(model);
                    break;
            }
        });
        mSuitWindow.show();
    }

    /**
     * A proximity reading of exactly 0.0 turns earpiece mode on, and any other reading turns it
     * off.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (0.0f == event.values[0]){
                MessageAudioControl.getInstance().setEarPhoneModeEnable(true);
            }else{
                MessageAudioControl.getInstance().setEarPhoneModeEnable(false);
            }
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Looks up the proximity sensor; without an activity it returns early and leaves both sensor
     * fields null.
     */
    private void initSensor(){
        if (getActivity() == null){
            return;
        }
        sensorManager = (SensorManager) getActivity().getSystemService(Activity.SENSOR_SERVICE);
        if (sensorManager != null){
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }
}
