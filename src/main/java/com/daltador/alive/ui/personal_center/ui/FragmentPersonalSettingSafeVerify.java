/*
 * Shows the account security screen: phone, email, password, video and face verification status, a
 * trust score, and Facebook/Google account binding. initControls looks up the views, then init
 * wires the click listeners, creates the presenter and asks it for the bound social accounts; each
 * resume asks it for the user's self info. The presenter answers through bindInfo, bindList,
 * bindSuccess and bindAddMedal, which fill the views and cache binding fields that the click
 * handlers later read. Clicks open verification, password, face or delete-account screens, or
 * start a social authorization whose result flows back through onActivityResult and bindOther.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.authorize.AuthorizeUtil;
import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.rest.request.RequestExternalAuthorize;
import com.daltador.alive.ui.activities.ActivityDeleteAccount;
import com.daltador.alive.ui.activities.ActivityFaceCertification;
import com.daltador.alive.ui.activities.ActivityFaceInfo;
import com.daltador.alive.ui.activities.ActivityVideoInReview;
import com.daltador.alive.ui.activities.ActivityVideoRecord;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogMedalAddSuccess;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSafeVerifyContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSafeVerifyPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.view.OtherVerifyItem;
import com.daltador.alive.ui.personal_center.view.SafeVerifyItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.HPVerifyProgress;

import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentPersonalSettingSafeVerify extends HPLifecycleFragment implements PersonalSafeVerifyContract.View,
        View.OnClickListener, OtherVerifyItem.OnVerifyClickListener, SafeVerifyItem.OnVerifyClickListener {
    /**
     * Request codes for screens started for a result; onActivityResult refreshes the info when one
     * of them returns RESULT_OK.
     */
    private static final int REQUEST_CODE_OPEN_VERIFY_PHONE = 11;
    private static final int REQUEST_CODE_OPEN_VERIFY_EMAIL = 12;
    private static final int REQUEST_CODE_OPEN_VERIFY_ID = 13;

    private ImageView ivBack;
    private SafeVerifyItem sviPhone;
    private SafeVerifyItem sviEmail;

    private ImageView ivTrustIcon;
    private SubItemMenu simDelAccount;

    private OtherVerifyItem viewBindFaceBook;
    private OtherVerifyItem viewBindGoogle;

    private SafeVerifyItem sviSetPassword;
    private SafeVerifyItem sviVideoVerify;
    private ImageView mIvTip;
    private FragmentActivity fragmentActivity;
    private PersonalSafeVerifyContract.Presenter mPresent;
    /**
     * Binding state cached by bindInfo and read by the click handlers; before the first successful
     * bindInfo these hold false or null defaults.
     */
    private boolean is_mobile;
    private boolean is_email;
    private String mobile;
    private String code;
    private String phone;
    private String email;
    private boolean is_password;
    /**
     * Set to the inverse of is_password and passed to the phone and email screens.
     */
    private boolean needPassword;
    /**
     * The social authorizer last started by a bind click; kept so onActivityResult can hand it the
     * login result.
     */
    private IAuthorize _authorize;
    private TextView mTvFaceStatus;
    private HPVerifyProgress mVerifyProgress;
    private TextView mTvTrustScore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_safe_verify;
    }

    @Override
    protected void initControls(final View rootView) {
        // Only finds views and sets view-only state; listeners and the presenter are set up in
        // init.
        ivBack = (ImageView) rootView.findViewById(R.id.ivBack);

        sviPhone = (SafeVerifyItem) rootView.findViewById(R.id.sviPhone);
        sviEmail = (SafeVerifyItem) rootView.findViewById(R.id.sviEmail);
        sviSetPassword = (SafeVerifyItem) rootView.findViewById(R.id.sviSetPassword);
        sviVideoVerify = (SafeVerifyItem) rootView.findViewById(R.id.sviVideoVerify);

        mIvTip = (ImageView) rootView.findViewById(R.id.ivTip);
        ivTrustIcon = (ImageView) rootView.findViewById(R.id.ivTrustIcon);
        simDelAccount = (SubItemMenu) rootView.findViewById(R.id.simDelAccount);

        viewBindFaceBook = (OtherVerifyItem) rootView.findViewById(R.id.viewBindFaceBook);
        viewBindGoogle = (OtherVerifyItem) rootView.findViewById(R.id.viewBindGoogle);

        mTvFaceStatus = (TextView) rootView.findViewById(R.id.tvFaceStatus);
        mVerifyProgress = (HPVerifyProgress) rootView.findViewById(R.id.viewProgress);

        mIvCertification = (ImageView) rootView.findViewById(R.id.ivCertification);
        mTvAction = (TextView) rootView.findViewById(R.id.tvAction);
        mTvTrustScore = (TextView) rootView.findViewById(R.id.tvTrustScore);
        mTvSafeUser = (TextView) rootView.findViewById(R.id.tvSafeUser);

        // Both face rows are routed to onClick, which tells them apart by view id.
        rootView.findViewById(R.id.viewFaceVerify).setOnClickListener(this);
        rootView.findViewById(R.id.ivFaceTip).setOnClickListener(this);

        // The Google bind row is shown only when ChannelUtil.isGoogle() is true; otherwise it is
        // removed from layout with GONE.
        if (ChannelUtil.isGoogle()) {
            viewBindGoogle.setVisibility(View.VISIBLE);
        } else {
            viewBindGoogle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {
        // When there is no host activity or no account environment, the method returns before any
        // listener is wired or the presenter is created.
        fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }

        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) {
            return;
        }

        // Both social rows start unbound; bindList and bindSuccess only ever switch them to bound.
        sviEmail.setSummaryVisible(false);
        sviSetPassword.setSummaryVisible(false);
        viewBindGoogle.setVerify(false);
        viewBindFaceBook.setVerify(false);
        ivBack.setOnClickListener(view -> {
            ITabFragmentBaseCallback parentCallback = (ITabFragmentBaseCallback) getParentCallback();
            if (parentCallback != null) {
                parentCallback.onCloseFragment(FragmentPersonalSettingSafeVerify.this);
            }
        });
        mTvAction.setOnClickListener(FragmentPersonalSettingSafeVerify.this);
        sviPhone.setVerifyClickListener(this);
        sviEmail.setVerifyClickListener(this);
        sviSetPassword.setVerifyClickListener(this);
        sviVideoVerify.setVerifyClickListener(this);
        viewBindFaceBook.setOnVerifyClickListener(this);
        viewBindGoogle.setOnVerifyClickListener(this);
        mIvTip.setOnClickListener(this);
        simDelAccount.setOnClickListener(this);
        // mPresent is assigned only in setPresenter, so the next line needs that callback to have
        // run while this presenter was being constructed.
        new PersonalSafeVerifyPresent(this, getAccount());
        mPresent.getBindList();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Re-fetches self info on every resume, so changes made on screens opened from here show
        // up when the user returns.
        mPresent.getInfo();
    }

    @Override
    public <T extends BaseModule> void bindInfo(T module) {
        // Responses that fail HttpStatusHelp.isSuccess leave every view and cached field as it
        // was; on success the module is cast to UserSelfModule.
        if (HttpStatusHelp.isSuccess(module)) {
            UserSelfModule selfModule = (UserSelfModule) module;
            UserSelfModule.SelfBean self = selfModule.getSelf();
            UserSelfModule.SelfBean.BindingBean binding = self.getBinding();

            certification = self.getCertification();

            is_mobile = binding.isIs_mobile();
            is_email = binding.isIs_email();
            // mobile joins zone and number with no separator, e.g. zone "1" and number "5550100"
            // give "15550100"; code and phone keep the two parts apart for the phone screen.
            mobile = binding.getZone() + binding.getMobile();
            code = binding.getZone();
            phone = binding.getMobile();
            email = binding.getEmail();
            is_password = self.isIs_password();
            needPassword = !is_password;

            //信任分
            int score_mobile = binding.getScore_mobile();
            binding.getScore_email();
            binding.getScore_idcard();
            int score_video = binding.getScore_video();
            int score = binding.getScore();
            // The total score drives the progress view and the formatted trust-score text.
            mVerifyProgress.setProgress(score, 280);
            mTvTrustScore.setText(String.format(ContextHelper.getString(R.string.trust_score_format), score));
            //手机
            sviPhone.setSummary(String.format(ContextHelper.getString(R.string.add_point_format), score_mobile));
            //邮箱
            sviEmail.setSummary(getResources().getString(R.string.verified));
            //密码
            sviSetPassword.setSummary(getResources().getString(R.string.account_set_password));
            //视频认证
            sviVideoVerify.setSummary(String.format(ContextHelper.getString(R.string.add_point_format), score_video));

            // face and isCer are set together, so onClick sees a non-null face exactly when isCer
            // is true.
            face = self.getUser_face();
            if (self.getUser_face() != null) {
                //人脸识别
                isCer = true;
                mTvFaceStatus.setText(ContextHelper.getString(R.string.verified2));
                mTvFaceStatus.setTextColor(ContextHelper.getColor(R.color.lrp_blue29));
            } else {
                //未验证
                isCer = false;
                mTvFaceStatus.setText(ContextHelper.getString(R.string.not_verified2));
                mTvFaceStatus.setTextColor(ContextHelper.getColor(R.color.lrp_gray44));
            }

            if (!is_mobile) {
                sviPhone.setVerifyStatus(false);
                sviPhone.setVerifyTxt(ContextHelper.getString(R.string.not_verified2));
            } else {
                sviPhone.setVerifyStatus(true);
                // A verified number is shown with a "+" before the zone, e.g. "+15550100" for the
                // values above.
                sviPhone.setVerifyTxt("+" + binding.getZone() + binding.getMobile());
            }

            if (!is_email) {
                sviEmail.setVerifyStatus(false);
                sviEmail.setVerifyTxt(ContextHelper.getString(R.string.not_verified2));
            } else {
                sviEmail.setVerifyStatus(true);
                sviEmail.setVerifyTxt(binding.getEmail());
            }
            // The password row doubles as "set password" or "change password" depending on whether
            // a password exists, replacing the summary set a few lines above.
            if (!is_password) {
                sviSetPassword.setVerifyStatus(false);
                sviSetPassword.setVerifyTxt(ContextHelper.getString(R.string.account_not_set));
                //设置密码
                sviSetPassword.setVerifyTitle(ContextHelper.getString(R.string.account_set_password));
                sviSetPassword.setSummary(ContextHelper.getString(R.string.account_set_password));
            } else {
                sviSetPassword.setVerifyStatus(true);
                sviSetPassword.setVerifyTxt("");
                //修改密码
                sviSetPassword.setVerifyTitle(ContextHelper.getString(R.string.change_password));
                sviSetPassword.setSummary(ContextHelper.getString(R.string.change_password));
            }

            verificationVideo = self.getUser_certification_video();
            // The row starts unverified; status 1 shows waiting, 2 shows not verified, and only
            // 100 marks it verified. Any other status keeps the unverified state but leaves the
            // text from the previous bind.
            if (verificationVideo != null) {
                sviVideoVerify.setVerifyStatus(false);
                switch (verificationVideo.getStatus()) {
                    case 1:
                        //等待审核
                        sviVideoVerify.setVerifyTxt(ContextHelper.getString(R.string.personal_certification_wait));
                        break;
                    case 2:
                        //未通过
                        sviVideoVerify.setVerifyTxt(ContextHelper.getString(R.string.not_verified2));
                        break;
                    case 100:
                        //审核通过
                        sviVideoVerify.setVerifyStatus(true);
                        sviVideoVerify.setVerifyTxt(ContextHelper.getString(R.string.verified2));
                        break;
                }
            } else {
                sviVideoVerify.setVerifyStatus(false);
                sviVideoVerify.setVerifyTxt(ContextHelper.getString(R.string.not_verified2));
            }
        }
    }

    @Override
    public void bindSuccess(int type) {
        // Called after bindOther succeeds; the type is compared to the same RelationsType flags
        // passed to bindOther.
        if (type == RelationsType.GOOGLE_PLUS_FRIEND.getFlags()) {
            viewBindGoogle.setVerify(true);
        }
        if (type == RelationsType.FACEBOOK_FRIEND.getFlags()) {
            viewBindFaceBook.setVerify(true);
        }
    }

    @Override
    public void bindList(UserBindListModule module) {
        // A null list changes nothing; each entry whose type matches Google or Facebook marks that
        // row bound, and duplicates just set it again.
        if (module.getList() != null) {
            for (UserBindListModule.ListBean listBean : module.getList()) {
                if (listBean.getType() == RelationsType.GOOGLE_PLUS_FRIEND.getFlags()) {
                    viewBindGoogle.setVerify(true);
                }
                if (listBean.getType() == RelationsType.FACEBOOK_FRIEND.getFlags()) {
                    viewBindFaceBook.setVerify(true);
                }
            }
        }
    }

    @Override
    public void bindAddMedal() {
        // Switches the certification icon and label to the verified-user look before showing the
        // medal dialog.
        mIvCertification.setImageResource(R.drawable.ic_verify_complete_use);
        mTvSafeUser.setTextColor(ContextHelper.getColor(R.color.lrp_red45));
        mTvSafeUser.setText(ContextHelper.getString(R.string.verified_user));
        // The dialog is looked up by tag first, so repeated calls reuse a dialog already added to
        // the child fragment manager instead of stacking a second one.
        DialogMedalAddSuccess dialog = (DialogMedalAddSuccess) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_medal_add_success");
        if (null == dialog) {
            dialog = DialogMedalAddSuccess.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_medal_add_success");
        }


    }

    @Override
    public void setPresenter(PersonalSafeVerifyContract.Presenter present) {
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle.
        mPresent = present;
        getLifecycle().addObserver(present);
    }

    private void checkVideoCertification() {
        // verificationVideo comes from the last bindInfo; status 1 opens the in-review screen,
        // status 2 or no record starts recording, and any other status, including 100, does
        // nothing.
        if (verificationVideo != null) {
            switch (verificationVideo.getStatus()) {
                case 1:
                    //审核
                    startActivityWithTransition(ActivityVideoInReview::createIntent);
                    break;
                case 2:
                    //未通过
                    com.daltador.alive.help_classes.ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permission1, isGrantedCamera, flags) -> {
                        if (permission1 == EPermission.CAMERA && isGrantedCamera) {
                            com.daltador.alive.help_classes.ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, isGranted, need) -> {
                                if (permission == EPermission.RECORD_AUDIO && isGranted) {
                                    com.daltador.alive.help_classes.ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, ((permission12, isGranted1, need1) -> {
                                        if (permission12 == EPermission.STORAGE && isGranted1) {
                                            startActivity(ActivityVideoRecord.createIntent(getContext(), false));
                                        }
                                    }));
                                }
                            });
                        }
                    });
                    break;
            }
        } else {
            // Same permission chain as for a rejected video, used when the user has no
            // verification video yet.
            com.daltador.alive.help_classes.ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permission1, isGrantedCamera, flags) -> {
                if (permission1 == EPermission.CAMERA && isGrantedCamera) {
                    com.daltador.alive.help_classes.ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, isGranted, need) -> {
                        if (permission == EPermission.RECORD_AUDIO && isGranted) {
                            com.daltador.alive.help_classes.ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, ((permission12, isGranted1, need1) -> {
                                if (permission12 == EPermission.STORAGE && isGranted1) {
                                    startActivity(ActivityVideoRecord.createIntent(getContext(), false));
                                }
                            }));
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onVerifyClick(SafeVerifyItem sviView) {
        // Rows are told apart by view id; the phone and email screens share ActivityPhone with
        // mode 0 for phone and 1 for email.
        int viewId = sviView.getId();
        if (viewId == R.id.sviPhone) {
            // The AtomicBoolean is true when the phone is not yet verified; code and phone carry
            // the zone and number separately.
            startActivityForResult(ActivityPhone.createIntent(fragmentActivity, 0, mobile, new AtomicBoolean(!is_mobile), needPassword, code, phone), REQUEST_CODE_OPEN_VERIFY_PHONE);
        } else if (viewId == R.id.sviEmail) {
            startFromActivityWithTransitionFoResult(REQUEST_CODE_OPEN_VERIFY_EMAIL, activity -> ActivityPhone.createIntent(fragmentActivity, 1, email, new AtomicBoolean(!is_email), needPassword));
        } else if (viewId == R.id.sviSetPassword) {
            // Passes true when no password is set yet, matching the "set password" title bindInfo
            // gave the row.
            startActivityWithTransition(activity -> ActivitySetting.createOpenSettingsPasswordIntent(getContext(), !is_password
            ));
        } else if (viewId == R.id.sviVideoVerify) {
            checkVideoCertification();
        }
    }

    private void openActivityLink(String baseUrl, final String title) {
        // Opens the page in the in-app browser using the current app language from the account
        // environment.
        IntentActivityBrowser.openWebLink(baseUrl, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TagCont.TagLog.v("or", getClass(), "requestCode = " + requestCode + ",resultCode = " + resultCode);
        // The pending social authorizer gets the result first, so a Facebook or Google login
        // started from this fragment can finish and report its token.
        if (_authorize != null) {
            _authorize.onActivityResult(requestCode, resultCode, data);
        }
        // Any of the listed request codes returning RESULT_OK triggers one info refresh; cancelled
        // results change nothing.
        if (requestCode == REQUEST_CODE_OPEN_VERIFY_PHONE
                && resultCode == Activity.RESULT_OK) {
            mPresent.getInfo();
        } else if (requestCode == REQUEST_CODE_OPEN_VERIFY_EMAIL
                && resultCode == Activity.RESULT_OK) {
            mPresent.getInfo();
        } else if (requestCode == REQUEST_CODE_OPEN_VERIFY_ID
                && resultCode == Activity.RESULT_OK) {
            mPresent.getInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivTip) {
            openActivityLink(ShareSettingHelper.getInstance().getAuthenticate(), ContextHelper.getString(R.string.personal_settings_safe));
        } else if (viewId == R.id.simDelAccount) {
            startActivityWithTransition(ActivityDeleteAccount::createIntent);
        } else if (viewId == R.id.viewFaceVerify) {
            // Before the first successful bindInfo face is null, so a tap always opens the
            // certification screen rather than the info screen.
            if (isCer && face != null) {
                //已经验证过了
                startActivityWithTransition(activity -> ActivityFaceInfo.
                        createIntent(activity, face.getName(), face.getIdcard()));
            } else {
                //未验证
                startActivityWithTransition(ActivityFaceCertification::createIntent);
            }
        } else if (viewId == R.id.ivFaceTip) {
            openActivityLink(ShareSettingHelper.getInstance().getFace(), com.daltador.alive.help_classes.ContextHelper.getString(R.string.face_authentication));
        } else if (viewId == R.id.tvAction) {
            // Asks the presenter to add a medal; bindAddMedal is the callback that updates the
            // views afterwards.
            mPresent.addMedal(3);
        }
    }

    @Override
    public void onVerifyClick(OtherVerifyItem oviView) {
        int viewId = oviView.getId();
        // Each bind click replaces _authorize with the chosen provider's authorizer before
        // authorizing, so only the latest one gets activity results.
        if (viewId == R.id.viewBindFaceBook) {
            AuthorizeUtil util = AuthorizeUtil.getInstance();
            _authorize = util.getFaceBookAuthorize();
            _authorize.authorize(new IAuthSocialListener() {
                @Override
                public Activity getActivity() {
                    return FragmentPersonalSettingSafeVerify.this.getActivity();
                }

                @Override
                public void onListeningAuthorize(Class sender, int _what, Object obj) {
                    // Callbacks carrying anything other than RequestExternalAuthorize are ignored;
                    // Facebook binding sends the access token.
                    if (obj instanceof RequestExternalAuthorize) {
                        RequestExternalAuthorize requestAuthorize = (RequestExternalAuthorize) obj;
                        mPresent.bindOther(RelationsType.FACEBOOK_FRIEND.getFlags(), requestAuthorize.getAccessToken());
                    }
                }
            });
        } else if (viewId == R.id.viewBindGoogle) {
            AuthorizeUtil authorizeUtil = AuthorizeUtil.getInstance();
            _authorize = authorizeUtil.getGooglePlusAuthorize();
            _authorize.authorize(new IAuthSocialListener() {
                @Override
                public Activity getActivity() {
                    return FragmentPersonalSettingSafeVerify.this.getActivity();
                }

                @Override
                public void onListeningAuthorize(Class sender, int _what, Object obj) {
                    if (obj instanceof RequestExternalAuthorize) {
                        RequestExternalAuthorize requestAuthorize = (RequestExternalAuthorize) obj;
                        // Google binding sends the auth token rather than the access token used
                        // for Facebook.
                        mPresent.bindOther(RelationsType.GOOGLE_PLUS_FRIEND.getFlags(), requestAuthorize.getAuthToken());
                    }
                }
            });
        }
    }

    /**
     * Filled by bindInfo from the self response alongside the binding fields.
     */
    private UserSelfModule.SelfBean.CertificationBean certification;
    /**
     * The user's face record; when set, onClick passes its name and ID card values to the face
     * info screen.
     */
    private UserSelfModule.SelfBean.UserFaceBean face;
    /**
     * True only when the last bindInfo found a face record.
     */
    private boolean isCer;
    /**
     * The user's verification video record; its status selects the row text in bindInfo and the
     * action in checkVideoCertification.
     */
    private VideoListModule.ListBean verificationVideo;
    /**
     * Certification icon and verified-user label changed by bindAddMedal; mTvAction triggers the
     * medal request in onClick.
     */
    private ImageView mIvCertification;
    private TextView mTvAction;
    private TextView mTvSafeUser;
}
