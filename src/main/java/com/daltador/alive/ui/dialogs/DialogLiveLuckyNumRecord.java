/*
 * Lists past lucky-number rounds for one live room in a bottom sheet. initControls sets up the
 * list, adapter and empty layout; init reads the live id, gets the LuckyNumViewModel with the
 * hosting activity, observes luckyNumRecord and requests the records. Each non-null emission
 * replaces the adapter contents through updateRecord, and the close icon dismisses the dialog.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveLuckyNumRecord;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.databinding.DialogLiveLuckyNumRecordBinding;
import com.daltador.alive.mvvm.LuckyNumViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import java.util.ArrayList;

public class DialogLiveLuckyNumRecord extends BaseBindLifecycleDialog<DialogLiveLuckyNumRecordBinding> implements View.OnClickListener {

    public static final String TAG = "dialog_live_lucky_num_record";
    private LuckyNumViewModel mViewModel;
    private AdapterLiveLuckyNumRecord mAdapterRecord;
    private long mLiveId = 0;

    @Override
    protected void initControls() {
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapter starts with no rows, so the empty layout set below shows until records arrive.
        mAdapterRecord = new AdapterLiveLuckyNumRecord(new ArrayList<>());
        mAdapterRecord.bindToRecyclerView(bindingView.recyclerView);
        mAdapterRecord.setEmptyView(R.layout.layout_list_empty, bindingView.recyclerView);
        bindingView.ivClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if(getArguments() != null)
            mLiveId = getArguments().getLong("Data");
        mViewModel = ViewModelHelper.getInstance().get(LuckyNumViewModel.class, requireActivity());
        initObserver();
    }

    private void initObserver() {
        if (mViewModel == null)
            return;
        // Bound to this dialog's lifecycle; null emissions are skipped.
        mViewModel.luckyNumRecord.observe(this, data -> {
            if (data != null) {
                updateRecord(data);
            }
        });
        mViewModel.getLuckyNumRecord(mLiveId);
    }

    private void updateRecord(LuckyNumRecordModule data){
        // Only ret 0 with non-null data fills the list; any other ret, or null data, clears it so
        // the empty layout can take over.
        if(data.getRet() == 0 && data.getData() != null){
            mAdapterRecord.setNewData(data.getData());
        }else{
            mAdapterRecord.setNewData(null);
        }
    }

    /**
     * Stores the live id under "Data", the key init reads back.
     */
    public static DialogLiveLuckyNumRecord newInstance(long liveId){
        Bundle bundle = new Bundle();
        DialogLiveLuckyNumRecord dialog = new DialogLiveLuckyNumRecord();
        bundle.putLong("Data", liveId);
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
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5F;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }
}
