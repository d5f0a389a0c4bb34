/*
 * Shows a bottom-sheet panel with four switches for gift alerts: sound, vibration, animation and
 * luxury-gift sound. init asks the presenter for the user's profile, and the presenter answers
 * through bindSelf. bindSelf reveals the rows, sets three boxes from the profile's settings, and
 * reads the luxury box from local storage. Clicks on those three boxes go back to the presenter as
 * setting codes, while the luxury box is stored locally and broadcast over EventBus. setPresenter
 * must run before init, because init calls the presenter without a null check.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.entities.event.UpdateGiftSettingEvent;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.GiftNotificationContract;

import org.greenrobot.eventbus.EventBus;

public class DialogGiftNotification extends BaseLifecycleDialog implements GiftNotificationContract.View, View.OnClickListener {

    public final static String TAG="gift_notification_dialog";
    /**
     * Each checkbox sits inside a row view from the second group. bindSelf makes those rows
     * visible.
     */
    private CheckBox mCbVibration,mCbAnim,mCbSound,mCbLuxurySound;
    private View mViewAnim,mViewSound,mViewVibration,mViewLuxurySound;
    /**
     * Injected through setPresenter and exposed to the base class as a LifecycleObserver through
     * getPresenter.
     */
    private GiftNotificationContract.Presenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_notification;
    }

    @Override
    protected void initControls(View view) {
        mViewAnim=view.findViewById(R.id.viewLuckAnim);
        mViewSound=view.findViewById(R.id.viewPrizeSound);
        mViewVibration=view.findViewById(R.id.viewPrizeVibration);
        mViewLuxurySound=view.findViewById(R.id.viewLuxurySound);
        mCbAnim=view.findViewById(R.id.cbLuckAnim);
        mCbVibration=view.findViewById(R.id.cbPrizeVibration);
        mCbSound=view.findViewById(R.id.cbPrizeSound);
        mCbLuxurySound=view.findViewById(R.id.cbLuxurySound);
        // The listeners sit on the boxes themselves. A CheckBox toggles before its click listener
        // runs, so isChecked in onClick already holds the new state.
        mCbVibration.setOnClickListener(this);
        mCbAnim.setOnClickListener(this);
        mCbSound.setOnClickListener(this);
        mCbLuxurySound.setOnClickListener(this);

        view.findViewById(R.id.ivTip).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The reply comes back asynchronously through bindSelf, not as a return value.
        mPresenter.getSelf();
    }

    public static DialogGiftNotification newInstance() {
        Bundle args = new Bundle();
        DialogGiftNotification fragment = new DialogGiftNotification();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindSelf(UserSelfModule module) {
        mViewAnim.setVisibility(View.VISIBLE);
        mViewSound.setVisibility(View.VISIBLE);
        mViewVibration.setVisibility(View.VISIBLE);
        mViewLuxurySound.setVisibility(View.VISIBLE);
        // setChecked does not fire the click listener, so binding these values sends nothing back
        // to the presenter.
        mCbSound.setChecked(module.getSelf().getSetting().isIs_gift_sound());
        mCbVibration.setChecked(module.getSelf().getSetting().isIs_gift_shock());
        mCbAnim.setChecked(module.getSelf().getSetting().isIs_gift_live_msg());
        // The luxury sound setting lives only in local storage under "luxury_gift_sound_open" and
        // reads as on when it was never saved.
        mCbLuxurySound.setChecked(SaveGlobalHelper.getInstance().getBoolean("luxury_gift_sound_open",true));
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(GiftNotificationContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // The panel is anchored to the bottom with a sheet animation, spans the full width and
            // wraps its height. The transparent background and dimAmount 0 leave the screen behind
            // undimmed.
            if (window != null) {
                //设置Dialog的位置
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);

                //设置window背景
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0.0f;
                window.setAttributes(windowParams);

                //设置window大小
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.cbPrizeSound){
            // Codes as sent here: sound is 2, vibration is 1 and animation is 3, each with the
            // box's new checked state.
            mPresenter.setting(2,mCbSound.isChecked());
        }else if(v.getId()==R.id.cbPrizeVibration){
            mPresenter.setting(1,mCbVibration.isChecked());
        }else if(v.getId()==R.id.cbLuckAnim){
            mPresenter.setting(3,mCbAnim.isChecked());
        }else if(v.getId()==R.id.cbLuxurySound){
            // The luxury box skips the presenter. Its new state is saved first and then posted as
            // UpdateGiftSettingEvent with code 4, so subscribers that read storage already see the
            // new value.
            boolean open=mCbLuxurySound.isChecked();
            SaveGlobalHelper.getInstance().putBoolean("luxury_gift_sound_open",open);
            EventBus.getDefault().post(new UpdateGiftSettingEvent(4,open));
        }else if(v.getId()==R.id.ivBack){
            dismiss();
        }else if(v.getId()==R.id.ivTip){
            // The tip icon does not open anything itself. It posts the URL from ShareSettingHelper
            // in a ShowWebDialogEvent for a subscriber to show.
            EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getGiftLiveVfx()));
        }
    }


    private void openActivityLink(String link, String title){
        // Passes the current app language along with the link and title to the browser screen.
        IntentActivityBrowser.openWebLink(link,null,title,getActivity(), HPLanguageHelper.getCurrentAppLanguage());
    }
}
