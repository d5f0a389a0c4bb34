/*
 * Shows a bottom-sheet menu of live-room actions: a row of fixed buttons plus a horizontal list of
 * activity entries. Each tap does one of three things: posts an EventBus event for the live room
 * to handle, opens another screen or dialog, or passes the tapped entry to an IObserver. Callers
 * build it with newInstance and must push state in through setData, setHadGuradian, setRoomId,
 * setLiveUid and setObserver before it is shown, because initControls and init read those fields
 * when the view is built. Through the contract methods updateChatCount and bindActiveExtra, the
 * presenter can refresh the unread badge and append list entries later.
 */
package com.daltador.alive.ui.dialogs;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPlayAction;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.entities.event.LiveSimpleUiEvent;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveActionContract;
import com.daltador.alive.mvp.presenter.LiveActionPresenter;
import com.daltador.alive.ui.activities.ActivityPacket;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogLivePlayAction extends BaseLifecycleDialog implements View.OnClickListener, LiveActionContract.View, BaseQuickAdapter.OnItemClickListener {
    public static final String TAG = "dialog_live_play_action";

    private LinearLayout mLlPack;
    private View mViewChatMessage;
    private View mViewGuardian;
    private View mViewSimpleUiFirst;
    private View mViewNoble;
    private View mViewSimpleUi;
    private View mViewSimpleEmpty;
    private View mViewGiftRate;
    private RecyclerView mRecyclerViewActive;
    private View mViewEvent;
    private View mViewContent;
    private TextView mChatNum;

    /**
     * Holds only entries of type 3, as filtered by setData; it stays null if setData is never
     * called, and init then starts the list empty.
     */
    private List<ILiveAdBind> mData;
    /**
     * Mode read from the "Type" argument; -1001 hides the main content block but keeps the
     * activity row visible even when it has no entries.
     */
    private int type;

    /**
     * Read once in initControls, so setHadGuradian must be called before the view is built.
     */
    private boolean hadGuardian;
    private LiveActionContract.Presenter mPresenter;


    private View mViewShare;
    /**
     * roomId and liveUid are used only to build the backpack screen's intent.
     */
    private long roomId;
    private int liveUid;
    private View mViewCharmExchange;

    private IObserver mObserver;
    private AdapterPlayAction mAdapterActive;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_play_action;
    }

    @Override
    protected void initControls(View view) {
        mLlPack = (LinearLayout) view.findViewById(R.id.ll_pack);
        mViewChatMessage = view.findViewById(R.id.viewChatMessage);
        mViewGuardian = view.findViewById(R.id.viewGuardian);
        mViewSimpleUiFirst = view.findViewById(R.id.viewSimpleUiFirst);
        mViewNoble = view.findViewById(R.id.viewNoble);
        mViewSimpleUi = view.findViewById(R.id.viewSimpleUi);
        mViewSimpleEmpty = view.findViewById(R.id.viewSimpleEmpty);
        mViewGiftRate = view.findViewById(R.id.viewGiftRate);
        mRecyclerViewActive = view.findViewById(R.id.recyclerViewActive);
        mViewEvent = view.findViewById(R.id.viewEvent);
        mViewContent = view.findViewById(R.id.viewContent);
        mChatNum = view.findViewById(R.id.tvChatNum);
        mViewShare = view.findViewById(R.id.viewShareUi);
        mViewCharmExchange = view.findViewById(R.id.viewCharmExchange);

        // Activity entries scroll sideways in a single row.
        mRecyclerViewActive.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mViewSimpleUi.setOnClickListener(this);
        mViewGiftRate.setOnClickListener(this);
        mViewChatMessage.setOnClickListener(this);
        mViewGuardian.setOnClickListener(this);
        mViewNoble.setOnClickListener(this);
        mViewShare.setOnClickListener(this);
        mLlPack.setOnClickListener(this);
        mViewCharmExchange.setOnClickListener(this);

        mViewSimpleUiFirst.setOnClickListener(this);

        // With a guardian button, the simple-mode button sits in the main row; without one, the
        // alternate first-position simple-mode button and a spacer take its place.
        mViewGuardian.setVisibility(hadGuardian ? View.VISIBLE : View.GONE);
        if (hadGuardian) {
            mViewSimpleUiFirst.setVisibility(View.GONE);
            mViewSimpleEmpty.setVisibility(View.GONE);
            mViewSimpleUi.setVisibility(View.VISIBLE);
        } else {
            mViewSimpleUiFirst.setVisibility(View.VISIBLE);
            mViewSimpleEmpty.setVisibility(View.VISIBLE);
            mViewSimpleUi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {

        // Reset to 0 so that missing arguments fall back to the default mode.
        type = 0;
        if (getArguments() != null) {
            getArguments().getBoolean("Extra", false);
            type = getArguments().getInt("Type", 0);
        }

        if (type == -1001) {
            // init relies on the views bound in initControls, so initControls must have run first.
            mViewContent.setVisibility(View.GONE);
        } else {
            mViewContent.setVisibility(View.VISIBLE);
        }

        // The instance is not kept here; mPresenter is filled only when setPresenter is called.
        new LiveActionPresenter(this);

        // The adapter gets its own list, so later addData calls do not change mData.
        List<ILiveAdBind> data = new ArrayList<>();
        if (mData != null) {
            data.addAll(mData);
        }

        mAdapterActive = new AdapterPlayAction(data);
        mAdapterActive.bindToRecyclerView(mRecyclerViewActive);
        mAdapterActive.setOnItemClickListener(this);

        // The activity row hides only when it is empty and the mode is not -1001; for example,
        // type -1001 with zero entries still shows it.
        if (mAdapterActive.getItemCount() == 0 && type != -1001) {
            mViewEvent.setVisibility(View.GONE);
        } else {
            mViewEvent.setVisibility(View.VISIBLE);
        }
    }

    public static DialogLivePlayAction newInstance(int type, boolean isSignIn, boolean isDice) {
        Bundle args = new Bundle();
        DialogLivePlayAction fragment = new DialogLivePlayAction();
        args.putInt("Type", type);
        args.putBoolean("Extra", isSignIn);
        args.putBoolean("IsDice", isDice);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Keeps only entries whose getType() is 3; for example, input types [3, -4, 3] leave two
     * entries. The list must be non-null and set before init runs.
     */
    public void setData(List<ILiveAdBind> data) {
        List<ILiveAdBind> finalData = new ArrayList<>();
        for (ILiveAdBind iLiveAdBind : data) {
            if (iLiveAdBind.getType() == 3) {
                finalData.add(iLiveAdBind);
            }
        }
        mData = finalData;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bottom-anchored, full-width sheet with a transparent background and no dimming of the
        // room behind it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            attrs.dimAmount = 0f;
            dialogWindow.setAttributes(attrs);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both simple-mode buttons post the same event and close the menu.
        if (id == R.id.viewSimpleUi || id == R.id.viewSimpleUiFirst) {
            // 简洁模式
            EventBus.getDefault().post(new LiveSimpleUiEvent(true));
            dismiss();
        } else if (id == R.id.viewGiftRate) {
            // The gift-rate, noble and private-chat buttons leave the menu open; the guardian,
            // share, simple-mode and backpack buttons close it.
            EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getGiftRate()));
        } else if (id == R.id.viewGuardian) {
            // 守护
            EventBus.getDefault().post(new LiveUiActionEvent(12));
            dismiss();
        } else if (id == R.id.viewNoble) {
            EventBus.getDefault().post(new LiveUiActionEvent(6));
        } else if (id == R.id.viewChatMessage) {
            // 私聊
            EventBus.getDefault().post(new LiveUiActionEvent(18));
        } else if (id == R.id.viewShareUi) {
            // 分享
            EventBus.getDefault().post(new LiveUiActionEvent(17));
            dismiss();
        } else if (id == R.id.ll_pack) {
            // 背包
            if (getActivity() != null) {
                // The backpack screen opens with a scene transition and receives the room and
                // streamer ids.
                Intent intent = ActivityPacket.createIntent(getActivity(), roomId, liveUid);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity());
                getActivity().startActivity(intent, options.toBundle());
            }
            // The menu closes even when no activity is attached and nothing is opened.
            dismiss();
        } else if (id == R.id.viewCharmExchange) {
            // 魅力兑换
            DialogCharmExchange dialogCharmExchange = DialogCharmExchange.newInstance();
            // Added through the child fragment manager, so the charm-exchange dialog belongs to
            // this dialog.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogCharmExchange, "DialogCharmExchange");
        }
    }

    @Override
    public void updateChatCount(int count) {
        // A positive count shows the badge with its number, so 5 shows "5"; zero or a negative
        // count hides it.
        if (count > 0) {
            mChatNum.setVisibility(View.VISIBLE);
            mChatNum.setText(count + "");
        } else {
            mChatNum.setVisibility(View.GONE);
        }
    }



    @Override
    public void updateTaskCount(int count) {

    }

    @Override
    public void bindActiveExtra(List<ILiveAdBind> data) {
        // Appends without removing duplicates, then reapplies the same visibility rule as init.
        mAdapterActive.addData(data);
        if (mAdapterActive.getItemCount() == 0 && type != -1001) {
            mViewEvent.setVisibility(View.GONE);
        } else {
            mViewEvent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LiveActionContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering it as a lifecycle observer lets the presenter follow this dialog's
        // lifecycle.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ILiveAdBind data = null;
        // Taps are only acted on when they come from this dialog's own adapter.
        if (adapter == mAdapterActive) {
            data = mAdapterActive.getItem(position);
        }

        if (data != null) {
            // Negative types map to fixed UI actions: -6 to 15, -5 to 13, -4 to guardian 12, -3 to
            // 3, and -1 to noble 6; any other type goes to the observer.
            switch (data.getType()) {
                case -6:
                    EventBus.getDefault().post(new LiveUiActionEvent(15));
                    dismiss();
                    break;
                case -5:
                    EventBus.getDefault().post(new LiveUiActionEvent(13));
                    dismiss();
                    break;
                case -4:
                    // 守护
                    EventBus.getDefault().post(new LiveUiActionEvent(12));
                    dismiss();
                    break;
                case -3:
                    EventBus.getDefault().post(new LiveUiActionEvent(3));
                    dismiss();
                    break;
                // Like the noble button, this entry leaves the menu open.
                case -1:
                    EventBus.getDefault().post(new LiveUiActionEvent(6));
                    break;
                default:
                    // With no observer set, the tap only closes the menu.
                    if (mObserver != null) {
                        mObserver.observer(data);
                    }
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Must be called before the view is built for the guardian layout to take effect.
     */
    public void setHadGuradian(boolean hadGuradian) {
        this.hadGuardian = hadGuradian;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }

    /**
     * Receives the entries that have no fixed action mapping.
     */
    public interface IObserver {
        void observer(ILiveAdBind data);
    }
}
