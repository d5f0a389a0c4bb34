/*
 * Shows a user's gift totals: a header with the user's avatar, nickname and role badges, and a
 * tabbed pager of gift lists with a total that follows the selected tab. onInitialize reads the
 * user id and optional starting totals from the intent, wires the controls, then fills the header
 * from the current user module. initControls creates the presenter and asks it for both gift
 * kinds. bindList stores each returned count and refreshes the header total when the matching tab
 * is showing.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.GiftDetailPagerAdapter;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.UserAchievementsContract;
import com.daltador.alive.mvp.presenter.UserAchievementsPresenter;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class ActivityGiftDetail extends HPLifecycleActivityBase implements View.OnClickListener, UserAchievementsContract.View {
	
	/**
	 * Taken from the "UserId" extra; it is null when the one-argument createIntent was used, and
	 * it is passed on unchanged to the pager adapter and presenter.
	 */
	private String mUserId;
	/**
	 * Starting totals come from the "Data1" and "Data2" extras and default to 0; bindList later
	 * replaces them with server counts.
	 */
	private long mReceiveCount = 0;
	private long mSendCount = 0;
	private AvatarFrameView mAvatarFrameView;
	private SpecialNicknameView mTvNickname;
	private LiveLevelLayout mViewLevel;
	private ImageView ivTag;
	private ImageView ivVipLevel;
	
	private TabLayout mTabs;
	private ViewPager2 mViewPager;
	private TextView mTvGiftTitle;
	private TextView mTvGiftCount;
	
	/**
	 * Last tab handed to selectTab; bindList compares it with tabs 0 and 1 to decide whether a
	 * fresh count should be shown now.
	 */
	private TabLayout.Tab mCurrentTab;
	/**
	 * Current user module from HPChatContextHelper; initUserInfo reads either self or profile data
	 * from it.
	 */
	private BaseModule module;
	
	private GiftDetailPagerAdapter mAdapter;
	
	private UserAchievementsContract.Presenter mPresenter;
	
	public static Intent createIntent(Context context) {
		return new Intent(context, ActivityGiftDetail.class);
	}
	
	public static Intent createIntent(Context context, String userId) {
		Intent intent = new Intent(context, ActivityGiftDetail.class);
		intent.putExtra("UserId", userId);
		return intent;
	}
	
	/**
	 * For example, receive 12 and send 5 make the header show 12 on the first tab and 5 on the
	 * second until the presenter answers.
	 */
	public static Intent createIntent(Context context, String userId, long receive, long send) {
		Intent intent = new Intent(context, ActivityGiftDetail.class);
		intent.putExtra("UserId", userId);
		intent.putExtra("Data1", receive);
		intent.putExtra("Data2", send);
		return intent;
	}
	
	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
		StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
		
		setContentView(R.layout.activity_gift_detail);
		mUserId = getIntent().getStringExtra("UserId");
		mReceiveCount = getIntent().getLongExtra("Data1", 0);
		mSendCount = getIntent().getLongExtra("Data2", 0);
		
		// Read before initUserInfo runs, which depends on it; a null module leaves the header
		// views unfilled.
		module = HPChatContextHelper.getInstance().getCurUserModule();
		
		findViewById(R.id.viewBack).setOnClickListener(this);
		findViewById(R.id.ivTip).setOnClickListener(this);
		initControls();
		initUserInfo();
		
	}
	
	protected void initControls() {
		mAvatarFrameView = findViewById(R.id.viewAvatar);
		mTvNickname = findViewById(R.id.tvNickname);
		mViewLevel = findViewById(R.id.viewLevel);
		ivTag = findViewById(R.id.ivTag);
		ivVipLevel = findViewById(R.id.ivVipLevel);
		mTvGiftTitle = findViewById(R.id.tvGiftTitle);
		mTvGiftCount = findViewById(R.id.tvGiftCount);
		
		mTabs = findViewById(R.id.tabs);
		mViewPager = findViewById(R.id.viewPager);
		mAdapter = new GiftDetailPagerAdapter(this,mUserId);
		mViewPager.setAdapter(mAdapter);
		// Keeping every page offscreen lets each tab's list stay loaded while the user swipes
		// between them.
		mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
		// The mediator builds one tab per adapter page with a custom title view; selectTab relies
		// on that custom view to recolour the title.
		new TabLayoutMediator(mTabs, mViewPager, (tab, i) -> tab.setCustomView(createTabView(mAdapter.getTitle(i)))).attach();
		mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				selectTab(tab, true);
			}
			
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				selectTab(tab, false);
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			
			}
		});
		// Tabs exist only after attach, so this call must come after it; it paints tab 0 as
		// selected and shows the received total before any tab event fires.
		selectTab(mTabs.getTabAt(0), true);
		
		// The calls below use mPresenter, which only setPresenter assigns, so that callback must
		// have run by the time the constructor returns.
		new UserAchievementsPresenter(this,getAccount(),mUserId);
		// Both kinds are requested once; bindList treats type 2 as received and any other type as
		// sent.
		mPresenter.getGiftDetail(1);
		mPresenter.getGiftDetail(2);
	}
	
	private View createTabView(String title) {
		View position_view = getLayoutInflater().inflate(R.layout.layout_task_center_custom_tab_item, null);
		TextView tvTabTitle = position_view.findViewById(R.id.tvTabTitle);
		tvTabTitle.setText(title);
		return position_view;
	}
	
	private void selectTab(TabLayout.Tab tab, boolean isSelected) {
		// A tab without a custom view keeps its colours, but mCurrentTab and the header total are
		// still updated.
		View customView = tab.getCustomView();
		TextView tvTabTitle;
		if (customView != null) {
			tvTabTitle = customView.findViewById(R.id.tvTabTitle);
			if (isSelected) {
				tvTabTitle.setTextColor(Color.parseColor("#000000"));
			} else {
				tvTabTitle.setTextColor(Color.parseColor("#8C8B8C"));
			}
		}
		
		// This also runs for unselected tabs, so mCurrentTab and the header reflect whichever tab
		// callback ran last.
		mCurrentTab = tab;
		
		// Tab 1 shows the sent total; every other tab, including tab 0, shows the received total.
		if (tab == mTabs.getTabAt(1)) {
			mTvGiftTitle.setText(R.string.user_profile_gift_send_total);
			mTvGiftCount.setText(String.valueOf(mSendCount));
		} else {
			mTvGiftTitle.setText(R.string.user_profile_gift_receive_total);
			mTvGiftCount.setText(String.valueOf(mReceiveCount));
		}
	}
	
	private void initUserInfo() {
		if (module != null) {
			// Any module that is not the self module is read as a UserProfileModule.
			if (module instanceof UserSelfModule) {
				UserSelfModule.SelfBean selfBean = ((UserSelfModule) module).getSelf();
				mTvNickname.setText(selfBean.getNickname());
				mAvatarFrameView.bindData(selfBean.getAvatar(), selfBean.getUser_frame());
				// A positive role id colours the nickname and loads the role's tag and title
				// images, each falling back to the placeholder drawable while loading or on error;
				// otherwise both images are hidden.
				if (selfBean.getUser_role() != null && selfBean.getUser_role().getRole_id() > 0) {
					mTvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(selfBean.getUser_role().getRole_id()));
					
					// Only the self branch adds the shine effect, and only its else branch clears
					// the gradient and stops the shine.
					mTvNickname.startShine();
					Glide.with(this)
						.load(PowerConfig.getInstance().getVipTag(selfBean.getUser_role().getRole_id()))
						.placeholder(R.drawable.ic_live_placeholder)
						.error(R.drawable.ic_live_placeholder)
						.into(ivTag);
					ivTag.setVisibility(View.VISIBLE);
					
					Glide.with(this)
						.load(PowerConfig.getInstance().getVipTitle(selfBean.getUser_role().getRole_id()))
						.placeholder(R.drawable.ic_live_placeholder)
						.error(R.drawable.ic_live_placeholder)
						.into(ivVipLevel);
					ivVipLevel.setVisibility(View.VISIBLE);
				} else {
					ivVipLevel.setVisibility(View.GONE);
					ivTag.setVisibility(View.GONE);
					mTvNickname.clearGradientColor();
					mTvNickname.stopShine();
				}
				mViewLevel.init(selfBean.getGrade());
			} else {
				UserProfileModule.InfoBean infoBean = ((UserProfileModule) module).getInfo();
				mTvNickname.setText(infoBean.getNickname());
				mAvatarFrameView.bindData(infoBean.getAvatar(), infoBean.getUser_frame());
				if (infoBean.getUser_role() != null && infoBean.getUser_role().getRole_id() > 0) {
					mTvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(infoBean.getUser_role().getRole_id()));
					
					Glide.with(this)
						.load(PowerConfig.getInstance().getVipTag(infoBean.getUser_role().getRole_id()))
						.placeholder(R.drawable.ic_live_placeholder)
						.error(R.drawable.ic_live_placeholder)
						.into(ivTag);
					ivTag.setVisibility(View.VISIBLE);
					
					Glide.with(this)
						.load(PowerConfig.getInstance().getVipTitle(infoBean.getUser_role().getRole_id()))
						.placeholder(R.drawable.ic_live_placeholder)
						.error(R.drawable.ic_live_placeholder)
						.into(ivVipLevel);
					ivVipLevel.setVisibility(View.VISIBLE);
				} else {
					ivVipLevel.setVisibility(View.GONE);
					ivTag.setVisibility(View.GONE);
				}
				mViewLevel.init(infoBean.getGrade());
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.viewBack) {
			finishWithTransition();
		}
	}
	
	@Override
	public <T extends BaseModule> void bindList(T user, int type) {
		// A failed response leaves the stored totals and the header untouched.
		if (HttpStatusHelp.isSuccess(user)) {
			UserGiftModule module = (UserGiftModule) user;
			if (type == 2) {//收到
				mReceiveCount = module.getGift_count();
				// The stored count is always updated, but the header changes only if the received
				// tab is current; for example, a count of 7 that arrives while tab 1 is shown
				// stays hidden until tab 0 is selected.
				if (mCurrentTab == mTabs.getTabAt(0)) {
					mTvGiftTitle.setText(R.string.user_profile_gift_receive_total);
					mTvGiftCount.setText(String.valueOf(mReceiveCount));
				}
			} else {//送出
				mSendCount = module.getGift_count();
				if (mCurrentTab == mTabs.getTabAt(1)) {
					mTvGiftTitle.setText(R.string.user_profile_gift_send_total);
					mTvGiftCount.setText(String.valueOf(mSendCount));
				}
			}
		}
	}
	
	@Override
	public void setPresenter(UserAchievementsContract.Presenter presenter) {
		mPresenter = presenter;
		// Registering the presenter as a lifecycle observer lets it follow this activity's
		// lifecycle events.
		getLifecycle().addObserver(mPresenter);
	}
}
