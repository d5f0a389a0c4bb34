/*
 * Edits the account's push, email, sound and do-not-disturb settings through a screen of setting
 * rows. Rows are bound to the layout in onViewCreated. When the fragment resumes with an account,
 * the rows are filled from its profile and given change listeners. On pause, their values are
 * copied into an EditorProfile, applied only if something changed, and the listeners are removed.
 * The single _dialog field is shared by the two time pickers and the sound list, so at most one of
 * them is open at a time, and each dismiss listener sets it back to null.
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
import com.daltador.alive.entities.profile.IPrivateProfile;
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

public class FragmentSettingsNotifications3 extends HPFragment implements View.OnClickListener {
    private View _btnBack;
    /**
     * The dialog that is currently open, or null. Every opener checks it for null first, and its
     * dismiss listener clears it, so a second tap while a picker is showing does nothing.
     */
    private DialogContainer _dialog;
    private ScrollView _scroll;
    private ControllerSettingsViewTextHeader _viewHeaderNotifications;
    private ControllerSettingsViewTextHeader _viewHeaderEmailSubscriptions;
    private ControllerSettingsViewTextHeader _viewHeaderDisturbMode;
    private ControllerSettingsViewTextHeader _viewHeaderSounds;
    private ControllerSettingsCheck _viewPush;
    private ControllerSettingsCheck _viewMomentPush;
    private ControllerSettingsCheck _viewNotificationVibration;
    private ControllerSettingsCheck _viewPeriodicEmail;
    private ControllerSettingsCheck _viewNewsAndUpdates;
    private ControllerSettingsCheck _viewNotificationSound;
    private ControllerSettingsCheck _viewUsefulTips;
    private ControllerSettingsCheck _viewDoNotDisturb;
    private ControllerSettingsSimple _viewPushSounds;
    private ControllerSettingsLeftRightValues _viewDoNotDisturbTime;
    /**
     * Wraps the sound list for the sound-picker dialog. It is set when that dialog opens and
     * cleared again when it is dismissed.
     */
    private DialogView _dialogView;
    /**
     * Created once and reused each time the sound picker opens, so its adapter and click listener
     * survive between dialogs.
     */
    private ListView _listViewNotificationSound;
    private AdapterNotificationSounds _adapterNotificationSound;

    /**
     * Builds the single-choice sound list on first use. A tap on a row closes the dialog, marks
     * the row as selected in the adapter and copies the chosen entry's name and id into the sounds
     * row.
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
                    // Dismissing first runs the dismiss listener from choseNotificationSound,
                    // which clears the content view, nulls _dialog and stops any sound preview.
                    if (_dialog != null) {
                        _dialog.dismiss();
                    }
                    // getItem returns the sound key for the tapped position, and the same key is
                    // passed to getEntry to look up the entry.
                    getAdapterNotificationSound().setSelectedId(getAdapterNotificationSound().getItem(position));

                    NotificationSoundHelper.NotificationSoundEntry entry = NotificationSoundHelper.INSTANCE.
                            getEntry(getAdapterNotificationSound().getItem(position));

                    // An unknown key leaves the sounds row unchanged. The analytics event is sent
                    // only when the entry has a non-empty Flurry name, and its "Action" parameter
                    // carries the display name.
                    if (entry != null) {
                        if (!TextUtils.isEmpty(entry.getFlurryName())) {
                            Map<String, String> params = new HashMap<>();
                            params.put("Action", entry.getName());
                            FlurryService.logEvent("Notification Sound", params);
                        }
                        _viewPushSounds.setTextValue(entry.getName());
                        // The tag holds the sound id. fillSettingsFromViews saves it as the
                        // profile melody, and choseNotificationSound uses it to preselect the row.
                        _viewPushSounds.setTag(entry.getId());
                    }
                }
            });
        }
        return _listViewNotificationSound;
    }

    /**
     * Lazily creates the adapter on first use. The sound list is built from this same instance, so
     * its selection is shared.
     */
    public AdapterNotificationSounds getAdapterNotificationSound() {
        if (_adapterNotificationSound == null) {
            _adapterNotificationSound = new AdapterNotificationSounds(getContext());
        }
        return _adapterNotificationSound;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notificationssettings, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // loadControls must run before initControls, because initControls configures the
        // controllers that loadControls creates.
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        initControls(view);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);

        FlurryService.logEvent("Show Notifications");

        // Values are loaded from the profile before setViewsListeners attaches any change
        // listener, so the loaded state never reaches the handlers added in that method.
        updateByModel(env.getAccount());
        setViewsListeners(env);
    }

    /**
     * Starts a 200 ms automatic transition on the fragment root. It must be called before a
     * visibility change so that the next layout pass animates.
     */
    private void applyAnimation() {
        TransitionSet set_ = new TransitionSet();
        set_
                .addTransition(new AutoTransition())
                .setDuration(200);
        TransitionManager.beginDelayedTransition((ViewGroup) getView(), set_);
    }

    /**
     * The moments-notification row is shown only while push notifications are enabled.
     */
    private void updateByPushCheckChanged(boolean checked, boolean withAnimation) {
        if (withAnimation) {
            applyAnimation();
        }
        _viewMomentPush.setVisibility(checked);
    }

    /**
     * The from/to time row is shown only while do-not-disturb mode is on.
     */
    private void updateNotificationTimeViews(boolean visibility, boolean withAnimation) {
        if (withAnimation) {
            applyAnimation();
        }
        _viewDoNotDisturbTime.setVisibility(visibility);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Settings are saved before the listeners are detached, so the values read are the ones on
        // screen at the moment of pausing.
        prepareAndSaveSettings();
        removeViewsListeners();
    }

    private void prepareAndSaveSettings() {
        EditorProfile editorProfile = fillSettingsFromViews();
        saveUpdatedSettings(editorProfile);
    }

    /**
     * When nothing differs from the stored profile, nothing is applied.
     */
    private void saveUpdatedSettings(EditorProfile editorProfile) {
        if (editorProfile.isChanged()) {
            HPAccountManager.apply(editorProfile);
        }
    }

    /**
     * Starts from an editor on the current profile and calls a setter only when the on-screen
     * value differs from the stored one. Check rows map to 1 for checked and 0 for unchecked: a
     * checked push row against a stored 0 calls setPushNotificationState(1), and an unchanged row
     * calls nothing.
     */
    private EditorProfile fillSettingsFromViews() {
        EditorProfile editorProfile = HPAccountManager.edit(getAccount().getProfile());

        if (editorProfile.getPushNotificationState() != (_viewPush.getValue() ? 1 : 0)) {
            editorProfile.setPushNotificationState(_viewPush.getValue() ? 1 : 0);
        }
        if (editorProfile.getNotifyMoments() != (_viewMomentPush.getValue() ? 1 : 0)) {
            editorProfile.setNotifyMoments(_viewMomentPush.getValue() ? 1 : 0);
        }
        if (editorProfile.notifyWithSound() != (_viewNotificationSound.getValue() ? 1 : 0)) {
            editorProfile.setNotifyWithSound(_viewNotificationSound.getValue() ? 1 : 0);
        }
        if (editorProfile.notifyWithVibration() != (_viewNotificationVibration.getValue() ? 1 : 0)) {
            editorProfile.setNotifyWithVibration(_viewNotificationVibration.getValue() ? 1 : 0);
        }
        if (editorProfile.getEmailNotificationState() != (_viewPeriodicEmail.getValue() ? 1 : 0)) {
            editorProfile.setEmailNotificationState(_viewPeriodicEmail.getValue() ? 1 : 0);
        }
        if (editorProfile.getNotifyEmailTips() != (_viewUsefulTips.getValue() ? 1 : 0)) {
            editorProfile.setNotifyEmailTips(_viewUsefulTips.getValue() ? 1 : 0);
        }
        if (editorProfile.getNotDisturbMode() != (_viewDoNotDisturb.getValue() ? 1 : 0)) {
            editorProfile.setNotDisturbMode(_viewDoNotDisturb.getValue() ? 1 : 0);
        }
        // The time row keeps the from and to stamps as Integer values, and these are compared with
        // the profile's stored stamps.
        if (editorProfile.getNotDisturbStampFrom() != ((Integer) _viewDoNotDisturbTime.getValue()).intValue()) {
            editorProfile.setNotDisturbDateFrom((Integer) _viewDoNotDisturbTime.getValue());
        }
        if (editorProfile.getNotDisturbStampTo() != ((Integer) _viewDoNotDisturbTime.getValue2()).intValue()) {
            editorProfile.setNotDisturbDateTo((Integer) _viewDoNotDisturbTime.getValue2());
        }
        if (editorProfile.getNotifyEmailNews() != (_viewNewsAndUpdates.getValue() ? 1 : 0)) {
            editorProfile.setNotifyEmailNews(_viewNewsAndUpdates.getValue() ? 1 : 0);
        }
        // The sound id is read back from the tag that updateByModel or the sound list put on the
        // sounds row.
        if (editorProfile.getNotifySoundMelody().compareTo((String) _viewPushSounds.getTag()) != 0) {
            editorProfile.setNotifySoundMelody((String) _viewPushSounds.getTag());
        }
        return editorProfile;
    }

    /**
     * Wraps each included layout row in its controller and stores it in a field. Every later
     * method works on these fields rather than on raw views.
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
     * Sets the fixed header texts and click targets. Whether the rows can be edited depends on the
     * application's offline mode.
     */
    private void initControls(View view) {
        TextView txtHeader = view.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.notifications));
        _btnBack.setOnClickListener(this);
        _viewPush.hideTopDivider();
        _viewPush.setTextHeader(ContextHelper.getString(R.string.receive_push_notifications));
        _viewMomentPush.setTextHeader(ContextHelper.getString(R.string.moments_notifications));
        _viewPushSounds.setTextHeader(ContextHelper.getString(R.string.push));
        // The chosen sound name is shown right-aligned in the primary color, as a tappable value.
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
        // Both the back button and the sounds row use this fragment as their click listener, and
        // onClick tells them apart by view id.
        _viewPushSounds.setOnClickListener(this);

        _viewHeaderNotifications.setText(ContextHelper.getString(R.string.new_messages_notifications));
        _viewHeaderEmailSubscriptions.setText(ContextHelper.getString(R.string.email_subscriptions));
        _viewHeaderDisturbMode.setText(ContextHelper.getString(R.string.do_not_disturb_settings));
        _viewHeaderSounds.setText(ContextHelper.getString(R.string.sounds));

        // In offline mode every editable row is disabled. The section headers and the back button
        // are not changed.
        boolean isOnline = !ContextHelper.getApplication().isOfflineMode();
        enableViews(isOnline);
    }

    private void enableViews(boolean online){
        _viewPush.setEnable(online);
        _viewMomentPush.setEnable(online);
        _viewNewsAndUpdates.setEnable(online);
        _viewUsefulTips.setEnable(online);
        _viewNotificationSound.setEnable(online);
        _viewPeriodicEmail.setEnable(online);
        _viewNotificationVibration.setEnable(online);
        _viewDoNotDisturb.setEnable(online);
        _viewDoNotDisturbTime.setEnable(online);
        _viewPushSounds.setEnable(online);
    }
    /**
     * Puts back the locale returned by checkSetEnglishLanguage. A null locale means no switch took
     * place, so nothing is done, and any failure is only logged.
     */
    private void checkRestoreCurrentLanguage(Locale lang) {
        if (lang != null) {
            try {
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.setLocale(lang);
                res.updateConfiguration(conf, dm);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    /**
     * If the app language is anything other than "en", switches the resource configuration to
     * English and returns the locale that was active before. Otherwise it returns null. The caller
     * must pass the result to checkRestoreCurrentLanguage once the picker is shown.
     */
    private Locale checkSetEnglishLanguage() {
        Locale currentLang = null;
        String appLang = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
        if (!appLang.equals("en")) {
            try {
                /*
                Set application languages to English
                 */
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                // The old locale is captured before it is overwritten. If updateConfiguration then
                // throws, the caller still gets this value and restores it.
                currentLang = conf.locale;
                conf.setLocale(Locale.ENGLISH);
                res.updateConfiguration(conf, dm);

            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
        return currentLang;
    }

    /**
     * Copies each profile field into its row, where a stored value of 1 means checked. It then
     * sets the initial visibility of the dependent rows without animation.
     */
    private void updateByModel(IPrivateProfile profile) {
        _viewPush.setValue(profile.getPushNotificationState() == 1);
        _viewMomentPush.setValue(profile.getNotifyMoments() == 1);
        _viewNotificationVibration.setValue(profile.notifyWithVibration() == 1);
        _viewPeriodicEmail.setValue(profile.getEmailNotificationState() == 1);
        _viewUsefulTips.setValue(profile.getNotifyEmailTips() == 1);
        _viewNotificationSound.setValue(profile.notifyWithSound() == 1);
        _viewNewsAndUpdates.setValue(profile.getNotifyEmailNews() == 1);
        _viewDoNotDisturb.setValue(profile.getNotDisturbMode() == 1);
        // A missing or unknown melody key resolves to a default entry, so entry is treated as
        // non-null here.
        NotificationSoundHelper.NotificationSoundEntry entry = NotificationSoundHelper.INSTANCE.
                getEntryByKeyOrDefault(profile.getNotifySoundMelody());
        _viewPushSounds.setTextValue(entry.getName());
        _viewPushSounds.setTag(entry.getId());
        // The raw stamps are kept as the row's values and read back by fillSettingsFromViews. The
        // profile's Date forms are used only to build the displayed time strings.
        _viewDoNotDisturbTime.setValue(profile.getNotDisturbStampFrom());
        _viewDoNotDisturbTime.setValue2(profile.getNotDisturbStampTo());

        _viewDoNotDisturbTime.setTextValueColor(ContextHelper.getColor(R.color.sp_primary));
        _viewDoNotDisturbTime.setTextValue2Color(ContextHelper.getColor(R.color.sp_primary));
        _viewDoNotDisturbTime.setTextValue(DateTimeHelper.timeToString(profile.getNotDisturbDateFrom().getTime()));
        _viewDoNotDisturbTime.setTextValue2(DateTimeHelper.timeToString(profile.getNotDisturbDateTo().getTime()));
        _viewDoNotDisturbTime.setTxtValueGravity(Gravity.CENTER);
        _viewDoNotDisturbTime.setTxtValue2Gravity(Gravity.CENTER);

        updateByPushCheckChanged(profile.getPushNotificationState() == 1, false);
        updateNotificationTimeViews(profile.getNotDisturbMode() == 1, false);
    }

    /**
     * Attaches the handlers that react to user edits. removeViewsListeners detaches the same four
     * in onPause.
     */
    private void setViewsListeners(IHPAccountEnvironment env) {
        _viewPush.setOnValueChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateByPushCheckChanged(isChecked, true);
            }
        });
        _viewDoNotDisturb.setOnValueChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The time row is shown without animation. When the mode is switched on, the
                // scroll to the bottom is posted with a delay, so it runs on a later message-loop
                // pass, after the newly shown row has been laid out.
                updateNotificationTimeViews(isChecked, false);
                if (isChecked) {
                    _scroll.postDelayed(() ->
                            _scroll.smoothScrollTo(0, _scroll.getBottom()), 1);
                }
            }
        });
        // Opens a time picker for the "from" stamp. The stored stamp is turned into a Calendar to
        // give the picker its starting hour and minute. The chosen hour and minute are turned back
        // into a stamp that updates both the row value and its displayed text.
        _viewDoNotDisturbTime.setTextValueClickListener((view) -> {
            if (_dialog == null) {

                // The picker is created and shown while the resources are set to English, and the
                // previous locale is restored right after show().
                Locale lang = checkSetEnglishLanguage();
                Calendar stampTime = ProfileExtensions.timeFromStamp((Integer) _viewDoNotDisturbTime.getValue());
                TimePickerDialog timePicker = new TimePickerDialog(getActivity(), R.style.DialogPicker, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        int stamp = ProfileExtensions.stampFromTime(hourOfDay, minute);
                        _viewDoNotDisturbTime.setValue(stamp);
                        _viewDoNotDisturbTime.setTextValue(DateTimeHelper.timeToString(ProfileExtensions.timeFromStamp(stamp).getTime()));
                    }
                }, stampTime.get(Calendar.HOUR_OF_DAY), stampTime.get(Calendar.MINUTE), DateTimeHelper.is24HourFormat());

                // The picker is wrapped so it can use the shared _dialog guard, and dismissing it
                // allows the next dialog to open.
                _dialog = new DialogContainer(timePicker);
                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        _dialog = null;
                    }
                });
                _dialog.show();
                checkRestoreCurrentLanguage(lang);
            }
        });
        // Same flow as the "from" picker, but it reads and writes the second value of the row, the
        // "to" stamp.
        _viewDoNotDisturbTime.setTextValue2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_dialog == null) {
                    Locale lang = checkSetEnglishLanguage();
                    Calendar stampTime = ProfileExtensions.timeFromStamp((Integer) _viewDoNotDisturbTime.getValue2());
                    TimePickerDialog timePicker = new TimePickerDialog(getActivity(), R.style.DialogPicker, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            int stamp = ProfileExtensions.stampFromTime(hourOfDay, minute);
                            _viewDoNotDisturbTime.setValue2(stamp);
                            _viewDoNotDisturbTime.setTextValue2(DateTimeHelper.timeToString(ProfileExtensions.timeFromStamp(stamp).getTime()));
                        }
                    }, stampTime.get(Calendar.HOUR_OF_DAY), stampTime.get(Calendar.MINUTE), DateTimeHelper.is24HourFormat());

                    _dialog = new DialogContainer(timePicker);
                    _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            _dialog = null;
                        }
                    });
                    _dialog.show();
                    checkRestoreCurrentLanguage(lang);
                }
            }
        });

    }

    /**
     * Clearing these listeners stops user edits from triggering visibility changes or pickers
     * while the fragment is paused.
     */
    private void removeViewsListeners() {
        _viewPush.setOnValueChangedListener(null);
        _viewDoNotDisturb.setOnValueChangedListener(null);
        _viewDoNotDisturbTime.setTextValueClickListener(null);
        _viewDoNotDisturbTime.setTextValue2ClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id: the back button closes the fragment, and the sounds row
        // opens the sound picker.
        if (v.getId() == _btnBack.getId()) {
            onBackClick();
        } else if (v.getId() == _viewPushSounds.getViewId()) {
            choseNotificationSound();
        }
    }

    /**
     * Asks the parent to close this fragment. If no parent callback is available, the click does
     * nothing.
     */
    private void onBackClick() {
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
        if (callback != null) {
            callback.onCloseFragment(this);
        }
    }

    /**
     * Opens the sound list inside a custom alert dialog, with the sound stored on the sounds row
     * preselected. It runs only when no other dialog is open and the fragment is attached to an
     * activity.
     */
    private void choseNotificationSound() {
        FragmentActivity activity = getActivity();
        if (_dialog == null) {
            if (activity != null) {
                if (_viewPushSounds != null) {
                    Object tag = _viewPushSounds.getTag();
                    // If the tag is not yet a String, the adapter's previous selection is left as
                    // it is.
                    if (tag instanceof String) {
                        getAdapterNotificationSound().setSelectedId((String) tag);
                    }
                    _dialogView = new DialogView(activity);
                    _dialogView.setContentView(getListNotificationSound());
                    _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
                    _dialogView.setTitle(ContextHelper.getString(R.string.push));
                    // The dialog is shown on the application's current activity, not on the
                    // fragment's own activity.
                    _dialog = Dialogs.showAlertDialogCustom(ContextHelper.getApplication().getCurrentActivity(), _dialogView);
                    _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The cached ListView is taken out of the dialog view before the
                            // reference is dropped, so the next dialog can set it as content
                            // again. Any sound still previewing is stopped.
                            _dialogView.clearContentView();
                            _dialogView = null;
                            _dialog = null;
                            NotificationSoundHelper.INSTANCE.stopNotificationSounds();
                        }
                    });
                }
            }
        }
    }
}
