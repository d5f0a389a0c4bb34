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

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMultiPkGiftTo;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.databinding.DialogLiveGiftToBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-PK counterpart of DialogLiveGiftTo: picks which streamer of the running multi-PK a gift
 * goes to. The streamers come from the shared multi-PK list; the one passed in is marked
 * selected, and the adapter hides empty seats and the signed-in user.
 */
public class DialogMultiPkGiftTo extends BaseLifecycleDialog {

    private DialogLiveGiftToBinding mBinding;
    private AdapterMultiPkGiftTo mAdapter;
    private IObserver mObserver;

    /**
     * The "UserId" key is read back in initControls; a null id becomes the empty string there.
     */
    public static DialogMultiPkGiftTo newInstance(String userId) {
        Bundle args = new Bundle();
        DialogMultiPkGiftTo fragment = new DialogMultiPkGiftTo();
        args.putString("UserId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift_to;
    }

    @Override
    protected void initControls(View view) {
        String userID = "";
        if (getArguments() != null) {
            userID = getArguments().getString("UserId", "");
        }
        List<MultiPkInfo.UserInfo> users = new ArrayList<>();
        if (HPChatContextHelper.getInstance().getMultiPKList() != null) {
            for (MultiPkInfo.UserInfo user : HPChatContextHelper.getInstance().getMultiPKList()) {
                user.setSelect(userID.equals(String.valueOf(user.getUid())));
                users.add(user);
            }
        }

        mBinding = DialogLiveGiftToBinding.bind(view);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new AdapterMultiPkGiftTo(users);
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            dismiss();
            if (mObserver != null) {
                mObserver.onClick(mAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }

    public interface IObserver {
        void onClick(MultiPkInfo.UserInfo data);
    }
}
