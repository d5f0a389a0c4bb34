/*
 * Shows a club leader's dashboard: club header, today's earnings list and notice, plus replacing
 * the club avatar by photo or gallery upload. init wires click handlers, creates the ViewModel,
 * subscribes to its earnings LiveData and builds the file controller. onStart asks the ViewModel
 * for today's earnings, and the observer stores the family info in mModule and fills the views.
 * mModule gates the members, group, notice and avatar-save actions, so they do nothing until a
 * response with family info has arrived. Avatar selection returns through onActivityResult into
 * the file controller, whose callbacks show a local preview, upload progress and finally call
 * editClub.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteClubsLeader;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityClubUsersList;
import com.daltador.alive.ui.activities.ActivityLiveStreaming;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogClubEditNotice;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentClubsLeader extends HPLifecycleFragment implements View.OnClickListener {

    /**
     * Menu ids passed to addMenuItem and compared in onMenuItemSelected; the two values must stay
     * distinct or one entry would trigger the other's action.
     */
    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;

    private RecyclerView rvClubsLive;
    private RoundedImageView ivImage;
    private TextView ivUnderReviewImage;
    private TextView tvClubName;
    private TextView tvFollowers;
    private TextView tvSumInto;
    private TextView tvSumExit;
    private TextView tvCulbId;
    private TextView tvPolicy;
    private TextView tvApply;
    private TextView tvExit;
    private TextView tvGrounp;
    private TextView tvClubMembers;
    private TextView tvNotice;
    private FrameLayout flNotice;
    private TextView tvUnderReview;
    private LinearLayout llUpdateError;
    private TextView tvUploadProgress;
    private AdapteClubsLeader mAdapter;
    private ClubsLiveViewModel model;
    /**
     * Family info from the latest response that carried one; null before that, and replaced on
     * every such response.
     */
    private EarningsByFamilyModule.ClubFamilyLiveInfoBean mModule;
    /**
     * Built in init; onActivityResult dereferences it, so a result arriving before init has run
     * would fail there.
     */
    private ControllerAliyunFiles mFileController;
    /**
     * Reference to the open avatar menu; cleared when the menu closes or when showing it throws.
     */
    private BottomSheetMenuDialog mMenuSheetDialog;


    /**
     * Arguments are an empty Bundle; the fragment takes all its data from the ViewModel instead.
     */
    public static FragmentClubsLeader newInstance() {
        Bundle args = new Bundle();
        FragmentClubsLeader fragment = new FragmentClubsLeader();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clubs_leader;
    }

    @Override
    protected void initControls(View mRoot) {
        rvClubsLive = mRoot.findViewById(R.id.rvClubsLive);
        ivImage = mRoot.findViewById(R.id.ivImage);
        tvClubName = mRoot.findViewById(R.id.tvClubName);
        tvFollowers = mRoot.findViewById(R.id.tvFollowers);
        tvCulbId = mRoot.findViewById(R.id.tvCulbId);
        tvPolicy = mRoot.findViewById(R.id.tvPolicy);
        tvApply = mRoot.findViewById(R.id.tvApply);
        tvExit = mRoot.findViewById(R.id.tvExit);
        tvGrounp = mRoot.findViewById(R.id.tvGrounp);
        tvClubMembers = mRoot.findViewById(R.id.tvClubMembers);
        tvNotice = mRoot.findViewById(R.id.tvNotice);
        flNotice = mRoot.findViewById(R.id.flNotice);
        ivUnderReviewImage = mRoot.findViewById(R.id.ivUnderReviewImage);
        tvUnderReview = mRoot.findViewById(R.id.tvUnderReview);
        llUpdateError = mRoot.findViewById(R.id.llUpdateError);
        tvUploadProgress = mRoot.findViewById(R.id.tvUploadProgress);
        tvSumInto = mRoot.findViewById(R.id.tvSumInto);
        tvSumExit = mRoot.findViewById(R.id.tvSumExit);

        tvPolicy.setOnClickListener(this);
    }

    @Override
    protected void init() {
        initPolicy();
        tvApply.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        tvClubMembers.setOnClickListener(this);
        tvGrounp.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        flNotice.setOnClickListener(this);
        initRecyclerView();
        model = new ViewModelProvider(this).get(ClubsLiveViewModel.class);

        initObserve();

        // The controller receives this fragment, and picker results reach it through
        // onActivityResult below.
        ControllerAliyunFiles.Config mChoiceConfig = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(getContext())
                .fragment(this)
                .type(1).builder();

        mFileController = new ControllerAliyunFiles(mChoiceConfig, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File choiceFile, String choiceUrl) {
                Glide.with(getContext())
                        .asBitmap()
                        .load("file://" + choiceFile.getPath())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new BitmapImageViewTarget(ivImage));

                // Upload callbacks may arrive off the main thread, so view changes are posted to
                // the UI thread. getActivity() is null once the fragment is detached, so a late
                // callback is dropped then.
                runOnUiThreadIfAttached(() -> {
                    llUpdateError.setVisibility(View.GONE);
                    tvUploadProgress.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void uploadSuccess(String choiceUrl, String webUrl, String cdnUrl) {
                // The server edit is sent with choiceUrl, not webUrl or cdnUrl, and is skipped
                // while no family info has loaded; the progress label is hidden either way.
                if (mModule != null) {
                    model.editClub(choiceUrl, mModule.getFamilyId());
                }
                runOnUiThreadIfAttached(() -> {
                    tvUploadProgress.setVisibility(View.GONE);
                });
            }

            @Override
            public void uploadProgress(String choiceUrl, float progress) {
                runOnUiThreadIfAttached(() -> {
                    tvUploadProgress.setVisibility(View.VISIBLE);
                    // progress is treated as a fraction, so 0.4567 becomes "45.7%"; Locale.US
                    // keeps a dot as the decimal separator on every device locale.
                    tvUploadProgress.setText(String.format(Locale.US, "%.1f%%", progress * 100.0f));
                });
            }

            @Override
            public void uploadError(String choiceUrl) {
                runOnUiThreadIfAttached(() -> {
                    // A failed upload shows the error row and hides the progress label; the local
                    // preview set in chooseSuccess stays on screen.
                    llUpdateError.setVisibility(View.VISIBLE);
                    tvUploadProgress.setVisibility(View.GONE);
                });
            }
        });

    }

    /**
     * Returns silently when the fragment has no activity, so the action is lost rather than run
     * against detached views.
     */
    private void runOnUiThreadIfAttached(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * For a string such as "Read club policy", start is 4 and end is 16, so " club policy",
     * leading space included, gets the underline and colour. Without a space the text is not set
     * here and the view keeps its layout text.
     */
    private void initPolicy() {
        String text = ContextHelper.getString(R.string.club_read_club_policy);
        SpannableString spannableString = new SpannableString(text);
        // Highlight everything after the first space as the link part
        int start = text.indexOf(" ");
        int end = text.length();

        if (start != -1) {
            spannableString.setSpan(
                    new UnderlineSpan(),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#6E1CBF")),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPolicy.setText(spannableString);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (model == null) return;
        // Any exception while formatting the date or starting the request is swallowed, leaving
        // the views with whatever they last showed.
        try {
            Calendar mCurCalendar = Calendar.getInstance();
            mCurCalendar.setTime(new Date());
            // Today's date goes to the request as a string formatted by dateToStringUSDay.
            model.earning(
                    DateTimeHelper.dateToStringUSDay(mCurCalendar.getTime()),
                    3);
        } catch (Exception ignored) {
        }
    }

    private void initRecyclerView() {
        rvClubsLive.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts empty; rows appear only when the observer calls setNewData.
        mAdapter = new AdapteClubsLeader(new ArrayList<>());
        mAdapter.bindToRecyclerView(rvClubsLive);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarningsByFamilyModule.ClubLiveInfoListBean clubsLiveModule = mAdapter.getItem(position);

                // Only rows with both a start and an end dateline open the streaming screen; a tap
                // on a row lacking either does nothing.
                if (!clubsLiveModule.getDatelineFrom().isEmpty() && !clubsLiveModule.getDatelineTo().isEmpty()) {
                    startActivityWithTransition(activity ->
                            ActivityLiveStreaming.createIntent(activity, clubsLiveModule.getDatelineFrom(), clubsLiveModule.getDatelineTo()));

                }
            }
        });
    }

    private void initObserve() {
        if (model != null) {
            // Observing with the fragment as owner stops updates once the fragment is destroyed.
            model.earningsByFamilyModuleMutableLiveData.observe(this, earningsByFamilyModule -> {
                // Family info and the earnings list are handled separately, so a response with a
                // list but no family info still refreshes the rows.
                if (earningsByFamilyModule.getData() != null && earningsByFamilyModule.getData().getFamilyInfo() != null) {
                    mModule = earningsByFamilyModule.getData().getFamilyInfo();
                    // Loads the current avatar; the branches below load into ivImage again, and
                    // that later load replaces this one.
                    Glide.with(this)
                            .asBitmap()
                            .load(earningsByFamilyModule.getData().getFamilyInfo().getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(new BitmapImageViewTarget(ivImage));

                    // Club name and leader nickname are joined by three spaces.
                    tvClubName.setText(earningsByFamilyModule.getData().getFamilyInfo().getFamilyName() + "   " +
                            earningsByFamilyModule.getData().getFamilyInfo().getNickName());
                    tvCulbId.setText(String.format(ContextHelper.getString(R.string.club_id), earningsByFamilyModule.getData().getFamilyInfo().getFamilyId()));
                    tvFollowers.setText(String.format(ContextHelper.getString(R.string.fans_format), earningsByFamilyModule.getData().getFamilyInfo().getSumFans()));
                    // Join and exit counts are shown only when positive; zero or a negative value
                    // hides the label.
                    if (earningsByFamilyModule.getData().getFamilyInfo().getSumInto() > 0) {
                        tvSumInto.setVisibility(View.VISIBLE);
                        tvSumInto.setText("" + earningsByFamilyModule.getData().getFamilyInfo().getSumInto());
                    } else {
                        tvSumInto.setVisibility(View.GONE);
                    }
                    if (earningsByFamilyModule.getData().getFamilyInfo().getSumExit() > 0) {
                        tvSumExit.setVisibility(View.VISIBLE);
                        tvSumExit.setText("" + earningsByFamilyModule.getData().getFamilyInfo().getSumExit());
                    } else {
                        tvSumExit.setVisibility(View.GONE);
                    }

                    // When getEdit is true, a non-empty edited notice is shown in place of the
                    // current one together with the under-review label; an empty one falls back to
                    // the current notice with the label hidden.
                    if (earningsByFamilyModule.getData().getFamilyInfo().getEdit()) {
                        if(!TextUtils.isEmpty(earningsByFamilyModule.getData().getFamilyInfo().getEditNotice())){
                            tvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format),
                                    earningsByFamilyModule.getData().getFamilyInfo().getEditNotice()));
                            tvUnderReview.setVisibility(View.VISIBLE);
                        }else{
                            tvUnderReview.setVisibility(View.GONE);
                            tvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format),
                                    earningsByFamilyModule.getData().getFamilyInfo().getNotice()));
                        }

                        // Same rule for the avatar: a non-empty edited avatar is shown with its
                        // under-review badge, otherwise the current avatar without the badge.
                        if(!TextUtils.isEmpty(earningsByFamilyModule.getData().getFamilyInfo().getEditAvatar())){
                            Glide.with(this)
                                    .asBitmap()
                                    .load(earningsByFamilyModule.getData().getFamilyInfo().getEditAvatar())
                                    .placeholder(R.drawable.ic_live_placeholder)
                                    .error(R.drawable.ic_live_placeholder)
                                    .into(new BitmapImageViewTarget(ivImage));
                            ivUnderReviewImage.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(earningsByFamilyModule.getData().getFamilyInfo().getAvatar())
                                    .placeholder(R.drawable.ic_live_placeholder)
                                    .error(R.drawable.ic_live_placeholder)
                                    .into(new BitmapImageViewTarget(ivImage));
                            ivUnderReviewImage.setVisibility(View.GONE);
                        }
                    } else {
                        // Without pending edits both review markers are hidden and the current
                        // avatar and notice are shown.
                        tvUnderReview.setVisibility(View.GONE);
                        ivUnderReviewImage.setVisibility(View.GONE);

                        Glide.with(this)
                                .asBitmap()
                                .load(earningsByFamilyModule.getData().getFamilyInfo().getAvatar())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into(new BitmapImageViewTarget(ivImage));

                        tvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format),
                                earningsByFamilyModule.getData().getFamilyInfo().getNotice()));
                    }
                }

                if (earningsByFamilyModule.getData() != null && earningsByFamilyModule.getData().getEarningList() != null) {
                    // Replaces all rows; a response with a null list leaves the previous rows in
                    // place.
                    mAdapter.setNewData(earningsByFamilyModule.getData().getEarningList());
                }
            });
        }
    }

    /**
     * Does nothing until family info has loaded. An existing dialog found by tag is reused, so
     * repeated taps do not stack dialogs.
     */
    public void editNotice() {
        if ( mModule == null ) return;
        DialogClubEditNotice dialogClubEditNotice = (DialogClubEditNotice)
                FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_club_edit_notice");
        if (dialogClubEditNotice == null) {
            dialogClubEditNotice = DialogClubEditNotice.newInstance(mModule.getFamilyId(), "");
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogClubEditNotice, "dialog_club_edit_notice");
        }

        // The observer is attached on every call, to a new or reused dialog; submitted text
        // updates the notice locally and marks it under review without refetching.
        dialogClubEditNotice.setObserver(text -> {
            tvNotice.setText(
                    String.format(
                            ContextHelper.getString(R.string.announcement_format),
                            text)
            );
            tvUnderReview.setVisibility(View.VISIBLE);
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id, since one listener serves all clickable views.
        int id = v.getId();
        if (id == R.id.flNotice) {
            editNotice();
        } else if (id == R.id.tvApply) {
            startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 1));
        } else if (id == R.id.tvExit) {
            startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 2));
        } else if (id == R.id.tvClubMembers) {
            if (mModule != null) {
                // The member count is passed minus one, so a club with 10 members passes 9; the
                // family uid is sent as a string.
                startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity,
                        1, mModule.getFamilyId(), String.valueOf(mModule.getFamilyUid()), mModule.getMembersCount()-1));
            }
        } else if (id == R.id.tvGrounp) {
            if (mModule != null) {
                // The chat id is the team id prefixed with "group_", so team 42 opens "group_42".
                startActivityWithTransition(activity -> ActivityChatTeam.createIntent(activity, "group_" + mModule.getTeamId()));
            }
        } else if (id == R.id.ivImage) {
            // A new menu is built on every avatar tap; onMenuClosed drops the reference.
            mMenuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
                @Override
                public void onMenuItemSelected(int menuId) {
                    if (MENU_CAMERA == menuId) {
                        // Camera capture is locked to a square; gallery choice crops after picking
                        // and allows GIFs.
                        mFileController.getChooseHelper()
                                .setLockSquare(true)
                                .startTakePhoto();
                    } else if (MENU_GALLERY == menuId) {
                        mFileController.getChooseHelper()
                                .isCropAfterChoice(true)
                                .isGifChoice(true)
                                .startChooseImageMatisse();
                    }
                }

                @Override
                public void onMenuClosed() {
                    mMenuSheetDialog = null;
                }
            });

            mMenuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
            mMenuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));

            // If showing the menu throws, the error is logged and the reference cleared so no
            // half-built menu is kept.
            try {
                mMenuSheetDialog.show(getActivity());
            } catch (Exception e) {
                mMenuSheetDialog = null;
                LogWriter.e(e);
            }
        } else if (id == R.id.tvPolicy) {
            // The policy page address comes from the share settings, passed through
            // getThirdUrlParam before opening in the in-app browser.
            String policy = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl10_2());

            startActivityWithTransition(
                    activity -> ActivitySimpleBrowser.createIntent(
                            getContext(),
                            policy,
                            ContextHelper.getString(R.string.club_policy)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the choose helper without checking the request code; the
        // helper decides which results belong to its pickers.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }
}
