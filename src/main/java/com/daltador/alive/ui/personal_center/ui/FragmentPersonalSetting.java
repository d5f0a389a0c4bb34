/*
 * Runs the main settings menu. Most rows open a settings activity, and the others handle cache
 * clearing and logout. initControls creates the presenter, and init and onClick depend on it, so
 * initControls has to run first. init reads two arguments and wires the listeners. It then adds up
 * the sizes of eight cache folders and shows the formatted total on the clear-cache row. Clearing
 * goes through the presenter and the showDialog confirmation. Logout goes through the presenter
 * and back into logout, which tells the activity callback.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.ui.activities.ActivityDeleteAccount;
import com.daltador.alive.ui.activities.ActivityPrivacy;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityTeenTip;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.FragmentSettingsBase;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSettingContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSettingPresenter;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.utils.FastClick;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;

import java.io.File;

public class FragmentPersonalSetting extends HPLifecycleFragment implements PersonalSettingContract.View, View.OnClickListener{
    private ImageView ivBack;
    private SubItemMenu simEmail, simDeleteAccount, simChangePassword, simNotification, simVoiceAndVideo, simTrashSetting,
                        simPrivacy, simTeen, simLanguage, simClearCache, simBlock;
    private ControlTextView tvLogout;

    private PersonalSettingContract.Presenter mPresenter;
    /**
     * Set from the "PersonalIsPrivacy" argument and later by changeCity.
     */
    private boolean is_city;
    /**
     * Comes from "PersonalTrustPoints" and stays 0 when there are no arguments.
     */
    private int scrore_tip;
    private FragmentActivity fragmentActivity;
    /**
     * Holds the open clear-cache confirmation. Its dismiss listener resets it to null.
     */
    private DialogContainer alertDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting;
    }

    @Override
    protected void initControls(View contentView) {
        ivBack = contentView.findViewById(R.id.ivBack);
        simEmail = contentView.findViewById(R.id.simEmail);
        simDeleteAccount = contentView.findViewById(R.id.simDeleteAccount);
        simChangePassword = contentView.findViewById(R.id.simChangePassword);
        simNotification = contentView.findViewById(R.id.simNotification);
        simVoiceAndVideo = contentView.findViewById(R.id.simVoiceAndVideo);
        simTrashSetting = contentView.findViewById(R.id.simTrashSetting);
        simPrivacy = contentView.findViewById(R.id.simPrivacy);
        simTeen = contentView.findViewById(R.id.simTeen);
        simLanguage = contentView.findViewById(R.id.simLanguage);
        simClearCache = contentView.findViewById(R.id.simClearCache);

        simBlock = contentView.findViewById(R.id.simBlock);
        tvLogout = contentView.findViewById(R.id.tvLogout);
        mPresenter = new PersonalSettingPresenter(this);
    }

    @Override
    protected void init() {
        fragmentActivity = getActivity();
        // Without an activity or an environment, init returns before wiring any listener, so no
        // row responds.
        if(fragmentActivity == null){
            return;
        }
        if(getEnvironment() == null) {
            return;
        }
        // With no arguments, is_city stays false and scrore_tip stays 0.
        if(getArguments() != null) {
            is_city = getArguments().getBoolean("PersonalIsPrivacy");
            scrore_tip = getArguments().getInt("PersonalTrustPoints");
        }
        ivBack.setOnClickListener(this);
        simDeleteAccount.setOnClickListener(this);
        simChangePassword.setOnClickListener(this);
        simNotification.setOnClickListener(this);
        simVoiceAndVideo.setOnClickListener(this);
        simTrashSetting.setOnClickListener(this);
        simPrivacy.setOnClickListener(this);
        simTeen.setOnClickListener(this);
        simLanguage.setOnClickListener(this);
        simBlock.setOnClickListener(this);
        simClearCache.setOnClickListener(this);
        simEmail.setOnClickListener(this);
        tvLogout.setOnClickListener(this);

        // Four folders come from the path provider and four are built from PathHelper paths. The
        // same eight are passed to showCache and measured below.
        HPProviderPath pathProvider = getEnvironment().getPathProvider();
        File chat = pathProvider.getChatMediaFolder();
        File avator = pathProvider.getAvatars();
        File flag_old = pathProvider.getFlagsOld();
        File flag = new File(PathHelper.getFlagsPath());
        File upload = pathProvider.getUserMedia();
        File temp = new File(PathHelper.getTempDirPath());
        File audio = new File(PathHelper.getAudiosPath());
        File video = new File(PathHelper.getVideosPath());

        mPresenter.showCache(new File[]{chat, avator, flag_old, flag, upload, temp, audio, video});

        PathHelper.FolderInfo chatSize = PathHelper.getFolderInfo(chat);
        PathHelper.FolderInfo avator_size = PathHelper.getFolderInfo(avator);
        PathHelper.FolderInfo flag_old_size = PathHelper.getFolderInfo(flag_old);
        PathHelper.FolderInfo flag_size = PathHelper.getFolderInfo(flag);
        PathHelper.FolderInfo upload_size = PathHelper.getFolderInfo(upload);
        PathHelper.FolderInfo temp_size = PathHelper.getFolderInfo(temp);
        PathHelper.FolderInfo audio_size = PathHelper.getFolderInfo(audio);
        PathHelper.FolderInfo video_size = PathHelper.getFolderInfo(video);

        // The total is a long sum of the eight folder totals. For example, totals of 300 and 700
        // with the rest at 0 give 1000, which getFormatSize then formats.
        long sum = chatSize.getTotalSize()
                + avator_size.getTotalSize()
                + flag_old_size.getTotalSize()
                + flag_size.getTotalSize()
                + upload_size.getTotalSize()
                + temp_size.getTotalSize()
                + audio_size.getTotalSize()
                + video_size.getTotalSize();

        TagCont.TagLog.i(" ", getClass(), "sum = " + sum);
        String s = PathHelper.getFormatSize(sum);
        // When the total is 0, the row keeps whatever summary it already has.
        if(sum > 0){
            simClearCache.setTvSummary(s);
        }
    }

    @Override
    public void onClick(View view) {
        // A click that FastClick reports as too quick is dropped entirely.
        if(FastClick.isFastClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.ivBack) {
            ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
            if (callback != null) {
                callback.onCloseFragment(this);
            }
        } else if (id == R.id.simDeleteAccount) {
            startActivityWithTransition(ActivityDeleteAccount::createIntent);
        } else if (id == R.id.simChangePassword) {
            startActivityWithTransition(activity -> ActivitySetting.createOpenSettingsPasswordIntent(getContext(), false));
        } else if (id == R.id.simNotification) {
            startActivityWithTransition(ActivitySetting::createOpenSettingsNotification);
        } else if (id == R.id.simVoiceAndVideo) {
            startActivityWithTransition(ActivitySettings::createOpenVoipSettingsIntent);
        } else if (id == R.id.simTrashSetting) {
            startActivityWithTransition(ActivitySettings::createOpenChatSettingsIntent);
        } else if (id == R.id.simPrivacy) {
            startActivityWithTransition(ActivityPrivacy::createIntent);
        }else if (id == R.id.simTeen) {
            startActivityWithTransition(ActivityTeenTip::createIntent);
        } else if (id == R.id.simLanguage) {
            // Only the language screen is started for a result, and request code 10 identifies
            // that result.
            startFromActivityWithTransitionFoResult(10, ActivitySettings::createOpenLanguagesSettingsIntent);
        } else if (id == R.id.simBlock) {
            startActivityWithTransition(ActivitySettings::createOpenBlocksSettingsIntent);
        } else if (id == R.id.simClearCache) {
            mPresenter.dealCache();
        } else if (id == R.id.tvLogout) {
            // The window is removed before the presenter logs out.
            HPChatContextHelper.getInstance().removeWindow();
            mPresenter.logout();
        }else if (id == R.id.simEmail) {
            startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
        }
    }

    @Override
    public void showDialog() {
        // The dialog is attached to the application's current activity. If there is none, nothing
        // is shown and the cache is not cleared.
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if(activity == null){
            return;
        }
        alertDialog  = Dialogs.showAlertDialog(activity,
                null,
                ContextHelper.getString(R.string.personal_settings_clear_caches_confirmation),
                ContextHelper.getString(R.string.yes),
                (i, i1) -> mPresenter.handleCache(FragmentPersonalSetting.this),
                null,
                null,
                ContextHelper.getString(R.string.no),
                null);
        alertDialog.setOnDismissListener(dialog -> alertDialog = null);

    }

    @Override
    public void showProgress(boolean show) {
        // The show flag is ignored, so the summary is cleared in both cases.
        simClearCache.setTvSummary("");
    }


    @Override
    public FragmentSettingsBase.IAccountSettingsCallback getActivityCallback() {
        // The activity callback must implement IAccountSettingsCallback, or this cast throws.
        return (FragmentSettingsBase.IAccountSettingsCallback) super.getActivityCallback();
    }

    @Override
    public void logout() {
        // Completes the logout that onClick started through the presenter by forwarding it to the
        // activity.
        getActivityCallback().onAccountLogout();
    }

    @Override
    public void changeCity(boolean isCity) {
        is_city = isCity;
    }

    @Override
    public void setPresenter(PersonalSettingContract.Presenter presenter) {
        // The presenter passed in is only registered for lifecycle events and is not stored. Calls
        // still go to the one created in initControls.
        getLifecycle().addObserver(presenter);
    }

}
