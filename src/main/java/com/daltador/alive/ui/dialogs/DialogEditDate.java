/*
 * Lets the user pick a date of birth on three wheels (year, month, day) in a bottom sheet and
 * reports the choice through IObserver on save. newInstance takes a zero-based month, and init
 * converts it to 1–12 and builds the wheels. The year and month listeners rebuild the day wheel
 * through updateDayData so its length always matches the month, clamping the remembered day. save
 * reads the wheels' current positions rather than the fields.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DialogEditDate extends BaseLifecycleDialog implements
		View.OnClickListener {
	public static final String TAG = "DialogEditDate";

	private TextView tvTitle;

	private TextView tvAdd;

	private WheelView mWheelViewYear;
	private WheelView mWheelViewMonth;
	private WheelView mWheelViewDay;

	/**
	 * Selected date: mCurrentMonth is 1–12 and mCurrentDay is 1-based, clamped to the length of
	 * the month.
	 */
	private int mCurrentYear;
	private int mCurrentMonth;
	private int mCurrentDay;

	private IObserver observer;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_edit_date;
	}

	@Override
	protected void initControls(View rootView) {
		tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(ContextHelper.getString(R.string.date_of_birth));

		tvAdd = findViewById(R.id.tvAdd);
		tvAdd.setText(R.string.save);
		tvAdd.setVisibility(View.VISIBLE);

		mWheelViewYear = findViewById(R.id.wheelViewYear);
		mWheelViewMonth = findViewById(R.id.wheelViewMonth);
		mWheelViewDay = findViewById(R.id.wheelViewDay);

		tvAdd.setOnClickListener(this);
		findViewById(R.id.ivBack).setOnClickListener(this);
	}

	@Override
	protected void init() {
		// The wheels are built only when arguments exist.
		if (getArguments() != null) {
			mCurrentYear = getArguments().getInt("Data1");
			// The month argument is zero-based; for example, 0 becomes 1, which is January.
			mCurrentMonth = getArguments().getInt("Data2") + 1 ;
			mCurrentDay = getArguments().getInt("Data3");
			initWheels();
		}
	}

	private void initWheels() {
		// Year
		List<String> years = new ArrayList<>();
		for (int i = 1950; i <= 2024; i++) {
			years.add(String.valueOf(i));
		}

		mWheelViewYear.setData(years);
		// The position is the offset from 1950 in a list running from 1950 to 2024; for example,
		// 1990 selects index 40.
		mWheelViewYear.setSelectedPosition(mCurrentYear - 1950);
		mWheelViewYear.setCyclic(true);

		// Month
		List<String> months = new ArrayList<>();
		for (int i = 1; i <= 12; i++) {
			months.add(String.valueOf(i));
		}
		mWheelViewMonth.setData(months);
		// mCurrentMonth is 1–12, so subtracting 1 gives the list index.
		mWheelViewMonth.setSelectedPosition(mCurrentMonth-1);
		mWheelViewMonth.setCyclic(true);

		// Day
		updateDayData(mCurrentYear, mCurrentMonth);

		mWheelViewYear.setOnItemSelectedListener((view, adapter, position) -> {
			Object obj = adapter.getSelectedItem();
			if (obj != null) {
				// Reading the day position before the rebuild keeps the user's day, for example
				// 31, which updateDayData then clamps for a shorter month.
				mCurrentDay = mWheelViewDay.getSelectedPosition() + 1;
				updateDayData(Integer.parseInt((String) obj), mWheelViewMonth.getSelectedPosition() + 1);
			}
		});

		mWheelViewMonth.setOnItemSelectedListener((view, adapter, position) -> {
			Object obj = mWheelViewYear.getSelectedItem();
			if (obj != null) {
				mCurrentDay = mWheelViewDay.getSelectedPosition() + 1;
				// position is zero-based, so adding 1 gives the month number for the newly
				// selected month.
				updateDayData(Integer.parseInt((String) obj), position + 1);
			}
		});

	}

	private void updateDayData(int year, int month) {
		List<String> days = new ArrayList<>();
		int count = getDayCount(year, month);
		for (int i = 1; i <= count; i++) {
			days.add(String.valueOf(i));
		}

		mWheelViewDay.setData(days);

		// Clamping example: day 31 becomes 30 after moving to April, and 28 after moving to
		// February 2023.
		if (mCurrentDay > count) {
			mCurrentDay = count;
		}
		mWheelViewDay.setSelectedPosition(mCurrentDay-1);
		mWheelViewDay.setCyclic(true);

	}

	private int getDayCount(int year, int month) {
		switch (month) {
			case 4:
			case 6:
			case 9:
			case 11:
				return 30;

			case 2:
				// Gregorian leap rule: 2024 and 2000 give 29 days, while 1900 and 2023 give 28.
				return (year % 4 == 0 && year % 100 != 0) || year%400 == 0 ?
						29 : 28;

			default:
				return 31;
		}
	}

	public static DialogEditDate newInstance(int year, int month, int day) {
		Bundle args = new Bundle();
		DialogEditDate fragment = new DialogEditDate();
		args.putInt("Data1", year);
		args.putInt("Data2", month);
		args.putInt("Data3", day);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the DialogEditNothing style with no title bar.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null && getDialog().getWindow() != null) {
			Window window = getDialog().getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.dimAmount = 0.2f;
			window.setAttributes(lp);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ivBack) {
			dismiss();
		} else if (id == R.id.tvAdd) {
			save();
		}
	}

	private void save() {
		String year = (String) mWheelViewYear.getSelectedItem();
		// The month is returned as 1–12 here, not in the zero-based form that newInstance accepts.
		int month = mWheelViewMonth.getSelectedPosition() + 1;
		int day = mWheelViewDay.getSelectedPosition() + 1;

		if (observer != null && year != null) {
			// Any exception from parsing or from the observer is ignored, and the dialog closes
			// either way.
			try {
				observer.onResult(Integer.parseInt(year), month, day);
			} catch (Exception e) {
			}
		}
		dismiss();
	}

	public void setObserver(IObserver observer) {
		this.observer = observer;
	}

	@Override
	protected boolean needAccount() {
		return true;
	}

	public interface IObserver {
		void onResult(int year, int month, int day);
	}
}
