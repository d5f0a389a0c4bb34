/*
 * Builds the row controllers for the payment history list, and each entry supplies its own view
 * type. Progress and reward types get their own controllers; any other type, VIEW_PAYMENT
 * included, gets a payment row. Both transaction row types share the callback given to the
 * factory.
 */
package com.daltador.alive.wallet.home;

import android.content.Context;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.ui.view_controller.ViewControllerProgress;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

public class ViewFactoryPaymentHistory implements IViewFactoryBase<IViewPaymentHistoryListEntry, IPaymentHistoryListEntry>
{
	private final ViewControllerTransaction.IViewControllerTransactionCallback _callback;
	private final Context _context;

	/**
	 * View type codes returned by each entry's getViewType and matched in create.
	 */
	public static final int VIEW_PROGRESS = 1;
	public static final int VIEW_PAYMENT = 2;
	public static final int VIEW_REWARD = 3;

	ViewFactoryPaymentHistory(Context context, ViewControllerTransaction.IViewControllerTransactionCallback callback)
	{
		_context = context;
		_callback = callback;
	}

	@Override
	public IViewPaymentHistoryListEntry create(ViewGroup parent, int viewType)
	{
		switch (viewType)
		{
			case VIEW_PROGRESS:
				return new ViewControllerProgress.ViewControllerProgressPaymentHistory(parent, R.layout.layout_fin_account_list_progress);
			case VIEW_REWARD:
				return new ViewControllerReward(parent, R.layout.layout_item_reward, _callback);
			default:
				return new ViewControllerPayment(parent, R.layout.layout_item_transaction, _callback);
		}
	}

	@Override
	public int getViewType(IPaymentHistoryListEntry modelCurrency)
	{
		return modelCurrency.getViewType();
	}

	/**
	 * Returns the context given at construction; create does not use it.
	 */
	public Context getContext()
	{
		return _context;
	}
}
