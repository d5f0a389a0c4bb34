/*
 * A bottom-sheet list of the users on mic in one live room. init reads the room id and viewer id,
 * then builds an AudioChatListPresenter, which sets mPresenter and attaches it to this dialog's
 * lifecycle. initRecycle and getSelf call mPresenter, so they must run after that constructor.
 * initRecycle prepares the adapter with an empty view and host mode, then requests the list. The
 * presenter answers through bindList. A stop icon on a row asks the presenter to kick that user
 * from their seat.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAudioChatList;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.PartyUserListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.AudioChatListContract;
import com.daltador.alive.mvp.presenter.AudioChatListPresenter;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

public class DialogAudioChatList extends BaseLifecycleDialog implements AudioChatListContract.View, View.OnClickListener {
    public static final String TAG = "dialog_audio_chat_list";
    private RecyclerView mRecyclerView;
    private AudioChatListContract.Presenter mPresenter;
    private AdapterAudioChatList mAdapter;
    /**
     * Kept as a string and compared with String.valueOf(mLiveUid) to tell whether the viewer is
     * the host.
     */
    private String mUid;
    private int mLiveUid;
    

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_chat_list;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);

    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // Without a default, a missing LiveUid reads as 0, while a missing UserId stays null.
            mLiveUid = getArguments().getInt("LiveUid");
            mUid = getArguments().getString("UserId");
        }
        // The presenter hands itself back through setPresenter
        new AudioChatListPresenter(this, mLiveUid);
        initRecycle();
        // getSelf is requested only for a known viewer who is not the host. Example: mUid "7" with
        // mLiveUid 3 calls it; mUid "3" or null skips it.
        if (mUid != null && !mUid.equals(String.valueOf(mLiveUid))) {
            mPresenter.getSelf();
        }
    }

    private void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterAudioChatList(new ArrayList<>());
        // Inflated with the list as parent but not attached, so the empty view gets the list's
        // layout params while the adapter decides where to show it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mic_list_empty, mRecyclerView, false);
        ImageWithTextView emptyView = view.findViewById(R.id.imgTxt5);
        if (emptyView != null) {
            emptyView.setText(ContextHelper.getString(R.string.no_data));
        }
        // Host mode is true only when the viewer's id equals the room id.
        mAdapter.setLiveHost(String.valueOf(mLiveUid).equals(mUid), mLiveUid);
        mAdapter.setEmptyView(view);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Only the stop icon is handled, and a position with no item is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            VideoChatInfo.UserBean item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view1.getId() == R.id.ivStop) {
                mPresenter.kickMic(item.getUid(), item.getPosition());
            }
        });
        mPresenter.getList();
    }

    public static DialogAudioChatList newInstance(String uid, int liveUid) {
        Bundle bundle = new Bundle();
        DialogAudioChatList dialog = new DialogAudioChatList();
        bundle.putString("UserId", uid);
        bundle.putInt("LiveUid", liveUid);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.dimAmount = 0f;
                window.setAttributes(wlp);
                // The height is fixed at 320dp, converted to pixels, so a long list scrolls inside
                // the sheet.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPx(320));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, so the no-title style takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }

    @Override
    public void setPresenter(AudioChatListContract.Presenter presenter) {
        mPresenter = presenter;
        // As a lifecycle observer, the presenter receives this dialog's lifecycle callbacks.
        getLifecycle().addObserver(mPresenter);

    }

    @Override
    public void bindList(PartyUserListModule model) {
        // Replaces the whole adapter contents; an empty list brings up the empty view.
        mAdapter.setNewData(model.getList());
    }

}
