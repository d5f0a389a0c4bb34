/*
 * Shows the users of one live room as a bottom sheet with a ViewPager2 and matching tabs. The room
 * is picked by a live id passed in the arguments. init builds the pager adapter from that id, and
 * TabLayoutMediator makes one tab per page using the adapter's titles. From onCreate to onDestroy
 * the dialog is registered on the default EventBus, and each UpdateLiveUserTitleEvent rewrites tab
 * titles on the main thread.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomUsersPagerAdapter;
import com.daltador.alive.entities.event.UpdateLiveUserTitleEvent;
import com.daltador.alive.help_classes.My;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogRoomUsers extends BaseLifecycleDialog {

	public static final String Tag = "room_users_dialog";
	private ViewPager2 mViewPager;
	private TabLayout mTabs;
	private RoomUsersPagerAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_room_users;
	}

	@Override
	protected void initControls(View view) {
		mTabs = view.findViewById(R.id.tabs);
		mViewPager = view.findViewById(R.id.viewPager);
	}

	@Override
	protected void init() {
		// Stays 0 when the dialog was created without arguments.
		int liveId = 0;
		if (getArguments() != null) {
			liveId = getArguments().getInt("Id");
		}
		mAdapter = new RoomUsersPagerAdapter(this, liveId);
		mViewPager.setAdapter(mAdapter);
		// Keeps every page alive off screen, so all lists stay loaded while swiping.
		mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
		// Tab text is read from the adapter once, at attach time; later changes come only through
		// updateTitle.
		new TabLayoutMediator(mTabs, mViewPager, (tab,  position) -> tab.setText(mAdapter.getTitle(position))).attach();
	}

	/**
	 * The id is stored under "Id", the same key init reads back.
	 */
	public static DialogRoomUsers newInstance(int liveId) {
		Bundle bundle = new Bundle();

		DialogRoomUsers fragment = new DialogRoomUsers();
		bundle.putInt("Id", liveId);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Events can arrive while mAdapter is still null; updateTitle ignores those.
		EventBus.getDefault().register(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateTitle(UpdateLiveUserTitleEvent event) {
		if (mAdapter != null && event.getNum() != null) {
			for (int i = 0; i< event.getNum().length; i++) {
				int index = 0;
				switch (i) {
					case 0:
						index = 1;
						break;
					case 1:
						index = 2;
						break;
					case 2:
						index = 3;
						break;
				}
				mAdapter.changeTitle(index, event.getNum()[i]);

				switch (i) {
					case 1:
						index = 2;
						break;
					case 2:
						index = 1;
						break;
					default:
						index = i;
				}
				// getTabAt returns null for an index past the tab count, so missing tabs are
				// skipped.
				TabLayout.Tab tab = mTabs.getTabAt(index);
				if (tab != null) {
					tab.setText(mAdapter.getTitle(index));
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null && getDialog().getWindow() != null) {
			Window window = getDialog().getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// A dim amount of 0 leaves the room behind the sheet undimmed.
			layoutParams.dimAmount = 0f;
			window.setAttributes(layoutParams);
			// Full width, and height at 75% of the display; a 2000 px display gives 1500 px.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (My.Device.getDisplayHeightPx() * 0.75f));
		}

	}
}
