/*
 * One page of a date picker that shows the date passed in its arguments, limits choices to the two
 * months up to today, and reports each change with its position to an optional observer.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.Calendar;
import java.util.Date;

public class FragmentDatePickerItem extends HPLifecycleFragment {

    private DatePicker mDatePicker;
    /**
     * Index of this page, handed back to the observer so the host can tell pages apart.
     */
    private int position;

    /**
     * Optional listener set by the host; changes are simply not reported while it is null.
     */
    private IObserver mObserver;

    @Override protected int getLayoutId(){ return R.layout.fragment_date_picker_item; }
    @Override protected void initControls(View view){ mDatePicker = view.findViewById(R.id.datePicker); }
    @Override protected void init() {
        // Without arguments the picker keeps its defaults and gets no change listener.
        if (getArguments() == null) return;
        position = getArguments().getInt("Position");
        Date date = (Date) getArguments().getSerializable("Extra");
        Calendar minAdultAge = Calendar.getInstance();
        minAdultAge.setTime(new Date());
        mDatePicker.setMaxDate(minAdultAge.getTimeInMillis());  //设置最大時間
        // For example, if today is March 15 the earliest selectable day becomes January 15.
        minAdultAge.add(Calendar.MONTH, -2); //设置两个月前时间
        mDatePicker.setMinDate(minAdultAge.getTimeInMillis());  //设置最小時間

        // The same calendar is reused to split the passed date into year, month and day.
        minAdultAge.setTime(date);

        mDatePicker.init(minAdultAge.get(Calendar.YEAR),
                minAdultAge.get(Calendar.MONTH),
                minAdultAge.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // Only the date fields are set, so the time of day stays at the current
                        // time taken by getInstance.
                        calendar.set(year, monthOfYear, dayOfMonth);

                        if (mObserver != null) mObserver.onDateChange(position, calendar.getTime());
                    }
                });
    }

    public static FragmentDatePickerItem newInstance(int position, Date date) {
        Bundle args = new Bundle();
        FragmentDatePickerItem mDatePickerItem = new FragmentDatePickerItem();
        args.putInt("Position", position);
        args.putSerializable("Extra", date);
        mDatePickerItem.setArguments(args);
        return mDatePickerItem;
    }

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }

    public interface IObserver
    {
        void onDateChange(int position, Date date);
    }
}
