/*
 * Composes a new moment: text with inline smileys or translated text, up to nine images in a
 * draggable grid, a single looping video, one recorded audio clip, an optional location and a
 * chosen topic. Taps in onClick and picker results in onActivityResult go to the
 * MomentCreateContract presenter. The presenter reports back through the View methods such as
 * chooseImageResult, chooseVideoResult, bindTopic and the onUpload callbacks, and the onUpload
 * callbacks move their work onto the UI thread with runOnUiThread. The image adapter's list, the
 * ExoPlayer and the stored location are shared by all of these paths. setPresenter must run before
 * init, since init calls mPresenter.getTopic().
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentImageAdd;
import com.daltador.alive.adapters.AdapterMomentTopic;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.TagInfo;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.constant.ChatMessagePanelStatus;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MomentAudioHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.UploadLocationHelper;
import com.daltador.alive.media.chat_message.ImageUtil;
import com.daltador.alive.media.chat_message.audioplayer.BaseAudioControl;
import com.daltador.alive.media.chat_message.audioplayer.Playable;
import com.daltador.alive.mvp.contract.MomentCreateContract;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.mvp.presenter.MomentAudioRecordPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.DialogMomentAudioRecord;
import com.daltador.alive.ui.dialogs.DialogTranslation;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FragmentMomentCreate extends HPLifecycleFragment
        implements MomentCreateContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        ControlKeyboardDetector.IControlKeyboardDetectorListener {

    /**
     * Set through setPresenter, which also registers it as a lifecycle observer; init,
     * onActivityResult and every click handler dereference it without a null check.
     */
    private MomentCreateContract.Presenter mPresenter;

    /**
     * Holds the picked images followed by one entry with an empty URL that acts as the "add" cell;
     * once nine images are present the add cell is dropped, so the list holds at most nine
     * entries.
     */
    private AdapterMomentImageAdd mAdapter;

    private RecyclerView mRecyclerView;

    /**
     * mTvLocation shows the chosen place or the "add location" text; mTvWord shows the live
     * character count of mEdInput.
     */
    private TextView mTvLocation, mTvWord;

    private EditText mEdInput;

    private ImageView mIvCamera, mIvImage, mIvAudio;

    private View mViewPanelRoot;

    /**
     * Tracks keyboard show/hide and remembers the keyboard height, which is reused as the height
     * of the emoji panel and as the bottom padding of the content.
     */
    private ControlKeyboardCacheDetector mKeyboardDetector;

    private TextView mTvCountry;

    private ImageView mIvLocationClose;

    private View mViewContent;

    private MessageContainerPanel mContainerPanel;

    private PlayerView mVideoView;

    /**
     * Built in init and attached to mVideoView; onDestroy stops, releases and nulls it, which is
     * why ivVideoDel checks it for null.
     */
    private ExoPlayer player;

    private View mViewVideoDel;

    private ImageView mIvSmile;

    private ImageView mIvAnimator;

    private TextView mTvDuring;

    /**
     * mViewAudio is visible only while an audio clip is attached, and that visibility is what the
     * ivAudio handler checks to allow only one clip.
     */
    private View mViewAudio, mViewAudioClose, mViewAudioContent, mViewVideoContainer;

    private DialogMomentAudioRecord mDialogAudio;

    private MomentAudioRecordPresenter mAudioPresenter;

    private AdapterMomentTopic mAdapterTopic;

    /**
     * The shared MomentAudioHelper singleton used to play back the attached clip.
     */
    private MomentAudioHelper mControl;

    /**
     * Listener of the most recent preview playback; chooseAudioResult compares it with the
     * helper's current listener before detaching it.
     */
    private MomentAudioControlListener mOnPlayListener;

    /**
     * Proximity sensor used to switch audio output; the listener is registered in
     * onResumeWithAccount and unregistered in onPause, and only when both fields are non-null.
     */
    private SensorManager sensorManager;
    private Sensor proximitySensor;

    private DialogTranslation mDialogTranslation;

    /**
     * Last location returned by the picker; null when none was picked or the user cleared it, and
     * read again when the moment is sent.
     */
    private ManagerLocation.LocationDevice.LocationInfo mLocationData;

    private RecyclerView mRecyclerViewTopic;

    /**
     * Copied from the "Extra" argument in init and passed to the topic adapter on each topic
     * click.
     */
    private boolean isCheck;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_create;
    }

    @Override
    protected void initControls(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mEdInput = rootView.findViewById(R.id.editText);
        mIvCamera = rootView.findViewById(R.id.ivCamera);
        mIvImage = rootView.findViewById(R.id.ivUploadImage);
        mIvAudio = rootView.findViewById(R.id.ivAudio);
        mIvSmile = rootView.findViewById(R.id.ivSmile);
        mTvLocation = rootView.findViewById(R.id.tvLocation);
        mViewPanelRoot = rootView.findViewById(R.id.framePanel);
        mKeyboardDetector = rootView.findViewById(R.id.keyboardDetector);
        mContainerPanel = rootView.findViewById(R.id.containerPanel);
        mViewContent = rootView.findViewById(R.id.viewContent);
        mIvLocationClose = rootView.findViewById(R.id.ivClose);
        mTvCountry = rootView.findViewById(R.id.tvCountry);
        mVideoView = rootView.findViewById(R.id.videoView);
        mViewAudio = rootView.findViewById(R.id.viewAudio);
        mIvAnimator = rootView.findViewById(R.id.ivAnimator);
        mTvDuring = rootView.findViewById(R.id.tvDuring);
        mViewAudioContent = rootView.findViewById(R.id.viewAudioContent);
        mViewAudioClose = rootView.findViewById(R.id.ivAudioClose);
        mViewVideoContainer = rootView.findViewById(R.id.videoContainer);
        mViewVideoDel = rootView.findViewById(R.id.ivVideoDel);
        mTvWord = rootView.findViewById(R.id.tvWord);
        mRecyclerViewTopic = rootView.findViewById(R.id.recyclerViewTopic);

        // Topics scroll horizontally in one row.
        mRecyclerViewTopic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rootView.findViewById(R.id.viewSend).setOnClickListener(this);
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);

        // Image grid with four cells per row, so nine images plus the add cell wrap over three
        // rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mTvLocation.setOnClickListener(this);
        mIvImage.setOnClickListener(this);
        mIvCamera.setOnClickListener(this);
        mIvSmile.setOnClickListener(this);
        mIvAudio.setOnClickListener(this);

        mViewVideoDel.setOnClickListener(this);
        mViewAudioClose.setOnClickListener(this);
        mIvLocationClose.setOnClickListener(this);
        mViewAudioContent.setOnClickListener(this);

        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter label; for a 12-character text it shows "12/580".
                mTvWord.setText(s.length() + "/580");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter decodes the request and result codes of the picker and camera activities
        // it started.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void init() {
        // When no arguments are attached, isCheck keeps its default false.
        if (getArguments() != null) {
            isCheck = getArguments().getBoolean("Extra");
        }
        initSensor();
        // Deferred until after layout so the panel's real height is known. That height is then
        // fixed as an explicit layout height, which upAnim and bottomAnim read as their base.
        // Keyboard callbacks are hooked up only when that height is positive.
        mViewPanelRoot.post(() -> {
            if (mViewPanelRoot.getHeight() > 0) {
                mViewPanelRoot.getLayoutParams().height = mViewPanelRoot.getHeight();
                mKeyboardDetector.addKeyboardStateChangedListener(this);
            }
        });
        mViewPanelRoot.setOnClickListener(this);
        // Both adapters start empty; images arrive via chooseImageResult and topics via bindTopic.
        mAdapter = new AdapterMomentImageAdd(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapterTopic = new AdapterMomentTopic(new ArrayList<>());
        mAdapterTopic.bindToRecyclerView(mRecyclerViewTopic);
        mAdapterTopic.setOnItemClickListener(this);

        //拖拽
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Drag is enabled through the ivImage view inside each grid cell, so images can be
        // reordered; createMoment receives the list in its current order.
        mAdapter.enableDragItem(itemTouchHelper, R.id.ivImage, true);

        mAdapter.setOnItemClickListener(this);

        // Built with the application context. Because play-when-ready is set here, any video
        // prepared later in chooseVideoResult starts as soon as it is buffered.
        player = new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).build();
        mVideoView.setPlayer(player);
        mVideoView.setControllerAutoShow(false);
        player.setPlayWhenReady(true);
        mControl = MomentAudioHelper.getInstance();
        // The answer arrives asynchronously in bindTopic.
        mPresenter.getTopic();
    }

    /**
     * Stores the flag under "Extra", the key that both init and bindTopic read back.
     */
    public static FragmentMomentCreate newInstance(boolean isCheck) {
        Bundle arguments = new Bundle();
        FragmentMomentCreate fragment = new FragmentMomentCreate();
        arguments.putBoolean("Extra", isCheck);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setPresenter(MomentCreateContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering it as an observer lets the presenter follow this fragment's lifecycle.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLocation) {
            // The result is stored before it is checked, so a null result also clears the location
            // that send would use. The labels change only when a country name is present.
            UploadLocationHelper.getInstance().getLocation(getActivity(),
                    getEnvironment(),
                    locationInfo -> {
                        mLocationData = locationInfo;
                        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.getAddress().getCountryName())) {
                            mTvCountry.setVisibility(View.VISIBLE);
                            mTvCountry.setText(locationInfo.getAddress().getCountryName());
                            mIvLocationClose.setVisibility(View.VISIBLE);
                            // Label is "Country-Locality", or just the country when locality is
                            // empty; for example country "France" and locality "Lyon" give
                            // "France-Lyon".
                            if (TextUtils.isEmpty(locationInfo.getAddress().getLocality())) {
                                mTvLocation.setText(locationInfo.getAddress().getCountryName());
                            } else {
                                mTvLocation.setText(locationInfo.getAddress().getCountryName() + "-" + locationInfo.getAddress().getLocality());
                            }
                        }
                    });
        } else if (id == R.id.ivUploadImage) {
            // Images and a video cannot be combined, so an attached video blocks the gallery.
            if (mPresenter.getVideoDetail() != null) {
                ContextHelper.showToast(R.string.video_and_image_fail, Toast.LENGTH_SHORT);
                return;
            }

            galleryAction();
        } else if (id == R.id.ivCamera) {
            if (mPresenter.getVideoDetail() != null) {
                ContextHelper.showToast(R.string.video_only_one, Toast.LENGTH_SHORT);
                return;
            }

            // With images in the grid the camera adds a photo; with an empty grid it records a
            // video, the only point where a video can come from the camera.
            if (mAdapter.getItemCount() > 0) {
                mPresenter.takePhoto();
            } else {
                mPresenter.takeVideo();
            }
        } else if (id == R.id.viewSend) {

            // Rebuilds the same "Country-Locality" string shown in the label; it stays null when
            // no location is set or the country name is empty.
            String locationData = null;
            if (mLocationData != null && !TextUtils.isEmpty(mLocationData.getAddress().getCountryName())) {
                if (TextUtils.isEmpty(mLocationData.getAddress().getLocality())) {
                    locationData = mLocationData.getAddress().getCountryName();
                } else {
                    locationData = mLocationData.getAddress().getCountryName() + "-" + mLocationData.getAddress().getLocality();
                }
            }
            // The adapter list is passed as is, so it still contains the empty add-cell entry
            // whenever fewer than nine images are present.
            mPresenter.createMoment(mAdapter.getData(), mEdInput.getText().toString(), locationData, mAdapterTopic.getSelectId());
        } else if (id == R.id.ivSmile) {
            setContainerPanelStatus();
        } else if (id == R.id.ivAudioClose) {
            mViewAudio.setVisibility(View.GONE);
            mPresenter.delAudio();
        } else if (id == R.id.viewBack) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (id == R.id.framePanel) {
            // Tapping the empty panel area dismisses both the keyboard and, with an animation, a
            // visible emoji panel.
            mKeyboardDetector.hideKeyboard();
            if (mContainerPanel.getVisibility() == View.VISIBLE) {
                bottomAnim();
            }
        } else if (id == R.id.ivClose) {
            // Restores the location row to its default state and forgets the stored location, so
            // send passes a null location.
            mTvCountry.setVisibility(View.GONE);
            mIvLocationClose.setVisibility(View.GONE);
            mLocationData = null;
            mTvLocation.setText(ContextHelper.getString(R.string.add_location));
        } else if (id == R.id.viewAudioContent) {
            if (mControl != null && mPresenter.getAudioDetail() != null) {
                // Shows the animated drawable first, so play() in the listener finds an
                // AnimationDrawable to start.
                initPlayAnim();
                // The URL comes from the tag set in chooseAudioResult. The listener animates only
                // while this URL still matches the clip being played.
                mOnPlayListener = new MomentAudioControlListener(mPresenter.getAudioDetail(), mTvDuring.getTag().toString());

                // Playback of the attached clip starts after a 500 ms delay.
                mControl.startPlayAudioDelay(500, mPresenter.getAudioDetail(), mOnPlayListener);
            }
        } else if (id == R.id.ivAudio) {
            // Only one clip is allowed, and mViewAudio being visible means one is already
            // attached.
            if (mViewAudio.getVisibility() == View.GONE) {
                if (mPresenter.isCanAudio()) {
                    // Microphone permission is requested first and storage permission only after
                    // it is granted; the record dialog opens only when both are granted.
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(),
                            EPermission.RECORD_AUDIO,
                            (permission, isSuccess, isAlways) -> {
                                if (permission == EPermission.RECORD_AUDIO && isSuccess) {
                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(),
                                            EPermission.STORAGE,
                                            (permissionIn, isSuccessIn, isAlwaysIn) -> {
                                                if (permissionIn == EPermission.STORAGE && isSuccessIn) {
                                                    showAudioDialog();
                                                }
                                            });
                                }
                            });
                } else {
                    // When the presenter disallows audio, a non-cancelable alert shows the
                    // threshold from ShareSettingHelper and offers to open the verification
                    // settings.
                    DialogContainer container = Dialogs.showAlertDialog(getContext(),
                            ContextHelper.getString(R.string.note),
                            String.format(ContextHelper.getString(R.string.add_audio_need),
                                    ShareSettingHelper.getInstance().getMomentAudio()),
                            ContextHelper.getString(R.string.personal_verify_now),
                            (dialog, which) -> startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent),
                            null,
                            null,
                            ContextHelper.getString(R.string.app_cancel),
                            (dialog, which) -> dialog.cancel());
                    container.setCanceledOnTouchOutside(false);
                    container.setCancelable(false);
                    container.show();
                }
            } else {
                ContextHelper.showToast(R.string.audio_only_one, Toast.LENGTH_SHORT);

            }
        } else if (id == R.id.ivVideoDel) {
            if (player != null) {
                // stop(true) also resets the player, which clears the current media before the
                // video is dropped from the presenter.
                player.stop(true);
            }
            mPresenter.delVideo();
            mViewVideoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindTopic(List<TagInfo> resultData) {
        // Reads "Extra" from the arguments again (the same value as isCheck) and preselects the
        // first topic when it is true and the list is non-empty.
        if (resultData != null && !resultData.isEmpty() && getArguments() != null && getArguments().getBoolean("Extra")) {
            resultData.get(0).setIs_select(true);
        }
        mAdapterTopic.setNewData(resultData);
    }

    /**
     * Keeps the add cell last. Empty list: the image plus a new add cell. Fewer than nine entries:
     * the image goes before the add cell. Nine entries (eight images plus add cell): the image is
     * inserted before the add cell, the list reaches ten, and the add cell is removed, leaving
     * nine images. New images start with progress 0 and status 1.
     */
    @Override
    public void chooseImageResult(String uri) {
        if (mAdapter.getData().size() == 0) {
            ImageAddInfo info = new ImageAddInfo();
            info.setUrl(uri);
            info.setProgress(0);
            info.setStatus(1);
            mAdapter.addData(info);
            mAdapter.addData(new ImageAddInfo());
        } else if (mAdapter.getData().size() < 9) {
            ImageAddInfo info = new ImageAddInfo();
            info.setUrl(uri);
            info.setProgress(0);
            info.setStatus(1);
            mAdapter.addData(mAdapter.getData().size() - 1, info);
        } else {
            ImageAddInfo info = new ImageAddInfo();
            info.setUrl(uri);
            info.setProgress(0);
            info.setStatus(1);
            mAdapter.addData(mAdapter.getData().size() - 1, info);
            mAdapter.remove(mAdapter.getData().size() - 1);
        }
    }

    /**
     * 展示录音弹窗
     */
    private void showAudioDialog() {
        if (mDialogAudio == null) {
            mDialogAudio = DialogMomentAudioRecord.newInstance();
            mAudioPresenter = new MomentAudioRecordPresenter(mDialogAudio, getAccount());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogAudio, "dialog_moment_audio_record");
    }

    private void showTranslation() {
        // The existing dialog is looked up by tag first, so a second copy is not added while one
        // is already attached.
        mDialogTranslation = (DialogTranslation) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_translation");
        if (mDialogTranslation == null) {
            mDialogTranslation = DialogTranslation.newInstance(4);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogTranslation, "dialog_translation");
        }
    }

    /**
     * 相册/视屏
     */
    private void galleryAction() {
        View.OnClickListener itemClickAction = v -> {
            cancelMenuDialog();
            int id = v.getId();
            if (id == R.id.itemPicture) {
                // A URL on the last entry means the grid holds nine images and no add cell, so
                // nothing can be added.
                if (mAdapter.getData().size() != 0 && !TextUtils.isEmpty(mAdapter.getItem(mAdapter.getData().size() - 1).getUrl())) {
                    return;
                }

                if (mAdapter.getData().size() == 0) {
                    mPresenter.chooseImage(9);
                } else {
                    // The count is the remaining slots: three images plus the add cell give 4
                    // items, so 10 - 4 = 6 = 9 - 3.
                    mPresenter.chooseImage(10 - mAdapter.getItemCount());
                }
            } else if (id == R.id.itemVideo) {
                // When the presenter disallows video, the same non-cancelable verification alert
                // is shown instead of the picker.
                if (!mPresenter.isCanVideo()) {
                    DialogContainer container = Dialogs.showAlertDialog(getContext(),
                            ContextHelper.getString(R.string.note),
                            String.format(ContextHelper.getString(R.string.add_video_need),
                                    ShareSettingHelper.getInstance().getMomentVideo()),
                            ContextHelper.getString(R.string.personal_verify_now),
                            (dialog, which) -> startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent),
                            null,
                            null,
                            ContextHelper.getString(R.string.app_cancel),
                            (dialog, which) -> dialog.cancel());
                    container.setCanceledOnTouchOutside(false);
                    container.setCancelable(false);
                    container.show();
                } else {
                    mPresenter.chooseVideo();
                }
            }
        };
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_select_menu, null, false);
        MenuUtil.bindItem(view, R.id.itemPicture, EMenuAction.IMAGE, R.string.image, itemClickAction);
        if (mAdapter.getItemCount() == 0) {
            MenuUtil.bindItem(view, R.id.itemVideo, EMenuAction.VIDEO, R.string.video, itemClickAction);
        }
        showMenuDialog(view);
    }

    @Override
    public void chooseVideoResult(VideoDetailInfo info) {
        // Sizes the container from the video's own width and height, bounded by the 320 dp and 180
        // dp edges returned by getImageMaxEdge and getImageMinEdge.
        ViewGroup.LayoutParams layoutParams = mViewVideoContainer.getLayoutParams();

        // 计算宽高
        ImageUtil.ImageSize result = ImageUtil.getThumbnailDisplaySize(
                info.getVideo_width(), info.getVideo_height(), getImageMaxEdge(), getImageMinEdge()
        );
        layoutParams.height = result.height;
        layoutParams.width = result.width;
        LogUtils.d("videoResult", "width:" + layoutParams.width + "height:" + layoutParams.height);
        mViewVideoContainer.setVisibility(View.VISIBLE);

        // 构建源
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory(
                Util.getUserAgent(getContext(), "mediaPlayerSample")
        );

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(info.getVideo_url()));

        // 循环播放
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
        // Wraps the source in a LoopingMediaSource so it repeats. prepare resets the position but
        // not the player state, and playback starts on its own because play-when-ready was set in
        // init.
        player.prepare(loopingSource, true, false);
    }

    @Override
    public void chooseAudioResult(AudioDetailInfo info) {
        // Shows the clip row and stores the URL in the duration label's tag, where the
        // ivAudio-content click reads it back.
        mViewAudio.setVisibility(View.VISIBLE);
        mTvDuring.setTag(info.getUrl());
        // The duration is shown as a seconds value followed by a double-quote mark.
        mTvDuring.setText(DateTimeHelper.getSecondsByMilliseconds(info.getDuring()) + "\"");

        // Keeps the animation in step with the shared helper. If another clip (or none) is
        // playing, this fragment's listener is detached only if it is the helper's current one,
        // and the animation stops. Otherwise the listener is reattached and the animation resumes.
        if (!isMomentPlaying(mControl, info)) {
            if (mControl.getAudioControlListener() != null && mControl.getAudioControlListener().equals(mOnPlayListener)) {
                mControl.changeAudioControlListener(null);
            }
            stop();
        } else {
            mControl.changeAudioControlListener(mOnPlayListener);
            play();
        }
    }

    @Override
    public void chooseError(int type) {
        // The type argument is not read; every error shows the moment duration limit from
        // ShareSettingHelper, posted to the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> ContextHelper.showToast(String.format(
                    ContextHelper.getString(R.string.moment_video_duration_limit),
                    ShareSettingHelper.getInstance().getMomentDuring()), Toast.LENGTH_LONG));
        }
    }

    private boolean isMomentPlaying(MomentAudioHelper audioControl, AudioDetailInfo data) {
        // Matches by URL only; returns false when nothing is playing.
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().getUrl().equals(data.getUrl());
    }

    private void play() {
        // Starts only when the current drawable is an AnimationDrawable, as set by initPlayAnim.
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = ((AnimationDrawable) mIvAnimator.getDrawable());
            animationDrawable.start();
        }
    }

    private void stop() {
        // endPlayAnim, which swaps in the static frame, runs only when the current drawable is an
        // AnimationDrawable.
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = ((AnimationDrawable) mIvAnimator.getDrawable());
            animationDrawable.stop();
            endPlayAnim();
        }
    }

    private void initPlayAnim() {
        mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left);
    }

    private void endPlayAnim() {
        mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left_3);
    }

    @Override
    public void onCreateSuccess() {
        // Sets a global flag and clears the first-moment marker for this user before closing the
        // screen.
        GlobalData.newInstance().setKeyValue("createMomentSuccess", true);
        SaveGlobalHelper.getInstance().setFirstMoment(getAccount().getProfile().getUserID(), false);
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void showFullProgress(boolean isShow) {
        progress(isShow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops, releases and nulls the player, then detaches it from the view; any exception is
        // logged rather than thrown from onDestroy.
        try {
            if (player != null) {
                player.stop(true);
                player.release();
                player = null;
            }
            if (mVideoView != null) {
                mVideoView.setPlayer(null);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the add cell (empty URL) reacts here; 4 images plus the add cell give 10 - 5 = 5
        // free slots. Taps on image cells do nothing in this handler.
        if (adapter == mAdapter) {
            if (TextUtils.isEmpty(mAdapter.getItem(position).getUrl())) {
                mPresenter.chooseImage(10 - mAdapter.getData().size());
            }
        } else if (adapter == mAdapterTopic) {
            // The topic adapter decides how the selection changes, using the flag from the
            // arguments.
            mAdapterTopic.setSelect(position, isCheck);
        }
    }

    private void initSensor() {
        if (getActivity() == null) {
            return;
        }
        // getDefaultSensor may return null on devices without a proximity sensor; then the
        // listener is never registered.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            //获取传感器类型
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // The keyboard detector runs only between resume and pause.
        mKeyboardDetector.resume();
        // Refreshes the user's own data on every resume; bindSelf then checks whether text posting
        // is allowed.
        mPresenter.getSelf();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyboardDetector.pause();
        if (MomentAudioHelper.getInstance() != null) {
            // Stops any preview playback when the screen loses focus.
            MomentAudioHelper.getInstance().stopAudio();
        }
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A proximity reading of exactly 0 is taken as "near" and switches the helper to
            // earpiece mode; any other reading switches it back.
            if (0.0F == event.values[0]) {
                MomentAudioHelper.getInstance().setEarPhoneModeEnable(true);  // 接近
            } else {
                MomentAudioHelper.getInstance().setEarPhoneModeEnable(false);//远离
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    };

    /**
     * Inserts the smiley's mask text at the cursor, or replaces the selection, then covers it with
     * an image span; a position past the text end falls back to 0. Example: a cursor at 1 and a
     * 4-character mask put the span over 1..5 and the cursor at 5. Any failure is logged and
     * leaves the input as it was.
     */
    @Override
    public void addSmileMessage(SmileGroup item) {
        try {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mEdInput.getText());
            int start = mEdInput.getSelectionStart();
            int end = mEdInput.getSelectionEnd();
            if (stringBuilder.length() < start) {
                start = 0;
            }
            if (stringBuilder.length() < end) {
                end = 0;
            }
            if (start == end) {
                stringBuilder.insert(start, item.Mask);
            } else {
                stringBuilder.replace(start, end, item.Mask);
            }

            // The span is sized from the text_18 dimension; when no span exists for the mask, the
            // mask stays as plain text.
            ImageSpan smileSpan = SmilesHolder.getSmileSpan(item.Mask,
                    ContextHelper.getApplicationContext().getResources().
                            getDimensionPixelSize(R.dimen.text_18));
            if (smileSpan != null) {
                // With INCLUSIVE_EXCLUSIVE, text typed right before the smiley joins the span,
                // while text typed right after it does not.
                stringBuilder.setSpan(smileSpan,
                        start, start + item.Mask.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            end = start + item.Mask.length();


            // The text is set as SPANNABLE so the image span survives in the field.
            mEdInput.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            mEdInput.setSelection(end, end);
            mEdInput.requestFocus();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Same insert-or-replace logic as addSmileMessage, but it edits the live Editable directly and
     * adds no span. The cursor ends after the inserted value.
     */
    @Override
    public void addTranslate(String value) {
        Editable stringBuilder = mEdInput.getText();
        int start = mEdInput.getSelectionStart();
        int end = mEdInput.getSelectionEnd();
        if (stringBuilder.length() < start) {
            start = 0;
        }
        if (stringBuilder.length() < end) {
            end = 0;
        }
        if (start == end) {
            stringBuilder.insert(start, value);
        } else {
            stringBuilder.replace(start, end, value);
        }
        end = start + value.length();
        mEdInput.setText(stringBuilder);
        mEdInput.setSelection(end, end);
        mEdInput.requestFocus();
    }

    @Override
    public void showProgress(boolean isShow) {
        showFullProgress(isShow);
    }

    @Override
    public void onUploadStart() {
    }

    /**
     * Marks every entry whose URL matches as status 2 and redraws that cell; entries without a
     * URL, such as the add cell, are skipped.
     */
    @Override
    public void onUploadEnd(String url) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                LogUtils.d("Thread", "success:" + Thread.currentThread().getName() + "");
                List<ImageAddInfo> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getUrl()) && data.get(i).getUrl().equals(url)) {
                        data.get(i).setStatus(2);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            });
        }
    }

    @Override
    public void onUploadError(String url) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Removes each entry matching the failed URL and shows a toast for each removal.
                List<ImageAddInfo> data = mAdapter.getData();
                boolean removed = false;
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getUrl()) && data.get(i).getUrl().equals(url)) {
                        ContextHelper.showToast(R.string.picture_upload_error, Toast.LENGTH_SHORT);
                        mAdapter.remove(i);
                        removed = true;
                    }
                }
                // A full list has no add cell, so it is restored once an image is removed.
                if (removed && !data.isEmpty() && !TextUtils.isEmpty(data.get(data.size() - 1).getUrl())) {
                    mAdapter.addData(new ImageAddInfo());
                }
            });
        }
    }

    /**
     * Stores the upload fraction on each matching entry, sets it back to status 1 and redraws that
     * cell.
     */
    @Override
    public void onUploadProgress(String url, float progress) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                LogUtils.d("Thread", "progress:" + Thread.currentThread().getName() + "");
                List<ImageAddInfo> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getUrl()) && data.get(i).getUrl().equals(url)) {
                        data.get(i).setProgress(progress);
                        data.get(i).setStatus(1);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            });
        }
    }

    @Override
    public void onKeyboardShow() {
        // Pads the content by the keyboard height so the input stays above it, and saves that
        // height for the emoji panel.
        mViewContent.setPadding(0, 0, 0, mKeyboardDetector.getKeyboardHeight());
        mKeyboardDetector.saveKeyboardHeight();
        // The keyboard and the emoji panel share the same space, so showing the keyboard hides the
        // panel.
        if (mContainerPanel.getVisibility() == View.VISIBLE) {
            mContainerPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardHide() {
        // While the emoji panel is visible it fills the keyboard's space, so the padding is
        // removed only when the panel is gone.
        if (mContainerPanel.getVisibility() == View.GONE) {
            mViewContent.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight) {
    }

    /**
     * Shows the same non-cancelable video verification alert as the gallery menu, built from the
     * moment video setting.
     */
    @Override
    public void onVideoTruestLack() {
        DialogContainer container = Dialogs.showAlertDialog(getContext(),
                ContextHelper.getString(R.string.note),
                String.format(ContextHelper.getString(R.string.add_video_need),
                        ShareSettingHelper.getInstance().getMomentVideo()),
                ContextHelper.getString(R.string.personal_verify_now),
                (dialog, which) -> startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent),
                null,
                null,
                ContextHelper.getString(R.string.app_cancel),
                (dialog, which) -> dialog.cancel());
        container.setCanceledOnTouchOutside(false);
        container.setCancelable(false);
        container.show();
    }

    /**
     * Same alert as for video, using the text requirement and the moment text setting.
     */
    @Override
    public void onTextTrustLack() {
        DialogContainer container = Dialogs.showAlertDialog(getContext(),
                ContextHelper.getString(R.string.note),
                String.format(ContextHelper.getString(R.string.add_text_need),
                        ShareSettingHelper.getInstance().getMomentText()),
                ContextHelper.getString(R.string.personal_verify_now),
                (dialog, which) -> startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent),
                null,
                null,
                ContextHelper.getString(R.string.app_cancel),
                (dialog, which) -> dialog.cancel());
        container.setCanceledOnTouchOutside(false);
        container.setCancelable(false);
        container.show();
    }

    @Override
    public void bindSelf(UserSelfModule data) {
        // Runs after each getSelf refresh, so the text alert can reappear on every resume while
        // text remains disallowed.
        if (!mPresenter.isCanText()) {
            onTextTrustLack();
        }
    }

    /**
     * Switches between the keyboard and the emoji panel. The emoji fragment is created and added
     * once under its tag. Keyboard hidden and panel gone: the panel slides up. Keyboard hidden and
     * panel shown: focus returns to the input and the keyboard opens, and onKeyboardShow hides the
     * panel. Keyboard shown: it is hidden and the panel takes the keyboard's height at once.
     */
    private void setContainerPanelStatus() {
        FragmentMessageEmoji fragmentMessageEmoji =
                (FragmentMessageEmoji) getChildFragmentManager().findFragmentByTag(ChatMessagePanelStatus.EMOJI.toString());

        if (fragmentMessageEmoji == null) {
            fragmentMessageEmoji = FragmentMessageEmoji.newInstance();

            // The presenter is created only for the fragment; no reference to it is kept here.
            new MessageEmojiPresenter(fragmentMessageEmoji);

            FragmentAddUtils.addFragmentWithTag(
                    getChildFragmentManager().beginTransaction(),
                    fragmentMessageEmoji,
                    R.id.containerPanel,
                    ChatMessagePanelStatus.EMOJI.toString()
            );
        }
        if (mKeyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (mContainerPanel.getVisibility() == View.GONE) {
                upAnim();
            } else {
                mEdInput.requestFocus();
                mKeyboardDetector.showKeyboard();
            }
        } else {
            mKeyboardDetector.hideKeyboard();
            // The panel is sized to the saved keyboard height so it fills the keyboard's space
            // exactly.
            mContainerPanel.setLayoutParams(mKeyboardDetector.getKeyboardHeight());

            if (mContainerPanel.getVisibility() == View.GONE) {
                mContainerPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Animates from the fixed panel-root height down by the keyboard height; padding is the
     * distance moved. With a root of 1200 px and a keyboard of 700 px the values run 1200→500, so
     * padding and panel height grow 0→700. The panel becomes visible when the animation starts.
     */
    private void upAnim() {
        final int currentHeight = mViewPanelRoot.getLayoutParams().height;
        final int keyboardHeight = mKeyboardDetector.getKeyboardHeight();
        AnimatorHelper.animatorBottomUp(currentHeight,
                currentHeight - keyboardHeight,
                animation -> {
                    int currentPadding = Math.abs(currentHeight - (Integer) animation.getAnimatedValue());
                    mViewContent.setPadding(0, 0, 0, currentPadding);
                    mContainerPanel.setLayoutParams(currentPadding);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mContainerPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Reverse of upAnim: values run from height minus keyboard back to height, so padding shrinks
     * from keyboard height to 0, and the panel is hidden only after the animation ends.
     */
    private void bottomAnim() {
        final int currentHeight = mViewPanelRoot.getLayoutParams().height;
        final int keyboardHeight = mKeyboardDetector.getKeyboardHeight();
        AnimatorHelper.animatorBottomUp(currentHeight - keyboardHeight,
                currentHeight,
                animation -> {
                    int currentPadding = Math.abs(currentHeight - (Integer) animation.getAnimatedValue());
                    mViewContent.setPadding(0, 0, 0, currentPadding);
                    mContainerPanel.setLayoutParams(currentPadding);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mContainerPanel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }


    /**
     * Largest edge of the video container, 320 dp in pixels.
     */
    private static int getImageMaxEdge() {
        return (int) My.Device.dpToPx(320);
    }

    /**
     * Smallest edge of the video container, 180 dp in pixels.
     */
    private static int getImageMinEdge() {
        return (int) My.Device.dpToPx(180);
    }


    /**
     * Drives the play animation from the shared audio helper's callbacks for one preview. It
     * captures the clip detail and the URL from the label's tag at tap time, and animates only
     * while they match.
     */
    private class MomentAudioControlListener implements BaseAudioControl.AudioControlListener {

        private AudioDetailInfo data;

        private String url;

        MomentAudioControlListener(AudioDetailInfo data, String url) {
            this.data = data;
            this.url = url;
        }

        @Override
        public void onAudioControllerReady(Playable playable) {
            if (isTheSame()) {
                play();
            }
        }

        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {
        }

        @Override
        public void onEndPlay(Playable playable) {
            if (isTheSame()) {
                stop();
            }
        }

        private boolean isTheSame() {
            // False when the clip has no URL, so the animation is never touched in that case.
            return !TextUtils.isEmpty(data.getUrl()) && data.getUrl().equals(url);
        }
    }
}
