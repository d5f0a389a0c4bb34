/*
 * A bottom sheet that shows room members in a five-column grid so the user can pick a PK opponent.
 * Tapping a member who has joined and is not the current user posts a RoomPKInviteEvent with that
 * member and closes the sheet. While the fragment exists, it listens on the default EventBus for
 * UpdateRoomPKInviteEvent and replaces the list shown. setData and setCurrentUid must be called
 * before the view is built, because initControls reads their fields once to set up the adapter.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomPKInviteList;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.entities.event.RoomPKInviteEvent;
import com.daltador.alive.entities.event.UpdateRoomPKInviteEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DialogRoomPKInvite extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "room_pk_invite_dialog";

    private RecyclerView mRecyclerView;
    private AdapterRoomPKInviteList mAdapter;
    private List<RoomJoinUserInfo> mData;
    private String mCurrentUid;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_invite;
    }

    @Override
    protected void initControls(View collector) {
        mRecyclerView = collector.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new AdapterRoomPKInviteList(mData);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Reads the signed-in profile, which is why needAccount returns true. The adapter uses
        // this id in isSelf to reject taps on the current user.
        mAdapter.setSelfUid(getAccount().getProfile().getUserID());
        mAdapter.setCurrentUid(mCurrentUid);
        collector.findViewById(R.id.viewBack).setOnClickListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomJoinUserInfo bean = mAdapter.getItem(position);
            // Members who have not joined, and the current user, are ignored, and the sheet stays
            // open.
            if (bean != null && bean.isJoin() && !mAdapter.isSelf(bean.getUid())) {
                EventBus.getDefault().post(new RoomPKInviteEvent(bean));
                dismiss();
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    @Subscribe
    public void onUpdateInviteList(UpdateRoomPKInviteEvent event) {
        List<RoomJoinUserInfo> data = event.getList();
        // A null or empty list is ignored, so the previous members stay shown.
        if (data != null && !data.isEmpty()) {
            mData = data;
            // Registration happens in onCreate, before the views exist, so an early event is only
            // stored in mData. initControls then hands it to the adapter.
            if (mAdapter != null) {
                mAdapter.setNewData(data);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, which keeps the subscriber active for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setData(List<RoomJoinUserInfo> data) {
        mData = data;
    }

    public void setCurrentUid(String currentUid) {
        mCurrentUid = currentUid;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
            // Leaves the screen behind the sheet undimmed while it slides in from the bottom at
            // full width.
            windowLayoutParams.dimAmount = 0;
            window.setAttributes(windowLayoutParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static DialogRoomPKInvite newInstance() {
        Bundle args = new Bundle();
        DialogRoomPKInvite fragment = new DialogRoomPKInvite();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener, so any click here closes the sheet.
        dismiss();
    }

}
