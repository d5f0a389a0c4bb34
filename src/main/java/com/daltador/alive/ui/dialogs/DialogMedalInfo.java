/*
 * Shows one medal that arrives as a Parcelable argument, with its name, description, image and a
 * title chosen by a type code. If the medal is not owned yet, an action view is shown. Tapping it
 * routes on the medal's target code: it can open recharge, the grade center, a web events page or
 * settings, just close the dialog, or ask the server for a live stream or a room and open it. The
 * two server requests run on the io scheduler and report back on the main thread. Their
 * subscriptions are collected in a CompositeDisposable that initControls creates and onDestroy
 * clears. onStart sizes the window to three quarters of the display width.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.common.retrofit.module.RoomOneModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.ui.activities.ActivityGradeCenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DialogMedalInfo extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_medal_info";

    private TextView mTvTitle;
    private TextView mTvName;
    private TextView mTvText;
    private ImageView mIvImage;
    private View mViewAction;
    /**
     * The medal being shown. It stays null when the arguments or the "Extra" parcelable are
     * missing, and then init leaves every view as the layout defines it.
     */
    private MedalListModule.ListBean mInfo;
    /**
     * Holds the subscriptions of the live and room requests so that onDestroy can dispose of them.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * 0 selects the achievement title and any other value selects the event title. It stays 0 when
     * the arguments are missing.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medal_info;
    }

    @Override
    protected void initControls(View root) {
        mTvTitle = root.findViewById(R.id.tvTitle);
        mTvName = root.findViewById(R.id.tvName);
        mTvText = root.findViewById(R.id.tvText);
        mIvImage = root.findViewById(R.id.ivImage);
        mViewAction = root.findViewById(R.id.viewAction);
        // init writes to the views found above, so they must be assigned before init runs.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mInfo = getArguments().getParcelable("Extra");
            type = getArguments().getInt("Type");
        }

        if (mInfo != null) {
            mTvName.setText(mInfo.getName());
            mTvText.setText(mInfo.getDescribe());
            Glide.with(DialogMedalInfo.this)
                    .load(mInfo.getImage())
                    .into(mIvImage);
            if (type == 0) {
                mTvTitle.setText(ContextHelper.getString(R.string.achievement_medal));
            } else {
                mTvTitle.setText(ContextHelper.getString(R.string.event_medal));
            }

            // Only unowned medals get a visible action with a click listener. Owned medals hide
            // the view with GONE, so onClick is never reached for them.
            if (!mInfo.isIs_have()) {
                mViewAction.setVisibility(View.VISIBLE);
                mViewAction.setOnClickListener(this);
            } else {
                mViewAction.setVisibility(View.GONE);
            }
        }
    }

    public static DialogMedalInfo newInstance(MedalListModule.ListBean info, int type) {
        Bundle args = new Bundle();
        DialogMedalInfo fragment = new DialogMedalInfo();
        args.putParcelable("Extra", info);
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // mInfo is non-null here because the listener is registered only after mInfo has been
        // checked. A target outside 2 to 8 matches no case, so the tap does nothing and the dialog
        // stays open.
        switch (mInfo.getTarget()) {
            case 2:
                dismiss();
                startActivityWithTransition(ActivityRecharge::createIntent);
                break;
            case 3:
                dismiss();
                startActivityWithTransition(ActivityGradeCenter::createIntent);
                break;
            case 4:
                dismiss();
                // Opens the medal's html address in the in-app browser, titled with the events
                // string.
                openActivityLink(mInfo.getHtml(), ContextHelper.getString(R.string.events));
                break;
            case 5:
                // Sends the current user's ID as "uid". The response supplies the stream address,
                // the host uid and the cover used to start live playback.
                RequestBody body = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).taskInto(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LiveOneModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(LiveOneModule module) {
                                // Only a successful status navigates. A failed status or an error
                                // leaves the dialog open with no message.
                                if (HttpStatusHelp.isSuccess(module)) {
                                    startActivity(ActivityLivePlay.createIntent(getContext(), module.getInfo().getPlay_flv(), module.getInfo().getUid(), module.getInfo().getCover()));
                                    // The response can arrive after the state has been saved, so
                                    // this dismiss allows state loss.
                                    dismissAllowingStateLoss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 6:
                // Same request pattern as target 5, but the response supplies a room's id and
                // roomid.
                RequestBody body2 = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).build();
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).taskIntoRoom(body2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<RoomOneModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(RoomOneModule module) {
                                if (HttpStatusHelp.isSuccess(module)) {
                                    // Asks for audio recording first and storage second. The room
                                    // opens only if both are granted; a denial at either step
                                    // leaves the dialog open.
                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(DialogMedalInfo.this.getActivity(), EPermission.RECORD_AUDIO, (permission, granted, permanentlyDenied) -> {
                                        if (permission == EPermission.RECORD_AUDIO && granted) {
                                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(DialogMedalInfo.this.getActivity(), EPermission.STORAGE, (permission1, granted1, permanentlyDenied1) -> {
                                                if (permission1 == EPermission.STORAGE && granted1) {
                                                    dismissAllowingStateLoss();
                                                    startActivity(ActivityRoom.createIntent(getContext(), module.getInfo().getId(), module.getInfo().getRoomid()));
                                                }
                                            });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            // Target 7 only closes the dialog.
            case 7:
                dismiss();
                break;
            case 8:
                dismiss();
                startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
                break;
        }
    }

    private void openActivityLink(String url, String title) {
        // Passes null as the second argument and the current app language, and opens the page from
        // this dialog's activity.
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any pending request subscription so its callbacks cannot reach this fragment
        // after it is destroyed.
        mCompositeDisposable.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // The attributes are written back unchanged.
            window.setAttributes(windowParams);
            // The width is 75% of the display, so a 1080 px display gives 810 px. The height wraps
            // the content.
            window.setLayout((int) (My.Device.getDisplayWidthPx() *
                    0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
