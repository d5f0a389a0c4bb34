/*
 * Drives the birthday row of the profile form. A tap on the row opens a DatePickerDialog seeded
 * from the current date, or from ModelBirthdayDate.getDefault() when none is set yet. Choosing a
 * date logs an analytics event, refreshes the title, date text and zodiac image through setDate,
 * and then reports the new date to the callback. The selectable range runs from 90 years ago to 6
 * years ago, counted from the moment the dialog opens. _dialog holds the open dialog and is
 * cleared when the dialog is dismissed or fails to open.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ModelBirthdayDate;
import com.daltador.alive.help_classes.astrology.AstrologyHelper;
import com.daltador.alive.help_classes.astrology.EZodiacSign;
import com.daltador.alive.services.FlurryService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ViewControllerBirthdayPicker implements View.OnClickListener {

    public interface IVCBirthdayPickerCallback {
        void updateDate(ModelBirthdayDate newDate);
    }

    private ModelBirthdayDate _model;
    private IVCBirthdayPickerCallback _callback;
    private View _rootView;
    private TextView _birthdayTitle;
    private TextView _birthdayDate;
    private ImageView _imgZodiac;

    private DialogContainer _dialog;

    public ViewControllerBirthdayPicker(View rootView, IVCBirthdayPickerCallback callback) {
        _rootView = rootView;
        _callback = callback;
        // All views are looked up once here, so rootView must already contain these ids.
        _imgZodiac = (ImageView) rootView.findViewById(R.id.imgZodiac);
        _birthdayTitle = (TextView) rootView.findViewById(R.id.tVBirthday);
        _birthdayDate = (TextView) rootView.findViewById(R.id.tVBirthdayDate);
        rootView.findViewById(R.id.rLBirthdayPicker).setOnClickListener(this);
    }

    private ModelBirthdayDate getDate() {
        return _model;
    }

    private void chooseDate(ModelBirthdayDate model) {
        ModelBirthdayDate birthday = model;
        // The default date is stored in _model without updating the labels, so the row text
        // changes only after the user confirms a date.
        if (birthday == null) {
            birthday = ModelBirthdayDate.getDefault();
            _model = birthday;
        }

        DatePickerDialog pickerDialog = null;
        try {
            // Month values here are zero-based, as DatePickerDialog expects, and match what
            // ModelBirthdayDate stores.
            pickerDialog = new DatePickerDialog(Dialogs.getFixedDialogContext(_rootView.getContext()), R.style.DialogPicker,
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // The event is logged first, then the views are updated, then the
                            // parent is notified, so the parent sees a row that is already
                            // refreshed.
                            final ModelBirthdayDate newDate = new ModelBirthdayDate(year, month, day);
                            Map<String, String> map = new HashMap<>();
                            map.put("Action", "Date Changed");
                            FlurryService.logEvent("Optional Full Reg Page 1", map);
                            setDate(newDate);
                            getParentCallback().updateDate(newDate);
                        }
                    }, birthday.getYear(), birthday.getMonth(), birthday.getDay());
            _dialog = new DialogContainer(pickerDialog);
            _dialog.setCanceledOnTouchOutside(false);
            _dialog.show();
            // Clearing the field on dismiss stops a stale reference to a closed dialog from being
            // kept.
            _dialog.setOnDismissListener(dialog -> _dialog = null);

            final Calendar calendar = Calendar.getInstance();
            // The latest selectable date is today minus 6 years; on a device dated mid-2030 that
            // is mid-2024.
            calendar.add(Calendar.YEAR, -6);
            pickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

            Calendar minCalendar = Calendar.getInstance();
            minCalendar.add(Calendar.YEAR, -90);
            // The earliest selectable date is 90 years back, moved one second earlier (1000 ms).
            pickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis()-1000);
        } catch (Exception e) {
            LogWriter.e(e);
            _dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rLBirthdayPicker:
                final ModelBirthdayDate date = getDate();
                chooseDate(date);
                break;
        }
    }

    public void setDate(ModelBirthdayDate birthday) {
        // A null date leaves both the model and the views unchanged.
        if (birthday == null) {
            return;
        }
        _model = birthday;
        _birthdayTitle.setText(R.string.birthday);
        _birthdayTitle.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
        _birthdayDate.setText(birthday.toString());

        // The month is shifted to 1–12 for the zodiac calculation; for example, March 21 arrives
        // as month 2 and is passed as 3. If no sign is found, the previous image stays.
        EZodiacSign zodiac = AstrologyHelper.calculateZodiacSign(birthday.getMonth() + 1, birthday.getDay());
        if (zodiac != null) {
            _imgZodiac.setImageResource(AstrologyHelper.getZodiacResource(zodiac));
        }
    }

    private IVCBirthdayPickerCallback getParentCallback() {
        return _callback;
    }
}
