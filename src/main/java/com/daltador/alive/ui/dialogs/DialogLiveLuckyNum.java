/*
 * Shows a bottom-sheet dialog for one live room's lucky-number game, fed by a LuckyNumViewModel
 * and by EventBus chat-room events. init registers for events, reads the live id and requests the
 * game info, and each non-null emission goes through updateInfo, which switches panels by status
 * 1–4. Chat messages of types 70, 71 and 72 either patch the join and count views in place or
 * trigger a re-fetch. One RxJava interval drives the countdown labels and is disposed on destroy,
 * together with the EventBus unregistration. The chosen game type and range live only as view
 * visibility and are read back when a game is started.
 */
package com.daltador.alive.ui.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.databinding.DialogLiveLuckyNumBinding;
import com.daltador.alive.entities.event.IMLuckyNumEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.LuckyNumViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.observer.IDialogShowObserver;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogLiveLuckyNum extends BaseBindLifecycleDialog<DialogLiveLuckyNumBinding> implements View.OnClickListener {

    public static final String TAG = "dialog_live_lucky_num";
    /**
     * Live room id read from the "Data" argument in init; stays 0 when no arguments were supplied,
     * and is passed to every view-model request.
     */
    private long mLiveId = 0;
    private IDialogShowObserver mObserver;
    /**
     * Parsed from the account profile's user id and compared with a join message's uid to tell
     * whether the join belongs to this user.
     */
    private int mUid = 0;
    /**
     * Last status applied: 1 and 4 show the setup panel, 2 a running game, 3 the result; 2 and 3
     * lock the type and range selectors, and 2 also blocks startGame.
     */
    private int mCurrentStatus = 1;

    private LuckyNumViewModel mViewModel;
    /**
     * Participant count on screen; join messages can only raise it, and a result message resets it
     * to 0.
     */
    private int mUserCount = 0;
    /**
     * Seconds left when the last info arrived; the ticker subtracts elapsed ticks from it instead
     * of decrementing it.
     */
    private int mCountDown = 0;
    /**
     * Non-null only while a ticker runs; startCountDown disposes the previous one first, so only
     * one ticker writes the labels.
     */
    private Disposable mDisposable;//倒计时

    /**
     * Range items and their tag icons share index order, so index i stands for range type i+1 in
     * updateRangeItem and getRangeType.
     */
    private List<View> mRangeItemList;
    private List<View> mRangeTagList;

    @Override
    protected void initControls() {
        // Both panels stay hidden until updateInfo applies a status.
        bindingView.viewStart.setVisibility(View.GONE);
        bindingView.viewResult.setVisibility(View.GONE);
        bindingView.ivClose.setOnClickListener(this);
        bindingView.ivHelp.setOnClickListener(this);
        bindingView.ivRecord.setOnClickListener(this);
        bindingView.tvStart.setOnClickListener(this);
        bindingView.tvJoin.setOnClickListener(this);
        bindingView.tvSure.setOnClickListener(this);
        bindingView.viewTypeItem1.setOnClickListener(this);
        bindingView.viewTypeItem2.setOnClickListener(this);
        bindingView.viewRangeItem1.setOnClickListener(this);
        bindingView.viewRangeItem2.setOnClickListener(this);
        bindingView.viewRangeItem3.setOnClickListener(this);

        // Filled in range order 1, 2, 3 so list positions match range types.
        mRangeItemList = new ArrayList<>();
        mRangeItemList.add(bindingView.viewRangeItem1);
        mRangeItemList.add(bindingView.viewRangeItem2);
        mRangeItemList.add(bindingView.viewRangeItem3);

        mRangeTagList = new ArrayList<>();
        mRangeTagList.add(bindingView.ivRangeSelect1);
        mRangeTagList.add(bindingView.ivRangeSelect2);
        mRangeTagList.add(bindingView.ivRangeSelect3);
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mViewModel = ViewModelHelper.getInstance().get(LuckyNumViewModel.class, requireActivity());
        // parseInt throws NumberFormatException if the profile user id is not numeric.
        mUid = Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID());
        if (getArguments() != null)
            mLiveId = getArguments().getLong("Data");
        initObserver();
    }

    private void initObserver() {
        if (mViewModel == null)
            return;
        // Bound to this dialog's lifecycle; null emissions are skipped, and the fetch below
        // answers through this observer.
        mViewModel.luckyNumData.observe(this, data -> {
            if(data != null) {
                updateInfo(data);
            }
        });
        mViewModel.getLuckyNumInfo(mLiveId);
    }

    @SuppressLint("SetTextI18n")
    private void updateInfo(LuckyNumInfoModule.Data data) {
        // Any status outside 1–4 closes the dialog instead of showing a panel.
        int status = data.getStatus();
        if (status < 1 || status > 4){
            dismiss();
            return;
        }
        mCurrentStatus = status;

        bindingView.viewStart.setVisibility(status == 1 || status == 2|| status == 4 ? View.VISIBLE : View.GONE);
        bindingView.viewResult.setVisibility(status == 3 ? View.VISIBLE : View.GONE);

        bindingView.tvTitle.setText(getString(R.string.lucky_number_title));
        // User status 2 marks this user as joined.
        boolean isJoined = data.getUserStatus() == 2;

        if (status == 1 || status == 4) {
            bindingView.tvStart.setVisibility(View.VISIBLE);
            bindingView.tvJoin.setVisibility(View.GONE);
            bindingView.viewSelfInfo.setVisibility(View.GONE);

            bindingView.viewUser.setVisibility(View.GONE);
            bindingView.viewTargetNum.setVisibility(View.GONE);
            bindingView.tvTopDesc.setText(getString(R.string.lucky_number_desc));
        } else if (status == 2) { //已开始
            bindingView.tvStart.setVisibility(View.GONE);
            // Own number is shown only when joined and non-zero; e.g. user status 2 with number 37
            // hides the join button and shows "37", while number 0 keeps the join button visible.
            if(isJoined && data.getMyNumber() != 0) {
                bindingView.tvJoin.setVisibility(View.GONE);
                bindingView.viewSelfInfo.setVisibility(View.VISIBLE);
                bindingView.tvSelfNum.setText(""+data.getMyNumber());
            }else{
                bindingView.tvJoin.setVisibility(View.VISIBLE);
                bindingView.viewSelfInfo.setVisibility(View.GONE);
            }

            if (data.getGameType() == 1) { // 抽指定个玩家，没指定数字
                bindingView.viewUser.setVisibility(View.VISIBLE);
                bindingView.viewTargetNum.setVisibility(View.GONE);
            } else { //指定数字
                bindingView.viewUser.setVisibility(View.GONE);
                bindingView.viewTargetNum.setVisibility(View.VISIBLE);
                bindingView.tvTargetNum.setText(""+data.getTargetNumber());
            }

            // Repaints the selectors to the running game's choices; taps on them are ignored now
            // since mCurrentStatus is 2.
            updateType(data.getGameType());
            updateRangeItem(data.getRangeType());

            // Treated as seconds remaining; zero or less stops any running ticker.
            mCountDown = data.getSecond();
            showCountDown();
            mUserCount = data.getUserCount();
            bindingView.tvUserCount.setText(""+mUserCount);
        } else if (status == 3) { //已结束
            bindingView.tvTitle.setText(getString(R.string.lucky_number_title_end));
            if (data.getGameType() == 1) { // 抽指定个玩家，没指定数字
                bindingView.tvGameDesc.setText(getString(R.string.lucky_number_desc_type_1));
            } else { //指定数字
                String text = String.format(getString(R.string.lucky_number_desc_type_2), data.getTargetNumber());
                Spannable spannable = new SpannableString(text);
                String num = String.valueOf(data.getTargetNumber());
                // Colours and bolds the first occurrence of the number's digits in the formatted
                // text, e.g. target 7 in "Number 7 wins" spans just the "7".
                int index = text.indexOf(num);
                spannable.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow1)), index, index+num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index+num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bindingView.tvGameDesc.setText(spannable);
            }

            if(data.getWinner() != null){
                bindingView.avatarFrameViewWinner.bindData(data.getWinner().getAvatar(), data.getWinner().getFrameWebp(), data.getWinner().getFrameImage());
                bindingView.tvNameWinner.setText(data.getWinner().getNickName() != null ? data.getWinner().getNickName() : "");
                bindingView.tvNumberWinner.setText(""+data.getWinnerNo());
            }

            if(data.getLoser() != null){
                bindingView.avatarFrameViewLoser.bindData(data.getLoser().getAvatar(), data.getLoser().getFrameWebp(), data.getLoser().getFrameImage());
                bindingView.tvNameLoser.setText(data.getLoser().getNickName() != null ? data.getLoser().getNickName() : "");
                bindingView.tvNumberLoser.setText(""+data.getLoserNo());
            }
            // Here the countdown times the result display; when it runs out while status is still
            // 3, the ticker resets the dialog to the setup panel.
            mCountDown = data.getSecond();
            showCountDown();
        }
    }

    private void updateRangeItem(int rangeType){
        // Converts the 1-based range type to a list index, e.g. type 2 highlights the second item
        // and unselects the rest; values outside 1–3 leave every item unselected.
        rangeType--;
        for(int index = 0;index<mRangeItemList.size();index++){
            mRangeTagList.get(index).setVisibility(index == rangeType ? View.VISIBLE : View.GONE);
            View view = mRangeItemList.get(index);
            if(index == rangeType)
                view.setBackgroundResource(R.drawable.shape_bg_lucky_num_item_selected);
            else
                view.setBackgroundResource(R.drawable.shape_bg_lucky_num_range_item);
        }
    }

    private void selectRangeItem(int rangeType){
        // Taps are ignored while a game runs or its result is shown.
        if(mCurrentStatus == 2 || mCurrentStatus == 3)
            return;

        updateRangeItem(rangeType);
    }

    private void updateType(int gameType){
        if (gameType == 1){
            bindingView.ivTypeSelect1.setVisibility(View.VISIBLE);
            bindingView.viewTypeItem1.setBackgroundResource(R.drawable.shape_bg_lucky_num_item_selected);
            bindingView.ivTypeSelect2.setVisibility(View.GONE);
            bindingView.viewTypeItem2.setBackgroundResource(R.drawable.shape_bg_lucky_num_range_item);
        }else{
            bindingView.ivTypeSelect1.setVisibility(View.GONE);
            bindingView.viewTypeItem1.setBackgroundResource(R.drawable.shape_bg_lucky_num_range_item);
            bindingView.ivTypeSelect2.setVisibility(View.VISIBLE);
            bindingView.viewTypeItem2.setBackgroundResource(R.drawable.shape_bg_lucky_num_item_selected);
        }
    }

    private void selectType(int gameType){
        if(mCurrentStatus == 2 || mCurrentStatus == 3)
            return;

        updateType(gameType);
    }

    private int getGameType(){
        // Type 1 if the first tag icon is visible, otherwise 2.
        return bindingView.ivTypeSelect1.getVisibility() == View.VISIBLE ? 1 : 2;
    }

    private int getRangeType(){
        // Returns the 1-based position of the first visible tag, falling back to 1 when none is
        // visible.
        for(int index = 0;index<mRangeTagList.size();index++){
            if(mRangeTagList.get(index).getVisibility() == View.VISIBLE)
                return index+1;
        }
        return 1;
    }

    private void startGame(){
        // Sends the current selections unless a game is already running.
        if(mCurrentStatus == 2)
            return;
        mViewModel.openLuckyNum(mLiveId, getRangeType(), getGameType());
    }

    //接收开始抽奖，参与抽奖的消息
    private void receiveLuckyNumData(ChatRoomData data){
        if(data == null)
            return;
        // Only messages whose payload is LuckyNumInfo are handled.
        Object payloadData = data.getPayloadData();
        if(!(payloadData instanceof LuckyNumInfo))
            return;

        LuckyNumInfo info = (LuckyNumInfo)payloadData;
        int type = data.getType();
        int status = info.getStatus();
        // A result message with status 4 is a failed round: it shows a toast and resets to the
        // setup panel from a blank status-1 model without fetching.
        if(type == 72 && status == 4){
            ContextHelper.showToast(getString(R.string.lucky_number_live_fail), Toast.LENGTH_SHORT);
            LuckyNumInfoModule.Data model = new LuckyNumInfoModule.Data();
            model.setStatus(1);
            updateInfo(model);
            return;
        }

        boolean isSelf = info.getUid() == mUid;
        if(type == 70){ //已开始
            // Marks the game running at once, then re-fetches the full info.
            mCurrentStatus = 2;
            mViewModel.getLuckyNumInfo(mLiveId);
        }else if(type == 71){ //用户已参与
            // A join message arriving before this dialog knows the game is running triggers a full
            // re-fetch instead of a partial update.
            if(mCurrentStatus != 2){
                mViewModel.getLuckyNumInfo(mLiveId);
                return;
            }
            bindingView.tvStart.setVisibility(View.GONE);
            if(isSelf && info.getMyNumber() != 0) {
                bindingView.tvJoin.setVisibility(View.GONE);
                bindingView.viewSelfInfo.setVisibility(View.VISIBLE);
                bindingView.tvSelfNum.setText(""+info.getMyNumber());
            }
            // Max keeps out-of-order messages from lowering the count, e.g. shown 5 and message 4
            // stays 5.
            mUserCount = Math.max(info.getUserCount(), mUserCount);
            bindingView.tvUserCount.setText(""+mUserCount);
        }else if(type == 72){//直播结果展示
            mViewModel.getLuckyNumInfo(mLiveId);
            mUserCount = 0;
        }
    }

    private void showCountDown(){
        // All three labels get the same value because each panel shows its own copy.
        bindingView.tvCountDown.setText( mCountDown + "s");
        bindingView.tvCountDownTarget.setText( mCountDown + "s");
        bindingView.tvCountDownResult.setText( mCountDown + "s");

        if (mCountDown > 0)
            startCountDown();
        else
            stopCountDown();
    }

    //倒计时
    public void startCountDown() {
        // Disposes any earlier ticker before starting a new one.
        if (mDisposable != null)
            stopCountDown();

        // Emits 0 at once, then one tick per second on a new thread, observed on the main thread;
        // tick n shows mCountDown minus n, so 10 counts 10 down to 0 and tick 11 writes "0s" and
        // stops, resetting to setup if the result was showing. Errors go to LogWriter.
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    if(data > mCountDown){
                        bindingView.tvCountDown.setText("0s");
                        bindingView.tvCountDownTarget.setText("0s");
                        bindingView.tvCountDownResult.setText("0s");
                        stopCountDown();
                        if(mCurrentStatus == 3) {
                            LuckyNumInfoModule.Data model = new LuckyNumInfoModule.Data();
                            model.setStatus(1);
                            updateInfo(model);
                        }
                    }else{
                        long time = mCountDown - data;
                        bindingView.tvCountDown.setText( time + "s");
                        bindingView.tvCountDownTarget.setText( time + "s");
                        bindingView.tvCountDownResult.setText( time + "s");
                    }
                }, LogWriter::e);
    }

    //取消倒计时
    public void stopCountDown() {
        if (mDisposable != null) {
            mDisposable.dispose();
            // Nulling lets this run repeatedly without harm, from startCountDown, showCountDown
            // and onDestroy.
            mDisposable = null;
        }
    }

    /**
     * Stores the live id under "Data", the key init reads back.
     */
    public static DialogLiveLuckyNum newInstance(long liveId){
        Bundle bundle = new Bundle();
        DialogLiveLuckyNum dialog = new DialogLiveLuckyNum();
        bundle.putLong("Data", liveId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Styles the window as a full-width bottom sheet on a transparent background with half dimming
     * behind it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5F;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stopping the ticker keeps its main-thread callbacks from touching the views after
        // destruction; the observer is then told the dialog is over with false.
        stopCountDown();

        if (mObserver != null)
            mObserver.onShowOver(false);
    }

    @Override
    public void onClick(View v) {
        // Start and join close the dialog right after sending their request; range and type taps
        // go through the select methods, which ignore them while locked.
        if (v.getId() == R.id.ivClose || v.getId() == R.id.tvSure) {
            dismiss();
        }else if(v.getId() == R.id.ivHelp){// 说明
            DialogLiveLuckyNumHelp helpDialog = DialogLiveLuckyNumHelp.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), helpDialog, DialogLiveLuckyNumHelp.TAG);
        }else if(v.getId() == R.id.ivRecord) {// 记录
            DialogLiveLuckyNumRecord dialog = DialogLiveLuckyNumRecord.newInstance(mLiveId);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, DialogLiveLuckyNumRecord.TAG);
        }else if(v.getId() == R.id.tvStart){ //开始抽奖
            startGame();
            dismiss();
        }else if(v.getId() == R.id.tvJoin){//参与抽奖
            mViewModel.joinLuckyNum(mLiveId);
            dismiss();
        }else if(v.getId() == R.id.viewRangeItem1){
            selectRangeItem(1);
        }else if(v.getId() == R.id.viewRangeItem2){
            selectRangeItem(2);
        }else if(v.getId() == R.id.viewRangeItem3){
            selectRangeItem(3);
        }else if(v.getId() == R.id.viewTypeItem1){//随机抽指定个玩家
            selectType(1);
        }else if(v.getId() == R.id.viewTypeItem2){//随机抽数字
            selectType(2);
        }
    }

    /**
     * Optional; only used by onDestroy.
     */
    public void setObserver(IDialogShowObserver observer){
        this.mObserver = observer;
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyNumEvent(IMLuckyNumEvent event){
        receiveLuckyNumData(event.getData());
    }
}
