/*
 * Controls one five-task reward bundle: layout rows item1 to item5 are bound to the group's items
 * by type code, each row is marked done or pending from the server bonus structure plus one caller
 * flag, and the same values rebuild the base class's completed-task counter. Every row uses this
 * controller as its click callback, so clicks on rows that were set pending arrive in onClick and
 * are routed to onItemClick for the matching row. setModel, completed and onClick use the row
 * fields without null checks, so loadControls must have built them first.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.rewards.RewardsGroupModel;
import com.daltador.alive.servers.referral.response.IRewardResult;
import com.daltador.alive.servers.rewards.response.IBonusStructure;

public class ViewControllerRewardsBundleSecond extends ViewControllerRewardsBundleBase
{
	private ViewControllerRewardsBundleItem _itemPerfectTS;
	private ViewControllerRewardsBundleItem _itemFirstPB;
	private ViewControllerRewardsBundleItem _itemCall;
	private ViewControllerRewardsBundleItem _itemInvite;
	private ViewControllerRewardsBundleItem _itemFirstTransfer;

	public ViewControllerRewardsBundleSecond(
			View view,
			RewardsGroupModel groupModel,
			IViewControllerRewardsBundleCallback callback)
	{
		super(view, groupModel, callback);

		// Row setup runs after the base constructor so getRootView and getGroupModel are
		// available; initControls follows once the rows exist.
		loadControls();
		initControls();
	}

	@Override
	protected void loadControls()
	{
		super.loadControls();

		final View view = getRootView();

		// With no root view the rows stay null, and a later setModel, completed or onClick would
		// fail on them.
		if (view == null)
			return;

		final RewardsGroupModel groupModel = getGroupModel();

		// Each row is paired with the group item of a fixed type code, so layout position and type
		// code together decide which task a row shows.
		_itemPerfectTS = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item1), groupModel.getItemByType(6), this);
		_itemFirstPB = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item2), groupModel.getItemByType(7), this);
		_itemCall = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item3), groupModel.getItemByType(15), this);
		_itemInvite = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item4), groupModel.getItemByType(14), this);
		_itemFirstTransfer = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item5), groupModel.getItemByType(12), this);
	}

	public void setModel(IRewardResult rawModel, boolean isPerfectTS)
	{
		// Clearing first keeps repeated setModel calls from adding to counts left by an earlier
		// model.
		resetCompletedTasksCount();

		final IBonusStructure rawBonusStruct = rawModel.getBonusRewards().getBonus();

		// Perfect TS state comes from the caller; the other four rows read the bonus structure
		// through isComplete.
		_itemPerfectTS.setCheckedStatus(isPerfectTS);
		_itemFirstPB.setCheckedStatus(isComplete(rawBonusStruct.completeFirstPB()));
		_itemCall.setCheckedStatus(isComplete(rawBonusStruct.completeFirstCall()));
		_itemInvite.setCheckedStatus(isComplete(rawBonusStruct.completeFirstReferral()));
		_itemFirstTransfer.setCheckedStatus(isComplete(rawBonusStruct.completeFirstTransfer()));

		// The counter gets the raw bonus values, while the check marks above use isComplete of
		// them.
		addCompleted(isPerfectTS);

		addCompleted(rawBonusStruct.completeFirstPB());

		addCompleted(rawBonusStruct.completeFirstCall());

		addCompleted(rawBonusStruct.completeFirstReferral());

		addCompleted(rawBonusStruct.completeFirstTransfer());

		// Called last, so the base receives the model after the counter has been rebuilt.
		super.setModel(rawModel);
	}

	@Override
	public void completed(IRewardResult rawModel)
	{
		// Marks all five rows done before the base handles completion.
		_itemPerfectTS.setCheckedStatus(true);
		_itemFirstPB.setCheckedStatus(true);
		_itemInvite.setCheckedStatus(true);
		_itemCall.setCheckedStatus(true);
		_itemFirstTransfer.setCheckedStatus(true);

		super.completed(rawModel);
	}

	@Override
	public void onClick(final View v)
	{
		super.onClick(v);

		// The clicked view's id is compared with each row's root id in turn; the first match wins,
		// so the five row ids must differ.
		if (v.getId() == _itemPerfectTS.getId())
			onItemClick(_itemPerfectTS);
		else if (v.getId() == _itemFirstPB.getId())
			onItemClick(_itemFirstPB);
		else if (v.getId() == _itemCall.getId())
			onItemClick(_itemCall);
		else if (v.getId() == _itemInvite.getId())
			onItemClick(_itemInvite);
		else if (v.getId() == _itemFirstTransfer.getId())
			onItemClick(_itemFirstTransfer);
	}
}
