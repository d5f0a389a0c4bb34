/*
 * Lets the user pick a birth date and submits it through ChooseEditPresenter. The default is
 * January 1st, eighteen years before the current year. The picker is limited to dates between 90
 * and 6 years ago. Pressing the action button turns the chosen date into a UTC date string and
 * passes it to editBirthday. When the presenter reports completion through onEditComplete, the
 * hosting activity finishes. The "Type" argument, kept in fromType, controls the back button: with
 * 0 it is hidden and back presses are not consumed. Any other value shows it, and back posts a
 * ChooseEditChangeEvent.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.ChooseEditChangeEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ModelBirthdayDate;
import com.daltador.alive.mvp.contract.ChooseEditContract;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.chat.helpers.ChatTime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class FragmentChooseBirthday extends HPLifecycleFragment implements View.OnClickListener, ChooseEditContract.View {
    public static final String TAG = "choose_birthday_fragment";
    private ImageWithTextView mImgTxtFemale;
    private ImageWithTextView mImgTxtMale;
    private ImageView mIvBack;
    private TextView mTvAction;
    private TextView mTvBirthday;

    /**
     * Zero unless the "Type" argument says otherwise. It is shared by the back-button visibility
     * and onBackPressed.
     */
    private int fromType;
    private ChooseEditContract.Presenter mPresenter;
    private ModelBirthdayDate mBirthdayDate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_birthday;
    }

    public static FragmentChooseBirthday newInstance() {
        Bundle args = new Bundle();
        FragmentChooseBirthday fragment = new FragmentChooseBirthday();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View v) {
        mImgTxtFemale = v.findViewById(R.id.imgTxtFemale);
        mImgTxtMale = v.findViewById(R.id.imgTxtMale);
        mTvAction = v.findViewById(R.id.tvAction);
        mTvBirthday = v.findViewById(R.id.tvBirthday);
        mIvBack = v.findViewById(R.id.ivBack);
        mTvAction.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        v.findViewById(R.id.viewChooseBirthday).setOnClickListener(this);
    }

    @Override
    protected void init() {
        new ChooseEditPresenter(this, getAccount(), 0);
        if (getArguments() != null) {
            fromType = getArguments().getInt("Type", 0);
        }
        mIvBack.setVisibility(fromType == 0 ? View.GONE : View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Months are zero-based, as in Calendar and DatePickerDialog. If the current year is Y,
        // this is year Y-18, month 0 (January), day 1.
        mBirthdayDate = new ModelBirthdayDate(calendar.get(Calendar.YEAR) - 18, 0, 1);
        mTvBirthday.setText(mBirthdayDate.toLongString());
        mTvAction.setText(ContextHelper.getString(R.string.complete));
    }

    @Override
    public void onChooseAvatar(String files) {
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tvAction) {
            if (mBirthdayDate != null) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // The picked date is set at midnight UTC, so the UTC conversion keeps the same
                // day.
                calendar.clear();
                calendar.set(mBirthdayDate.getYear(), mBirthdayDate.getMonth(), mBirthdayDate.getDay());
                String date = ChatTime.getUtcDate(calendar.getTime());
                // Everything from the first '.' onward is dropped, so "A.B" becomes "A". A string
                // without a dot is sent unchanged.
                if (date.contains(".")) {
                    date = date.substring(0, date.indexOf("."));
                }
                mPresenter.editBirthday(date);
            }
        } else if (vid == R.id.viewChooseBirthday) {
            updateBirthDate();
        } else if (vid == R.id.ivBack) {
            onBackPressed();
        }
    }

    private void updateBirthDate() {
        ModelBirthdayDate date;
        // The tag holds the last date picked, so reopening the picker starts there. Before any
        // pick, the same default as in init is used.
        if (mTvBirthday.getTag() != null) {
            date = (ModelBirthdayDate) mTvBirthday.getTag();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            date = new ModelBirthdayDate(calendar.get(Calendar.YEAR) - 18, 0, 1);
        }
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    Dialogs.getFixedDialogContext(getActivity()),
                    R.style.DialogPicker,
                    (datePicker, i, i2, i3) -> {
                        // The picker reports year, zero-based month and day. Storing the date in
                        // both mBirthdayDate and the tag keeps the submitted date and the picker's
                        // start date in step.
                        ModelBirthdayDate modelBirthdayDate = new ModelBirthdayDate(i, i2, i3);
                        mBirthdayDate = modelBirthdayDate;
                        mTvBirthday.setTag(modelBirthdayDate);
                        mTvBirthday.setText(modelBirthdayDate.toLongString());
                    },
                    date.getYear(), date.getMonth(), date.getDay());
            // With outside touches ignored, the dialog closes only through its own buttons.
            datePickerDialog.setCanceledOnTouchOutside(false);
            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.add(Calendar.YEAR, -6);
            // The latest selectable date is exactly 6 years before now. The earliest is 90 years
            // before now minus 1000 ms.
            datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.add(Calendar.YEAR, -90);
            datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis() - 1000);
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the caller. Otherwise the event, carrying
        // fromType and 0, is posted and the press is consumed.
        if (fromType == 0) {
            return false;
        } else {
            EventBus.getDefault().post(new ChooseEditChangeEvent(fromType, 0));
            return true;
        }
    }

    @Override
    public void onEditComplete() {
        // The activity may already be gone when the presenter reports completion, so it is
        // finished only if it is still attached.
        if (getActivity() != null)
            ActivityCompat.finishAfterTransition(getActivity());
    }

    @Override
    public void setPresenter(ChooseEditContract.Presenter presenter) {
        mPresenter = presenter;
        // Adds the presenter as an observer of this fragment's lifecycle, so it gets the
        // fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }
}
