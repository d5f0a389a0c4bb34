/*
 * A non-cancelable centred prompt showing who sent a PK request, with a countdown, an accept
 * button and a refuse button. init starts the presenter's timer, which reports its text through
 * bindTimer, and fills in the sender from the presenter's ChatRoomData. Both buttons only delegate
 * to the presenter, and the dialog closes only when the presenter calls onAcceptSuccess or
 * onRefuseSuccess. setPresenter must be called before init, because init dereferences mPresenter
 * directly.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomPkAcceptContract;

public class DialogRoomPKAccept extends BaseLifecycleDialog implements RoomPkAcceptContract.View, View.OnClickListener {

    public static final String TAG = "room_pk_accept_dialog";

    private TextView mTvAccept;
    private TextView mTvRefuse;
    private TextView mTvCountDown;
    private TextView mTvNickname;
    private ImageView mIvAvatar;

    private RoomPkAcceptContract.Presenter mPresenter;

    public static DialogRoomPKAccept newInstance() {
        Bundle args = new Bundle();
        DialogRoomPKAccept fragment = new DialogRoomPKAccept();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_accept;
    }

    @Override
    protected void initControls(View collector) {
        mTvRefuse = collector.findViewById(R.id.tvRefuse);
        mTvAccept = collector.findViewById(R.id.tvAccept);
        mTvCountDown = collector.findViewById(R.id.tvCountdown);
        mTvNickname = collector.findViewById(R.id.tvNickname);
        mIvAvatar = collector.findViewById(R.id.ivAvatar);
    }

    @Override
    protected void init() {
        mTvAccept.setOnClickListener(this);
        mTvRefuse.setOnClickListener(this);

        mPresenter.startTimer();

        // When data is null, the nickname and avatar keep their layout defaults.
        ChatRoomData data = mPresenter.getData();
        if (data != null) {
            // A sender whose setting has the mysterious flag gets the generic name and avatar
            // instead of the real ones. A sender with no setting object is shown normally.
            if (data.getSend().getSetting() != null && data.getSend().getSetting().isIs_mysterious()) {
                mTvNickname.setText(ContextHelper.getString(R.string.mysterious));
                mIvAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                // The placeholder shows while the avatar loads and also replaces it when loading
                // fails.
                Glide.with(this).load(data.getSend().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(mIvAvatar);
                mTvNickname.setText(data.getSend().getNickname());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvAccept) {
            mPresenter.accept();
        } else if (id == R.id.tvRefuse) {
            mPresenter.refuse();
        }
    }

    @Override
    public void onAcceptSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onRefuseSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    public void bindTimer(String content) {
        // Receives each countdown text from the presenter's timer started in init.
        mTvCountDown.setText(content);
    }

    @Override
    public void setPresenter(RoomPkAcceptContract.Presenter presenter) {
        mPresenter = presenter;
        // Lets the presenter follow this dialog's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Back presses and outside touches no longer close the prompt, so a choice or a
            // presenter callback is needed to dismiss it.
            getDialog().setCancelable(false);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
            windowLayoutParams.gravity = Gravity.CENTER;
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            windowLayoutParams.dimAmount = 0;
            window.setAttributes(windowLayoutParams);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
