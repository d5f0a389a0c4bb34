/*
 * A centered dialog that asks the user to accept or refuse an invitation carried in a
 * ChatRoomData, naming the sender and whether the invite came as host or administrator. bindData
 * must supply the data and setPresenter the presenter before init runs, because init formats the
 * title and starts the presenter's countdown from the invite. Accepting requires the audio
 * recording permission and then the storage permission before the presenter's accept is called;
 * refusing needs no permission. Results come back through bindAccept, bindRefuse and
 * bindCountDown. The first two always close the dialog, and the countdown closes it only when it
 * reaches zero.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomInviteAcceptContract;

public class DialogRoomInviteAccept extends BaseLifecycleDialog implements RoomInviteAcceptContract.View, View.OnClickListener {

    public static final String TAG = "dialog_room_invite_accept";
    private RoomInviteAcceptContract.Presenter mPresenter;
    private TextView mTvAccept, mTvRefuse, mTvTitle;

    private ChatRoomData mData;
    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_invite_accept;
    }

    @Override
    protected void initControls(View view) {
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvAccept = view.findViewById(R.id.viewAccept);
        mTvRefuse = view.findViewById(R.id.viewRefuse);
        mTvAccept.setOnClickListener(this);
        mTvRefuse.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // When the party uid matches the invite's uid the role shown is host; otherwise it is
        // administrator.
        if (mData.getUser_party().getUid() == mData.getUser_party().getMic_invite().getUid()) {
            mTvTitle.setText(String.format(ContextHelper.getString(R.string.room_accept_tip), mData.getSend().getNickname(), ContextHelper.getString(R.string.host)));
        } else {
            mTvTitle.setText(String.format(ContextHelper.getString(R.string.room_accept_tip), mData.getSend().getNickname(), ContextHelper.getString(R.string.Administrator)));
        }
        // The presenter starts counting down from the invite's countdown and reports each value
        // through bindCountDown.
        mPresenter.startObserver(mData.getUser_party().getMic_invite().getCountdown());
    }

    public static DialogRoomInviteAccept newInstance() {
        Bundle bundle = new Bundle();
        DialogRoomInviteAccept dialog = new DialogRoomInviteAccept();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        // Both the window gravity and the attribute gravity are set to center, at full width and
        // content height.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void setPresenter(RoomInviteAcceptContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter on this dialog's lifecycle lets it receive the dialog's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    /**
     * This also replaces any observer set earlier through setObserver.
     */
    public void bindData(ChatRoomData data, IObserver observer) {
        this.observer = observer;
        mData = data;
    }

    @Override
    public void bindRefuse() {
        // Allowing state loss avoids the exception a plain dismiss throws when the host's state
        // has already been saved by the time the result arrives.
        dismissAllowingStateLoss();
    }

    @Override
    public void bindAccept(EmptyModule module) {
        // The observer is told only when the request succeeded, but the dialog closes either way.
        if (HttpStatusHelp.isSuccess(module) && observer != null) {
            observer.onPositive();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void bindCountDown(long countDown) {
        // Values other than zero are ignored, so the dialog stays open until the countdown ends.
        if (countDown == 0) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // Without bound data neither button does anything.
        if (mData == null)
            return;
        int id = v.getId();
        if (id == R.id.viewAccept) {
            // The storage check starts only once audio recording is granted. Accept is sent only
            // when both are granted; a denial at either step silently leaves the dialog open.
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO,
                    (permission, isAllow, isFirstDenied) -> {
                        if (permission == EPermission.RECORD_AUDIO && isAllow) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE,
                                    (permission2, isAllow2, isFirstDenied2) -> {
                                        if (permission2 == EPermission.STORAGE && isAllow2)
                                            mPresenter.accept(mData.getUser_party().getId(), mData.getUser_party().getMic_invite().getUid());
                                    });
                        }
                    });
        } else if (id == R.id.viewRefuse) {
            // Refusing goes straight to the presenter with the same party id and invite uid as
            // accept.
            mPresenter.refuse(mData.getUser_party().getId(), mData.getUser_party().getMic_invite().getUid());
        }
    }

    public interface IObserver {
        void onPositive();
    }
}
