/*
 * Shows the profile details of one user, either the signed-in account or another user chosen by
 * the "UserId" argument, and lets the owner jump to editing and video verification. initControls
 * picks the user and finds the views, and init then creates the adapters, sets which controls show
 * for self or other, and binds any module the observer already holds. bindInfo splits on the
 * module type and fills the joined date, signature, job, languages, interests, verification badges
 * and medals. Language and interest rendering waits for catalog data and re-runs itself once that
 * data loads. onClick sends taps to the language and interest screens, the edit event, playback of
 * the certification video, or a camera, audio and storage permission chain that ends in the
 * recorder.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterProfileMedal;
import com.daltador.alive.adapters.AdapterProfileSpeak;
import com.daltador.alive.adapters.AdapterProfileVerification;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.retrofit.module_interface.IUserBind;
import com.daltador.alive.controllers.ViewControllerChipCloud;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.event.ProfileToEditEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.mvp.contract.UserProfileInfoContract;
import com.daltador.alive.mvp.presenter.UserProfileInfoPresenter;
import com.daltador.alive.mvp.presenter.VideoUploadSelectPresenter;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.activities.ActivityVideoGallery;
import com.daltador.alive.ui.activities.ActivityVideoInReview;
import com.daltador.alive.ui.activities.ActivityVideoRecord;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogVideoUploadSelect;
import com.daltador.alive.ui.dialogs.DialogVideoUploadTip;
import com.daltador.alive.ui.personal_center.helper.PersonalDataConfig;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.ui.dialog.DialogVerifyHint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of UserProfileInfoContract and as the click listener for every tappable
 * control. init reads views that initControls finds, so initControls has to run first.
 */
public class FragmentProfileInfo extends HPLifecycleFragment implements UserProfileInfoContract.View, View.OnClickListener {

    /**
     * mTvSixOccupation shows the job text. mTvThirdSignature shows the user's sign, or a fallback
     * prompt when the sign is empty.
     */
    private TextView mTvJoined, mTvSixOccupation, mTvThirdSignature;
    private LinearLayout mContainerInterests;

    private TextView mTvLearning;
    private View mViewLocalTime, mViewLearning;
    private TextView mTvLocalTime;
    /**
     * mTvLearningNum is bound to R.id.tvSpeakNum and shows the count of native languages, not
     * learning ones.
     */
    private TextView mTvInterestsNum, mTvLearningNum, mTvMedalsNum;
    /**
     * Arrow icons that open the full speak or interests list. They only show on the user's own
     * profile.
     */
    private ImageView mTvCheckMoreISpeak, mTvCheckMoreInterests;
    private TextView mTvCheckMoreILearn;
    private TextView mTvCheckEdit;
    private View mVerificationContainer;
    private ImageView mIvVideoCover;
    /**
     * Placeholder views shown in place of a section whose list turns out empty.
     */
    private View mViewLearnNone, mViewSpeakNone, mViewInterestNone, mViewVerificationNone;
    private View mViewVideoCertification;
    private TextView mTvVideoInReview, mTvVerificationReward;

    private RecyclerView mRecyclerViewVerification;
    private RecyclerView mRecyclerViewSpeaking;
    private AdapterProfileSpeak mAdapterSpeak;
    private AdapterProfileVerification mAdapterVerification;
    private UserProfileInfoContract.Presenter mPresenter;
    /**
     * Holds an already loaded profile module, which init binds right away when one is present.
     */
    private FragmentProfile.IObserver mObserver;
    /**
     * The user shown here. Comparing it to the account's user id decides every self-versus-other
     * choice.
     */
    private String uid;
    private DialogVerifyHint mDialogVerifyHint;
    /**
     * The raw JSON strings are kept as received so onClick can pass them on unchanged, even when
     * parsing them for display failed.
     */
    private String mNativeLanguages;
    private String mLearningLanguages;
    private String mHobby;

    private AdapterProfileMedal mAdapterMedal;
    private RecyclerView mRecyclerViewMedal;

    private View mVideoContainer, mLineMedal;

    /**
     * Set only when the module is a UserSelfModule.
     */
    private UserSelfModule.SelfBean mUserInfo;
    /**
     * The certification video record, or null when there is none. The videoContainer click uses it
     * without a null check, but that container is only made visible in the status 100 branch,
     * where this field has just been set.
     */
    private VideoListModule.ListBean mVideoCertification;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_info;
    }

    @Override
    protected void initControls(View mFragment) {

        // A missing argument bundle, a missing "UserId" or an empty one all fall back to the
        // signed-in account. isSelf() is then true.
        if (getArguments() != null) {
            uid = getArguments().getString("UserId");
            if (TextUtils.isEmpty(uid)) {
                uid = getAccount().getProfile().getUserID();
            }
        } else {
            uid = getAccount().getProfile().getUserID();
        }
        // The constructed presenter is not stored at this line. mPresenter is filled only through
        // setPresenter.
        new UserProfileInfoPresenter(this);
        mTvJoined = mFragment.findViewById(R.id.tvJoinedTime);
        mTvSixOccupation = mFragment.findViewById(R.id.tvSixOccupation);
        mTvThirdSignature = mFragment.findViewById(R.id.tvThirdSignature);
        mContainerInterests = mFragment.findViewById(R.id.pnlInterestValues);
        mTvLearning = mFragment.findViewById(R.id.tvLeaning);
        mViewLocalTime = mFragment.findViewById(R.id.llLocalTime);
        mTvLocalTime = mFragment.findViewById(R.id.tvLocalTime);
        mViewLearning = mFragment.findViewById(R.id.viewLearning);
        mRecyclerViewSpeaking = mFragment.findViewById(R.id.recyclerViewSpeak);
        // Native languages are laid out three per row.
        mRecyclerViewSpeaking.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mRecyclerViewVerification = mFragment.findViewById(R.id.recyclerViewVerification);
        // Verification badges are laid out four per row.
        mRecyclerViewVerification.setLayoutManager(new GridLayoutManager(getContext(), 4));


        mViewLearnNone = mFragment.findViewById(R.id.tvLearnNone);
        mViewSpeakNone = mFragment.findViewById(R.id.tvSpeakNone);
        mViewInterestNone = mFragment.findViewById(R.id.tvInterestNone);
        mViewVerificationNone = mFragment.findViewById(R.id.tvVerificationNone);

        mTvCheckMoreISpeak = mFragment.findViewById(R.id.ivCheckMoreISpeak);
        mTvCheckMoreILearn = mFragment.findViewById(R.id.tvCheckMoreILearn);
        mTvCheckMoreInterests = mFragment.findViewById(R.id.ivCheckMoreInterests);
        mTvCheckEdit = mFragment.findViewById(R.id.tvCheckEdit);
        mTvInterestsNum = mFragment.findViewById(R.id.tvInterestNum);
        mTvLearningNum = mFragment.findViewById(R.id.tvSpeakNum);
        mTvMedalsNum = mFragment.findViewById(R.id.tvMedalNum);
        mLineMedal = mFragment.findViewById(R.id.line_medals);
        mRecyclerViewMedal = mFragment.findViewById(R.id.recyclerViewMedal);
        // Medals are laid out three per row.
        mRecyclerViewMedal.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mVideoContainer = mFragment.findViewById(R.id.videoContainer);
        mVerificationContainer = mFragment.findViewById(R.id.verificationContainer);
        mTvVerificationReward = mFragment.findViewById(R.id.tvVideoCompleteReward);
        mViewVideoCertification = mFragment.findViewById(R.id.viewVideoCertification);
        mTvVideoInReview = mFragment.findViewById(R.id.tvVideoInReview);
        mIvVideoCover = mFragment.findViewById(R.id.ivVideoCover);

        // The count labels share handlers with the arrows next to them, so tapping either one
        // opens the same screen.
        mTvInterestsNum.setOnClickListener(this);
        mTvLearningNum.setOnClickListener(this);
        mTvCheckMoreISpeak.setOnClickListener(this);
        mTvCheckMoreILearn.setOnClickListener(this);
        mTvCheckMoreInterests.setOnClickListener(this);
        mTvCheckEdit.setOnClickListener(this);
        mVerificationContainer.setOnClickListener(this);
        mVideoContainer.setOnClickListener(this);
        // The tip icon is not kept in a field. Its only behaviour is the click handled in onClick.
        mFragment.findViewById(R.id.ivVideoCertificationTip).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Each adapter starts empty and is filled later by setNewData from the bind and update
        // methods.
        mAdapterSpeak = new AdapterProfileSpeak(new ArrayList<>());
        mAdapterSpeak.bindToRecyclerView(mRecyclerViewSpeaking);

        mAdapterMedal = new AdapterProfileMedal(new ArrayList<>());
        mAdapterMedal.bindToRecyclerView(mRecyclerViewMedal);

        mAdapterVerification = new AdapterProfileVerification(new ArrayList<>());
        mAdapterVerification.bindToRecyclerView(mRecyclerViewVerification);
        // Local time shows only for other users. The presenter's clock is also started only in the
        // other-user branch of bindInfo.
        mViewLocalTime.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        // The owner gets the edit and "check more" controls. For another user, the video
        // verification entry points are hidden as well.
        if (isSelf() == true) {
            mTvCheckMoreILearn.setText(R.string.personal_add_more);
            mTvCheckEdit.setVisibility(View.VISIBLE);
            mTvCheckMoreISpeak.setVisibility(View.VISIBLE);
            mTvCheckMoreInterests.setVisibility(View.VISIBLE);
        } else {
            mTvCheckEdit.setVisibility(View.GONE);
            mTvCheckMoreInterests.setVisibility(View.GONE);
            mTvCheckMoreISpeak.setVisibility(View.GONE);
            mVerificationContainer.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.GONE);
        }

        // Binds data that arrived before the views existed. If the observer has no module yet,
        // nothing is bound here.
        if (mObserver != null && mObserver.getModule() != null) bindInfo(mObserver.getModule());
    }

    /**
     * Stores uid under "UserId", the key initControls reads. A null or empty uid therefore opens
     * the caller's own profile.
     */
    public static FragmentProfileInfo newInstance(String uid) {
        Bundle args = new Bundle();
        FragmentProfileInfo fragment = new FragmentProfileInfo();

        args.putString("UserId", uid);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Must be called before init runs for cached module data to be shown at start-up.
     */
    public void setObserver(FragmentProfile.IObserver mObserver) {
        this.mObserver = mObserver;
    }

    /**
     * Any module that is not a UserSelfModule is cast to UserProfileModule, so any other
     * BaseModule type throws ClassCastException here.
     */
    @Override
    public <T extends BaseModule> void bindInfo(T module) {
        if (module instanceof UserSelfModule) {
            UserSelfModule userSelfModule = (UserSelfModule) module;
            UserSelfModule.SelfBean selfBean = userSelfModule.getSelf();
            UserSelfModule.SelfBean.BindingBean bindingBean = selfBean.getBinding();
            mUserInfo = selfBean;
            // The presence and status of the certification video decide which of the four video
            // widgets are visible.
            VideoListModule.ListBean videoListBean = mUserInfo.getUser_certification_video();
            if (videoListBean != null) {
                mVideoCertification = videoListBean;
                // Status 2 hides the video, the record button and the in-review label. It may show
                // the reward text and the daily upload tip.
                if (videoListBean.getStatus() == 2) {
                    mVideoContainer.setVisibility(View.GONE);
                    mViewVideoCertification.setVisibility(View.GONE);
                    mTvVideoInReview.setVisibility(View.GONE);
                    if (ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0) {
                        mTvVerificationReward.setVisibility(View.VISIBLE);
                        // Fills the format with the configured bean count. For example, a count of
                        // 5 puts 5 into the string's placeholder.
                        mTvVerificationReward.setText(String.format(ContextHelper.getString(R.string.receive_hello_bean_format), ShareSettingHelper.getInstance().getCertificationVideoBeanNum()));
                    } else {
                        mTvVerificationReward.setVisibility(View.GONE);
                    }
                    uploadVideoTip(bindingBean);

                } else if (videoListBean.getStatus() == 1) {
                    //视频待审核状态
                    mVideoContainer.setVisibility(View.GONE);
                    mViewVideoCertification.setVisibility(View.GONE);
                    mTvVerificationReward.setVisibility(View.GONE);
                    // The in-review label is left as the only visible video widget. Tapping
                    // verificationContainer then opens ActivityVideoInReview instead of recording.
                    mTvVideoInReview.setVisibility(View.VISIBLE);
                } else if (videoListBean.getStatus() == 100) {
                    mVerificationContainer.setVisibility(View.GONE);
                    mVideoContainer.setVisibility(View.VISIBLE);

                    // Fixes the container at 246 by 152 dp, turned into pixels for the device
                    // density.
                    int width = (int) My.Device.dpToPx(246);
                    int height = (int) My.Device.dpToPx(152);

                    ViewGroup.LayoutParams layoutParams = mVideoContainer.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;

                    // Glide ties the image load to this fragment's lifecycle and puts the cover
                    // URL's image into mIvVideoCover.
                    Glide.with(this).load(videoListBean.getVideo_image()).into(mIvVideoCover);
                }

            } else {
                // Cleared so that a tap on verificationContainer goes straight to the permission
                // chain and never to the review screen.
                mVideoCertification = null;
                //未进行视频认证，展示认证按钮
                mVideoContainer.setVisibility(View.GONE);
                mViewVideoCertification.setVisibility(View.VISIBLE);
                mTvVerificationReward.setVisibility(View.VISIBLE);
                mTvVideoInReview.setVisibility(View.GONE);
                if (ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0) {
                    mTvVerificationReward.setVisibility(View.VISIBLE);
                    mTvVerificationReward.setText(String.format(ContextHelper.getString(R.string.receive_hello_bean_format), ShareSettingHelper.getInstance().getCertificationVideoBeanNum()));
                } else {
                    mTvVerificationReward.setVisibility(View.GONE);
                }
                //未进行视频认证
                uploadVideoTip(bindingBean);
            }

            // An empty regdate leaves whatever text the view already had.
            if (!TextUtils.isEmpty(mUserInfo.getRegdate()))
                mTvJoined.setText(mUserInfo.getRegdate());
            if (!TextUtils.isEmpty(selfBean.getSign()))
                mTvThirdSignature.setText(selfBean.getSign());
            else {
                // On the own profile an empty sign becomes a prompt to write an introduction. For
                // other users, the has_written_anything_yet format with their nickname is used
                // instead.
                mTvThirdSignature.setText(ContextHelper.getString(R.string.improve_your_introduction));
            }
            mTvSixOccupation.setText(selfBean.getJob());

            // Both calls may return early and redraw themselves once catalog data has loaded.
            updateLanguage(selfBean.getLang_native(), selfBean.getLang_learning());

            updateInterests(selfBean.getHobby());

            updateVerification(bindingBean);

            // 添加 点亮勋章
            List<MedalListModule.ListBean> medals = new ArrayList<>();
            // The lists are joined in the order level, user, task. addAll throws on a null list,
            // so this branch needs all three lists present, while the other branch skips null
            // lists.
            medals.addAll(userSelfModule.getLevel_medal_list());
            medals.addAll(userSelfModule.getUser_medal_list());
            medals.addAll(userSelfModule.getUser_task_medal_list());
            mLineMedal.setVisibility(medals.isEmpty() ? View.GONE : View.VISIBLE);
            // For example, 2 level medals, 3 user medals and 0 task medals show a count of 5 and
            // hide nothing, because the list is not empty.
            mTvMedalsNum.setText(String.format(ContextHelper.getString(R.string.medals_format), medals.size()));
            mAdapterMedal.setNewData(medals);

        } else {
            // Profile of another user. The binding data here is UserProfileModule's own
            // BindingBean type, passed to updateVerification through IUserBind.
            UserProfileModule userProfileModule = (UserProfileModule) module;
            UserProfileModule.InfoBean infoBean = userProfileModule.getInfo();
            UserProfileModule.InfoBean.BindingBean bindingBean = infoBean.getBinding();

            if (bindingBean != null) {
                final int tip = bindingBean.getScore_tip();
                final int num = bindingBean.getScore();
                if (num < tip) {
                    estimateCredits(tip);
                }
            }

            if (!TextUtils.isEmpty(infoBean.getRegdate()))
                mTvJoined.setText(infoBean.getRegdate());

            if (!TextUtils.isEmpty(infoBean.getSign()))
                mTvThirdSignature.setText(infoBean.getSign());
            else {
                mTvThirdSignature.setText(String.format(ContextHelper.getString(R.string.has_written_anything_yet), infoBean.getNickname()));
            }

            mTvSixOccupation.setText(infoBean.getJob());

            updateLanguage(infoBean.getLang_native(), infoBean.getLang_learning());

            updateInterests(infoBean.getHobby());

            updateVerification(bindingBean);

            // Starts the presenter's clock from the user's local time. bindTimer writes each value
            // it pushes into mTvLocalTime.
            mPresenter.startTime(infoBean.getLocal_time());

            // Same concatenation as the self branch, but each list is added only when it is
            // non-null.
            List<MedalListModule.ListBean> list1 = new ArrayList<>();
            if (userProfileModule.getLevel_medal_list() != null)
                list1.addAll(userProfileModule.getLevel_medal_list());
            if (userProfileModule.getUser_medal_list() != null)
                list1.addAll(userProfileModule.getUser_medal_list());
            if (userProfileModule.getUser_task_medal_list() != null)
                list1.addAll(userProfileModule.getUser_task_medal_list());
            mLineMedal.setVisibility(list1.isEmpty() ? View.GONE : View.VISIBLE);
            mTvMedalsNum.setText(String.format(ContextHelper.getString(R.string.medals_format), list1.size()));
            mAdapterMedal.setNewData(list1);
        }
    }

    /**
     * Runs only when a reward bean count above zero is configured. The tip shows at most once per
     * 86,400,000 ms (24 × 60 × 60 × 1000), which fits in an int. With a stored time of 0 the gap
     * is huge, so the first call shows the tip.
     */
    private void uploadVideoTip(UserSelfModule.SelfBean.BindingBean bindingBean) {
        if (ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0) {
            long lastTime = SaveGlobalHelper.getInstance().getVideoUploadTipDateLine();
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 24 * 60 * 60 * 1000) {
                // Show the upload tip at most once every 24 hours
                SaveGlobalHelper.getInstance().setVideoUploadTipDateLine(currentTime);
                // The timestamp is saved before the dialog opens, so dismissing it still counts as
                // shown for the next 24 hours.
                showNeedUploadVideo(new DialogVideoUploadTip.IObserver() {
                    @Override
                    public void onSure() {

                        if (bindingBean != null) {
                            final int tip = bindingBean.getScore_tip();
                            final int num = bindingBean.getScore();
                            // The verify-hint dialog appears only when the score is below the tip
                            // and isShowAgain() returns false. Option 1 of that dialog changes
                            // this flag through setNotShowAgain.
                            if (num < tip && !PersonalDataConfig.getInstance().isShowAgain()) {
                                estimateCredits(tip, bindingBean.getScore_idcard(), bindingBean.getScore_email(), bindingBean.getScore_mobile());
                            }
                        }

                        // Asks for camera, then record audio, then storage, each only after the
                        // one before is granted. A denial at any step ends the chain without a
                        // message. Only when all three are granted does the recorder open.
                        ContextHelper.getApplication().getPermissionExecutor()
                                .checkPermission(getActivity(), EPermission.CAMERA, (permission, granted, denied) -> {
                                    if (EPermission.CAMERA == permission && granted) {
                                        ContextHelper.getApplication().getPermissionExecutor()
                                                .checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, granted1, denied1) -> {
                                                    if (EPermission.RECORD_AUDIO == permission1 && granted1) {
                                                        ContextHelper.getApplication().getPermissionExecutor()
                                                                .checkPermission(getActivity(), EPermission.STORAGE, (permission2, granted2, denied2) -> {
                                                                    if (EPermission.STORAGE == permission2 && granted2) {
                                                                        startActivity(ActivityVideoRecord.createIntent(getContext(), false));
                                                                    }
                                                                });
                                                    }
                                                });
                                    }
                                });
                    }

                    @Override
                    public void onClose() {
                        // Closing the tip runs the same score check as accepting it, but asks for
                        // no permissions.
                        if (bindingBean != null) {
                            final int tip = bindingBean.getScore_tip();
                            final int num = bindingBean.getScore();
                            if (num < tip && !PersonalDataConfig.getInstance().isShowAgain()) {
                                estimateCredits(tip, bindingBean.getScore_idcard(), bindingBean.getScore_email(), bindingBean.getScore_mobile());
                            }
                        }
                    }
                });
            }
        }
    }

    private void showVideoSelectDialog(boolean isRegisterDialog) {
        if (getActivity() != null) {
            DialogVideoUploadSelect dialogVideoUploadSelect = (DialogVideoUploadSelect) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_video_upload_select");
            if (dialogVideoUploadSelect == null) {
                dialogVideoUploadSelect = DialogVideoUploadSelect.newInstance(isRegisterDialog);
                FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialogVideoUploadSelect, "dialog_video_upload_select");
            }
            VideoUploadSelectPresenter presenter = new VideoUploadSelectPresenter(
                    dialogVideoUploadSelect, getAccount(), FragmentProfileInfo.this);
        }
    }

    /**
     * Passes results to the upload-select dialog. That dialog is looked up by tag in the
     * activity's fragment manager because it is added there, not to this fragment's child manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() != null) {
            DialogVideoUploadSelect dialogVideoUploadSelect = (DialogVideoUploadSelect) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_video_upload_select");
            if (dialogVideoUploadSelect != null) {
                dialogVideoUploadSelect.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Looks the dialog up by tag so repeat calls reuse one instance rather than stacking dialogs.
     * The observer is set on the new or reused dialog alike, so the latest callbacks win.
     */
    private void showNeedUploadVideo(DialogVideoUploadTip.IObserver mObserver) {
        DialogVideoUploadTip dialog = (DialogVideoUploadTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_video_upload_tip");
        if (dialog == null) {
            dialog = DialogVideoUploadTip.newInstance(ShareSettingHelper.getInstance().getCertificationVideoBeanNum());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_video_upload_tip");
        }
        dialog.setObserver(mObserver);
    }

    /**
     * Receives the formatted local time from the presenter.
     */
    @Override
    public void bindTimer(String value) {
        mTvLocalTime.setText(value);
    }

    @Override
    public void bindUserLabel(UserLabelModule module) {

    }

    /**
     * Adding the presenter as a lifecycle observer lets it react to this fragment's lifecycle, for
     * example to run or stop its clock.
     */
    @Override
    public void setPresenter(UserProfileInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
        this.getLifecycle().addObserver(presenter);
    }

    @Override
    public void updateFollower(boolean isAttention) {

    }

    /**
     * Relies on uid having been set in initControls. Called with a null uid it would throw
     * NullPointerException.
     */
    private boolean isSelf() {
        return uid.equals(getAccount().getProfile().getUserID());
    }

    /**
     * Creates the hint dialog only once per fragment instance. Because the field is never cleared,
     * later calls do nothing, even after the dialog has been dismissed.
     */
    private void estimateCredits(final int tip, final int score_idcard, final int score_email, final int score_mobile) {
        if (mDialogVerifyHint == null) {
            mDialogVerifyHint = DialogVerifyHint.newInstance(String.valueOf(tip), score_idcard, score_email, score_mobile);
            // Added with a null tag, so mDialogVerifyHint is the only handle to this dialog.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogVerifyHint, null);
            mDialogVerifyHint.setOnConfirmListener(new DialogVerifyHint.OnConfirmListener() {
                @Override
                public <T> void onConfirm(int what, T data) {
                    // Code 0 opens the security verification settings. Code 1 stores the Boolean
                    // in data as the not-show-again choice, and a non-Boolean value there would
                    // throw ClassCastException. Other codes are ignored.
                    switch (what) {
                        case 0:
                            startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
                            break;

                        case 1:
                            PersonalDataConfig.getInstance().setNotShowAgain((Boolean) data);
                            break;
                    }
                }
            });
        }
    }

    private void estimateCredits(final int tip) {


    }

    /**
     * A null binding shows the "none" placeholder. Otherwise up to four badges are added in the
     * fixed order video, ID card, mobile, email, all using the same icon.
     */
    private void updateVerification(IUserBind bindingBean) {
        List<AdapterProfileVerification.VerificationInfo> verificationInfoList = new ArrayList<>();

        if (bindingBean == null) {
            mRecyclerViewVerification.setVisibility(View.GONE);
            mViewVerificationNone.setVisibility(View.VISIBLE);
            return;
        }

        if (bindingBean.isIs_certification_video())
            verificationInfoList.add(new AdapterProfileVerification.VerificationInfo(R.drawable.ic_moment_image, ContextHelper.getString(R.string.video_verified)));

        if (bindingBean.isIs_idcard())
            verificationInfoList.add(new AdapterProfileVerification.VerificationInfo(R.drawable.ic_moment_image, ContextHelper.getString(R.string.real_name_verified)));

        if (bindingBean.isIs_mobile())
            verificationInfoList.add(new AdapterProfileVerification.VerificationInfo(R.drawable.ic_moment_image, ContextHelper.getString(R.string.phone_verified)));

        if (bindingBean.isIs_email())
            verificationInfoList.add(new AdapterProfileVerification.VerificationInfo(R.drawable.ic_moment_image, ContextHelper.getString(R.string.email_verified)));


        if (verificationInfoList.isEmpty()) {
            mRecyclerViewVerification.setVisibility(View.GONE);
            mViewVerificationNone.setVisibility(View.VISIBLE);
        } else {
            // setNewData replaces the badges from any earlier binding instead of adding to them.
            mAdapterVerification.setNewData(verificationInfoList);
            mViewVerificationNone.setVisibility(View.GONE);
            mRecyclerViewVerification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The raw strings are saved first, so the language screens still get them when the catalog is
     * not ready or parsing throws.
     */
    public void updateLanguage(final String languageNative, final String languageLearning) {
        try {
            mNativeLanguages = languageNative;
            mLearningLanguages = languageLearning;

            // With no language catalog loaded, it fetches one and calls itself again with the same
            // strings on success. On failure the section stays as it was. The early return still
            // runs the finally block.
            if (CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getModel() == null) {
                CatalogsService.getService(LanguageService.class).getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs response) {
                        updateLanguage(languageNative, languageLearning);
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
                return;
            }

            if (!TextUtils.isEmpty(languageNative)) {
                // Parses, sorts by key and then removes duplicates. A null result or an empty list
                // after that counts as "none", the same as an empty string.
                JSONArray languageNativeJson = new JSONArray(languageNative);
                List<LanguageUser> languageUserList = languageFromJsonArray(languageNativeJson);
                languageUserList = HPLanguageHelper.sortLanguagesByKey(languageUserList);
                languageUserList = HPLanguageHelper.fixDuplicates(languageUserList);

                // The speak arrow is hidden in both branches. The finally block shows it again
                // only for the owner.
                if (languageUserList == null || languageUserList.size() == 0) {
                    mViewSpeakNone.setVisibility(View.VISIBLE);
                    mRecyclerViewSpeaking.setVisibility(View.GONE);
                    mTvCheckMoreISpeak.setVisibility(View.GONE);
                    mTvLearningNum.setVisibility(View.GONE);
                } else {
                    mAdapterSpeak.setNewData(languageUserList);
                    mTvLearningNum.setText(String.format(ContextHelper.getString(R.string.languages_format), languageUserList.size()));
                    mViewSpeakNone.setVisibility(View.GONE);
                    mRecyclerViewSpeaking.setVisibility(View.VISIBLE);
                    mTvCheckMoreISpeak.setVisibility(View.GONE);
                    mTvLearningNum.setVisibility(View.VISIBLE);
                }
            } else {
                // A null or empty native-language string shows the placeholder and hides the
                // count.
                mViewSpeakNone.setVisibility(View.VISIBLE);
                mRecyclerViewSpeaking.setVisibility(View.GONE);
                mTvCheckMoreISpeak.setVisibility(View.GONE);
                mTvLearningNum.setVisibility(View.GONE);
            }

            // A null or empty learning string has no else branch, so the learning views keep their
            // earlier state.
            if (!TextUtils.isEmpty(languageLearning)) {
                JSONArray languageLearningJson = new JSONArray(languageLearning);
                List<LanguageUser> languageUserList = languageFromJsonArray(languageLearningJson);
                languageUserList = HPLanguageHelper.sortLanguagesByKey(languageUserList);
                languageUserList = HPLanguageHelper.fixDuplicates(languageUserList);

                if (languageUserList == null || languageUserList.size() == 0) {
                    mViewLearnNone.setVisibility(View.VISIBLE);
                    mTvCheckMoreILearn.setVisibility(View.GONE);
                    mViewLearning.setVisibility(View.GONE);

                } else {
                    // Only the first language after sorting is shown, by name from the catalog
                    // entry for its locale. For example, a sorted list [de, fr] shows only the
                    // name for de.
                    LanguageUser languageUser = languageUserList.get(0);
                    JLanguageEntry jLanguageEntry = CatalogsService.getService(LanguageService.class)
                            .setFilter(new ArrayList<>()).getJson(languageUser.getLocale());
                    mTvLearning.setText(HPLanguageHelper.getLanguageName(jLanguageEntry, true));

                    mViewLearnNone.setVisibility(View.GONE);
                    mTvCheckMoreILearn.setVisibility(View.VISIBLE);
                    mViewLearning.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            // A malformed JSON string lands here after some views may already have been updated,
            // so the section can be partly refreshed.
            LogWriter.e(e);

        } finally {
            // Runs on every path, including the early return and exceptions, so the owner always
            // gets the "check more" and "add more" controls.
            if (isSelf()) {
                mTvCheckMoreISpeak.setVisibility(View.VISIBLE);
                mTvCheckMoreILearn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each array element must be a JSON object. getJSONObject throws JSONException otherwise,
     * which drops the whole list into updateLanguage's catch.
     */
    private List<LanguageUser> languageFromJsonArray(JSONArray jsonArray) throws JSONException {
        List<LanguageUser> languageUserList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            LanguageUser languageUser = LanguageUser.fromJson(jsonObject);
            languageUserList.add(languageUser);
        }

        return languageUserList;
    }


    /**
     * Works like updateLanguage: a missing or empty interest catalog triggers a load and then a
     * re-run with the same hobby string.
     */
    public void updateInterests(final String hobby) {
        mHobby = hobby;
        InterestsService service = CatalogsService.getService(InterestsService.class);

        try {
            if (service.getModel() == null || service.getModel().isEmpty()) {
                service.getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs response) {
                        updateInterests(hobby);
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
                return;
            }

            List<ModelInterest> modelInterestList = new ArrayList<>();

            // hobby must be a JSON array of strings. A null or empty string makes Gson return
            // null, which shows the placeholder.
            List<String> hobbyInterestList = new Gson().fromJson(hobby, new TypeToken<List<String>>(){}.getType());

            if (hobbyInterestList == null || hobbyInterestList.isEmpty()) {
                mContainerInterests.setVisibility(View.GONE);
                mTvCheckMoreInterests.setVisibility(View.GONE);
                mTvInterestsNum.setVisibility(View.GONE);
                mViewInterestNone.setVisibility(View.VISIBLE);
            } else {
                mViewInterestNone.setVisibility(View.GONE);
                mTvCheckMoreInterests.setVisibility(View.GONE);
                mContainerInterests.setVisibility(View.VISIBLE);
                mTvInterestsNum.setVisibility(View.VISIBLE);
                // The count uses the raw id list, so ids missing from the catalog still count.
                // Three ids with one unknown show a count of 3 but only two chips.
                mTvInterestsNum.setText(String.format(ContextHelper.getString(R.string.tags_format), hobbyInterestList.size()));

                for (int i = 0; i < hobbyInterestList.size(); ++i) {
                    // Ids that have no catalog entry are skipped.
                    JInterestEntry interestEntry = service.getJson(hobbyInterestList.get(i));
                    if (interestEntry != null) {
                        modelInterestList.add(new ModelInterest(getEnvironment(), interestEntry));
                    }
                }

                // A new chip cloud is built on every call, and the container is cleared before
                // adding it, so a repeat call replaces the chips rather than adding to them.
                final ViewControllerChipCloud chipCloudContext = new ViewControllerChipCloud(mContainerInterests);
                chipCloudContext.setBgColor(R.color.F6ECFF).setTvColor(R.color.D852FF);
                View chipCloudView = chipCloudContext.getView();
                mContainerInterests.removeAllViews();
                mContainerInterests.addView(chipCloudView);

                // Keyed by display name, so two interests with the same name collapse into one
                // chip, and the later one wins. HashMap keeps no order.
                Map<String, ICatalogModel> modelInterestMap = new HashMap<>();

                for (ModelInterest i : modelInterestList) {
                    modelInterestMap.put(i.getName(), i);
                }

                chipCloudContext.loadItems(modelInterestMap);
            }
        } catch(Exception e) {
            LogWriter.e(e);

        } finally {
            if (isSelf()) {
                // Like updateLanguage's finally, this restores the owner's arrow that both
                // branches above hide.
                mTvCheckMoreInterests.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Mode 0 opens native languages, 1 opens learning languages and -1 opens interests. Each
        // gets the raw JSON saved by the update methods and a read-only flag that is true for
        // other users.
        int id = v.getId();
        if (id == R.id.ivCheckMoreISpeak || id == R.id.tvSpeakNum) {
            startActivityWithTransition(a -> ActivityLanguage.createIntentFromOther(a, 0, uid, mNativeLanguages, !isSelf()));

        } else if (id == R.id.tvCheckMoreILearn) {
            startActivityWithTransition(a -> ActivityLanguage.createIntentFromOther(a, 1, uid, mLearningLanguages, !isSelf()));

        } else if (id == R.id.ivCheckMoreInterests || id == R.id.tvInterestNum) {
            startActivityWithTransition(a -> ActivityLanguage.createIntentFromOther(a, -1, uid, mHobby, !isSelf()));

        } else if (id == R.id.tvCheckEdit) {
            // Posts ProfileToEditEvent on the default EventBus. This fragment does not change
            // screens itself.
            EventBus.getDefault().post(new ProfileToEditEvent());

        } else if (id == R.id.videoContainer) {
            // Marks the shared record with sum_view -1 and hands it to the player as a one-item
            // list starting at index 0. The player starts before the gallery opens.
            mVideoCertification.setSum_view(-1);
            List<VideoListModule.ListBean> datas = new ArrayList<>();
            datas.add(mVideoCertification);
            VideoHelper.getInstance().initPlayer();
            VideoHelper.getInstance().initVideoSource(datas, 0);
            VideoHelper.getInstance().play();
            startActivityWithTransition(a -> ActivityVideoGallery.createIntent(a, false));

        } else if (id == R.id.ivVideoCertificationTip) {
            // Opens the configured certification tip page in the in-app browser, using the current
            // app language.
            IntentActivityBrowser.openWebLink(ShareSettingHelper.getInstance().getCertificationVideoBean(), null, ContextHelper.getString(R.string.tip), getActivity(), HPLanguageHelper.getCurrentAppLanguage());

        } else if (id == R.id.verificationContainer) {
            // Status 1 opens the review screen instead of recording. A null record or any other
            // status goes on to the same permission chain used by the upload tip.
            if (mVideoCertification != null) {
                if (mVideoCertification.getStatus() == 1) {
                    //待审核
                    startActivityWithTransition(ActivityVideoInReview::createIntent);
                    return;
                }
            }
            ContextHelper.getApplication().getPermissionExecutor()
                    .checkPermission(getActivity(), EPermission.CAMERA, (permission, granted, denied) -> {
                        if (EPermission.CAMERA == permission && granted) {
                            ContextHelper.getApplication().getPermissionExecutor()
                                    .checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, granted1, denied1) -> {
                                        if (EPermission.RECORD_AUDIO == permission1 && granted1) {
                                            ContextHelper.getApplication().getPermissionExecutor()
                                                    .checkPermission(getActivity(), EPermission.STORAGE, (permission2, granted2, denied2) -> {
                                                        if (EPermission.STORAGE == permission2 && granted2) {
                                                            startActivity(ActivityVideoRecord.createIntent(getContext(), false));
                                                        }
                                                    });
                                        }
                                    });
                        }
                    });
        }
    }
}
