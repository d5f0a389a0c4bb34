/*
 * Builds the user's own personal-center screen: a profile header, counters, a four-column grid of
 * entry tiles and a list of settings rows, each leading to another screen. initControls finds the
 * views, builds the grid with its default tiles and creates a PersonalMainPresenter. init then
 * wires click listeners, asks the presenter for the user's data and starts the LiveData observers.
 * A successful self response reaches dealSelf, which fills the header, caches role and privacy
 * flags in fields, and adds or removes grid tiles. onClick and onClickEnter read those cached
 * fields to choose and configure the screen to open. Red dots on the task, medal and About entries
 * come from view-model LiveData and a version string saved in global storage.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPersonalEnter;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.retrofit.HttpStatusConstant;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.common.retrofit.module.PersonalMainEnterModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.MedalViewModel;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAgencyIncome;
import com.daltador.alive.ui.activities.ActivityClubAssociation;
import com.daltador.alive.ui.activities.ActivityClubList;
import com.daltador.alive.ui.activities.ActivityContactUs;
import com.daltador.alive.ui.activities.ActivityFansClubList;
import com.daltador.alive.ui.activities.ActivityFeedback;
import com.daltador.alive.ui.activities.ActivityGradeCenter;
import com.daltador.alive.ui.activities.ActivityMedal;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.ActivityPacket;
import com.daltador.alive.ui.activities.ActivityPrivacy;
import com.daltador.alive.ui.activities.ActivityProfileFans;
import com.daltador.alive.ui.activities.ActivityRoomCreate;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ActivityStreamsCenter;
import com.daltador.alive.ui.activities.ActivityTaskCenterNew;
import com.daltador.alive.ui.activities.ActivityUserMoments;
import com.daltador.alive.ui.activities.ActivityVipCenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.eventbus.PrivacyChangeEvent;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalMainContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalMainPresenter;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.utils.FastClick;
import com.daltador.alive.ui.personal_center.view.SettingsItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.utils.NetErrorViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentPersonalMain extends HPLifecycleFragment implements View.OnClickListener, PersonalMainContract.View {


    private View rlAvatar;
    private AvatarFrameView mAvatarFrameView;
    private ImageView mIvAvatarFrame;
    private ImageView ivCountry;
    private SpecialNicknameView tvMyName;
    private LiveLevelLayout levelFortune;
    private LiveIcoLayout viewIco;
    private MedalIcoLayout viewMedalIco;
    private ControlTextView tvMyId;
    private SettingsItem siMoments, siFollowing, siFollowers;
    private SubItemMenu simAbout, simFeedback, simContactUs, simSetting,  simLanguage, simCertification, simDisturb;
    private ImageView mIvVip;
    private SpecialIdLayout vSpecialID;
    private View mViewSell;
    private View mViewFansClub;
    private ImageView mIvAboutRedDot;
    private View mViewCharms, mViewCoins;
    private TextView mTvCharms, mTvCoins;
    private View mViewCopy;
    private ImageView ivTag;
    private ImageView ivVipLevel;
    private RoomInfo room;
    private PersonalMainContract.Presenter mPresenter;
    private RecyclerView mRecyclerViewEnter;
    private AdapterPersonalEnter mAdapterPersonalEnter;
    /**
     * Both are copied from the last successful dealSelf and passed to the settings screen; until
     * then they keep 0 and false. dealSelf also posts is_city in a PrivacyChangeEvent.
     */
    private int score_tip;
    private boolean is_city;
    /**
     * Top-level user_role from the self response. In onClick a value of 1 opens the streams center
     * for earnings and any other value opens agency income. In dealSelf any value above 0 allows
     * the invite tile.
     */
    private int userRole = 0;
    /**
     * Passed unchanged to whichever earnings screen onClick opens.
     */
    private boolean is_show_withdraw = false;

    private FragmentActivity fragmentActivity;

    /**
     * Role id of the user's own role object, as opposed to userRole; it is only forwarded to the
     * contact-us screen.
     */
    private int vipLevel = 0;

    /**
     * Drives the sell entry's visibility and the invite tile in dealSelf, and is passed to the
     * agency income screen.
     */
    private boolean is_agent = false;
    /**
     * Together with a non-empty page URL 8_1, decides whether dealSelf shows the BD tile.
     */
    private boolean is_bd = false;

    /**
     * Comes from the ViewModelHelper instance rather than a provider, so it may be null; every use
     * below checks for null first.
     */
    private MainViewModel mainViewModel;
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment. It stays null if
     * init returns early, which is why onResumeWithAccount checks it.
     */
    private MedalViewModel medalViewModel;
    private String nickName = "";
    private String avatar = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_main;
    }

    @Override
    protected void initControls(View view) {
        rlAvatar = view.findViewById(R.id.rlAvatar);
        mAvatarFrameView = view.findViewById(R.id.avatarFrameView);
        ivCountry = view.findViewById(R.id.ivCountry);
        tvMyName = view.findViewById(R.id.tvMyName);
        levelFortune = view.findViewById(R.id.levelFortune);
        viewIco = view.findViewById(R.id.viewIco);
        viewMedalIco = view.findViewById(R.id.viewMedalIco);
        tvMyId = view.findViewById(R.id.tvMyId);
        siMoments = view.findViewById(R.id.siMoments);
        siFollowing = view.findViewById(R.id.siFollowing);
        siFollowers = view.findViewById(R.id.siFollowers);
        simAbout = view.findViewById(R.id.simAbout);
        simFeedback = view.findViewById(R.id.simFeedback);
        simContactUs = view.findViewById(R.id.simContactUs);
        simSetting = view.findViewById(R.id.simSetting);
        simLanguage = view.findViewById(R.id.simLanguage);
        simCertification = view.findViewById(R.id.simCertification);
        simDisturb = view.findViewById(R.id.simDisturb);
        mIvVip = view.findViewById(R.id.ivVip);
        vSpecialID = view.findViewById(R.id.vSpecialID);
        mViewSell = view.findViewById(R.id.clSell);
        mViewFansClub = view.findViewById(R.id.clFansClub);
        mIvAboutRedDot = view.findViewById(R.id.ivAboutRedDot);
        // Kept hidden until checkVersion finds a newer store version that has not yet been
        // acknowledged.
        mIvAboutRedDot.setVisibility(View.GONE);
        mViewCharms = view.findViewById(R.id.viewEarnings);
        mViewCoins = view.findViewById(R.id.viewCoins);
        mTvCharms = view.findViewById(R.id.tvCharms);
        mTvCoins = view.findViewById(R.id.tvCoins);
        mViewCopy= view.findViewById(R.id.viewCopy);
        ivTag = view.findViewById(R.id.ivTag);
        ivVipLevel = view.findViewById(R.id.ivVipLevel);
        mRecyclerViewEnter = view.findViewById(R.id.recycler_view_enter);
        // Four columns: the seven default tiles fill one full row and three cells of the next.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRecyclerViewEnter.setLayoutManager(manager);
        // Starts with the fixed tiles from getPersonalMainEnterModules. dealSelf later adds or
        // removes the BD, invite and medal tiles by their drawable id.
        mAdapterPersonalEnter = new AdapterPersonalEnter(getPersonalMainEnterModules());
        mAdapterPersonalEnter.bindToRecyclerView(mRecyclerViewEnter);
        // onClickEnter compares the reported value against drawable ids, and setRedPoint and
        // removeItem also take drawable ids. A tile is therefore identified by its icon resource
        // throughout this class.
        mAdapterPersonalEnter.setObserver(new AdapterPersonalEnter.IObserver() {
            @Override
            public void onItemClick(int itemType) {
                onClickEnter(itemType);
            }
        });
        mRecyclerViewEnter.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 16 raw pixels below every tile, including the last row. This is not
                // converted from dp, so the gap looks different at different screen densities.
                outRect.bottom = 16;
            }
        });

        // The presenter is not kept from this expression; mPresenter is assigned only in
        // setPresenter. The calls on mPresenter in init and onResumeWithAccount need that
        // assignment to have happened by then.
        new PersonalMainPresenter(this,getAccount());
    }

    @Override
    protected void init() {
        // Without an activity the method returns before any listener is set and before anything is
        // requested, so the screen stays unbound and the view models remain null.
        fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }
        medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        // mainViewModel is taken from the shared helper, unlike medalViewModel, so its LiveData
        // can be shared with other screens.
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);

        rlAvatar.setOnClickListener(this);
        simSetting.setOnClickListener(this);
        simContactUs.setOnClickListener(this);
        simAbout.setOnClickListener(this);
        simFeedback.setOnClickListener(this);
        siMoments.setOnClickListener(this);
        siFollowing.setOnClickListener(this);
        siFollowers.setOnClickListener(this);
        simLanguage.setOnClickListener(this);
        simCertification.setOnClickListener(this);
        simDisturb.setOnClickListener(this);
        mViewCoins.setOnClickListener(this);
        mViewCharms.setOnClickListener(this);
        mViewCopy.setOnClickListener(this);
        mViewSell.setOnClickListener(this);
        vSpecialID.setOnClickListener(this);
        mViewFansClub.setOnClickListener(this);
        // setTip fills the visible label of the About and Settings rows from string resources.
        simAbout.setTip(ContextHelper.getString(R.string.personal_about));
        simSetting.setTip(ContextHelper.getString(R.string.settings));
        // Requests the user's own data and the room info; both are asked for again on later
        // refreshes through onResumeWithAccount and postSelf.
        mPresenter.getSelf();
        mPresenter.getInfo();
        // Started before initObserver registers its observer. LiveData still hands the latest
        // value to an observer added later once this fragment is active, so an early result is not
        // lost.
        medalViewModel.getRedStatus();
        initObserver();
    }


    /**
     * Connects three red-dot sources to the screen (task center, medals, app update) and requests
     * login info for the coins entry. Observers are bound to this fragment's lifecycle, so they
     * stop when it is destroyed.
     */
    private void initObserver() {
        TaskCenterViewModel taskCenterViewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
        // The task view model can be missing from the helper; in that case the task tile's red dot
        // is never updated.
        if (taskCenterViewModel != null) {
            taskCenterViewModel.redPointModule.observe(this, new Observer<TaskCenterRedPointModule>() {
                @Override
                public void onChanged(TaskCenterRedPointModule redPointModule) {
                    if (redPointModule != null) {
                        // Null modules are skipped. Otherwise the module's flag is applied to the
                        // tile keyed by the task icon.
                        mAdapterPersonalEnter.setRedPoint(R.drawable.ic_user_profile_task, redPointModule.getRedPoint());
                    }
                }
            });
        }
        medalViewModel.medalRedLiveData.observe(this, new Observer<MedalWearListModule>() {
            @Override
            public void onChanged(MedalWearListModule module) {
                // Null and non-success responses leave the medal dot unchanged. On success, a
                // showRed above 0 turns it on and 0 or below turns it off.
                if (module != null && module.getRet() == HttpStatusConstant.SUCCESS) {
                    if (module.getData().getShowRed() > 0) {
                        mAdapterPersonalEnter.setRedPoint(R.drawable.ic_user_profile_medal, true);
                    } else {
                        mAdapterPersonalEnter.setRedPoint(R.drawable.ic_user_profile_medal, false);
                    }
                }
            }
        });

        // appUpdateData itself may be null on the shared view model. The observer ignores null
        // values and lets checkVersion re-read the current value.
        if (mainViewModel != null && mainViewModel.appUpdateData != null) {
            mainViewModel.appUpdateData.observe(this, new Observer<AppUpdateModule>() {
                @Override
                public void onChanged(AppUpdateModule appUpdateModule) {
                    if (appUpdateModule != null) {
                        checkVersion();
                    }
                }
            });
        }
        if (mainViewModel != null) {
            // The loginInfoData that onClick checks for a positive gpt on the Google channel lives
            // on this view model; it is requested here once per init.
            mainViewModel.getUserLoginInfo();
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        // On each resume with an account, the profile and the medal red status are refreshed so
        // changes made on other screens show up. The null check covers an init that returned
        // early.
        super.onResumeWithAccount(account);
        mPresenter.getSelf();
        if (medalViewModel != null) {
            medalViewModel.getRedStatus();
        }
    }



    /**
     * Decides the About red dot. "store_version_red" holds the store version the user already
     * acknowledged by opening About. If the server's version equals it, the dot is left as it is.
     * Otherwise the dot shows only when the installed version compares lower. Example: installed
     * 2.1.0, store 2.2.0, nothing acknowledged yet gives compareTo < 0, so the dot is visible and
     * tagged "2.2.0". After About is tapped, "2.2.0" is stored and later checks skip it.
     */
    private void checkVersion() {
        if (mainViewModel != null && mainViewModel.appUpdateData != null) {
            AppUpdateModule value = mainViewModel.appUpdateData.getValue();
            if (value != null && value.getData() != null) {
                String newVersion = SaveGlobalHelper.getInstance().get("store_version_red", "");
                String currentVersion = value.getData().getVersion();
                if (!newVersion.equals(currentVersion)) {
                    Version version = Version.parse(My.Application.getVersion());
                    Version storeVersion = Version.parse(currentVersion);
                    mIvAboutRedDot.setVisibility(version.compareTo(storeVersion) < 0 ? View.VISIBLE : View.GONE);
                    // The tag is set whenever the versions differ, even if the dot stays hidden.
                    // onClick only persists it when the dot is visible.
                    mIvAboutRedDot.setTag(currentVersion);
                }
            }
        }

    }

    @Override
    public void postSelf() {
        // Re-requests the user's own data so dealSelf runs again with fresh values.
        mPresenter.getSelf();
    }


    /**
     * Request code used when the language screen is started for a result.
     */
    private static final int REQ_CODE = 10;

    @Override
    public void bindInfo(RoomInfoModule module) {
        // Keeps the room from the module; onRoomCreate overwrites the same field.
        room = module.getInfo();
    }

    @Override
    public <T extends BaseModule> void dealSelf(T response) {
        if (HttpStatusHelp.isSuccess(response)) {
            UserSelfModule obj = (UserSelfModule) response;
            UserSelfModule.SelfBean self = obj.getSelf();
            // Saved before the page-URL checks below, because getPageUrl8_1 and getPageUrl6_1 read
            // from ShareSettingHelper. Reordering would test the previous response's settings.
            ShareSettingHelper.getInstance().setSetting(obj.getSetting());
            score_tip = self.getBinding().getScore_tip();
            is_city = self.getSetting().isIs_city();

            // Broadcasts the privacy flag on the default EventBus so subscribers elsewhere stay in
            // sync with this response.
            EventBus.getDefault().post(new PrivacyChangeEvent(is_city));

            // vipLevel comes from the nested role object and userRole from the top-level response;
            // they are separate values used in different places.
            vipLevel = self.getUser_role().getRole_id();
            userRole = obj.getUser_role();
            is_show_withdraw = obj.isIs_show_wd();
            PowerConfig.getInstance().putUserRole(obj.getUser_role());
            nickName = self.getNickname();
            avatar = self.getAvatar();

            is_agent = obj.getSelf().isIs_agent();
            // The sell entry appears only for agents outside the Google channel. A non-agent, or
            // any user on the Google channel, gets it hidden.
            if (!is_agent || ChannelUtil.isGoogle()) {
                mViewSell.setVisibility(View.GONE);
            } else {
                mViewSell.setVisibility(View.VISIBLE);
            }
            is_bd = obj.getSelf().isIs_bd();
            // BD tile rule: an empty page URL 8_1 removes it regardless of is_bd. Otherwise is_bd
            // true adds it and false removes it. Example: URL set and is_bd false gives the tile
            // removed.
            if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl8_1())) {
                mAdapterPersonalEnter.removeItem(R.drawable.ic_user_profile_bd);
            } else {
                if (is_bd) {
                    mAdapterPersonalEnter.addItem(new PersonalMainEnterModule(R.drawable.ic_user_profile_bd, R.string.bd_page_title, GlobalDef.PERSONAL_SORT_BD));
                } else {
                    mAdapterPersonalEnter.removeItem(R.drawable.ic_user_profile_bd);
                }
            }


            // The medal tile is added on every successful response, with no flag or URL condition.
            mAdapterPersonalEnter.addItem(new PersonalMainEnterModule(R.drawable.ic_user_profile_medal, R.string.medal, GlobalDef.PERSONAL_SORT_MEDAL));


            // The border is turned off before the avatar and frame are bound.
            mAvatarFrameView.setBorderShow(false);
            mAvatarFrameView.bindData(self.getAvatar(), self.getUser_frame());
            // The flag image is only requested while the fragment has a context.
            if (getContext() != null) {
                Glide.with(getContext()).load(self.getFlag_circle()).into(new DrawableImageViewTarget(ivCountry));
            }
            if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl6_1())) {
                mAdapterPersonalEnter.removeItem(R.drawable.ic_user_profile_invite);
            } else {

                // Invite tile rule: it needs a non-empty page URL 6_1 and either agent status or a
                // userRole above 0. Example: URL set, not agent, userRole 0 gives the tile
                // removed.
                if (is_agent || userRole > 0) {
                    mAdapterPersonalEnter.addItem(new PersonalMainEnterModule(R.drawable.ic_user_profile_invite, R.string.invite_title, GlobalDef.PERSONAL_SORT_INVITE));
                } else {
                    mAdapterPersonalEnter.removeItem(R.drawable.ic_user_profile_invite);
                }
            }
            // A role id above 0 gives a coloured, shining name plus VIP tag and title images, and
            // hides the country flag. Otherwise the two VIP images are hidden and the flag is
            // shown.
            if (self.getUser_role() != null && self.getUser_role().getRole_id() > 0) {
                tvMyName.setTextColor(PowerConfig.getInstance().getColorful_name_color(self.getUser_role().getRole_id()));
                tvMyName.startShine();
                // Both VIP images show the placeholder while loading and if loading fails.
                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTag(self.getUser_role().getRole_id())).placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivTag);

                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTitle(self.getUser_role().getRole_id())).placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivVipLevel);
                ivVipLevel.setVisibility(View.VISIBLE);
                ivTag.setVisibility(View.VISIBLE);
                ivCountry.setVisibility(View.GONE);
            } else {
                ivVipLevel.setVisibility(View.GONE);
                ivTag.setVisibility(View.GONE);
                ivCountry.setVisibility(View.VISIBLE);
            }

            // The role icon is loaded only when its URL is non-empty; otherwise mIvVip keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(self.getUser_role().getRole().getIco())) {
                Glide.with(getContext()).load(self.getUser_role().getRole().getIco()).into(mIvVip);
            }

            tvMyName.setText(self.getNickname());

            // A non-empty special-ID URL switches to the special ID view and hides the plain ID
            // row. Each branch stores the uidx as its view's tag, which is what onClick copies to
            // the clipboard.
            if (!TextUtils.isEmpty(self.getUidxUrl())) {
                mViewCopy.setVisibility(View.GONE);
                vSpecialID.setVisibility(View.VISIBLE);
                vSpecialID.init(self.getUidx(), self.getUidxUrl());
                vSpecialID.setTag(self.getUidx());
            } else {
                mViewCopy.setVisibility(View.VISIBLE);
                vSpecialID.setVisibility(View.GONE);
                // For a plain ID, a "beautiful" number is drawn in red and an ordinary one in
                // gray.
                if (self.isBeautiful()) {
                    tvMyId.setTextColor(ContextHelper.getColor(R.color.lrp_red11));
                } else {
                    tvMyId.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
                }
                tvMyId.setText(String.format(ContextHelper.getString(R.string.id_format), self.getUidx()));
                tvMyId.setTag(self.getUidx());
            }


            UserSelfModule.SelfBean.GradeBean level = self.getGrade();
            levelFortune.init(level);
            viewIco.bindData(self.getIco_list());
            viewMedalIco.bindData(self.getUser_medal_list_new());

            // The follow, fan and moment counts are written into the upper text of each settings
            // item.
            siFollowing.setTvAbove(self.getSum_follow());
            siFollowers.setTvAbove(self.getSum_fans());
            siMoments.setTvAbove(self.getSum_moment());
            // Coins and charms go through different StringUtils formatters:
            // formatNumberSplitDotUnLimit for gold and formatNumberSplitDot for credits.
            String s = StringUtils.formatNumberSplitDotUnLimit(self.getGold());
            mTvCoins.setText(s);
            mTvCharms.setText(StringUtils.formatNumberSplitDot(self.getCredits()));
        }
    }

    @Override
    public <T extends BaseModule> void checkRoom(T response) {
        // The room-create screen opens only when the room check succeeds; a failure does nothing
        // here.
        if (HttpStatusHelp.isSuccess(response)) {
            startActivityWithTransition(ActivityRoomCreate::createIntent);
        }
    }

    @Override
    public void onRoomCreate(RoomInfo room) {
        // Replaces the room kept by bindInfo.
        this.room = room;
    }

    /**
     * Opens the screen for a grid tile. rId is the tile's drawable id as reported by the adapter.
     * Each branch hands its launch to NetErrorViewUtils.passOnNetAvaliable as a Runnable. An id
     * that matches no branch does nothing.
     */
    public void onClickEnter(int rId) {
        if (rId == R.drawable.ic_user_profile_grade) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityGradeCenter::createIntent);
                }
            });
        } else if (rId == R.drawable.ic_user_profile_noble) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityNobleCenter::createIntent);
                }
            });
        } else if (rId == R.drawable.ic_user_profile_pouch) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityPacket::createIntent);
                }
            });
        } else if (rId == R.drawable.ic_user_profile_club) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityClubList::createIntent);
                }
            });
        } else if (rId == R.drawable.ic_profile_vip) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityVipCenter::createIntent);
                }
            });
        } else if (rId == R.drawable.ic_user_profile_shop) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    // The shop opens in the in-app browser with two URLs, page 5 and page 5_1,
                    // each passed through getThirdUrlParam first. The second is given to the
                    // browser as the portrait URL.
                    String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl5());
                    String url_portrait = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl5_1());
                    startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.shop), url_portrait));
                }
            });
        } else if (rId == R.drawable.ic_user_profile_task) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityTaskCenterNew::createIntent);
                }
            });
        } else if (rId == R.drawable.ic_user_profile_invite) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    // The URL is read when the tap happens. dealSelf only shows this tile while
                    // page URL 6_1 is non-empty.
                    String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl6_1());
                    startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.invite_title)));
                }
            });
        } else if (rId == R.drawable.ic_user_profile_bd) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl8_1());
                    // The BD page opens with an empty title string.
                    startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ""));
                }
            });
        } else if (rId == R.drawable.ic_user_profile_medal) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {

                    // The medal screen is opened with 0 as its second argument.
                    startActivityWithTransition(activity -> ActivityMedal.createIntent(getContext(),0));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any dispatch, so a double tap cannot open two
        // screens.
        if (FastClick.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.rlAvatar) {
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
                }
            });
        } else if (id == R.id.siMoments) {
            // The account's user ID string is parsed with Integer.parseInt, which throws
            // NumberFormatException unless it is a decimal int.
            startActivityWithTransition(activity -> ActivityUserMoments.createIntent(activity,  Integer.parseInt(getAccount().getProfile().getUserID())));
        } else if (id == R.id.siFollowing) {
            startActivityWithTransition(activity -> ActivityClubAssociation.createIntent(activity, 1));
        } else if (id == R.id.siFollowers) {
            startActivityWithTransition(ActivityProfileFans::createIntent);
        } else if (id == R.id.simSetting) {
            startActivityWithTransition(activity -> ActivitySettings.createOpenSettingsIntent(activity, is_city, score_tip));
        } else if (id == R.id.simContactUs) {
            startActivityWithTransition(activity -> ActivityContactUs.createIntent(activity, vipLevel,  Integer.parseInt(getAccount().getProfile().getUserID())));
        } else if (id == R.id.viewEarnings) {
            // The choice depends only on the cached userRole. Before the first successful dealSelf
            // it is 0, so the agency income screen opens.
            if (userRole == 1) {
                startActivityWithTransition(activity -> ActivityStreamsCenter.createIntent(activity, userRole, is_show_withdraw));
            } else {
                startActivityWithTransition(activity -> ActivityAgencyIncome.createIntent(activity, userRole, is_agent, is_show_withdraw));
            }
        } else if (id == R.id.viewCoins) {
            // On the Google channel, the web recharge page opens only when loaded login info
            // reports a gpt above 0. Missing data or 0 opens transaction settings instead. Other
            // channels always open the web recharge page with URLs 1 and 1_1.
            if (ChannelUtil.isGoogle()) {
                if (mainViewModel != null && mainViewModel.loginInfoData != null && mainViewModel.loginInfoData.getValue() != null &&
                        mainViewModel.loginInfoData.getValue().getData() != null && mainViewModel.loginInfoData.getValue().getData().getGpt() > 0) {
                    String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1());
                    String url_port = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1_1());
                    startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.recharge), url_port));
                } else {
                    startActivityWithTransition(ActivitySettings::createOpenTransactionSettingsIntent);
                }
            } else {
                String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1());
                String url_port = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1_1());
                startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.recharge), url_port));
            }
        } else if (id == R.id.simAbout) {
            startActivityWithTransition(ActivitySettings::createOpenAboutSettingsIntent);
            // Opening About acknowledges the update. The dot is hidden and the version held in its
            // tag is saved, so checkVersion's equality test leaves it hidden next time. The tag is
            // non-null here because only checkVersion makes the dot visible, and it sets the tag
            // at the same time.
            if (mIvAboutRedDot.getVisibility() == View.VISIBLE) {
                mIvAboutRedDot.setVisibility(View.GONE);
                SaveGlobalHelper.getInstance().put("store_version_red", (String) mIvAboutRedDot.getTag());
            }
        } else if (id == R.id.simLanguage) {
            // The only launch here that expects a result; it is tagged with REQ_CODE.
            startFromActivityWithTransitionFoResult(REQ_CODE, ActivitySettings::createOpenLanguagesSettingsIntent);
        } else if (id == R.id.simCertification) {
            startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
        } else if (id == R.id.simDisturb) {
            startActivityWithTransition(ActivityPrivacy::createIntent);
        } else if (id == R.id.viewCopy) {
            // The tag is only set by dealSelf's plain-ID branch, so before a successful response
            // the tap shows no toast and copies nothing.
            if (tvMyId.getTag() != null) {
                ContextHelper.showToast(R.string.copy_to_clipboard, Toast.LENGTH_SHORT);
                ClipboardManager clipboard = (ClipboardManager) ContextHelper.getService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, tvMyId.getTag().toString());
                clipboard.setPrimaryClip(clip);
            }
        } else if (id == R.id.vSpecialID) {
            // The same copy flow as above, for the special ID that dealSelf stores on this view.
            if (vSpecialID.getTag() != null) {
                ContextHelper.showToast(R.string.copy_to_clipboard, Toast.LENGTH_SHORT);
                ClipboardManager clipboard = (ClipboardManager) ContextHelper.getService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, vSpecialID.getTag().toString());
                clipboard.setPrimaryClip(clip);
            }
        } else if (id == R.id.simFeedback) {
            startActivityWithTransition(ActivityFeedback::createIntent);
        } else if (id == R.id.clSell) {
            // The sell page uses URL 4 with an empty title; this entry is visible only to agents
            // outside the Google channel.
            String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl4());
            startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ""));
        } else if (id == R.id.clFansClub) {
            startActivityWithTransition(ActivityFansClubList::createIntent);
        }
    }

    /**
     * The seven tiles present before any response arrives. The BD, invite and medal tiles are not
     * here; dealSelf manages them.
     */
    private List<PersonalMainEnterModule> getPersonalMainEnterModules() {
        List<PersonalMainEnterModule> modules = new ArrayList<>();
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_grade, R.string.grade, GlobalDef.PERSONAL_SORT_LEVEL));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_noble, R.string.noble, GlobalDef.PERSONAL_SORT_NOBLE));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_pouch, R.string.live_gift_tab_second, GlobalDef.PERSONAL_SORT_BAG));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_club, R.string.club, GlobalDef.PERSONAL_SORT_CLUB));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_profile_vip, R.string.vip, GlobalDef.PERSONAL_SORT_VIP));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_shop, R.string.shop, GlobalDef.PERSONAL_SORT_SHOP));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_task, R.string.sign_in, GlobalDef.PERSONAL_SORT_TASK));
        return modules;
    }

    @Override
    public void setPresenter(PersonalMainContract.Presenter presenter) {
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the superclass; no views or observers are released here.
        super.onDestroyView();
    }


}
