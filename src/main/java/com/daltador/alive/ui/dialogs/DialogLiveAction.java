/*
 * Shows a bottom action sheet of live-room tiles and turns taps into EventBus events or further
 * dialogs. A factory stores the mode and flags in arguments. initControls binds every tile to this
 * click listener. init then reads the arguments, shows or hides tiles by mode and by a remote
 * switch, and draws the mute icon. Most taps post a LiveUiActionEvent with a numeric code for
 * another component to handle, and some also dismiss the sheet. The mute flag lives in
 * HPChatContextHelper, is shared with whoever handles LiveMuteEvent, and setMuteRes mirrors it
 * into the icon.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.beauty.TEBeautyPresenter;
import com.daltador.alive.beauty.view.DialogTEBeauty;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientSwitch;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.entities.event.LiveCameraChangeEvent;
import com.daltador.alive.entities.event.LiveMuteEvent;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.contract.LiveActionContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogLiveAction extends BaseLifecycleDialog implements View.OnClickListener, LiveActionContract.View {
    public static final String TAG = "dialog_push_action";

    private View mViewActive;
    private View mViewCamera;
    private View mViewMute;

    private ImageView mIvCamera;
    private ImageView mIvTask;
    private ImageView mIvMute;
    private ImageView mIvActive;
    private ImageView mIvPrime;

    private TextView mTvChatCount;
    private TextView mTvMute;

    private LiveActionContract.Presenter mPresenter;

    private View mViewPrime;
    private View mViewTask;
    private View mViewWelcome;
    private View mViewAdmin;
    private View mViewBeauty;
    private View mViewCharmExchange;
    private View mViewChatMessage;

    private View viewStickers;
    private View viewLuckyNum;


    /**
     * Mode read from the "Type" argument; init treats 1, 2 and any other value as three cases that
     * decide which tiles are shown.
     */
    private int type;
    private int count;

    /**
     * Read from the "Event" argument; true hides the stickers tile, false shows it.
     */
    private boolean ishidden;

    @Override
    public void updateTaskCount(int count) {

    }

    @Override
    public void updateChatCount(int count) {
        // A count of zero or below hides the badge instead of showing "0".
        if (count>0) {
            mTvChatCount.setVisibility(View.VISIBLE);
            mTvChatCount.setText(String.valueOf(count));
        }else{
            mTvChatCount.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_push_action;
    }

    @Override
    protected void initControls(View view) {
        mIvCamera = view.findViewById(R.id.ivCamera);
        mIvTask = view.findViewById(R.id.ivTask);
        mIvMute = view.findViewById(R.id.ivMute);
        mIvActive = view.findViewById(R.id.ivActive);
        mIvPrime = view.findViewById(R.id.ivPrime);

        mTvMute = view.findViewById(R.id.tvMute);
        mViewChatMessage = view.findViewById(R.id.viewChatMessage);
        mViewCamera = view.findViewById(R.id.viewCamera);
        mViewActive = view.findViewById(R.id.viewActive);
        mViewMute = view.findViewById(R.id.viewMute);
        mViewPrime = view.findViewById(R.id.viewPrime);
        mViewTask = view.findViewById(R.id.viewTask);
        mViewWelcome = view.findViewById(R.id.viewWelcome);
        mViewAdmin = view.findViewById(R.id.viewAdmin);
        mTvChatCount = view.findViewById(R.id.tvChatNum);
        mViewBeauty = view.findViewById(R.id.viewBeauty);
        mViewCharmExchange = view.findViewById(R.id.viewCharmExchange);
        viewStickers = view.findViewById(R.id.viewStickers);
        viewLuckyNum = view.findViewById(R.id.viewLuckyNum);

        mViewActive.setOnClickListener(this);
        mViewPrime.setOnClickListener(this);
        mViewTask.setOnClickListener(this);
        mViewChatMessage.setOnClickListener(this);
        mViewCamera.setOnClickListener(this);
        mViewMute.setOnClickListener(this);
        mViewWelcome.setOnClickListener(this);
        mViewAdmin.setOnClickListener(this);
        mViewBeauty.setOnClickListener(this);
        mViewCharmExchange.setOnClickListener(this);
        viewStickers.setOnClickListener(this);
        viewLuckyNum.setOnClickListener(this);

    }

    @Override
    protected void init() {
        // Missing keys fall back to type 1, count 0 and not hidden. With no arguments at all, type
        // stays 0, which takes the hide-all branch below, and the stickers tile stays visible.
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 1);
            count = getArguments().getInt("Count", 0);
            ishidden = getArguments().getBoolean("Event", false);
        }
        // Type 1 hides these seven tiles. Type 2 shows chat, camera, task, mute and beauty but
        // still hides prime and active. Any other type hides all seven. Welcome, admin and charm
        // exchange are not touched here, so they keep the visibility set in the layout.
        if (type == 1) {
            mViewChatMessage.setVisibility(View.GONE);
            mViewCamera.setVisibility(View.GONE);
            mViewTask.setVisibility(View.GONE);
            mViewMute.setVisibility(View.GONE);
            mViewPrime.setVisibility(View.GONE);
            mViewBeauty.setVisibility(View.GONE);
            mViewActive.setVisibility(View.GONE);
        } else if (type == 2) {
            mViewChatMessage.setVisibility(View.VISIBLE);
            mViewCamera.setVisibility(View.VISIBLE);
            mViewTask.setVisibility(View.VISIBLE);
            mViewMute.setVisibility(View.VISIBLE);
            mViewBeauty.setVisibility(View.VISIBLE);
            mViewPrime.setVisibility(View.GONE);
            mViewActive.setVisibility(View.GONE);
        } else {
            mViewChatMessage.setVisibility(View.GONE);
            mViewCamera.setVisibility(View.GONE);
            mViewTask.setVisibility(View.GONE);
            mViewBeauty.setVisibility(View.GONE);
            mViewMute.setVisibility(View.GONE);
            mViewPrime.setVisibility(View.GONE);
            mViewActive.setVisibility(View.GONE);
        }


        if(ishidden){
            viewStickers.setVisibility(View.GONE);
        }else{
            viewStickers.setVisibility(View.VISIBLE);
        }

        // The lucky number tile follows the remote ClientSwitch; when none is available, the tile
        // keeps its layout visibility.
        ClientSwitch clientSwitch = ApolloHelper.getInstance().get(ClientSwitch.class);
        if(clientSwitch!=null){
            boolean  isVisibleLucky ;
            int value = clientSwitch.getLuckyNum_state();
            // State 2 shows the tile in every mode, state 1 shows it only in type 2, and any other
            // state hides it. For example, state 1 with type 1 gives GONE, while state 1 with type
            // 2 gives VISIBLE.
            if (value==2||(value==1&&(type==2))){
                isVisibleLucky = true;
            }else{
                isVisibleLucky = false;
            }
            viewLuckyNum.setVisibility(isVisibleLucky?View.VISIBLE:View.GONE);
        }

        // Draws the icon from the shared mute flag, so a sheet opened while muted starts with the
        // muted image.
        setMuteRes();
    }


    /**
     * Stores the mode and the stickers flag; no "Count" is written, so init reads it back as 0.
     */
    public static DialogLiveAction newInstance(int type, boolean ishidden) {
        Bundle args = new Bundle();
        DialogLiveAction fragment = new DialogLiveAction();
        args.putInt("Type", type);
        args.putBoolean("Event", ishidden);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the mode and a count; no "Event" key is written, so ishidden reads false and the
     * stickers tile stays visible.
     */
    public static DialogLiveAction newInstance(int type, int count) {
        Bundle args = new Bundle();
        DialogLiveAction fragment = new DialogLiveAction();
        args.putInt("Type", type);
        args.putInt("Count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog and its window exist by onStart. The
        // sheet sits at the bottom, full width and content height, with a slide animation, a
        // transparent background and no dimming behind it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch matches the clicked view's id; any other id does nothing.
        if (v.getId() == R.id.viewChatMessage) {
            EventBus.getDefault().post(new LiveUiActionEvent(18));
        } else if (v.getId() == R.id.viewCamera) {
            // Camera switching is ignored while HPMicStatusHelper reports an open video chat and
            // VideoChatManager does not report video.
            if (HPMicStatusHelper.getInstance().isVideoChatOpen() && !VideoChatManager.getInstance().isVideo()) return;
            EventBus.getDefault().post(new LiveCameraChangeEvent());
        } else if (v.getId() == R.id.viewTask) {
            EventBus.getDefault().post(new LiveUiActionEvent(1));
        } else if (v.getId() == R.id.viewMute) {
            // The order matters: the shared flag flips first, then the icon is redrawn from it,
            // and only then is LiveMuteEvent posted, so listeners already see the new state.
            HPChatContextHelper.getInstance().setMute(!HPChatContextHelper.getInstance().isMute());
            setMuteRes();
            EventBus.getDefault().post(new LiveMuteEvent());
        } else if (v.getId() == R.id.viewActive) {
            // Active, welcome, admin and lucky number close the sheet after posting, while chat,
            // task and prime leave it open.
            EventBus.getDefault().post(new LiveUiActionEvent(3));
            dismiss();
        } else if (v.getId() == R.id.viewPrime) {
            EventBus.getDefault().post(new LiveUiActionEvent(4));
        } else if (v.getId() == R.id.viewWelcome) {
            EventBus.getDefault().post(new LiveUiActionEvent(9));
            dismiss();
        } else if (v.getId() == R.id.viewAdmin) {
            EventBus.getDefault().post(new LiveUiActionEvent(11));
            dismiss();
        } else if (v.getId() == R.id.viewBeauty) {
            // Same video chat guard as the camera tile.
            if (HPMicStatusHelper.getInstance().isVideoChatOpen() && !VideoChatManager.getInstance().isVideo())
                return;
            // The beauty dialog is looked up by its simple class name in the activity's fragment
            // manager and added there only if absent. This means a tap never stacks a second copy,
            // and the dialog is not tied to this sheet, which is dismissed right after.
            DialogTEBeauty fragment = (DialogTEBeauty) FragmentAddUtils.findFragmentByTag(requireActivity().getSupportFragmentManager(), DialogTEBeauty.class.getSimpleName());
            if (fragment == null) {
                fragment = DialogTEBeauty.newInstance();
                FragmentAddUtils.addFragmentDialog(requireActivity().getSupportFragmentManager(), fragment, DialogTEBeauty.class.getSimpleName());
            }
            // A new TEBeautyPresenter is built for the found or newly created dialog on every tap.
            new TEBeautyPresenter(fragment);
            dismiss();
        } else if (v.getId() == R.id.viewCharmExchange) {
            DialogCharmExchange fragment = DialogCharmExchange.newInstance();
            // Added to this sheet's child fragment manager, so it belongs to this sheet, which
            // stays open.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, DialogCharmExchange.class.getSimpleName());
        }else if (v.getId() == R.id.viewStickers) {
            DialogStickers fragment = DialogStickers.newInstance();
            // The stickers dialog closes itself when its observer fires.
            fragment.setObserver(() -> fragment.dismiss());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, DialogStickers.class.getSimpleName());
        }else if (v.getId() == R.id.viewLuckyNum) {

            EventBus.getDefault().post(new LiveUiActionEvent(20));
            dismiss();

        }

    }

    public void setMuteRes() {
        // Picks the muted or unmuted drawable from the current shared flag; it runs at init and
        // after each mute tap.
        mIvMute.setImageResource(HPChatContextHelper.getInstance().isMute() ?
                R.drawable.ic_live_self_mute_new : R.drawable.ic_live_self_unmute_new);
    }

    @Override
    protected LifecycleObserver getPresenter() {
        // Returns whatever setPresenter stored, and the base class uses it as a lifecycle
        // observer.
        return mPresenter;
    }

    @Override
    public void setPresenter(LiveActionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void bindActiveExtra(List<ILiveAdBind> actives) {
    }
}
