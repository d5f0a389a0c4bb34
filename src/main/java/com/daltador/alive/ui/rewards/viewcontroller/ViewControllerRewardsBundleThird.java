/*
 * Controls another five-task reward bundle built the same way as the other bundle controllers
 * here. Rows item1 to item5 are bound to group items by type code; three rows take their done
 * state from the bonus structure and two from caller flags, and all five feed the base class's
 * completed-task counter. Each row reports clicks to this controller, which forwards them to
 * onItemClick for the row whose id matches. All row fields are created in loadControls, which the
 * constructor runs before initControls.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.rewards.RewardsGroupModel;
import com.daltador.alive.servers.referral.response.IRewardResult;
import com.daltador.alive.servers.rewards.response.IBonusStructure;

public class ViewControllerRewardsBundleThird extends ViewControllerRewardsBundleBase
{
	private ViewControllerRewardsBundleItem _itemFirstMoment;
	private ViewControllerRewardsBundleItem _itemMomentComment;
	private ViewControllerRewardsBundleItem _itemFollow;
	private ViewControllerRewardsBundleItem _itemFirstRedPacker;
	private ViewControllerRewardsBundleItem _itemActiveIn;

	public ViewControllerRewardsBundleThird(
			View view,
			RewardsGroupModel groupModel,
			IViewControllerRewardsBundleCallback callback)
	{
		super(view, groupModel, callback);

		loadControls();
		initControls();
	}

	@Override
	protected void loadControls()
	{
		super.loadControls();

		final View view = getRootView();

		// Returns without building rows when there is no root view; the other methods then
		// dereference null fields.
		if (view == null)
			return;

		final RewardsGroupModel groupModel = getGroupModel();

		// Layout order and type order differ here, for example item3 shows type 10 and item5 shows
		// type 11.
		_itemFirstMoment = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item1), groupModel.getItemByType(4), this);
		_itemMomentComment = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item2), groupModel.getItemByType(9), this);
		_itemFollow = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item3), groupModel.getItemByType(10), this);
		_itemFirstRedPacker = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item4), groupModel.getItemByType(13), this);
		_itemActiveIn = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item5), groupModel.getItemByType(11), this);
	}

	public void setModel(IRewardResult rawModel, boolean isActive, boolean isFollowed)
	{
		// Resetting first means each setModel call counts only the current model.
		resetCompletedTasksCount();

		final IBonusStructure rawBonusStruct = rawModel.getBonusRewards().getBonus();

		// isActive and isFollowed come from the caller instead of the bonus structure.
		_itemActiveIn.setCheckedStatus(isActive);
		_itemMomentComment.setCheckedStatus(isComplete(rawBonusStruct.completeFirstMC()));
		_itemFollow.setCheckedStatus(isFollowed);
		_itemFirstRedPacker.setCheckedStatus(isComplete(rawBonusStruct.completeFirstRedPacket()));
		_itemFirstMoment.setCheckedStatus(isComplete(rawBonusStruct.completeFirstMoment()));

		// The counter is fed from the same five sources as the check marks, but the bonus values
		// go in raw rather than through isComplete.
		addCompleted(isActive);

		addCompleted(rawBonusStruct.completeFirstMC());

		addCompleted(isFollowed);

		addCompleted(rawBonusStruct.completeFirstRedPacket());

		addCompleted(rawBonusStruct.completeFirstMoment());

		// Runs after the counter is rebuilt, so the base sees the new count along with the model.
		super.setModel(rawModel);
	}

	@Override
	public void completed(final IRewardResult rawModel)
	{
		// Checks every row; a row already given a click listener by an earlier unchecked update
		// keeps it.
		_itemActiveIn.setCheckedStatus(true);
		_itemMomentComment.setCheckedStatus(true);
		_itemFollow.setCheckedStatus(true);
		_itemFirstRedPacker.setCheckedStatus(true);
		_itemFirstMoment.setCheckedStatus(true);

		super.completed(rawModel);
	}

	@Override
	public void onClick(final View v)
	{
		super.onClick(v);

		// The base handles the click first; a view whose id matches none of the five rows is then
		// ignored here.
		if (v.getId() == _itemActiveIn.getId())
			onItemClick(_itemActiveIn);
		else if (v.getId() == _itemFirstRedPacker.getId())
			onItemClick(_itemFirstRedPacker);
		else if (v.getId() == _itemFirstMoment.getId())
			onItemClick(_itemFirstMoment);
		else if (v.getId() == _itemMomentComment.getId())
			onItemClick(_itemMomentComment);
		else if (v.getId() == _itemFollow.getId())
			onItemClick(_itemFollow);
	}
}
