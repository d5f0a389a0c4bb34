/*
 * Hosts the moments screen: a tabbed pager of feeds, plus buttons for notices, filtering and
 * creating a moment. Setup runs only once an account environment exists, building the pager
 * adapter from the account's supervisor flag and selecting the popular tab. Page changes and
 * filter results go through updateFilter, which hides or restyles the filter button for the
 * selected feed type. Clicks start other activities, and onActivityResult reloads the all feed
 * after a successful create or the current tab after a filter change. Feed callbacks from the tabs
 * open profile or post details.
 */
package com.daltador.alive.ui.fragments.moment.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPParametersSession;
import com.daltador.alive.help_classes.ParametersMoments;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivityMomentsCreate;
import com.daltador.alive.ui.activities.ActivityMomentsFilters;
import com.daltador.alive.ui.activities.ActivityNotice;
import com.daltador.alive.ui.activities.ActivityPostDetails;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.custom.viewpager.DepthPageTransformer;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.fragments.FragmentAbstractFeed;
import com.daltador.alive.ui.fragments.FragmentFeedBase;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.moment.EFeedType;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class FragmentMomentRoot extends HPFragment
		implements FragmentAbstractFeed.IFragmentFeedCallback, View.OnClickListener {

	/**
	 * Key inside the "Result" bundle of the create activity's reply that holds the outcome, which
	 * is compared against RESULT_OK below.
	 */
	public static final String EXTRA_CREATE_MOMENT_RESULT = "create_moment_result";

	public static final int REQUEST_CREATE_MOMENT = 3;

	public static final int REQUEST_FILTER_CHANGED = 4;

	/**
	 * These are outcome codes carried in that bundle, separate from Activity.RESULT_OK, which
	 * onActivityResult checks first.
	 */
	public static final int RESULT_OK = 0;

	public static final int RESULT_CANCEL = 1;

	private ViewPager _viewPager;

	private TabLayout _tabLayout;

	private FragmentMomentFeedPagerAdapter _adapter;

	private FloatingActionButton _btnCreateMoment;

	private View _btnNotice;

	private View _imgBadge;

	private ImageView _btnFilter;

	/**
	 * Cached answer of UpgradeRuleHelper.disableCreateMoment, null until the first create attempt,
	 * so the rule is queried once per fragment instance.
	 */
	private Boolean _disableCreateMoment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feed_root, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		IHPAccountEnvironment env = getEnvironment();
		// Without an environment no controls are bound, and the adapter and view fields stay null.
		if (env != null) {
			initControls(view, env);
		}
	}

	@Override
	public void onHandleTabEvent(int tabId, Bundle bundle) {
		super.onHandleTabEvent(tabId, bundle);
		// 3 - badge update for the moments tab
		if (tabId == 3) {
			checkBadgesState(bundle);
		}
	}

	private void initControls(View v, IHPAccountEnvironment env) {
		_btnNotice = v.findViewById(R.id.btnMomentNotice);
		_btnFilter = v.findViewById(R.id.btnFilter);
		_imgBadge = v.findViewById(R.id.imgBadge);
		_btnCreateMoment = v.findViewById(R.id.btnCreateMoment);

		_btnCreateMoment.setOnClickListener(this);
		_btnNotice.setOnClickListener(this);
		_btnFilter.setOnClickListener(this);

		_viewPager = v.findViewById(R.id.viewpager);
		_tabLayout = v.findViewById(R.id.tabs);

		_adapter = new FragmentMomentFeedPagerAdapter(getChildFragmentManager(), env.getAccount().isSuperVisor());

		_viewPager.setAdapter(_adapter);
		// Keeps every tab alive off screen, so tabs are not torn down as the user swipes and
		// getTabByType can still find them.
		_viewPager.setOffscreenPageLimit(_adapter.getCount());

		_tabLayout.setupWithViewPager(_viewPager, true);

		_viewPager.setPageTransformer(false, new DepthPageTransformer());

		ViewPager.OnPageChangeListener l = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				// getItem builds a new tab instance, used here only to read which feed type
				// belongs to position pos.
				FragmentFeedBase feed = _adapter.getItem(pos);
				updateFilter(feed.getFeedType());
			}

			@Override
			public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};
		_viewPager.addOnPageChangeListener(l);

		int categoryId = 1;// 1 - Popular Category
		// The listener is already attached and the page moves from 0 to 1, so onPageSelected fires
		// and sets the filter button for the popular feed.
		_viewPager.setCurrentItem(categoryId);
	}

	private void checkBadgesState(Bundle bundle) {
		if (bundle == null) {
			return;
		}
		// A missing or non-positive TotalCount hides the badge; for example, 0 gives GONE and 2
		// gives VISIBLE.
		int totalCount = bundle.getInt("TotalCount", 0);
		if (_imgBadge != null) {
			_imgBadge.setVisibility(totalCount <= 0 ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onPreviewProfile(IUserProfileProxy moment) {
		if (moment == null) {
			return;
		}
		onPreviewProfile(moment.getUserID());
	}

	@Override
	public void onPreviewProfile(String userId) {
		IHPAccountEnvironment env = getEnvironment();
		// A user ID equal to the signed-in account's ID opens the personal profile; any other ID,
		// or a missing environment, opens the other-user profile.
		if (env != null && userId.equals(env.getAccount().getUserID())) {
			startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
		} else {
			startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, userId));
		}
	}

	@Override
	public boolean onTabNavigation() {
		FragmentFeedBase tab = _adapter.getCurrentTab();
		// Delegates to the visible tab and returns false when no tab has been made primary yet.
		return tab != null && tab.onTabNavigation();
	}

	@Override
	public void onPreviewPost(ModelFeedCell feedCell) {
		startActivity(ActivityPostDetails.createIntent(getContext(), feedCell.getPostId()));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnMomentNotice) {
			startActivityWithTransition(ActivityNotice::createIntent);
		} else if (id == R.id.btnCreateMoment) {
			createMoment();
		} else if (id == R.id.btnFilter) {
			FragmentFeedBase feed = _adapter.getCurrentTab();
			startActivityWithTransitionFoResult(REQUEST_FILTER_CHANGED,
					(activity) -> ActivityMomentsFilters.createIntent(activity, feed.getFeedType()));
		}
	}

	private void createMoment() {
		// Checks run in order and stop at the first that fails: simple users are asked to complete
		// their profile, users with a low trust score are sent to trust confirmation, and a
		// disabling upgrade rule shows a snack bar.
		IPrivateProfile profile = getEnvironment().getAccount();
		if (ProfileExtensions.isSimpleUser(profile)) {
			showMenuDialog(DialogsUser.createCompleteProfileAlert(getContext(),
					(presenter) -> {
						DialogsUser.sendCompleteProfileFlurry(6);
						cancelMenuDialog();
						startActivity(new Intent(getContext(), ActivityCompleteProfile.class));
					},
					(presenter) -> cancelMenuDialog()));
			return;
		}
		if (!ProfileExtensions.isGoodTrustScore(profile)) {
			showMenuDialog(DialogsUser.createLowTrustScoreAlert(getContext(),
					(presenter) -> startActivity(ActivitySettings.createOpenTrustConfirmationIntent(getContext())),
					(presenter) -> cancelMenuDialog()));
			return;
		}
		if (_disableCreateMoment == null) {
			_disableCreateMoment = UpgradeRuleHelper.disableCreateMoment();
		}
		if (_disableCreateMoment) {
			showSnackBar(ContextHelper.getString(R.string.feature_temporarily_unavailable_please_update_your_app));
			return;
		}

		startActivityWithTransitionFoResult(REQUEST_CREATE_MOMENT, activity -> ActivityMomentsCreate.createIntent(getContext()));
	}

	private void updateFilter(EFeedType feedType) {
		// Followed and reported feeds have no filter, so the button is made invisible while
		// keeping its layout space, and nothing else is updated.
		boolean isHide = feedType == EFeedType.FOLLOWED || feedType == EFeedType.REPORTED;
		_btnFilter.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE);

		if (isHide) {
			return;
		}
		IHPAccountEnvironment env = getEnvironment();
		if (env == null) {
			return;
		}
		HPParametersSession session = env.getParametersSession();
		if(session != null) {
			// Filter parameters are stored per feed type name; a non-empty set shows ic_filtered,
			// while a missing or empty set shows ic_screen.
			ParametersMoments parameters = session.getParametersMoments(feedType.toString());
			boolean isFiltered = parameters != null && !parameters.isEmpty();
			_btnFilter.setImageResource(isFiltered ? R.drawable.ic_filtered : R.drawable.ic_screen);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only replies carrying the platform's RESULT_OK are handled; any other result code
		// changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CREATE_MOMENT:
					if (data == null) {
						return;
					}
					int resultCreate = data.getBundleExtra("Result").getInt(EXTRA_CREATE_MOMENT_RESULT);
					// A successful create reloads only the all feed, and only if that tab is still
					// alive.
					if (resultCreate == RESULT_OK) {
						FragmentFeedBase tab = _adapter.getTabByType(EFeedType.ALL);
						if (tab != null) {
							tab.reloadFeed();
						}
					}
					break;
				case REQUEST_FILTER_CHANGED:
					// After a filter change the current tab's filter icon is refreshed and its
					// feed is reloaded.
					FragmentFeedBase tab = _adapter.getCurrentTab();
					updateFilter(tab.getFeedType());
					tab.reloadFeed();
					break;
			}
		}
	}
}
