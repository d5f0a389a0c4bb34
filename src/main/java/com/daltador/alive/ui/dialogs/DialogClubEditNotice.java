/*
 * A centered dialog for editing a club notice: its arguments carry an id and the current text,
 * initControls builds a ClubEditNoticePresenter for that id and fills the input, and a tap on the
 * action view runs the trimmed text through CheckContentHelper before calling the presenter's
 * edit. The presenter's results come back through bindSet or bindSuccess, and both forward text to
 * an optional IObserver. mPresenter is only assigned in setPresenter, which also adds it to this
 * dialog's lifecycle.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.ClubEditNoticeContract;
import com.daltador.alive.mvp.presenter.ClubEditNoticePresenter;

public class DialogClubEditNotice extends BaseLifecycleDialog implements ClubEditNoticeContract.View, View.OnClickListener {

    private EditText mEdInput;

    public static final String TAG = "dialog_club_edit_notice";

    private ClubEditNoticeContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_club_edit_notice;
    }


    @Override
    protected void initControls(View view) {
        // Defaults used when no arguments were supplied: empty text and id 0.
        String text = "";
        int id = 0;
        if(getArguments()!=null){
            id = getArguments().getInt("Id",0);
            text = getArguments().getString("Extra");
        }
        // The new presenter is not stored here; onClick relies on mPresenter having been set
        // through setPresenter.
        new ClubEditNoticePresenter(this,id);
        mEdInput = view.findViewById(R.id.edInput);
        mEdInput.setText(text);
        view.findViewById(R.id.viewAction).setOnClickListener(this);
    }

    /**
     * Re-applies the passed text and puts the cursor after its last character. It uses mEdInput,
     * so it must run after initControls. Null or empty text leaves the input untouched.
     */
    @Override
    protected void init() {
        if(getArguments()!=null){
            String extra = getArguments().getString("Extra");
            if(!TextUtils.isEmpty(extra)){
                mEdInput.setText(extra);
                mEdInput.setSelection(mEdInput.getText().toString().length());
            }
        }
    }

    /**
     * Stores the id and text under "Id" and "Extra", the keys that initControls and init read
     * back.
     */
    public static DialogClubEditNotice newInstance(int id, String extra) {
        Bundle args = new Bundle();
        DialogClubEditNotice fragment = new DialogClubEditNotice();
        args.putInt("Id",id);
        args.putString("Extra",extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Surrounding whitespace is dropped before the check, so "  hi " is checked and sent as
        // "hi".
        final String text = mEdInput.getText().toString().trim();

        // The check is given the presenter's CompositeDisposable, and edit is only reached from
        // onSuccess.
        CheckContentHelper.checkChatText(text, new CheckContentHelper.ICheckTextListener() {
            @Override
            public void onError(String message) {
                // The error message is ignored, and a fixed sensitive-content toast is shown
                // instead.
                ContextHelper.showToast(R.string.text_content_sensitive,Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess() {
                mPresenter.edit(text);
            }
        },mPresenter.getCompositeDisposable());
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The attributes are read and written back unchanged; only gravity, background and size
        // are changed here.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        // Width is 85% of the display width, cast down to an int, so 1080 px gives 918 px; height
        // wraps the content.
        window.setLayout((int)(My.Device.getDisplayWidthPx() * 0.85),ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(ClubEditNoticeContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }


    public interface IObserver{
        void onSetSuccess(String text);
    }

    /**
     * Shows a success toast, dismisses the dialog, then passes the saved text to the observer if
     * one is set.
     */
    @Override
    public void bindSet(String text) {
        ContextHelper.showToast(R.string.club_edit_success_tip,Toast.LENGTH_LONG);
        dismissAllowingStateLoss();
        if(mObserver!=null)mObserver.onSetSuccess(text);
    }

    @Override
    public void bindSuccess() {
        // Notifies the observer with an empty string and leaves the dialog open.
        if(mObserver!=null)mObserver.onSetSuccess("");
    }

    private IObserver mObserver;

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }
}
