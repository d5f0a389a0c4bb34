/*
 * Hosts the grade-center fragment, connects it to a GradeCenterPresenter built with the current
 * account, and closes on the back control.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.GradeCenterPresenter;
import com.daltador.alive.ui.fragments.FragmentGradeCenter;

public class ActivityGradeCenter extends HPLifecycleActivityBase
	implements View.OnClickListener {
	
	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
		setContentView(R.layout.activity_grade_center);
		FragmentGradeCenter mFragment = (FragmentGradeCenter) getSupportFragmentManager()
			.findFragmentById(R.id.flContainer);
		findViewById(R.id.viewBack).setOnClickListener(this);
		// Whether the fragment is new or restored, a fresh presenter is created for it on every
		// initialization, so the presenter always carries the current account.
		if (mFragment == null) {
			mFragment = FragmentGradeCenter.newInstance();
		}
		new GradeCenterPresenter(mFragment, getAccount());
		FragmentAddUtils.addFragmentToActivity(
			getSupportFragmentManager(),
			mFragment,
			R.id.flContainer);
	}
	
	public static Intent createIntent(Context context) {
		return new Intent(context, ActivityGradeCenter.class);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.viewBack) {
			finishWithTransition();
		}
	}
}
