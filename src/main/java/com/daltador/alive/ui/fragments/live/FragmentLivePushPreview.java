/*
 * Pre-broadcast preview screen where a streamer sets the title, cover, quality, encoder and beauty
 * before going live. newInstance packs the launch flags into the arguments Bundle, and init reads
 * them back to fill the quality label, encoder label, title, cover image and cover-status text.
 * Taps either go to the presenter, open child dialogs, or post EventBus events. The start flow is:
 * tap start, then presenter.liveCheck, which calls back checkLive; that either asks the presenter
 * to prepare pushing or shows a cover error dialog, and the presenter's startPush callback posts a
 * StartPushEvent. mLiveQuality (level 1 to 3) and the tag on mTvHd (800, 1200 or 1800) are shared
 * state that every quality change updates together.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.opengl.view.source.CameraSource;
import com.daltador.alive.beauty.view.DialogTEBeauty;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.controllers.ViewControllerCheckable;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.LiveCameraChangeEvent;
import com.daltador.alive.entities.event.StartPushEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.mvp.contract.LivePushPreviewContract;
import com.daltador.alive.mvp.presenter.LivePushPreviewPresenter;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogCoverError;
import com.daltador.alive.ui.dialogs.DialogLiveCover;
import com.daltador.alive.ui.dialogs.DialogLivePushTip;
import com.daltador.alive.ui.dialogs.DialogLiveStreamerTask;
import com.daltador.alive.ui.view.complete_profile.ViewControllerDialogListPicker;
import com.daltador.alive.ui.view.live.LiveShareEnum;
import com.daltador.alive.ui.view_controller.EMenuAction;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播预览界面
 */
public class FragmentLivePushPreview extends HPLifecycleFragment implements LivePushPreviewContract.View,
        View.OnClickListener {

    public static final String TAG = "live_push_preview_fragment";
    private AdapterSimpleCategory2 _adapterLanguage;
    private View mViewExit;
    private View mViewShare;
    private ImageView mIvAvatar;
    protected LinearLayout mPanelLayout = null;
    private View mViewTip;
    private View mViewMoreTip;
    private ImageView ivAlarm;
    private View mViewAvatar;
    private ViewControllerDialogListPicker mListPicker;
    private EditText mEdTitle;
    private LivePushPreviewContract.Presenter mPresenter;
    private View mViewAgreement;
    private boolean mIsCertification;
    private View mStartPush;
    private TextView mTvHd;
    /**
     * Quality level read from the "LiveQuality" argument (default 1); 1, 2 and 3 map to SD, HD and
     * FHD, and any other value leaves mTvHd without a tag.
     */
    private int mLiveQuality;
    private TextView mTvCamera;
    private TextView mTvBeauty;
    private boolean mIsFace;
    private DialogLivePushTip mDialogTip;
    private boolean mIsChina;
    private TextView mTvHardware;
    private int mLanguageCount;
    private View mTvAudit;
    private boolean isFirst;
    /**
     * Host-supplied listener told about quality changes through changeQuality; it may stay null,
     * in which case changes are only local.
     */
    private ActivityLivePush.IPushQualityObserver mObserver;
    private TextView tvChangeCover;
    private String liveConver;
    private ImageView mIvTask;
    private String liveTitle;
    /**
     * Cover review status used by initCoverStrate: 0, 1 and 3 get their own texts and every other
     * value falls to the revise text; chooseImage forces it to 1.
     */
    private int coverState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_push_preview;
    }

    @Override
    protected void initControls(View view) {
        mPanelLayout = (LinearLayout) findViewById(R.id.te_camera_layout_beauty_panel_layout);
        mEdTitle = view.findViewById(R.id.ed_title);
        mStartPush = view.findViewById(R.id.txtStart);
        mViewExit = view.findViewById(R.id.ivExit);
        mViewTip = view.findViewById(R.id.ivTip);
        mViewMoreTip = view.findViewById(R.id.viewTip);
        mViewShare = view.findViewById(R.id.viewShare);
        mTvHd = view.findViewById(R.id.tvHd);
        mViewAvatar = view.findViewById(R.id.viewAvatar);
        mViewAgreement = view.findViewById(R.id.tvAgreement);
        mTvBeauty = view.findViewById(R.id.tvBeauty);
        mTvCamera = view.findViewById(R.id.tvCamera);
        mIvTask = view.findViewById(R.id.ivTask);
        mIvAvatar = view.findViewById(R.id.ivAvatar);
        mTvHardware = view.findViewById(R.id.tvHardware);
        mTvAudit = view.findViewById(R.id.tvAudit);
        tvChangeCover = view.findViewById(R.id.tvChangeCover);
        ivAlarm = view.findViewById(R.id.ivAlarm);
        mStartPush.setOnClickListener(this);
        mViewExit.setOnClickListener(this);
        mViewTip.setOnClickListener(this);
        mTvHd.setOnClickListener(this);
        mViewAvatar.setOnClickListener(this);
        mViewAgreement.setOnClickListener(this);
        mTvCamera.setOnClickListener(this);
        mTvBeauty.setOnClickListener(this);
        mTvHardware.setOnClickListener(this);
        mIvTask.setOnClickListener(this);

        // Config for the Aliyun file controller, bound to this fragment and its context, which the
        // presenter receives below.
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(getContext())
                .fragment(this)
                .type(1)
                .builder();

        // The presenter is created here, so init's null guard only trips if this did not run;
        // setPresenter can later replace it and also registers it as a lifecycle observer, which
        // this line does not do.
        mPresenter = new LivePushPreviewPresenter(this, config, getAccount());
    }

    @Override
    protected void init() {
        // Without a presenter none of the buttons can work, so the host activity is closed instead
        // of showing a dead screen.
        if (mPresenter == null) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
            return;
        }
        isFirst = false;
        // Each key falls back to a default when missing, so a fragment built without newInstance
        // still starts as SD, not first-time, cover state 0 and an empty title.
        if (getArguments() != null) {
            isFirst = getArguments().getBoolean("LiveFirst", false);
            mIsChina = getArguments().getBoolean("LiveChina", false);
            mLiveQuality = getArguments().getInt("LiveQuality", 1);
            mIsFace = getArguments().getBoolean("LiveFace", false);
            mIsCertification = getArguments().getBoolean("LiveCertification", false);
            // The "State" argument is kept on the tip view's tag; updateCertification later
            // overwrites it with 1.
            mViewTip.setTag(getArguments().getInt("State", 0));
            mLanguageCount = getArguments().getInt("Count", 0);
            liveTitle = getArguments().getString("LiveTitle", "");
            liveConver = getArguments().getString("LiveCover", "");
            coverState = getArguments().getInt("CoverState", 0);
        }

        // Uses the locale of the first native language in the profile, and the current app
        // language only when that list is null or empty.
        JLanguageEntry languageEntry = null;
        List<LanguageUser> languageUsers = getAccount().getProfile().getNativeLanguages();
        if (languageUsers != null && languageUsers.size() > 0) {
            languageEntry = CatalogsService
                    .getService(LanguageService.class)
                    .getJson(languageUsers.get(0).getLocale());
        } else {
            languageEntry = CatalogsService
                    .getService(LanguageService.class)
                    .getJson(getAccount().getProfile().getCurrentAppLanguage());
        }

        // Example: level 2 sets the label to HD and the tag to 1200, the value startPush later
        // reads back as the quality.
        if (mLiveQuality == 1) {
            mTvHd.setText(ContextHelper.getString(R.string.sd));
            mTvHd.setTag(800);
        } else if (mLiveQuality == 2) {
            mTvHd.setText(ContextHelper.getString(R.string.hd));
            mTvHd.setTag(1200);
        } else if (mLiveQuality == 3) {
            mTvHd.setText(ContextHelper.getString(R.string.fhd));
            mTvHd.setTag(1800);
        }

        // The encoder label reflects the globally saved hardware flag, which the tvHardware menu
        // in onClick writes.
        if (SaveGlobalHelper.getInstance().isHardware()) {
            mTvHardware.setText(R.string.hardware);
        } else {
            mTvHardware.setText(R.string.software);
        }

        setLanguage();
        initCoverStrate();

        // A blank saved title leaves the EditText's own text or hint in place instead of writing
        // an empty string.
        if (!TextUtils.isEmpty(liveTitle)) {
            mEdTitle.setText(liveTitle);
        }

        // The same placeholder is used while loading and on load failure, so a missing cover looks
        // the same as one still loading.
        Glide.with(getContext())
                .asBitmap()
                .load(liveConver)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(mIvAvatar));

        // The tip dialog opens automatically only on the first live session; the audit label is
        // hidden in both branches.
        if (isFirst) {
            showTipDialog(1);
            mTvAudit.setVisibility(View.GONE);
        } else {
            mTvAudit.setVisibility(View.GONE);
        }
    }

    /**
     * Maps coverState to the cover caption and alarm icon: 1 shows the under-review text with the
     * audit alarm, 0 the upload prompt with no icon, 3 the rejected text with the plain alarm, and
     * anything else the revise prompt with no icon.
     */
    private void initCoverStrate() {
        if (coverState == 1) {
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.VISIBLE);
            ivAlarm.setImageResource(R.drawable.icon_audit_alarm);
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_cover_under_review));
        } else if (coverState == 0) {
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.GONE);
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_upload_cover));
        } else if (coverState == 3) {
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.VISIBLE);
            ivAlarm.setImageResource(R.drawable.icon_alarm);
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_cover_rejected));
        } else {
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_revise_cover));
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the preview with all launch flags stored in its arguments so they survive recreation;
     * it also resets the shared static CameraSource.isFrontCamera to true, so each new preview
     * starts on the front camera.
     */
    public static FragmentLivePushPreview newInstance(boolean isChina,
                                                      boolean isCertification, boolean isFirst, boolean isFace,
                                                      int state, int liveQuality, int count, String liveTitle, String liveCover, int coverState) {
        CameraSource.isFrontCamera = true;
        Bundle bundle = new Bundle();
        FragmentLivePushPreview preview = new FragmentLivePushPreview();
        bundle.putInt("State", state);
        bundle.putInt("LiveQuality", liveQuality);
        bundle.putBoolean("LiveCertification", isCertification);
        bundle.putBoolean("LiveFirst", isFirst);
        bundle.putBoolean("LiveFace", isFace);
        bundle.putBoolean("LiveChina", isChina);
        bundle.putInt("Count", count);
        bundle.putString("LiveTitle", liveTitle);
        bundle.putString("LiveCover", liveCover);
        bundle.putInt("CoverState", coverState);
        preview.setArguments(bundle);
        return preview;
    }

    /**
     * Handles the result of liveCheck: non-success responses and a null check body are ignored. If
     * the cover tag is set, the presenter prepares pushing with no share target; otherwise a cover
     * error dialog for the returned cover state is shown.
     */
    @Override
    public <T extends BaseModule> void checkLive(T module) {
        if (HttpStatusHelp.isSuccess(module)) {
            LiveCheckModule module1 = (LiveCheckModule) module;
            if (module1.getCheck() == null) return;
            if (module1.getCheck().isCoverTag()) {
                mPresenter.initPushPrep(LiveShareEnum.NONE);
            } else {
                // The tag lookup stops repeated taps on start from stacking several cover error
                // dialogs.
                if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogCoverError") != null)
                    return;
                DialogCoverError dialogCoverError = DialogCoverError.newInstance(module1.getCheck().getCoverState());
                dialogCoverError.setObserver(new DialogCoverError.IObserver() {
                    @Override
                    public void onUpdateCover() {
                        // Choosing to update the cover from the error dialog opens the same cover
                        // dialog as tapping the avatar.
                        initDialogLiveCover();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogCoverError, "DialogCoverError");
            }
        }
    }

    /**
     * Falls back to 800 when the label has no tag, which happens when init saw a level outside 1
     * to 3.
     */
    @Override
    public void startPush() {
        int quality = 800;
        if (mTvHd.getTag() != null) {
            quality = (int) mTvHd.getTag();
        }
        String language = HPLanguageHelper.getCurrentAppLanguage();
        String title = "";
        // A blank title is sent as an empty string.
        if (!TextUtils.isEmpty(mEdTitle.getText().toString())) {
            title = mEdTitle.getText().toString();
        }
        // Posts both the tag value and the level, plus the current app language and the entered
        // title; the host side subscribed to StartPushEvent starts the stream.
        EventBus.getDefault().post(new StartPushEvent("", "", quality, mLiveQuality, language, 0, 0, title, false));
    }

    /**
     * Restores the camera and beauty buttons that are hidden while the beauty panel is open.
     */
    @Override
    public void onBeautyDismiss() {
        mTvCamera.setVisibility(View.VISIBLE);
        mTvBeauty.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindPreviewUI(GLSurfaceView surfaceView) {

    }

    @Override
    public void updateCertification() {
        mViewTip.setTag(1);
    }

    @Override
    public void chooseImage(String path) {

        if (getContext() != null) {
            Glide.with(getContext())
                    .asBitmap()
                    .load("file://" + path)
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .override((int) My.Device.dpToPx(80), (int) My.Device.dpToPx(80))
                    .into(new BitmapImageViewTarget(mIvAvatar));
            // The caption refresh is posted so that it runs after coverState is set to 1 on the
            // next line, so the screen shows the under-review text.
            mIvAvatar.post(new Runnable() {
                @Override
                public void run() {
                    initCoverStrate();
                }
            });
            coverState = 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can handle results of the picker or other activities it
        // started.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the uploaded URL so a later cover dialog shows the new cover, then asks the presenter
     * to save it as the live cover.
     */
    @Override
    public void uploadComplete(String mUrl) {
        liveConver = mUrl;
        mPresenter.updateCover(mUrl);
    }

    public void setLanguage() {

    }

    /**
     * Opens a checkable list dialog with mLanguageCount passed on to the controller; a null
     * callback or parent makes it a silent no-op.
     */
    private void showControllerCheckable(View parent,
                                         String title,
                                         Set<String> checkable,
                                         BaseService loader,
                                         ViewControllerCheckable.IControllerListSearchCallBack callBack) {
        if (callBack == null || parent == null) return;
        showMenuDialog(new ViewControllerCheckable(
                parent,
                title,
                checkable,
                mLanguageCount,
                loader,
                callBack
        ).getView(), getDialogConfig());
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setPresenter(LivePushPreviewContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * A single tip dialog instance is reused: the first call creates it with the type, and later
     * calls replace its arguments with a Bundle holding only "Type". Type 1 is used on first
     * launch and type 2 from the tip button.
     */
    private void showTipDialog(int type) {

        if (mDialogTip == null) {
            mDialogTip = DialogLivePushTip.newInstance(type);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", type);
            mDialogTip.setArguments(bundle);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogTip, "live_push_tip_dialog");
    }

    /**
     * The tag lookup prevents opening a second cover dialog. The dialog gets the current cover URL
     * and coverState, and its update action hands image picking to the presenter.
     */
    private void initDialogLiveCover() {
        if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogLiveCover") != null)
            return;
        DialogLiveCover dialogLiveCover = DialogLiveCover.newInstance(liveConver, coverState);
        dialogLiveCover.setObserver(new DialogLiveCover.IObserver() {
            @Override
            public void onUpdateCover() {
                mPresenter.chooseImage();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogLiveCover, "DialogLiveCover");

    }

    public void setObserver(ActivityLivePush.IPushQualityObserver observer) {
        this.mObserver = observer;
    }

    /**
     * Hides the keyboard before building the language picker callback.
     */
    private void editLocation() {
        hideKeyboard();

        ViewControllerCheckable.IControllerListSearchCallBack<?> callBack = new ViewControllerCheckable.IControllerListSearchCallBack<ModelLanguage>() {
            @Override
            public void save(List<ModelLanguage> languages) {
                // Saves the chosen languages as an array of their UIDs in the global settings,
                // refreshes the language display, and then closes the menu.
                SaveGlobalHelper.getInstance().setLiveLanguages(Functions.map(languages, ModelLanguage::getUID).toArray(new String[0]));
                setLanguage();
                cancel();
            }

            @Override
            public void cancel() {
                cancelMenuDialog();
            }
        };
        Set<String> uids = new HashSet<>();
        // The saved UIDs are loaded only when the "live_languages" setting is non-empty; otherwise
        // the set stays empty.
        if (!TextUtils.isEmpty(SaveGlobalHelper.getInstance().get("live_languages", ""))) {
            uids = new HashSet<>(Arrays.asList(SaveGlobalHelper.getInstance().getLiveLanguages()));
        }

    }

    /**
     * Dialog arguments with "State" set to 3, used for the checkable list menu.
     */
    private Bundle getDialogConfig() {
        Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    /**
     * The first if/else chain handles start, tip, exit, avatar and beauty; the tvCamera, ivTask
     * and agreement/quality/encoder checks that follow are separate ifs. Since ids are distinct,
     * each tap still runs at most one branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtStart) {
            // Start does not push directly; it asks the presenter to check the live first, and the
            // answer comes back through checkLive.
            mPresenter.liveCheck();
        } else if (v.getId() == R.id.ivTip) {
            showTipDialog(2);
        } else if (v.getId() == R.id.ivExit) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (v.getId() == R.id.viewAvatar) {
            initDialogLiveCover();
        } else if (v.getId() == R.id.tvBeauty) {
            // Share, beauty and camera controls are hidden while the beauty panel is open; on
            // dismiss only beauty and camera are shown again.
            mViewShare.setVisibility(View.GONE);
            mTvBeauty.setVisibility(View.GONE);
            mTvCamera.setVisibility(View.GONE);
            DialogTEBeauty dialogTEBeauty = DialogTEBeauty.newInstance();
            // The panel works on the shared current TEBeautyKit instance, so its changes apply to
            // the running camera preview.
            dialogTEBeauty.setBeautyKit(TEBeautyKit.currentTEBeautyKit);
            dialogTEBeauty.setOnDismissListener(new DialogTEBeauty.onDismissListener() {
                @Override
                public void dismiss() {
                    mTvBeauty.setVisibility(View.VISIBLE);
                    mTvCamera.setVisibility(View.VISIBLE);
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTEBeauty, "DialogTEBeauty");
        }

        if (v.getId() == R.id.tvCamera) {
            // Camera switching is only signalled; the subscriber to LiveCameraChangeEvent flips
            // the camera.
            EventBus.getDefault().post(new LiveCameraChangeEvent());
        }

        if (v.getId() == R.id.ivTask) {
            // The tag guard keeps a second streamer task dialog from opening and ends onClick
            // early.
            if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_steamer_task_dialog") != null)
                return;
            DialogLiveStreamerTask dialogLiveStreamerTask = DialogLiveStreamerTask.newInstance(null, getAccount().getProfile().getUserID());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogLiveStreamerTask, "live_steamer_task_dialog");
        }

        if (v.getId() == R.id.tvAgreement) {
            // Opens the agreement URL from the share settings in the in-app browser with the
            // localized agreement title.
            openActivityLink(ShareSettingHelper.getInstance().getAgreement(), ContextHelper.getString(R.string.live_agreement));
        } else if (v.getId() == R.id.tvHd) {
            // Each quality item closes the menu and then updates the label, tag and level
            // together, so startPush and the observer see matching values. Example: HD sets the
            // tag to 1200 and the level to 2, then notifies the observer with 2.
            View.OnClickListener onClickListener = view -> {
                cancelMenuDialog();
                if (view.getId() == R.id.itemSD) {
                    mTvHd.setText(ContextHelper.getString(R.string.sd));
                    mTvHd.setTag(800);
                    mLiveQuality = 1;
                    changeQuality(mLiveQuality);
                } else if (view.getId() == R.id.itemHD) {
                    mTvHd.setText(ContextHelper.getString(R.string.hd));
                    mTvHd.setTag(1200);
                    mLiveQuality = 2;
                    changeQuality(mLiveQuality);
                } else if (view.getId() == R.id.itemVHD) {
                    mTvHd.setText(ContextHelper.getString(R.string.fhd));
                    mTvHd.setTag(1800);
                    mLiveQuality = 3;
                    changeQuality(mLiveQuality);
                }
            };

            View view = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.layout_push_live_action_menu, null, false);

            // Binds each of the three menu rows to its action, label and the shared listener
            // above.
            MenuUtil.bindItem(view, R.id.itemSD, EMenuAction.LIVE_PUSH_SD, R.string.sd, onClickListener);
            MenuUtil.bindItem(view, R.id.itemHD, EMenuAction.LIVE_PUSH_HD, R.string.hd, onClickListener);
            MenuUtil.bindItem(view, R.id.itemVHD, EMenuAction.LIVE_PUSH_FHD, R.string.fhd, onClickListener);

            showMenuDialog(view);
        } else if (v.getId() == R.id.tvHardware) {

            // The encoder choice is stored globally, so init shows it again the next time the
            // preview opens.
            View.OnClickListener onClickListener = view -> {
                cancelMenuDialog();
                if (view.getId() == R.id.itemSW) {
                    mTvHardware.setText(ContextHelper.getString(R.string.software));
                    SaveGlobalHelper.getInstance().setHardware(false);
                } else if (view.getId() == R.id.itemHW) {
                    mTvHardware.setText(ContextHelper.getString(R.string.hardware));
                    SaveGlobalHelper.getInstance().setHardware(true);
                }
            };

            View view = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.layout_push_ware_menu, null, false);

            MenuUtil.bindItem(view, R.id.itemHW, EMenuAction.HARDWARE, R.string.hardware, onClickListener);
            MenuUtil.bindItem(view, R.id.itemSW, EMenuAction.SOFTWARE, R.string.software, onClickListener);

            showMenuDialog(view);
        }
    }

    /**
     * Passes the new level (1 to 3) to the host observer, if one is set.
     */
    public void changeQuality(int liveQuality) {
        if (mObserver != null) {
            mObserver.onQualityChange(liveQuality);
        }
    }

    /**
     * Opens a web page in the app browser with the given app bar title and the app language of the
     * current environment.
     */
    private void openActivityLink(String url, String appbar) {
        IntentActivityBrowser.openWebLink(
                url,
                null,
                appbar,
                getActivity(),
                HPLanguageHelper.getCurrentAppLanguage(getEnvironment())
        );
    }
}
