/*
 * Hosts one of two edit screens in a bottom sheet, chosen by the "Type" argument: type 1 embeds
 * FragmentGenderEdit with the current gender values, and any other type embeds
 * FragmentNationalEdit for country or region. The dialog supplies the title and back button, while
 * the embedded fragment does the editing. For gender, the fragment's result callback closes the
 * dialog. The save button is hidden in init.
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
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentGenderEdit;
import com.daltador.alive.ui.fragments.FragmentNationalEdit;

import java.util.List;

public class DialogEditGender extends BaseLifecycleDialog implements
		View.OnClickListener {
	public static final String TAG = "DialogEditGender";

	private TextView tvTitle;

	private TextView tvAdd;

	private boolean isGender;

	private int gender;

	private IObserver observer;

	@Override
	protected boolean needAccount() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_edit_modify;
	}

	@Override
	protected void initControls(View rootView) {
		tvTitle = findViewById(R.id.tvTitle);
		tvAdd = findViewById(R.id.tvAdd);

		tvAdd.setOnClickListener(this);
		tvAdd.setText(R.string.save);

		findViewById(R.id.ivBack).setOnClickListener(this);
	}

	@Override
	protected void init() {
		tvAdd.setVisibility(View.GONE);
		if (getArguments() != null) {
			// Type 1 selects the gender editor; every other value, including 0 when the key is
			// absent, selects country or region.
			int type = getArguments().getInt("Type");
			if (type == 1) {
				tvTitle.setText(ContextHelper.getString(R.string.change_gender));
				isGender = getArguments().getBoolean("IsGender",false);
				gender = getArguments().getInt("Gender");
				// Looking up the container first avoids adding a second child when the child
				// fragment manager already holds one, such as after the dialog is recreated.
				FragmentGenderEdit fragmentGenderEdit = (FragmentGenderEdit) getChildFragmentManager().findFragmentById(R.id.flContainer);
				if (fragmentGenderEdit == null) {
					fragmentGenderEdit = FragmentGenderEdit.newInstance(isGender,gender);
					// Any result from the gender fragment simply closes the dialog.
					fragmentGenderEdit.setObserver(result -> dismiss());
					FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(),
							fragmentGenderEdit, R.id.flContainer);
				}

			}else {
				tvTitle.setText(ContextHelper.getString(R.string.change_country_region));
				// Trace: the caller's countryDate is stored under "Date", read here into
				// titlename, and passed first to FragmentNationalEdit.newInstance; the caller's
				// titlename takes the reverse path and is passed second.
				String countryDate=getArguments().getString("Country");
				String titlename=getArguments().getString("Date");
				FragmentNationalEdit fragmentNationalEdit = (FragmentNationalEdit) getChildFragmentManager().findFragmentById(R.id.flContainer);
				if (fragmentNationalEdit == null) {
					fragmentNationalEdit = FragmentNationalEdit.newInstance(titlename,countryDate);
					FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(),
							fragmentNationalEdit, R.id.flContainer);
				}
			}

		}
	}

	/**
	 * Overload for the gender editor; init ignores IsGender and Gender for types other than 1.
	 */
	public static DialogEditGender newInstance(int type, boolean isGender, int genDer) {
		Bundle args = new Bundle();
		DialogEditGender fragment = new DialogEditGender();
		args.putInt("Type",type);
		args.putBoolean("IsGender",isGender);
		args.putInt("Gender",genDer);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Overload for the country or region editor; it stores no IsGender or Gender values.
	 */
	public static DialogEditGender newInstance(int type,String countryDate,String titlename) {
		Bundle args = new Bundle();
		DialogEditGender fragment = new DialogEditGender();
		args.putInt("Type",type);
		args.putString("Country",titlename);
		args.putString("Date",countryDate);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
			// Applies a light 0.2 dim behind the sheet.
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
		}
	}

	public void setObserver(IObserver observer) {
		this.observer = observer;
	}

	public interface IObserver {
		void onResult(int gender, List<UserLabelModule.SubConfig> descriptionLabels);
	}
}
