/*
 * A bottom-sheet list of contribution ranks for a user in a live room, built on data binding and
 * an MVP presenter. init sets up the RecyclerView with an empty adapter and an empty-state view,
 * then reads "UserId" and "LiveUid". It builds a PersonalContributeRankPresenter from those two
 * ids and asks it to loadRank. The presenter returns rows through bindInfo, which replaces the
 * adapter's list.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPersonalContributeRank;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.databinding.DialogPersonalContributeRankBinding;
import com.daltador.alive.mvp.contract.PersonalContributeRankConstract;
import com.daltador.alive.mvp.presenter.PersonalContributeRankPresenter;

import java.util.ArrayList;
import java.util.List;

public class DialogPersonalContributeRank extends BaseBindMVPLifecycleDialog<DialogPersonalContributeRankBinding, PersonalContributeRankConstract.Presenter>
        implements PersonalContributeRankConstract.View {

    public static final String TAG = "dialog_personal_contribute_rank";

    private AdapterPersonalContributeRank mAdapter;

    private int mUid;
    private int mLiveUid;

    @Override
    protected void initControls() {

    }

    /**
     * This only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }

    @Override
    protected void init() {

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterPersonalContributeRank(new ArrayList<>());

        // Inflating against the RecyclerView with attachToRoot false gives the empty view proper
        // layout params without adding it to the list.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_list_empty, bindingView.recyclerView, false);
        mAdapter.setEmptyView(view);
        mAdapter.bindToRecyclerView(bindingView.recyclerView);

        // If the arguments are missing, both ids stay 0 and are passed to the presenter as they
        // are.
        if(getArguments()!=null){
            mUid = getArguments().getInt("UserId");
            mLiveUid=getArguments().getInt("LiveUid");
        }

        // setPresenter has to fill mPresenter before loadRank, because loadRank is called through
        // that field.
        setPresenter(new PersonalContributeRankPresenter(this, mUid,mLiveUid));
        mPresenter.loadRank();

        bindingView.ivBack.setOnClickListener(v -> this.dismiss());
    }

    public static DialogPersonalContributeRank newInstance(int uid,int liveUid) {
        Bundle bundle=new Bundle();
        DialogPersonalContributeRank dialog = new DialogPersonalContributeRank();
        bundle.putInt("UserId",uid);
        bundle.putInt("LiveUid",liveUid);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void bindInfo(List<LiveModule.SelfBean> data) {
        // setNewData replaces the whole list. An empty result brings up the empty view set in
        // init.
        mAdapter.setNewData(data);
    }


}
