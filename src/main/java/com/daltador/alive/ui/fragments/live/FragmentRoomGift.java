/*
 * Runs the gift sheet of a live room as the View for RoomGiftContract. It swaps between a gift
 * panel and a pocket panel held in child fragments, lets the user pick a quantity and a recipient
 * (or everyone), and passes every send to the presenter. The presenter owns the shared gift data
 * (send users, selected position, self user, room info and type), which init and setTabPanel read,
 * so setPresenter has to run before init. The presenter drives the send button's state through
 * setSendStatus, and combo or batch presses come back through doAction. After a send succeeds,
 * sendGiftAfter refreshes the level and gold display and posts EventBus events for the message,
 * the gold and the room module.
 */
package com.daltador.alive.ui.fragments.live;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomGiftNum;
import com.daltador.alive.adapters.AdapterRoomGiftSendUser;
import com.daltador.alive.adapters.AdapterSelectNum;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.GiftSendMsgEvent;
import com.daltador.alive.entities.event.LiveGiftNumEvent;
import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveAnimUtils;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.contract.RoomGiftContract;
import com.daltador.alive.mvp.presenter.DialogRechargePresenter;
import com.daltador.alive.mvp.presenter.RoomGiftPanelPresenter;
import com.daltador.alive.mvp.presenter.RoomGiftPocketPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.ui.dialogs.DialogGoldGiftTip;
import com.daltador.alive.ui.dialogs.DialogNobleNeedTip;
import com.daltador.alive.ui.dialogs.DialogRecharge;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.SendBatchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the contract view, the click listener, the combo view's action listener and the item
 * listener for two adapters; onItemClick tells those adapters apart by identity.
 */
public class FragmentRoomGift extends HPLifecycleFragment implements RoomGiftContract.View, View.OnClickListener, SendBatchView.IActionListener, BaseQuickAdapter.OnItemClickListener {
    private TextView mTvGift;
    private TextView mTvPocket;
    private TextView mTvGrade;
    private TextView mTvUpGrade;
    private RoundCornerProgressBar mProgressGrade;
    private View mViewSend;
    private SendBatchView mViewCombo;
    private TextView mTvGold;
    private View mViewUnSend;
    private View mViewSendAll;
    private View mContainerCombo;
    private TextView mTvComboNum;
    private TextView mTvNum;
    private RecyclerView mRecyclerViewNum;
    private TextView mTvSend;
    private TextView mTvCombo;
    private View mViewRecharge;
    private PopupWindow mPopupWindow;
    private GiftSendAnimLayout mViewSendAnim;
    private TextView mTvActionTitle;
    private GiftSendRewardAnimView mGiftSendRewardAnimView;

    /**
     * Holds the child panel now shown and starts as null; setTabPanel compares it with
     * mSecondFragment to skip switching to the tab that is already showing.
     */
    private Fragment mCurrentFragment;
    private FragmentRoomGiftPanel mFirstFragment;
    private AdapterSelectNum mAdapter;
    private AdapterRoomGiftNum mAdapterNum;
    private RecyclerView mRecyclerViewSendUser;
    private AdapterRoomGiftSendUser mAdapterSendUser;
    private FragmentRoomGiftPocket mSecondFragment;
    /**
     * These tags let setTabPanel find a child panel already in the child fragment manager, so it
     * shows that panel instead of adding a second copy.
     */
    private static final String GIFT = "gift";
    private static final String POCKET = "pocket";
    /**
     * Is passed to every sendGift call, and while it is true, recipient taps in onItemClick are
     * ignored.
     */
    private boolean isSendAll;
    private RoomGiftContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_gift;
    }

    /**
     * Gives the fragment an empty arguments Bundle, since it reads no arguments itself.
     */
    public static FragmentRoomGift newInstance() {
        Bundle args = new Bundle();
        FragmentRoomGift fragment = new FragmentRoomGift();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the views and routes each clickable one to onClick; the combo view reports through
     * doAction instead.
     */
    @Override
    public void initControls(View view) {
        mTvGift = view.findViewById(R.id.tvGift);
        mTvPocket = view.findViewById(R.id.tvPocket);
        mTvGrade = view.findViewById(R.id.tvGrade);
        mTvUpGrade = view.findViewById(R.id.tvExp);
        mRecyclerViewNum = view.findViewById(R.id.recyclerViewNumSelect);
        mProgressGrade = view.findViewById(R.id.progressGrade);
        mViewSend = view.findViewById(R.id.llSend);
        mTvGold = view.findViewById(R.id.tvGold);
        mViewUnSend = view.findViewById(R.id.tvUnSend);
        mViewCombo = view.findViewById(R.id.viewCombo);
        mContainerCombo = view.findViewById(R.id.containerCombo);
        mTvComboNum = view.findViewById(R.id.tvComboNum);
        mTvNum = view.findViewById(R.id.tvNum);
        mTvSend = view.findViewById(R.id.tvSend);
        mTvCombo = view.findViewById(R.id.tvCombo);
        mViewRecharge = view.findViewById(R.id.viewRecharge);
        mViewSendAnim = view.findViewById(R.id.viewGiftSend);
        mTvActionTitle = view.findViewById(R.id.tvActionTitle);
        mGiftSendRewardAnimView = view.findViewById(R.id.viewSendRewardAnim);
        mRecyclerViewSendUser = view.findViewById(R.id.recyclerViewSendUser);
        mViewSendAll = view.findViewById(R.id.tvAll);
        mRecyclerViewSendUser.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mViewRecharge.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mTvNum.setOnClickListener(this);
        mTvComboNum.setOnClickListener(this);
        mViewCombo.setActionListener(this);
        mViewSendAll.setOnClickListener(this);
        mTvPocket.setOnClickListener(this);
        mTvGift.setOnClickListener(this);
    }

    /**
     * The order matters: both adapters must exist before setTabStatus and setSendAllStatus use
     * them, and every line here dereferences mPresenter.
     */
    @Override
    protected void init() {
        mRecyclerViewNum.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Starts with an empty quantity list, which setTabStatus fills through setNumStatus a few
        // lines below.
        mAdapter = new AdapterSelectNum(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerViewNum);
        mAdapter.setOnItemClickListener(this);

        mAdapterSendUser = new AdapterRoomGiftSendUser(mPresenter.getGiftData().getSendUsers());
        mAdapterSendUser.bindToRecyclerView(mRecyclerViewSendUser);
        mAdapterSendUser.setSelectPosition(mPresenter.getGiftData().getSelectPosition());
        mAdapterSendUser.setOnItemClickListener(this);

        // Starts in the UNSEND state, which also disposes any combo engine the presenter holds.
        setSendStatus(LiveSendType.UNSEND);
        setUserInfo(mPresenter.getGiftData().getSelf());
        setTabStatus(false);
        setSendAllStatus(false);
        setCanSendAll(mPresenter.isAll());
    }

    /**
     * On the first call from init, mCurrentFragment and mSecondFragment are both null, so
     * setTabPanel's guard compares false with true and builds the gift panel; mFirstFragment is
     * then set before it is read on the next line.
     */
    public void setTabStatus(boolean isPocket) {
        setTabPanel(isPocket);
        // The luck flag can only be true on the gift tab; on the pocket tab the quantity options
        // are always loaded as non-luck.
        setNumStatus(mFirstFragment.getCurrentIndex(), (!isPocket && mFirstFragment != null && mFirstFragment.isLuck()));
        mTvGift.setBackgroundResource(isPocket ? 0 : R.drawable.bg_live_gift_type_select);
        mTvGift.setTextColor(getResources().getColor(isPocket ? R.color.lrp_white_transparency4 : R.color.lrp_white));
        mTvPocket.setBackgroundResource(isPocket ? R.drawable.bg_live_gift_type_select : 0);
        mTvPocket.setTextColor(getResources().getColor(isPocket ? R.color.lrp_white : R.color.lrp_white_transparency4));
    }

    /**
     * Shows the level as "LV" plus the number (level 5 gives "LV5"), the points left to upgrade,
     * the progress bar and the gold balance.
     */
    public void setUserInfo(IChatRoomUser self) {
        mTvGrade.setText("LV" + self.getGrade().getLv());
        mTvUpGrade.setText(getResources().getString(R.string.to_upgrade) + ": " + self.getGrade().getUpgrade());
        mProgressGrade.setProgress(self.getGrade().getProgress());
        mTvGold.setText(String.valueOf(self.getGold()));
    }

    /**
     * A RoomJoinUserInfo whose settings mark it mysterious shows the mysterious label instead of
     * its nickname; a null user clears the title.
     */
    private void setSendTitle(IChatRoomUser user){
        if(user != null){
            if(user instanceof RoomJoinUserInfo){
                if(((RoomJoinUserInfo)user).getUser().getSetting() != null && ((RoomJoinUserInfo)user).getUser().getSetting().isIs_mysterious()){
                    mTvActionTitle.setText(ContextHelper.getString(R.string.mysterious));
                    return;
                }
            }
            mTvActionTitle.setText(user.getNickname());
        }else{
            mTvActionTitle.setText("");
        }
    }

    /**
     * Writes an empty string when the input is null or empty, so the title is cleared rather than
     * left unchanged.
     */
    private void setSendTitle(String str){
        if(!TextUtils.isEmpty(str)){
            mTvActionTitle.setText(str);
        }else{
            mTvActionTitle.setText("");
        }

    }

    /**
     * Registering the presenter as a lifecycle observer ties it to this fragment's lifecycle.
     */
    @Override
    public void setPresenter(RoomGiftContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The gift tab restores send-all to whatever the presenter allows, while the pocket tab
        // turns send-all off and hides it; both switch panels first and reset send-all mode.
        switch (view.getId()) {
            case R.id.tvGift:
                setTabStatus(false);
                setCanSendAll(mPresenter.isAll());
                setSendAllStatus(false);
                break;
            case R.id.tvPocket:
                setTabStatus(true);
                setSendAllStatus(false);
                setCanSendAll(false);
                break;
            case R.id.tvNum:
            case R.id.tvComboNum:
                // Luck gifts do not open the quantity popup; they post a "num_fix_panel" event
                // instead.
                if(!mPresenter.isLuck())
                    showNum();
                else{
                    EventBus.getDefault().post(new LiveGiftPanelEvent("num_fix_panel"));
                }
                break;
            case R.id.tvSend:
                // A plain send is never marked as combo, and it goes to the selected uid or to
                // everyone, following isSendAll.
                mPresenter.sendGift(mAdapterSendUser.getSendUid(), false, isSendAll);
                break;
            case R.id.viewRecharge:
                startActivityWithTransition(ActivityRecharge::createIntent);
                break;
            case R.id.tvAll:
                setSendAllStatus(!isSendAll);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the recharge dialog, creates its presenter with the current account and adds the
     * dialog under the tag "recharge_dialog".
     */
    private void showRecharge() {
        DialogRecharge dialogRecharge = DialogRecharge.newInstance();
        new DialogRechargePresenter(dialogRecharge, getAccount());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogRecharge, "recharge_dialog");
    }

    /**
     * Returns early when the requested tab is already current. Otherwise it tells the presenter
     * which tab is active, clears the selection, hides the shown panel and then shows or adds the
     * requested one inside a single transaction.
     */
    public void setTabPanel(boolean isPocket) {
        if (isPocket == (mCurrentFragment == mSecondFragment)) return;
        mPresenter.setPocket(isPocket);
        mPresenter.clearSelect();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        hideCurrentFragment(ft);
        if (isPocket) {
            // Looks the panel up by tag first; only when none exists does it create one with a
            // presenter built on the pack data.
            mSecondFragment = (FragmentRoomGiftPocket) getChildFragmentManager().findFragmentByTag(POCKET);
            if (mSecondFragment == null) {
                mSecondFragment = FragmentRoomGiftPocket.newInstance();
                new RoomGiftPocketPresenter(mPresenter.getGiftData().getPack(), mSecondFragment);
                FragmentAddUtils.addFragmentWithTag(ft, mSecondFragment, R.id.flContainer, POCKET);
            } else {
                FragmentAddUtils.showFragmentToActivity(ft, mSecondFragment);
            }
            mCurrentFragment = mSecondFragment;
        } else {
            // Does the same as the pocket branch, but for the gift panel and the gift data.
            mFirstFragment = (FragmentRoomGiftPanel) getChildFragmentManager().findFragmentByTag(GIFT);
            if (mFirstFragment == null) {
                mFirstFragment = FragmentRoomGiftPanel.newInstance();
                new RoomGiftPanelPresenter(mPresenter.getGiftData().getGift(), mFirstFragment);
                FragmentAddUtils.addFragmentWithTag(ft, mFirstFragment, R.id.flContainer, GIFT);
            } else {
                FragmentAddUtils.showFragmentToActivity(ft, mFirstFragment);
            }
            mCurrentFragment = mFirstFragment;
        }
    }

    /**
     * Skips hiding when no panel has been shown yet.
     */
    public void hideCurrentFragment(FragmentTransaction transaction){
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
    }

    /**
     * Stores the flag and redraws the recipient list in send-all mode. The title shows the "all"
     * string, or else the user at the selected position.
     */
    public void setSendAllStatus(boolean isSendAll){
        this.isSendAll = isSendAll;
        mAdapterSendUser.setAll(isSendAll);
        mAdapterSendUser.notifyDataSetChanged();
        if(isSendAll)
            setSendTitle(ContextHelper.getString(R.string.all));
        else
            setSendTitle(mAdapterSendUser.getItem(mAdapterSendUser.getSelectPosition()));
        mViewSendAll.setBackgroundResource(isSendAll ? R.drawable.skin_room_gradient_bg : R.drawable.skin_room_unselect_bg);
    }

    /**
     * Only gift data of type 0 can show the send-all button, and then only when isAll is true; any
     * other type hides it even if isAll is true.
     */
    public void setCanSendAll(boolean isAll){
        switch (mPresenter.getGiftData().getType()){
            case 0:
                mViewSendAll.setClickable(isAll);
                mViewSendAll.setVisibility(isAll ? View.VISIBLE : View.GONE);
                break;
            default:
                mViewSendAll.setClickable(false);
                mViewSendAll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Disposes the presenter's combo engine on every state change. COMBO and BATCH show the same
     * container and differ only by the tag that doAction reads later.
     */
    @Override
    public void setSendStatus(LiveSendType type) {
        mPresenter.disposeComboEngine();
        switch (type){
            case SEND:
                mViewUnSend.setVisibility(View.GONE);
                mViewSend.setVisibility(View.VISIBLE);
                mContainerCombo.setVisibility(View.GONE);
                break;
            case UNSEND:
                mViewUnSend.setVisibility(View.VISIBLE);
                mViewSend.setVisibility(View.GONE);
                mContainerCombo.setVisibility(View.GONE);
                break;
            case COMBO:
                mViewUnSend.setVisibility(View.GONE);
                mViewSend.setVisibility(View.GONE);
                mContainerCombo.setVisibility(View.VISIBLE);
                mViewCombo.setTag(LiveSendType.COMBO);
                break;
            case BATCH:
                mViewUnSend.setVisibility(View.GONE);
                mViewSend.setVisibility(View.GONE);
                mContainerCombo.setVisibility(View.VISIBLE);
                mViewCombo.setTag(LiveSendType.BATCH);
                break;
        }
    }

    /**
     * Walks the options in order: the first entry with the same number is selected, but if a type
     * 2 entry comes before any match, it takes the number and is selected. For example, with
     * options 1, 10, 99 and a type 2 entry, a value of 520 ends up in the type 2 entry. A value of
     * 0 skips selection, but both labels still show "0".
     */
    @Override
    public void setNum(int num) {
        if(num != 0){
            for(int i = 0;i< mAdapter.getData().size();i++){
                if(mAdapter.getItem(i).getNum() == num){
                    mAdapter.setSelect(i, mPresenter::setNum);
                    break;
                }else if(mAdapter.getData().get(i).getType() == 2){
                    mAdapter.getItem(i).setNum(num);
                    mAdapter.setSelect(i, mPresenter::setNum);
                    break;
                }
            }
        }
        mTvNum.setText(String.valueOf(num));
        mTvComboNum.setText(String.valueOf(num));
    }

    @Override
    public void setComboStatus(int second) {
        mTvCombo.setText(String.valueOf(second));
    }

    @Override
    public void updateGold(long gold) {
        mTvGold.setText(String.valueOf(gold));
    }

    @Override
    public void updateNoble(UserSelfModule.SelfBean self) {
        setUserInfo(self);
        updateGold(self.getGold());
    }

    @Override
    public void setNumStatus(int type, boolean luck) {
        mAdapter.setNewData(mPresenter.getSelectNum(type, luck));
        for(LiveGiftNumInfo info : mAdapter.getData()){
            if(info.isSelect()) return;
        }
        mAdapter.setSelect(0, mPresenter::setNum);
    }

    @Override
    public void setNumData(List<LiveGiftNumInfo> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void onGiftSend(ILiveGift gift, int giftNum) {
        // Passes, as the combo flag for the animation, whether mViewCombo itself is VISIBLE.
        mViewSendAnim.addGift(mViewCombo.getVisibility() == View.VISIBLE, gift, giftNum);
    }

    @Override
    public void onUpdateSendUser(List<IChatRoomUser> list) {
        // Reads the old selection before the list is replaced, so the same recipient can be found
        // in the new list by uid; if it is not found, the selection falls back to position 0.
        IChatRoomUser selectUser = mAdapterSendUser.getItem(mAdapterSendUser.getSelectPosition());
        int selectPosition = 0;
        if(selectUser != null){
            for(int i = 0;i< list.size();i++){
                if(selectUser.getUid() == list.get(i).getUid()){
                    mPresenter.changeSendUser(); // 刷新 remote 上次送礼还是同一个人
                    selectPosition = i;
                    break;
                }
            }
        }
        // Stores the new list in the shared gift data first, so the adapter is given that stored
        // list.
        mPresenter.getGiftData().setSendUsers(list);
        mAdapterSendUser.setSelectPosition(selectPosition);
        mAdapterSendUser.setNewData(mPresenter.getGiftData().getSendUsers());
        // In send-all mode the title keeps showing "all".
        if(!isSendAll) setSendTitle(mAdapterSendUser.getItem(selectPosition));
    }

    @Override
    public void updateSendUserStatus() {
        setCanSendAll(mPresenter.isAll());
        setSendAllStatus(false);
    }

    /**
     * Builds the quantity adapter and popup only once and reuses them, while the data and the
     * click listener are reset on every show. The popup is 80dp wide, outside-touchable and
     * focusable, with a transparent background so a touch outside dismisses it. It is placed at
     * the bottom-end corner, 72dp in from the edge (negated when the layout is RTL) and 50dp up.
     */
    private void showNum() {
        if(mAdapterNum == null){
            mAdapterNum = new AdapterRoomGiftNum(mPresenter.getSelectNum());
        }
        if (mPopupWindow == null) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_gift_num, null);
            ViewGroup rootView = inflate.findViewById(R.id.viewRoot);
            RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapterNum.bindToRecyclerView(recyclerView);

            mPopupWindow = new PopupWindow(inflate, (int) My.Device.dpToPx(80), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        mAdapterNum.setNewData(mPresenter.getSelectNum());

        mAdapterNum.setOnItemClickListener((adapter, view, position) -> {
            // The chosen number is not applied here; it goes out as a LiveGiftNumEvent, and the
            // popup closes.
            EventBus.getDefault().post(new LiveGiftNumEvent(mAdapterNum.getItem(position).getNum()));
            mPopupWindow.dismiss();
        });
        mPopupWindow.showAtLocation(mTvNum, Gravity.BOTTOM | Gravity.END, My.Device.isRtl() ? (-(int) My.Device.dpToPx(72)) : (int) My.Device.dpToPx(72), (int) My.Device.dpToPx(50));
    }


    @Override
    public <T extends BaseModule> void sendGiftAfter(T data) {
        // Casts to LiveSendGiftModule, so any other module type throws ClassCastException.
        LiveSendGiftModule module = (LiveSendGiftModule) data;
        setUserInfo(module.getSelf());
        // The reward animation runs only when both the reward and its total are non-null.
        if(module.getGift_reward() != null && module.getGift_reward().getTotal() != null){
            LogUtils.d("IMHelp", "reward:" + module.getGift_reward().getTotal());
            mGiftSendRewardAnimView.bindData(module.getGift_reward().getTotal().getReward());
        }
        // Posts the message, the new gold balance and the updated self and pack list so other
        // parts of the room can refresh.
        EventBus.getDefault().post(new GiftSendMsgEvent(module.getMsg_user_gift(), module.getUser_gift_reward()));
        EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
        EventBus.getDefault().post(new UpdateRoomModuleEvent(module.getSelf(), module.getGift_pack_list()));
    }

    @Override
    public void showGoldGiftTip(ILiveGift gift, int num) {
        DialogGoldGiftTip dialogGoldGiftTip = (DialogGoldGiftTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_gold_gift_tip");
        if(dialogGoldGiftTip == null){
            Bundle bundle = new Bundle();
            IChatRoomUser user =  mAdapterSendUser.getItem(mAdapterSendUser.getSelectPosition());
            // A mysterious recipient is shown under the mysterious label with the id "???"; when
            // no user is selected, neither name nor id is put in the Bundle.
            if(user != null && user.getSetting().isIs_mysterious()){
                bundle.putString("UserName", ContextHelper.getString(R.string.mysterious));
                bundle.putString("UserId", "???");
            }else if(user != null){
                bundle.putString("UserName", user.getNickname());
                bundle.putString("UserId", String.valueOf(user.getUidx()));
            }
            // Both prices are per-unit gold times the count; from 10, to 8 and a count of 3 give
            // 30 and 24.
            bundle.putInt("Price1", gift.getFrom_gold() * num);
            bundle.putInt("Price2", gift.getTo_gold() * num);
            bundle.putInt("Count", num);
            DialogGoldGiftTip dialogGoldGiftTipNew = DialogGoldGiftTip.newInstance(bundle);
            dialogGoldGiftTipNew.setObserver(new DialogGoldGiftTip.IObserver(){
                @Override
                public void onPositive() {
                    // Confirming re-sends as a non-combo send with the current recipient and
                    // send-all state.
                    mPresenter.sendGift(mAdapterSendUser.getSendUid(), false, isSendAll);
                }

                @Override
                public void onNegative() {
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogGoldGiftTipNew, "dialog_gold_gift_tip");
        }
    }

    @Override
    public void needNoble() {
        // Adds the noble tip only if one with this tag is not already showing.
        DialogNobleNeedTip dialogNobleNeedTip = (DialogNobleNeedTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "noble_need_tip_dialog");
        if(dialogNobleNeedTip == null){
            // Passes 1 and the negated room id, so room 123 gives -123.
            DialogNobleNeedTip dialog = DialogNobleNeedTip.newInstance(1, mPresenter.getGiftData().getRoomInfo().getId() * -1);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "noble_need_tip_dialog");
        }
    }

    @Override
    public void settingMystery(boolean isSettingMystery) {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(isSettingMystery ? R.string.mysterious_close_tip : R.string.mysterious_open_tip));
        bundle.putString("Title", ContextHelper.getString(isSettingMystery ? R.string.mysterious_close_title : R.string.mysterious_open_title));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundle);

        dialogContainer.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                mPresenter.dealMysterious(!isSettingMystery);
                SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserID(), true);
                SaveGlobalHelper.getInstance().setIsMysterious(getAccount().getProfile().getUserID(), !isSettingMystery);
            }

            @Override
            public void onNegative() {
                dialogContainer.dismiss();
            }
        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
    }

    @Override
    public void doAction(boolean stop) {
        if (!stop) {
            LiveAnimUtils.overshootAnim(this.mViewCombo);
        }
        mPresenter.createCombo();
        if(mViewCombo.getTag() != null && mViewCombo.getTag() == LiveSendType.COMBO){
            mPresenter.sendGift(mAdapterSendUser.getSendUid(), true, isSendAll);
        }else{
            mPresenter.sendGift(mAdapterSendUser.getSendUid(), false, isSendAll);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(mAdapter == adapter){
            if(mAdapter.getItem(position) != null && mAdapter.getItem(position).getType() == 2){
                EventBus.getDefault().post(new LiveGiftPanelEvent("num_input_panel"));
            }else{
                mAdapter.setSelect(position, mPresenter::setNum);
            }
        }else if(mAdapterSendUser == adapter){
            // A tap on the recipient already selected, or any tap while send-all is on, changes
            // nothing; otherwise the presenter is told before the title and the selection are
            // updated.
            if(position != mAdapterSendUser.getSelectPosition() && !isSendAll){
                mPresenter.changeSendUser();
                setSendTitle(mAdapterSendUser.getItem(position));
                mAdapterSendUser.setSelectPosition(position);
                mAdapterSendUser.notifyDataSetChanged();
            }
        }
    }
}
