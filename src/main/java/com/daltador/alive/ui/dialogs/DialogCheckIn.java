/*
 * Shows the daily check-in tasks in a four-column grid and claims the next one when the user taps
 * check-in. initControls builds the CheckInPresenter, which stores itself through setPresenter,
 * and init asks it for the list. The list arrives in bindList. A tap sends getCheckInTask's pick
 * to taskAdd. bindAdd counts the claimed days, opens DialogSignInReceive once and closes this
 * dialog.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSignInTask;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.CheckInContract;
import com.daltador.alive.mvp.presenter.CheckInPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
public class DialogCheckIn extends BaseLifecycleDialog implements View.OnClickListener, CheckInContract.View {


    public static final String TAG = "dialog_check_in";
    private CheckInContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private AdapterSignInTask mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_in_award;
    }

    @Override
    protected void initControls(@NonNull View view) {

        // Without an account the dialog closes before any presenter exists, which is why init
        // checks mPresenter for null.
        if (getAccount() == null) {
            dismissAllowingStateLoss();
            return;
        }

        new CheckInPresenter(this, getAccount());

        view.findViewById(R.id.viewClose).setOnClickListener(this);
        view.findViewById(R.id.viewCheckIn).setOnClickListener(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AdapterSignInTask(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The last item spans two of the four columns; e.g. with seven items, positions 0-3 fill
        // row one and 4, 5 and the double-width 6 fill row two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == mAdapter.getItemCount() - 1 ? 2 : 1;
            }
        });
    }

    @Override
    protected void init() {
        if (mPresenter != null)
            mPresenter.getList();
    }

    public static DialogCheckIn newInstance() {
        Bundle args = new Bundle();
        final DialogCheckIn dialog = new DialogCheckIn();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            // Centered, full width and as tall as its content, over a transparent background.
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setAttributes(layoutParams);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewClose) {
            dismiss();
        } else if (id == R.id.viewCheckIn) {
            mPresenter.taskAdd(getCheckInTask());
        }
    }

    /**
     * Picks the first task whose receive_number is 0; when every task has been claimed it falls
     * back to the first item, and an empty list gives null.
     */
    private TaskListModule.ListBean getCheckInTask() {
        if (mAdapter.getItemCount() == 0) return null;
        TaskListModule.ListBean listBean = mAdapter.getItem(0);
        for (TaskListModule.ListBean bean : mAdapter.getData()) {
            if (bean.getReceive_number() == 0) {
                listBean = bean;
                break;
            }
        }
        return listBean;
    }

    @Override
    public void setPresenter(CheckInContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(List<TaskListModule.ListBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void bindAdd(TaskListModule.ListBean info) {
        if (info != null) {
            // The day shown is one more than the number of claimed tasks in the current list, e.g.
            // two claimed tasks give day 3.
            int day = 1;
            for (TaskListModule.ListBean bean : mAdapter.getData()) {
                if (bean.getReceive_number() > 0) day++;
            }
            if(getActivity() != null){
                // A receive dialog is added only when none with this tag exists, so repeated
                // callbacks don't stack copies.
                DialogSignInReceive dialog = (DialogSignInReceive) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_sign_in_receive");
                if(dialog == null){
                    dialog = DialogSignInReceive.newInstance(day, info);
                    FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialog, "dialog_sign_in_receive");
                }

            }
            // Closes this dialog once a claim result arrives, even when there is no activity to
            // show the receive dialog in; a null result leaves it open.
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    @Override
    public void bindSelf(UserSelfModule module) {

    }
}
