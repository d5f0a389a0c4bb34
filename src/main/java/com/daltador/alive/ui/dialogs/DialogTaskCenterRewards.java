/*
 * Builds a bottom-anchored, full-width dialog that shows a grid of rewards, a title and an
 * optional message, and closes when its action view is tapped. newInstance packs the reward list,
 * title and message into the fragment arguments under the keys "Extra", "Title" and "Message", and
 * init reads them back under the same keys. initControls looks up the views and binds an empty
 * adapter, so init depends on it having run first. Whenever arguments exist, a "received
 * successfully" toast appears at the same time as the content.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterDialogRewardItem;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogTaskCenterRewards extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_task_center_rewards";

    private TextView mTvRewardTitle;
    private TextView mTvRewardInfo;
    private View mTvAction;
    private RecyclerView mRecyclerViewReward;
    private AdapterDialogRewardItem mAdapterReward;

    private List<TaskCenterRewardBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_center_rewards;
    }

    @Override
    protected void initControls(View root) {
        mTvRewardTitle = root.findViewById(R.id.tvRewardTitle);
        mTvRewardInfo = root.findViewById(R.id.tvRewardInfo);
        mTvAction = root.findViewById(R.id.tvAction);

        mRecyclerViewReward = root.findViewById(R.id.recyclerView);
        // Starts at four columns with an empty adapter; init replaces this layout manager once it
        // knows how many rewards there are.
        mRecyclerViewReward.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapterReward = new AdapterDialogRewardItem(new ArrayList<>());
        mAdapterReward.bindToRecyclerView(mRecyclerViewReward);

        mTvAction.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if(getArguments()!=null) {
            // The toast depends only on arguments being present, not on the list, so it still
            // appears when the list is null or empty.
            ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.received_successfully), Toast.LENGTH_LONG).show();
            // Reads the key that newInstance writes; a null result leaves the adapter with the
            // empty list it was given in initControls.
            mList = getArguments().getParcelableArrayList("Extra");
            String title = getArguments().getString("Title");
            String info = getArguments().getString("Message");
            if (mList != null) {
                // Grid span follows the item count up to 4, so 2 rewards fill one row of 2 instead
                // of leaving empty columns; an empty list keeps a span of 1.
                if (mList.size() < 4) {
                    mRecyclerViewReward.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, mList.size())));
                } else {

                    // Four or more rewards keep four columns and wrap, so 6 rewards fill one row
                    // of 4 and then a row of 2.
                    mRecyclerViewReward.setLayoutManager(new GridLayoutManager(getContext(), 4));
                }
                // Hands the argument list to the adapter that initControls already bound to the
                // grid.
                mAdapterReward.setNewData(mList);

            }
            if (title != null) {
                mTvRewardTitle.setText(title);
            }
            // The message is optional; GONE rather than INVISIBLE collapses its space when
            // newInstance was given a null message.
            if (info != null) {
                mTvRewardInfo.setText(info);
                mTvRewardInfo.setVisibility(View.VISIBLE);
            } else {
                mTvRewardInfo.setVisibility(View.GONE);
            }
        }
    }

    public static DialogTaskCenterRewards newInstance(List<TaskCenterRewardBean> rewardBeans, String title, String message) {
        Bundle bundle = new Bundle();
        DialogTaskCenterRewards dialog = new DialogTaskCenterRewards();
        bundle.putString("Title", title);
        bundle.putString("Message", message);
        // The cast requires the caller to pass an ArrayList at runtime; any other List
        // implementation throws ClassCastException here.
        bundle.putParcelableArrayList("Extra", (ArrayList<? extends Parcelable>) rewardBeans);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // The action view is the only view registered with this listener, so any click closes the
        // dialog.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            android.view.Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            // A transparent window background lets the layout's own background and shape show at
            // the edges.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            // Width MATCH_PARENT and height WRAP_CONTENT make the sheet span the screen and grow
            // with the number of grid rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
