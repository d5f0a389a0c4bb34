/*
 * Shows a club's profile page and keeps it in step with the presenter that loads and edits the
 * club. The presenter calls back into dealInfo, dealTeam, dealFollow and the upload methods, and
 * those fill in the views. Clicks are sent back to the presenter or open other activities.
 * dealInfo caches the club module and puts the user's own record in the join view's tag, and later
 * clicks and the notice editor read from them. The isEdit flag stops the refresh on resume while a
 * new cover is being picked and uploaded, until uploadComplete clears it.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ClubInfoPagerAdapter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.ClubInfoContract;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubDetailInfo;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogClubEditNotice;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

public class FragmentClubInfo extends HPLifecycleFragment implements ClubInfoContract.View, View.OnClickListener {

    /**
     * Event ids for the cover bottom sheet; editCover registers the items and its listener matches
     * them with these same ids.
     */
    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;

    private ImageView mIvImage;
    private TextView mTvName;
    private TextView mTvId;
    private TextView mTvNotice;
    private TextView mTvFans;
    private View mViewFollow;
    private View mViewJoin;
    private View mViewBottom;
    private View mViewReviewStatus;
    private TextView mTvReviewStatus;
    private TextView mTvRank;
    private TextView mTvUnderView;
    private TextView mTvUnderViewImage;
    private TextView mTvUploadProgress;
    private TabLayout mTabs;
    private ViewPager2 mViewPager;

    /**
     * Set through setPresenter before the fragment resumes, because onResumeWithAccount and every
     * click handler call it without a null check.
     */
    private ClubInfoContract.Presenter mPresenter;
    /**
     * Last successful club info from dealInfo; editNotice reads its pending or current notice, and
     * the chat click reads the owner uid.
     */
    private ClubInfoModule mModule;

    private BottomSheetMenuDialog mMenuSheetDialog;

    /**
     * Read from the "Id" argument in init and handed to the pager adapter and the notice dialog.
     */
    private int clubId;

    /**
     * True when the club owner's uid equals the logged-in user's id; only then are pending edits
     * shown instead of the published data.
     */
    private boolean isSelf;

    /**
     * Receives integer action codes from dealInfo; with a pending exit application it gets the
     * application id as its second argument, and otherwise 0.
     */
    private ActivityClubDetailInfo.IActionObserver mObserver;

    /**
     * Starts as the "UserId" argument, but dealInfo replaces it with the club owner's uid before
     * it is compared or passed to the pager.
     */
    private String uid;

    private View mViewTeamGroup;
    private TextView tvInvitation;
    private TextView tvInvitationCode;

    private TextView mTvTeamMember;
    private TextView mTvTeamAction;

    /**
     * Last team info from dealTeam; the team action click and bindAddTeam do nothing while it is
     * still null.
     */
    private TeamInfoModule teamInfoModule;

    /**
     * 这里是用来标识复制到哪里的 如果没有这个标识 在修改受理中长时间没有更新 信息会被修改成最后更新的那次
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_detail;
    }

    @Override
    protected void initControls(View view) {
        mIvImage = view.findViewById(R.id.ivImage);
        mTvName = view.findViewById(R.id.tvName);
        mTvId = view.findViewById(R.id.tvId);
        mTvNotice = view.findViewById(R.id.tvNotice);
        mTvFans = view.findViewById(R.id.tvFans);
        mViewFollow = view.findViewById(R.id.viewFollow);
        mViewJoin = view.findViewById(R.id.viewJoin);
        mViewBottom = view.findViewById(R.id.viewBottom);
        mViewReviewStatus = view.findViewById(R.id.viewReviewStatus);
        mTvReviewStatus = view.findViewById(R.id.tvReviewStatus);
        mTvUploadProgress = view.findViewById(R.id.tvUploadProgress);
        mTvRank = view.findViewById(R.id.tvRank);
        mTvUnderView = view.findViewById(R.id.tvUnderReview);
        mTvUnderViewImage = view.findViewById(R.id.ivUnderReviewImage);
        mTabs = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewPager);

        mTvTeamAction = view.findViewById(R.id.tvTeamAction);
        mTvTeamMember = view.findViewById(R.id.tvTeamMembers);
        mViewTeamGroup = view.findViewById(R.id.viewClubTeamChat);
        tvInvitation = view.findViewById(R.id.tvInvitation);
        tvInvitationCode = view.findViewById(R.id.tvInvitationCode);

        // The follow and join views and the team action all share this fragment's onClick, which
        // tells them apart by view id.
        mTvTeamAction.setOnClickListener(this);

        mViewFollow.setOnClickListener(this);
        mViewJoin.setOnClickListener(this);
    }

    /**
     * The argument keys "Id" and "UserId" must match the reads in init and dealJoin.
     */
    public static FragmentClubInfo newInstance(int id, String uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("Id", id);
        bundle.putString("UserId", uid);
        FragmentClubInfo fragment = new FragmentClubInfo();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setObserver(ActivityClubDetailInfo.IActionObserver observer) {
        this.mObserver = observer;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void init() {
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id");
            uid = getArguments().getString("UserId");
        }
    }

    @Override
    public void setPresenter(ClubInfoContract.Presenter presenter) {
        mPresenter = presenter;
        // Registers the presenter on this fragment's lifecycle so that it gets the same lifecycle
        // events as the fragment.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void dealInfo(T module) {
        if (HttpStatusHelp.isSuccess(module)) {
            ClubInfoModule clubInfoModule = (ClubInfoModule) module;
            mModule = clubInfoModule;
            // The owner uid taken from the response replaces the argument uid before the self
            // check below.
            uid = String.valueOf(clubInfoModule.getInfo().getUid());
            if (getContext() != null) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(clubInfoModule.getInfo().getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                        .into(new BitmapImageViewTarget(mIvImage));
            }
            // The bottom action bar is only for visitors. For them the pager gets 88dp of bottom
            // padding and clipToPadding is turned off, so page content can still scroll into the
            // area behind the bar.
            if (!TextUtils.isEmpty(uid) && Objects.equals(uid, getAccount().getProfile().getUserID())) {
                isSelf = true;
                mViewBottom.setVisibility(View.GONE);
                mViewPager.setClipToPadding(true);
                mViewPager.setPadding(0, 0, 0, 0);
            } else {
                isSelf = false;
                mViewBottom.setVisibility(View.VISIBLE);
                mViewPager.setClipToPadding(false);
                mViewPager.setPadding(0, 0, 0, (int) My.Device.dpToPx(88));
            }

            // Pending edits are shown only to the owner. Everyone else sees the published notice
            // and avatar, and both under-review labels are hidden. Each branch loads the avatar
            // again into the same view, and that request replaces the earlier one.
            if (clubInfoModule.getInfo().isIs_edit() && isSelf) {
                // 如果有俱乐部审核中
                if (!TextUtils.isEmpty(clubInfoModule.getInfo().getEdit_notice())) {
                    mTvNotice.setText(
                            String.format(ContextHelper.getString(R.string.announcement_format),
                                    clubInfoModule.getInfo().getEdit_notice())
                    );
                    mTvUnderView.setVisibility(View.VISIBLE);
                } else {
                    mTvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format), clubInfoModule.getInfo().getNotice()));
                    mTvUnderView.setVisibility(View.GONE);
                }

                // 如果有俱乐部封面审核中
                if (!TextUtils.isEmpty(clubInfoModule.getInfo().getEdit_avatar())) {
                    Glide.with(this)
                            .asBitmap()
                            .load(clubInfoModule.getInfo().getEdit_avatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                            .into(new BitmapImageViewTarget(mIvImage));

                    // 标注俱乐部封面审核中
                    mTvUnderViewImage.setVisibility(View.VISIBLE);
                } else {
                    // 如果封面没有审核中的数据 撤回的数据
                    Glide.with(this)
                            .asBitmap()
                            .load(clubInfoModule.getInfo().getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                            .into(new BitmapImageViewTarget(mIvImage));

                    // 这里可能是审核中也可能是其他的撤回数据
                    mTvUnderViewImage.setVisibility(View.GONE);
                }
            } else {
                // 显示正常数据
                mTvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format), clubInfoModule.getInfo().getNotice()));
                Glide.with(this)
                        .asBitmap()
                        .load(clubInfoModule.getInfo().getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                        .into(new BitmapImageViewTarget(mIvImage));

                // 标注都没有审核中的标注
                mTvUnderViewImage.setVisibility(View.GONE);
                mTvUnderView.setVisibility(View.GONE);
            }
            mTvName.setText(clubInfoModule.getInfo().getName());
            mTvId.setText(String.format(ContextHelper.getString(R.string.club_id), clubInfoModule.getInfo().getId()));
            mTvFans.setText(String.format(ContextHelper.getString(R.string.fans_format),  clubInfoModule.getInfo().getSum_fans()));

            // A rank of 3 shows "NO.3"; zero or below hides the label, even though the fallback
            // text is still set.
            if (clubInfoModule.getInfo().getRanking() > 0) {
                mTvRank.setVisibility(View.VISIBLE);
                mTvRank.setText("NO." + clubInfoModule.getInfo().getRanking());
            } else {
                mTvRank.setVisibility(View.GONE);
                mTvRank.setText(ContextHelper.getString(R.string.not_ranking_yet));
            }

            // The follow button is shown only while the user does not follow the club.
            mViewFollow.setVisibility(clubInfoModule.isIs_follow() ? View.GONE : View.VISIBLE);

            // Set when an exit notice is shown below, so the membership codes 1 and 2 are not also
            // sent to the observer for this same load.
            boolean isExit = false;
            if (clubInfoModule.getSelf() != null) {
                // The exit status is checked only while the review view has no tag. The tag
                // comparison also requires the applied club id to equal this club's id.
                if (clubInfoModule.getSelf().getApply_family() != null && mViewReviewStatus.getTag() == null) {
                    //审核中
                    if (clubInfoModule.getSelf().getApply_family().getApply().getType() == 2
                            && clubInfoModule.getSelf().getApply_family().getApply().getStatus() == 1
                            && clubInfoModule.getSelf().getApply_family().getId() == clubInfoModule.getInfo().getId()) {
                        mViewReviewStatus.setVisibility(View.VISIBLE);
                        mTvReviewStatus.setText(ContextHelper.getString(R.string.club_exit_applying_tip));
                        isExit = true;

                        if (mObserver != null) {
                            mObserver.observerAction(3,
                                    clubInfoModule.getSelf().getApply_family().getApply().getId());
                        }
                    } else if (clubInfoModule.getSelf().getApply_family().getApply().getType() == 2
                            && clubInfoModule.getSelf().getApply_family().getApply().getStatus() == 2
                            && clubInfoModule.getSelf().getApply_family().getId() == clubInfoModule.getInfo().getId()) {
                        //拒绝
                        if (clubInfoModule.getSelf().getApply_family().getApply().isIs_cancel()) {
                            mViewReviewStatus.setVisibility(View.GONE);
                        } else {
                            mViewReviewStatus.setVisibility(View.VISIBLE);
                            mTvReviewStatus.setText(ContextHelper.getString(R.string.club_exit_apply_decline_tip));
                            isExit = true;

                            if (mObserver != null) {
                                mObserver.observerAction(4,
                                        clubInfoModule.getSelf().getApply_family().getApply().getId());
                            }
                        }
                    } else {
                        mViewReviewStatus.setVisibility(View.GONE);
                    }
                } else {
                    mViewReviewStatus.setVisibility(View.GONE);
                }

                // A parent_uid equal to the owner uid takes the member branch and a different
                // non-zero one takes the other-club branch. Either way the join button is hidden,
                // and the only difference is the code sent to the observer.
                if (clubInfoModule.getSelf().getParent_uid() != 0) {
                    //我在当前俱乐部
                    if (clubInfoModule.getSelf().getParent_uid() == clubInfoModule.getInfo().getUid()) {
                        mViewJoin.setVisibility(View.GONE);

                        if (!isExit && mObserver != null) {
                            mObserver.observerAction(2, 0);
                        }
                    } else {
                        //我不在当前俱乐部
                        mViewJoin.setVisibility(View.GONE);

                        if (!isExit && mObserver != null) {
                            mObserver.observerAction(1, 0);
                        }
                    }
                } else {
                    //可以加入当前俱乐部
                    mViewJoin.setVisibility(View.VISIBLE);
                    if (!isExit && mObserver != null) {
                        mObserver.observerAction(1, 0);
                    }
                }
            }
            // The self record is kept on the join view so onClick can pass it to dealJoin. It is
            // null when the response has none, and then a join click does nothing.
            mViewJoin.setTag(clubInfoModule.getSelf());

            // dealInfo runs again on every resume, so the adapter and tab mediator are built only
            // the first time. The offscreen limit equals the page count, so every page stays
            // alive.
            if (mViewPager.getAdapter() == null) {
                ClubInfoPagerAdapter adapter = new ClubInfoPagerAdapter(this, clubId, uid, clubInfoModule.getInfo().getTeam_id());
                mViewPager.setAdapter(adapter);
                mViewPager.setOffscreenPageLimit(adapter.getItemCount());
                new TabLayoutMediator(mTabs, mViewPager,
                        (tab, position) -> tab.setText(adapter.getTitle(position))
                ).attach();
            }
        }
    }


    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        if (!isEdit) {
            // The reload is skipped while isEdit is set. Otherwise, coming back from the camera or
            // gallery would replace the picked cover with server data before the upload finishes.
            mPresenter.getClubInfo();
        }
    }

    /**
     * Opens the add-club screen in mode 2 for an existing application when it is for this club
     * with status 1, or has status 2 or 3 for any club. Another club's application with some other
     * status only shows a decline toast. With no application, mode 1 opens with empty values.
     */
    private void dealJoin(UserSelfModule.SelfBean selfBean) {
        int id = 0;
        if (getArguments() != null) {
            id = getArguments().getInt("Id", 0);
        }

        if (selfBean.getApply_family() != null && selfBean.getApply_family().getId() > 0) {
            if ((selfBean.getApply_family().getId() == id && selfBean.getApply_family().getApply().getStatus() == 1) ||
                    selfBean.getApply_family().getApply().getStatus() == 2 ||
                    selfBean.getApply_family().getApply().getStatus() == 3) {
                startActivityWithTransition(activity -> ActivityAddClub.createIntent(activity, 2,
                        selfBean.getApply_family().getName(), selfBean.getApply_family().getId(),
                        selfBean.getApply_family().getApply().getId()));
            } else {
                ContextHelper.showToast(R.string.club_join_decline, Toast.LENGTH_LONG);
            }
        } else {

            startActivityWithTransition(activity -> ActivityAddClub.createIntent(activity, 1, "", 0, 0));
        }
    }

    @Override
    public <T extends BaseModule> void dealFollow(T module) {
        if (HttpStatusHelp.isSuccess(module)) {
            this.mViewFollow.setVisibility(View.GONE);
            // The toast is chosen from the state before the toggle, and onClick sends that same
            // selected state to followClub, so the next tap reverses the action.
            ContextHelper.showToast(mViewFollow.isSelected() ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
            mViewFollow.setSelected(!mViewFollow.isSelected());
        }
    }

    @Override
    public <T extends BaseModule> void editFinish(T module) {
        ContextHelper.showToast(R.string.club_edit_success_tip, Toast.LENGTH_LONG);
    }

    @Override
    public <T extends BaseModule> void bindClubFans(T module) {

    }

    @Override
    public <T extends BaseModule> void bindClubStreamers(T module) {

    }

    @Override
    public <T extends BaseModule> void bindClubMembers(T module) {

    }


    @Override
    public <T extends BaseModule> void dealTeam(T module) {
        if (module != null) {
            TeamInfoModule teamInfoModule = (TeamInfoModule) module;
            this.teamInfoModule = teamInfoModule;
            // A null module hides the team group. Otherwise the member count is always shown, and
            // the action button becomes "enter" or "join" depending on whether team_user has a
            // positive id.
            mTvTeamMember.setText(String.format(ContextHelper.getString(R.string.member_format), teamInfoModule.getInfo().getSum_member()));
            //用户加入了家族群
            if (teamInfoModule.getTeam_user() != null && teamInfoModule.getTeam_user().getId() > 0) {
                mTvTeamAction.setText(ContextHelper.getString(R.string.enter_team));
                mViewTeamGroup.setVisibility(View.VISIBLE);
                mTvTeamAction.setBackgroundResource(R.drawable.skin_white_corners_25);
                mTvTeamAction.setTextColor(ContextHelper.getColor(R.color.lrp_red11));
            } else {
                mTvTeamAction.setText(ContextHelper.getString(R.string.join));
                mViewTeamGroup.setVisibility(View.GONE);
                mTvTeamAction.setBackgroundResource(R.drawable.skin_club_team_action_bg);
                mTvTeamAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            }
        } else {
            mViewTeamGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public <T extends BaseModule> void bindAddTeam(T module) {
        // After joining a team, it goes straight into the team chat. The conversation id is
        // "group_" followed by the team's tid, the same id the team action click uses.
        if (HttpStatusHelp.isSuccess(module)) {
            if (this.teamInfoModule != null) {
                startActivityWithTransition(activity -> ActivityChatTeam.createIntent(activity, "group_" + teamInfoModule.getInfo().getTid()));
            }
        }
    }

    public void editNotice() {
        // An existing dialog is found by tag and reused, so repeated taps do not stack a second
        // dialog.
        DialogClubEditNotice dialog = (DialogClubEditNotice) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_club_edit_notice");
        if (dialog == null) {
            String notice = "";
            if (mModule != null) {
                // The dialog is filled with the owner's pending notice when one exists, otherwise
                // the published notice, and with an empty string before any club info has loaded.
                if (mModule.getInfo().isIs_edit() && !TextUtils.isEmpty(mModule.getInfo().getEdit_notice())) {
                    notice = mModule.getInfo().getEdit_notice();
                } else {
                    notice = mModule.getInfo().getNotice();
                }
            }
            dialog = DialogClubEditNotice.newInstance(clubId, notice);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_club_edit_notice");
        }

        // The observer is set on both new and reused dialogs. Its callback marks the cached module
        // as edited, so a later editNotice call starts from the submitted text, and it shows the
        // under-review label.
        dialog.setObserver(message -> {
            mModule.getInfo().setIs_edit(true);
            mModule.getInfo().setEdit_notice(message);
            mTvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format), message));
            mTvUnderView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the presenter, which started the camera and gallery requests
        // from editCover.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void chooseImage(String path) {
        Glide.with(this)
                .asBitmap()
                .load("file://" + path)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .into(new BitmapImageViewTarget(mIvImage));
    }

    @Override
    public void onStartEdit() {

    }

    @Override
    public void dealImageProgress(String progress) {
        if (getActivity() != null) {
            // Progress updates are posted to the UI thread before touching the label. The label is
            // made visible on the first update and stays visible until uploadComplete hides it.
            getActivity().runOnUiThread(() -> {
                if (mTvUploadProgress.getVisibility() == View.GONE) {
                    mTvUploadProgress.setVisibility(View.VISIBLE);
                }
                mTvUploadProgress.setText(progress);
            });
        }
    }

    @Override
    public void uploadComplete(String coverUrl) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Clearing isEdit lets the next resume reload club info again. The cover is marked
                // as under review before editClub sends the edit.
                isEdit = false;
                mTvUnderViewImage.setVisibility(View.VISIBLE);
                mTvUploadProgress.setVisibility(View.GONE);
                // 提交数据
                mPresenter.editClub();
            });
        }
    }

    @Override
    public void onSaveEdit() {

    }

    public void editCover() {
        // Both menu choices set isEdit before asking the presenter for a photo or image, so the
        // resume that follows the picker does not reload the club.
        mMenuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onMenuItemSelected(int event) {
                if (event == MENU_CAMERA) {
                    // 更新图片
                    isEdit = true;
                    mPresenter.takePhoto();
                } else if (event == MENU_GALLERY) {
                    // 更新图片
                    isEdit = true;
                    mPresenter.chooseImage();
                }
            }

            @Override
            public void onMenuClosed() {
                // Dropping the reference when the sheet closes lets the next editCover call build
                // a new sheet.
                mMenuSheetDialog = null;
            }
        });
        mMenuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        mMenuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
        try {
            mMenuSheetDialog.show(getActivity());
        } catch (Exception e) {
            // If showing the sheet fails, the error is logged and the reference is cleared, so the
            // fragment is not left holding a sheet that never appeared.
            mMenuSheetDialog = null;
            LogWriter.e(e);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewFollow || id == R.id.imgTxt1) {
            mPresenter.followClub(mViewFollow.isSelected());
        } else if (id == R.id.viewJoin || id == R.id.imgTxt2) {
            if (v.getTag() != null) {
                // The tag is the self record stored by dealInfo. Without it, a join click does
                // nothing.
                dealJoin((UserSelfModule.SelfBean) v.getTag());
            }
        } else if (id == R.id.viewChat || id == R.id.imgTxt3) {
            // 去聊天，进入私信
            if (getArguments() != null && mModule != null) {
                // The private chat is opened with the club owner's uid, and only after club info
                // has loaded.
                startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity, String.valueOf(mModule.getInfo().getUid())));
            }
        } else if (id == R.id.ivEdit) {
            v.setVisibility(View.GONE);
        } else if (id == R.id.tvTeamAction) {
            if (teamInfoModule != null) {
                // A member with a positive team_user id enters the team chat directly. Others send
                // a join request, and bindAddTeam opens the chat once it succeeds.
                if (teamInfoModule.getTeam_user() != null && teamInfoModule.getTeam_user().getId() > 0) {
                    startActivityWithTransition(activity -> ActivityChatTeam.createIntent(activity, "group_" + teamInfoModule.getInfo().getTid()));
                } else {
                    mPresenter.addTeam(teamInfoModule.getInfo().getId());
                }
            }
        }
    }

}
