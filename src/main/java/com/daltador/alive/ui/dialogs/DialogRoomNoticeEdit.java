/*
 * A centred dialog for editing a room's notice text, with the field prefilled from the "Extra"
 * argument and a live character counter. Tapping the action view sends the text to the presenter,
 * which calls back editSuccess with the updated RoomInfo. That result is broadcast on the default
 * EventBus as an UpdateRoomInfoEvent, and the dialog closes. setPresenter must run before the user
 * can tap, because onClick uses mPresenter without a null check.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.entities.event.UpdateRoomInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.RoomNoticeEditContract;

import org.greenrobot.eventbus.EventBus;

public class DialogRoomNoticeEdit extends BaseLifecycleDialog implements RoomNoticeEditContract.View, View.OnClickListener {

    public static final String TAG = "room_notice_edit_dialog";

    private EditText mEdInput;
    private TextView mTvLimit;
    private TextView mTvAction;

    private RoomNoticeEditContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_notice_edit;
    }

    @Override
    protected void initControls(View collector) {
        mEdInput = collector.findViewById(R.id.edInput);
        mTvLimit = collector.findViewById(R.id.tvLimit);
        mTvAction = collector.findViewById(R.id.tvAction);

        mTvAction.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Arguments come from newInstance. A null or empty "Extra" leaves the field blank, and a
        // prefilled text puts the cursor after its last character.
        if (getArguments() != null) {
            String extra = getArguments().getString("Extra");

            if (!TextUtils.isEmpty(extra)) {
                mEdInput.setText(extra);
                mEdInput.setSelection(mEdInput.length());
            }
        }

        // The counter is updated after every edit, so typing 37 characters shows "37/120". It only
        // shows the count and does not limit the input.
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvLimit.setText(editable.length() + "/120");
            }
        });
        // Sets the counter once for the prefilled text, since the watcher only fires on later
        // changes.
        mTvLimit.setText(mEdInput.length() + "/120");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is 80% of the display width, so a 1080 px screen gives an 864 px dialog whose
        // height wraps its content. ColorDrawable(0) makes the window background transparent, so
        // only the layout's own drawing shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
            windowLayoutParams.gravity = Gravity.CENTER;
            window.setAttributes(windowLayoutParams);
            window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static DialogRoomNoticeEdit newInstance(String content) {
        Bundle args = new Bundle();
        DialogRoomNoticeEdit fragment = new DialogRoomNoticeEdit();
        args.putString("Extra", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // The emptiness check uses the trimmed text, so input made only of spaces shows the hint
        // toast instead. The untrimmed text is what is sent.
        if (!TextUtils.isEmpty(mEdInput.getText().toString().trim()))
            mPresenter.edit(mEdInput.getText().toString());
        else
            ContextHelper.showToast(R.string.live_chat_input_hint, Toast.LENGTH_LONG);
    }

    @Override
    public void editSuccess(RoomInfo info) {
        EventBus.getDefault().post(new UpdateRoomInfoEvent(info));
        // Dismissing allowing state loss avoids an exception when the callback arrives after the
        // host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void setPresenter(RoomNoticeEditContract.Presenter presenter) {
        // Registers the presenter as a lifecycle observer of this dialog, so it receives the
        // dialog's lifecycle events.
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

}
