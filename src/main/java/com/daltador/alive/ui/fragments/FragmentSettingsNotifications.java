/*
 * Shows the notification settings screen and saves the user's choices. onViewCreated wraps each
 * layout row in a settings controller, sets the labels and loads three switches from
 * SaveGlobalHelper. Change listeners are attached in onResumeWithAccount; the push, vibration and
 * sound switches write through to SaveGlobalHelper as soon as they change. onPause clears the
 * push, do-not-disturb and time-picker listeners. The field _dialog is shared by both time pickers
 * and the sound chooser, so only one of them can be open at a time; each dismiss listener sets it
 * back to null.
 */
package com.daltador.alive.ui.fragments;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNotificationSounds;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StatusBarNotificationConfig;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerSettingsCheck;
import com.daltador.alive.controllers.ControllerSettingsLeftRightValues;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerSettingsViewTextHeader;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.NotificationSoundHelper;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Handles clicks for the back button and the push-sounds row, telling them apart by view id in
 * onClick.
 */
public class FragmentSettingsNotifications extends HPFragment implements View.OnClickListener {

    private View _btnBack;

    private ControllerSettingsCheck _viewPush;
    private ControllerSettingsCheck _viewMomentPush;
    /**
     * The row's tag holds the id (a String) of the chosen sound, and its text shows that sound's
     * name; choseNotificationSound and fillSettingsFromViews both read the tag.
     */
    private ControllerSettingsSimple _viewPushSounds;
    private ControllerSettingsCheck _viewNotificationVibration;
    private ControllerSettingsCheck _viewNewsAndUpdates;
    private ControllerSettingsCheck _viewPeriodicEmail;
    private ControllerSettingsCheck _viewUsefulTips;
    private ControllerSettingsCheck _viewDoNotDisturb;
    private ControllerSettingsViewTextHeader _viewHeaderEmailSubscriptions;
    private ControllerSettingsViewTextHeader _viewHeaderNotifications;
    private ControllerSettingsCheck _viewNotificationSound;
    private ControllerSettingsViewTextHeader _viewHeaderDisturbMode;
    /**
     * Holds two Integer stamps built by ProfileExtensions.stampFromTime: value is the "from" time
     * and value2 is the "to" time.
     */
    private ControllerSettingsLeftRightValues _viewDoNotDisturbTime;
    private ControllerSettingsViewTextHeader _viewHeaderSounds;
    private ScrollView _scroll;

    private DialogView _dialogView;
    /**
     * Non-null while a picker or the sound chooser opened here is showing, and checked before
     * opening another one.
     */
    private DialogContainer _dialog;
    /**
     * Created lazily and reused each time the chooser opens, together with its adapter.
     */
    private ListView _listViewNotificationSound;
    private AdapterNotificationSounds _adapterNotificationSound;

    /**
     * Builds the list once, on first use, with single-choice mode and the shared adapter.
     */
    private ListView getListNotificationSound() {
        if (_listViewNotificationSound == null) {
            _listViewNotificationSound = new ListView(getActivity());
            _listViewNotificationSound.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewNotificationSound.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            _listViewNotificationSound.setAdapter(getAdapterNotificationSound());

            _listViewNotificationSound.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Closes the chooser first, which runs its dismiss listener and stops any
                    // sound preview, before the selection is recorded.
                    if (_dialog != null) {
                        _dialog.dismiss();
                    }

                    // Marks the tapped id in the adapter. If getEntry below returns null, the
                    // adapter selection changes but the row's text and tag keep the old sound.
                    getAdapterNotificationSound().setSelectedId(getAdapterNotificationSound().getItem(position));

                    NotificationSoundHelper.NotificationSoundEntry item = NotificationSoundHelper.INSTANCE.getEntry(getAdapterNotificationSound().getItem(position));
                    if (item != null) {
                        // Logs an event only for entries that have a Flurry name, and the event's
                        // Action carries the display name rather than the Flurry name.
                        if (!TextUtils.isEmpty(item.getFlurryName())) {
                            Map<String, String> flurryMap = new HashMap<String, String>();
                            flurryMap.put("Action", item.getName());
                            FlurryService.logEvent("Notification Sound", flurryMap);
                        }

                        _viewPushSounds.setTextValue(item.getName());
                        // Stores the id, not the name, because the id is what gets compared with
                        // and written to the profile's melody.
                        _viewPushSounds.setTag(item.getId());
                    }
                }
            });
        }

        return _listViewNotificationSound;
    }

    /**
     * Created lazily from getContext(), so the list and choseNotificationSound always use the same
     * adapter instance.
     */
    public AdapterNotificationSounds getAdapterNotificationSound() {
        if (_adapterNotificationSound == null) {
            _adapterNotificationSound = new AdapterNotificationSounds(getContext());
        }

        return _adapterNotificationSound;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so layout_ attributes on the layout's root are not applied
        // against the container.
        return inflater.inflate(R.layout.fragment_notificationssettings, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initControls and updateByModel use the controller fields that
        // loadControls creates. Because onCreateView has already returned, getView() inside
        // loadControls returns this same view.
        loadControls(view);
        initControls(view);
        updateByModel();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        // Listeners are attached only here, after updateByModel has set the initial switch values
        // in onViewCreated, so those values are not written back through them.
        setViewsListeners(environment);
    }

    /**
     * Starts a 200 ms auto transition on the fragment's root, so visibility changes made right
     * after it animate. The root view must be a ViewGroup for the cast to succeed.
     */
    private void applyAnimation() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new AutoTransition());
        transitionSet.setDuration(200);
        TransitionManager.beginDelayedTransition((ViewGroup) getView(), transitionSet);
    }

    /**
     * Shows or hides the moments row to match the push setting, animating only when asked.
     */
    private void updateByPushCheckChanged(boolean isNotifyOn, boolean animation) {
        if (animation) {
            applyAnimation();
        }

        _viewMomentPush.setVisibility(isNotifyOn);
    }

    /**
     * The do-not-disturb listener calls this with animation false, so the time row appears or
     * disappears instantly.
     */
    private void updateNotificationTimeViews(boolean isDoNotDisturbOn, boolean animation) {
        if (animation) {
            applyAnimation();
        }

        _viewDoNotDisturbTime.setVisibility(isDoNotDisturbOn);
    }

    @Override
    public void onPause() {
        super.onPause();

        removeViewsListeners();
    }

    /**
     * Opens an editor on the account profile and copies each control into it. Booleans become 1 or
     * 0, and a setter is called only when the stored value differs. For example, if push is
     * switched on and the stored state is 0, setPushNotificationState(1) runs; if the stored state
     * is already 1, that field is not touched. The caller receives the editor.
     */
    private EditorProfile fillSettingsFromViews() {
        EditorProfile pe = HPAccountManager.edit(getAccount().getProfile());

        if (pe.getPushNotificationState() != (_viewPush.getValue() ? 1 : 0)) {
            pe.setPushNotificationState(_viewPush.getValue() ? 1 : 0);
        }

        if (pe.getNotifyMoments() != (_viewMomentPush.getValue() ? 1 : 0)) {
            pe.setNotifyMoments(_viewMomentPush.getValue() ? 1 : 0);
        }

        if (pe.notifyWithSound() != (_viewNotificationSound.getValue() ? 1 : 0)) {
            pe.setNotifyWithSound(_viewNotificationSound.getValue() ? 1 : 0);
        }

        if (pe.notifyWithVibration() != (_viewNotificationVibration.getValue() ? 1 : 0)) {
            pe.setNotifyWithVibration(_viewNotificationVibration.getValue() ? 1 : 0);
        }

        if (pe.getEmailNotificationState() != (_viewPeriodicEmail.getValue() ? 1 : 0)) {
            pe.setEmailNotificationState(_viewPeriodicEmail.getValue() ? 1 : 0);
        }

        if (pe.getNotifyEmailTips() != (_viewUsefulTips.getValue() ? 1 : 0)) {
            pe.setNotifyEmailTips(_viewUsefulTips.getValue() ? 1 : 0);
        }

        if (pe.getNotDisturbMode() != (_viewDoNotDisturb.getValue() ? 1 : 0)) {
            pe.setNotDisturbMode(_viewDoNotDisturb.getValue() ? 1 : 0);
        }

        // Unboxes the controller value, so the time row must hold an Integer stamp for both ends.
        if (pe.getNotDisturbStampFrom() != ((Integer) _viewDoNotDisturbTime.getValue()).intValue()) {
            pe.setNotDisturbDateFrom((Integer) _viewDoNotDisturbTime.getValue());
        }

        if (pe.getNotDisturbStampTo() != ((Integer) _viewDoNotDisturbTime.getValue2()).intValue()) {
            pe.setNotDisturbDateTo((Integer) _viewDoNotDisturbTime.getValue2());
        }

        if (pe.getNotifyEmailNews() != (_viewNewsAndUpdates.getValue() ? 1 : 0)) {
            pe.setNotifyEmailNews(_viewNewsAndUpdates.getValue() ? 1 : 0);
        }

        // String.compareTo needs a non-null argument, so the row tag must be set and the stored
        // melody must be non-null.
        if (pe.getNotifySoundMelody().compareTo((String)_viewPushSounds.getTag()) != 0) {
            pe.setNotifySoundMelody((String) _viewPushSounds.getTag());
        }
        return pe;
    }

    /**
     * Wraps each row of the layout in its controller; nothing is configured or listened to yet.
     */
    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _scroll = (ScrollView) view.findViewById(R.id.scroll);
        _viewPush = new ControllerSettingsCheck(view.findViewById(R.id.viewPush));
        _viewMomentPush = new ControllerSettingsCheck(view.findViewById(R.id.viewMomentPush));
        _viewPushSounds = new ControllerSettingsSimple(view.findViewById(R.id.viewPushSounds));
        _viewNotificationVibration = new ControllerSettingsCheck(view.findViewById(R.id.viewNotificationVibration));
        _viewNewsAndUpdates = new ControllerSettingsCheck(view.findViewById(R.id.viewNewsAndUpdates));
        _viewPeriodicEmail = new ControllerSettingsCheck(view.findViewById(R.id.viewPeriodicEmail));
        _viewUsefulTips = new ControllerSettingsCheck(view.findViewById(R.id.viewUsefulTips));
        _viewDoNotDisturb = new ControllerSettingsCheck(view.findViewById(R.id.viewDoNotDisturb));
        _viewHeaderEmailSubscriptions = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderEmailSubscriptions));
        _viewHeaderNotifications = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderNotifications));

        _viewNotificationSound = new ControllerSettingsCheck(getView().findViewById(R.id.viewNotificationSound));
        _viewHeaderDisturbMode = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderDisturbMode));
        _viewDoNotDisturbTime = new ControllerSettingsLeftRightValues(view.findViewById(R.id.viewDoNotDisturbTime));
        _viewHeaderSounds = new ControllerSettingsViewTextHeader(getView().findViewById(R.id.viewHeaderSounds));
    }

    /**
     * Sets the labels and dividers. The moments row and the push-sounds row start hidden, and
     * clicks on the push-sounds row go to onClick.
     */
    private void initControls(View view) {
        ((TextView) view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.notifications));
        _btnBack.setOnClickListener(this);

        _viewPush.hideTopDivider();
        _viewPush.setTextHeader(ContextHelper.getString(R.string.receive_push_notifications));

        _viewMomentPush.setTextHeader(ContextHelper.getString(R.string.moments_notifications));
        // Hidden at first; updateByPushCheckChanged is what can show it again.
        _viewMomentPush.setVisibility(false);

        _viewPushSounds.setTextHeader(ContextHelper.getString(R.string.push));
        _viewPushSounds.setValueGravity(Gravity.END);
        _viewPushSounds.setValueColor(ContextHelper.getColor(R.color.sp_primary));

        _viewNotificationVibration.setTextHeader(ContextHelper.getString(R.string.vibrate));

        _viewPeriodicEmail.hideTopDivider();
        _viewPeriodicEmail.setTextHeader(ContextHelper.getString(R.string.periodic_email_notifications));

        _viewNewsAndUpdates.setTextHeader(ContextHelper.getString(R.string.news_and_updates));
        _viewUsefulTips.setTextHeader(ContextHelper.getString(R.string.useful_tips));
        _viewNotificationSound.setTextHeader(ContextHelper.getString(R.string.notification_sound));

        _viewDoNotDisturb.hideTopDivider();
        _viewDoNotDisturb.setTextHeader(ContextHelper.getString(R.string.do_not_disturb_mode));
        _viewDoNotDisturbTime.setTextHeader(ContextHelper.getString(R.string.from) + ":");
        _viewDoNotDisturbTime.setTextHeader2(ContextHelper.getString(R.string.to) + ":");

        _viewPushSounds.setOnClickListener(this);
        _viewPushSounds.setVisibility(false);

        _viewHeaderNotifications.setText(ContextHelper.getString(R.string.new_messages_notifications));
        _viewHeaderEmailSubscriptions.setText(ContextHelper.getString(R.string.email_subscriptions));
        _viewHeaderDisturbMode.setText(ContextHelper.getString(R.string.do_not_disturb_settings));
        _viewHeaderSounds.setText(ContextHelper.getString(R.string.sounds));
    }

    /**
     * Enables or disables every settings row together; the back button and the headers are not
     * affected.
     */
    private void enableViews(boolean isOnlineMode) {
        _viewPush.setEnable(isOnlineMode);
        _viewMomentPush.setEnable(isOnlineMode);
        _viewNewsAndUpdates.setEnable(isOnlineMode);
        _viewUsefulTips.setEnable(isOnlineMode);
        _viewNotificationSound.setEnable(isOnlineMode);
        _viewPeriodicEmail.setEnable(isOnlineMode);
        _viewNotificationVibration.setEnable(isOnlineMode);
        _viewDoNotDisturb.setEnable(isOnlineMode);
        _viewDoNotDisturbTime.setEnable(isOnlineMode);

        _viewPushSounds.setEnable(isOnlineMode);
    }

    /**
     * Puts back the locale that checkSetEnglishLanguage returned. A null value means nothing was
     * changed, and failures are logged rather than thrown.
     */
    private void checkRestoreCurrentLanguage(Locale prevLocale) {
        if (prevLocale != null) {
            try {
                final Resources res = getResources();
                final DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();

                conf.setLocale(prevLocale);
                res.updateConfiguration(conf, dm);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    /**
     * Switches the app resources to English when the app language is not "en" and returns the
     * previous locale, or null if no switch was attempted. If the app language is "de", for
     * example, this returns the German locale, and checkRestoreCurrentLanguage brings it back
     * after the picker is shown. The captured locale is returned even if updateConfiguration
     * throws.
     */
    private Locale checkSetEnglishLanguage() {
        Locale prevLocale = null;

        if (!HPLanguageHelper.getCurrentAppLanguage(getEnvironment()).equals("en")) {
            try {
                final Resources res = getResources();
                final DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();

                prevLocale = conf.locale;
                conf.setLocale(Locale.ENGLISH);

                res.updateConfiguration(conf, dm);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        return prevLocale;
    }

    /**
     * Fills only the push, vibration and sound switches from global storage; the other rows keep
     * their layout defaults.
     */
    private void updateByModel() {
        _viewPush.setValue(SaveGlobalHelper.getInstance().getMessageNotice());
        _viewNotificationVibration.setValue(SaveGlobalHelper.getInstance().getMessageVibrate());
        _viewNotificationSound.setValue(SaveGlobalHelper.getInstance().getMessageRing());
    }

    private void setViewsListeners(IHPAccountEnvironment environment) {
        // Writes the push setting the moment it changes, with no save step.
        _viewPush.setOnValueChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SaveGlobalHelper.getInstance().setMessageNotice(isChecked);
            }
        });

        // Updates both the separate vibrate flag and the vibrate field of the stored
        // StatusBarNotificationConfig, reading, changing and writing back the whole config.
        _viewNotificationVibration.setOnValueChangedListener((buttonView, isChecked) -> {
            SaveGlobalHelper.getInstance().setMessageVibrate(isChecked);
            StatusBarNotificationConfig notificationConfig = SaveGlobalHelper.getInstance().getMessageSettings();
            notificationConfig.vibrate = isChecked;
            SaveGlobalHelper.getInstance().setMessageSettings(notificationConfig);
        });

        // Same read-modify-write as vibration, applied to the ring flag and the config's ring
        // field.
        _viewNotificationSound.setOnValueChangedListener((buttonView, isChecked) -> {
            SaveGlobalHelper.getInstance().setMessageRing(isChecked);
            StatusBarNotificationConfig notificationConfig = SaveGlobalHelper.getInstance().getMessageSettings();
            notificationConfig.ring = isChecked;
            SaveGlobalHelper.getInstance().setMessageSettings(notificationConfig);
        });

        // Shows or hides the time row without animation, and scrolls down when the mode is turned
        // on so the newly shown row can be seen.
        _viewDoNotDisturb.setOnValueChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateNotificationTimeViews(isChecked, false);

                if (isChecked) {
                    // Posting the scroll lets layout take in the row that just became visible
                    // before the scroll target is measured.
                    _scroll.postDelayed(() -> _scroll.smoothScrollTo(0, _scroll.getBottom()), 1);
                }
            }
        });

        // Opens a picker for the "from" time unless another dialog is already open. The English
        // locale is applied only while the dialog is built and shown. The picker starts at the
        // time decoded from the current stamp. On set, for example 22:30, stampFromTime(22, 30) is
        // stored as value, and the text is formatted from that stamp decoded back into a time.
        _viewDoNotDisturbTime.setTextValueClickListener(view -> {
            if (_dialog != null) return;

            Locale prevLocale = checkSetEnglishLanguage();

            Calendar calendar = ProfileExtensions.timeFromStamp((Integer) _viewDoNotDisturbTime.getValue());
            TimePickerDialog tp = new TimePickerDialog(getActivity(), R.style.DialogPicker, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, final int hourOfDay, final int minute) {
                    final int stamp = ProfileExtensions.stampFromTime(hourOfDay, minute);
                    _viewDoNotDisturbTime.setValue(stamp);

                    _viewDoNotDisturbTime.setTextValue(DateTimeHelper.timeToString(ProfileExtensions.timeFromStamp(stamp).getTime()));
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateTimeHelper.is24HourFormat());

            // Wrapping the picker in DialogContainer gives it the shared _dialog guard, and the
            // guard is released when the picker is dismissed.
            _dialog = new DialogContainer(tp);
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    _dialog = null;
                }
            });
            _dialog.show();

            // Runs after show(), so the picker has already been built with English resources when
            // the locale is restored.
            checkRestoreCurrentLanguage(prevLocale);
        });

        // Mirrors the "from" handler but reads and writes value2, the "to" time, and its text.
        _viewDoNotDisturbTime.setTextValue2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_dialog != null) return;

                Locale prevLocale = checkSetEnglishLanguage();

                Calendar calendar = ProfileExtensions.timeFromStamp((Integer) _viewDoNotDisturbTime.getValue2());
                TimePickerDialog tp = new TimePickerDialog(getActivity(), R.style.DialogPicker, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, final int hourOfDay, final int minute) {
                        final int stamp = ProfileExtensions.stampFromTime(hourOfDay, minute);
                        _viewDoNotDisturbTime.setValue2(stamp);

                        _viewDoNotDisturbTime.setTextValue2(DateTimeHelper.timeToString(ProfileExtensions.timeFromStamp(stamp).getTime()));
                    }
                }, (calendar.get(Calendar.HOUR_OF_DAY)), calendar.get(Calendar.MINUTE), DateTimeHelper.is24HourFormat());

                _dialog = new DialogContainer(tp);
                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        _dialog = null;
                    }
                });
                _dialog.show();

                checkRestoreCurrentLanguage(prevLocale);
            }
        });
    }

    /**
     * Clears the push and do-not-disturb change listeners and both time click handlers;
     * setViewsListeners sets them again on the next resume.
     */
    private void removeViewsListeners() {
        _viewPush.setOnValueChangedListener(null);
        _viewDoNotDisturb.setOnValueChangedListener(null);
        _viewDoNotDisturbTime.setTextValueClickListener(null);
        _viewDoNotDisturbTime.setTextValue2ClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Matches by id, comparing against the push-sounds row through its controller's getViewId.
        if (v.getId() == _btnBack.getId()) {
            onBackClick();
        } else if (v.getId() == _viewPushSounds.getViewId()) {
            choseNotificationSound();
        }
    }

    private void onBackClick() {
        // Closes this screen through the parent callback, and does nothing when there is no parent
        // callback.
        ITabFragmentBaseCallback parentCallback = (ITabFragmentBaseCallback) getParentCallback();
        if (parentCallback != null) {
            parentCallback.onCloseFragment(this);
        }
    }

    /**
     * Opens the sound chooser unless another dialog is open or the fragment is detached. It first
     * marks the sound from the row's tag in the adapter, then builds a new DialogView around the
     * cached list with a cancel button.
     */
    private void choseNotificationSound() {
        FragmentActivity activity = getActivity();

        if (_dialog != null || activity == null) return;

        if (_viewPushSounds != null) {
            Object data = _viewPushSounds.getTag();

            // The tag is applied only when it is a String; otherwise the adapter keeps its
            // previous selection.
            if (data instanceof String) {
                getAdapterNotificationSound().setSelectedId((String)data);
            }

            _dialogView = new DialogView(activity);
            _dialogView.setContentView(getListNotificationSound());
            // Button id 1 with a null listener, so the cancel button only closes the dialog.
            _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
            _dialogView.setTitle(ContextHelper.getString(R.string.push));

            // Shows the dialog on the application's current activity rather than the local
            // activity reference checked above.
            _dialog = Dialogs.showAlertDialogCustom(ContextHelper.getApplication().getCurrentActivity(), _dialogView);
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The cached list is reused by the next DialogView, so it is released from
                    // this one on dismiss. The dismiss listener also clears both fields and stops
                    // any sound that is still previewing.
                    _dialogView.clearContentView();
                    _dialogView = null;
                    _dialog = null;

                    NotificationSoundHelper.INSTANCE.stopNotificationSounds();
                }
            });
        }
    }
}
