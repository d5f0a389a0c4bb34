/*
 * Shows a user's profile: the user ID comes from the intent or, when it is absent, from the
 * signed-in account. onInitialize creates the presenter, shows the tab keyed full_screen_fragment
 * and requests the info. The answer comes back through bindInfo, which switches to the profile tab
 * and hands the data on. When the user is traced, a badge is pinned to the bottom-end corner that
 * opens the live play or room. Tip events from EventBus are shown as dialogs while the activity is
 * registered, from onInitialize until onDestroy.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.ProfileMainContract;
import com.daltador.alive.mvp.presenter.ProfileMainPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.fragments.FragmentProfile;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterProfile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityProfile extends HPLifecycleActivityBase implements ProfileMainContract.View {

    private FrameLayout mViewContainer;
    private ImageView mIvClose;
    private ProfileMainContract.Presenter mPresenter;
    /**
     * Inflated once in onInitialize and added to the container only when bindInfo finds a trace;
     * its close button removes it again.
     */
    private View mViewTract;

    private String mUid;

    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_profile);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        Intent intent = getIntent();
        String uid = intent.getStringExtra("UserId");
        // A missing or empty "UserId" means the account's own profile;
        // createOpenPersonalProfileIntent passes none, for example.
        if (TextUtils.isEmpty(uid)) {
            uid = getAccount().getProfile().getUserID();
        }
        mUid = uid;

        mViewContainer = findViewById(R.id.viewContainer);
        // Inflated without a parent so that bindInfo can add it later with its own layout params.
        mViewTract = LayoutInflater.from(this).inflate(R.layout.layout_profile_where, null);
        mIvClose = mViewTract.findViewById(R.id.ivClose);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewContainer.removeView(mViewTract);
            }
        });

        // mPresenter is assigned only in setPresenter, so the getInfo call below needs the
        // presenter to have called setPresenter by the time its constructor returns.
        new ProfileMainPresenter(this,getAccount(),uid);
        selectTab("full_screen_fragment");
        mPresenter.getInfo();

        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterProfile(getSupportFragmentManager());
    }

    public static Intent createOpenPersonalProfileIntent(Context context) {
        return new Intent(context, ActivityProfile.class);
    }

    public static Intent createOpenPersonalProfileOtherIntent(Context context, String userId) {
        Intent intent = new Intent(context, ActivityProfile.class);
        intent.putExtra("UserId", userId);
        return intent;
    }

    @Override
    public <T extends BaseModule> void bindInfo(T data) {
        // For data that is not a UserProfileModule, infoBean stays null: no badge is added, but
        // the profile tab still receives the data.
        UserProfileModule.InfoBean infoBean = null;
        if (data instanceof UserProfileModule) {
            infoBean = ((UserProfileModule) data).getInfo();
        }
        UserProfileModule.InfoBean finalUserInfo = infoBean;
        if (finalUserInfo != null && finalUserInfo.getUser_state() != null
                && finalUserInfo.getUser_state().isIs_trace() && finalUserInfo.getUser_state().getTrace_id() > 0) {
            // -2 is WRAP_CONTENT, so the badge keeps its own size; the margins keep it 40 dp above
            // the bottom and 10 dp in from the end edge.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            //添加底部margin
            layoutParams.bottomMargin = (int) My.Device.dpToPx(40);
            //添加right右边margin
            layoutParams.setMarginEnd((int) My.Device.dpToPx(10));

            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            mViewContainer.addView(mViewTract, layoutParams);

            mViewTract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // trace_type 1 opens live play for trace_id; trace_type 2 with a positive
                    // trace_roomid opens the room; any other type does nothing.
                    if (finalUserInfo.getUser_state().getTrace_id() > 0 && finalUserInfo.getUser_state().getTrace_type() == 1) {
                        // While already in a room or a live stream, a toast is shown and nothing
                        // is opened.
                        if (HPChatContextHelper.getInstance().isRoom() || HPChatContextHelper.getInstance().isLive()) {
                            ContextHelper.showToast(R.string.operation_not_supported, Toast.LENGTH_SHORT);
                            return;
                        }
                        startActivityWithTransition(activity -> ActivityLivePlay.createIntent(ActivityProfile.this,
                                finalUserInfo.getUser_state().getTrace_play_flv(),
                                finalUserInfo.getUser_state().getTrace_id(),
                                finalUserInfo.getAvatar()
                                , false, false, false, false, false));
                    } else if (finalUserInfo.getUser_state().getTrace_roomid() > 0 && finalUserInfo.getUser_state().getTrace_type() == 2) {
                        if (HPChatContextHelper.getInstance().isLive() || HPChatContextHelper.getInstance().isRoom()) {
                            ContextHelper.showToast(R.string.operation_not_supported, Toast.LENGTH_SHORT);
                            return;
                        }
                        // Storage is asked for only after audio has been granted, and the room
                        // opens only when both are granted; a denial at either step ends silently.
                        ContextHelper.getApplication()
                                .getPermissionExecutor()
                                .checkPermission(ActivityProfile.this, EPermission.RECORD_AUDIO,
                                        (permission, granted, isShouldShowRationale) -> {
                                            if (permission == EPermission.RECORD_AUDIO && granted) {
                                                ContextHelper.getApplication()
                                                        .getPermissionExecutor()
                                                        .checkPermission(ActivityProfile.this, EPermission.STORAGE,
                                                                (permission1, granted1, isShouldShowRationale1) -> {
                                                                    if (permission1 == EPermission.STORAGE && granted1) {
                                                                        startActivity(
                                                                                ActivityRoom.createIntent(
                                                                                        ActivityProfile.this,
                                                                                        finalUserInfo.getUser_state().getTrace_id(),
                                                                                        finalUserInfo.getUser_state().getTrace_roomid()
                                                                                )
                                                                        );
                                                                    }
                                                                });
                                            }
                                        });

                    }
                }
            });
        }

        // The profile tab gets the user ID as its argument; only when selectTab succeeds is the
        // current tab cast to FragmentProfile and given the data.
        Bundle bundle = new Bundle();
        bundle.putString("UserId", mUid);
        if (selectTab("profile_fragment", bundle)) {
            FragmentProfile receiver = (FragmentProfile) getCurrentTab();
            receiver.bindModule(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onError() {
        // Any error from the presenter closes the profile.
        finishWithTransition();
    }

    @Override
    public void setPresenter(ProfileMainContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCommonTipEvent(CommonTipEvent event) {
        //show tips dialog
        String data = event.getData();
        DialogTipSureCancel tipSureCancel = DialogTipSureCancel.newInstanceSimpleTips(data);
        tipSureCancel.setConfirmClickListener(() -> {
        });
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), tipSureCancel, "dialog_tip_sure_cancel");
    }

}
