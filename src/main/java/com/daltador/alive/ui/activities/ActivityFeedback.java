/*
 * Hosts the contact-us feedback fragment under a titled header with a light, transparent status
 * bar. onInitialize styles the status bar, sets the layout and title, then adds the fragment only
 * if the container does not already hold one from a restored state. createIntent takes no extras,
 * so the fragment is built without arguments.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentFeedback;

public class ActivityFeedback extends HPLifecycleActivityBase
	implements View.OnClickListener {
	
	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
		
		StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
		
		setContentView(R.layout.activity_fragment);
		findViewById(R.id.viewBack).setOnClickListener(this);
		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(ContextHelper.getString(R.string.personal_contact_us_feedback));
		
		FragmentFeedback mFragment = (FragmentFeedback) getSupportFragmentManager()
			.findFragmentById(R.id.flContainer);
		// A restored fragment is kept as it is; creating another here would place two in
		// flContainer.
		if (mFragment == null) {
			mFragment = FragmentFeedback.newInstance();
			FragmentAddUtils.addFragmentToActivity(
				getSupportFragmentManager(),
				mFragment,
				R.id.flContainer);
		}
	}
	
	public static Intent createIntent(Context context) {
		return new Intent(context, ActivityFeedback.class);
	}
	
	@Override
	public void onClick(View v) {
		// The id check stops clicks from any other view that shares this listener from closing the
		// screen.
		if (v.getId() == R.id.viewBack) {
			finishWithTransition();
		}
	}
	
	public void existActivity() {
	}
	
}
