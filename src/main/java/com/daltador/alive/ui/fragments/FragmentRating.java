/*
 * A fragment that collects a club rating application and sends it through ClubsLiveViewModel. The
 * application needs a rated video and a selfie; a basic video and a start-week choice are
 * optional. The "Type" argument chooses between the application form and the under-review panel.
 * Picking and uploading files goes through ControllerAliyunFiles, whose image listener fills
 * img1Url and whose video listener calls chooseVideoResult. The videoType flag, set by whichever
 * upload button was tapped, decides whether the next video result goes to player or player2, so it
 * must be set before the picker opens. The submit response from the view model switches the form
 * to the review panel when ret is 0.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAuditImageAdd;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.media.chat_message.ImageUtil;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.List;

/**
 * Also serves as the click listener for every tappable view and as the item listener for the image
 * adapter; onClick dispatches on the view id.
 */
public class FragmentRating extends HPLifecycleFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Built at the end of init. onClick, onActivityResult and onItemClick all reach the media
     * picker through its choose helper.
     */
    private ControllerAliyunFiles mFileController;
    /**
     * Plays the rated video in videoView, while player2 plays the basic video in basicVideoView.
     * Both are built in init, paused in onPause, resumed in onResumeWithAccount, and released and
     * nulled in onDestroy.
     */
    private ExoPlayer player;
    private ExoPlayer player2;

    private TextView tvClubName, tvCulbId, tvFollowers, tvSubmit, tvWeek, tvTitle;
    private FrameLayout videoUpload, videoContainer, selfieUpload, selfieContainer, basicVideoUpload, basicVideoContainer;
    private PlayerView videoView, basicVideoView;
    private ConstraintLayout clWeek1, clWeek2;
    private LinearLayout llWeek, llClubUnderReview, llClubRating;
    private ImageView ivVideoDel, ivWeek1, ivWeek2, ivselfieDel, ivBasicVideoDel;
    private RoundedImageView ivImage, ivPhotoImage;
    private ProgressBar videoProgress;

    /**
     * Read from the "Type" argument. 0 shows the under-review panel; any other value shows the
     * form, including the default -1 when no arguments are set.
     */
    private int anchorVerifyFlag = -1;
    /**
     * Read from the "Id" argument and passed to getClubInfo; it stays 0 if the fragment has no
     * arguments.
     */
    private int familyId = 0;

    private ClubsLiveViewModel model;

    private AdapterAuditImageAdd mAdapter;

    /**
     * The submit branch requires videoUrl and img1Url to be non-empty; videoUrl2 and img2Url are
     * sent as they are, empty or not.
     */
    private String videoUrl = "", videoUrl2 = "", img1Url = "", img2Url = "";
    /**
     * init first sets this from the current weekday, and the clWeek1 or clWeek2 clicks can then
     * override it; its value is sent with the application.
     */
    private int taskBeginFlag = 1;//起始时间，1:这周开始;2:下周开始
    /**
     * Read by chooseVideoResult and by the video upload error callback to pick the player,
     * container and toast for the latest video result.
     */
    private Boolean videoType = true;// true是分级视频，false是基础分视频

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rating;
    }

    @Override
    protected void initControls(View root) {
        videoUpload = root.findViewById(R.id.videoUpload);
        videoContainer = root.findViewById(R.id.videoContainer);
        videoView = root.findViewById(R.id.videoView);
        tvClubName = root.findViewById(R.id.tvClubName);
        tvCulbId = root.findViewById(R.id.tvCulbId);
        tvFollowers = root.findViewById(R.id.tvFollowers);
        ivImage = root.findViewById(R.id.ivImage);
        ivVideoDel = root.findViewById(R.id.ivVideoDel);
        llClubUnderReview = root.findViewById(R.id.llClubUnderReview);
        llClubRating = root.findViewById(R.id.llClubRating);
        tvSubmit = root.findViewById(R.id.tvSubmit);
        clWeek1 = root.findViewById(R.id.clWeek1);
        clWeek2 = root.findViewById(R.id.clWeek2);
        ivWeek1 = root.findViewById(R.id.ivWeek1);
        ivWeek2 = root.findViewById(R.id.ivWeek2);
        tvWeek = root.findViewById(R.id.tvWeek);
        llWeek = root.findViewById(R.id.llWeek);
        tvTitle = root.findViewById(R.id.tvTitle);

        ivPhotoImage = root.findViewById(R.id.ivPhotoImage);
        basicVideoUpload = root.findViewById(R.id.basicVideoUpload);
        basicVideoContainer = root.findViewById(R.id.basicVideoContainer);
        basicVideoView = root.findViewById(R.id.basicVideoView);
        ivBasicVideoDel = root.findViewById(R.id.ivBasicVideoDel);

        selfieUpload = root.findViewById(R.id.selfieUpload);
        selfieContainer = root.findViewById(R.id.selfieContainer);
        ivselfieDel = root.findViewById(R.id.ivselfieDel);
        videoProgress = root.findViewById(R.id.videoProgress);

        selfieUpload.setOnClickListener(this);
        ivselfieDel.setOnClickListener(this);
        videoUpload.setOnClickListener(this);
        ivVideoDel.setOnClickListener(this);
        basicVideoUpload.setOnClickListener(this);
        ivBasicVideoDel.setOnClickListener(this);
        clWeek1.setOnClickListener(this);
        clWeek2.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * The "Id" and "Type" keys must match the ones init reads back.
     */
    public static FragmentRating newInstance(int Id, int Type) {
        Bundle args = new Bundle();
        FragmentRating fragment = new FragmentRating();
        args.putInt("Id", Id);
        args.putInt("Type", Type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            anchorVerifyFlag = getArguments().getInt("Type");
            familyId = getArguments().getInt("Id");
        }
        ShareSettingHelper.getInstance().setMomentVideo(60);

        // 主播认证审核
        if (anchorVerifyFlag == 0) {
            llClubRating.setVisibility(View.GONE);
            llClubUnderReview.setVisibility(View.VISIBLE);
        } else {
            llClubRating.setVisibility(View.VISIBLE);
            llClubUnderReview.setVisibility(View.GONE);
        }

        //分级视频
        player = new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).build();
        // Hiding the controller auto-show keeps the playback controls off screen until the user
        // touches the view. setPlayWhenReady(true) makes playback start as soon as
        // chooseVideoResult prepares a source.
        videoView.setPlayer(player);
        videoView.setControllerAutoShow(false);
        player.setPlayWhenReady(true);

        //基础视频
        player2 = new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).build();
        basicVideoView.setPlayer(player2);
        basicVideoView.setControllerAutoShow(false);
        player2.setPlayWhenReady(true);

        // Scoping the view model to this fragment keeps one instance for the fragment's lifetime.
        model = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        model.getClubInfo(familyId);//获取club信息

        //指定开始时间
        if (DateTimeHelper.getDayofWeek("") == 2 || DateTimeHelper.getDayofWeek("") == 3) {
            //仅限这周可选
            taskBeginFlag = 1;
            // Reached when getDayofWeek returns 2 or 3; any other result takes the else branch and
            // preselects next week. Both branches set the same state as the clWeek1 or clWeek2
            // click, but leave llWeek untouched.
            tvWeek.setText(ContextHelper.getString(R.string.this_week));
            ivWeek1.setVisibility(View.VISIBLE);
            ivWeek2.setVisibility(View.GONE);
        } else {
            //仅限下周可选
            taskBeginFlag = 2;
            tvWeek.setText(ContextHelper.getString(R.string.next_week));
            ivWeek1.setVisibility(View.GONE);
            ivWeek2.setVisibility(View.VISIBLE);
        }

        // Must run after model is assigned, since initObserve registers nothing when model is
        // null.
        initObserve();

        //OSS上传给aliyun
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(getContext())
                .fragment(this)
                .resize(false)
                .type(1)
                .builder();

        // The first listener handles the selfie image flow and the second handles the video flow.
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void uploadSuccess(String path, String aliossUrl, String url) {
                // Upload callbacks can arrive after the fragment has left its activity; they are
                // then dropped without touching views.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    // Stores the path argument, not aliossUrl or url, as the selfie value sent on
                    // submit. Only this success sets it, so submit keeps asking for a selfie until
                    // the upload finishes.
                    img1Url = path;
                    ivselfieDel.setVisibility(View.VISIBLE);

                    videoProgress.setVisibility(View.GONE);

                });
            }

            @Override
            public void uploadProgress(String url, float progress) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    // The callback's progress is multiplied by 100 before it reaches the bar, so
                    // 0.42 shows as 42.
                    videoProgress.setProgress((int) (progress * 100));
                });
            }

            @Override
            public void uploadError(String url) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    // The preview stays visible and the delete button is shown, so the user can
                    // clear the preview and pick again. img1Url stays empty because chooseSuccess
                    // cleared it.
                    selfieContainer.setVisibility(View.VISIBLE);
                    selfieUpload.setVisibility(View.GONE);
                    ivselfieDel.setVisibility(View.VISIBLE);

                    videoProgress.setVisibility(View.GONE);
                });
            }

            @Override
            public void chooseSuccess(File path, String aliossUrl) {
                getActivity().runOnUiThread(() -> {
                    // Clears any earlier selfie value, so a new preview can never be submitted
                    // with the previous upload's path.
                    img1Url = "";
                    // The delete button stays hidden while the upload runs and is shown again on
                    // success or error.
                    ivselfieDel.setVisibility(View.GONE);

                    selfieContainer.setVisibility(View.VISIBLE);
                    selfieUpload.setVisibility(View.GONE);

                    videoProgress.setVisibility(View.VISIBLE);

                    Glide.with(getContext())
                            .load("file://" + path.getPath())
                            .centerCrop()
                            .into(ivPhotoImage);
                });
            }
        }, new ControllerAliyunFiles.IChooseVideoUploadListener() {
            @Override
            public void uploadSuccess(VideoDetailInfo videoDetailInfo) {
                if (getActivity() == null) return;
                chooseVideoResult(videoDetailInfo);
            }

            @Override
            public void uploadError(String path) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    // videoType still holds the slot chosen when the picker opened, so the toast
                    // names the video that failed.
                    if (videoType) {
                        //分级视频
                        ContextHelper.showToast(ContextHelper.getString(R.string.failed_upload_rated_video), Toast.LENGTH_SHORT);
                    } else {
                        //基础视频
                        ContextHelper.showToast(ContextHelper.getString(R.string.basic_salar_failed_uploaded), Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void uploadProgress(String url, float progress) {

            }

            @Override
            public void uploadSuccess(String url, String path, String url2) {
            }

            @Override
            public void chooseError(int path) {
            }

            @Override
            public void showProgress() {
                // showProgress and hideProgress toggle the fragment's progress(boolean) indicator
                // on the UI thread while a video is handled.
                getActivity().runOnUiThread(() -> {
                    progress(true);
                });
            }

            @Override
            public void hideProgress() {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    progress(false);
                });
            }
        });
    }


    public void chooseImageResult(String path) {

    }

    // 上传成功
    public void onUploadEnd(String url) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                LogUtils.d("Thread", "success:" + Thread.currentThread().getName());
                List<ImageAddInfo> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getUrl())
                            && data.get(i).getUrl().equals(url)) {
                        // Status 2 marks a finished upload, while onUploadProgress sets status 1
                        // together with the progress value.
                        data.get(i).setStatus(2);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            });
    }

    //上传文件进度
    public void onUploadProgress(String url, float progress) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                List<ImageAddInfo> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getUrl())
                            && data.get(i).getUrl().equals(url)) {
                        data.get(i).setProgress(progress);
                        data.get(i).setStatus(1);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            });
    }

    //上传失败
    public void onUploadError(String url) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                List<ImageAddInfo> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getUrl())
                            && data.get(i).getUrl().equals(url)) {
                        // The toast is shown and the row removed for each matching entry, so two
                        // matching rows produce two toasts.
                        ContextHelper.showToast(ContextHelper.getString(R.string.picture_upload_error), Toast.LENGTH_SHORT);
                        mAdapter.remove(i);
                    }
                }
            });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);
        if (player != null) player.setPlayWhenReady(true);
        if (player2 != null) player2.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.setPlayWhenReady(false);
        if (player2 != null) player2.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        // stop(true) resets each player and drops its media source before release frees it.
        // Nulling the fields makes the later pause and resume checks skip them, and detaching the
        // views keeps them from holding released players. Any exception during teardown is
        // ignored.
        super.onDestroy();
        try {
            if (player != null) {
                player.stop(true);
                player.release();
                player = null;
            }
            if (videoView != null) {
                videoView.setPlayer(null);
            }

            if (player2 != null) {
                player2.stop(true);
                player2.release();
                player2 = null;
            }
            if (videoView != null) {
                basicVideoView.setPlayer(null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Both observers are tied to this fragment's lifecycle, so their updates run on the main
     * thread while the fragment is active.
     */
    private void initObserve() {
        if (model != null) {
            //获取Club信息
            model.clubInfoModuleMutableLiveData.observe(this, clubInfoModule -> {
                // Loads the club avatar as a bitmap into ivImage, with the same placeholder shown
                // while loading and on error.
                Glide.with(getContext())
                        .asBitmap()
                        .load(clubInfoModule.getInfo().getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new BitmapImageViewTarget(ivImage));

                tvClubName.setText(clubInfoModule.getInfo().getName());
                // Fills the localized format strings with the club id and fan count; tvTitle below
                // repeats the club name inside the rating title.
                tvCulbId.setText(String.format(ContextHelper.getString(R.string.club_id), clubInfoModule.getInfo().getId()));
                tvFollowers.setText(String.format(ContextHelper.getString(R.string.fans_format), clubInfoModule.getInfo().getSum_fans()));

                tvTitle.setText(String.format(ContextHelper.getString(R.string.rating_title), clubInfoModule.getInfo().getName()));
            });

            //提交审核申请
            model.mutableLiveData.observe(this, emptyModule -> {
                // A ret of 0 shows the same panel state as opening the fragment with Type 0. Any
                // other ret shows the server message and leaves the form in place so the user can
                // retry.
                if (emptyModule.getRet() == 0) {
                    //成功
                    llClubRating.setVisibility(View.GONE);
                    llClubUnderReview.setVisibility(View.VISIBLE);
                } else {
                    ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * Handles the uploaded video for the slot chosen by videoType. It sizes the container from the
     * video's width and height within the 74dp edge limits, stores the remote URL for submit, and
     * starts looped playback.
     */
    public void chooseVideoResult(VideoDetailInfo mPhotoVideoInfoBean) {
        if (videoType) {
            ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
            ImageUtil.ImageSize displaySize = ImageUtil.getThumbnailDisplaySize(mPhotoVideoInfoBean.getVideo_width(),
                    mPhotoVideoInfoBean.getVideo_height(),
                    getImageMaxEdge(),
                    getImageMinEdge());
            // The layout params object is changed in place without setLayoutParams; the new size
            // is applied when the container next lays out, which happens when it becomes visible
            // below.
            lp.height = displaySize.height;
            lp.width = displaySize.width;

            //分级视频
            getActivity().runOnUiThread(() -> {
                videoContainer.setVisibility(View.VISIBLE);
                videoUpload.setVisibility(View.GONE);
                // This remote URL is what the submit branch checks and sends as the rated video.
                videoUrl = mPhotoVideoInfoBean.getVideo_url();
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), "mediaPlayerSample"))).createMediaSource(Uri.parse(mPhotoVideoInfoBean.getVideo_url()));
                // Wrapping the source in LoopingMediaSource makes the clip repeat. prepare(...,
                // true, false) resets the position to the start and keeps the player's other
                // state.
                LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
                player.prepare(loopingSource, true, false);
            });
        } else {
            ViewGroup.LayoutParams lp = basicVideoContainer.getLayoutParams();
            ImageUtil.ImageSize displaySize = ImageUtil.getThumbnailDisplaySize(mPhotoVideoInfoBean.getVideo_width(),
                    mPhotoVideoInfoBean.getVideo_height(),
                    getImageMaxEdge(),
                    getImageMinEdge());
            lp.height = displaySize.height;
            lp.width = displaySize.width;

            //基础视频
            getActivity().runOnUiThread(() -> {
                basicVideoContainer.setVisibility(View.VISIBLE);
                basicVideoUpload.setVisibility(View.GONE);
                // Stored as the basic video value, which submit sends even when it is empty.
                videoUrl2 = mPhotoVideoInfoBean.getVideo_url();
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), "mediaPlayerSample"))).createMediaSource(Uri.parse(mPhotoVideoInfoBean.getVideo_url()));
                LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
                player2.prepare(loopingSource, true, false);
            });
        }
    }

    //默认图片大小
    private static int getImageMaxEdge() {
        // The maximum and minimum edges are both dpToPx(74), so the thumbnail limits share one
        // value; at a density of 2 that is 148 px.
        return (int) My.Device.dpToPx(74);
    }

    private static int getImageMinEdge() {
        return (int) My.Device.dpToPx(74);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSubmit) {
            //不填基础视频
            if (TextUtils.isEmpty(videoUrl)) {
                ContextHelper.showToast(ContextHelper.getString(R.string.please_upload_rated_video), Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(img1Url)) {
                ContextHelper.showToast(ContextHelper.getString(R.string.please_upload_selfie), Toast.LENGTH_SHORT);
            } else {
                // The view model's response arrives through mutableLiveData, handled in
                // initObserve.
                model.anchorVerifyApply(videoUrl, videoUrl2, img1Url, img2Url, taskBeginFlag);
            }
        } else if (v.getId() == R.id.videoUpload) {
            // videoType is set before the picker opens so the upload callbacks route the result to
            // the rated-video slot.
            videoType = true;
            mFileController.getChooseHelper().startSelectVideo();
        } else if (v.getId() == R.id.selfieUpload) {
            //自拍
            mFileController.getChooseHelper().startTakePhotoVideo(2);
        } else if (v.getId() == R.id.ivselfieDel) {
            // Clearing img1Url makes submit ask for a selfie again until a new upload succeeds.
            img1Url = "";
            selfieContainer.setVisibility(View.GONE);
            selfieUpload.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.ivVideoDel) {
            // The URL and visibility are reset and the player is stopped until another video is
            // chosen.
            videoUrl = "";
            player.stop(true);
            videoContainer.setVisibility(View.GONE);
            videoUpload.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.basicVideoUpload) {
            videoType = false;
            mFileController.getChooseHelper().startSelectVideo();
        } else if (v.getId() == R.id.ivBasicVideoDel) {
            // Clears the basic video slot the same way the rated video delete does, using player2
            // and the basic views.
            videoUrl2 = "";
            player2.stop(true);
            basicVideoContainer.setVisibility(View.GONE);
            basicVideoUpload.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.clWeek1) {
            //仅限这周可选
            taskBeginFlag = 1;
            tvWeek.setText(ContextHelper.getString(R.string.this_week));
            ivWeek1.setVisibility(View.VISIBLE);
            ivWeek2.setVisibility(View.GONE);
            // Picking a week also closes the week list that tvWeek opened.
            llWeek.setVisibility(View.GONE);

        } else if (v.getId() == R.id.clWeek2) {
            //仅限下周可选
            taskBeginFlag = 2;
            tvWeek.setText(ContextHelper.getString(R.string.next_week));
            ivWeek1.setVisibility(View.GONE);
            ivWeek2.setVisibility(View.VISIBLE);
            llWeek.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tvWeek) {
            // tvWeek toggles the week list open and closed.
            if (llWeek.getVisibility() == View.GONE) {
                llWeek.setVisibility(View.VISIBLE);
            } else {
                llWeek.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the choose helper, which delivers picked files to the
        // listeners built in init.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //编辑
        if (mAdapter.getData().size() > 2) {
        } else {
            if (TextUtils.isEmpty(mAdapter.getItem(position).getUrl())) {
                mFileController.getChooseHelper().startChooseImageMatisseMultiple(3 - mAdapter.getData().size());
            }
        }
    }
}
