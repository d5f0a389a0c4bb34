/*
 * Hosts a gift-sending detail fragment under the gift-detail title and closes on the back control.
 * createIntent stores one string under the "Extra" key, and onInitialize passes that value to the
 * fragment when it first creates it.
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
import com.daltador.alive.ui.fragments.FragmentGiftSendDetail;

public class ActivityGiftSendDetail extends HPLifecycleActivityBase implements
	View.OnClickListener {
	
	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
		setContentView(R.layout.activity_fragment);
		findViewById(R.id.viewBack).setOnClickListener(this);
		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(ContextHelper.getString(R.string.gift_detail));
		// The fragment is built only when flContainer is empty, so after recreation the restored
		// fragment keeps its own arguments and is not duplicated.
		FragmentGiftSendDetail mFragment = (FragmentGiftSendDetail) getSupportFragmentManager().findFragmentById(R.id.flContainer);
		if (mFragment == null) {
			mFragment = FragmentGiftSendDetail.newInstance(getIntent().getStringExtra("Extra"));
			FragmentAddUtils.addFragmentToActivity(
				getSupportFragmentManager(),
				mFragment,
				R.id.flContainer);
		}
	}
	
	public static Intent createIntent(Context context, String extra) {
		Intent intent = new Intent(context, ActivityGiftSendDetail.class);
		intent.putExtra("Extra", extra);
		return intent;
	}
	
	@Override
	public void onClick(View v) {
		// Only the back view closes the screen.
		if (v.getId() == R.id.viewBack) {
			finishWithTransition();
		}
	}
}
