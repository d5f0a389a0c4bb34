/*
 * Controls the completion bonus bundle, whose four rows mirror caller flags saying whether other
 * bundles are finished. Rows item1 to item4 are bound to group items of types 16 to 19 and show no
 * arrow while pending; item5 is hidden. When a raw model is given, each row is hidden if its
 * server bundle is empty or has a nonzero app value that containsApp rejects. Row clicks go to the
 * callback's bundleCompletedClick with the row's item model instead of onItemClick. Unlike the
 * other bundle controllers, setModel and completed accept a null raw model.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.rewards.RewardsGroupModel;
import com.daltador.alive.rewards.RewardsItemModel;
import com.daltador.alive.servers.referral.response.IRewardResult;
import com.daltador.alive.servers.rewards.response.IRewardsStructure;

public class ViewControllerRewardsCompletedBundle extends ViewControllerRewardsBundleBase
{
	private ViewControllerRewardsBundleItem _itemBundle1;
	private ViewControllerRewardsBundleItem _itemBundle2;
	private ViewControllerRewardsBundleItem _itemBundle3;
	private ViewControllerRewardsBundleItem _itemBundle4;

	/**
	 * Adds a click carrying a completion row's item model; the constructor requires this type so
	 * onClick can cast the base callback to it.
	 */
	public interface IViewControllerRewardsBundleFourthCallback extends IViewControllerRewardsBundleCallback
	{
		void bundleCompletedClick(RewardsItemModel item);
	}

	public ViewControllerRewardsCompletedBundle(
			View view,
			RewardsGroupModel groupModel,
			IViewControllerRewardsBundleFourthCallback callback)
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

		if (view == null)
			return;

		final RewardsGroupModel groupModel = getGroupModel();

		_itemBundle1 = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item1), groupModel.getItemByType(16), this);
		_itemBundle2 = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item2), groupModel.getItemByType(17), this);
		_itemBundle3 = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item3), groupModel.getItemByType(18), this);
		_itemBundle4 = new ViewControllerRewardsBundleItem(view.findViewById(R.id.item4), groupModel.getItemByType(19), this);

		// With this off, a pending row's status image is cleared instead of showing the arrow; it
		// has to be set here, before any setModel call reads it.
		_itemBundle1.setSupportNextActions(false);
		_itemBundle2.setSupportNextActions(false);
		_itemBundle3.setSupportNextActions(false);
		_itemBundle4.setSupportNextActions(false);

		// This bundle uses only four of the layout's five rows.
		view.findViewById(R.id.item5).setVisibility(View.GONE);
	}

	@Override
	protected String getRewardBundleTitle()
	{
		// Replaces the base bundle title with the completion bonus string.
		return ContextHelper.getString(R.string.rewards_bundle_completion_bonus);
	}

	public void setModel(IRewardResult rawModel,
						 boolean isBasicCompleted,
						 boolean isTasksCompleted,
						 boolean isSocialCompleted,
						 boolean isFourthCompleted)
	{
		resetCompletedTasksCount();

		// A null model skips the visibility check and super.setModel, but the check marks and
		// counter are still updated from the four flags.
		if (rawModel != null)
			checkItemsVisibility(rawModel);

		_itemBundle1.setCheckedStatus(isBasicCompleted);
		_itemBundle2.setCheckedStatus(isTasksCompleted);
		_itemBundle3.setCheckedStatus(isSocialCompleted);
		_itemBundle4.setCheckedStatus(isFourthCompleted);

		addCompleted(isBasicCompleted);
		addCompleted(isTasksCompleted);
		addCompleted(isSocialCompleted);
		addCompleted(isFourthCompleted);
		// One extra addCompleted(true) is made on every call, whatever the four flags are; with
		// all four false the counter still receives this entry.
		addCompleted(true);

		if (rawModel != null)
			super.setModel(rawModel);
	}

	private void checkItemsVisibility(IRewardResult rawModel)
	{
		checkItemVisibility(rawModel, _itemBundle1, 1);
		checkItemVisibility(rawModel, _itemBundle2, 2);
		checkItemVisibility(rawModel, _itemBundle3, 3);
		// The fourth row reads bundle 5, not bundle 4.
		checkItemVisibility(rawModel, _itemBundle4, 5);
	}

	private void checkItemVisibility(IRewardResult rawModel, ViewControllerRewardsBundleItem item, int bundleId)
	{
		final IRewardsStructure rawRewards = rawModel.getBonusRewards().getBundle(bundleId);

		final int app = rawRewards.getApp();
		// Example: an empty bundle hides the row whatever its app value; a non-empty bundle with
		// app 0 is shown; with a nonzero app the row is shown only if containsApp(app, 1) returns
		// true.
		final boolean isBlocked = rawRewards.isEmpty()
				|| (app != 0 && !containsApp(app, 1));

		item.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
	}

	@Override
	public void completed(IRewardResult rawModel)
	{
		// Visibility is refreshed only for a non-null model, yet super.completed receives the
		// model even when it is null.
		if (rawModel != null)
			checkItemsVisibility(rawModel);

		_itemBundle1.setCheckedStatus(true);
		_itemBundle2.setCheckedStatus(true);
		_itemBundle3.setCheckedStatus(true);
		_itemBundle4.setCheckedStatus(true);

		super.completed(rawModel);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);

		// Cast to the callback type the constructor required; a null callback ends the click here,
		// after the base has handled it.
		final IViewControllerRewardsBundleFourthCallback callback = (IViewControllerRewardsBundleFourthCallback)getCallback();

		if (callback == null)
			return;

		// Clicks arrive only from rows that have been set unchecked at least once, since that
		// update attaches the listener.
		if (v.getId() == _itemBundle1.getId())
			callback.bundleCompletedClick(_itemBundle1.getItemModel());
		else if (v.getId() == _itemBundle2.getId())
			callback.bundleCompletedClick(_itemBundle2.getItemModel());
		else if (v.getId() == _itemBundle3.getId())
			callback.bundleCompletedClick(_itemBundle3.getItemModel());
		else if (v.getId() == _itemBundle4.getId())
			callback.bundleCompletedClick(_itemBundle4.getItemModel());
	}
}
