/*
 * Shows a bottom sheet with a three-column grid of the current video chat participants, so the
 * user can pick whom a gift goes to. `initControls` builds the list from the chat helper. It marks
 * the participant whose uid matches the `UserId` argument as selected, and it drops the current
 * user and any non-positive uid. Tapping a cell dismisses the sheet and then passes that
 * participant to the observer, if one is set.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveGiftTo;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.entities.profile.HPAccountManager;

import java.util.ArrayList;
import java.util.List;

public class DialogLiveGiftTo extends BaseLifecycleDialog {
    public static final String TAG = "dialog_live_gift_to";

    private RecyclerView mRecyclerView;
    private AdapterLiveGiftTo mAdapter;

    private IObserver mObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift_to;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initControls(View view) {
        // The empty default matches no participant, because a numeric uid never turns into an
        // empty string, so nothing starts selected.
        String userID = "";
        if (getArguments() != null) {
            userID = getArguments().getString("UserId", "");
        }
        List<VideoChatInfo.UserBean> usrList = new ArrayList<>();
        if (HPChatContextHelper.getInstance().getVideoChatList()!=null){
            for (VideoChatInfo.UserBean bean : HPChatContextHelper.getInstance().getVideoChatList()) {
                // The flag is written on the bean objects the helper returns, not on copies, and
                // it is set on every bean, including ones left out of the grid.
                bean.setSelect(userID.equals(String.valueOf(bean.getUid())));
                // Keeps only positive uids that differ from the logged-in profile's ID, so a uid
                // of 0 or the user's own entry never reaches the grid.
                if (bean.getUid()>0&&!String.valueOf(bean.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())){
                    usrList.add(bean);
                }
            }
        }

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        mAdapter = new AdapterLiveGiftTo(usrList);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Dismissal happens before the observer call; with no observer set, a tap just closes the
        // sheet.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            dismiss();
            if (mObserver!=null){
                mObserver.onClick(mAdapter.getItem(position));
            }
        });

    }


    /**
     * The ID is stored under the same "UserId" key that `initControls` reads to preselect a
     * participant.
     */
    public static DialogLiveGiftTo newInstance(String userId) {
        Bundle args = new Bundle();
        DialogLiveGiftTo fragment = new DialogLiveGiftTo();
        args.putString("UserId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);//设置从底部滑入
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //去灰色背景
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // A dim amount of 0 leaves the screen behind the sheet fully undimmed.
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            // The sheet spans the full width and is only as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Setting this is optional; without it, selections are not reported anywhere.
     */
    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }


    public interface IObserver {
        void onClick(VideoChatInfo.UserBean bean);
    }
}
