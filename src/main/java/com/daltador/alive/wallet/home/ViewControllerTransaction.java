/*
 * Shared base for payment history rows. It finds the avatar, title, currency, amount and date
 * views and fills them from a ModelFinAccPayment. It colours the amount on ongoing-state updates
 * and routes row clicks to itself. Subclasses extend the same hooks and read the callback through
 * the typed getCallback.
 */
package com.daltador.alive.wallet.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view_controller.ViewControllerBase;

public abstract class ViewControllerTransaction extends ViewControllerBase<IPaymentHistoryListEntry>
		implements IViewOngoingState<IPaymentHistoryListEntry>, IViewPaymentHistoryListEntry, View.OnClickListener
{
	private TextView _txtCurrencyCode, _txtAmount, _txtDate;
	protected TextView _txtTitle;
	protected ImageView _imgAvatar;

	ViewControllerTransaction(ViewGroup parent, int viewResId, IViewControllerTransactionCallback callback)
	{
		super(parent, viewResId);
		//noinspection unchecked
		setCallback(callback);
	}

	@Override
	protected void loadControls(View view)
	{
		_imgAvatar = (ImageView) view.findViewById(R.id.imgAvatar);
		_txtCurrencyCode = (TextView) view.findViewById(R.id.txtCurrencyCode);
		_txtAmount = (TextView) view.findViewById(R.id.txtAmount);
		// Selecting the amount view lets it scroll as a marquee when the layout sets marquee
		// ellipsizing.
		_txtAmount.setSelected(true);
		_txtTitle = (TextView) view.findViewById(R.id.txtMemberName);
		_txtDate = (TextView) view.findViewById(R.id.txtDate);
	}

	@Override
	protected void initControls(View view)
	{
		getView().setOnClickListener(this);
	}

	@Override
	public void setModel(IPaymentHistoryListEntry model)
	{
		super.setModel(model);
		// Every model must be a ModelFinAccPayment, or the cast fails.
		ModelFinAccPayment entry = (ModelFinAccPayment) model;
		entry.bindView(this);

		_txtCurrencyCode.setText(entry.getCurrencyCode());
		_txtAmount.setText(entry.getAmount());

		_txtDate.setText(entry.getDate());
	}

	@Override
	public void applyOngoingState(IPaymentHistoryListEntry uploadingState)
	{
		ModelFinAccPayment entry = (ModelFinAccPayment) getModel();
		// Updates for another entry are ignored, which matters once a row has been rebound.
		// Outgoing or expired/refunded amounts show in mine_shaft, and others in lrp_green4.
		if (uploadingState.equals(entry))
		{
			_txtAmount.setTextColor(
					(entry.isOutTransaction() || uploadingState.isExpiredOrRefunded())
							? ContextHelper.getColor(R.color.mine_shaft)
							: ContextHelper.getColor(R.color.lrp_green4));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public IViewControllerTransactionCallback getCallback()
	{
		return (IViewControllerTransactionCallback)super.getCallback();
	}

	/**
	 * Events a row reports to its host: a member profile tap, a payment tap and a reward deep
	 * link.
	 */
	public interface IViewControllerTransactionCallback
	{

		void onPreviewProfile(String memberId);

		void onPreviewPayment(ModelFinAccPayment model);

		void onOpenDeepLink(String deepLink);
	}
}
