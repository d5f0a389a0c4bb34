/*
 * Row controller for a payment history entry: it adds a description line and avatar taps to the
 * shared transaction row and forwards taps to the callback.
 */
package com.daltador.alive.wallet.home;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewControllerPayment extends ViewControllerTransaction
{
	private TextView _txtDescription;

	ViewControllerPayment(ViewGroup parent, int viewResId, IViewControllerTransactionCallback callback)
	{
		super(parent, viewResId, callback);
		setCallback(callback);
	}

	@Override
	protected void loadControls(View view)
	{
		super.loadControls(view);
		_txtDescription = (TextView) view.findViewById(R.id.txtDescription);
	}

	@Override
	protected void initControls(View view)
	{
		super.initControls(view);
		// The base only registers the row itself, so the avatar is added here to open the member's
		// profile.
		_imgAvatar.setOnClickListener(this);
	}

	@Override
	public void setModel(IPaymentHistoryListEntry model)
	{
		super.setModel(model);
		ModelFinAccPayment entry = (ModelFinAccPayment) model;
		entry.bindView(this);

		_txtDescription.setText(entry.getDescription());
		if (entry.isExpiredOrRefunded())
			_txtDescription.setTypeface(Typeface.DEFAULT_BOLD);
	}

	@Override
	public void applyOngoingState(IPaymentHistoryListEntry uploadingState)
	{
		super.applyOngoingState(uploadingState);
		ModelFinAccPayment entry = (ModelFinAccPayment) getModel();
		// Runs only for an update about the entry this row currently shows, after the base has
		// recoloured the amount.
		if (uploadingState.equals(entry))
		{
			_txtTitle.setText(entry.getTitle());
			entry.bindView(_imgAvatar);
		}
	}

	@Override
	public void onClick(View v)
	{
		IViewControllerTransactionCallback callback = getCallback();
		if (callback == null)
			return;
		ModelFinAccPayment model = (ModelFinAccPayment) getModel();
		int id = v.getId();
		// Avatar taps preview the member profile and row taps preview the payment; with no
		// callback set, taps do nothing.
		if (id == _imgAvatar.getId())
			callback.onPreviewProfile(model.getMemberId());
		else if (id == getView().getId())
			callback.onPreviewPayment(model);
	}
}
