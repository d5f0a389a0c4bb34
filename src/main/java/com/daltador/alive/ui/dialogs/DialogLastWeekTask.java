/*
 * Shows a full-width bottom sheet listing tasks loaded through AnchorTaskViewModel. The view model
 * is created and asked to load while the views are being set up, and an observer then fills the
 * RecyclerView adapter. An empty or missing list shows a placeholder view instead of the list.
 * Each delivered value is reset to null after use, so the same response is not applied twice.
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptDialogTask;
import com.daltador.alive.mvvm.AnchorTaskViewModel;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

public class DialogLastWeekTask extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogLastWeekTask";
    private AnchorTaskViewModel model;
    private RecyclerView rvRask;
    private ImageWithTextView imgTxt5;
    private AdaptDialogTask adaptDialogTask;
    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_last_week_task;
    }

    @Override
    protected void initControls(View view) {
        rvRask = view.findViewById(R.id.rvRask);
        imgTxt5 = view.findViewById(R.id.imgTxt5);
        // Scoped to this dialog, so the view model and its LiveData live as long as the dialog.
        model = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        initRecyclerView();
        // The load starts before the observer is attached. The LiveData still delivers its latest
        // value once observed.
        model.taskList(-1);
        initObserve();
    }

    private void initRecyclerView() {
        rvRask.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; data arrives only through setNewData in the observer.
        adaptDialogTask = new AdaptDialogTask(new ArrayList<>());
        adaptDialogTask.bindToRecyclerView(rvRask);
    }

    private void initObserve() {
        model.taskList.observe(this, response -> {
            // Skips the null that is written back below after each response is handled.
            if (null == response) return;

            // A null or empty list counts as "no tasks": the placeholder is shown and the list is
            // hidden.
            if (null != response.getTaskFatherList() && !response.getTaskFatherList().isEmpty()) {
                imgTxt5.setVisibility(View.GONE);
                rvRask.setVisibility(View.VISIBLE);
                adaptDialogTask.setNewData(response.getTaskFatherList());
            } else {
                imgTxt5.setVisibility(View.VISIBLE);
                rvRask.setVisibility(View.GONE);
            }
            // Clears the value so a later re-observe, such as a lifecycle restart, does not
            // re-apply the same response.
            model.taskList.setValue(null);
        });
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        if (null != args) {
            args.getString("Title");
        }
    }

    public static DialogLastWeekTask newInstance(Bundle args) {
        DialogLastWeekTask dialog = new DialogLastWeekTask();
        // Stores the given Bundle unchanged as the arguments.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
            // Pinned to the bottom at full screen width, with wrap-content height.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            if (observer != null) {
                observer.onPositive();
            }
        }
    }

    /**
     * Single confirm callback, invoked when the viewSure view is clicked.
     */
    public interface IObserver {
        void onPositive();
    }
}
