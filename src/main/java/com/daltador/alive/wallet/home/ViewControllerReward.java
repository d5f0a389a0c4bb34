/*
 * Row controller for a reward entry in the payment history: it shows a title, a pending note and
 * an icon chosen by reward type, and turns row taps into a deep link request.
 */
package com.daltador.alive.wallet.home;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.UILHelper;

public class ViewControllerReward extends ViewControllerTransaction
{
	private View _txtPendingInfo;

	ViewControllerReward(ViewGroup parent, int viewResId, IViewControllerTransactionCallback callback)
	{
		super(parent, viewResId, callback);
	}

	@Override
	protected void loadControls(View view)
	{
		super.loadControls(view);
		_txtPendingInfo = view.findViewById(R.id.txtPendingInfo);
	}

	@Override
	public void setModel(IPaymentHistoryListEntry model)
	{
		super.setModel(model);
		ModelFinAccPayment entry = (ModelFinAccPayment) model;
		// The title is set from the model on every bind, whereas payment rows set it on
		// ongoing-state updates.
		_txtTitle.setText(entry.getTitle());
		// Order state 0 shows the pending note. Any other state hides it, so a reused view does not
		// keep it visible.
		_txtPendingInfo.setVisibility(entry.getOrderState() == 0 ? View.VISIBLE : View.GONE);
		updateRewardIcon(entry);
	}

	private void updateRewardIcon(ModelFinAccPayment entry)
	{
		int resId;
		// Icon types 1 to 6 each have their own drawable; any other value, 0 included, falls back
		// to the general reward icon.
		switch (entry.getRewardIconType())
		{
			case 1:
				resId = R.drawable.ic_rewards_chat;
				break;
			case 2:
				resId = R.drawable.ic_rewards_invite;
				break;
			case 3:
				resId = R.drawable.ic_rewards_moment;
				break;
			case 4:
				resId = R.drawable.ic_rewards_bundle;
				break;
			case 5:
				resId = R.drawable.ic_rewards_trusts_score;
				break;
			case 6:
				resId = R.drawable.ic_rewards_wallet;
				break;

			default:
				resId = R.drawable.ic_rewards_general;
				break;

		}
		UILHelper.displayImage(_imgAvatar, resId);
	}

	@Override
	public void onClick(View v)
	{
		IViewControllerTransactionCallback callback = getCallback();
		if (callback == null)
			return;
		ModelFinAccPayment model = (ModelFinAccPayment) getModel();
		int id = v.getId();
		// Only the row listens for taps here, because this class does not register the avatar; an
		// empty deep link is not forwarded.
		if (id == getView().getId())
		{
			String deepLink = model.getDeepLink();
			if (!StringHelper.isEmpty(deepLink))
				callback.onOpenDeepLink(deepLink);
		}
	}
}
