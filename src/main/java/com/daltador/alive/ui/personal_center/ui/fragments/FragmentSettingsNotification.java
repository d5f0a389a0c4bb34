/*
 * Runs the notification settings screen, which mixes locally stored toggles with server-side gift
 * settings. In onViewCreated, loadControls wraps each row, initControls labels them and starts the
 * getSelf request, and updateByModel sets the push, vibration and sound toggles from
 * SaveGlobalHelper. The change listeners are attached in onResumeWithAccount; they write each
 * toggle straight back to SaveGlobalHelper, while clicks on the gift rows send that single field
 * to the server through setting. The gift rows stay hidden until getSelf gets a successful reply,
 * which then fills them with the server values. The message ringtone row opens a dialog with a
 * single-choice list, and the chosen id is kept as that row's tag.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNotificationSounds;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StatusBarNotificationConfig;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerSettingsCheck;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.NotificationSoundHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FragmentSettingsNotification extends HPFragment implements View.OnClickListener {
    private View _btnBack;

    private ControllerSettingsCheck _viewMomentPush;
    private ControllerSettingsCheck _viewPush;
    private ControllerSettingsSimple _viewPushSounds;

    private ListView _listViewNotificationSound;
    private AdapterNotificationSounds _adapterNotificationSound;

    /**
     * _dialog and _dialogView are non-null only while the ringtone dialog is open. The dismiss
     * listener clears them, and choseNotificationSound checks _dialog so that only one dialog
     * opens at a time.
     */
    private DialogContainer _dialog;
    private DialogView _dialogView;
    private ControllerSettingsCheck _viewNotificationSound;
    private ControllerSettingsCheck _viewNotificationVibration;
    private ControllerSettingsCheck _viewGiftVibration;
    private ControllerSettingsCheck _viewGiftSound;
    private ControllerSettingsCheck _viewGiftAnim;

    /**
     * Built on first use and then reused for every dialog. The dismiss listener detaches it from
     * the dialog view, so it can be set as content again.
     */
    private ListView getListNotificationSound() {
        if (_listViewNotificationSound == null) {
            _listViewNotificationSound = new ListView(getActivity());
            _listViewNotificationSound.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewNotificationSound.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            _listViewNotificationSound.setAdapter(getAdapterNotificationSound());
            // A pick first dismisses the dialog, which also stops the preview sounds. The row then
            // shows the entry's name and keeps its id in its tag, where choseNotificationSound and
            // fillSettingsFromViews read it back. If there is no entry for the id, the row is left
            // unchanged.
            _listViewNotificationSound.setOnItemClickListener((parent, view, position, id) -> {
                if (_dialog != null) {
                    _dialog.dismiss();
                }
                getAdapterNotificationSound().setSelectedId(getAdapterNotificationSound().getItem(position));
                NotificationSoundHelper.NotificationSoundEntry entry = NotificationSoundHelper.INSTANCE.getEntry(getAdapterNotificationSound().getItem(position));
                if (entry != null) {
                    _viewPushSounds.setTextValue(entry.getName());
                    _viewPushSounds.setTag(entry.getId());
                }
            });
        }

        return _listViewNotificationSound;
    }

    /**
     * Created once and shared by the list view and by choseNotificationSound, which marks the
     * current selection on it.
     */
    public AdapterNotificationSounds getAdapterNotificationSound() {
        if (_adapterNotificationSound == null) {
            _adapterNotificationSound = new AdapterNotificationSounds(getContext());
        }
        return _adapterNotificationSound;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // against a container.
        return inflater.inflate(R.layout.fragment_notificationssetting, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: loadControls creates the controllers that initControls and
        // updateByModel use.
        loadControls(view);
        initControls(view);
        updateByModel();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment accountEnvironment) {
        super.onResumeWithAccount(accountEnvironment);

        // Listeners are attached on each resume, after updateByModel has already set the first
        // values during onViewCreated.
        setViewsListeners(accountEnvironment);
    }

    /**
     * Sets up a 200 ms automatic transition on the root view, so the next layout change, such as a
     * row being shown or hidden, is animated.
     */
    private void applyAnimation() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new AutoTransition());
        transitionSet.setDuration(200);

        TransitionManager.beginDelayedTransition((ViewGroup) getView(), transitionSet);
    }

    /**
     * The moments row is shown only while push is on; the flag chooses whether that change is
     * animated.
     */
    private void updateByPushCheckChanged(boolean isNotifyOn, boolean isAnimateVisibility) {
        if (isAnimateVisibility) {
            applyAnimation();
        }

        _viewMomentPush.setVisibility(isNotifyOn);
    }

    private void updateNotificationTimeViews(boolean isDoNotDisturbOn, boolean isAnimateVisibility) {
        if (isAnimateVisibility) {
            applyAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the push listener is detached here; the other listeners stay in place until
        // setViewsListeners replaces them on the next resume.
        removeViewsListeners();
    }

    /**
     * The editor is applied to the account only when fillSettingsFromViews changed something on
     * it.
     */
    private void prepareAndSaveSettings() {
        EditorProfile editorProfile = fillSettingsFromViews();
        saveUpdatedSettings(editorProfile);
    }

    private void saveUpdatedSettings(EditorProfile settings) {
        if (settings.isChanged()) {
            HPAccountManager.apply(settings);
        }
    }

    /**
     * Each boolean toggle becomes a 1 or 0 flag, and a setter is called only when the view's value
     * differs from the one in the profile.
     */
    private EditorProfile fillSettingsFromViews() {
        EditorProfile settings = HPAccountManager.edit(getAccount().getProfile());
        if (settings.getPushNotificationState() != (_viewPush.getValue() ? 1 : 0)) {
            settings.setPushNotificationState(_viewPush.getValue() ? 1 : 0);
        }
        if (settings.getNotifyMoments() != (_viewMomentPush.getValue() ? 1 : 0)) {
            settings.setNotifyMoments(_viewMomentPush.getValue() ? 1 : 0);
        }
        if (settings.notifyWithSound() != (_viewNotificationSound.getValue() ? 1 : 0)) {
            settings.setNotifyWithSound(_viewNotificationSound.getValue() ? 1 : 0);
        }
        if (settings.notifyWithVibration() != (_viewNotificationVibration.getValue() ? 1 : 0)) {
            settings.setNotifyWithVibration(_viewNotificationVibration.getValue() ? 1 : 0);
        }
        // The ringtone row's tag must hold a String id by this point, because String.compareTo
        // throws on a null argument.
        if (settings.getNotifySoundMelody().compareTo((String) _viewPushSounds.getTag()) != 0) {
            settings.setNotifySoundMelody((String) _viewPushSounds.getTag());
        }
        return settings;
    }

    /**
     * The gift rows start hidden and are shown only by a successful getSelf reply. The moments and
     * ringtone rows also start hidden.
     */
    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _viewPush = new ControllerSettingsCheck(view.findViewById(R.id.viewPush));
        _viewMomentPush = new ControllerSettingsCheck(view.findViewById(R.id.viewMomentPush));
        _viewPushSounds = new ControllerSettingsSimple(view.findViewById(R.id.viewPushSounds));
        _viewNotificationVibration = new ControllerSettingsCheck(view.findViewById(R.id.viewNotificationVibration));
        _viewNotificationSound = new ControllerSettingsCheck(view.findViewById(R.id.viewNotificationSound));
        _viewGiftVibration = new ControllerSettingsCheck(view.findViewById(R.id.viewGiftVibration));
        _viewGiftSound = new ControllerSettingsCheck(view.findViewById(R.id.viewGiftSound));
        _viewGiftAnim = new ControllerSettingsCheck(view.findViewById(R.id.viewGiftAnim));
        _viewGiftAnim.setVisibility(false);
        _viewGiftVibration.setVisibility(false);
        _viewGiftSound.setVisibility(false);

        _viewMomentPush.setVisibility(false);
        _viewPushSounds.setVisibility(false);

    }

    /**
     * getSelf sends its request from here; its reply arrives later on the main thread, after
     * updateByModel has run.
     */
    private void initControls(View view) {
        TextView txtHeader = view.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.personal_settings_notification));

        _btnBack.setOnClickListener(this);

        _viewPush.hideTopDivider();
        _viewPush.setTextHeader(ContextHelper.getString(R.string.push_notifications));
        _viewMomentPush.setTextHeader(ContextHelper.getString(R.string.moments_notifications));
        _viewPushSounds.setTextHeader(ContextHelper.getString(R.string.personal_message_ring));
        _viewPushSounds.setValueGravity(Gravity.END | Gravity.RIGHT);
        _viewPushSounds.setValueColor(ContextHelper.getColor(R.color.sp_primary));
        _viewPushSounds.setOnClickListener(this);

        _viewNotificationVibration.setTextHeader(ContextHelper.getString(R.string.vibrate));
        _viewNotificationSound.setTextHeader(ContextHelper.getString(R.string.personal_message_sound));

        _viewGiftSound.setTextHeader(ContextHelper.getString(R.string.gift_sound));
        _viewGiftVibration.setTextHeader(ContextHelper.getString(R.string.gift_vibration));
        _viewGiftAnim.setTextHeader(ContextHelper.getString(R.string.show_hide_gift_message));
        // Starts the network fetch that reveals and fills the gift rows.
        getSelf();

    }

    /**
     * Switches the push, moments, sound, vibration and ringtone rows on or off together; the gift
     * rows are not affected.
     */
    private void enableViews(boolean isOnlineMode) {
        _viewPush.setEnable(isOnlineMode);
        _viewMomentPush.setEnable(isOnlineMode);
        _viewNotificationSound.setEnable(isOnlineMode);
        _viewNotificationVibration.setEnable(isOnlineMode);
        _viewPushSounds.setEnable(isOnlineMode);
    }

    /**
     * Only the three locally stored toggles get their values here. The gift rows get theirs from
     * getSelf.
     */
    private void updateByModel() {

        _viewPush.setValue(SaveGlobalHelper.getInstance().getMessageNotice());
        _viewNotificationVibration.setValue(SaveGlobalHelper.getInstance().getMessageVibrate());
        _viewNotificationSound.setValue(SaveGlobalHelper.getInstance().getMessageRing());
    }

    private void setViewsListeners(IHPAccountEnvironment accountEnvironment) {
        // Although the parameter is named changeAnimation, it carries the new checked state.
        _viewPush.setOnValueChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean changeAnimation) {
                SaveGlobalHelper.getInstance().setMessageNotice(changeAnimation);
            }
        });
        // Vibration is stored twice: as its own flag, and again by reading the message settings
        // config, changing its vibrate field and writing the config back. The sound listener below
        // follows the same pattern for ring.
        _viewNotificationVibration.setOnValueChangedListener((buttonView, changeAnimation) -> {
            SaveGlobalHelper.getInstance().setMessageVibrate(changeAnimation);
            StatusBarNotificationConfig notificationConfig = SaveGlobalHelper.getInstance().getMessageSettings();
            notificationConfig.vibrate = changeAnimation;
            SaveGlobalHelper.getInstance().setMessageSettings(notificationConfig);
        });
        _viewNotificationSound.setOnValueChangedListener((buttonView, changeAnimation) -> {
            SaveGlobalHelper.getInstance().setMessageRing(changeAnimation);
            StatusBarNotificationConfig notificationConfig = SaveGlobalHelper.getInstance().getMessageSettings();
            notificationConfig.ring = changeAnimation;
            SaveGlobalHelper.getInstance().setMessageSettings(notificationConfig);
        });
        // The gift rows react to clicks rather than to checked changes, and send the row's current
        // value. Codes 2 (sound), 1 (vibration) and 4 (animation) pick the field in setting.
        _viewGiftSound.setOnValueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting(2, _viewGiftSound.getValue());
            }
        });
        _viewGiftVibration.setOnValueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting(1, _viewGiftVibration.getValue());
            }
        });
        _viewGiftAnim.setOnValueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting(4, _viewGiftAnim.getValue());
            }
        });
    }

    private void openActivityLink(String url, String title) {
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage());
    }


    /**
     * Asks the server for the user's own record by uid. Only a successful reply shows the three
     * gift rows and sets them from the server flags; on an error nothing happens and they stay
     * hidden.
     */
    private void getSelf() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", getAccount().getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            _viewGiftSound.setVisibility(true);
                            _viewGiftVibration.setVisibility(true);
                            _viewGiftAnim.setVisibility(true);
                            _viewGiftSound.setValue(userSelfModule.getSelf().getSetting().isIs_gift_sound());
                            _viewGiftVibration.setValue(userSelfModule.getSelf().getSetting().isIs_gift_shock());
                            _viewGiftAnim.setValue(userSelfModule.getSelf().getSetting().isIs_gift_live_msg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * type chooses the single field that is sent with the uid: 1 is is_gift_shock, 2 is
     * is_gift_sound, 4 is is_gift_live_msg, and any other value is is_pair. Example: setting(4,
     * true) sends uid plus is_gift_live_msg=true. The row keeps its new value whatever the reply.
     */
    private void setting(int type, boolean enabled) {
        RequestBody requestBody;
        if (type == 1) {
            requestBody = new RequestBodyBuilder()
                    .put("uid", getAccount().getProfile().getUserID())
                    .put("is_gift_shock", enabled)
                    .build();
        } else if (type == 2) {
            requestBody = new RequestBodyBuilder()
                    .put("uid", getAccount().getProfile().getUserID())
                    .put("is_gift_sound", enabled)
                    .build();
        } else if (type == 4) {
            requestBody = new RequestBodyBuilder()
                    .put("uid", getAccount().getProfile().getUserID())
                    .put("is_gift_live_msg", enabled)
                    .build();
        } else {
            requestBody = new RequestBodyBuilder()
                    .put("uid", getAccount().getProfile().getUserID())
                    .put("is_pair", enabled)
                    .build();
        }
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSettingEdit(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule userSelfModule) {
                        HttpStatusHelp.isSuccess(userSelfModule);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void removeViewsListeners() {
        _viewPush.setOnValueChangedListener(null);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. The ringtone row is compared through the controller's
        // getViewId.
        if (v.getId() == _btnBack.getId()) {
            onBackClick();
        } else if (v.getId() == _viewPushSounds.getViewId()) {
            choseNotificationSound();
        }
    }

    private void onBackClick() {
        // The parent callback must implement ITabFragmentBaseCallback, otherwise this cast fails;
        // a null callback means nothing happens.
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
        if (callback != null) {
            callback.onCloseFragment(this);
        }
    }

    private void choseNotificationSound() {
        FragmentActivity activity = getActivity();
        // Opens only when no dialog is already showing and the fragment still has an activity.
        if (_dialog == null && activity != null
                && _viewPushSounds != null) {

            // Marks the currently chosen ringtone in the list before the dialog is shown.
            Object tag = _viewPushSounds.getTag();
            if (tag instanceof String) {
                getAdapterNotificationSound().setSelectedId((String) tag);
            }

            _dialogView = new DialogView(activity);
            _dialogView.setContentView(getListNotificationSound());
            // The cancel button has no listener of its own; closing the dialog ends up in the
            // dismiss listener below.
            _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
            _dialogView.setTitle(ContextHelper.getString(R.string.personal_message_ring));

            // The dialog is shown on the application's current activity rather than on
            // getActivity.
            _dialog = Dialogs.showAlertDialogCustom(ContextHelper.getApplication().getCurrentActivity(), _dialogView);
            // On dismiss, the list is detached so it can be reused, both fields are cleared so the
            // next tap builds a new dialog, and any preview sound is stopped.
            _dialog.setOnDismissListener(dialog -> {
                _dialogView.clearContentView();
                _dialogView = null;
                _dialog = null;
                NotificationSoundHelper.INSTANCE.stopNotificationSounds();
            });
        }
    }
}
