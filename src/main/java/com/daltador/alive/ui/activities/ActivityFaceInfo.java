/*
 * Hosts one face-authentication fragment under a fixed title and closes on the back control.
 * createIntent stores the name and id as the "Name" and "Id" extras, and onInitialize reads the
 * same keys to build the fragment, so both sides must keep them in step.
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
import com.daltador.alive.ui.fragments.FragmentFaceInfo;

public class ActivityFaceInfo extends HPLifecycleActivityBase implements
	View.OnClickListener {
	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
		setContentView(R.layout.activity_fragment);
		findViewById(R.id.viewBack).setOnClickListener(this);
		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(ContextHelper.getString(R.string.face_authentication));
		
		// After recreation the fragment manager has already restored the fragment into
		// flContainer, so a new one is made and added only when none is found, which avoids
		// stacking a duplicate.
		FragmentFaceInfo mFragment = (FragmentFaceInfo) getSupportFragmentManager().findFragmentById(R.id.flContainer);
		if (mFragment == null) {
			mFragment = FragmentFaceInfo.newInstance(getIntent().getStringExtra("Name"),
				getIntent().getStringExtra("Id"));
			FragmentAddUtils.addFragmentToActivity(
				getSupportFragmentManager(),
				mFragment,
				R.id.flContainer);
		}
		
	}
	
	public static Intent createIntent(Context context, final String name, final String id) {
		Intent intent = new Intent(context, ActivityFaceInfo.class);
		intent.putExtra("Name", name);
		intent.putExtra("Id", id);
		return intent;
	}
	
	@Override
	public void onClick(View v) {
		finishWithTransition();
	}
}
