/*
 * Supplies the feed tabs of the moments pager, where positions 0 to 3 map to the all, popular,
 * followed and reported feeds, and getItem and getPageTitle must keep that same order. The tab
 * count is 3, or 4 for supervisors, so the reported tab appears only for them. setPrimaryItem
 * records the visible tab for callers, while getTabByType looks up a live tab among the fragments
 * the manager holds.
 */
package com.daltador.alive.ui.fragments.moment.feed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentFeedBase;
import com.daltador.moment.EFeedType;

public class FragmentMomentFeedPagerAdapter extends FragmentStatePagerAdapter {

	private int _count = 3;

	private final FragmentManager _fragmentManager;

	private FragmentFeedBase _currentTab;

	/**
	 * A true superVisor flag widens the count to 4, which exposes position 3, the reported feed.
	 */
	FragmentMomentFeedPagerAdapter(FragmentManager fm, boolean superVisor) {
		super(fm);
		_fragmentManager = fm;
		if(superVisor)
		{
			_count = 4;
		}
	}

	public FragmentFeedBase getCurrentTab() {
		return _currentTab;
	}

	/**
	 * Scans the fragment manager's current fragments, so it returns null when no tab of that type
	 * has been created or the tab has been destroyed.
	 */
	public FragmentFeedBase getTabByType(EFeedType feedType) {
		for (Fragment fragment : _fragmentManager.getFragments()) {
			if (fragment != null && fragment instanceof FragmentFeedBase) {
				FragmentFeedBase tab = (FragmentFeedBase) fragment;
				if (tab.getFeedType() == feedType) {
					return tab;
				}
			}
		}
		return null;
	}

	@Override
	public FragmentFeedBase getItem(int position) {
		switch (position) {
		// 0 - All
		default:
		case 0:
			return new FragmentFeedAll();
			// 1 - Popular Feed
		case 1:
			return new FragmentFeedPopular();
			// 2 - Followed Feed
		case 2:
			return new FragmentFeedFollowed();
			// 3 - Reported Feed
		case 3:
			return new FragmentFeedReported();
		}
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The pager passes the shown page's fragment here, and it is a FragmentFeedBase because
		// getItem builds only those.
		_currentTab = (FragmentFeedBase) object;
	}

	@Override
	public int getCount() {
		return _count;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
		// 0 - All Category
		default:
		case 0:
			return getString(R.string.all);
			//1 - Popular Category
		case 1:
			return getString(R.string.popular);
			// 2 - Followed Category
		case 2:
			return getString(R.string.followed);
			// 3 - Reported Category
		case 3:
			return getString(R.string.reported);
		}
	}

	private String getString(int resId) {
		return ContextHelper.getString(resId);
	}
}
