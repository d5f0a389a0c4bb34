/*
 * Shows a bottom sheet with two tabbed date-picker pages, one for the start and one for the end of
 * a period, and returns both dates when the user confirms. newInstance stores the initial dates,
 * and init reads them back and hands them to DatePickerPagerAdapter. The adapter's page callback
 * overwrites mDateFrom or mDateTo as the user picks, and the confirm tap passes the pair to
 * IObserver. Cancel dismisses without notifying.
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

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.DatePickerPagerAdapter;
import com.daltador.alive.ui.fragments.FragmentDatePickerItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Date;

public class DialogDatePeriodPicker extends BaseLifecycleDialog implements
		View.OnClickListener {
	public static final String TAG = "date_period_picker_dialog";
	private ViewPager2 mViewPager;
	private TabLayout mTabs;
	/**
	 * Current start and end dates; they are null if no arguments were given and are updated live
	 * by the pages.
	 */
	private Date mDateFrom;
	private Date mDateTo;
	private IObserver mObserver;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_date_period_picker;
	}

	@Override
	protected void initControls(View rootView) {
		mViewPager = rootView.findViewById(R.id.viewPager);
		mTabs = rootView.findViewById(R.id.tabs);
		View mTvCancel = rootView.findViewById(R.id.tvCancel);
		View mTvSure = rootView.findViewById(R.id.tvSure);
		mTvCancel.setOnClickListener(this);
		mTvSure.setOnClickListener(this);
	}

	@Override
	protected void init() {
		if (getArguments() != null) {
			mDateFrom = (Date) getArguments().getSerializable("From");
			mDateTo = (Date) getArguments().getSerializable("To");
		}

		DatePickerPagerAdapter adapter = new DatePickerPagerAdapter(this, mDateFrom, mDateTo, new FragmentDatePickerItem.IObserver() {
			@Override
			public void onDateChange(int fragmentPos, Date date) {
				// Page 0 edits the start date; any other position edits the end date.
				if (fragmentPos == 0) {
					mDateFrom = date;
				} else {
					mDateTo = date;
				}
			}
		});

		mViewPager.setAdapter(adapter);
		// Keeping every page alive means both pickers stay created and can report changes while
		// the other tab is shown.
		mViewPager.setOffscreenPageLimit(adapter.getItemCount());
		// Each tab's label comes from the adapter title for the same position.
		new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> tab.setText(adapter.getTitle(position))).attach();
	}

	public static DialogDatePeriodPicker newInstance(Date dateFrom, Date dateTo) {
		DialogDatePeriodPicker dialog = new DialogDatePeriodPicker();
		Bundle args = new Bundle();
		args.putSerializable("From", dateFrom);
		args.putSerializable("To", dateTo);
		dialog.setArguments(args);
		return dialog;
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
			// A dimAmount of 0 leaves the content behind the sheet undimmed.
			lp.dimAmount = 0f;
			window.setAttributes(lp);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.tvSure) {
			if (mObserver != null) {
				// Sends the current pair even if the user changed neither date, in which case they
				// are the values passed to newInstance.
				mObserver.onDateChange(mDateFrom, mDateTo);
			}

			dismiss();
		} else if (id == R.id.tvCancel) {
			dismiss();
		}
	}

	public void setObserver(IObserver observer) {
		this.mObserver = observer;
	}

	public interface IObserver {
		void onDateChange(Date dateFrom, Date dateTo);
	}

}
