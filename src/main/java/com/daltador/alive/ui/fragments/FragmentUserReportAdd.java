/*
 * Provides a report form with free text, a character counter out of 220, and a 4-column image grid
 * whose trailing empty-string entry acts as the "add image" slot. initControls builds an upload
 * config and passes it, together with the report id, category and type from the arguments and the
 * account, to the presenter; that presenter hands itself back through setPresenter. onTabActivated
 * can replace the category when this tab is shown again with a new bundle. Submitting passes the
 * grid data and text to postReport, and onPostSuccess shows a dialog whose button finishes the
 * activity. Back posts an event naming FragmentUserReport.TAG and reports the press as handled.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterReportImageAdd;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.UserReportChangeEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.UserReportAddContract;
import com.daltador.alive.mvp.presenter.UserReportAddPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentUserReportAdd extends HPLifecycleFragment implements UserReportAddContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, TextWatcher {

    public static final String TAG = "user_report_add_fragment";

    private RecyclerView mRecyclerView;
    private EditText mEdInput;
    private TextView mTvLength;
    private AdapterReportImageAdd mAdapter;
    private UserReportAddContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_report_add;
    }

    @Override
    protected void initControls(View view) {
        // The config is built here only to be handed to the presenter's constructor below.
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(ContextHelper.getApplicationContext())
                .fragment(this)
                .resize(false)
                .type(1)
                .builder();
        int category = 0;
        int id = 0;
        int type = 0;
        // Any of "Category", "Type" or "Id" that is missing stays 0, because Bundle.getInt
        // defaults to 0.
        if(getArguments() != null){
            category = getArguments().getInt("Category");
            type = getArguments().getInt("Type");
            id = getArguments().getInt("Id");
        }
        new UserReportAddPresenter(this,config,id,category,type,getAccount());
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mEdInput = view.findViewById(R.id.editText);
        mTvLength = view.findViewById(R.id.tvLength);
        // The limit 220 is written in three places: the hint, this counter and afterTextChanged.
        // All three must change together.
        mEdInput.setHint(String.format(ContextHelper.getString(R.string.report_reason_hint),220));
        mEdInput.addTextChangedListener(this);
        mTvLength.setText(String.format(ContextHelper.getString(R.string.word_limit),0,220));
        view.findViewById(R.id.tvAction).setOnClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
    }

    @Override
    protected void init() {
        List<String> data = new ArrayList<>();
        // The single empty string is the placeholder tile; onItemClick treats any empty item as a
        // request to pick an image.
        data.add("");
        mAdapter = new AdapterReportImageAdd(data);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onTabActivated(Bundle data) {
        super.onTabActivated(data);
        if(data != null){
            // A bundle without "Category" still sets the category, to 0, because getInt defaults
            // to 0.
            mPresenter.setCategory(data.getInt("Category"));
        }
    }

    public static FragmentUserReportAdd newInstance(Bundle data) {
        FragmentUserReportAdd fragment = new FragmentUserReportAdd();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void setPresenter(UserReportAddContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            // The whole adapter list is sent, so it still includes the empty placeholder if no
            // image was chosen.
            mPresenter.postReport(mAdapter.getData(),mEdInput.getText().toString());
        }
    }

    @Override
    public void chooseImageResult(String path) {
        // Inserts the path before the last entry, then removes the last entry. Starting from [""],
        // the path goes to index 0, giving [path, ""], and the placeholder is then removed,
        // leaving [path]. No empty tile remains, so further taps no longer open the picker.
        mAdapter.addData(mAdapter.getData().size()-1,path);
        mAdapter.remove(mAdapter.getData().size()-1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results, such as those from the image picker, are forwarded to the presenter
        // unchanged.
        mPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onPostSuccess() {
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(getContext());
        builder.setTitle(ContextHelper.getString(R.string.report_success))
                .setMessage(ContextHelper.getString(R.string.report_success_message))
                .setPositiveButtonText(ContextHelper.getString(R.string.ok))
                .setPositiveButtonClickListener(v -> {
                    // The dialog is dismissed before the activity finishes; the null check covers
                    // a fragment that is no longer attached.
                    cancelMenuDialog();
                    if (getActivity() != null) {
                        ActivityCompat.finishAfterTransition(getActivity());
                    }
                });
        showMenuDialog(builder.build());
    }

    @Override
    public boolean onBackPressed() {
        // Posts an event naming the reason-list fragment's tag and returns true, marking the back
        // press as handled here.
        EventBus.getDefault().post(new UserReportChangeEvent(FragmentUserReport.TAG));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the empty placeholder opens the picker, with argument 1; taps on image tiles do
        // nothing.
        if(TextUtils.isEmpty(mAdapter.getItem(position))){
            mPresenter.chooseImage(1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s != null){
            // A null Editable shows a count of 0.
            mTvLength.setText(String.format(ContextHelper.getString(R.string.word_limit),s.length(),220));
        }else {
            mTvLength.setText(String.format(ContextHelper.getString(R.string.word_limit),0,220));
        }
    }
}
