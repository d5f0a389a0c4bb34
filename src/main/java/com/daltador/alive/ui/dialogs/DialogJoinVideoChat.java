/*
 * Offers joining a live session by voice or video, but only if the user's level meets the minimum
 * from the shared settings. When it opens, it requests the user's own profile from the server and
 * caches the returned level globally. Both join buttons compare that cached level with the
 * minimum. A user below it gets a toast and the dialog stays open; otherwise the observer is told
 * which mode was chosen and the dialog closes. Pending requests are tracked in a
 * CompositeDisposable, which is cleared when the dialog is destroyed.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class DialogJoinVideoChat extends BaseLifecycleDialog implements View.OnClickListener {
    private View mFlVoiceJoin, mFlVideoJoin, mIvClose;
    private IObserver observer;
    public static final String TAG = "dialog_join_video_chat";
    /**
     * Holds subscriptions from getSelf so onDestroy can clear them. It is created in init before
     * any request is made.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_join_video_chat;
    }

    @Override
    protected void initControls(View view) {
        mFlVoiceJoin = view.findViewById(R.id.flVoiceJoin);
        mFlVideoJoin = view.findViewById(R.id.flVideoJoin);
        mIvClose = view.findViewById(R.id.ivClose);

    }

    @Override
    protected void init() {
        mFlVoiceJoin.setOnClickListener(this);
        mFlVideoJoin.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // Must be created before getSelf, because getSelf passes addDisposable, which writes into
        // this field.
        mCompositeDisposable = new CompositeDisposable();
        getSelf();
    }

    public static DialogJoinVideoChat newInstance() {
        return new DialogJoinVideoChat();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            win.setAttributes(params);
            // Full width rather than a fraction, and cancelable is left as default, so outside
            // taps or back can close it.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mCompositeDisposable){
            // Clearing disposes the pending profile request, so its callback does not store a
            // level after the dialog is gone.
            mCompositeDisposable.clear();
        }
    }

    public void setClickListener(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flVoiceJoin) {
            // Reads the cached level, defaulting to 0 when none is stored. The getSelf reply
            // arrives later, so an early tap may compare against the previously cached value.
            int userLv = GlobalData.newInstance().getValueForInt(GlobalDef.KEY_SELF_LEVEL, 0);
            // E.g. if the minimum is 5 and the cached level is 3, the toast shows the limit text
            // formatted with 5 and returns without dismissing.
            if (userLv < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()) {
                ContextHelper.showToast(
                        String.format(
                                com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_mic_level_limit_tip),
                                ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()
                        ), Toast.LENGTH_SHORT
                );
                return;
            }
            if (observer != null) {
                observer.onVoiceJoin();
            }
            dismiss();
        } else if (id == R.id.flVideoJoin) {
            int userLv = GlobalData.newInstance().getValueForInt(GlobalDef.KEY_SELF_LEVEL, 0);
            if (userLv < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()) {
                ContextHelper.showToast(
                        String.format(
                                com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_mic_level_limit_tip),
                                ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()
                        ), Toast.LENGTH_SHORT
                );
                return;
            }

            if (observer != null) {
                observer.onVideoJoin();
            }
            dismiss();
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    public interface IObserver {
        void onVoiceJoin();
        void onVideoJoin();
    }
    /**
     * Passed to HttpRepo.request so the request's Disposable ends up in the composite.
     */
    private void addDisposable(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }
    public void getSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        API.UserApi api = RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<UserSelfModule> observable = api.userSelf(body);
        HttpRepo.request(observable, this::addDisposable, res -> {
            if (HttpStatusHelp.isSuccess(res)) {
                // Stores the level only on a success status; on failure the old cached value, or
                // 0, stays in place.
                GlobalData.newInstance().setKeyValue(GlobalDef.KEY_SELF_LEVEL, res.getSelf().getGrade().getLv());
            }
        });
    }
}
