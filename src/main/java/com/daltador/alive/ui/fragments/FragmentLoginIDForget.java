/*
 * Shows the recovery options for a forgotten account ID: verifying by email, contacting support,
 * or going back. The email option and every back action switch panels by posting ChangePanelEvent
 * on the default EventBus, and back always returns to the ID login panel. Only the contact option
 * starts a separate activity.
 */
package com.daltador.alive.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ActivityContactUs;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginIDForget extends HPLifecycleFragment implements View.OnClickListener, IKeyDownHandler
{
	@Override
	protected int getLayoutId() {return R.layout.fragment_login_id_forget;}

	@Override
	protected void initControls(View view)
	{
		SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
		view.findViewById(R.id.viewBack).setOnClickListener(this);
		view.findViewById(R.id.viewVerifyEmail).setOnClickListener(this);
		view.findViewById(R.id.viewContactUs).setOnClickListener(this);
	}

	@Override
	protected void init()
	{

	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.viewBack)
		{
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLogin));
		}
		else if (id == R.id.viewVerifyEmail) {
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLoginForgetVerify));
		}
		else if (id == R.id.viewContactUs)
		{
			startActivityWithTransition(ActivityContactUs::createIntent);
		}
	}

	/**
	 * Posts the IDLogin request and returns false, while onKeyDown returns true for the back key
	 * and false for every other key.
	 */
	@Override
	public boolean onBackPressed()
	{
		EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLogin));
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLogin));
			return true;
		}
		return false;
	}
}
