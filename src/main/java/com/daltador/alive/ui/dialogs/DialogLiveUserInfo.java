/*
 * Shows a live-room user's profile card as a bottom-sheet dialog, with the actions that a viewer,
 * the room owner or an admin may take on that user. A LiveUserInfoContract presenter supplies both
 * the viewed user and the viewer's roles. initControls sets visibility from those roles, and
 * onResume asks the presenter to load data. The presenter answers through bindUserInfo and
 * bindVideoChatUserInfo, which fill the card, choose a theme and attach click handlers. Clicks
 * call presenter methods or post EventBus events, and the presenter reports results through the
 * bind/success callbacks, which update cached flags or dismiss the dialog. setPresenter must run
 * before the view is built, because initControls closes the dialog when no presenter is set.
 */
package com.daltador.alive.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.UpdateLiveCenterEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.event.LiveRoomAtEvent;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.entities.event.UserChatEvent;
import com.daltador.alive.entities.event.UserProfileEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveUserInfoContract;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityMedal;
import com.daltador.alive.ui.activities.ActivityVipCenter;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.IntentUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间，观众UI管理，用户信息
 */
public class DialogLiveUserInfo extends BaseLifecycleDialog implements LiveUserInfoContract.View {

    public static final String TAG = "dialog_live_user_info";
    private SpecialNicknameView mTvName;
    private TextView mTvId;
    private ImageView mIvFollow;
    private ImageView mIvAt;
    private ImageView mIvChat;
    private ImageView mIvSendGift;
    private AvatarFrameView mAvatarFrameView;
    private LiveLevelLayout mViewLevel;
    private TextView mTvReport;
    private TextView mTvBan;
    private View mViewLine;
    private LinearLayout mViewBottom;
    private TextView mTvKick;

    private TextView mTvInvite;
    private TextView mTvMute;
    private ImageView mIvMute;

    private TextView mTvAccept;
    private TextView mTvRefuse;

    /**
     * Set only through setPresenter; almost every handler and callback dereferences it, so
     * initControls dismisses the dialog when it is still null.
     */
    private LiveUserInfoContract.Presenter mPresenter;

    /**
     * Cached copies of server state for the viewed user, filled in bindUserInfo and then kept
     * current by bindBan, followerSuccess/bindFollow, updateBlack and bindAdmin; menu labels and
     * toggle requests are built from these values.
     */
    private boolean isBan;
    private boolean isFollow;
    private boolean isBlack;
    private boolean isManager;
    private LiveIcoLayout mViewIco;
    private ImageView mIvAction;
    private GenderView mGenderView;
    private View mViewAction;
    private LinearLayout mLlAdminAction;
    private TextView mTvBlack;
    private View mViewMic;
    private ImageView ivFansClubMedal;

    private TextView mTvFollowerLabel;
    private ImageView mIvCountry;
    private ImageView mIvCertification;

    /**
     * Read from the "Extra" argument. When true, init hides the main card, showWing returns early,
     * the action menu opens as soon as user info binds, and several result callbacks dismiss the
     * dialog.
     */
    private boolean isMysterious;
    private ImageView mIvVip;

    private View mViewRoot;

    /**
     * Read from the "Type" argument. A value of 2 enables the grant/remove-admin menu item, the
     * ban and kick menu items and, for someone else's card, the kickout button.
     */
    private int type;

    private TextView mTvKickOut;

    private View mViewLineKickout;
    private SVGAImageView mSvgaWing;
    private ImageView webpWing;
    private View mViewMainRoot;

    private ImageView ivVipLevel;
    private ImageView ivTag;
    /**
     * Read from the "PK" argument, which only the three-argument factory stores; together with
     * Type 2 it hides the gift button in init.
     */
    private boolean isPK;

    private View mVEmpty;

    private SpecialIdLayout viewId;

    private LinearLayoutCompat viewCopy;
    private LinearLayoutCompat llClub;
    private RoundedImageView ivClubImage;
    private ControlTextView tvClubName;
    private MedalIcoLayout viewMedalIco;

    /**
     * Last value passed to setTheme, in the range 0 to 3 from bindUserInfo; getMuteRes and
     * getIdRes read it, so their results depend on setTheme having run first.
     */
    private int theme;
    /**
     * Chooses the event that the gift button posts: LiveUiActionEvent(16) when true, 10 otherwise.
     * It becomes true only when the viewer looks at their own card with role type 1.
     */
    private Boolean isAnchor = false;
    /**
     * Role id of the viewed user from the last bindUserInfo, reset to 0 when there is no role; 4
     * or more routes ban, kick and mute clicks to DialogKickTip instead of the presenter.
     */
    private int mRoleId;


    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {

            // Runs on every resume, so the card reloads when the user returns to it, not only when
            // it is first shown.
            mPresenter.initUserInfo();
            // Because && binds tighter than ||, this reads ((room owner and video chat open) and
            // not self) or currently on video chat. For example, a non-owner who is on video chat
            // still loads mic info, while an owner viewing their own card with chat open loads it
            // only if already on video chat.
            if ((mPresenter.isRoomOwn() && HPMicStatusHelper.getInstance().isVideoChatOpen())
                    && !mPresenter.isSelf() || HPMicStatusHelper.getInstance().isOnVideoChat()) {
                mPresenter.initVideoChatUserInfo();
            }
        }
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_user_info;
    }

    /**
     * Stores Type, Extra (mysterious) and PK in the arguments bundle; init copies them into
     * fields.
     */
    public static DialogLiveUserInfo newInstance(int type, boolean mysterious, boolean isPK) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putBoolean("Extra", mysterious);
        bundle.putBoolean("PK", isPK);
        DialogLiveUserInfo fragment = new DialogLiveUserInfo();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the three-argument form but without PK, which init then reads as false because
     * Bundle.getBoolean defaults to false for a missing key.
     */
    public static DialogLiveUserInfo newInstance(int type, boolean mysterious) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putBoolean("Extra", mysterious);
        DialogLiveUserInfo fragment = new DialogLiveUserInfo();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Non-mysterious variant: Extra is stored as false explicitly and PK is absent, so both flags
     * read as false.
     */
    public static DialogLiveUserInfo newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putBoolean("Extra", false);
        DialogLiveUserInfo fragment = new DialogLiveUserInfo();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initControls(View view) {
        mLlAdminAction = view.findViewById(R.id.ll_admin_action);

        mTvName = view.findViewById(R.id.tv_name);
        mTvId = view.findViewById(R.id.tv_id);
        viewId = view.findViewById(R.id.vSpecialID);
        mIvFollow = view.findViewById(R.id.ivFollow);
        mIvAt = view.findViewById(R.id.ivAt);
        mIvChat = view.findViewById(R.id.ivChat);
        mIvSendGift = view.findViewById(R.id.ivSendGift);
        mAvatarFrameView = view.findViewById(R.id.avatarFrameView);
        mViewLevel = view.findViewById(R.id.viewLevel);
        mTvReport = view.findViewById(R.id.tvReport);
        mTvBan = view.findViewById(R.id.tvBan);
        mViewLine = view.findViewById(R.id.view_line);
        mViewBottom = view.findViewById(R.id.linear_bottom);
        mViewIco = view.findViewById(R.id.viewIco);
        mGenderView = view.findViewById(R.id.genderView);
        mViewAction = view.findViewById(R.id.viewAction);
        mTvBlack = view.findViewById(R.id.tvBlack);
        mIvAction = view.findViewById(R.id.ivAction);
        mTvInvite = view.findViewById(R.id.tvInvite);
        mTvKick = view.findViewById(R.id.tvKick);

        mTvMute = view.findViewById(R.id.tvMute);
        mViewMic = view.findViewById(R.id.viewMic);
        mIvMute = view.findViewById(R.id.ivMute);

        mTvAccept = view.findViewById(R.id.tvAccept);
        mTvRefuse = view.findViewById(R.id.tvRefuse);

        ivFansClubMedal = view.findViewById(R.id.ivFansClubMedal);

        mTvFollowerLabel = view.findViewById(R.id.tvFollowerLabel);

        mIvCountry = view.findViewById(R.id.ivCountry);
        mIvCertification = view.findViewById(R.id.ivCertification);
        mIvVip = view.findViewById(R.id.ivVip);
        mViewRoot = view.findViewById(R.id.viewRoot);

        mTvKickOut = view.findViewById(R.id.tvKickout);
        mViewLineKickout = view.findViewById(R.id.viewLineKickOut);
        mSvgaWing = view.findViewById(R.id.svgaWing);
        webpWing = view.findViewById(R.id.webpWing);
        mViewMainRoot = view.findViewById(R.id.viewMainRoot);

        ivVipLevel = view.findViewById(R.id.ivVipLevel);
        ivTag = view.findViewById(R.id.ivTag);
        mVEmpty = view.findViewById(R.id.vEmpty);
        viewCopy = view.findViewById(R.id.viewCopy);
        llClub = view.findViewById(R.id.llClub);
        ivClubImage = view.findViewById(R.id.ivClubImage);
        tvClubName = view.findViewById(R.id.tvClubName);
        viewMedalIco = view.findViewById(R.id.viewMedalIco);
        // The visibility rules below all consult the presenter, so a dialog created without one
        // closes instead of continuing.
        if (mPresenter == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Own card: the @, follow, chat and more-actions buttons are removed. The gift button
        // stays invisible unless the presenter reports role type 1, in which case it is shown and
        // isAnchor makes it post event 16.
        if (mPresenter.isSelf()) {
            mIvAt.setVisibility(View.INVISIBLE);
            mViewBottom.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.GONE);
            mIvAction.setVisibility(View.GONE);
            mIvFollow.setVisibility(View.GONE);
            mIvChat.setVisibility(View.GONE);

            mIvSendGift.setVisibility(View.INVISIBLE);
            if (mPresenter.getRoleType() == 1) {
                mIvSendGift.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                isAnchor = true;
            }

        } else {
            // Someone else's card: actions and @ are shown, and the gift button appears only when
            // the viewed uid equals getLiveUid(), posting event 10 because isAnchor stays false.
            mViewBottom.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mIvAction.setVisibility(View.VISIBLE);
            mIvSendGift.setVisibility(View.INVISIBLE);
            mIvAt.setVisibility(View.VISIBLE);

            // An empty uid skips the comparison, so Integer.parseInt is not handed an empty
            // string.
            if (!mPresenter.getUid().isEmpty())
                if (mPresenter.getLiveUid() == (Integer.parseInt(mPresenter.getUid()))) {
                    mIvSendGift.setVisibility(View.VISIBLE);
                    isAnchor = false;
                }
        }

        // The ban text is hidden in both branches; only the kickout button changes, and it appears
        // for another user's card when Type is 2.
        if (!mPresenter.isSelf() && getArguments().getInt("Type") == 2) {
            mTvBan.setVisibility(View.GONE);
            mTvKickOut.setVisibility(View.VISIBLE);
        } else {
            mTvBan.setVisibility(View.GONE);
            mTvKickOut.setVisibility(View.GONE);

        }

        // The kickout divider is hidden in every case.
        mViewLineKickout.setVisibility(View.GONE);

        mVEmpty.setOnClickListener(v -> dismiss());

        // Opens the medal screen for getLiveUid(), not for the uid of the card being shown.
        viewMedalIco.setOnClickListener(v -> startActivityWithTransition(activity -> ActivityMedal.createIntent(getContext(), mPresenter.getLiveUid())));


        view.findViewById(R.id.vClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.vClose2).setOnClickListener(v -> dismiss());

        // A user in another room keeps the admin row's space (INVISIBLE) but loses the @ button
        // (GONE), overriding the visibility that mIvAt got above.
        mLlAdminAction.setVisibility(mPresenter.isUserInOtherRoom() == true ? View.INVISIBLE : View.VISIBLE);
        mIvAt.setVisibility(mPresenter.isUserInOtherRoom() == true ? View.GONE : View.VISIBLE);


    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            isMysterious = getArguments().getBoolean("Extra");
            type = getArguments().getInt("Type");
            isPK = getArguments().getBoolean("PK");
        }

        // In mysterious mode the whole card is hidden, and the action menu opened from
        // bindUserInfo becomes the only UI.
        if (isMysterious) {
            mViewMainRoot.setVisibility(View.GONE);
        } else {
            mViewMainRoot.setVisibility(View.VISIBLE);
        }

        // Hides the gift button whenever Type is 2 and isPK is set, whatever the role checks
        // chose.
        if (getArguments().getInt("Type") == 2 && isPK)
            mIvSendGift.setVisibility(View.INVISIBLE);
    }


    /**
     * Themes 1 and 2 differ only in the invite/mute/kick button drawables. Theme 3 leaves line
     * alpha and button backgrounds as they were, so when binding runs again they keep the earlier
     * theme's values. The default branch, reached with 0, adds a 3dp yellow avatar border and
     * orange accents.
     */
    private void setTheme(int type) {
        theme = type;
        switch (type) {
            case 1:
                mAvatarFrameView.setBorderWidth(0);
                mViewLine.setAlpha(0.14f);
                mTvBan.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                mIvChat.setImageResource(R.drawable.ic_live_user_chat_default);
                mTvInvite.setBackgroundResource(R.drawable.btn_live_user_theme1);
                mTvMute.setBackgroundResource(R.drawable.btn_live_user_theme1);
                mTvKick.setBackgroundResource(R.drawable.btn_live_user_theme1);
                break;

            case 2:
                mAvatarFrameView.setBorderWidth(0);
                mViewLine.setAlpha(0.14f);
                mTvBan.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                mIvChat.setImageResource(R.drawable.ic_live_user_chat_default);
                mTvInvite.setBackgroundResource(R.drawable.btn_live_user_theme2);
                mTvMute.setBackgroundResource(R.drawable.btn_live_user_theme2);
                mTvKick.setBackgroundResource(R.drawable.btn_live_user_theme2);
                break;

            case 3:
                mAvatarFrameView.setBorderWidth(0);
                mTvBan.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                mIvChat.setImageResource(R.drawable.ic_live_user_chat_default);

                break;

            default:
                mAvatarFrameView.setBorderColor(ContextHelper.getColor(R.color.lrp_yellow11));
                mAvatarFrameView.setBorderWidth((int) My.Device.dpToPx(3));
                mViewLine.setAlpha(1f);
                mTvBan.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
                mIvChat.setImageResource(R.drawable.ic_live_user_chat_default);
                mTvInvite.setBackgroundResource(R.drawable.btn_orange_stroke);
                mTvMute.setBackgroundResource(R.drawable.btn_orange_stroke);
                mTvKick.setBackgroundResource(R.drawable.btn_orange_stroke);
                break;

        }
    }

    /**
     * 获得关注相关的 Icon 资源 ID
     */
    private int getFollowRes(boolean isFollow) {
        // Picks the followed icon for true and the follow icon for false; bindUserInfo, bindFollow
        // and followerSuccess all choose the icon through this method.
        return isFollow == true ? R.drawable.ic_live_user_followed_default : R.drawable.ic_live_user_follow_default;
    }

    /**
     * 获得禁麦相关的 Icon 资源 ID
     */
    private int getMuteRes(boolean isMute) {
        // Themes 1 to 3 use the themed mic drawables and any other theme the plain ones; in both
        // cases a true isMute selects the unmute drawable.
        if (theme == 1 || theme == 2 || theme == 3)
            return isMute == true ? R.drawable.ic_mic_unmute_theme : R.drawable.ic_mic_mute_theme;
        else
            return isMute == true ? R.drawable.ic_mic_unmute : R.drawable.ic_mic_mute;
    }

    /**
     * Returns a color value, not a resource ID. Beauty IDs get red in theme 1, pink in theme 2 and
     * orange otherwise; plain IDs get white in themes 1 to 3 and gray otherwise.
     */
    private int getIdRes(boolean isBeauty) {
        if (isBeauty) {
            if (theme == 1)
                return ContextHelper.getColor(R.color.lrp_red20);

            else if (theme == 2)
                return ContextHelper.getColor(R.color.lrp_pink12);

            else
                return ContextHelper.getColor(R.color.lrp_orange25);
        } else {
            if (theme == 1 || theme == 2 || theme == 3)
                return ContextHelper.getColor(R.color.lrp_white);

            else
                return ContextHelper.getColor(R.color.lrp_gray19);
        }


    }


    @Override
    public <T extends BaseModule> void bindUserInfo(T module) {
        // Ignores unsuccessful responses entirely; on success the module is cast to
        // UserInfoModule, so the presenter must pass that type here.
        if (HttpStatusHelp.isSuccess(module)) {
            UserInfoModule mUserInfoModule = (UserInfoModule) module;
            final UserInfoModule.InfoBean info = mUserInfoModule.getInfo();

            // Theme choice: no frame gives 0, frame id 9 gives 2, id 10 gives 1, any other frame
            // missing either card color gives 0, and any other frame with both colors gives 3. For
            // example, frame id 7 with both colors set gets theme 3 and the gradient built below.
            if (info.getUser_frame() == null || info.getUser_frame().getFrame() == null) {
                setTheme(0);
            } else {
                if (info.getUser_frame().getFrame().getId() == 9) {
                    setTheme(2);

                } else if (info.getUser_frame().getFrame().getId() == 10) {
                    setTheme(1);
                } else if (TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_from())
                        || TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_to())) {
                    setTheme(0);
                } else {
                    setTheme(3);
                }
            }

            mTvName.setText(info.getNickname());

            // A positive role id colors the name, starts its shine and loads the tag and title
            // images from PowerConfig. Otherwise both images are hidden and mRoleId returns to 0,
            // so the kick-tip checks do not use a role from an earlier bind.
            if (info.getUser_role() != null && info.getUser_role().getRole_id() > 0) {
                mRoleId = info.getUser_role().getRole_id();
                mTvName.setTextColor(PowerConfig.getInstance().getColorful_name_color(mRoleId));
                mTvName.startShine();
                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTag(mRoleId))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivTag);
                ivTag.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTitle(mRoleId))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivVipLevel);
                ivVipLevel.setVisibility(View.VISIBLE);
            } else {
                ivVipLevel.setVisibility(View.GONE);
                ivTag.setVisibility(View.GONE);
                mRoleId = 0;
            }

            if (info.isFansMedal())
                ivFansClubMedal.setVisibility(View.VISIBLE);
            else
                ivFansClubMedal.setVisibility(View.GONE);


            // With a special-ID image URL, SpecialIdLayout shows the ID and the copy row is
            // hidden; otherwise the plain formatted ID is shown. Either way the raw uidx goes into
            // mTvId's tag for the copy handler.
            if (info.getUidxUrl() != null && !info.getUidxUrl().isEmpty()) {
                viewId.setVisibility(View.VISIBLE);
                viewCopy.setVisibility(View.GONE);

                viewId.init(info.getUidx(), info.getUidxUrl());
            } else {
                viewId.setVisibility(View.GONE);
                viewCopy.setVisibility(View.VISIBLE);
                mTvId.setText(String.format(ContextHelper.getString(R.string.id_format), info.getUidx()));
            }
            mTvId.setTag(info.getUidx());

            isBlack = mUserInfoModule.isIs_black();

            isManager = mUserInfoModule.isIs_manager();


            if (!TextUtils.isEmpty(info.getFlag_circle())) {
                mIvCountry.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(info.getFlag_circle())
                        .into(mIvCountry);
            } else
                mIvCountry.setVisibility(View.GONE);


            // The VIP icon is hidden on every bind.
            mIvVip.setVisibility(View.GONE);

            mAvatarFrameView.bindData(info.getAvatar(), info.getUser_frame());

            viewMedalIco.bindData(info.getUser_medal_list_new());

            // The task-medal badge takes precedence; the bound-verification badge shows only when
            // the task medal is absent.
            if (info.isIs_task_medal_3()) {
                mIvCertification.setVisibility(View.VISIBLE);
                mIvCertification.setImageResource(R.drawable.ic_verify_complete);

            } else if (info.isIs_authenticate()) {
                mIvCertification.setVisibility(View.VISIBLE);
                mIvCertification.setImageResource(R.drawable.ic_verify_bound);

            } else
                mIvCertification.setVisibility(View.GONE);

            updateBlack(isBlack);

            // Renders as the fans label, a colon and the count after StringUtils.formatNumber.
            mTvFollowerLabel.setText(ContextHelper.getString(R.string.settings_fans) + ":" + StringUtils.formatNumber(info.getSum_fans()));

            mViewIco.bindData(info.getIco_list());
            // Runs only when the frame has both card colors, which also covers frame ids 9 and 10
            // when they carry colors. Each color string gets a "#" prefix before Color.parseColor.
            if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null
                    && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_from())
                    && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_to())) {

                int drawColor[] = new int[]{Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_from()),
                        Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_to())};

                GradientDrawable gradient = new GradientDrawable();
                gradient.setShape(GradientDrawable.RECTANGLE);
                // Eight radii are x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so only the top two corners are rounded by 25px.
                gradient.setCornerRadii(new float[]{25, 25, 25, 25, 0, 0, 0, 0});
                gradient.setColors(drawColor);
                gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                mViewRoot.setBackground(gradient);
                viewCopy.setBackgroundResource(com.daltador.alive.common.R.drawable.bg_80f7f6fb_radius_corner10);
                mTvFollowerLabel.setBackgroundResource(com.daltador.alive.common.R.drawable.bg_80f7f6fb_radius_corner10);
            }

            // The wing is drawn only when a frame exists; showWing handles an empty wing value.
            if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null)
                showWing(info.getUser_frame().getFrame().getCard_wing());


            // The follow button accepts clicks only when not yet following and not viewing one's
            // own card.
            if (mUserInfoModule.isIs_follow()) {
                mIvFollow.setImageResource(getFollowRes(true));
                mIvFollow.setClickable(false);
            } else {
                mIvFollow.setImageResource(getFollowRes(false));
                mIvFollow.setClickable(mPresenter.isSelf() ? false : true);
            }

            // isBan is also stored as mTvBan's tag, and the ban click reads that tag, so bindBan
            // must update both.
            isBan = mUserInfoModule.isIs_ban();
            isFollow = mUserInfoModule.isIs_follow();
            mTvBan.setText(mUserInfoModule.isIs_ban() ? ContextHelper.getString(R.string.lift_ban) : ContextHelper.getString(R.string.ban));
            mGenderView.bindData(info.getGender(), info.getAge());
            mViewLevel.init(info.getGrade());

            mTvBan.setTag(mUserInfoModule.isIs_ban());

            UserInfoModule.FamilyBean userFamily = mUserInfoModule.getFamily();
            // The club row is shown only for a family with a positive id.
            if (userFamily != null && userFamily.getId() > 0) {
                llClub.setVisibility(View.VISIBLE);
                tvClubName.setText(userFamily.getName());
                Glide.with(this).asBitmap()
                        .load(userFamily.getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new BitmapImageViewTarget(ivClubImage));

            } else {
                llClub.setVisibility(View.GONE);
            }
            llClub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the family's uid, the logged-in user's id, the family id and
                    // PowerConfig's family id to IntentUtils.
                    IntentUtils.startActivity(getContext(), userFamily.getUid(),
                            HPAccountManager.getHPAccount().getProfile().getUserID(), userFamily.getId(),
                            PowerConfig.getInstance().getFamilyId());
                }
            });

            mTvBan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A true tag means the user is already banned, so lifting goes straight to the
                    // presenter. A new ban on a user with role id 4 or more shows DialogKickTip
                    // instead.
                    if ((boolean) v.getTag()) {
                        mPresenter.ban((boolean) v.getTag());
                    } else {
                        if (mRoleId >= 4) {
                            DialogKickTip tip = DialogKickTip.newInstance(mRoleId);
                            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tip, "dialog_kick_tip");
                        } else
                            mPresenter.ban((boolean) v.getTag());
                    }
                }
            });

            viewCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the raw uidx from the tag rather than the displayed text, so the "ID"
                    // format prefix is not copied; nothing happens before the tag is set.
                    if (mTvId.getTag() != null) {
                        ContextHelper.showToast(R.string.copy_to_clipboard, Toast.LENGTH_SHORT);
                        ClipboardManager clipboardManager = (ClipboardManager) ContextHelper.getService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, mTvId.getTag().toString()));
                    }
                }
            });

            mIvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests the opposite of the cached follow state; followerSuccess or
                    // bindFollow updates the cache afterwards.
                    mPresenter.setFollow(mPresenter.getUid(), !isFollow);
                }
            });
            ivVipLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityWithTransition(activity -> ActivityVipCenter.createIntent(activity));
                }
            });
            // Both the profile and chat events use the uid and nickname captured from this bind.
            mAvatarFrameView.setOnClickListener(v -> EventBus.getDefault().post(new UserProfileEvent(String.valueOf(info.getUid()))));

            mIvChat.setOnClickListener(v -> EventBus.getDefault().post(new UserChatEvent(String.valueOf(info.getUid()), info.getNickname())));

            mTvReport.setOnClickListener(v -> mPresenter.reportUser());

            mIvAction.setOnClickListener(v -> actionManager());
            mTvKickOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRoleId >= 4) {
                        DialogKickTip tip = DialogKickTip.newInstance(mRoleId);
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tip, "dialog_kick_tip");
                    } else
                        mPresenter.kickoutRoom();
                }
            });

            mTvBlack.setOnClickListener(v -> mPresenter.blackUser(isBlack));

            mIvAt.setOnClickListener(v -> {
                // The dialog closes first, then the @ event is posted for the room input.
                dismiss();
                EventBus.getDefault().post(new LiveRoomAtEvent(info.getUid(), info.getNickname()));
            });

            // Posts 16 for an anchor viewing their own card and 10 otherwise, then closes the
            // dialog in both cases.
            mIvSendGift.setOnClickListener(view -> {
                if (isAnchor) {
                    EventBus.getDefault().post(new LiveUiActionEvent(16));
                } else
                    EventBus.getDefault().post(new LiveUiActionEvent(10));

                dismissAllowingStateLoss();

            });


            // With the card hidden, the action menu is opened directly so the dialog still offers
            // actions.
            if (isMysterious) {

                actionManager();
            }
        }
    }

    /**
     * Builds and shows the user-action bottom sheet. One shared listener handles the admin, ban,
     * block, report, kickout and cancel items by switching on view id, while hide, remove and
     * follow get their own listeners. Every handler first closes the menu through
     * cancelMenuDialog.
     */
    public void actionManager() {
        View.OnClickListener listener = v -> {
            cancelMenuDialog();

            int id = v.getId();
            if (id == R.id.itemAdmin) {
                Bundle bundle = new Bundle();
                // The confirmation text depends on isManager, and on confirm the current flag goes
                // to dealAdmin; bindAdmin later stores the result.
                bundle.putString("Message", ContextHelper.getString(isManager ? R.string.sure_remove_admin : R.string.sure_grant_admin));
                bundle.putString("Sure", ContextHelper.getString(R.string.yes));
                final DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        mPresenter.dealAdmin(isManager);
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");

            } else if (id == R.id.itemBan) {
                // Same rule as the ban text: lifting an existing ban is immediate, while a new ban
                // on a role id of 4 or more opens DialogKickTip.
                if (isBan) mPresenter.ban(isBan);
                else {
                    if (mRoleId >= 4) {
                        DialogKickTip tip = DialogKickTip.newInstance(mRoleId);
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tip, "dialog_kick_tip");
                    } else
                        mPresenter.ban(isBan);
                }


            } else if (id == R.id.itemBlockItemUser) {
                // When isOwn() is true, blackUser waits for a confirmation dialog; otherwise it is
                // called at once with the current isBlack.
                if (mPresenter.isOwn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Message", ContextHelper.getString(R.string.sure_block_the_user));
                    bundle.putString("Sure", ContextHelper.getString(R.string.yes));
                    final DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
                    dialogContainer.setObserver(new DialogContainer.IObserver() {
                        @Override
                        public void onPositive() {
                            dialogContainer.dismiss();
                            mPresenter.blackUser(isBlack);
                        }

                        @Override
                        public void onNegative() {
                            dialogContainer.dismiss();
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
                } else {
                    mPresenter.blackUser(isBlack);
                }


            } else if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
                // Both report items take the same path; in mysterious mode the dialog closes,
                // since there is no card to return to.
                mPresenter.reportUser();
                if (isMysterious)
                    dismiss();

            } else if (id == R.id.itemKickoutRoom) {
                if (mRoleId >= 4) {
                    DialogKickTip tip = DialogKickTip.newInstance(mRoleId);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tip, "dialog_kick_tip");
                } else
                    mPresenter.kickoutRoom();

            } else if (id == R.id.itemCancel) {
                // Cancel closes the dialog only in mysterious mode; otherwise the card stays
                // visible.
                if (isMysterious)
                    dismiss();
            }
        };
        View sheet = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_user_action_menu, null, false);
        // Item rules: admin only for Type 2; ban and kickout for Type 2 or for an admin who is not
        // the owner; block unless the viewer is an admin in mysterious mode outside Type 2; report
        // and cancel always.
        if (type == 2) {
            MenuUtil.bindItem(sheet, R.id.itemAdmin, EMenuAction.ROOM_MEMBER_ADMIN, isManager ? R.string.remove_admin : R.string.grant_access, listener);
        }

        if (type == 2 || (!mPresenter.isOwn() && mPresenter.isAdmin())) {

            MenuUtil.bindItem(sheet, R.id.itemBan, EMenuAction.ROOM_USER_BAN, !isBan ? R.string.ban : R.string.lift_ban, listener);
            MenuUtil.bindItem(sheet, R.id.itemKickoutRoom, EMenuAction.ROOM_USER_KICKOUT, R.string.kickout_room, listener);
        }

        if (type == 2 || !mPresenter.isAdmin() || !isMysterious)
            MenuUtil.bindItem(sheet, R.id.itemBlockItemUser, EMenuAction.ROOM_USER_BLOCK, !isBlack ? R.string.block_user : R.string.unblock_user, listener);

        MenuUtil.bindItem(sheet, R.id.itemReportUser, EMenuAction.ROOM_USER_REPORT, R.string.report_user, listener);
        MenuUtil.bindItem(sheet, R.id.itemReportContent, EMenuAction.ROOM_USER_REPORT_CONTENT, R.string.report_content, listener);


        // Hide and remove confirm first and then call blockUser with 1 or 2; blockSuccess uses the
        // same number to pick its toast.
        if (mPresenter.isOwn()) {
            MenuUtil.bindItem(sheet, R.id.itemHideUser, EMenuAction.PROFILE_DETAILS_HIDE, R.string.hide, v -> {
                cancelMenuDialog();
                Bundle bundle = new Bundle();
                bundle.putString("Message", ContextHelper.getString(R.string.sure_hide_the_user));
                bundle.putString("Sure", ContextHelper.getString(R.string.yes));
                final DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        mPresenter.blockUser(mPresenter.getUid(), 1);
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            });

            MenuUtil.bindItem(sheet, R.id.itemRemoveUser, EMenuAction.PROFILE_DETAILS_REMOVE, R.string.remove, v -> {
                cancelMenuDialog();
                Bundle bundle = new Bundle();
                bundle.putString("Message", ContextHelper.getString(R.string.sure_remove_the_user));
                bundle.putString("Sure", ContextHelper.getString(R.string.yes));
                final DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        mPresenter.blockUser(mPresenter.getUid(), 2);
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            });

            // Both branches request !isFollow; only the label differs between unfollow and follow.
            if (isFollow) {
                MenuUtil.bindItem(sheet, R.id.itemFollowUser, EMenuAction.PROFILE_DETAILS_FOLLOW, R.string.unfollow_room, v -> {
                    cancelMenuDialog();
                    mPresenter.setFollow(mPresenter.getUid(), !isFollow);
                });
            } else {
                MenuUtil.bindItem(sheet, R.id.itemFollowUser, EMenuAction.PROFILE_DETAILS_FOLLOW, R.string.follow, v -> {
                    cancelMenuDialog();
                    mPresenter.setFollow(mPresenter.getUid(), !isFollow);
                });

            }
        }
        MenuUtil.bindItem(sheet, R.id.itemCancel, EMenuAction.NONE, R.string.app_cancel, listener);

        Bundle args = new Bundle();
        // The "Collapse" flag is handed to showMenuDialog together with the inflated sheet.
        args.putBoolean("Collapse", true);
        showMenuDialog(sheet, args);
    }

    /**
     * Skipped in mysterious mode because the card is hidden. An empty value hides both wing views.
     * A value containing ".svga" is parsed with SVGAParser from a URL and animated once parsed,
     * and it is hidden on a parse error. A value containing ".webp", or any other value, is loaded
     * by Glide into the image view.
     */
    public void showWing(String wing) {
        if (isMysterious)
            return;

        if (TextUtils.isEmpty(wing)) {
            mSvgaWing.setVisibility(View.GONE);
            webpWing.setVisibility(View.GONE);
        } else {
            // new URL throws for a malformed string; the catch hides both wing views, so a bad
            // value leaves no wing rather than crashing the bind.
            try {
                if (wing.contains(".svga")) {
                    mSvgaWing.setVisibility(View.VISIBLE);
                    webpWing.setVisibility(View.GONE);
                    SVGAParser svgaParser = new SVGAParser(getContext());
                    svgaParser.parse(new URL(wing), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                            mSvgaWing.setImageDrawable(svgaDrawable);
                            mSvgaWing.startAnimation();
                        }

                        @Override
                        public void onError() {
                            mSvgaWing.setVisibility(View.GONE);
                        }
                    });
                } else if (wing.contains(".webp")) {
                    mSvgaWing.setVisibility(View.GONE);
                    webpWing.setVisibility(View.VISIBLE);

                    CenterCrop centerCrop = new CenterCrop();
                    Glide.with(webpWing.getContext())
                            .load(wing)
                            .into(webpWing);
                } else {

                    mSvgaWing.setVisibility(View.GONE);
                    webpWing.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(wing)
                            .into(webpWing);


                }
            } catch (Exception e) {
                mSvgaWing.setVisibility(View.GONE);
                webpWing.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the SVGA animation and hides both wing views when the dialog is destroyed.
        mSvgaWing.stopAnimation();
        mSvgaWing.setVisibility(View.GONE);
        webpWing.setVisibility(View.GONE);
    }

    @Override
    public <T extends BaseModule> void bindVideoChatUserInfo(T module) {
        if (HttpStatusHelp.isSuccess(module)) {
            VideoChatUserInfoModule mModule = (VideoChatUserInfoModule) module;
            mTvInvite.setOnClickListener(view -> mPresenter.dealInvite(2));
            mTvMute.setOnClickListener(view -> {
                if (mRoleId >= 4) {
                    DialogKickTip tip = DialogKickTip.newInstance(mRoleId);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tip, "dialog_kick_tip");
                } else {
                    // The mute click does nothing until the tag holds a state, which the on-mic
                    // branch below or dealMute sets.
                    if (mTvMute.getTag() != null) mPresenter.dealMute(2, (boolean) mTvMute.getTag());
                }

            });
            mIvMute.setOnClickListener(view -> {
                mPresenter.dealLocalMute();
                // After the presenter toggles the local mute, the icon is refreshed from
                // HPMicStatusHelper's status for the on-mic uid.
                mIvMute.setImageResource(getMuteRes(HPMicStatusHelper.getInstance().getStatus(String.valueOf(mModule.getOnline().getUid()))));
            });
            mTvKick.setOnClickListener(view -> {
                if (mRoleId >= 4) {
                    DialogKickTip tip = DialogKickTip.newInstance(mRoleId);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tip, "dialog_kick_tip");

                } else
                    mPresenter.kickMic(2);
            });
            mTvRefuse.setOnClickListener(view -> mPresenter.refuseMic(2));
            mTvAccept.setOnClickListener(view -> mPresenter.acceptMic(2));

            // With a pending apply, the room owner sees only accept and refuse; anyone else gets
            // no mic row.
            if (mModule.getApply() != null) {
                if (mPresenter.isRoomOwn()) {
                    mViewMic.setVisibility(View.VISIBLE);
                    mTvInvite.setVisibility(View.GONE);
                    mIvMute.setVisibility(View.GONE);
                    mTvMute.setVisibility(View.GONE);
                    mTvKick.setVisibility(View.GONE);
                    mTvRefuse.setVisibility(View.VISIBLE);
                    mTvAccept.setVisibility(View.VISIBLE);
                } else
                    mViewMic.setVisibility(View.GONE);
            } else {
                // Nobody on the mic: the owner gets an empty mic row, and a positive invite value
                // is passed to startInviteObserver.
                if (mModule.getOnline() == null) {

                    if (mPresenter.isRoomOwn()) {
                        mViewMic.setVisibility(View.VISIBLE);
                        mTvInvite.setVisibility(View.GONE);
                        mIvMute.setVisibility(View.GONE);
                        mTvMute.setVisibility(View.GONE);
                        mTvKick.setVisibility(View.GONE);
                        mTvRefuse.setVisibility(View.GONE);
                        mTvAccept.setVisibility(View.GONE);
                        if (mModule.getInvite() > 0) mPresenter.startInviteObserver(mModule.getInvite());
                    } else
                        mViewMic.setVisibility(View.GONE);
                } else {
                    mViewMic.setVisibility(View.VISIBLE);

                    // On the mic: the tag holds the current mute state. An owner viewing their own
                    // card loses the row; an owner viewing another user sees only kick. A
                    // non-owner sees no mic buttons, though the local-mute icon is still
                    // refreshed.
                    mTvMute.setTag(mModule.getOnline().isIs_mute());
                    if (mPresenter.isRoomOwn()) {
                        if (mPresenter.isSelf()) {
                            mViewMic.setVisibility(View.GONE);
                        } else {
                            mTvInvite.setVisibility(View.GONE);
                            mIvMute.setVisibility(View.GONE);
                            mTvRefuse.setVisibility(View.GONE);
                            mTvAccept.setVisibility(View.GONE);
                            mTvMute.setVisibility(View.GONE);
                            mTvMute.setText(ContextHelper.getString(mModule.getOnline().isIs_mute() ? R.string.unmute : R.string.mute));
                            mTvKick.setVisibility(View.VISIBLE);
                        }
                    } else {

                        mTvInvite.setVisibility(View.GONE);
                        mIvMute.setVisibility(View.GONE);
                        mTvMute.setVisibility(View.GONE);
                        mTvKick.setVisibility(View.GONE);
                        mTvRefuse.setVisibility(View.GONE);
                        mTvAccept.setVisibility(View.GONE);
                        mIvMute.setImageResource(getMuteRes(HPMicStatusHelper.getInstance().getStatus(String.valueOf(mModule.getOnline().getUid()))));
                    }

                }
            }
        }
    }

    @Override
    public void unBlockSuccess() {

    }

    public void updateBlack(boolean isBlack) {
        // Keeps the cached flag and the block label together; the menu and mTvBlack's click both
        // read isBlack.
        this.isBlack = isBlack;
        mTvBlack.setText(ContextHelper.getString(isBlack ? R.string.unblock_user : R.string.block_user));
    }

    @Override
    public void bindFollow() {
        // Posts UiReceiveEvent(7), marks the user as followed and stops further follow clicks.
        EventBus.getDefault().post(new UiReceiveEvent(7));
        isFollow = true;
        mIvFollow.setImageResource(getFollowRes(true));
        mIvFollow.setClickable(false);
    }

    @Override
    public void bindBlack(boolean isBlack) {
        // The label updates in every case. Mysterious mode always closes the dialog. A successful
        // block by the owner also shows a toast, finishes the host activity and posts
        // UpdateLiveCenterEvent; an unblock does not.
        updateBlack(isBlack);
        if (isMysterious)
            dismissAllowingStateLoss();

        if (this.isBlack && mPresenter.isOwn()) {
            dismissAllowingStateLoss();
            ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);

            if (getActivity() != null)
                ActivityCompat.finishAfterTransition(getActivity());

            EventBus.getDefault().post(new UpdateLiveCenterEvent());

        }
    }

    @Override
    public void bindBan(boolean isBan) {
        // The view update is skipped when mTvBan is null, but the flag is then left as it was,
        // while the mysterious-mode dismiss below still runs.
        if (mTvBan != null) {
            this.isBan = isBan;
            mTvBan.setTag(isBan);
            mTvBan.setText(isBan ? ContextHelper.getString(R.string.lift_ban) : ContextHelper.getString(R.string.ban));
        }

        if (isMysterious)
            dismissAllowingStateLoss();
    }

    @Override
    public void bindAdmin(boolean isAdmin) {
        // Only the cached flag changes, so the next menu shows the matching grant or remove label.
        isManager = isAdmin;
        if (isMysterious)
            dismissAllowingStateLoss();
    }

    @Override
    public void dealInvite(long time) {
        // Zero or less restores the plain invite label; a positive time is formatted into the
        // inviting string.
        if (time <= 0) {
            mTvInvite.setText(ContextHelper.getString(R.string.invite));
        } else
            mTvInvite.setText(String.format(ContextHelper.getString(R.string.inviting), time));
    }

    @Override
    public void dealMute(boolean isMute) {
        // Updating the tag makes the next mute click send the new state to dealMute.
        mTvMute.setTag(isMute);
        mTvMute.setText(ContextHelper.getString(isMute ? R.string.unmute : R.string.mute));
    }

    @Override
    public void kickSuccess() {
        // Each of these presenter results closes the dialog without touching the views.
        dismissAllowingStateLoss();
    }

    @Override
    public void kickOutRoomSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    public void bindDealApply() {
        dismissAllowingStateLoss();
    }

    @Override
    public void blockSuccess(int type) {
        // Only the owner's dialog is dismissed here, but the host activity is finished and
        // UpdateLiveCenterEvent is posted for any viewer. Type 1 and 2 match the hide and remove
        // menu items; any other value gets the block toast.
        if (mPresenter.isOwn())
            dismissAllowingStateLoss();
        if (type == 1)
            ContextHelper.showToast(R.string.hide_success, Toast.LENGTH_LONG);
        else if (type == 2)
            ContextHelper.showToast(R.string.remove_success, Toast.LENGTH_LONG);
        else
            ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);

        if (getActivity() != null)
            ActivityCompat.finishAfterTransition(getActivity());

        EventBus.getDefault().post(new UpdateLiveCenterEvent());
    }

    @Override
    public void followerSuccess(boolean isFollow) {
        // Updates the icon only; the button's clickability stays as bindUserInfo or bindFollow
        // left it.
        this.isFollow = isFollow;
        mIvFollow.setImageResource(getFollowRes(isFollow));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window may not exist yet, in which case the styling is skipped.
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        // Bottom gravity with a transparent background and zero dim; the layout fills the screen,
        // and the vEmpty click listener from initControls closes the dialog.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setPresenter(LiveUserInfoContract.Presenter presenter) {
        // Must be called before the view is built, because initControls and every handler use this
        // presenter.
        mPresenter = presenter;
    }
}
