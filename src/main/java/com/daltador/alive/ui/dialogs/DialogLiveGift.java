/*
 * Bottom-sheet gift panel that hosts three child fragments in one container and swaps between
 * them: the gift list and two screens for choosing a quantity. Callers configure it through
 * setters (room, host uid, user lists, send-to-me flag, live module, presenter). changePanel
 * builds each child once, tags it in the child fragment manager and wires a presenter to it,
 * reusing the gift data of the dialog's own presenter. Later calls only hide the current child and
 * show the requested one. Showing and destroying the dialog are reported to onDismissListener, and
 * destruction also calls getUserLoginInfo on the activity's MainViewModel.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveGiftDialogContract;
import com.daltador.alive.mvp.presenter.LiveGiftPresenter;
import com.daltador.alive.mvp.presenter.NumFixPresenter;
import com.daltador.alive.mvp.presenter.NumInputPresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.fragments.live.FragmentLiveGift;
import com.daltador.alive.ui.fragments.live.FragmentNumFix;
import com.daltador.alive.ui.fragments.live.FragmentNumInput;

import java.util.List;

public class DialogLiveGift extends BaseLifecycleDialog implements LiveGiftDialogContract.View, LifecycleOwner {
    public static final String TAG = "live_gift_fragment";
    public static final String GIFT_PANEL = "gift_panel";
    public static final String NUM_FIX_PANEL = "num_fix_panel";
    public static final String NUM_INPUT_PANEL = "num_input_panel";
    private FragmentLiveGift mFragmentGift;
    private FragmentNumFix mFragmentNumFix;
    private FragmentNumInput mFragmentNumInput;
    private long roomId;
    /**
     * The child currently visible. It is hidden at the start of each changePanel, so only one
     * panel shows at a time.
     */
    private Fragment mCurrentFragment;
    private int type;
    /**
     * Read from the Tag argument. newInstance puts no Tag, so it stays 0 unless the arguments get
     * that key some other way.
     */
    private int tag;
    private LiveGiftDialogContract.Presenter mPresenter;
    private int liveUid;
    private List<VideoChatInfo.UserBean> mUserList;
    private List<LiveModule.LivePartyBean.UserListBean> mPartyUserList;
    /**
     * Receives show() from init and dismiss() from onDestroy.
     */
    private onDismissListener mDismissListener;
    private boolean sendToMe;
    private LiveModule mModule;
    private MainViewModel mainViewModel;

    /**
     * Only the type goes into the arguments. The LiveModule is handed over through its setter and
     * kept in a field.
     */
    public static DialogLiveGift newInstance(int type, LiveModule module) {
        Bundle args = new Bundle();
        DialogLiveGift fragment = new DialogLiveGift();
        args.putInt("Type", type);
        fragment.setArguments(args);
        fragment.setLiveModule(module);
        return fragment;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    protected void initControls(View view) {

    }

    /**
     * Stored for panels built later and forwarded at once if the gift fragment already exists, so
     * the list arrives whichever happens first.
     */
    public void setUserList(List<VideoChatInfo.UserBean> list) {
        this.mUserList = list;
        if (mFragmentGift != null) {
            mFragmentGift.setUserList(list);
        }
    }

    public void setPartyUserList(List<LiveModule.LivePartyBean.UserListBean> list) {
        this.mPartyUserList = list;
        if (mFragmentGift != null) {
            mFragmentGift.setPartyUserList(list);
        }
    }

    @Override
    protected void init() {

        if (getArguments() != null) {
            tag = getArguments().getInt("Tag", 0);
            type = getArguments().getInt("Type", 0);
        }
        // Always opens on the gift list. This needs mPresenter to be set already, because building
        // the gift panel reads its gift data.
        changePanel(GIFT_PANEL);
        if (mDismissListener != null) {
            mDismissListener.show();
        }
        // Scoped to the activity, so the instance is shared with anything else on that activity
        // that asks for MainViewModel.
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, requireActivity());
        AdjustUtils.trackEvent(AdjustUtils.click_gift);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowAttrs = window.getAttributes();
            // dimAmount 0 keeps the screen behind undimmed while the sheet is open.
            windowAttrs.dimAmount = 0;
            window.setAttributes(windowAttrs);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainViewModel != null) {
            // Calls getUserLoginInfo on the shared view model as the panel goes away.
            mainViewModel.getUserLoginInfo();
        }
        if (mDismissListener != null) mDismissListener.dismiss();
    }

    @Override
    public void changePanel(String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Hides the previous panel first so it is not left visible under the new one.
        hideCurrentFragment(transaction);
        switch (tag) {
            case GIFT_PANEL:
                // Looks up the panel by its tag first, so a child that already exists in the child
                // manager is reused rather than added twice.
                mFragmentGift = (FragmentLiveGift) getChildFragmentManager().findFragmentByTag(tag);
                if (null == mFragmentGift) {
                    mFragmentGift = FragmentLiveGift.newInstance();
                    // Tag and Type are written into the new fragment's own arguments only if
                    // newInstance supplied a Bundle.
                    if (mFragmentGift.getArguments() != null) {
                        mFragmentGift.getArguments().putInt("Tag", this.tag);
                        mFragmentGift.getArguments().putInt("Type", this.type);
                    }
                    mFragmentGift.setLiveModule(mModule);
                    mFragmentGift.setRoomId(roomId);
                    mFragmentGift.setLiveUid(liveUid);
                    // The presenter is created and not stored here. It receives the dialog
                    // presenter's gift data, the type and the module.
                    new LiveGiftPresenter(mPresenter.getGiftData(), mFragmentGift, type, mModule);
                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentGift, R.id.frameContainer, tag);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, mFragmentGift);
                }
                // These setters run on both paths, so values changed since the panel was first
                // built, such as a new user list or send-to-me flag, reach it each time it is
                // shown.
                mFragmentGift.setUserList(mUserList);
                mFragmentGift.setPartyUserList(mPartyUserList);
                mFragmentGift.setRoomId(roomId);
                mFragmentGift.setLiveUid(liveUid);
                mFragmentGift.setSendToMe(sendToMe);
                mCurrentFragment = mFragmentGift;
                break;
            case NUM_FIX_PANEL:
                mFragmentNumFix = (FragmentNumFix) getChildFragmentManager().findFragmentByTag(tag);
                if (null == mFragmentNumFix) {
                    mFragmentNumFix = FragmentNumFix.newInstance();
                    // Seeded with getNumber() from the same gift data the gift panel's presenter
                    // receives.
                    new NumFixPresenter(mFragmentNumFix, mPresenter.getGiftData().getNumber());
                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentNumFix, R.id.frameContainer, tag);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, mFragmentNumFix);
                }
                mCurrentFragment = mFragmentNumFix;
                break;
            case NUM_INPUT_PANEL:
                mFragmentNumInput = (FragmentNumInput) getChildFragmentManager().findFragmentByTag(tag);
                if (null == mFragmentNumInput) {
                    mFragmentNumInput = FragmentNumInput.newInstance();
                    // Unlike the other two panels, this presenter gets only the fragment and no
                    // gift data.
                    new NumInputPresenter(mFragmentNumInput);
                    FragmentAddUtils.addFragmentWithTag(transaction, mFragmentNumInput, R.id.frameContainer, tag);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, mFragmentNumInput);
                }
                mCurrentFragment = mFragmentNumInput;
                break;
            default:
                transaction.commit();
                break;
        }
    }

    /**
     * Forwarded to the gift fragment. It does nothing before the gift panel has been built.
     */
    public void closeMultiCall() {
        if (mFragmentGift != null) {
            mFragmentGift.closeMultiCall();
        }
    }


    public void hideCurrentFragment(FragmentTransaction transaction) {
        // With no panel shown yet, nothing is hidden and the transaction is left unchanged.
        if (mCurrentFragment != null) transaction.hide(mCurrentFragment);
    }

    @Override
    public void setPresenter(LiveGiftDialogContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    public void setSendToMe(boolean sendToMe) {
        this.sendToMe = sendToMe;
    }

    public void setLiveModule(LiveModule module) {
        this.mModule = module;
    }

    public void setDismissListener(onDismissListener listener) {
        this.mDismissListener = listener;
    }

    public interface onDismissListener {
        void show();

        void dismiss();
    }
}
