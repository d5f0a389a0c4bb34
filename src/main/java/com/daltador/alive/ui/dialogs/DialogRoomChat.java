/*
 * Bottom-anchored input dialog for a live room chat that sends text in one of four modes through a
 * presenter. That presenter also supplies the quick phrases, the noble quota data and the pack
 * counts. The presenter must arrive through setPresenter before the views are built; otherwise
 * initControls and init both dismiss the dialog. The field type is written only by setStatus, and
 * it decides which presenter send method onClick calls and whether input is capped at 150 or 50
 * characters. Modes 3 and 4 can only be entered after isUsable finds a positive noble quota. The
 * emoji picker is added lazily as a child fragment into emojiContainer.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomChatSendContract;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.ui.fragments.FragmentMessageEmoji;
import com.daltador.alive.ui.view.live.AtEditText;

import java.util.ArrayList;

/**
 * 房间聊天
 */

public class DialogRoomChat extends BaseLifecycleDialog implements RoomChatSendContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final String TAG = "room_chat_dialog";
    private ImageView mIvEmoji;
    private View mViewSend;
    private RecyclerView mRecyclerViewSpeak;
    private AdapterQuickSpeak mAdapterSpeak;
    private AtEditText mEdInput;

    private RoomChatSendContract.Presenter mPresenter;
    private View mViewBullet, mViewText, mViewBroadcast, mViewNoble;
    /**
     * Stays 0 until initControls calls setStatus(1); a send tap while it is 0 or any other
     * unmapped value only clears the input.
     */
    private int type;// 1文本 2弹幕 3贵族弹幕 4广播
    private FragmentMessageEmoji mEmojiFragment;
    private FrameLayout mEmojiContainer;

    /**
     * Arguments are an empty bundle; the presenter is not passed here and has to be supplied
     * through setPresenter.
     */
    public static DialogRoomChat newInstance() {
        Bundle args = new Bundle();
        DialogRoomChat fragment = new DialogRoomChat();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_chat;
    }

    @Override
    protected void initControls(View view) {
        // Without a presenter nothing is wired, because setStatus and the show listener below both
        // call into mPresenter.
        if (mPresenter == null) {
            dismissAllowingStateLoss();
            return;
        }
        mRecyclerViewSpeak = view.findViewById(R.id.recyclerViewSpeak);
        // Quick phrases scroll horizontally in a single row.
        mRecyclerViewSpeak.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mViewBullet = view.findViewById(R.id.viewBullet);
        mViewText = view.findViewById(R.id.viewText);
        mViewBroadcast = view.findViewById(R.id.viewBroadcast);
        mViewNoble = view.findViewById(R.id.viewNoble);
        mEdInput = view.findViewById(R.id.edInput);
        mViewSend = view.findViewById(R.id.btnSend);
        mIvEmoji = view.findViewById(R.id.ivEmoji);
        mEmojiContainer = view.findViewById(R.id.emojiContainer);
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only text show the inactive send icon, matching the
                // trim check in onClick that refuses to send such text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mViewSend.setBackgroundResource(R.drawable.ic_live_chat_send_not);
                } else {
                    mViewSend.setBackgroundResource(R.drawable.ic_chat_message_send);
                }
            }
        });
        // setStatus(1) below applies the same 150-character cap again.
        mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        mIvEmoji.setOnClickListener(this);
        mViewSend.setOnClickListener(this);
        mViewText.setOnClickListener(this);
        mViewBullet.setOnClickListener(this);
        mViewBroadcast.setOnClickListener(this);
        mViewNoble.setOnClickListener(this);
        view.findViewById(R.id.viewMessageChat).setOnClickListener(this);
        mEdInput.setOnClickListener(this);
        // Must come after every findViewById above, since setStatus changes the selection state of
        // the four mode views and the input's filters.
        setStatus(1);
        if (getDialog() != null) {

            // Focus, the optional @ span and the keyboard wait until the dialog is shown; post
            // defers them until the input is attached, and the extra 200 ms delay lets the window
            // settle before showSoftInput.
            getDialog().setOnShowListener(dialog -> {
                mEdInput.post(() -> {
                    mEdInput.setFocusable(true);
                    mEdInput.setFocusableInTouchMode(true);
                    mEdInput.requestFocus();
                    if (mPresenter.hasAt()) {
                        mEdInput.addAtSpan("@", mPresenter.getAtNickName(), mPresenter.getAtUid());
                    }
                    mEdInput.postDelayed(() -> {
                        InputMethodManager imm = (InputMethodManager) mEdInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEdInput, InputMethodManager.SHOW_IMPLICIT);
                    }, 200);
                });

            });
        }
    }

    @Override
    protected void init() {
        if (mPresenter != null) {
            // Relies on initControls having already assigned mRecyclerViewSpeak, because the
            // adapter is bound straight to it.
            mAdapterSpeak = new AdapterQuickSpeak(mPresenter.getSpeakList());
            mAdapterSpeak.bindToRecyclerView(mRecyclerViewSpeak);
            mAdapterSpeak.setOnItemClickListener(this);

        } else {
            dismissAllowingStateLoss();
        }
    }

    private void initEmoji() {
        // Reuses a picker already in the container so that repeated emoji taps or a re-created
        // dialog do not add a second copy.
        mEmojiFragment = (FragmentMessageEmoji) getChildFragmentManager().findFragmentById(R.id.emojiContainer);
        if (mEmojiFragment == null) {
            mEmojiFragment = FragmentMessageEmoji.newInstance(2);
            new MessageEmojiPresenter(mEmojiFragment);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), mEmojiFragment, R.id.emojiContainer);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditInput);
    }

    @Override
    protected LifecycleObserver getPresenter() {
        // Can be null when no presenter was set; the override compiles only because the presenter
        // type is a LifecycleObserver.
        return mPresenter;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Docks the window full-width at the bottom with a transparent background and dimAmount 0,
        // so the room behind stays fully visible.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.f;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void setPresenter(RoomChatSendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Switches mode by setting type, the length cap, the hint and which of the four mode views is
     * selected; a status outside 1 to 4 updates type but leaves the UI unchanged.
     */
    public void setStatus(int status) {
        int selfTotalNum = 0;
        type = status;
        switch (status) {
            case 1:
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                mEdInput.setHint(ContextHelper.getString(R.string.live_chat_input_hint));
                mViewText.setSelected(true);
                mViewBullet.setSelected(false);
                mViewNoble.setSelected(false);
                mViewBroadcast.setSelected(false);

                break;
            case 2:
                // A LengthFilter only checks new input, so existing text is cut first. For
                // example, 120 characters typed in text mode become the first 50, with the cursor
                // placed at the end.
                if (mEdInput.getText() != null && mEdInput.getText().toString().length() > 50) {
                    mEdInput.setText(mEdInput.getText().toString().substring(0, 50));
                    mEdInput.setSelection(mEdInput.getText().length());
                }
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // The danmu hint is formatted with the gold amount that the presenter reports.
                mEdInput.setHint(String.format(ContextHelper.getString(R.string.live_chat_input_danmu_hint), mPresenter.getDanmuGold()));

                mViewText.setSelected(false);
                mViewBullet.setSelected(true);
                mViewNoble.setSelected(false);
                mViewBroadcast.setSelected(false);

                break;
            case 3:
                if (mEdInput.getText() != null && mEdInput.getText().toString().length() > 50) {
                    mEdInput.setText(mEdInput.getText().toString().substring(0, 50));
                    mEdInput.setSelection(mEdInput.getText().length());
                }
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

                // The loop keeps the number of the last pack whose type is 4. Example: getDanmu 10
                // and pack number 3 give hint arguments 7 and 10; with no noble data both default
                // to 0 minus the pack number.
                if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
                    for (LiveModule.SelfBean.UserPackListBean item : mPresenter.getPackList()) {
                        if (item.getPack().getType() == 4) {
                            selfTotalNum = item.getNumber();
                        }
                    }
                }
                int nobleNum3 = 0;
                if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
                    nobleNum3 = mPresenter.getNoble().getNoble().getDanmu();
                }
                mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format), nobleNum3 - selfTotalNum, nobleNum3));

                mViewText.setSelected(false);
                mViewBullet.setSelected(false);
                mViewNoble.setSelected(true);
                mViewBroadcast.setSelected(false);

                break;
            case 4:
                if (mEdInput.getText() != null && mEdInput.getText().toString().length() > 50) {
                    mEdInput.setText(mEdInput.getText().toString().substring(0, 50));
                    mEdInput.setSelection(mEdInput.getText().length());
                }
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

                // Same calculation as mode 3, but it reads pack type 2 and the noble's
                // getDanmu_overall quota.
                if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
                    for (LiveModule.SelfBean.UserPackListBean item : mPresenter.getPackList()) {
                        if (item.getPack().getType() == 2) {
                            selfTotalNum = item.getNumber();
                        }
                    }
                }
                int nobleNum = 0;
                if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
                    nobleNum = mPresenter.getNoble().getNoble().getDanmu_overall();
                }
                mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format), nobleNum - selfTotalNum, nobleNum));

                mViewText.setSelected(false);
                mViewBullet.setSelected(false);
                mViewNoble.setSelected(false);
                mViewBroadcast.setSelected(true);

                break;
        }
    }

    /**
     * Shows the translation dialog as a child fragment only when none with the tag
     * "dialog_translation" is already present; it does nothing when the fragment is not attached
     * to an activity.
     */
    private void showTranslation() {
        if (getActivity() == null) {
            return;
        }

        DialogTranslation fragment = (DialogTranslation) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_translation");

        if (fragment == null) {
            fragment = DialogTranslation.newInstance(2);

            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_translation");
        }
    }

    /**
     * Any exception from the input manager is logged instead of being thrown to the click handler.
     */
    public void hideKeyboard() {
        try {
            if (getContext() == null)
                return;

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            // hideSoftInputFromWindow only hides the keyboard, so calling this while the keyboard
            // is already hidden leaves it hidden.
            if (imm != null)
                imm.hideSoftInputFromWindow(mEdInput.getWindowToken(), 0);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void addSmileMessage(SmileGroup groupItem) {
        try {
            Editable message = new SpannableStringBuilder(mEdInput.getText());
            int st = mEdInput.getSelectionStart();
            int en = mEdInput.getSelectionEnd();
            // A selection index past the end of the copy is reset to 0 rather than used.
            if (message.length() < st)
                st = 0;
            if (message.length() < en)
                en = 0;
            // With no selected range the mask is inserted at the cursor; otherwise it replaces the
            // selected text.
            if (st == en)
                message.insert(st, groupItem.Mask);
            else
                message.replace(st, en, groupItem.Mask);

            ImageSpan imageSpan = SmilesHolder.getSmileSpan(groupItem.Mask, ContextHelper
                    .getApplicationContext().getResources()
                    .getDimensionPixelSize(R.dimen.text_18));

            if (imageSpan != null)
                message.setSpan(imageSpan, st, st + groupItem.Mask.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            st += groupItem.Mask.length();

            en = st;
            mEdInput.setText(message, TextView.BufferType.SPANNABLE);
            mEdInput.setSelection(st, en);
            mEdInput.requestFocus();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void addTranslateText(String text) {
        // Appends at the end regardless of the cursor, then moves the cursor to the end.
        mEdInput.getText().append(text);
        mEdInput.setSelection(mEdInput.length());
        mEdInput.setFocusable(true);
        mEdInput.setFocusableInTouchMode(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSend) {
            if (TextUtils.isEmpty(mEdInput.getText())) {
                return;
            }
            String chat = mEdInput.getText().toString();
            // Whitespace-only text is not sent, but it is also not cleared.
            if (!TextUtils.isEmpty(chat.trim())) {
                // Each mode sends the untrimmed text together with the @ mentions held by the
                // input.
                if (type == 2) {
                    mPresenter.sendDanmu(chat, mEdInput.getAtList());
                } else if (type == 1) {
                    mPresenter.sendMessage(chat, mEdInput.getAtList());
                } else if (type == 3) {
                    mPresenter.sendNoble(chat, mEdInput.getAtList());
                } else if (type == 4) {
                    mPresenter.sendBroadcast(chat, mEdInput.getAtList());
                }
                // The dialog stays open after sending, so several messages can be sent in a row.
                mEdInput.setText("");

            }
        } else if (id == R.id.ivEmoji) {
            // The keyboard is hidden first so that the emoji panel does not stack on top of it.
            hideKeyboard();
            initEmoji();
            mEmojiContainer.setVisibility(View.VISIBLE);
        } else if (id == R.id.viewMessageChat || id == R.id.edInput) {
            // Tapping the input or the chat area closes the emoji panel, giving the space back to
            // the keyboard.
            mEmojiContainer.setVisibility(View.GONE);
        } else if (id == R.id.viewText) {
            setStatus(1);
        } else if (id == R.id.viewBullet) {
            setStatus(2);
        } else if (id == R.id.viewNoble) {
            // Noble danmu and broadcast are both gated; when isUsable returns false the current
            // mode and hint stay as they were.
            if (isUsable(3)) {
                setStatus(3);
            }
        } else if (id == R.id.viewBroadcast) {
            if (isUsable(4)) {
                setStatus(4);
            }
        }
    }

    /**
     * Returns true only when the presenter has noble data with a positive quota for the requested
     * mode (getDanmu for 3, getDanmu_overall for 4). In every other case it opens a tip dialog and
     * returns false. The parameter shadows the type field.
     */
    public boolean isUsable(int type) {
        boolean flag = false;
        if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {

            if ((type == 3 && mPresenter.getNoble().getNoble().getDanmu() > 0) || (type == 4 && mPresenter.getNoble().getNoble().getDanmu_overall() > 0)) {
                flag = true;
            } else {
                // Looking up the tag keeps repeated taps from stacking more than one tip dialog.
                DialogNobleNeedTip fragment = (DialogNobleNeedTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "noble_need_tip_dialog");

                if (fragment == null) {
                    // The tip dialog receives 2 for mode 3 or 3 for mode 4, together with the
                    // negated party id.
                    fragment = DialogNobleNeedTip.newInstance(type == 3 ? 2 : 3, -mPresenter.getPartyId());

                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "noble_need_tip_dialog");
                }

            }

        } else {
            DialogNobleNeedTip fragment = (DialogNobleNeedTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "noble_need_tip_dialog");

            if (fragment == null) {
                fragment = DialogNobleNeedTip.newInstance(type == 3 ? 2 : 3, -mPresenter.getPartyId());

                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "noble_need_tip_dialog");
            }
        }
        return flag;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A quick phrase is always sent as a plain message with an empty @ list, whatever the
        // current mode, and then the dialog closes.
        String speak = mAdapterSpeak.getItem(position).getText();
        mPresenter.sendMessage(speak, new ArrayList<>());
        dismiss();
    }


    @Override
    public void bindNoble() {
        int selfTotalNum = 0;
        if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
            for (LiveModule.SelfBean.UserPackListBean item : mPresenter.getPackList()) {
                if (item.getPack().getType() == 4) {
                    selfTotalNum = item.getNumber();
                }
            }
        }
        int nobleNum = 0;
        if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
            nobleNum = mPresenter.getNoble().getNoble().getDanmu();

        }
        mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format), nobleNum - selfTotalNum, nobleNum));
        dismissAllowingStateLoss();
    }

    @Override
    public void bindBroadcast() {
        int selfTotalNum = 0;
        if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
            for (LiveModule.SelfBean.UserPackListBean item : mPresenter.getPackList()) {
                if (item.getPack().getType() == 2) {
                    selfTotalNum = item.getNumber();
                }
            }
        }
        int nobleNum = 0;
        if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
            nobleNum = mPresenter.getNoble().getNoble().getDanmu_overall();

        }
        mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format), nobleNum - selfTotalNum, nobleNum));
        dismissAllowingStateLoss();
    }

}
