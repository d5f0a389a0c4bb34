/*
 * A club-application form that collects a name, WhatsApp, cooperation, estimate and optional
 * invite code, plus an avatar uploaded through ControllerAliyunFiles. The Status argument picks
 * whether the audit panel or the application panel shows first. Text edits and upload callbacks
 * both call createUi, which recolours the create button by the same completeness test that onClick
 * enforces. A valid click first screens the club name with CheckContentHelper, then calls the view
 * model, whose createClubData result is observed to switch to the audit panel or close. init uses
 * views found in initControls, so those views must be bound before init runs.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.UpdateClubListEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvvm.ClubCreateViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FragmentNewClubCreate extends HPLifecycleFragment implements View.OnClickListener {
    /**
     * Created in init; initObserve subscribes to its createClubData, so the model must exist
     * before any create click can deliver a result.
     */
    private ClubCreateViewModel model;
    /**
     * May stay null; it is only invoked after a successful create that carried an invite code.
     */
    private CloseCallback callback;
    /**
     * These ids are both registered with addMenuItem and compared in onMenuItemSelected, so the
     * two values must stay distinct.
     */
    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;
    /**
     * A new sheet is built on each avatar click; the field is nulled when the sheet closes or
     * fails to show.
     */
    private BottomSheetMenuDialog mMenuSheetDialog;
    private ControllerAliyunFiles mFileController;
    private RoundedImageView avatarImage;
    private LinearLayout llUpdateError, llApplication, llAudit;
    private TextView tvUploadProgress;
    private TextView tvUid, btnCreate;
    private TextView tvInviteTitle;
    /**
     * Copied from the Status argument; 1 shows the audit panel and any other value shows the
     * application form.
     */
    private int apply;
    /**
     * Empty until an upload succeeds and reset to empty on upload error; both createUi and the
     * create click treat an empty value as a missing avatar.
     */
    private String imgUrl = "";
    EditText etClubName, etWhatsApp, etCooperation, etEstimated, etInviteCode;
    public interface CloseCallback {
        void close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_create;
    }

    @Override
    protected void initControls(View rootView) {
        avatarImage = rootView.findViewById(R.id.avatar_image);
        llAudit = rootView.findViewById(R.id.llAudit);
        llApplication = rootView.findViewById(R.id.llApplication);
        tvUploadProgress = rootView.findViewById(R.id.tvUploadProgress);
        tvUid = rootView.findViewById(R.id.tvUid);
        etClubName = rootView.findViewById(R.id.etClubName);
        etWhatsApp = rootView.findViewById(R.id.etWhatsApp);
        etCooperation = rootView.findViewById(R.id.etCooperation);
        etEstimated = rootView.findViewById(R.id.etEstimated);
        etInviteCode = rootView.findViewById(R.id.etInviteCode);
        tvInviteTitle = rootView.findViewById(R.id.tvInviteTitle);
        btnCreate = rootView.findViewById(R.id.btnCreate);
        llUpdateError = rootView.findViewById(R.id.llUpdateError);
        etClubName.addTextChangedListener(nameWatcher);
        etWhatsApp.addTextChangedListener(nameWatcher);
        etCooperation.addTextChangedListener(nameWatcher);
        etEstimated.addTextChangedListener(nameWatcher);
        etInviteCode.addTextChangedListener(nameWatcher);
        // TextUtils.isEmpty also treats null as empty, so a missing getPageUrl8_1 hides the invite
        // row; onClick still reads the hidden field as an empty string.
        if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl8_1() )){
            etInviteCode.setVisibility(View.GONE);
            tvInviteTitle.setVisibility(View.GONE);
        }else {
            etInviteCode.setVisibility(View.VISIBLE);
            tvInviteTitle.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Store the value under "Status" so init can read it back; a fragment built without it gets
     * getInt's default of 0, which means the application panel.
     */
    public static FragmentNewClubCreate newInstance(int Status){
        Bundle args = new Bundle();
        args.putInt("Status", Status);
        FragmentNewClubCreate fragment = new FragmentNewClubCreate();
        fragment.setArguments(args);
        return  fragment;
    }
    @Override
    protected void init() {
        // With no arguments, apply stays 0 and both panels keep the visibility given in the
        // layout.
        if (getArguments() != null){
            apply = getArguments().getInt("Status");
            if (apply ==1){
                llAudit.setVisibility(View.VISIBLE);
                llApplication.setVisibility(View.GONE);
            }else {
                llAudit.setVisibility(View.GONE);
                llApplication.setVisibility(View.VISIBLE);
            }
        }
        model = new ViewModelProvider(this).get(ClubCreateViewModel.class);
        // Builds a label such as "Applicant ID:12345" from the string resource and the signed-in
        // account's user ID.
        tvUid.setText(ContextHelper.getString(R.string.applicant_id)+":"+ HPAccountManager.getHPAccount().getProfile().getUserID());
        btnCreate.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        llUpdateError.setOnClickListener(this);
        initObserve();
        // The controller needs this fragment and its context so the chooser can start activities
        // whose results come back through onActivityResult.
        ControllerAliyunFiles.Config fileConfig = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(getContext())
                .fragment(this)
                .type(1)
                .builder();
        mFileController = new ControllerAliyunFiles(fileConfig, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File localFile, String path) {
                // The local file is previewed at once, decoded at 80 dp square, before the upload
                // finishes; a load failure falls back to the placeholder.
                Glide.with(getContext())
                        .asBitmap()
                        .load("file://" + localFile.getPath())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .override((int) My.Device.dpToPx(80), (int) My.Device.dpToPx(80))
                        .into(new BitmapImageViewTarget(avatarImage));

                // Upload callbacks may come off the main thread, so every view change is posted to
                // the UI thread; it is skipped once the fragment has no activity.
                runOnUiThreadIfAttached(() -> {
                    llUpdateError.setVisibility(View.GONE);
                    tvUploadProgress.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void uploadSuccess(String url, String key, String host) {
                // The URL is stored first so that createUi, run on the UI thread, sees the new
                // avatar and can switch the button to its active colour.
                imgUrl = url;
                runOnUiThreadIfAttached(() -> {
                    tvUploadProgress.setVisibility(View.GONE);
                    createUi();
                });
            }

            @Override
            public void uploadProgress(String key, float curProgress) {
                runOnUiThreadIfAttached(() -> {
                    tvUploadProgress.setVisibility(View.VISIBLE);
                    // The progress is scaled by 100, so 0.425 is shown as "42.5%"; Locale.US keeps
                    // the decimal separator a dot.
                    tvUploadProgress.setText(String.format(Locale.US, "%.1f%%", 100f * curProgress));
                });
            }

            @Override
            public void uploadError(String url) {
                // Clearing the URL makes the next create click fail the completeness check until a
                // new upload succeeds; the error row shown here reopens the picker.
                imgUrl="";
                runOnUiThreadIfAttached(() -> {
                    llUpdateError.setVisibility(View.VISIBLE);
                    tvUploadProgress.setVisibility(View.GONE);
                });
            }
        });
    }
    private void initObserve() {
        // The observer is tied to this fragment's lifecycle, and null values are ignored so that
        // the reset at the end does not trigger any handling.
        model.createClubData.observe(this, createClubModule -> {
            if (createClubModule != null) {
                // A ret of 0 counts as success; any other value shows the server's message for
                // longer and leaves the form editable.
                if (createClubModule.getRet() == 0) {
                    EventBus.getDefault().post(new UpdateClubListEvent(3));
                    // Without an invite code the request goes to the audit panel; with a code the
                    // form reports success and asks its host to close it.
                    if (TextUtils.isEmpty(etInviteCode.getText().toString())){
                        llAudit.setVisibility(View.VISIBLE);
                        llApplication.setVisibility(View.GONE);
                    }else {
                        ContextHelper.showToast(ContextHelper.getString(R.string.success), Toast.LENGTH_SHORT);
                        if (callback!=null){
                            callback.close();
                        }
                    }
                } else {
                    ContextHelper.showToast(createClubModule.getMsg(), Toast.LENGTH_LONG);
                }
                // Resetting to null stops a later re-subscription from replaying the same result
                // and posting the event twice.
                model.createClubData.setValue(null);
            }
        });
    }
    public void setCloseCallback(CloseCallback callback) {
        this.callback = callback;
    }
    private void runOnUiThreadIfAttached(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }
    /**
     * All five fields share this watcher; only afterTextChanged acts, and it re-evaluates the
     * button after every edit.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.d("EditText", "afterTextChanged: " + s.toString());
            createUi();
        }
    };

    /**
     * The button is only recoloured, never disabled; grey means a required field or the avatar URL
     * is still empty. The invite code is not required.
     */
    private void createUi() {
        if (etClubName.getText().toString().isEmpty()||etWhatsApp.getText().toString().isEmpty()||etCooperation.getText().toString().isEmpty()||etEstimated.getText().toString().isEmpty()||imgUrl.isEmpty()){
            btnCreate.setBackground(ContextHelper.getDrawable(R.drawable.background_cbcbcb_rounded));
        }else {
            btnCreate.setBackground(ContextHelper.getDrawable(R.drawable.background_fc9b64_rounded));
        }

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCreate) {

            String clubName = etClubName.getText().toString();
            String whatsApp = etWhatsApp.getText().toString();
            String cooperation = etCooperation.getText().toString();
            String estimated = etEstimated.getText().toString();
            String inviteCode = etInviteCode.getText().toString();
            // Uses the same test as createUi, so a grey button always leads to this toast instead
            // of a request.
            if (clubName.isEmpty()||whatsApp.isEmpty()||cooperation.isEmpty()||estimated.isEmpty()||imgUrl.isEmpty()){
                ContextHelper.showToast(R.string.please_input_all_info,Toast.LENGTH_LONG);
            }else {
                // Only the club name is screened; the check's subscription is added to the model's
                // disposables, and a rejected name shows a toast with no request sent.
                CheckContentHelper.checkChatText(clubName, new CheckContentHelper.ICheckTextListener() {
                    @Override
                    public void onError(String err) {
                        ContextHelper.showToast(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess() {
                        // Arguments go in the order name, WhatsApp, estimated, cooperation, image
                        // URL, invite code, which is not the order the fields are read above.
                        model.create(clubName, whatsApp, estimated, cooperation,imgUrl, inviteCode);
                    }
                }, model.getCompositeDisposable());
            }
        } else if (id == R.id.avatar_image || id == R.id.llUpdateError) {
            // The error row opens the same picker as the avatar, so a failed upload can be retried
            // by choosing an image again.
            mMenuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
                @Override
                public void onMenuItemSelected(int menuId) {
                    if (menuId == MENU_CAMERA) {
                        // camera
                        mFileController.getChooseHelper()
                                .setLockSquare(true)
                                .startTakePhoto();
                    } else if (menuId == MENU_GALLERY) {
                        // gallery
                        mFileController.getChooseHelper()
                                .isCropAfterChoice(true)
                                .isGifChoice(true)
                                .startChooseImageMatisse();
                    }
                }

                @Override
                public void onMenuClosed() {
                    mMenuSheetDialog = null;
                }
            });
            mMenuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
            mMenuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
            // If showing fails, the sheet is dropped and the exception is logged so the click does
            // not crash the screen.
            try {
                mMenuSheetDialog.show(getActivity());
            } catch (Exception e) {
                mMenuSheetDialog = null;
                LogWriter.e(e);
            }
        }
    }
    /**
     * Camera and gallery results arrive here and are handed to the chooser helper, which processes
     * the picked image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("","==1111=");
        mFileController.getChooseHelper()
                .onActivityResult(requestCode, resultCode, data);
    }
}
