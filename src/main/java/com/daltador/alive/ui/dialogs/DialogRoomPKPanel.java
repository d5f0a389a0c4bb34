/*
 * Shows a live-room PK panel that compares two sides' scores, with the "from" side drawn as main
 * and the "to" side as customer, plus each side's top three supporters and a countdown. The owner
 * calls bindPk before the view exists; init then either removes the panel (no PK info) or calls
 * startPK, telling it whether the current user is one of the two sides. startPK fills the headers,
 * plays the SVGA intro and hands the info to dealRank, which draws the score bar and the supporter
 * slots. Later score snapshots go through dealRank and timer text through bindTime. Both only
 * store data until isStart is set.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.mvp.contract.RoomPKPanelContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.room.FragmentRoomUi;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARange;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View of RoomPKPanelContract and as the single click listener for every clickable
 * child registered in initControls.
 */
public class DialogRoomPKPanel extends HPLifecycleFragment implements RoomPKPanelContract.View, View.OnClickListener {

    /**
     * Set only through setPresenter and used by the rule tip and by the end-PK confirmation, so
     * those paths need setPresenter to have run first.
     */
    private RoomPKPanelContract.Presenter mPresenter;


    /**
     * Optional listener; zoom clicks do nothing while it is null.
     */
    private IObserver mObserver;

    public static final String TAG = "room_pk_panel_dialog";

    /**
     * Current PK snapshot: set by bindPk before init, and replaced by dealRank only with info
     * carrying the same id.
     */
    private LiveMikeInfo mikeInfo;

    /**
     * Comes only from bindPk and is passed unchanged to the presenter when the user confirms
     * ending the PK.
     */
    private int partyId;
    /**
     * Records whether the current user is one of the two PK sides, as last passed to
     * measureLayout.
     */
    private boolean isJoin;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_panel;
    }

    @Override
    protected void initControls(View view) {
        mIvCustomerAvatar1 = view.findViewById(R.id.imgCustomAva1);
        mIvCustomerAvatar2 = view.findViewById(R.id.imgCustomAva2);
        mIvCustomerAvatar3 = view.findViewById(R.id.imgCustomAva3);
        mIvMainAvatar1 = view.findViewById(R.id.imgMainAva1);
        mIvMainAvatar2 = view.findViewById(R.id.imgMainAva2);
        mIvMainAvatar3 = view.findViewById(R.id.imgMainAva3);
        mViewMainUser1 = view.findViewById(R.id.frameMainUser1);
        mViewMainUser2 = view.findViewById(R.id.frameMainUser2);
        mViewMainUser3 = view.findViewById(R.id.frameMainUser3);
        mViewCustomerUser1 = view.findViewById(R.id.frameCustomerUser1);
        mViewCustomerUser2 = view.findViewById(R.id.frameCustomerUser2);
        mViewCustomerUser3 = view.findViewById(R.id.frameCustomerUser3);
        mViewMainProgress = view.findViewById(R.id.frameMainProgress);
        mViewCustomerProgress = view.findViewById(R.id.frameCustomerProgress);
        mIvMainAvatar = view.findViewById(R.id.ivAvatarMain);
        mIvCustomerAvatar = view.findViewById(R.id.ivAvatarCustomer);
        mTvMainNickname = view.findViewById(R.id.tvNicknameMain);
        mTvCustomerNickname = view.findViewById(R.id.tvNicknameCustomer);
        mTvMainValue = view.findViewById(R.id.tvMainValue);
        mTvCustomerValue = view.findViewById(R.id.tvCustomValue);
        mTvCountdown = view.findViewById(R.id.tvCountdown);
        mIvPkEnd = view.findViewById(R.id.ivPkEnd);
        mViewLine = view.findViewById(R.id.viewLine);
        mSvgaFrame = view.findViewById(R.id.svgaFrame);
        mIvZoom = view.findViewById(R.id.ivZoom);
        // The root is registered too, but its id has no case in onClick, so its clicks fall to the
        // default branch and do nothing there.
        view.findViewById(R.id.viewRoot).setOnClickListener(this);
        view.findViewById(R.id.ivTip).setOnClickListener(this);
        mViewMainUser1.setOnClickListener(this);
        mViewMainUser2.setOnClickListener(this);
        mViewMainUser3.setOnClickListener(this);
        mViewCustomerUser1.setOnClickListener(this);
        mViewCustomerUser2.setOnClickListener(this);
        mViewCustomerUser3.setOnClickListener(this);
        mIvPkEnd.setOnClickListener(this);
        mIvZoom.setOnClickListener(this);
    }


    @Override
    protected void init() {
        DisplayMetrics dm = new DisplayMetrics();
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null && wm.getDefaultDisplay() != null) {
                wm.getDefaultDisplay().getRealMetrics(dm);
                mWidth = dm.widthPixels;
                // Width minus 80dp, e.g. a 1080px-wide screen at density 3 gives 1080 - 240 = 840.
                mMainValue = (int) (mWidth - My.Device.dpToPx(80));
            }
        }
        // Without bound PK info there is nothing to show, so the panel removes itself and skips
        // startPK, which would dereference the info.
        if(mikeInfo == null){
            onEndSuccess();
            return;
        }
        String id = getAccount().getProfile().getUserID();
        // User ids are compared as strings; if the user is neither side's uid they are a spectator
        // and get startPK(false), which hides the end controls.
        if(!(String.valueOf(mikeInfo.getFrom_uid()).equals(id)) && !String.valueOf(mikeInfo.getTo_uid()).equals(id)){
            startPK(false,mikeInfo);
        }else{
            startPK(true,mikeInfo);
        }
    }

    /**
     * Looks the web dialog up by tag in the child manager first, so repeated tip clicks never
     * stack a second copy.
     */
    public void showWebDialog(String url) {
        if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog") == null) {
            DialogWebView dialogWebView = DialogWebView.newInstance(url);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogWebView, "webview_dialog");
        }
    }

    /**
     * Arguments stay empty; the PK data arrives later through bindPk, not through the bundle.
     */
    public static DialogRoomPKPanel newInstance(){
        Bundle args = new Bundle();
        DialogRoomPKPanel fragment = new DialogRoomPKPanel();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * False until startPK runs; dealRank and bindTime check it, so updates that arrive earlier are
     * stored but not drawn.
     */
    private boolean isStart;
    /**
     * isStart is set first so that the dealRank call at the end actually draws; mikeInfo is
     * reassigned before dealRank so its id check passes for this info.
     */
    public void startPK(boolean isJoin, LiveMikeInfo info){
        isStart = true;
        measureLayout(isJoin);//用户加入PK，如果没有加入，则加观看
        startAnim();//动画
        this.mikeInfo = info;
        // A mysterious user sees their own entry labelled with the mysterious_myself string and
        // others see the plain mysterious string, with a fixed avatar in both cases. Otherwise the
        // nickname goes through String.valueOf, so a null nickname shows as "null", and Glide
        // loads the avatar with a placeholder.
        if (info.getTo_user().isIs_mysterious()) {
            if (getAccount().getProfile().getUserID().equals(String.valueOf(info.getTo_user().getUid()))) {
                mTvCustomerNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                mTvCustomerNickname.setText(ContextHelper.getString(R.string.mysterious));
            }
            mIvCustomerAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            mTvCustomerNickname.setText(String.valueOf(info.getTo_user().getNickname()));
            Glide.with(this).load(info.getTo_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvCustomerAvatar);
        }
        // Same header rule for the from user, drawn into the main-side views.
        if (info.getFrom_user().isIs_mysterious()) {
            if (getAccount().getProfile().getUserID().equals(String.valueOf(info.getFrom_user().getUid()))) {
                mTvMainNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                mTvMainNickname.setText(ContextHelper.getString(R.string.mysterious));
            }
            mIvMainAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            mTvMainNickname.setText(String.valueOf(info.getFrom_user().getNickname()));
            Glide.with(this).load(info.getFrom_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvMainAvatar);
        }
        ConstraintLayout.LayoutParams paramsCustomerProgress = (ConstraintLayout.LayoutParams) mViewCustomerProgress.getLayoutParams();
        ConstraintLayout.LayoutParams paramsMainProgress = (ConstraintLayout.LayoutParams) mViewMainProgress.getLayoutParams();
        // Resets both bars to an even 50/50 split; dealRank then recomputes the split from the
        // scores.
        paramsMainProgress.matchConstraintPercentWidth = 0.5f;
        paramsCustomerProgress.matchConstraintPercentWidth = 0.5f;
        mViewCustomerProgress.requestLayout();
        mViewMainProgress.requestLayout();
        dealRank(info);
        // Replays the countdown cached by bindTime calls that came before the start; the text is
        // null if bindTime was never called.
        bindTime(countDownText, countDownVisible);
    }


    private SVGAImageView mSvgaFrame;
    /**
     * Decodes the asset asynchronously and plays it once decoding completes; decode errors and
     * every playback callback are ignored.
     */
    private void startAnim() {
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("pk_battle.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mSvgaFrame.setImageDrawable(drawable);
                // Only the first half of the frames is played, by integer division: 61 frames
                // gives the range 0 to 30.
                SVGARange range = new SVGARange(0, svgaVideoEntity.getFrames() / 2);
                mSvgaFrame.startAnimation(range, false);
            }

            @Override
            public void onError() {

            }
        }, null);
        mSvgaFrame.setCallback(new SVGACallback() {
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
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Rewrites mysterious entries in both supporter lists in place. The nickname becomes the
     * mysterious string, or mysterious_myself for the current user, and the avatar becomes an
     * asset URI, so Glide loads a local image. The is_mysterious flag is kept, so a click on the
     * slot still reports it. Null lists are skipped.
     */
    private void parseUser(LiveMikeInfo info){
        if (info.getFrom_value_list() != null) {
            for (PkUserInfo userInfo : info.getFrom_value_list()) {
                if (userInfo.isIs_mysterious()) {
                    if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(userInfo.getUid()))) {
                        userInfo.setNickname(com.daltador.alive.help_classes.ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        userInfo.setNickname(com.daltador.alive.help_classes.ContextHelper.getString(R.string.mysterious));
                    }
                    userInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
        if (info.getTo_value_list() != null) {
            for (PkUserInfo userInfo : info.getTo_value_list()) {
                if (userInfo.isIs_mysterious()) {
                    if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(userInfo.getUid()))) {
                        userInfo.setNickname(com.daltador.alive.help_classes.ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        userInfo.setNickname((com.daltador.alive.help_classes.ContextHelper.getString(R.string.mysterious)));
                    }
                    userInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");

                }
            }
        }
    }
    /**
     * Accepts a score snapshot only if its id matches the stored mikeInfo, so updates for a
     * different PK are dropped; mikeInfo must already be non-null. The stored from/to users are
     * copied into the new info before it replaces the old one, so the header users survive every
     * update.
     */
    public void dealRank(LiveMikeInfo info) {
        if(info.getId() != mikeInfo.getId()){
            return;
        }
        info.setFrom_user(mikeInfo.getFrom_user());
        info.setTo_user(mikeInfo.getTo_user());
        mikeInfo = info;
        parseUser(mikeInfo);
        // Before the panel starts, the snapshot is kept and masked, but no view is touched.
        if(!isStart){//如果没有开始pk
            return;
        }
        ConstraintLayout.LayoutParams paramsCustomerProgress = (ConstraintLayout.LayoutParams) mViewCustomerProgress.getLayoutParams();
        ConstraintLayout.LayoutParams paramsMainProgress = (ConstraintLayout.LayoutParams) mViewMainProgress.getLayoutParams();
        // The main bar gets the from side's share of the total, with `* 1f` forcing float
        // division, clamped to [0.05, 0.95]. Examples: 30 vs 70 gives 0.3; 1 vs 99 gives 0.01,
        // clamped to 0.05. A zero score on one side pins that side at 0.05, and both zero gives
        // 0.5.
        if (info.getFrom_value() == 0 && info.getTo_value() != 0) {
            paramsMainProgress.matchConstraintPercentWidth = 0.05f;
        } else if (info.getFrom_value() != 0 && info.getTo_value() != 0) {
            paramsMainProgress.matchConstraintPercentWidth = info.getFrom_value() * 1f / (info.getTo_value() + info.getFrom_value());
            if (paramsMainProgress.matchConstraintPercentWidth > 0.95f) {
                paramsMainProgress.matchConstraintPercentWidth = 0.95f;
            }
            if (paramsMainProgress.matchConstraintPercentWidth < 0.05f) {
                paramsMainProgress.matchConstraintPercentWidth = 0.05f;
            }
        } else if (info.getFrom_value() != 0 && info.getTo_value() == 0) {
            paramsMainProgress.matchConstraintPercentWidth = 0.95f;
        } else {
            paramsMainProgress.matchConstraintPercentWidth = 0.5f;
        }
        // The customer bar takes the remainder, so the two widths always sum to 1.
        paramsCustomerProgress.matchConstraintPercentWidth = 1 - paramsMainProgress.matchConstraintPercentWidth;
        mTvMainValue.setText(String.valueOf(info.getFrom_value()));
        mTvCustomerValue.setText(String.valueOf(info.getTo_value()));
        mViewCustomerProgress.requestLayout();
        mViewMainProgress.requestLayout();
        // List index 0 goes to slot 1, and so on. At most three entries are used. Slots without an
        // entry get the default rank image and a null tag, so clicking them does nothing. A null
        // list leaves the previous slots untouched.
        if(info.getFrom_value_list() != null) {
            if (info.getFrom_value_list().size() >= 3) {
                mViewMainUser3.setTag(info.getFrom_value_list().get(2));
                mViewMainUser2.setTag(info.getFrom_value_list().get(1));
                mViewMainUser1.setTag(info.getFrom_value_list().get(0));
                Glide.with(this).asBitmap().load(info.getFrom_value_list().get(2).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvMainAvatar3));
                Glide.with(this).asBitmap().load(info.getFrom_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvMainAvatar2));
                Glide.with(this).asBitmap().load(info.getFrom_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvMainAvatar1));
            } else if (info.getFrom_value_list().size() >= 2) {
                mViewMainUser3.setTag(null);
                mViewMainUser2.setTag(info.getFrom_value_list().get(1));
                mViewMainUser1.setTag(info.getFrom_value_list().get(0));
                mIvMainAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                Glide.with(this).asBitmap().load(info.getFrom_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvMainAvatar2));
                Glide.with(this).asBitmap().load(info.getFrom_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvMainAvatar1));
            } else if (info.getFrom_value_list().size() >= 1) {
                mViewMainUser3.setTag(null);
                mViewMainUser2.setTag(null);
                mViewMainUser1.setTag(info.getFrom_value_list().get(0));
                mIvMainAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                mIvMainAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                Glide.with(this).asBitmap().load(info.getFrom_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvMainAvatar1));
            } else {
                mViewMainUser3.setTag(null);
                mViewMainUser2.setTag(null);
                mViewMainUser1.setTag(null);
                mIvMainAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                mIvMainAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                mIvMainAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
            }
        }
        // Same slot filling for the to side's supporter list, drawn into the customer-side views.
        if(info.getTo_value_list() != null) {
            if (info.getTo_value_list().size() >= 3) {
                mViewCustomerUser3.setTag(info.getTo_value_list().get(2));
                mViewCustomerUser2.setTag(info.getTo_value_list().get(1));
                mViewCustomerUser1.setTag(info.getTo_value_list().get(0));
                Glide.with(this).asBitmap().load(info.getTo_value_list().get(2).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvCustomerAvatar3));
                Glide.with(this).asBitmap().load(info.getTo_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                Glide.with(this).asBitmap().load(info.getTo_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
            } else if (info.getTo_value_list().size() >= 2) {
                mViewCustomerUser3.setTag(null);
                mViewCustomerUser2.setTag(info.getTo_value_list().get(1));
                mViewCustomerUser1.setTag(info.getTo_value_list().get(0));
                mIvCustomerAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                Glide.with(this).asBitmap().load(info.getTo_value_list().get(1).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                Glide.with(this).asBitmap().load(info.getTo_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
            } else if (info.getTo_value_list().size() >= 1) {
                mViewCustomerUser3.setTag(null);
                mViewCustomerUser2.setTag(null);
                mViewCustomerUser1.setTag(info.getTo_value_list().get(0));
                mIvCustomerAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                mIvCustomerAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                Glide.with(this).asBitmap().load(info.getTo_value_list().get(0).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
            } else {
                mViewCustomerUser3.setTag(null);
                mViewCustomerUser2.setTag(null);
                mViewCustomerUser1.setTag(null);
                mIvCustomerAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                mIvCustomerAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                mIvCustomerAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
            }
        }
    }

    /**
     * Only stores the data and does not redraw; it must be called before init, which reads
     * mikeInfo to decide whether to start.
     */
    public void bindPk(int partyId, LiveMikeInfo mLiveInfo){
        this.partyId = partyId;
        this.mikeInfo = mLiveInfo;
    }

    private ImageView mIvCustomerAvatar1;
    private ImageView mIvCustomerAvatar2;
    private ImageView mIvCustomerAvatar3;
    private ImageView mIvMainAvatar1;
    private ImageView mIvMainAvatar2;
    private ImageView mIvMainAvatar3;
    /**
     * Display width minus 80dp, computed in init.
     */
    private int mMainValue;
    private View mViewMainUser1;
    private View mViewMainUser2;
    private View mViewMainUser3;
    private View mViewCustomerUser1;
    private View mViewCustomerUser2;
    private View mViewCustomerUser3;
    private View mViewMainProgress;
    private View mViewCustomerProgress;
    private ImageView mIvMainAvatar;
    private ImageView mIvCustomerAvatar;
    private TextView mTvMainNickname;
    private TextView mTvCustomerNickname;
    private TextView mTvMainValue;
    private TextView mTvCustomerValue;
    private TextView mTvCountdown;
    private ImageView mIvPkEnd;
    private View mViewLine;
    private ImageView mIvZoom;
    /**
     * Real display width in pixels, or 0 if init could not reach the window manager.
     */
    private int mWidth;


    /**
     * Latest values from bindTime, kept so startPK can apply timer updates that arrived before the
     * start.
     */
    private String countDownText;
    private boolean countDownVisible;

    /**
     * PK participants see the divider and the end button; spectators have both set to GONE, so
     * they cannot reach endPK.
     */
    public void measureLayout(boolean isJoin) {
        this.isJoin = isJoin;
        if (isJoin) {
            mViewLine.setVisibility(View.VISIBLE);
            mIvPkEnd.setVisibility(View.VISIBLE);
        } else {
            mViewLine.setVisibility(View.GONE);
            mIvPkEnd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frameMainUser1:
            case R.id.frameMainUser2:
            case R.id.frameMainUser3:
            case R.id.frameCustomerUser1:
            case R.id.frameCustomerUser2:
            case R.id.frameCustomerUser3:
                // Supporter slot tags are set in dealRank; empty slots carry null and are ignored.
                // The event carries the uid as a string and the mysterious flag.
                if (v.getTag() != null && v.getTag() instanceof PkUserInfo) {
                    PkUserInfo pkUserInfo = (PkUserInfo) v.getTag();
                    if (pkUserInfo != null) {
                        boolean mySecret = pkUserInfo.isIs_mysterious();
                        EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(pkUserInfo.getUid()), mySecret));
                    }
                }
                break;
            case R.id.ivZoom:
                if (mObserver != null) {
                    mObserver.onZoom(mikeInfo);
                }
                break;
            case R.id.ivPkEnd:
                // While PK info exists and its end flag is false, only a toast is shown. The
                // confirmation dialog opens only when the flag is true or no info is stored.
                if (mikeInfo != null && !mikeInfo.isIs_end()) {
                    ContextHelper.showToast(R.string.pvp_can_not_end, Toast.LENGTH_SHORT);
                } else {
                    endPK();
                }
                break;
            case R.id.ivTip:
                // Builds the rule link from the shared settings with the party id taken from the
                // presenter's module, then opens the result in the web dialog.
                LinkParseUtils.parseUri(ShareSettingHelper.getInstance().getRoomPKRule(),
                        "party_id", mPresenter.getModule().getUser_party().getId(),
                        this::showWebDialog);
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the SVGA view after the fragment's own teardown.
        mSvgaFrame.clear();
    }

    /**
     * Asks for confirmation in a child dialog. Positive dismisses it and asks the presenter to end
     * the PK with the stored partyId and mikeInfo; negative only dismisses.
     */
    public void endPK() {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(R.string.lose_when_quit_pvp));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
        dialogContainer.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                mPresenter.endPk(partyId, mikeInfo);
            }

            @Override
            public void onNegative() {
                dialogContainer.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialogContainer, "dialog_container");
    }


    @Override
    public void bindTime(String hourText, boolean tenMinute) {
        countDownText = hourText;
        countDownVisible = tenMinute;
        if (isStart && mTvCountdown != null) {
            mTvCountdown.setVisibility(tenMinute ? View.VISIBLE : View.GONE);
            mTvCountdown.setText(hourText);
        }
    }

    @Override
    public void onEndSuccess() {//不在PK中，对话框退出
        if (getActivity() != null) {
            FragmentRoomUi roomUi = (FragmentRoomUi) FragmentAddUtils.findFragmentById(getActivity().getSupportFragmentManager(), R.id.roomUiFrame);
            if (roomUi != null) {
                FragmentAddUtils.removeFragmentFromActivity(roomUi.getChildFragmentManager(), this);
            }
        }
    }

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }

    @Override
    public void setPresenter(RoomPKPanelContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Lets the owner react to the zoom button, receiving the current PK snapshot.
     */
    public interface IObserver {
        void onZoom(LiveMikeInfo mikeInfo);
    }

}
