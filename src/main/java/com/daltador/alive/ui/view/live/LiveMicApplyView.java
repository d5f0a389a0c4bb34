/*
 * Shows the current user's mic-link state during a live stream as a small clickable overlay and
 * drives the requests to join or leave the mic. Host code supplies a play type through setPlayType
 * and the stream's mic data through bindData. dealMic turns that data into an apply status (0
 * idle, 1 applied, 2 on the mic), and changeStatus shows it and publishes it to GlobalData and
 * HPMicStatusHelper. Clicks either open a management dialog (play type 2) or, for other types, run
 * a permission chain and then apply, open the push dialog, or confirm an exit, depending on the
 * status. Every network subscription goes into one CompositeDisposable that reset, clear and
 * release cancel.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireUserInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveMicListContract;
import com.daltador.alive.mvp.presenter.LiveMicListPresenter;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.dialogs.DialogVideoChatPushMain;
import com.daltador.alive.ui.dialogs.DialogVideoChatSetting;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import static com.daltador.alive.common.help_classes.permissions.EPermission.BLUETOOTH_CONNECT;
import static com.daltador.alive.common.help_classes.permissions.EPermission.CAMERA;
import static com.daltador.alive.common.help_classes.permissions.EPermission.RECORD_AUDIO;
import static com.daltador.alive.common.help_classes.permissions.EPermission.STORAGE;

/**
 * Also serves as the View side of LiveMicListContract, but only bindExit does anything here; the
 * list, deal and user callbacks are left empty.
 */
public class LiveMicApplyView extends FrameLayout implements View.OnClickListener, LiveMicListContract.View {
    private ImageView mIvStop;
    private TextView mTvApply;
    private ImageView mIvApply;
    private ImageView mIvApplyIcon;
    private CompositeDisposable mCompositeDisposable;
    private LiveMicListContract.Presenter mPresenter;
    /**
     * Values 0, 1 and 2 have switch cases in changeStatus; any other value is stored and published
     * but leaves the views as they were.
     */
    private int mApplyStatus;

    /**
     * Only 1 and 2 are checked: type 1 takes the status from the user list, and type 2 shows the
     * applicant count and turns clicks into dialog opening.
     */
    private int mLiveType;
    private int mMode;
    private String mUid;
    private int mLiveUid;
    private ITRTCRequireInfo mTRTCRequireInfo;
    /**
     * Optional host hook for PK state; when it is null, type-2 clicks open the dialog without any
     * checks.
     */
    private IMicApplyObserver mObserver;

    public LiveMicApplyView(@NonNull Context context) {
        this(context, null);
    }

    public LiveMicApplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveMicApplyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be found before init runs, because init only hides the view and builds the
        // disposable container that later requests depend on.
        initViews();
        init();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_mic_apply, this);
        mIvStop = findViewById(R.id.ivStop);
        mTvApply = findViewById(R.id.tvApply);
        mIvApply = findViewById(R.id.ivApply);
        mIvApplyIcon = findViewById(R.id.ivApplyIcon);

        setOnClickListener(this);
    }

    public void init() {
        // Starts hidden until bindData or dealMic decides to show it.
        setVisibility(View.GONE);

        mCompositeDisposable = new CompositeDisposable();
        // mUid is still null at this point, because only bindData sets it later.
        new LiveMicListPresenter(this, mUid);
    }

    public void setPlayType(int type) {
        mLiveType = type;
    }

    public void bindData(String uid, int liveUid, ITRTCRequireInfo info) {
        // String.valueOf turns a null tag into the text "null", so only a view tagged exactly
        // "simpleUi" is kept hidden here. In play type 1, dealMic can still show it when info is
        // not null.
        if (!String.valueOf(getTag()).equals("simpleUi")) {
            setVisibility(View.VISIBLE);
        }
        mTRTCRequireInfo = info;
        mUid = uid;
        mLiveUid = liveUid;
        // Must come after mUid is assigned, because dealMic compares mUid against the user list.
        dealMic(info);
    }

    /**
     * Refresh-only overload: a null info is ignored instead of clearing the state, and mUid must
     * already have been set by the three-argument bindData when the play type is 1.
     */
    public void bindData(ITRTCRequireInfo info) {
        if (info == null) {
            return;
        }
        mTRTCRequireInfo = info;
        dealMic(info);
    }

    public void toApply() {
        // Leaves status 2 alone, so a user who is already on the mic is not moved back to the
        // applied state.
        if (mApplyStatus != 2) {
            changeStatus(1);
        }
    }

    /**
     * Works out the status from info. Only play type 1 looks at the user list: a user whose uid
     * matches mUid as text gives status 2 and returns early. Every other case, including other
     * play types and a null info, ends at status 0. Example: type 1 with a user list holding uid
     * 57 and mUid "57" gives status 2; the same data under type 2 gives status 0.
     */
    private void dealMic(ITRTCRequireInfo info) {
        if (mLiveType == 1) {
            if (info != null) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }

            if (info != null && info.getUserList() != null) {
                for (ITRTCRequireUserInfo userInfo : info.getUserList()) {
                    if (mUid.equals(String.valueOf(userInfo.getUid()))) {
                        changeStatus(2);
                        return;
                    }
                }
            }
        }

        changeStatus(0);
    }

    @Override
    public void changeStatus(int status) {
        mApplyStatus = status;
        // Publishes every status change app-wide, so other components can read the user's mic
        // state without holding this view.
        GlobalData.newInstance().setKeyValue(GlobalDef.KEY_SELF_MIC_STATUS, status);
        switch (mApplyStatus) {
            case 1:
                // Only status 1 marks a pending application in HPMicStatusHelper; statuses 0 and 2
                // set the flag back to false.
                HPMicStatusHelper.getInstance().setMicApply(true);
                mIvApply.setImageResource(R.drawable.ic_live_mic_apply);
                mIvApply.setVisibility(View.VISIBLE);
                mTvApply.setVisibility(View.GONE);
                mIvApplyIcon.setVisibility(View.GONE);
                mIvStop.setVisibility(View.GONE);

                break;
            case 2:
                HPMicStatusHelper.getInstance().setMicApply(false);
                mIvApplyIcon.setVisibility(View.GONE);
                mTvApply.setVisibility(View.GONE);
                mIvApply.setVisibility(View.GONE);
                mIvStop.setVisibility(View.VISIBLE);
                break;
            case 0:
                HPMicStatusHelper.getInstance().setMicApply(false);
                mIvApply.setImageResource(R.drawable.ic_live_mic_apply);
                mIvApplyIcon.setVisibility(View.GONE);
                // The applicant counter appears only for play type 2 with a positive sum_apply.
                // Example: sum_apply 3 fills the user_format string with 3, while sum_apply 0
                // hides the text.
                if (mLiveType == 2 && mTRTCRequireInfo != null && mTRTCRequireInfo.getSum_apply() > 0) {
                    mTvApply.setVisibility(View.VISIBLE);
                    mTvApply.setText(String.format(ContextHelper.getString(R.string.user_format), mTRTCRequireInfo.getSum_apply()));
                } else {
                    mTvApply.setVisibility(View.GONE);
                }

                mIvApply.setVisibility(View.VISIBLE);
                mIvStop.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch, so play type 2 never shows the stop icon, even at status 2.
        if (mLiveType == 2) {
            mIvStop.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view and cancels requests in flight but keeps the bound data and status.
     * CompositeDisposable.clear leaves the container usable for later requests.
     */
    public void reset() {
        setVisibility(View.GONE);
        mCompositeDisposable.clear();
    }

    @Override
    public void clear() {
        mTRTCRequireInfo = null;
        dealMic(null);
        mCompositeDisposable.clear();
    }

    /**
     * Cancels pending requests only; the views and state are left as they are.
     */
    public void release() {
        mCompositeDisposable.clear();
    }

    /**
     * Looks up the dialog by tag first so that repeated calls never stack a second copy; an open
     * dialog just gets the current status. The context must be a FragmentActivity, because the
     * cast is not guarded here.
     */
    public void showPushMainDialog() {
        DialogVideoChatPushMain baseDialog = (DialogVideoChatPushMain) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_video_chat_push_main");
        if (baseDialog == null) {
            baseDialog = DialogVideoChatPushMain.newInstance(mUid, mLiveUid, mApplyStatus);
            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), baseDialog, "dialog_video_chat_push_main");
        } else {
            baseDialog.setStatus(mApplyStatus);
        }
    }

    private void showMicListDialog() {
        // VideoChatInfo data opens the push dialog; any other data, including null, goes to the
        // settings dialog. That second branch is skipped while the observer reports a PK.
        if (mTRTCRequireInfo instanceof VideoChatInfo) {
            if (getContext() instanceof FragmentActivity) {
                showPushMainDialog();
            }
        } else {
            if (getContext() instanceof FragmentActivity) {
                if (mObserver != null && mObserver.isPk()) {
                    return;
                }
                DialogVideoChatSetting baseDialog = (DialogVideoChatSetting) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_video_chat_setting");

                // An open settings dialog is left as it is, with no update.
                if (baseDialog == null) {
                    baseDialog = DialogVideoChatSetting.newInstance(mUid, mLiveUid);
                    FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), baseDialog, "dialog_video_chat_setting");
                }
            }
        }
    }

    /**
     * Zeroes the applicant count before changeStatus(0), so the counter text for play type 2 is
     * hidden in the same pass.
     */
    public void clearRequest() {
        if (mTRTCRequireInfo != null) {
            mTRTCRequireInfo.setSum_apply(0);
        }
        changeStatus(0);
    }

    @Override
    public void onClick(View v) {
        // For play type 2, clicks only open dialogs. With an observer, a PK match shows a toast,
        // and a host that is not open shows a different toast. Without an observer, the dialog
        // opens directly.
        if (mLiveType == 2) {
            if (mObserver != null) {
                if (!mObserver.isPkMatch()) {
                    if (mObserver.isOpen()) {
                        showMicListDialog();
                    } else {
                        ContextHelper.showToast(R.string.current_streamer_not_available, Toast.LENGTH_LONG);
                    }
                } else {
                    ContextHelper.showToast(R.string.pk_available, Toast.LENGTH_LONG);
                }
            } else {
                showMicListDialog();
            }
        } else {
            // Other play types act on the status: 0 starts an application after permissions, 1
            // reopens the push dialog, and 2 asks to confirm leaving the mic.
            switch (mApplyStatus) {
                case 0:
                    // Each permission request starts only from the previous one's granted
                    // callback. Video chat needs camera, then audio, then storage, then Bluetooth
                    // connect on Android 12 (API S) and above. A denial at any step ends the chain
                    // with no message.
                    if (mTRTCRequireInfo != null && mTRTCRequireInfo instanceof VideoChatInfo) {
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), CAMERA, ((permission, isGranted, showRationale) -> {
                            if (permission == CAMERA && isGranted) {
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), RECORD_AUDIO, ((permission1, isGranted1, showRationale1) -> {
                                    if (permission1 == RECORD_AUDIO && isGranted1) {
                                        ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), STORAGE, ((permission2, isGranted2, showRationale2) -> {
                                            if (permission2 == STORAGE && isGranted2) {
                                                // BLUETOOTH_CONNECT is a runtime permission only
                                                // from API level S, so older devices skip that
                                                // request.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), BLUETOOTH_CONNECT, ((permission3, isGranted3, showRationale3) -> {
                                                        if (permission3 == BLUETOOTH_CONNECT && isGranted3) {
                                                            showPushMainDialog();
                                                        }
                                                    }));
                                                } else {
                                                    showPushMainDialog();
                                                }
                                            }
                                        }));
                                    }
                                }));
                            }
                        }));
                    } else {
                        // Voice-only data skips the camera but checks the same audio, storage and
                        // Bluetooth chain before sending the application.
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.RECORD_AUDIO, ((permission, isGranted, showRationale) -> {
                            if (permission == EPermission.RECORD_AUDIO && isGranted) {
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), STORAGE, ((permission1, isGranted1, showRationale1) -> {
                                    if (permission1 == STORAGE && isGranted1) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), BLUETOOTH_CONNECT, ((permission2, isGranted2, showRationale2) -> {
                                                if (permission2 == BLUETOOTH_CONNECT && isGranted2) {
                                                    apply();
                                                }
                                            }));
                                        } else {
                                            apply();
                                        }
                                    }
                                }));
                            }
                        }));
                    }
                    break;
                case 1:
                    showPushMainDialog();
                    break;
                case 2:
                    exitMic();
                    break;
            }
        }
    }

    /**
     * Sends the application with the current user as both applicant and caller. The subscription
     * joins mCompositeDisposable, so reset, clear or release cancel it if the view is torn down
     * first.
     */
    private void apply() {
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", mLiveUid)
                .put("apply_uid", mUid)
                .put("uid", mUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Re-checks the status because bindData may have moved it to 2 while
                            // the request was in flight, and status 2 must not drop back to 1.
                            if (mApplyStatus != 2) {
                                changeStatus(1);
                            }
                        } else {
                            // The server's own message is shown for a rejected request; transport
                            // errors reach onError, which shows nothing.
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks for confirmation before any request is sent; dismissing the dialog changes nothing.
     */
    private void exitMic() {
        String tip = ContextHelper.getString(R.string.mic_exit_tip);
        DialogTipSureCancel baseDialog = DialogTipSureCancel.newInstance(tip);
        baseDialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
            @Override
            public void onPositive() {
                RequestBody body = new RequestBodyBuilder()
                        .put("live_uid", mLiveUid)
                        .put("to_uid", mUid)
                        .put("uid", mUid)
                        .build();
                Observable<EmptyModule> observable;
                // The endpoint depends on the data type: VideoChatInfo uses videoChatExit, and
                // anything else, including null, uses liveVoiceExit.
                if (mTRTCRequireInfo instanceof VideoChatInfo) {
                    observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatExit(body);
                } else {
                    observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceExit(body);
                }
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(@NonNull EmptyModule module) {
                                if (HttpStatusHelp.isSuccess(module)) {
                                    // Only a successful response resets the status to 0; failures
                                    // keep the current status, so the stop icon stays shown.
                                    changeStatus(0);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        // Shares the "dialog_tip_sure_cancel" tag with bindExit, which can find this dialog and
        // replace its confirm listener.
        FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), baseDialog, "dialog_tip_sure_cancel");
    }

    @Override
    public void bindList(LiveMicApplyListModule module) {

    }

    /**
     * Called through the contract to leave the mic flow. Status 1 asks to cancel the pending
     * application, status 2 runs the exit confirmation, and status 0 does nothing.
     */
    @Override
    public void bindExit() {
        if (mApplyStatus == 1) {
            DialogTipSureCancel baseDialog = (DialogTipSureCancel) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_tip_sure_cancel");
            if (baseDialog == null) {
                String tip = ContextHelper.getString(R.string.mic_request_cancel_tip);
                baseDialog = DialogTipSureCancel.newInstance(tip);
                FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), baseDialog, "dialog_tip_sure_cancel");
            }
            // The listener is set even on a dialog that was already open under this tag, so its
            // confirm action becomes cancelling the request.
            baseDialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
                @Override
                public void onPositive() {
                    // Needs setPresenter to have been called; this is the only place the presenter
                    // is used.
                    mPresenter.cancelRequest(mLiveUid);
                }
            });
        } else if (mApplyStatus == 2) {
            exitMic();
        }
    }

    @Override
    public void bindDeal(int position) {

    }

    @Override
    public void dealUser(int index, UserMsgInfo userInfo) {

    }

    public void setObserver(IMicApplyObserver observer) {
        mObserver = observer;
    }

    @Override
    public void setPresenter(LiveMicListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Implemented by the host screen to report PK state: isPkMatch and isOpen gate type-2 clicks,
     * and isPk blocks the non-video settings dialog.
     */
    public interface IMicApplyObserver {
        boolean isPkMatch();

        boolean isOpen();

        boolean isPk();
    }
}
