/*
 * A bottom-anchored input dialog for a live room that sends plain chat, bullet messages, noble
 * bullets or broadcast bullets through a presenter handed in by setPresenter. initControls reads
 * liveUid and showState from the arguments, wires the views and selects text mode; 200 ms later it
 * focuses the field, inserts any pending @ mention and shows the keyboard. init builds the
 * quick-phrase strip from the presenter, or dismisses the dialog if none was set. The mode tabs
 * call setStatus, which stores the mode in type and sets the length cap and hint. The send button
 * runs the text through a content check and routes it to the presenter method that matches type;
 * an optional IObserver hears onCreate and onDestroy.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveChatSendContract;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.view.live.AtEditText;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogLiveChat extends BaseLifecycleDialog implements LiveChatSendContract.View, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    public static final String TAG = "live_chat_fragment";

    private RecyclerView mRecyclerViewSpeak;

    private AdapterQuickSpeak mAdapterSpeak;

    private AtEditText mEdInput;
    private View mViewSend;
    private View mViewBullet;
    private View mViewBroadcast;
    private View mViewText;
    private View mViewNoble;
    private View mViewTranslate;


    /**
     * Set through setPresenter and also returned by getPresenter to the base class. It supplies
     * quick phrases, pack contents, noble data and prices, and it performs every send. The delayed
     * focus task, setStatus modes 2 to 4 and all send paths call it directly, so it has to be set
     * before the dialog is shown.
     */
    private LiveChatSendContract.Presenter mPresenter;

    private IObserver mObserver;

    /**
     * showState comes from the "State" argument, and 1 hides every tab except text. type holds the
     * current mode (1 text, 2 bullet, 3 noble, 4 broadcast); it is written by setStatus and read
     * by the send callback.
     */
    private int showState;
    private int liveUid;
    private int type;

    /**
     * Card counts taken from the pack by setStatus modes 3 and 4. A send passes whether the count
     * is above zero. Both stay 0 until their mode has been selected.
     */
    private int mDamuNobelCount = 0;
    private int mDamuOverallCount = 0;


    /**
     * Stores the two values under the keys "LiveUid" and "State", which initControls reads back;
     * without arguments both fields stay 0.
     */
    public static DialogLiveChat newInstance(int liveUid, int showState) {
        Bundle bundle = new Bundle();
        DialogLiveChat dialog = new DialogLiveChat();
        bundle.putInt("LiveUid",liveUid);
        bundle.putInt("State",showState);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_chat;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null){
            liveUid = getArguments().getInt("LiveUid");
            showState = getArguments().getInt("State");
        }

        mRecyclerViewSpeak = view.findViewById(R.id.recyclerViewSpeak);
        // Quick phrases scroll horizontally in a single row.
        mRecyclerViewSpeak.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mEdInput = view.findViewById(R.id.edInput);
        mViewSend = view.findViewById(R.id.btnSend);
        mViewBullet = view.findViewById(R.id.viewBullet);
        mViewText = view.findViewById(R.id.viewText);
        mViewBroadcast = view.findViewById(R.id.viewBroadcast);
        mViewNoble = view.findViewById(R.id.viewNoble);


        if (showState == 1){
            mViewBullet.setVisibility(View.GONE);
            mViewBroadcast.setVisibility(View.GONE);
            mViewNoble.setVisibility(View.GONE);
        }


        // Called only after every view is found, because it touches the field and all four tabs.
        // It starts the dialog in text mode with a 150-character cap.
        setStatus(1);
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, which matches the trim check in onClick
                // that refuses to send it.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mViewSend.setBackgroundResource(R.drawable.ic_live_chat_send_not);
                } else {
                    mViewSend.setBackgroundResource(R.drawable.ic_chat_message_send);
                }
            }
        });

        // Reapplies the same 150-character cap that setStatus(1) has already installed.
        mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        mViewSend.setOnClickListener(this);
        mViewText.setOnClickListener(this);
        mViewBullet.setOnClickListener(this);
        mViewBroadcast.setOnClickListener(this);
        mViewNoble.setOnClickListener(this);

        // 弹出键盘
        mEdInput.postDelayed(()->{
            mEdInput.setFocusable(true);
            mEdInput.setFocusableInTouchMode(true);
            mEdInput.requestFocus();
            if(mPresenter.hasAt()){
                mEdInput.addAtSpan("@",mPresenter.getAtNickName(),mPresenter.getAtUid());
            }
            InputMethodManager imm = (InputMethodManager) mEdInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEdInput, InputMethodManager.SHOW_IMPLICIT);
        },200);
    }

    @Override
    protected void init() {
        // Without a presenter there are no phrases and no way to send, so the dialog closes
        // itself; dismissAllowingStateLoss still works after the state has been saved.
        if (mPresenter != null) {
            mAdapterSpeak = new AdapterQuickSpeak(mPresenter.getSpeakList());
            mAdapterSpeak.bindToRecyclerView(mRecyclerViewSpeak);
            mAdapterSpeak.setOnItemClickListener(this);
        }else {
            dismissAllowingStateLoss();
        }

    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame and theme are fixed here, and onStart then adjusts the window itself.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogEditInput);
        // An observer only receives onShow if it is attached before onCreate; one attached later
        // still receives onDismiss from onDestroy.
        if (mObserver != null){
            mObserver.onShow();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mObserver != null){
            mObserver.onDismiss();
        }
    }


    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cooldown is keyed by the layout id with GlobalDef.CHAT_CD, which keeps it apart from
        // the send button's own cooldown. A tap inside the window shows a toast and sends nothing.
        if (CheckDoubleClickUtil.getInstance().checkCd(R.layout.dialog_live_chat,GlobalDef.CHAT_CD)){
            ContextHelper.showToast(R.string.send_frequence_tip,Toast.LENGTH_SHORT);
            return;
        }

        String text = mAdapterSpeak.getItem(position).getText();
        // A quick phrase is always sent as plain chat with an empty mention list, whatever mode
        // type is in.
        mPresenter.sendMessage(text, new ArrayList<>());

        AdjustUtils.trackEvent(AdjustUtils.in_room_chat);
        reportChat();
        // The analytics payload is {"live_uid": liveUid}. put only throws for a null key, so the
        // ignored catch never changes the payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_uid",liveUid);
        }catch (JSONException ignored){ }
        DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.roomMessageEventId,jsonObject.toString(),DataCollectHelper.roomMessageEventId);
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog()!=null){
            Window window = getDialog().getWindow();
            if (window != null) {
                // Anchors the window to the bottom, gives it a transparent background, sets
                // dimAmount to 0 so the room behind stays undimmed, and lays it out at full width
                // and content height.
                window.setGravity(Gravity.BOTTOM);

                Drawable colorDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(colorDrawable);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0;
                window.setAttributes(lp);

                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setPresenter(LiveChatSendContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Switches the send mode. Modes 2 to 4 cut the text to 50 characters before installing a
     * 50-character filter, because a LengthFilter only limits new input. For example, 80
     * characters typed in text mode keep their first 50 when the user switches to bullet, with the
     * cursor moved to the end. Mode 1 restores the 150-character cap without touching the text.
     * Any other value is stored in type and changes nothing else, so a later send matches no
     * branch.
     */
    public void setStatus(int type) {
        this.type = type;
        switch (type) {
            case 1:
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                mEdInput.setHint(ContextHelper.getString(R.string.live_chat_input_hint));
                mViewText.setSelected(true);
                mViewBullet.setSelected(false);
                mViewNoble.setSelected(false);
                mViewBroadcast.setSelected(false);
                break;
            case 2:
                if (mEdInput.getText() != null && mEdInput.getText().toString().length() > 50) {
                    mEdInput.setText(mEdInput.getText().toString().substring(0, 50));
                    mEdInput.setSelection(mEdInput.getText().length());
                }
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // The hint shows the bullet price returned by getDanmuGold.
                mEdInput.setHint(String.format(ContextHelper.getString(R.string.live_chat_input_danmu_hint),mPresenter.getDanmuGold()));
                mViewText.setSelected(false);
                mViewBullet.setSelected(true);
                mViewNoble.setSelected(false);
                mViewBroadcast.setSelected(false);
                break;
            case 3: {

                if (mEdInput.getText() != null && mEdInput.getText().toString().length() > 50) {
                    mEdInput.setText(mEdInput.getText().toString().substring(0, 50));
                    mEdInput.setSelection(mEdInput.getText().length());
                }
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

                // Counts the noble-bullet cards held, read from the pack entry of type 4. If
                // several entries share that type, the last one wins.
                int mineGuardCount = 0;
                if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
                    //遍历背包 获取贵族卡数量
                    for (LiveModule.SelfBean.UserPackListBean pack : mPresenter.getPackList()) {
                        if (pack.getPack().getType() == 4) {
                            mineGuardCount = pack.getNumber();
                        }
                    }
                }
                mDamuNobelCount = mineGuardCount;

                int totalCount = 0;
                // The price defaults to getDanmuNobelGold. When noble data exists, its danmu_gold
                // replaces that price and its danmu value becomes the allowance in totalCount.
                int totalQuanCount = mPresenter.getDanmuNobelGold();

                if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
                    totalCount = mPresenter.getNoble().getNoble().getDanmu();
                    totalQuanCount = mPresenter.getNoble().getNoble().getDanmu_gold();
                }

                // Picks one of three hints. With no allowance it shows a tip with the price. With
                // an allowance and cards it shows used/total, so an allowance of 10 with 3 cards
                // gives 7 and 10. With an allowance but no cards it shows the empty tip with the
                // price.
                if (totalCount == 0) {
                    mEdInput.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_tip),totalQuanCount));
                } else {
                    if (mineGuardCount > 0) {
                        mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format),totalCount - mineGuardCount,totalCount));
                    } else {
                        mEdInput.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_empty_tip),totalQuanCount));
                    }
                }




                mViewText.setSelected(false);
                mViewBullet.setSelected(false);
                mViewNoble.setSelected(true);
                mViewBroadcast.setSelected(false);
            }
            break;
            case 4: {
                if (mEdInput.getText() != null && mEdInput.getText().toString().length() > 50) {
                    mEdInput.setText(mEdInput.getText().toString().substring(0, 50));
                    mEdInput.setSelection(mEdInput.getText().length());
                }
                mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

                // Same flow as mode 3, but it uses pack type 2 and the overall allowance and
                // price.
                int mineOverallDanmuCount = 0;
                if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
                    //遍历背包 获取弹幕卡数量
                    for (LiveModule.SelfBean.UserPackListBean pack : mPresenter.getPackList()) {
                        if (pack.getPack().getType() == 2) {
                            mineOverallDanmuCount = pack.getNumber();
                        }
                    }
                }
                mDamuOverallCount = mineOverallDanmuCount;

                int totalCount = 0;
                int totalQuanCount = mPresenter.getDanmuOverallGold();
                if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
                    totalCount = mPresenter.getNoble().getNoble().getDanmu_overall();
                    totalQuanCount = mPresenter.getNoble().getNoble().getDanmu_overall_gold();
                }

                if (totalCount == 0) {
                    mEdInput.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_tip),totalQuanCount));
                } else {
                    if (mineOverallDanmuCount > 0) {
                        mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format),totalCount - mineOverallDanmuCount,totalCount));
                    } else {
                        mEdInput.setHint(String.format(ContextHelper.getString(R.string.live_danmu_nobel_empty_tip),totalQuanCount));
                    }
                }

                mViewText.setSelected(false);
                mViewBullet.setSelected(false);
                mViewNoble.setSelected(false);
                mViewBroadcast.setSelected(true);


            }
            break;
            default:
                break;
        }
    }



    /**
     * Opens DialogTranslation with argument 3 as a child dialog, but only if none exists under
     * that tag, so repeated calls don't stack copies.
     */
    private void showTranslation() {
        DialogTranslation fragmentTranslation = (DialogTranslation) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_translation");
        if (fragmentTranslation == null) {
            fragmentTranslation = DialogTranslation.newInstance(3);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragmentTranslation, "dialog_translation");
        }
    }


    /**
     * onShow fires from onCreate and onDismiss from onDestroy, so they follow the fragment's
     * lifetime rather than whether it is visible.
     */
    public interface IObserver {
        void onShow();

        void onDismiss();
    }

    /**
     * Reports one chat toward the fans-club chat task for liveUid. Nothing is reported when the
     * helper returns no view model.
     */
    private void reportChat() {
        FansClubViewModel viewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
        if (viewModel != null) {
            viewModel.reportData(liveUid, GlobalDef.TYPE_FANS_CLUB_TASK_CHAT, 1);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnSend) {
            // A 2000 ms cooldown keyed by the button id means a second tap inside that window is
            // silently ignored.
            if (CheckDoubleClickUtil.getInstance().checkCd(R.id.btnSend, 2000)) return;
            if (mEdInput.getText() == null) return;
            String text = mEdInput.getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            // The raw text is checked along with the presenter's composite disposable. onError
            // only shows a toast and keeps the typed text. onSuccess receives the filtered text,
            // and that is what gets sent.
            CheckContentHelper.checkChatTextAndReplace(text, new CheckContentHelper.ICheckTextReplaceListener() {
                @Override
                public void onError(String errorContent) {
                    ContextHelper.showToast(R.string.text_content_sensitive,Toast.LENGTH_SHORT);
                }

                @Override
                public void onSuccess(String filterText) {
                    // Routes by the current mode. The mention list is read when the callback runs.
                    // Modes 3 and 4 also pass whether a card was counted.
                    if (type == 2) {
                        mPresenter.sendDanmu(filterText, mEdInput.getAtList());
                    } else if (type == 1) {
                        mPresenter.sendMessage(filterText, mEdInput.getAtList());
                    } else if (type == 3) {
                        mPresenter.sendNoble(filterText, mEdInput.getAtList(), mDamuNobelCount > 0);
                    } else if (type == 4) {
                        mPresenter.sendBroadcast(filterText, mEdInput.getAtList(), mDamuOverallCount > 0);
                    }

                    // The field is cleared only after a successful check; afterTextChanged then
                    // switches the send button back to its inactive image.
                    mEdInput.setText("");
                    AdjustUtils.trackEvent(AdjustUtils.in_room_chat);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("live_uid",liveUid);
                    }catch (JSONException ignored){ }
                    DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.roomMessageEventId,jsonObject.toString(),DataCollectHelper.roomMessageEventId);
                    reportChat();
                }
            }, mPresenter.getCompositeDisposable());


        } else if (i == R.id.viewText) {
            setStatus(1);

        } else if (i == R.id.viewBullet) {
            setStatus(2);

        }  else if (i == R.id.viewNoble) {
            setStatus(3);
        } else if (i == R.id.viewBroadcast) {
            setStatus(4);
        }
        else if (i == R.id.viewCancel) {
            dismiss();
        }

    }

    /**
     * Flag 3 checks the danmu allowance and flag 4 the overall allowance, and do/while(false) lets
     * break leave early. Any other flag, missing noble data or a zero allowance gives false. In
     * that case it opens DialogNobleNeedTip once per tag, passing 2 for flag 3 and 3 otherwise.
     * getLiveId must be numeric text, because Integer.parseInt throws on anything else.
     */
    public boolean isUsable(int usableFlag) {
        boolean isUsable = false;
        do {

            if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
                int total = 0;
                if (usableFlag == 3) {
                    total = mPresenter.getNoble().getNoble().getDanmu();
                } else if (usableFlag == 4) {
                    total = mPresenter.getNoble().getNoble().getDanmu_overall();
                } else {
                    break;
                }

                if (total > 0) {
                    isUsable = true;
                    break;
                }
            }
        } while (false);

        if (!isUsable) {
            DialogNobleNeedTip fragmentNobelNeedTip = (DialogNobleNeedTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "noble_need_tip_dialog");
            if (fragmentNobelNeedTip == null) {
                fragmentNobelNeedTip = DialogNobleNeedTip.newInstance(usableFlag == 3 ? 2 : 3,
                        Integer.parseInt(mPresenter.getLiveId()));
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragmentNobelNeedTip, "noble_need_tip_dialog");
            }
            return false;
        }
        return true;


    }

    @Override
    public void addTranslateText(String text) {
        // Appends the translated text at the end of the field, moves the cursor there and makes
        // the field focusable again.
        mEdInput.getText().append(text);
        mEdInput.setSelection(mEdInput.length());
        mEdInput.setFocusable(true);
        mEdInput.setFocusableInTouchMode(true);
    }


    /**
     * Recounts the type-4 cards and the danmu allowance, sets the used/total hint and then
     * dismisses the dialog. Unlike setStatus, it leaves mDamuNobelCount as it is and has no
     * fallback hint for a zero allowance.
     */
    @Override
    public void bindNoble() {

        int mineGuardCount = 0;
        if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
            //遍历背包 获取贵族卡数量
            for (LiveModule.SelfBean.UserPackListBean pack : mPresenter.getPackList()) {
                if (pack.getPack().getType() == 4) {
                    mineGuardCount = pack.getNumber();
                }
            }
        }

        int totalCount = 0;
        if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
            totalCount = mPresenter.getNoble().getNoble().getDanmu();
        }

        mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format),totalCount - mineGuardCount,totalCount));
        dismissAllowingStateLoss();

    }

    /**
     * Mirrors bindNoble with pack type 2 and the overall allowance, then dismisses the dialog.
     */
    @Override
    public void bindBroadcast() {
        int mineOverallDanmu = 0;
        if (mPresenter.getPackList() != null && !mPresenter.getPackList().isEmpty()) {
            //遍历背包 获取弹幕卡数量
            for (LiveModule.SelfBean.UserPackListBean pack : mPresenter.getPackList()) {
                if (pack.getPack().getType() == 2) {
                    mineOverallDanmu = pack.getNumber();
                }
            }
        }

        int totalCount = 0;
        if (mPresenter.getNoble() != null && mPresenter.getNoble().getNoble() != null) {
            totalCount = mPresenter.getNoble().getNoble().getDanmu_overall();
        }
        mEdInput.setHint(String.format(ContextHelper.getString(R.string.danmu_use_limit_format),totalCount - mineOverallDanmu,totalCount));

        dismissAllowingStateLoss();
    }


}
