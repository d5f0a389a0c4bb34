/*
 * Shows the fans-club list fragment in its own screen with a light, transparent status bar, and
 * closes on the back control. The fragment is created only when the container is empty, so a
 * restored instance is reused after recreation.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.FragmentFansClubList;

public class ActivityFansClubList extends HPLifecycleActivityBase implements
	View.OnClickListener {
	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
		setContentView(R.layout.activity_fans_club_list);
		findViewById(R.id.viewBack).setOnClickListener(this);
		FragmentFansClubList mFragment = (FragmentFansClubList) getSupportFragmentManager()
			.findFragmentById(R.id.flContainer);
		if (mFragment == null) {
			mFragment = FragmentFansClubList.newInstance();
			FragmentAddUtils.addFragmentToActivity(
				getSupportFragmentManager(),
				mFragment,
				R.id.flContainer);
		}
		
		// Status bar styling runs after the content view is set and is applied again on every
		// initialization, including recreations.
		StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
		
	}
	
	public static Intent createIntent(Context context) {
		return new Intent(context, ActivityFansClubList.class);
	}
	
	@Override
	public void onClick(View v) {
		// Only viewBack is wired to this listener, so no id check is needed here.
		finishWithTransition();
	}
}
