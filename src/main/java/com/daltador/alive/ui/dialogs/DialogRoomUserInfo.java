/*
 * A bottom-sheet dialog that shows one room member's profile card (avatar, frame, wing animation,
 * badges, level) and the actions the viewer may take on that member: follow, chat, @-mention,
 * gift, report, local mute, mic invite, and a manager menu for kicking, banning and blocking. The
 * presenter is injected through setPresenter and queried for the viewer's role (self, room owner,
 * manager) to decide which controls are visible. onResume asks it to load user info, and
 * bindUserInfo fills the card and wires the click handlers. Clicks either call presenter methods
 * or post EventBus events for the room screen, and other presenter callbacks update the cached
 * flags and the invite, follow and mute views.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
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

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.ChatRoomAtEvent;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.entities.event.UserChatEvent;
import com.daltador.alive.entities.event.UserProfileEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.RoomUserInfoContract;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * Caches role and relation flags from the last successful user-info response so the action menu
 * and click handlers read current values later; mPresenter must be set before initControls,
 * onResume or bindUserInfo run, since they call it without a null check.
 */
public class DialogRoomUserInfo extends BaseLifecycleDialog implements RoomUserInfoContract.View, LifecycleOwner {

    private RoomUserInfoContract.Presenter mPresenter;

    /**
     * Stores only the "Type" argument; with no "Extra" key, Bundle.getBoolean in init returns
     * false, so the normal card is shown.
     */
    public static DialogRoomUserInfo newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        DialogRoomUserInfo fragment = new DialogRoomUserInfo();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "Extra" flag makes init hide the main card and makes bindUserInfo open the action menu
     * as soon as info is bound.
     */
    public static DialogRoomUserInfo newInstance(int type, boolean isMysterious) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putBoolean("Extra", isMysterious);
        DialogRoomUserInfo fragment = new DialogRoomUserInfo();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView mTvInvite;
    private ImageView mIvInvite;
    private View mViewInvite;

    private ImageView mIvMute;
    private TextView mTvMute;
    private ImageView mIvReport;
    private View mViewLine;
    private View mViewMic;
    private ImageView mIvGift;
    private ImageView mIvCountry;
    private ImageView mIvAvatarFrame;
    private TextView mTvId;
    private CircleImageView mIvAvatar;
    private SpecialNicknameView mTvName;
    private ImageView mIvVip;
    private ImageView mIvCertification;
    private ImageView mIvAction;
    private View mViewAction;
    private GenderView mGenderView;
    private ImageView mIvFollow;
    private ImageView mIvAt;
    private ImageView mIvChat;
    private LiveIcoLayout mViewIco;
    private LiveLevelLayout mViewLevel;
    private LinearLayout mViewBottom;
    private SVGAImageView mSvgaWing;
    private View mViewRoot;
    private View mViewMainRoot;

    /**
     * Copied from the response in bindUserInfo and overwritten by bindBlack, bindBan and
     * bindFollow; actionManager picks menu labels and the values it passes to ban and blackUser
     * from these.
     */
    private boolean isBlack;
    private boolean isMic;
    private boolean isManager;
    private boolean isBan;
    private boolean isMysterious;

    private boolean isFollow;

    /**
     * Reloads user info on every resume, not just the first, so the card is refreshed whenever the
     * dialog comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initUserInfo();
    }

    /**
     * Returned as a LifecycleObserver so the base class can tie the presenter to this dialog's
     * lifecycle.
     */
    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_user_info;
    }

    /**
     * Only the bottom bar and action icon visibility are decided here; bindUserInfo later applies
     * the role rules and may hide the action icon again.
     */
    @Override
    public void initControls(View view) {
        mTvName = view.findViewById(R.id.tv_name);
        mTvId = view.findViewById(R.id.tv_id);
        mIvFollow = view.findViewById(R.id.ivFollow);
        mIvAt = view.findViewById(R.id.ivAt);
        mIvChat = view.findViewById(R.id.ivChat);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mViewLevel = view.findViewById(R.id.viewLevel);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mViewBottom = view.findViewById(R.id.linear_bottom);
        mViewIco = view.findViewById(R.id.viewIco);
        mGenderView = view.findViewById(R.id.genderView);
        mViewAction = view.findViewById(R.id.viewAction);
        mIvAction = view.findViewById(R.id.ivAction);
        mViewMic = view.findViewById(R.id.viewMic);
        mIvAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
        mIvCountry = view.findViewById(R.id.ivCountry);
        mIvCertification = view.findViewById(R.id.ivCertification);
        mIvVip = view.findViewById(R.id.ivVip);
        mViewRoot = view.findViewById(R.id.viewRoot);

        mIvMute = view.findViewById(R.id.ivMute);
        mTvMute = view.findViewById(R.id.tvMute);

        mViewLine = view.findViewById(R.id.view_line);
        mIvGift = view.findViewById(R.id.ivGift);
        mIvReport = view.findViewById(R.id.ivReport);

        mViewInvite = view.findViewById(R.id.viewInvite);
        mIvInvite = view.findViewById(R.id.ivInvite);
        mTvInvite = view.findViewById(R.id.tvInvite);

        mSvgaWing = view.findViewById(R.id.svgaWing);
        mViewMainRoot=view.findViewById(R.id.viewMainRoot);

        // The shown user is the viewer: no actions on oneself, so the bottom bar and manager menu
        // icon are hidden.
        if (mPresenter.isSelf()) {
            mViewBottom.setVisibility(View.GONE);
            mIvAction.setVisibility(View.GONE);
        } else {
            mViewBottom.setVisibility(View.VISIBLE);
            mIvAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mViewMainRoot must already be looked up by initControls when this runs.
     */
    @Override
    protected void init() {
        if(getArguments()!=null){
            isMysterious = getArguments().getBoolean("Extra");
        }
        if(isMysterious){
            mViewMainRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by bindUserInfo and bindFollow so both pick the same icon for the same state.
     */
    private int getFollowRes(boolean isFollow) {
        return isFollow ? R.drawable.ic_live_user_followed_theme : R.drawable.ic_live_user_follow_theme;
    }

    @Override
    public <T extends BaseModule> void bindUserInfo(T module) {
        // A failed response leaves every view and flag unchanged; on success the module is cast to
        // UserInfoModule.
        if (HttpStatusHelp.isSuccess(module)) {
            UserInfoModule data = (UserInfoModule) module;
            UserInfoModule.InfoBean info = data.getInfo();

            Glide.with(this)
                    .load(info.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvAvatar);

            mTvName.setText(info.getNickname());
            mTvName.setSpecialName(info.isIs_exclusive_nickname());
            mTvId.setText(String.format(ContextHelper.getString(R.string.id_format), info.getUidx()));

            // These cached flags are what later clicks and actionManager read; the follow click
            // passes isFollow as it stands at click time.
            isBlack = data.isIs_black();
            isMic = data.isIs_mic();
            isManager = data.isIs_manager();
            isBan = data.isIs_ban();
            isFollow = data.isIs_follow();

            // The country flag is shown only when a flag image URL is present.
            if (!TextUtils.isEmpty(info.getFlag_circle())) {
                mIvCountry.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(info.getFlag_circle())
                        .into(mIvCountry);
            } else {
                mIvCountry.setVisibility(View.GONE);
            }

            // Mic-related controls appear only for another user who is currently on mic.
            if (data.isIs_mic() && !mPresenter.isSelf()) {
                mViewLine.setVisibility(View.VISIBLE);
                mViewMic.setVisibility(View.VISIBLE);
            } else {
                mViewLine.setVisibility(View.GONE);
                mViewMic.setVisibility(View.GONE);
            }

            // Each link of the role chain is checked, so a user without a role or icon simply gets
            // no VIP badge.
            if (info.getUser_role() != null && info.getUser_role().getRole() != null && !TextUtils.isEmpty(info.getUser_role().getRole().getIco())) {
                Glide.with(this)
                        .load(info.getUser_role().getRole().getIco())
                        .into(mIvVip);
                mIvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
            }

            //dialog背景
            if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_from()) && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_to())) {
                // The API colors carry no "#", so "FF0000" becomes "#FF0000" before
                // Color.parseColor; the gradient runs top to bottom from card_color_from to
                // card_color_to.
                int[] stops = new int[]{
                        Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_from()),
                        Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_to())
                };
                GradientDrawable gradientMain = new GradientDrawable();
                //渐变模式：GradientDrawable.LINEAR_GRADIENT  默认
                gradientMain.setShape(GradientDrawable.RECTANGLE);
                // Radii are x/y pairs for top-left, top-right, bottom-right, bottom-left, so only
                // the top corners are rounded by 25 px, matching a sheet that onStart pins to the
                // screen bottom.
                gradientMain.setCornerRadii(new float[]{25, 25, 25, 25, 0, 0, 0, 0});
                gradientMain.setColors(stops);
                gradientMain.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientMain.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                mViewRoot.setBackground(gradientMain);
            }

            // The wing comes from the frame's card_wing URL; showWing hides the view when that URL
            // is empty.
            if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null) {
                showWing(info.getUser_frame().getFrame().getCard_wing());
            }

            // A viewer who is neither room owner nor manager gets no invite and no manager menu,
            // only the report icon when looking at someone else.
            if (!mPresenter.isRoomOwn() && !mPresenter.isSelfManager()) {
                mViewInvite.setVisibility(View.GONE);
                mIvAction.setVisibility(View.GONE);
                mIvReport.setVisibility(mPresenter.isSelf() ? View.GONE : View.VISIBLE);
            } else {
                //房间主播和管理都不显示踢走
                if (isManager || mPresenter.isUserRoomOwn()) {
                    mIvAction.setVisibility(View.GONE);
                    mIvReport.setVisibility(mPresenter.isSelf() ? View.GONE : View.VISIBLE);
                }
                else {
                    // An ordinary member can be acted on through the menu, which already holds the
                    // report items, so the standalone report icon is hidden.
                    mIvAction.setVisibility(mPresenter.isSelf() ? View.GONE : View.VISIBLE);
                    mIvReport.setVisibility(View.GONE);
                }

                // No invite for oneself or for someone already on mic; otherwise the presenter is
                // asked for invite info, and bindInviteInfo is where the invite view becomes
                // visible.
                if (mPresenter.isSelf() || isMic) {
                    mViewInvite.setVisibility(View.GONE);
                } else {
                    mPresenter.inviteInfo();
                }
            }

            //设置头像框不同显示效果
            if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null) {
                // With a frame, the circle border is removed so the frame image replaces it;
                // without one, a 3 dp red border is drawn and the frame view is hidden.
                mIvAvatar.setBorderColor(0);
                mIvAvatar.setBorderWidth(0);
                mIvAvatarFrame.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(info.getUser_frame().getFrame().getWebp())){
                    // The CenterCrop held in fitCenter is applied both to static bitmaps and,
                    // through WebpDrawableTransformation, to animated WebP frames, so both kinds
                    // of frame are cropped alike.
                    CenterCrop fitCenter = new CenterCrop();
                    Glide.with(mIvAvatarFrame.getContext())
                            .load(info.getUser_frame().getFrame().getWebp())
                            .optionalTransform(fitCenter)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(fitCenter))
                            .into(mIvAvatarFrame);
                }else {
                    Glide.with(mIvAvatarFrame.getContext())
                            .load(info.getUser_frame().getFrame().getImage())
                            .into(mIvAvatarFrame);
                }
            } else {
                mIvAvatar.setBorderColor(ContextHelper.getColor(R.color.lrp_red21));
                mIvAvatar.setBorderWidth((int) My.Device.dpToPx(3));
                mIvAvatarFrame.setVisibility(View.GONE);
            }

            // The task-medal badge takes priority over the authenticated badge when both flags are
            // true.
            if (info.isIs_task_medal_3()) {
                mIvCertification.setImageResource(R.drawable.ic_verify_complete);
                mIvCertification.setVisibility(View.VISIBLE);
            } else if (info.isIs_authenticate()) {
                mIvCertification.setImageResource(R.drawable.ic_verify_bound);
                mIvCertification.setVisibility(View.VISIBLE);
            } else {
                mIvCertification.setVisibility(View.GONE);
            }


            updateBlack(isBlack);

            mViewIco.bindData(info.getIco_list());
            if (data.isIs_follow()) {
                mIvFollow.setImageResource(getFollowRes(true));
            } else {
                mIvFollow.setImageResource(getFollowRes(false));
            }

            mGenderView.bindData(info.getGender(), info.getAge());
            mViewLevel.init(info.getGrade());

            // Reads isFollow when tapped, so a value updated by bindFollow after a previous tap is
            // used.
            mIvFollow.setOnClickListener(view -> mPresenter.setFollow(isFollow));
            // Profile, chat and gift are not handled here; they are posted on EventBus for the
            // hosting room screen.
            mIvAvatar.setOnClickListener(view -> EventBus.getDefault().post(new UserProfileEvent(String.valueOf(info.getUid()))));
            mIvChat.setOnClickListener(view -> EventBus.getDefault().post(new UserChatEvent(String.valueOf(info.getUid()), info.getNickname())));
            mIvGift.setOnClickListener(view -> EventBus.getDefault().post(new RoomUiActionEvent(6, info)));
            mIvReport.setOnClickListener(view -> {
                startActivityWithTransition(activity -> ActivityUserReport.createIntent(getContext(), 2, info.getUid()));
            });

            // The icon follows the shared mic-status helper for this uid: true selects the unmute
            // icon, false the mute icon.
            mIvMute.setImageResource(getMuteRes(HPMicStatusHelper.getInstance().getStatus(String.valueOf(info.getUid()))));
            mIvAction.setOnClickListener(view -> actionManager());
            // The status is read from the helper only after dealLocalMute, so the posted event,
            // the label and the icon all use whatever state that call left behind.
            mIvMute.setOnClickListener(view -> {
                mPresenter.dealLocalMute();

                RoomUiActionEvent roomUiActionEvent = new RoomUiActionEvent(13, info);
                roomUiActionEvent.setMute(HPMicStatusHelper.getInstance().getStatus(String.valueOf(info.getUid())));
                EventBus.getDefault().post(roomUiActionEvent);
                dealMute(HPMicStatusHelper.getInstance().getStatus(String.valueOf(info.getUid())));
                mIvMute.setImageResource(getMuteRes(HPMicStatusHelper.getInstance().getStatus(String.valueOf(info.getUid()))));
            });
            // The dialog is dismissed before the mention event is posted, so the chat input is not
            // left under the sheet.
            mIvAt.setOnClickListener(view -> {
                dismiss();
                EventBus.getDefault().post(new ChatRoomAtEvent(info.getUid(), info.getNickname()));
            });

            // In mysterious mode the card itself is hidden, so the menu is opened directly once
            // the flags above are cached.
            if(isMysterious){
                actionManager();
            }
        }
    }

    /**
     * Stores the flag that actionManager uses for the block/unblock label and for the value passed
     * to blackUser.
     */
    public void updateBlack(boolean isBlack) {
        this.isBlack = isBlack;
    }

    /**
     * Builds the action menu from the cached flags at call time: the kick-from-mic item is bound
     * only when isMic, and block/unblock only when the viewer owns the room. The listener closes
     * the menu first, then dispatches by the clicked item's id.
     */
    public void actionManager() {
        View.OnClickListener listener = v -> {
            cancelMenuDialog();

            int viewId = v.getId();
            // During a PK session, kick-from-mic, block and kick-from-room wait for a yes in the
            // confirmation dialog; otherwise they run immediately.
            if (viewId == R.id.itemKickoutMic) {
                if(mPresenter.isPk())
                    sureToAction(mPresenter::kickMic);
                else mPresenter.kickMic();
            } else if (viewId == R.id.itemBan) {
                mPresenter.ban(isBan);
            } else if (viewId == R.id.itemBlockItemUser) {
                // Passes the inverse of isBlack: a blocked user is unblocked, an unblocked one
                // blocked.
                if(mPresenter.isPk())
                    sureToAction(is ->mPresenter.blackUser(is),!isBlack);
                else mPresenter.blackUser(!isBlack);
            } else if (viewId == R.id.itemReportUser || viewId == R.id.itemReportContent) {
                // getUid holds the user id as a decimal string, e.g. "1234", and is parsed back to
                // an int for the report intent.
                startActivityWithTransition(activity -> ActivityUserReport.createIntent(getContext(), 2, Integer.parseInt(mPresenter.getUid())));
            } else if (viewId == R.id.itemKickoutRoom) {
                if(mPresenter.isPk())
                    sureToAction(mPresenter::kickoutRoom);
                else mPresenter.kickoutRoom();
            } else if (viewId == R.id.itemCancel) {
                dismiss();
            }
        };

        // Inflated without a parent because showMenuDialog supplies the container.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_user_action_menu, null, false);
        // The label shows the action to take: "ban" when not banned, "lift ban" when isBan is
        // true.
        MenuUtil.bindItem(root, R.id.itemBan, EMenuAction.ROOM_USER_BAN, !isBan ? R.string.ban : R.string.lift_ban, listener);
        MenuUtil.bindItem(root, R.id.itemKickoutRoom, EMenuAction.ROOM_USER_KICKOUT, R.string.kickout_room, listener);

        if (isMic) {
            MenuUtil.bindItem(root, R.id.itemKickoutMic, EMenuAction.ROOM_SEAT_KICKOUT, R.string.mic_leave, listener);
        }

        if (mPresenter.isRoomOwn()) {
            MenuUtil.bindItem(root, R.id.itemBlockItemUser, EMenuAction.ROOM_USER_BLOCK, !isBlack ? R.string.block_user : R.string.unblock_user, listener);
        }

        MenuUtil.bindItem(root, R.id.itemReportUser, EMenuAction.ROOM_USER_REPORT, R.string.report_user, listener);
        MenuUtil.bindItem(root, R.id.itemReportContent, EMenuAction.ROOM_USER_REPORT_CONTENT, R.string.report_content, listener);
        MenuUtil.bindItem(root, R.id.itemCancel, EMenuAction.NONE, R.string.app_cancel, listener);

        // Options handed to showMenuDialog along with the menu view; "Collapse" is set to false.
        Bundle arg = new Bundle();
        arg.putBoolean("Collapse", false);
        showMenuDialog(root, arg);
    }

    /**
     * Runs the action only when the viewer taps yes; the no button has no callback, so declining
     * just closes the dialog.
     */
    private void sureToAction(Functions.IAction action){
        showDialog(null,ContextHelper.getString(R.string.sure_to_do_when_pk),ContextHelper.getString(R.string.yes),(dialog1, which1) ->{
            action.run();
        },ContextHelper.getString(R.string.no),null);
    }

    /**
     * The boolean is captured when the dialog opens, so a flag that changes while the dialog is
     * shown does not alter what runs.
     */
    private void sureToAction(Functions.IAction1<Boolean> action,boolean b){
        showDialog(null,ContextHelper.getString(R.string.sure_to_do_when_pk),ContextHelper.getString(R.string.yes),(dialog1, which1) ->{
            action.run(b);
        },ContextHelper.getString(R.string.no),null);
    }

    /**
     * Holds the confirmation dialog currently open; it is cleared on dismiss, so a request made
     * while one is still open is ignored.
     */
    private com.daltador.alive.common.ui.dialogs.DialogContainer _dialog;

    private void showDialog(String titleText, String msgText, String posBtn, DialogInterface.OnClickListener posBtnCallback, String neuBtn, DialogInterface.OnClickListener neuBtnCallback) {
        // Dialogs are shown on the application's current activity; if there is none, nothing is
        // shown and the action never runs.
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, titleText, msgText, posBtn, posBtnCallback, null, null, neuBtn, neuBtnCallback);

            _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
    }

    /**
     * Stops the SVGA playback and hides the view when the dialog is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mSvgaWing.stopAnimation();
        mSvgaWing.setVisibility(View.GONE);
    }

    /**
     * Picks the loader by URL: any URL containing ".svga" is parsed asynchronously by SVGAParser
     * and played once parsing completes; any other URL is loaded into the same view by Glide. A
     * parse error or an exception such as a malformed URL hides the view.
     */
    public void showWing(String url){
        if(TextUtils.isEmpty(url)){
            mSvgaWing.setVisibility(View.GONE);
            return;
        }

        try {
            mSvgaWing.setVisibility(View.VISIBLE);
            // A substring test, so a name such as wing.svga matches wherever ".svga" appears in
            // the URL.
            if(url.contains(".svga")) {
                SVGAParser parser = new SVGAParser(getContext());
                parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mSvgaWing.setImageDrawable(drawable);
                        mSvgaWing.startAnimation();
                    }

                    @Override
                    public void onError() {
                        mSvgaWing.setVisibility(View.GONE);
                    }
                });

                mSvgaWing.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                });
            }else {
                Glide.with(this)
                        .load(url)
                        .into(mSvgaWing);
            }
        }catch (Exception e){
            mSvgaWing.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps the field and icon in step so the next follow tap passes the new state.
     */
    @Override
    public void bindFollow(boolean is_follow) {
        this.isFollow = is_follow;
        mIvFollow.setImageResource(getFollowRes(is_follow));
    }

    @Override
    public void bindBlack(boolean is_black) {
        // Routed through updateBlack so the next menu shows the matching block or unblock label.
        updateBlack(is_black);
    }

    @Override
    public void bindBan(boolean isBan) {
        this.isBan = isBan;
    }

    @Override
    public void bindInviteAdd(RoomMicInviteInfoModule module) {
        if (module.getInfo() == null) {
            return;
        }
        mTvInvite.setText(String.format(ContextHelper.getString(R.string.invite), module.getInfo().getCount_down()));
    }

    @Override
    public void bindInviteDel() {
        mIvInvite.setImageResource(R.drawable.ic_room_mic_invite);
        mTvInvite.setText(ContextHelper.getString(R.string.invite_mic_join));
    }

    @Override
    public void bindInviteInfo(RoomMicInviteInfoModule module) {
        mViewInvite.setVisibility(View.VISIBLE);
        mViewInvite.setOnClickListener(v -> {
            if (!mPresenter.isOnInvite())
                mPresenter.inviteAdd();
        });
    }

    @Override
    public void bindInviteCountDown(long sec) {
        if (sec > 0) {
            mIvInvite.setImageResource(R.drawable.ic_room_mic_invite_on);
            mTvInvite.setText(String.format(ContextHelper.getString(R.string.invite_mic_joining), sec));
        } else {
            mIvInvite.setImageResource(R.drawable.ic_room_mic_invite);
            mTvInvite.setText(ContextHelper.getString(R.string.invite_mic_join));
        }
    }

    /**
     * mViewInvite being non-null shows the views were built; then the countdown stops, the invite
     * resets and user info reloads.
     */
    public void reset() {
        if (mViewInvite != null) {
            mPresenter.endInviteCountDown();
            bindInviteDel();
            mPresenter.initUserInfo();
        }
    }

    /**
     * Compares string forms, e.g. uid 1234 matches getUid "1234", so only the dialog for that user
     * is reset.
     */
    public void reset(int uid) {
        if (mPresenter.getUid().equals(String.valueOf(uid)))
            reset();
    }

    private int getMuteRes(boolean isMute) {
        return isMute ? R.drawable.ic_mic_unmute_theme : R.drawable.ic_mic_mute_theme;
    }

    /**
     * The tag keeps the boolean on the label view, next to the text it selects.
     */
    @Override
    public void dealMute(boolean isMute) {
        mTvMute.setTag(isMute);
        mTvMute.setText(ContextHelper.getString(isMute ? R.string.unmute : R.string.mute));
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even if the host has already saved its state.
     */
    @Override
    public void kickSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    public void kickOutRoomSuccess() {
        dismissAllowingStateLoss();
    }

    /**
     * Styles the window as a bottom sheet: pinned to the bottom, full width, transparent
     * background so the rounded gradient shows, and dimAmount 0 so the room behind is not
     * darkened.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Ignored if no presenter has been set yet.
     */
    public void setSelfManager(boolean is) {
        if (mPresenter != null) {
            mPresenter.setSelfManager(is);
        }
    }

    @Override
    public void setPresenter(RoomUserInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
