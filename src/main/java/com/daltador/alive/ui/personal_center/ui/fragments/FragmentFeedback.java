/*
 * Collects a feedback text, a contact string and up to three images, then submits them through a
 * presenter. mImages backs the horizontal image list and ends with an empty placeholder tile while
 * fewer than three images are held. Picked images are inserted before that tile, and the tile is
 * replaced once a third image arrives. Uploads report back through uploadImageFinished, which
 * stores each uploaded URL on its entry. Submitting sends only the entries that have URLs. init
 * builds PersonalFeedbackPresent, but mPresenter is set only through setPresenter, and onClick,
 * onItemClick and onActivityResult all depend on it.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFeedbackImage;
import com.daltador.alive.adapters.AdapterFeedbackImage.FeedbackImageInfo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ActivityFeedback;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalFeedbackContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalFeedbackPresent;
import com.daltador.alive.ui.personal_center.utils.FastClick;

import java.util.ArrayList;
import java.util.List;

public class FragmentFeedback extends HPLifecycleFragment implements View.OnClickListener, PersonalFeedbackContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private EditText etFeedback;
    private Button btSubmit;
    private TextView mTvWordLimit1;
    private TextView mTvWordLimit2;
    private RecyclerView mRecyclerView;
    private EditText edContact;

    /**
     * Adapter data. An entry with neither path nor URL is the placeholder add tile, which is why
     * image counters subtract one from the size.
     */
    private ArrayList<FeedbackImageInfo> mImages;
    private AdapterFeedbackImage mAdapterImage;
    /**
     * Rebuilt from scratch on every submit, so it only ever holds the URLs present at that moment.
     */
    private List<String> urlList = new ArrayList<>();
    private PersonalFeedbackContract.Presenter mPresenter;

    private BottomSheetMenuDialog mMenuSheetDialog;
    private ActivityFeedback ativityFeedback;

    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;

    public static FragmentFeedback newInstance() {
        Bundle args = new Bundle();
        FragmentFeedback fragment = new FragmentFeedback();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_feedback;
    }

    @Override
    protected void initControls(View view) {
        etFeedback = view.findViewById(R.id.etFeedback);
        edContact = view.findViewById(R.id.edContact);
        btSubmit =  view.findViewById(R.id.btSubmit);
        mTvWordLimit1 = view.findViewById(R.id.tvWordLimit1);
        mTvWordLimit2 = view.findViewById(R.id.tvWordLimit2);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // The counters take the current count and the maximum. Text starts at 0 of 500, and images
        // start at 0 of 3.
        mTvWordLimit1.setText(String.format(ContextHelper.getString(R.string.word_limit_format), 0, 500));
        mTvWordLimit2.setText(String.format(ContextHelper.getString(R.string.word_limit_format), 0, 3));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    @Override
    protected void init() {
        if((ativityFeedback = (ActivityFeedback) getActivity()) == null){
            return;
        }
        btSubmit.setOnClickListener(this);
        mImages = new ArrayList<>();
        // The placeholder created here is the list's only entry until an image is picked.
        mImages.add(new FeedbackImageInfo(null, null, false));
        mAdapterImage = new AdapterFeedbackImage(mImages);
        mAdapterImage.bindToRecyclerView(mRecyclerView);
        mAdapterImage.setOnItemChildClickListener(this);
        mAdapterImage.setOnItemClickListener(this);
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts characters. The 500 is only displayed here; this watcher does
                // not enforce it.
                mTvWordLimit1.setText(String.format(ContextHelper.getString(R.string.word_limit_format), s.length(), 500));
            }
        });

        // Upload configuration bound to this fragment, its host activity and its environment. It
        // is passed to the presenter, and no reference to it is kept here.
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .fragment(this)
                .context(ativityFeedback)
                .type(1)
                .builder();
        new PersonalFeedbackPresent(this, config);
    }

    @Override
    public void chooseImage(String path, int pos, boolean isChoose) {
        // Fewer than three entries means the placeholder plus at most one image. Inserting at pos
        // pushes the placeholder right. For example, [+] becomes [a,+] with the counter at 1/3,
        // then [a,b,+] with the counter at 2/3.
        if (mImages.size() < 3) {
            mImages.add(pos, new FeedbackImageInfo(null, path, true));
            mAdapterImage.notifyItemInserted(pos);
            mTvWordLimit2.setText(String.format(ContextHelper.getString(R.string.word_limit_format), mImages.size() - 1, 3));
        } else {
            // At three entries, only an empty last entry (the placeholder) may be overwritten. For
            // example, [a,b,+] becomes [a,b,c] with the counter at 3/3. A full list ignores the
            // pick.
            if (mImages.size() == 3 && (TextUtils.isEmpty(mImages.get(2).getPath())) && (TextUtils.isEmpty(mImages.get(2).getUrl()))) {
                mImages.set(2, new FeedbackImageInfo(null, path, true));
                mAdapterImage.notifyItemChanged(pos);
                mTvWordLimit2.setText(String.format(ContextHelper.getString(R.string.word_limit_format), 3, 3));
            }
        }
    }
    @Override
    public void uploadImageFinished( String url, String key,  int pos, boolean isChoose) {

        // The adapter change is posted to the UI thread. pos indexes mImages as it stands when the
        // runnable executes.
        ativityFeedback.runOnUiThread(() -> {
            mImages.get(pos).setUrl(url);
            mImages.get(pos).setUpload(false);
            mAdapterImage.notifyItemChanged(pos);
        });
    }

    @Override
    public <T extends BaseModule> void postInfoFinished(T v) {
        // On success the form is reset to a single placeholder, the URL list is emptied, a toast
        // is shown and the host activity is asked to exit. On failure only the server message is
        // shown. The progress indicator is turned off separately, through dismissProgress.
        if (HttpStatusHelp.isSuccess(v)) {
            etFeedback.setText("");//清空反馈信息文字
            edContact.setText("");//清空反馈联系方式
            mImages.clear();
            mImages.add(new FeedbackImageInfo(null, null, false));
            mAdapterImage.setNewData(mImages);
            urlList.clear();
            ContextHelper.showToast(R.string.certification_success, Toast.LENGTH_SHORT);
            ativityFeedback.existActivity();
        } else {
            ContextHelper.showToast(v.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void dismissProgress() {
        progress(false);
    }

    @Override
    public void setPresenter(PersonalFeedbackContract.Presenter presenter) {
        mPresenter = presenter;
        // Observing the fragment lifecycle lets the presenter follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaching this fragment is forwarded to the presenter unfiltered.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (FastClick.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btSubmit: //提交
                // The text is trimmed, so whitespace-only feedback counts as empty and is rejected
                // before any request is made.
                String problem = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(problem)) {
                    ContextHelper.showToast(R.string.personal_please_input_described_problem, Toast.LENGTH_SHORT);
                    return;
                }
                // A missing environment aborts silently, before the progress indicator is shown.
                if (this.getEnvironment() == null) {
                    return;
                }
                EditorProfile editProfile = HPAccountManager.edit(getEnvironment().getAccount());
                progress(true);
                urlList.clear();
                // Entries still uploading, and the placeholder, have no URL and are therefore left
                // out of the submission.
                for (FeedbackImageInfo image : mImages) {
                    if (!TextUtils.isEmpty(image.getUrl())) {
                        urlList.add(image.getUrl());
                    }
                }
                mPresenter.postInfo(editProfile, problem, edContact.getText().toString().trim(), urlList);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Removes the entry whose child view was tapped, then restores the placeholder if the list
        // had been full.
        mImages.remove(pos);
        mAdapterImage.notifyItemRemoved(pos);
        // Size 2 with a real image at index 1 means three images were held, so there was no
        // placeholder. For example, [a,b,c] with b removed becomes [a,c,+]. By contrast, [a,b,+]
        // with a removed becomes [b,+], and nothing is added.
        if(mImages.size() == 2 && ((TextUtils.isEmpty(mImages.get(1).getPath())) == false || (TextUtils.isEmpty(mImages.get(1).getUrl()))==false)){
            mImages.add(new FeedbackImageInfo(null, null, false));
            mAdapterImage.notifyItemInserted(mImages.size() - 1);
        }
        // The displayed count is the size minus one, which treats the last entry as the
        // placeholder.
        mTvWordLimit2.setText(String.format(ContextHelper.getString(R.string.word_limit_format), mImages.size() - 1, 3));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The pick is refused when the last entry is a real image, meaning the list is full, or
        // when there are more than three entries. Otherwise a tap on any tile, including an
        // existing image, starts a pick for that position.
        if ((mImages.size() > 3) || (TextUtils.isEmpty(mImages.get(mImages.size() -1).getPath()) == false) || (TextUtils.isEmpty(mImages.get(mImages.size() -1).getUrl()) == false)) {
            ContextHelper.showToast(R.string.personal_contact_us_problem_limit_capture, Toast.LENGTH_SHORT);
            return;
        }
        //打开本地图库
        mPresenter.chooseImage(position, true);
    }
}
