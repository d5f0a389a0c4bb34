/*
 * Shows a user's profile screen, either the signed-in user's own profile or another user's, chosen
 * by the "UserId" argument. initControls resolves the uid, creates the presenter, finds every view
 * and wires the collapsing toolbar. init then builds the image banner and the tab pager, and
 * fetches the video list for other users. On the first resume the fragment binds a module that
 * bindModule supplied earlier, or asks the presenter for one. The presenter reports back through
 * bindInfo, bindVideoList and the follow and block callbacks. Clicks on the header, the bottom bar
 * and the menu all pass through onClick and go back to the presenter or open other activities.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.UserProfilePagerAdapter;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule.SelfBean.UserImageListBean;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.UpdateUserProfileEvent;
import com.daltador.alive.entities.event.UserChatEvent;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.help_live.NavigationBarHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.UserProfileContract;
import com.daltador.alive.mvp.presenter.UserProfilePresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityGiftDetail;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityProfileFans;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.ActivityVideoGallery;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.IntentUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the MVP view for UserProfileContract, the banner's page and item listener, and the
 * click listener for every tappable view. The fields below hold state shared across these
 * callbacks: the bound response, the ids needed for navigation, and the video player's lifetime.
 */
public class FragmentProfile extends HPLifecycleFragment implements OnPageChangeListener, UserProfileContract.View, BannerHelper.OnItemClickListener<UserImageListBean>, View.OnClickListener {

    public static final String TAG = "profile_fragment";
    /**
     * Lets onResumeWithAccount tell the first resume, which binds or loads data, apart from later
     * resumes, which only refresh the signed-in user's own profile.
     */
    private boolean isFirst = true;
    private AppBarLayout mAppBar;
    private ViewPager2 mViewPager;
    private TabLayout mTabs;
    /**
     * Holds the last successfully bound response, or one supplied earlier through bindModule. The
     * observer lambda hands it to the pager adapter, so the adapter sees it as it stands at each
     * call.
     */
    private BaseModule module = null;
    private Toolbar mToolBar;
    private SpecialNicknameView mTvNickname;
    private TextView mTvLocation;
    private TextView mTvId;
    private ImageView mIvLiveLabel;
    private TextView mTvOnline;
    private GenderView mViewGender;
    private LiveLevelLayout mViewLevel;
    private LiveIcoLayout mViewIco;
    private ImageView mIvEdit;
    private ImageView mIvBack;
    private LinearLayout mViewDot;
    private ViewGroup mBannerContainer;
    private View mViewBottom;
    private ImageWithTextView mViewChat;
    private ImageWithTextView mViewRoom;
    private ImageWithTextView mViewFollow;
    private ImageView mIvTrustIcon;
    private AvatarFrameView mAvatarFrameView;
    private TextView tvFollowNum;
    private TextView mTvFans;
    private BannerHelper<UserSelfModule.SelfBean.UserImageListBean> mBanner;
    private UserProfilePagerAdapter mPagerAdapter;
    /**
     * The "1" drawables go with the expanded header and the "2" drawables with the collapsed
     * toolbar. Each one is loaded lazily on first use in setToolDrawable and then reused.
     */
    private Drawable mDrawableBack1;
    private Drawable mDrawableBack2;
    private Drawable mDrawableEdit1;
    private Drawable mDrawableEdit2;
    private UserSelfModule.SelfBean mUserInfo;
    /**
     * Filled only by the own-profile branch of bindInfo, holding the filtered banner images.
     * goEdit passes it on to the edit screen.
     */
    private ArrayList<UserImageListBean> mUserImageList;
    private UserProfileModule.InfoBean mOtherInfo;
    private DialogContainer mDialog;
    /**
     * Party room read from another user's response; the tvRoom click enters it when it is
     * non-null.
     */
    private RoomInfo room;
    /**
     * The profile's user id as a string. initViewPager and reportUser call Integer.parseInt on it,
     * so it must be numeric.
     */
    private String uid;
    private String nationality;
    private MedalIcoLayout viewMedalIco;
    private View mViewLiveState;
    private LinearLayout llClub;
    private ImageView ivVipLevel;
    private RoundedImageView ivClubImage;
    private ControlTextView tvClubName;
    private ImageView viewHeaderBottom;
    /**
     * Fan count kept apart from the view text so updateFollower can raise or lower it without a
     * new request.
     */
    private int fans;
    private TextView mTvTitle;
    /**
     * Set from the other-user response and by the block callbacks; createActionsMenu reads it to
     * offer either block or unblock.
     */
    private boolean block;
    private View mVideoContainer;
    private PlayerView mVideoView;
    /**
     * Created in bindVideoList, then released and set to null by the close-video click or
     * onDestroy. A null value means no preview is playing.
     */
    private ExoPlayer mPlayer;
    private VideoListModule.ListBean mVideoInfo;
    private TextView mTvLiveEnter;
    private ImageView mIvLiveState;
    private TextView mTvLiveState;
    private View mViewPartyState;
    private ImageView mIvPartyState;
    private TextView mTvPartyState;
    private TextView mTvPartyEnter;
    private Drawable mDrawable;
    private ImageView ivTag;
    private SVGAImageView svgaWing;
    private ImageView webpWing;
    private String nickname;
    private SpecialIdLayout mViewId;
    /**
     * play_rtmp, liveCover and liveUid come from the other user's live bean. The live entry click
     * only goes ahead when liveUid is greater than zero.
     */
    private String play_rtmp;
    private String liveCover;
    private int liveUid;
    /**
     * Certification status from the own profile. It changes only when the response includes
     * certification, and goEdit forwards it to the edit screen.
     */
    private int state;
    /**
     * The club click needs both familyId and familyUid to be positive; they stay 0 until a family
     * that passes the status check is bound.
     */
    private int familyId;
    private int familyUid;
    private View mView;
    private View flGiftWall;
    private UserProfileContract.Presenter mPresenter;

    /**
     * Puts no "UserId" in the arguments, so initControls falls back to the signed-in account and
     * the fragment shows the user's own profile.
     */
    public static FragmentProfile newInstance() {
        Bundle arguments = new Bundle();
        FragmentProfile fragment = new FragmentProfile();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores the id under "UserId", the key initControls reads back. Passing an empty string
     * behaves like the no-argument factory.
     */
    public static FragmentProfile newInstance(String uid) {
        Bundle arguments = new Bundle();
        FragmentProfile fragment = new FragmentProfile();
        arguments.putString("UserId", uid);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * Compares the profile uid with the signed-in account's id. uid must already have been set by
     * initControls, so this is only valid from that point on.
     */
    private boolean isSelf() {
        return uid.equals(getAccount().getProfile().getUserID());
    }

    @Override
    protected void initControls(View mRootView) {
        // Uses the signed-in user's id when there are no arguments or the "UserId" entry is
        // missing or empty.
        if (getArguments() != null) {
            uid = getArguments().getString("UserId");
            if (TextUtils.isEmpty(uid)) {
                uid = getAccount().getProfile().getUserID();
            }
        } else {
            uid = getAccount().getProfile().getUserID();
        }

        // The presenter gets this view, the account and the resolved uid. The mPresenter field is
        // only ever assigned through setPresenter.
        new UserProfilePresenter(this, getAccount(), uid);
        mView = mRootView;
        mViewPager = (ViewPager2) mRootView.findViewById(R.id.viewPager);
        mTabs = (TabLayout) mRootView.findViewById(R.id.tabs);
        mToolBar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        mAppBar = (AppBarLayout) mRootView.findViewById(R.id.appbar);
        mTvTitle = mRootView.findViewById(R.id.tvTitle);
        mTvNickname = mRootView.findViewById(R.id.tvNickname);
        mTvLocation = mRootView.findViewById(R.id.tvLocation);
        mTvId = mRootView.findViewById(R.id.tvId);
        mViewId = mRootView.findViewById(R.id.vSpecialID);
        mIvLiveLabel = (ImageView) mRootView.findViewById(R.id.ivLiveLabel);
        mTvOnline = (TextView) mRootView.findViewById(R.id.tvOnline);
        mViewGender = (GenderView) mRootView.findViewById(R.id.viewGender);
        mViewLevel = (LiveLevelLayout) mRootView.findViewById(R.id.viewLevel);
        mViewIco = (LiveIcoLayout) mRootView.findViewById(R.id.viewIco);
        mIvEdit = (ImageView) mRootView.findViewById(R.id.ivEdit);
        mIvBack = mRootView.findViewById(R.id.viewBack);
        mViewDot = mRootView.findViewById(R.id.viewDot);
        mBannerContainer = (ViewGroup) mRootView.findViewById(R.id.llBanner);
        mViewBottom = mRootView.findViewById(R.id.viewBottom);
        mViewChat = (ImageWithTextView) mRootView.findViewById(R.id.tvChat);
        mViewRoom = (ImageWithTextView) mRootView.findViewById(R.id.tvRoom);
        mViewFollow = (ImageWithTextView) mRootView.findViewById(R.id.tvFollow);
        mIvTrustIcon = mRootView.findViewById(R.id.ivTrustIcon);
        mAvatarFrameView = mRootView.findViewById(R.id.avatarFrameView);
        tvFollowNum = mRootView.findViewById(R.id.tvFollowNum);
        mTvFans = (TextView) mRootView.findViewById(R.id.tvFans);
        viewMedalIco = mRootView.findViewById(R.id.viewMedalIco);
        mVideoContainer = mRootView.findViewById(R.id.videoContainer);
        mVideoView = mRootView.findViewById(R.id.videoView);
        mViewLiveState = mRootView.findViewById(R.id.viewLiveState);
        mIvLiveState = mRootView.findViewById(R.id.ivLiveOpen);
        mTvLiveState = mRootView.findViewById(R.id.tvLiveState);
        mTvLiveEnter = mRootView.findViewById(R.id.tvLiveEnter);
        mViewPartyState = mRootView.findViewById(R.id.viewPartyState);
        mIvPartyState = mRootView.findViewById(R.id.ivPartyOpen);
        mTvPartyState = mRootView.findViewById(R.id.tvPartyState);
        mTvPartyEnter = mRootView.findViewById(R.id.tvPartyEnter);
        ivTag = mRootView.findViewById(R.id.ivTag);
        ivVipLevel = mRootView.findViewById(R.id.ivVipLevel);
        svgaWing = mRootView.findViewById(R.id.svgaWing);
        webpWing = mRootView.findViewById(R.id.webpWing);
        llClub = mRootView.findViewById(R.id.llClub);
        ivClubImage = mRootView.findViewById(R.id.ivClubImage);
        tvClubName = mRootView.findViewById(R.id.tvClubName);
        flGiftWall = mRootView.findViewById(R.id.flGiftWall);
        viewHeaderBottom = mRootView.findViewById(R.id.viewHeaderBottom);


        mTvLiveEnter.setOnClickListener(this);
        mTvPartyEnter.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvEdit.setOnClickListener(this);
        mViewChat.setOnClickListener(this);
        mViewRoom.setOnClickListener(this);
        mViewFollow.setOnClickListener(this);
        mIvLiveLabel.setOnClickListener(this);
        llClub.setOnClickListener(this);
        mTvFans.setOnClickListener(this);
        flGiftWall.setOnClickListener(this);
        mVideoContainer.setOnClickListener(this);
        mRootView.findViewById(R.id.ivCloseVideo).setOnClickListener(this);

        // The bottom action bar (chat, room, follow) only makes sense when viewing someone else,
        // so it is hidden on the user's own profile.
        mViewBottom.setVisibility(isSelf() ? View.GONE : View.VISIBLE);

        // When a navigation bar takes room, its height is divided by the display density to give
        // the margin, for example 126 at density 3.0 gives 42. With no bar, a fixed 24dp margin is
        // used.
        int height = NavigationBarHelper.getNavigationBarHeightIfRoom(getContext());
        Log.e("navigationBarHeight", "===" + height);
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mViewBottom.getLayoutParams();
        if (height > 0) {
            lp.bottomMargin = (int) (height / getResources().getDisplayMetrics().density);
        } else {
            lp.bottomMargin = My.Device.dp2px(24);
        }
        mViewBottom.setLayoutParams(lp);
        // mutate() gives the toolbar its own copy of the background drawable, so the alpha changes
        // do not spread to other views sharing the resource. The toolbar starts fully transparent
        // over the expanded header.
        mToolBar.getBackground().mutate().setAlpha(0);
        // Scroll distance, 200dp in pixels, over which the toolbar fades from transparent to
        // opaque.
        final int yOffset = (int) My.Device.dpToPx(200);
        ViewGroup.LayoutParams params = mToolBar.getLayoutParams();
        // Makes the toolbar tall enough for the status bar plus 44dp, and pads its top so its
        // content sits below the status bar.
        if (getContext() != null) {
            int statusBarHeight = SystemBarHelper.getStatusBarHeight(getContext());
            params.height = (int) (statusBarHeight + My.Device.dpToPx(44));
            mToolBar.setPadding(0, statusBarHeight, 0, 0);
        }


        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses. Inside the threshold, alpha rises linearly: with yOffset 600px and an offset
        // of -300, alpha is 300*255/600 = 127. Past the threshold the toolbar is opaque, the title
        // shows and the dark icons are used.
        mAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset > -yOffset) {
                if (mTvTitle.getVisibility() == View.VISIBLE) {
                    mTvTitle.setVisibility(View.GONE);
                }
                setToolDrawable(false);
                mToolBar.getBackground().mutate().setAlpha((-verticalOffset) * 255 / yOffset);
            } else {
                if (mTvTitle.getVisibility() == View.GONE) {
                    mTvTitle.setVisibility(View.VISIBLE);
                }
                setToolDrawable(true);
                mToolBar.getBackground().mutate().setAlpha(255);
            }

        });

        // Starts with the icons for the expanded header, matching the transparent toolbar set
        // above.
        setToolDrawable(false);
    }

    /**
     * Swaps the back and edit icons between the two sets. The edit slot holds an edit icon on the
     * user's own profile and a more icon for other users. Because each drawable is cached on first
     * load, isSelf is only consulted once for each set.
     */
    private void setToolDrawable(boolean isCollapsed) {
        if (isCollapsed) {
            if (mDrawableBack2 == null)
                mDrawableBack2 = ContextHelper.getDrawable(R.drawable.ic_back_black2);
            mIvBack.setImageDrawable(mDrawableBack2);
            if (mDrawableEdit2 == null)
                if (isSelf()) {
                    mDrawableEdit2 = ContextHelper.getDrawable(R.drawable.ic_user_profile_edit_black);
                } else {
                    mDrawableEdit2 = ContextHelper.getDrawable(R.drawable.ic_user_profile_more_black);
                }
            mIvEdit.setImageDrawable(mDrawableEdit2);
        } else {
            if (mDrawableBack1 == null)
                mDrawableBack1 = ContextHelper.getDrawable(R.drawable.ic_back_white);
            mIvBack.setImageDrawable(mDrawableBack1);
            if (mDrawableEdit1 == null)
                if (isSelf()) {
                    mDrawableEdit1 = ContextHelper.getDrawable(R.drawable.ic_user_profile_edit_white);
                } else {
                    mDrawableEdit1 = ContextHelper.getDrawable(R.drawable.ic_user_profile_more_white);
                }
            mIvEdit.setImageDrawable(mDrawableEdit1);
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        // Later resumes refetch only the user's own profile, which may have changed on the edit
        // screen; another user's profile is not reloaded.
        if (!isFirst) {
            if (isSelf()) {
                mPresenter.getInfo();
            }
        } else {
            isFirst = false;
            // A module given through bindModule before the first resume is shown without a network
            // request.
            if (module != null) {
                bindInfo(module);
            } else {
                mPresenter.getInfo();
            }
        }
    }

    @Override
    public void onlineChange() {

    }

    @Override
    protected void init() {
        // Runs after initControls, so uid is already resolved and both isSelf and
        // Integer.parseInt(uid) can be used here.
        initBanner();
        initViewPager();
        if (!isSelf()) {
            // Video previews are only requested for other users; bindVideoList is the presenter's
            // reply.
            mPresenter.getVideoList();
        }
    }

    /**
     * Builds the tabs for the profile. The adapter gets the numeric uid and the observer, so its
     * pages can read the current module.
     */
    private void initViewPager() {
        mPagerAdapter = new UserProfilePagerAdapter(this, Integer.parseInt(uid), observer);
        mViewPager.setAdapter(mPagerAdapter);
        // Setting the offscreen limit to the page count keeps every page alive, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getItemCount());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change slides the bottom bar back up in case a scroll on the previous
                // page hid it through HideBottomViewOnScrollBehavior.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mViewBottom.getLayoutParams();
                if (params.getBehavior() instanceof HideBottomViewOnScrollBehavior) {
                    ((HideBottomViewOnScrollBehavior<View>) params.getBehavior()).slideUp(mViewBottom);
                }
            }
        });

        // Tab labels come from the adapter at attach time; changePagerTitle later updates tab 1
        // once the moment count is known.
        new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> tab.setText(mPagerAdapter.getPageTitle(position))).attach();
    }

    /**
     * Updates the adapter's count and rewrites the label of tab index 1 only. This relies on the
     * adapter exposing at least two pages.
     */
    private void changePagerTitle(int momentCount) {
        mPagerAdapter.changeTitle(momentCount);
        mTabs.getTabAt(1).setText(mPagerAdapter.getPageTitle(1));
    }

    /**
     * Rebuilds the indicator from scratch on every bind. With 0 or 1 images no dots are added, so
     * setDot then finds no children and does nothing. Each dot is 8dp square with an 8dp left
     * margin.
     */
    private void initPagerDot(int count) {
        mViewDot.removeAllViews();
        if (count <= 1) return;
        int dotSize = (int) My.Device.dpToPx(8);
        for (int i = 0; i < count; i++) {
            View v = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotSize;
            v.setBackgroundResource(R.drawable.bg_dot_white);
            mViewDot.addView(v, lp);
        }
    }

    /**
     * Indices outside the current dot count are ignored. The selected dot gets full alpha (255)
     * and the rest get 127, so with 3 dots and pos 1 the alphas are 127, 255, 127.
     */
    private void setDot(int pos) {
        if (pos < 0 || pos >= mViewDot.getChildCount()) return;
        for (int i = 0; i < mViewDot.getChildCount(); i++) {
            if (i == pos) {
                mViewDot.getChildAt(i).getBackground().setAlpha(255);
            } else {
                mViewDot.getChildAt(i).getBackground().setAlpha(127);
            }
        }
    }

    private void initBanner() {
        // The banner loops and turns on its own, with its built-in indicator turned off because
        // initPagerDot and setDot draw their own dots.
        BannerHelper.Config config = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pointViewVisible(false)
                .autoTurning(true)
                .builder();
        // The holder, item layout and banner layout are supplied here, so each page is a
        // personal_banner_item rendered by BarImageHolderView.
        mBanner = new BannerHelper<UserImageListBean>(config, new BannerHelper.IBindUI() {
            @Override
            public Holder createHolder(View itemView) {
                return new BarImageHolderView(itemView);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.personal_banner_item;
            }

            @Override
            public int getBannerLayoutId() {
                return R.layout.layout_live_ad_view;
            }
        });
        mBanner.setOnItemClickListener(this);
        // The page change listener routes to onPageSelected, which moves the custom dot.
        mBanner.setOnPageChangeListener(this);
        mBannerContainer.addView(mBanner.getView());
    }

    /**
     * Picks a renderer by checking for a substring in the path. Paths containing ".svga" are
     * parsed from a URL and animated in svgaWing. Paths containing ".webp", and any other path,
     * are loaded by Glide into webpWing. An empty or null path hides both views.
     */
    public void showWing(String path) {
        if (TextUtils.isEmpty(path)) {
            svgaWing.setVisibility(View.GONE);
            webpWing.setVisibility(View.GONE);
        } else {
            try {
                if (path.contains(".svga")) {
                    svgaWing.setVisibility(View.VISIBLE);
                    webpWing.setVisibility(View.GONE);
                    // new URL(path) throws for a malformed path, and the catch below then hides
                    // both views. A later parse failure reaches onError, which hides only the SVGA
                    // view.
                    new SVGAParser(getContext()).parse(new URL(path), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaWing.setImageDrawable(drawable);
                            svgaWing.startAnimation();
                        }

                        @Override
                        public void onError() {
                            svgaWing.setVisibility(View.GONE);
                        }
                    });
                } else if (path.contains(".webp")) {
                    svgaWing.setVisibility(View.GONE);
                    webpWing.setVisibility(View.VISIBLE);
                    new CenterCrop();
                    Glide.with(webpWing
                            .getContext())
                            .load(path)
                            .into(webpWing);
                } else {
                    svgaWing.setVisibility(View.GONE);
                    webpWing.setVisibility(View.VISIBLE);
                    Glide.with(this).load(path).into(webpWing);
                }
            } catch (Exception e) {
                svgaWing.setVisibility(View.GONE);
                webpWing.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets a caller hand over already loaded data before the first resume, so onResumeWithAccount
     * binds it instead of requesting it. The module is also published to the chat context helper.
     */
    public <T extends BaseModule> void bindModule(T module) {
        this.module = module;
        HPChatContextHelper.getInstance().setCurUserModule(module);
    }

    /**
     * Does nothing unless HttpStatusHelp reports success, so a failed refresh leaves the earlier
     * screen as it was. A UserSelfModule fills the own-profile layout. Any other module is cast to
     * UserProfileModule and fills the other-user layout. The bound module is stored and published
     * in both cases.
     */
    @Override
    public <T extends BaseModule> void bindInfo(T data) {
        if (HttpStatusHelp.isSuccess(data)) {
            this.module = data;
            HPChatContextHelper.getInstance().setCurUserModule(data);
            if (data instanceof UserSelfModule) {
                UserSelfModule.SelfBean self = ((UserSelfModule) data).getSelf();
                List<UserImageListBean> list = self.getUser_image_list();
                mUserInfo = self;
                changePagerTitle(self.getSum_moment());
                nickname = mUserInfo.getNickname();
                // Keeps only images whose status equals 2. If none are left, one local placeholder
                // is shown, so the banner is never empty. For example, statuses 2, 1, 2 give two
                // pages and two dots, while all non-2 statuses give one placeholder and no dots. A
                // null list leaves the banner and mUserImageList unchanged.
                if (list != null) {
                    ArrayList<UserImageListBean> imageList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getStatus() == 2) {
                            imageList.add(list.get(i));
                        }
                    }
                    if (imageList.isEmpty()) {
                        UserImageListBean bean = new UserImageListBean();
                        bean.setResId(R.drawable.ic_cover_default);
                        bean.setLocalRes(true);
                        imageList.add(bean);
                    }

                    mBanner.bindData(imageList, LoadType.TYPE_NONE);
                    initPagerDot(imageList.size());
                    setDot(0);
                    mUserImageList = imageList;
                }
                // A non-empty uidx URL switches from the plain formatted id text to the special id
                // view; exactly one of the two is visible afterwards.
                if (self.getUidxUrl() != null && !self.getUidxUrl().isEmpty()) {
                    mViewId.setVisibility(View.VISIBLE);
                    mTvId.setVisibility(View.GONE);
                    mViewId.init(self.getUidx(), self.getUidxUrl());
                } else {
                    mViewId.setVisibility(View.GONE);
                    mTvId.setVisibility(View.VISIBLE);
                    mTvId.setText(String.format(ContextHelper.getString(R.string.id_format), self.getUidx()));
                }
                mTvNickname.setText(self.getNickname());
                mTvTitle.setText(self.getNickname());
                // A role id above 0 colours and animates the nickname and loads the tag and title
                // images that PowerConfig maps from that id. Otherwise both images are hidden,
                // though the nickname colour set by an earlier bind is not reset.
                if (self.getUser_role() != null && self.getUser_role().getRole_id() > 0) {
                    mTvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(self.getUser_role().getRole_id()));
                    mTvNickname.startShine();
                    Glide.with(this).load(PowerConfig.getInstance().getVipTag(self.getUser_role().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag);
                    ivTag.setVisibility(View.VISIBLE);

                    Glide.with(this).load(PowerConfig.getInstance().getVipTitle(self.getUser_role().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel);
                    ivVipLevel.setVisibility(View.VISIBLE);
                } else {
                    ivVipLevel.setVisibility(View.GONE);
                    ivTag.setVisibility(View.GONE);
                }

                nationality = self.getNationality();
                // Kept so that updateFollower can adjust the count locally later.
                fans = self.getSum_fans();

                mTvFans.setText(StringUtils.formatNumber(self.getSum_fans(), 2));
                tvFollowNum.setText(StringUtils.formatNumber(self.getSum_follow(), 2));
                mAvatarFrameView.bindData(self.getAvatar(), self.getUser_frame());
                // The wing is only updated when a frame is present; otherwise the wing views keep
                // whatever an earlier bind left in them.
                if (self.getUser_frame() != null && self.getUser_frame().getFrame() != null) {
                    showWing(self.getUser_frame().getFrame().getCard_wing());
                }
                // state is only overwritten when certification data is present, so without it the
                // previous value, or 0, goes to the edit screen.
                if (self.getCertification() != null) {
                    state = self.getCertification().getStatus();
                }

                if (!TextUtils.isEmpty(self.getCountry())) {
                    mTvLocation.setVisibility(View.VISIBLE);
                    if (self.getSetting() != null && self.getSetting().isIs_city()) {
                        mTvLocation.setText(self.getCountry() + "\t" + self.getProvince() + "\t" + self.getCity());
                    } else {
                        mTvLocation.setText(self.getCountry());
                    }
                } else {
                    mTvLocation.setVisibility(View.GONE);
                }
                mTvLocation.setVisibility(View.GONE);
                // A stealthy setting shows offline without asking the IM service. Otherwise the
                // status arrives asynchronously, and a failure leaves the online text unchanged.
                if (self.getSetting() != null && self.getSetting().isIs_stealthy()) {
                    mTvOnline.setText(ContextHelper.getString(R.string.offline));
                } else {
                    IMHelp.getInstance().getUserOnlineStatus(String.valueOf(self.getUid()), new RequestCallback() {
                        @Override
                        public void onSuccessForSingle(Object model) {
                            int status = (int) model;
                            mTvOnline.setText(getOnlineClientContent(status));
                        }

                        @Override
                        public void onFailed(int errCode) {

                        }
                    });
                }
                mViewGender.bindData(self.getGender(), self.getAge());
                mViewLevel.init(self.getGrade());
                mViewIco.bindData(self.getIco_list());
                viewMedalIco.bindData(self.getUser_medal_list_new());
                // The live banner is never shown on the user's own profile.
                mViewLiveState.setVisibility(View.GONE);
                // The club row appears only when a family is present with status 100. Its ids are
                // stored for the club click, and the row is hidden in every other case.
                if (self.getFamily() != null && self.getFamily().getStatus() == 100) {
                    familyId = self.getFamily().getId();
                    familyUid = self.getFamily().getUid();
                    llClub.setVisibility(View.VISIBLE);
                    tvClubName.setText(self.getFamily().getName());
                    Glide.with(this)
                            .asBitmap()
                            .load(self.getFamily().getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder)
                            .into(new BitmapImageViewTarget(ivClubImage));
                } else {
                    llClub.setVisibility(View.GONE);
                }

                // Both card colours must be present. Each is prefixed with "#" before
                // Color.parseColor, so the response carries bare hex digits. Color.parseColor
                // throws IllegalArgumentException on text it cannot parse.
                if (self.getUser_frame() != null && self.getUser_frame().getFrame() != null && !TextUtils.isEmpty(self.getUser_frame().getFrame().getCard_color_from()) && !TextUtils.isEmpty(self.getUser_frame().getFrame().getCard_color_to())) {
                    int[] colors = new int[]{Color.parseColor("#" + self.getUser_frame().getFrame().getCard_color_from()), Color.parseColor("#" + self.getUser_frame().getFrame().getCard_color_to())};
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);

                    //设置圆角半径
                    gradientDrawable.setCornerRadii(new float[]{25.0F, 25.0F, 25.0F, 25.0F, 0, 0, 0, 0});

                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    // Frame colours run top to bottom, while the fixed default pair below runs
                    // left to right.
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    viewHeaderBottom.setBackground(gradientDrawable);
                } else {
                    int[] colors = new int[]{Color.parseColor("#F9F5FF"), Color.parseColor("#EFFBFF")};
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    //设置圆角半径
                    gradientDrawable.setCornerRadii(new float[]{25.0F, 25.0F, 25.0F, 25.0F, 0, 0, 0, 0});

                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    viewHeaderBottom.setBackground(gradientDrawable);
                }
            } else {
                // Other-user branch: beyond the header it also fills the live and party banners,
                // the block flag, the party room and the follow state.
                UserProfileModule module = (UserProfileModule) data;
                UserProfileModule.InfoBean userInfo = module.getInfo();
                mOtherInfo = userInfo;
                changePagerTitle(userInfo.getSum_moment());
                List<UserImageListBean> list = userInfo.getUser_image_list();

                // Unlike the own-profile branch, images are not filtered by status. An empty list
                // gets the placeholder appended to the response's own list, and a null list gets a
                // new one-item placeholder list.
                if (list != null) {
                    if (list.size() == 0) {
                        UserImageListBean bean = new UserImageListBean();
                        bean.setResId(R.drawable.ic_cover_default);
                        bean.setLocalRes(true);
                        list.add(bean);
                    }

                    mBanner.bindData(list, LoadType.TYPE_NONE);
                    initPagerDot(list.size());
                    setDot(0);
                } else {
                    List<UserImageListBean> imgList = new ArrayList<>();

                    UserImageListBean bean = new UserImageListBean();
                    bean.setResId(R.drawable.ic_cover_default);
                    bean.setLocalRes(true);
                    imgList.add(bean);

                    mBanner.bindData(imgList, LoadType.TYPE_NONE);
                    initPagerDot(imgList.size());
                    setDot(0);
                }
                // The live url, cover and uid are stored whenever a live bean exists, even when
                // the banner stays hidden. The banner is only considered when the live uid matches
                // the profile's uid. With role id 1 it is always shown, styled as open or not
                // streaming; with any other role it shows only while the stream is open.
                UserProfileModule.LiveBean live = module.getLive();
                if (live != null) {
                    play_rtmp = live.getPlay_flv();
                    liveCover = live.getCover();
                    liveUid = live.getUid();
                    if (live.getUid() == userInfo.getUid()) {
                        if (module.getInfo().getUserRoleId() == 1) {
                            mViewLiveState.setVisibility(View.VISIBLE);
                            if (live.isIs_open()) {
                                mViewLiveState.setBackgroundResource(R.drawable.skin_profile_live_open_bg);
                                mTvLiveEnter.setBackgroundResource(R.drawable.skin_profile_live_open_enter_bg);

                                mIvLiveState.setVisibility(View.VISIBLE);

                                CenterCrop transformation = new CenterCrop();
                                Glide.with(this)
                                        .load(R.drawable.ic_profile_live_open_label_webp)
                                        .optionalTransform(transformation)
                                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                                        .into(mIvLiveState);

                                mTvLiveState.setText(ContextHelper.getString(R.string.streaming_now));
                            } else {
                                mViewLiveState.setBackgroundResource(R.drawable.skin_profile_not_live_open_bg);
                                mTvLiveEnter.setBackgroundResource(R.drawable.skin_profile_not_live_open_enter_bg);

                                mIvLiveState.setVisibility(View.GONE);


                                mTvLiveState.setText(ContextHelper.getString(R.string.not_streaming));
                            }
                        } else {
                            if (live.isIs_open()) {
                                mViewLiveState.setVisibility(View.VISIBLE);
                                mViewLiveState.setBackgroundResource(R.drawable.skin_profile_live_open_bg);
                                mTvLiveEnter.setBackgroundResource(R.drawable.skin_profile_live_open_enter_bg);

                                mIvLiveState.setVisibility(View.VISIBLE);

                                CenterCrop transformation = new CenterCrop();
                                Glide.with(this)
                                        .load(R.drawable.ic_profile_live_open_label_webp)
                                        .optionalTransform(transformation)
                                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                                        .into(mIvLiveState);

                                mTvLiveState.setText(ContextHelper.getString(R.string.streaming_now));
                            } else {
                                mViewLiveState.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mViewLiveState.setVisibility(View.GONE);
                    }
                } else {
                    mViewLiveState.setVisibility(View.GONE);
                }
                // A party needs a positive trace id, a positive trace room id and trace type 2.
                // When all three hold, the party banner is shown and the live banner is hidden, so
                // a party takes precedence over a live stream.
                if (userInfo.getUser_state() != null && userInfo.getUser_state().getTrace_id() > 0) {
                    if (userInfo.getUser_state().getTrace_roomid() > 0 && userInfo.getUser_state().getTrace_type() == 2) {
                        mViewPartyState.setVisibility(View.VISIBLE);
                        mViewLiveState.setVisibility(View.GONE);

                        mViewPartyState.setBackgroundResource(R.drawable.skin_profile_party_open_bg);

                        mIvPartyState.setVisibility(View.VISIBLE);
                        mIvPartyState.setImageResource(R.drawable.ic_profile_party_enter);


                        mTvPartyState.setText(ContextHelper.getString(R.string.party_now));


                        mTvPartyEnter.setBackgroundResource(R.drawable.skin_profile_party_open_enter_bg);
                    } else {
                        mViewPartyState.setVisibility(View.GONE);
                    }
                } else {
                    mViewPartyState.setVisibility(View.GONE);
                }
                // The header live label is always hidden for other users, so the live entry is
                // only reachable through tvLiveEnter in the banner.
                mIvLiveLabel.setVisibility(View.GONE);
                // Chooses whether the action menu offers block or unblock.
                block = module.isIs_black();
                if (userInfo.getUidxUrl() != null && !userInfo.getUidxUrl().isEmpty()) {
                    mViewId.setVisibility(View.VISIBLE);
                    mTvId.setVisibility(View.GONE);
                    mViewId.init(userInfo.getUidx(), userInfo.getUidxUrl());
                } else {
                    mViewId.setVisibility(View.GONE);
                    mTvId.setVisibility(View.VISIBLE);
                    mTvId.setText(String.format(ContextHelper.getString(R.string.id_format), userInfo.getUidx()));
                }
                mTvNickname.setText(userInfo.getNickname());
                // Lets the nickname view style exclusive nicknames; only the other-user branch
                // sets this.
                mTvNickname.setSpecialName(userInfo.isIs_exclusive_nickname());
                mTvTitle.setText(userInfo.getNickname());
                nationality = userInfo.getNationality();
                fans = userInfo.getSum_fans();

                mTvFans.setText(StringUtils.formatNumber(userInfo.getSum_fans(), 2));
                tvFollowNum.setText(StringUtils.formatNumber(userInfo.getSum_follow(), 2));

                // Stored for the tvRoom click, although the room button itself is hidden here.
                room = module.getUser_party();
                mViewRoom.setVisibility(View.GONE);

                mAvatarFrameView.bindData(userInfo.getAvatar(), userInfo.getUser_frame());
                if (userInfo.getUser_frame() != null && userInfo.getUser_frame().getFrame() != null) {
                    showWing(userInfo.getUser_frame().getFrame().getCard_wing());
                }


                if (userInfo.getUser_frame() != null && userInfo.getUser_frame().getFrame() != null && !TextUtils.isEmpty(userInfo.getUser_frame().getFrame().getCard_color_from()) && !TextUtils.isEmpty(userInfo.getUser_frame().getFrame().getCard_color_to())) {
                    int[] colors = new int[]{Color.parseColor("#" + userInfo.getUser_frame().getFrame().getCard_color_from()), Color.parseColor("#" + userInfo.getUser_frame().getFrame().getCard_color_to())};
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);

                    //设置圆角半径
                    gradientDrawable.setCornerRadii(new float[]{25.0F, 25.0F, 25.0F, 25.0F, 0, 0, 0, 0});

                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    viewHeaderBottom.setBackground(gradientDrawable);
                } else {
                    int[] colors = new int[]{Color.parseColor("#F9F5FF"), Color.parseColor("#EFFBFF")};
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    //设置圆角半径
                    gradientDrawable.setCornerRadii(new float[]{25.0F, 25.0F, 25.0F, 25.0F, 0, 0, 0, 0});

                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    viewHeaderBottom.setBackground(gradientDrawable);
                }


                //判断是否有家族
                UserProfileModule.FamilyBean family = module.getFamily();
                // Same status-100 rule as the own-profile branch; the ids are kept for the club
                // click.
                if (family != null && family.getStatus() == 100) {
                    llClub.setVisibility(View.VISIBLE);
                    tvClubName.setText(family.getName());
                    familyId = family.getId();
                    familyUid = family.getUid();
                    Glide.with(this)
                            .asBitmap()
                            .load(family.getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder)
                            .into(new BitmapImageViewTarget(ivClubImage));
                } else {
                    llClub.setVisibility(View.GONE);
                }
                if (userInfo.getUser_role() != null && userInfo.getUser_role().getRole_id() > 0) {
                    mTvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(userInfo.getUser_role().getRole_id()));
                    mTvNickname.startShine();
                    Glide.with(this).load(PowerConfig.getInstance().getVipTag(userInfo.getUser_role().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag);
                    ivTag.setVisibility(View.VISIBLE);

                    Glide.with(this).load(PowerConfig.getInstance().getVipTitle(userInfo.getUser_role().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel);
                    ivVipLevel.setVisibility(View.VISIBLE);
                } else {
                    ivVipLevel.setVisibility(View.GONE);
                    ivTag.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(userInfo.getCountry())) {
                    mTvLocation.setVisibility(View.VISIBLE);
                    if (userInfo.getSetting() != null && userInfo.getSetting().isIs_city()) {
                        mTvLocation.setText(userInfo.getCountry() + "\t" + userInfo.getProvince() + "\t" + userInfo.getCity());
                    } else {
                        mTvLocation.setText(userInfo.getCountry());
                    }
                } else {
                    mTvLocation.setVisibility(View.GONE);
                }
                mTvLocation.setVisibility(View.GONE);
                if (userInfo.getSetting() != null && userInfo.getSetting().isIs_stealthy()) {
                    mTvOnline.setText(ContextHelper.getString(R.string.offline));
                } else {
                    IMHelp.getInstance().getUserOnlineStatus(String.valueOf(userInfo.getUid()), new RequestCallback() {
                        @Override
                        public void onSuccessForSingle(Object model) {
                            int status = (int) model;
                            mTvOnline.setText(getOnlineClientContent(status));
                        }

                        @Override
                        public void onFailed(int errCode) {

                        }
                    });
                }
                // Sets the follow button's initial state from the server; followerSuccess flips it
                // after each follow or unfollow request.
                mViewFollow.setCheck(module.isIs_follow());
                mViewGender.bindData(userInfo.getGender(), userInfo.getAge());
                mViewLevel.init(userInfo.getGrade());
                mViewIco.bindData(userInfo.getIco_list());
                viewMedalIco.bindData(userInfo.getUser_medal_list_new());
            }
            // Broadcasts the bound module with type code 1 on the default EventBus;
            // followerSuccess posts the same event type with code 2.
            EventBus.getDefault().post(new UpdateUserProfileEvent<>(module, 1));
        }
    }

    /**
     * type mirrors the value passed to mPresenter.blockUser: 1 from the hide item, 2 from the
     * remove item, and 0 from the confirmed block dialog, which falls to the last message. Each
     * outcome closes the hosting activity.
     */
    @Override
    public void blockSuccess(final int type) {
        block = true;
        if (type == 1) {
            ContextHelper.showToast(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (type == 2) {
            ContextHelper.showToast(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);
        }
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void followerSuccess() {
        // Flips the local state rather than reading it from the server, so the UI stays right only
        // if each successful request reports here exactly once. The event and the toast both use
        // the state after the flip.
        mViewFollow.setCheck(!mViewFollow.isCheck());
        EventBus.getDefault().post(new UpdateUserProfileEvent<>(2, mViewFollow.isCheck()));
        ContextHelper.showToast(mViewFollow.isCheck() ? R.string.follow_success : R.string.unfollow_success, Toast.LENGTH_SHORT);
    }

    @Override
    public void unBlockSuccess() {
        block = false;
        ContextHelper.showToast(R.string.unblock_user, Toast.LENGTH_LONG);
    }

    /**
     * Adds or removes one fan and clamps at zero, so 0 with isAdd false gives -1 and then 0. The
     * text is shown with String.valueOf rather than formatNumber.
     */
    @Override
    public void updateFollower(boolean isAdd) {
        int fans = isAdd ? (this.fans + 1) : (this.fans - 1);
        this.fans = fans;
        if (this.fans < 0) {
            this.fans = 0;
        }
        mTvFans.setText(String.valueOf(this.fans));
    }

    @Override
    public void bindVideoList(VideoListModule module) {
        // getList() must be non-null. An empty list hides the preview, and only the first entry is
        // ever played.
        if (module.getList().isEmpty()) {
            mVideoContainer.setVisibility(View.GONE);
        } else {
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoInfo = module.getList().get(0);
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(getContext());
            // Turns off renderer index 1 through the track selector parameters before the player
            // is built.
            builder.setRendererDisabled(1, true);

            DefaultTrackSelector selector = new DefaultTrackSelector(getContext());
            selector.setParameters(builder.build());

            mPlayer = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(selector).build();
            // The preview starts as soon as it is ready and repeats the one item endlessly until
            // the close button or onDestroy releases the player.
            mPlayer.setPlayWhenReady(true);
            mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    new DefaultDataSourceFactory(ContextHelper.getApplicationContext(), "hellopal/user/profile/video"))
                    .createMediaSource(Uri.parse(module.getList().get(0).getVideo_url()));
            mPlayer.prepare(mediaSource);
            mVideoView.setPlayer(mPlayer);
        }
    }

    //获取好友是在线还是离线
    public static String getOnlineClientContent(int status) {
        // Only status 1 maps to online; any other value, including unknown codes, shows offline.
        // Being static, it can be called from the IM callbacks.
        switch (status) {
            case 1:
                return ContextHelper.getString(R.string.online);
            default:
                return ContextHelper.getString(R.string.offline);
        }
    }

    /**
     * Reads the module field each time it is called, so the pager adapter always sees the latest
     * bound response, or null before the first bind.
     */
    IObserver observer = () -> module;

    @Override
    public void setPresenter(UserProfileContract.Presenter presenter) {
        // The presenter is stored and registered as a lifecycle observer, so it receives this
        // fragment's lifecycle events.
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Gives the pager adapter read access to the current response without holding the fragment's
     * fields directly.
     */
    public interface IObserver {
        BaseModule getModule();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is detached from the view before it is stopped and released. Clearing the
        // field makes a later close-video click a no-op.
        if (mPlayer != null) {
            mVideoView.setPlayer(null);
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mBanner != null) {
            mBanner.release();
        }
    }

    /**
     * Banner page changes move the custom dot indicator; an out-of-range index is ignored by
     * setDot.
     */
    @Override
    public void onPageSelected(int index) {
        setDot(index);
    }

    @Override
    public void onItemClick(UserImageListBean data, int position) {

    }

    /**
     * Copies the own profile's fields into the account's editor and applies them locally, then
     * opens the personal edit screen with request code 11. mUserInfo is only set by the
     * own-profile branch of bindInfo, and onClick only calls this when isSelf is true. A null
     * birthday is stored as an empty string.
     */
    @Override
    public void goEdit() {
        EditorProfile profile = HPAccountManager.edit(getEnvironment());
        if (profile != null) {
            profile.setFirstName(mUserInfo.getNickname());
            profile.setAvatar(mUserInfo.getAvatar());
            profile.setUserBirthday(mUserInfo.getBday() == null ? "" : mUserInfo.getBday());
            profile.setAbout(mUserInfo.getSign());
            profile.setGender(mUserInfo.getGender());
            profile.setNationality(mUserInfo.getNationality());
            profile.setOccupation(mUserInfo.getJob());
            HPAccountManager.applyLocal(profile);
        }
        startFromActivityWithTransitionFoResult(11, activity -> ActivitySettings.createOpenPersonalEditIntent(activity, mUserImageList, nationality, state));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each branch checks its own preconditions before
        // acting.
        if (v.getId() == R.id.llClub) {
            // A missing or unbound family leaves both ids at 0, so the click is ignored.
            if (familyId <= 0 || familyUid <= 0) return;
            IntentUtils.startActivity(getContext(), familyUid, getAccount().getProfile().getUserID(), familyId, PowerConfig.getInstance().getFamilyId());
        } else if (v.getId() == R.id.ivTrustIcon) {
            if (isSelf()) {
                startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
            }
        } else if (v.getId() == R.id.tvFans) {
            if (isSelf()) {
                startActivityWithTransition(ActivityProfileFans::createIntent);
            }
        } else if (v.getId() == R.id.viewBack) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (v.getId() == R.id.ivEdit) {
            // The same button edits the user's own profile, or opens the actions menu in a dialog
            // for another user.
            if (isSelf()) {
                goEdit();
            } else {
                View menu = createActionsMenu();
                if (menu != null) {
                    showMenuDialog(menu);
                }
            }
        } else if (v.getId() == R.id.tvFollow) {
            // Asks for the opposite of the current button state; the button itself only changes
            // once followerSuccess is called.
            mPresenter.setFollow(uid, !mViewFollow.isCheck());
        } else if (v.getId() == R.id.tvChat) {
            // While the user is in a live session, the chat request is posted as an event and this
            // screen closes, instead of opening the chat activity.
            if (HPChatContextHelper.getInstance().isLive()) {
                EventBus.getDefault().post(new UserChatEvent(uid, nickname));
                if (getActivity() != null) {
                    ActivityCompat.finishAfterTransition(getActivity());
                }
            } else {
                startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity, uid, nickname));
            }

        } else if (v.getId() == R.id.ivLiveLabel || v.getId() == R.id.tvLiveEnter) {
            // Only goes ahead when a live bean was bound. An analytics click is logged first, then
            // the live player opens with the stored url, uid and cover. A JSONException leaves the
            // payload incomplete but does not stop navigation.
            if (liveUid > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("room_entry", 4);
                    jsonObject.put("live_uid", liveUid);
                } catch (JSONException e) {

                }

                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.enterLiveRoomEventId, jsonObject.toString(), "");
                startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), play_rtmp, liveUid, liveCover, false, false, false, false, true));
            } else {
                ContextHelper.showToast(R.string.operation_not_supported, Toast.LENGTH_SHORT);
            }

        } else if (v.getId() == R.id.tvPartyEnter) {
            //派对入口
            if (mOtherInfo.getUser_state().getTrace_roomid() > 0 && mOtherInfo.getUser_state().getTrace_type() == 2) {
                // The party entry requires the same trace room and type-2 condition that showed
                // the banner. Entering is refused with a toast while already in a live or room
                // session.
                if (HPChatContextHelper.getInstance().isLive() || HPChatContextHelper.getInstance().isRoom()) {
                    ContextHelper.showToast(R.string.operation_not_supported, Toast.LENGTH_SHORT);
                } else {
                    // Record-audio permission is checked first, and storage only after it is
                    // granted. The room opens only when both are granted; a denial at either step
                    // ends silently.
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, canceled) -> {
                        if (permission == EPermission.RECORD_AUDIO) {
                            if (granted) {
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permissions, grantedall, canceled1) -> {
                                    if (permissions == EPermission.STORAGE) {
                                        if (grantedall) {
                                            startActivity(ActivityRoom.createIntent(getActivity(), mOtherInfo.getUser_state().getTrace_id(), mOtherInfo.getUser_state().getTrace_roomid()));
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }

        } else if (v.getId() == R.id.tvRoom) {
            // Same busy check and permission chain as the party entry, but entering the stored
            // party room; a null room does nothing.
            if (HPChatContextHelper.getInstance().isLive() || HPChatContextHelper.getInstance().isRoom()) {
                ContextHelper.showToast(R.string.operation_not_supported, Toast.LENGTH_SHORT);
            } else {
                if (room != null) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, canceled) -> {
                        if (permission == EPermission.RECORD_AUDIO) {
                            if (granted) {
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permissions, grantedall, canceled1) -> {
                                    if (permissions == EPermission.STORAGE) {
                                        if (grantedall) {
                                            startActivity(ActivityRoom.createIntent(getContext(), room.getId(), room.getRoomid()));
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        } else if (v.getId() == R.id.ivCloseVideo) {
            // Hides the preview and releases the player. The null check makes repeated clicks
            // harmless.
            if (mPlayer != null) {
                mVideoContainer.setVisibility(View.GONE);
                mVideoView.setPlayer(null);
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }

        } else if (v.getId() == R.id.videoContainer) {
            // Hands the single preview video to the shared VideoHelper player, starting at index
            // 0, before opening the gallery. The gallery therefore shows exactly that one item.
            if (mVideoInfo != null) {
                List<VideoListModule.ListBean> data = new ArrayList<>();
                data.add(mVideoInfo);
                VideoHelper.getInstance().initPlayer();
                VideoHelper.getInstance().initVideoSource(data, 0);
                VideoHelper.getInstance().play();
                startActivityWithTransition(activity -> ActivityVideoGallery.createIntent(activity, false));
            }
        } else if (v.getId() == R.id.flGiftWall) {
            // Opens the gift detail screen for the profile's uid, whether it is the user's own or
            // another user's.
            startActivityWithTransition(activity -> ActivityGiftDetail.createIntent(activity, uid));
        }
    }


    /**
     * Both report items use the shared listener, which closes the dialog and casts the clicked
     * view's tag to EMenuAction; any exception there is logged. Hide and remove call blockUser
     * with types 1 and 2 directly. The follow and block items pick their label and action from the
     * current follow state and block flag.
     */
    private View createActionsMenu() {
        final View.OnClickListener listener = clickedView -> {
            try {
                cancelMenuDialog();
                onActionMenu((EMenuAction) clickedView.getTag());
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        };

        View menu = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_details_action_menu, null, false);
        MenuUtil.bindItem(menu, R.id.itemReportUser, EMenuAction.PROFILE_DETAILS_REPORT, R.string.report_user, listener);
        MenuUtil.bindItem(menu, R.id.itemReportContent, EMenuAction.PROFILE_DETAILS_REPORT_CONTENT, R.string.report_content, listener);
        MenuUtil.bindItem(menu, R.id.itemHideUser, EMenuAction.PROFILE_DETAILS_HIDE, R.string.hide, v -> {
            cancelMenuDialog();
            mPresenter.blockUser(uid, 1);
        });
        MenuUtil.bindItem(menu, R.id.itemRemoveUser, EMenuAction.PROFILE_DETAILS_REMOVE, R.string.remove, v -> {
            cancelMenuDialog();
            mPresenter.blockUser(uid, 2);
        });
        if (mViewFollow.isCheck()) {
            MenuUtil.bindItem(menu, R.id.itemFollowUser, EMenuAction.PROFILE_DETAILS_FOLLOW, R.string.unfollow_room, v -> {
                cancelMenuDialog();
                mPresenter.setFollow(uid, !mViewFollow.isCheck());
            });
        } else {
            MenuUtil.bindItem(menu, R.id.itemFollowUser, EMenuAction.PROFILE_DETAILS_FOLLOW, R.string.follow, v -> {
                cancelMenuDialog();
                mPresenter.setFollow(uid, !mViewFollow.isCheck());
            });
        }
        if (block) {
            MenuUtil.bindItem(menu, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK, R.string.unblock_user, v -> {
                cancelMenuDialog();
                unBlockUser();
            });
        } else {
            MenuUtil.bindItem(menu, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, v -> {
                cancelMenuDialog();
                blockUser();
            });
        }


        return menu;
    }

    /**
     * Blocking needs confirmation: "yes" sends block type 0 and "no" only dismisses the dialog.
     */
    private void blockUser() {
        showDialog(
                ContextHelper.getString(R.string.tip),
                ContextHelper.getString(R.string.sure_block_user),
                ContextHelper.getString(R.string.yes),
                (dialog, which) -> mPresenter.blockUser(uid, 0),
                ContextHelper.getString(R.string.no),
                null);
    }

    private void unBlockUser() {
        mPresenter.unBlockUser(uid);
    }


    /**
     * Returns early if the fragment is detached or has no activity. Only the two report actions
     * are handled; any other action does nothing.
     */
    private void onActionMenu(final EMenuAction action) {
        if ((isDetached())) {
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (action == EMenuAction.PROFILE_DETAILS_REPORT || action == EMenuAction.PROFILE_DETAILS_REPORT_CONTENT) {
            reportUser();
        }
    }

    private void reportUser() {
        // Opens the report screen with code 2 and the numeric uid, so uid must parse as an
        // integer.
        startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 2, Integer.parseInt(uid)));
    }

    /**
     * Shows at most one alert at a time. While mDialog is set, further requests are ignored, and
     * the dismiss listener clears it. The dialog is attached to the application's current activity
     * rather than getActivity(), and nothing is shown when that is null.
     */
    private void showDialog(
            String title,
            String message,
            String buttonPositiveTitle,
            DialogInterface.OnClickListener buttonPositiveListener,
            String buttonNegativeTitle,
            DialogInterface.OnClickListener buttonNegativeListener) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (mDialog == null && activity != null) {
            mDialog = Dialogs.showAlertDialog(activity, title, message, buttonPositiveTitle, buttonPositiveListener, null, null, buttonNegativeTitle, buttonNegativeListener);
            mDialog.setOnDismissListener(dialog -> mDialog = null);
        }
    }

    /**
     * These empty scroll callbacks satisfy OnPageChangeListener; only page selection is used.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * One holder per banner page, holding the cover image view found in initView.
     */
    private static class BarImageHolderView extends Holder<UserSelfModule.SelfBean.UserImageListBean> {

        private ImageView ivCover;

        BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void updateUI(UserImageListBean data) {
            // Local placeholder entries load their drawable resource id, and server entries load
            // their image url. Both share the same placeholder, error image, full disk caching and
            // centre crop.
            if (data.isLocalRes()) {
                Glide.with(ivCover.getContext())
                        .load(data.getResId())
                        .placeholder(R.drawable.ic_cover_default)
                        .error(R.drawable.ic_cover_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(new DrawableImageViewTarget(ivCover));
            } else {
                Glide.with(ivCover.getContext())
                        .load(data.getImage())
                        .placeholder(R.drawable.ic_cover_default)
                        .error(R.drawable.ic_cover_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(new DrawableImageViewTarget(ivCover));
            }

        }
    }

}
