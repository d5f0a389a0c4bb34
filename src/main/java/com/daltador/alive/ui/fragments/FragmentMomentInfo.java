/*
 * Shows one moment (a post with text, images or a video) with its comment thread below it, and
 * lets the viewer like it, gift it, comment on it and reply to comments. The presenter fetches
 * data and reports back through the bind methods; bindMomentInfo builds the header view, and
 * bindCommentList fills the comment rows. The local copy of the moment keeps the running like and
 * comment counts. Each change updates the header views and is posted on EventBus so other screens
 * can follow it. The input bar switches between the soft keyboard and an emoji panel by changing
 * the content's bottom padding, and the proximity sensor switches moment audio into earpiece mode.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentCommentList;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.constant.ChatMessagePanelStatus;
import com.daltador.alive.entities.event.MomentActionEvent;
import com.daltador.alive.entities.event.MomentCommentActionEvent;
import com.daltador.alive.entities.event.MomentInfoActionEvent;
import com.daltador.alive.entities.event.MomentRefreshEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MomentAudioHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.contract.MomentInfoContract;
import com.daltador.alive.mvp.presenter.AuthenticatePresenter;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.mvp.presenter.MomentGiftPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityLiveNotice;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMomentCommentInfo;
import com.daltador.alive.ui.activities.ActivityMomentGiftHistory;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.DialogAtContactList;
import com.daltador.alive.ui.dialogs.DialogAuthenticate;
import com.daltador.alive.ui.dialogs.DialogMomentGift;
import com.daltador.alive.ui.dialogs.DialogTranslation;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.moment_info_view.BaseMomentView;
import com.daltador.alive.ui.view.moment_info_view.MultiImageView;
import com.daltador.alive.ui.view.moment_info_view.NullImageView;
import com.daltador.alive.ui.view.moment_info_view.SingleImageView;
import com.daltador.alive.ui.view.moment_info_view.VideoView;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.UserProfileUtil;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MVP view for the moment screen, as the keyboard listener, as the click handler for
 * the input bar, and as the click, long-click and child-click handler for the comment adapter.
 */
public class FragmentMomentInfo extends HPLifecycleFragment implements MomentInfoContract.View,
        ControlKeyboardDetector.IControlKeyboardDetectorListener, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Its bottom padding is set to the keyboard or emoji panel height, so the list and input bar
     * sit above whichever is open.
     */
    private View mViewContent;
    private RecyclerView mRecyclerView;
    /**
     * Stays null until bindMomentInfo runs. Its concrete type depends on whether the moment has a
     * video, one image, several images or none.
     */
    private BaseMomentView mHeaderView;
    private AdapterMomentCommentList mAdapter;
    /**
     * Reports keyboard show and hide events, and remembers the last keyboard height that is used
     * to size the emoji panel.
     */
    private ControlKeyboardCacheDetector mKeyboardDetector;
    /**
     * Assigned by setPresenter. Every server request on this screen goes through it.
     */
    private MomentInfoContract.Presenter mPresenter;
    /**
     * Stays null until bindMomentInfo runs. Most bind methods return early while it is null, and
     * its counters are changed locally after each action.
     */
    private MomentInfo mMomentInfo;
    private TextView mTvCommentAll;
    /**
     * Its tag holds the adapter data position of the comment being replied to, set by the reply
     * menu item and parsed in onClick.
     */
    private AtEditText mEdInput;
    /**
     * Hosts the emoji fragment and is sized to the keyboard height, so it can take the keyboard's
     * place.
     */
    private MessageContainerPanel mContainerPanel;
    /**
     * Its height is pinned in init. upAnim and bottomAnim use that height as the start of their
     * animations.
     */
    private View mViewPanelRoot;
    /**
     * Created in init and shared with a video header. onDestroy stops, releases and clears it.
     */
    private ExoPlayer player;
    private View mViewTransalte, mViewAt;
    /**
     * The gift and authentication dialogs and their presenters are created on first use and reused
     * after that. Only the target moment or user is set again on each show.
     */
    private DialogMomentGift mGiftDialog;
    private MomentGiftPresenter mGiftPresenter;
    private DialogAuthenticate mAuthenticateDialog;
    private AuthenticatePresenter mAuthenticatePresenter;

    /**
     * Both stay null if there is no activity or no proximity sensor. Registration checks both
     * before it runs.
     */
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A proximity reading of exactly 0.0 (something against the screen) turns earpiece
            // mode on. Any other reading, such as 5.0, turns it off.
            if (0.0f == event.values[0]) {
                MomentAudioHelper.getInstance().setEarPhoneModeEnable(true);
            } else {
                MomentAudioHelper.getInstance().setEarPhoneModeEnable(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_info;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() == null) {
            return;
        }
        // Runs before the views are wired, so the sensor fields are ready when onResumeWithAccount
        // registers the listener.
        initSensor();
        mContainerPanel = view.findViewById(R.id.containerPanel);
        mKeyboardDetector = view.findViewById(R.id.keyboardDetector);
        mViewPanelRoot = view.findViewById(R.id.framePanel);
        mViewContent = view.findViewById(R.id.viewContent);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mEdInput = view.findViewById(R.id.edInput);
        view.findViewById(R.id.ivEmoji).setOnClickListener(this);
        view.findViewById(R.id.ivSend).setOnClickListener(this);
        view.findViewById(R.id.ivAt).setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Any touch that starts on the list closes the keyboard and slides the emoji panel down if
        // it is open.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    mKeyboardDetector.hideKeyboard();
                    if (mContainerPanel.getVisibility() == View.VISIBLE) {
                        bottomAnim();
                    }
                }
                // Returning false leaves the gesture to the list, so scrolling and item clicks
                // still work after the keyboard is closed.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Starts empty. The first comment page replaces this list in bindCommentList.
        mAdapter = new AdapterMomentCommentList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        // Each load-more request asks for the next page with TYPE_LOAD, and bindCommentList
        // appends it.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getCommentList(LoadType.TYPE_LOAD);
        }, mRecyclerView);
        // Keeps the moment header and the comment-count line visible when the empty view is shown.
        mAdapter.setHeaderFooterEmpty(true, true);
    }

    @Override
    protected void init() {
        // Posting waits for layout so the panel root has a measured height. That height is then
        // fixed in its layout params, and the keyboard listener is attached only when it is above
        // zero.
        mViewPanelRoot.post(() -> {
            if (mViewPanelRoot.getHeight() > 0) {
                mViewPanelRoot.getLayoutParams().height = mViewPanelRoot.getHeight();
                mKeyboardDetector.addKeyboardStateChangedListener(this);
            }
        });

        // setPlayWhenReady(true) makes a video start as soon as the player is prepared, with no
        // separate play call.
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setPlayWhenReady(true);
        // Two separate requests. Their results arrive through bindMomentInfo and through
        // bindCommentList with TYPE_NONE.
        mPresenter.getMomentInfo();
        mPresenter.getCommentList(LoadType.TYPE_NONE);
    }

    /**
     * Needs a host activity to reach the system sensor service. Without one, both sensor fields
     * stay null.
     */
    private void initSensor() {
        if (getActivity() == null) {
            return;
        }
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (null != sensorManager) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Creates the dialog and its presenter once, points the presenter at the moment's author, and
     * shows the dialog under a fixed tag.
     */
    private void showAuthenticate(MomentInfo momentInfo) {
        if (mAuthenticateDialog == null) {
            mAuthenticateDialog = DialogAuthenticate.newInstance();
            mAuthenticatePresenter = new AuthenticatePresenter(mAuthenticateDialog, getAccount());
        }
        mAuthenticatePresenter.setUser(momentInfo.getUser());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mAuthenticateDialog, "dialog_authenticate");
    }


    /**
     * Stores the moment id and two flags. This class reads only "State": when it is true,
     * bindMomentInfo starts the video at once.
     */
    public static FragmentMomentInfo newInstance(int id, boolean needTranslate, boolean needOpenVideo) {
        Bundle args = new Bundle();
        FragmentMomentInfo fragment = new FragmentMomentInfo();
        args.putInt("Id", id);
        args.putBoolean("Extra", needTranslate);
        args.putBoolean("State", needOpenVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindCommentList(MomentCommentListModule module, LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mAdapter.setNewData(module.getList());
        } else {
            mAdapter.addData(module.getList());
        }
        // An empty page ends load-more for good. A page with rows, for example 20 comments,
        // re-arms it for the next request.
        if (module.getList().size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void bindMomentInfo(MomentInfoModule module) {
        if (!TextUtils.isEmpty(module.getInfo().getVideo_url())) {
            // Each header is inflated with a null parent, because it becomes an adapter header
            // rather than a child of the list.
            mHeaderView = new VideoView(LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_moment_list_video, null));
        } else if (module.getInfo().getMoment_image_list() != null && module.getInfo().getMoment_image_list().size() != 0) {
            if (module.getInfo().getMoment_image_list().size() == 1) {
                mHeaderView = new SingleImageView(LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_moment_list_simple_image, null));

            } else {
                mHeaderView = new MultiImageView(LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_moment_list_multi_image, null));
            }
        } else {
            mHeaderView = new NullImageView(LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_moment_list_null_image, null));
        }
        mMomentInfo = module.getInfo();

        // Wraps the moment in the list model that the header views bind to and pass back in their
        // click callbacks.
        MomentListModel model = MomentListModel.formatItem(module.getInfo());
        mHeaderView.bindData(model);
        // Not every header layout has this divider, so it is looked up and given 15dp side margins
        // only when present.
        View viewLine = mHeaderView.getView().findViewById(R.id.viewLine);
        if (viewLine != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();
            params.leftMargin = (int) My.Device.dpToPx(15);
            params.rightMargin = (int) My.Device.dpToPx(15);
        }
        // The header's text view is shown only for non-empty text and hidden otherwise.
        TextView tvText = mHeaderView.getView().findViewById(R.id.tvText);
        if (!TextUtils.isEmpty(module.getInfo().getText())) {
            tvText.setVisibility(View.VISIBLE);
            // Clearing the filters removes any length filter from the layout, so the full moment
            // text is shown here.
            tvText.setFilters(new InputFilter[]{});
            SpannableStringBuilder builder = new SpannableStringBuilder(module.getInfo().getText());
            // Replaces smiley masks in the text with image spans before the text is set.
            TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            tvText.setText(builder);
        } else {
            tvText.setVisibility(View.GONE);
        }
        // Only a video header gets the shared player. The others have no playback.
        if (mHeaderView instanceof VideoView) {
            ((VideoView) mHeaderView).setPlayer(player);
        }
        // Autoplay happens only when the "State" argument passed to newInstance is true.
        if (getArguments() != null && getArguments().getBoolean("State")) {
            if (mHeaderView instanceof VideoView) {
                ((VideoView) mHeaderView).playVideo(mMomentInfo, player);
            }
        }

        // The "more" control is hidden because this screen already shows the full moment.
        mHeaderView.getView().findViewById(R.id.tvMore).setVisibility(View.GONE);
        // One observer handles every tap on the header, branching on the id of the tapped view.
        mHeaderView.onBind(model, new IClickObserver<MomentListModel>() {
            @Override
            public void onClick(View view, MomentListModel model) {
                int id = view.getId();
                if (id == R.id.ivAvatar) {
                    startActivityWithTransition(activity -> UserProfileUtil.createIntent(activity, model.getMoment().getUser().getUid()));
                } else if (id == R.id.ivImage) {
                    // The model's extra holds a ready-made intent for the image. When it is null,
                    // the tap does nothing.
                    if (model.getExtra() != null) {
                        startActivityWithTransition(activity -> model.getExtra());
                    }
                } else if (id == R.id.ivLike) {
                    // Passes the current like state. The presenter's answer comes back through
                    // bindLike, which flips the icon and count.
                    mPresenter.dealLike(model.getMoment().isIs_praise());
                } else if (id == R.id.ivComment || id == R.id.tvComment) {
                    // Opens the keyboard only when the keyboard is hidden and the emoji panel is
                    // gone. In any other state the tap is ignored.
                    if (mKeyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN && mContainerPanel.getVisibility() == View.GONE) {
                        mEdInput.requestFocus();
                        mKeyboardDetector.showKeyboard();
                    }

                } else if (id == R.id.ivGift || id == R.id.tvGift) {
                    // The author of the moment gets a different path in showGiftDialog.
                    showGiftDialog(model.getMoment());
                } else if (id == R.id.ivExpand) {
                    // Collapses the translation block that translate makes visible.
                    mHeaderView.getView().findViewById(R.id.linearTranslate).setVisibility(View.GONE);
                } else if (id == R.id.ivAction) {
                    // Every menu action closes the menu dialog first and then acts on the tapped
                    // item.
                    View.OnClickListener listener = view1 -> {
                        cancelMenuDialog();
                        int id1 = view1.getId();
                        if (id1 == R.id.itemReply) {
                            mKeyboardDetector.showKeyboard();
                            mEdInput.requestFocus();
                        } else if (id1 == R.id.itemReportUser || id1 == R.id.itemReportContent) {
                            // Opens the report screen with report type 3 and the moment's id.
                            startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 3, module.getInfo().getId()));
                        } else if (id1 == R.id.itemHideUser) {
                            // The second argument is the menu id that bindBlock reads back: 1
                            // shows the hide toast, 2 the remove toast, and 0 the block toast.
                            mPresenter.blockUser(model, 1);
                        } else if (id1 == R.id.itemRemoveUser) {
                            mPresenter.blockUser(model, 2);
                        } else if (id1 == R.id.itemBlockItemUser) {
                            mPresenter.blockUser(model, 0);
                        } else if (id1 == R.id.itemFollowUser) {
                            mPresenter.followUser(model);
                        } else if (id1 == R.id.itemDelete) {
                            // The confirm dialog needs a live activity. If none is current, the
                            // delete silently does nothing.
                            Activity activity = ContextHelper.getApplication().getCurrentActivity();
                            if (activity == null) {
                                return;
                            }
                            Dialogs.showAlertDialog(activity, null,
                                    ContextHelper.getString(R.string.delete_moment_confirmation), ContextHelper.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Success comes back through bindMomentDel, which
                                            // closes the screen.
                                            mPresenter.delMoment();
                                        }
                                    }, null, null, ContextHelper.getString(R.string.no), null);
                        }
                    };
                    // The menu is built from one layout, and only the items bound below appear for
                    // this viewer.
                    View menuLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);
                    // Someone other than the author gets reply, report, hide, block and remove.
                    // The author gets only reply and delete.
                    if (!getAccount().getProfile().getUserID().equals(String.valueOf(module.getInfo().getUid()))) {
                        MenuUtil.bindItem(menuLayout, R.id.itemReply, EMenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
                        MenuUtil.bindItem(menuLayout, R.id.itemReportUser, EMenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, listener);
                        MenuUtil.bindItem(menuLayout, R.id.itemReportContent, EMenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, listener);
                        MenuUtil.bindItem(menuLayout, R.id.itemHideUser, EMenuAction.MOMENT_COMMENT_HIDE, R.string.hide, listener);
                        MenuUtil.bindItem(menuLayout, R.id.itemBlockItemUser, EMenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, listener);
                        MenuUtil.bindItem(menuLayout, R.id.itemRemoveUser, EMenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, listener);
                        // The follow item is bound only when the user lookup returns, so it can
                        // appear after the menu is already on screen, labelled from the fetched
                        // follow state.
                        mPresenter.getInfo(model.getMoment().getUser().getUid(), userModule -> {
                            model.getMoment().getUser().setIs_follow(userModule.isIs_follow());
                            if (model.getMoment().getUser().isIs_follow()) {
                                MenuUtil.bindItem(menuLayout, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, listener);
                            } else {
                                MenuUtil.bindItem(menuLayout, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, listener);
                            }
                        });

                    } else {
                        MenuUtil.bindItem(menuLayout, R.id.itemReply, EMenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
                        MenuUtil.bindItem(menuLayout, R.id.itemDelete, EMenuAction.MOMENT_COMMENT_DELETE, R.string.delete, listener);

                    }
                    showMenuDialog(menuLayout);
                } else if (id == R.id.ivVideoPlay) {
                    // Wraps the moment's video as a one-item gallery, so the gallery opens with it
                    // as both the list and the selected item.
                    List<IGalleryImage> list = new ArrayList<>();

                    list.add(GalleryImageItem.fromVideo(mMomentInfo.getVideo_url(), null));
                    IGalleryImage iGalleryImage = Functions.tryGet(list, 0);
                    if (iGalleryImage == null) {
                        return;
                    }
                    startActivityWithTransition(activity -> ActivityImageGallery.createIntent(activity, list, iGalleryImage));
                } else if (id == R.id.ivCertification || id == R.id.tvNickname) {
                    // Nickname and certification taps do nothing on this screen
                } else if (id == R.id.viewGift) {
                    // Opens the list of gifts this moment has received.
                    startActivityWithTransition(activity -> ActivityMomentGiftHistory.createIntent(activity, model.getMoment().getId()));
                } else if (id == R.id.ivLiveLabel) {
                    // Opens live playback with the author's stream URL, uid and avatar.
                    startActivityWithTransition(activity -> ActivityLivePlay.createIntent(
                            activity,
                            model.getMoment().getLive().getPlay_flv(),
                            model.getMoment().getUser().getUid(),
                            model.getMoment().getUser().getAvatar(),
                            false,
                            true));
                } else if (id == R.id.viewH5) {
                    // Opens the moment's web page with the events title, in the app's current
                    // language.
                    IntentActivityBrowser.openWebLink(model.getMoment().getH5_url()
                            , null
                            , ContextHelper.getString(R.string.events)
                            , getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
                } else if (id == R.id.ivGreet) {
                    // Opens a chat with the moment's author, using the uid as a string.
                    startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity, String.valueOf(model.getMoment().getUid())));
                }
            }

            @Override
            public void onLongClick(View view, MomentListModel model) {

            }
        });

        // The moment view goes in as the first header and the comment-count line as the second.
        // After this, adapter rows are offset by two from the data positions, which is why row
        // refreshes add getHeaderLayoutCount.
        mAdapter.addHeaderView(mHeaderView.getView());
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_info_comment_all, mRecyclerView, false);
        mTvCommentAll = headerView.findViewById(R.id.tvCommentAll);
        // Formats the latest-comments string with the total comment count, for example 12.
        // bindCommentAdd, bindCommentDel and bindCommentAction rewrite this text with the same
        // format.
        mTvCommentAll.setText(String.format(ContextHelper.getString(R.string.latest_comments), module.getInfo().getSum_comment()));
        mAdapter.addHeaderView(headerView, 1);
        mAdapter.setEmptyView(R.layout.layout_moment_comment_list_empty, mRecyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (player != null) {
                // Stops the player and resets its state, then releases it, and clears the field so
                // no later code uses the released instance.
                player.stop(true);
                player.release();
                player = null;
            }
            if (mHeaderView instanceof VideoView) {
                ((VideoView) mHeaderView).releaseVideo();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Viewers never gift their own moment. An author with at least one gift is sent to the notice
     * screen with type 3, and an author with zero gifts gets nothing.
     */
    private void showGiftDialog(MomentInfo momentInfo) {
        if (getAccount().getProfile().getUserID().equals(String.valueOf(momentInfo.getUser().getUid()))) {
            if (momentInfo.getSum_gift() > 0) {
                startActivityWithTransition(activity -> ActivityLiveNotice.createIntent(getContext(), 3));
            }
            return;
        }
        // Created once. After that, only the target moment changes before each show.
        if (mGiftDialog == null) {
            mGiftDialog = DialogMomentGift.newInstance();
            mGiftPresenter = new MomentGiftPresenter(mGiftDialog, getAccount());
        }
        mGiftPresenter.setMoment(momentInfo);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mGiftDialog, "dialog_moment_gift");
    }

    /**
     * Shows the translation block at once with a "..." placeholder. The presenter later replaces
     * it through bindTranslate.
     */
    private void translate(String content, int position) {
        mHeaderView.getView().findViewById(R.id.linearTranslate).setVisibility(View.VISIBLE);
        ((TextView) mHeaderView.getView().findViewById(R.id.tvTranslateText)).setText("...");
        mPresenter.translate(content, position);
    }

    /**
     * Looking the dialog up by tag first keeps repeated taps from stacking copies. The chosen
     * contact comes back through bindAt, which dismisses the dialog by this same tag.
     */
    private void showAtDialog() {
        DialogAtContactList atDialog = (DialogAtContactList) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "at_contact_list_dialog");
        if (atDialog == null) {
            atDialog = DialogAtContactList.newInstance(1);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), atDialog, "at_contact_list_dialog");
        }
    }

    /**
     * Reuses the dialog if one already exists under the same tag, otherwise creates it with
     * argument 5 and adds it.
     */
    private void showTranslation() {
        DialogTranslation translationDialog = (DialogTranslation) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_translation");
        if (translationDialog == null) {
            translationDialog = DialogTranslation.newInstance(5);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), translationDialog, "dialog_translation");
        }
    }

    @Override
    public void bindCommentAdd(MomentCommentAddModule module, boolean isReply, int position) {
        if (mMomentInfo == null) {
            return;
        }
        mMomentInfo.setSum_comment(mMomentInfo.getSum_comment() + 1);
        TextView tvComment = mHeaderView.getView().findViewById(R.id.tvComment);
        tvComment.setVisibility(View.VISIBLE);
        tvComment.setText(String.valueOf(mMomentInfo.getSum_comment()));
        mTvCommentAll.setText(String.format(ContextHelper.getString(R.string.latest_comments), mMomentInfo.getSum_comment()));
        EventBus.getDefault().post(new MomentActionEvent(2, mMomentInfo));

        // A reply goes to the front of its parent's reply list, which is created first if null,
        // and raises the parent's reply count. A top-level comment is inserted as the first row.
        if (isReply) {
            MomentCommentInfo info = mAdapter.getItem(position);
            if (info != null) {
                List<MomentCommentInfo> list = info.getMoment_comment_list();
                if (list == null) {
                    list = new ArrayList<>();
                    info.setMoment_comment_list(list);
                }
                list.add(0, module.getInfo());
                info.setMoment_comment_list(list);
                info.setSum_reply(info.getSum_reply() + 1);
                // The adapter row is the data position plus the header count, so data position 3
                // refreshes row 5 when both headers are present.
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }


        } else {
            mAdapter.addData(0, module.getInfo());
        }
        // Clearing the input also removes any reply span, so the next send is a top-level comment
        // unless a reply is started again.
        mEdInput.setText("");

    }

    @Override
    public void bindCommentDel(int position) {
        if (mMomentInfo == null) {
            return;
        }
        MomentCommentInfo model = mAdapter.getItem(position);
        mAdapter.remove(position);

        // Removing a comment also removes its replies from the total, so 10 comments minus one
        // with 3 replies leaves 10 - 3 - 1 = 6.
        mMomentInfo.setSum_comment(mMomentInfo.getSum_comment() - model.getSum_reply() - 1);
        TextView tvComment = mHeaderView.getView().findViewById(R.id.tvComment);
        // At zero the counter becomes INVISIBLE rather than GONE, so the icons next to it keep
        // their places.
        tvComment.setVisibility(mMomentInfo.getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
        tvComment.setText(String.valueOf(mMomentInfo.getSum_comment()));
        mTvCommentAll.setText(String.format(ContextHelper.getString(R.string.latest_comments), mMomentInfo.getSum_comment()));
        EventBus.getDefault().post(new MomentActionEvent(2, mMomentInfo));
    }

    @Override
    public void bindCommentList(int position, boolean isLike) {
        MomentCommentInfo info = mAdapter.getItem(position);
        if (info != null) {
            info.setIs_praise(isLike);
            info.setSum_praise(isLike ? info.getSum_praise() + 1 : info.getSum_praise() - 1);
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void bindMomentDel() {
        EventBus.getDefault().post(new MomentActionEvent(3, mMomentInfo));
        ContextHelper.showToast(R.string.moment_del, Toast.LENGTH_LONG);
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void bindMomentFail() {
        EventBus.getDefault().post(new MomentActionEvent(3, mMomentInfo));
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void bindCommentAction(MomentCommentActionEvent event) {
        if (mMomentInfo == null) {
            return;
        }
        // Type 1 is a reply added elsewhere: the total and the parent's reply count each rise by
        // one, and the parent's first shown reply becomes the event's comment.
        if (event.getType() == 1) {
            mMomentInfo.setSum_comment(mMomentInfo.getSum_comment() + 1);
            TextView tvComment = mHeaderView.getView().findViewById(R.id.tvComment);
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(String.valueOf(mMomentInfo.getSum_comment()));
            mTvCommentAll.setText(String.format(ContextHelper.getString(R.string.latest_comments), mMomentInfo.getSum_comment()));
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).getId() == event.getCommentId()) {
                    mAdapter.getItem(i).setSum_reply(mAdapter.getItem(i).getSum_reply() + 1);
                    mAdapter.getItem(i).getMoment_comment_list().set(0, event.getComment());
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                    break;
                }
            }
            EventBus.getDefault().post(new MomentActionEvent(2, mMomentInfo));
        } else if (event.getType() == 2) {
            mMomentInfo.setSum_comment(mMomentInfo.getSum_comment() - 1);
            TextView tvComment = mHeaderView.getView().findViewById(R.id.tvComment);
            tvComment.setVisibility(mMomentInfo.getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
            tvComment.setText(String.valueOf(mMomentInfo.getSum_comment()));
            mTvCommentAll.setText(String.format(ContextHelper.getString(R.string.latest_comments), mMomentInfo.getSum_comment()));
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).getId() == event.getCommentId()) {
                    if (event.getComment() == null) {
                        mAdapter.getItem(i).setSum_reply(0);
                        mAdapter.getItem(i).getMoment_comment_list().clear();
                    } else {
                        mAdapter.getItem(i).setSum_reply(mAdapter.getItem(i).getSum_reply() - 1);
                        mAdapter.getItem(i).getMoment_comment_list().set(0, event.getComment());
                    }
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                    break;
                }
            }
            EventBus.getDefault().post(new MomentActionEvent(2, mMomentInfo));

        } else if(event.getType() == 3){
            mMomentInfo.setSum_comment(mMomentInfo.getSum_comment() - event.getComment().getSum_reply() - 1);
            TextView tvComment = mHeaderView.getView().findViewById(R.id.tvComment);
            tvComment.setVisibility(mMomentInfo.getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
            tvComment.setText(String.valueOf(mMomentInfo.getSum_comment()));
            mTvCommentAll.setText(String.format(ContextHelper.getString(R.string.latest_comments), mMomentInfo.getSum_comment()));
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).getId() == event.getComment().getId()) {
                    mAdapter.remove(i);
                    break;
                }
            }
            EventBus.getDefault().post(new MomentActionEvent(2, mMomentInfo));

        }
    }

    @Override
    public void bindMomentAction(MomentInfoActionEvent momentInfoActionEvent) {
        if (momentInfoActionEvent.getType() == 1) {
            TextView tvGift = mHeaderView.getView().findViewById(R.id.tvGift);
            ImageView ivGift = mHeaderView.getView().findViewById(R.id.ivGift);
            MomentGiftView viewGift = mHeaderView.getView().findViewById(R.id.viewGift);
            viewGift.setData(momentInfoActionEvent.getMoment().getSum_gift(), momentInfoActionEvent.getMoment().getMoment_gift_user_list());
            tvGift.setText(String.valueOf(momentInfoActionEvent.getMoment().getSum_gift()));
            tvGift.setVisibility(momentInfoActionEvent.getMoment().getSum_gift() > 0 ? View.VISIBLE : View.INVISIBLE);
            ivGift.setImageResource(momentInfoActionEvent.getMoment().isIs_gift()
                    ? R.drawable.ic_moment_gift_unnone
                    : R.drawable.ic_moment_gift_none);

        }
    }

    @Override
    public void addSmileMessage(SmileGroup group) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(mEdInput.getText());
            int startSelection = mEdInput.getSelectionStart();
            int endSelection = mEdInput.getSelectionEnd();
            // A selection index beyond the text falls back to 0, so with text length 3 a start of
            // 5 becomes 0.
            if (builder.length() < startSelection) {
                startSelection = 0;
            }
            if (builder.length() < endSelection) {
                endSelection = 0;
            }
            if (startSelection == endSelection) {
                builder.insert(startSelection, group.Mask);
            } else {
                builder.replace(startSelection, endSelection, group.Mask);
            }
            // The span is sized by the text_18 dimension. If no span exists for the mask, the
            // plain mask text stays.
            ImageSpan span = SmilesHolder.getSmileSpan(group.Mask, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            if (span != null) {
                builder.setSpan(span, startSelection, startSelection + group.Mask.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The cursor lands just after the inserted mask: a start of 2 with a 4-character mask
            // puts it at 6.
            int position = startSelection + group.Mask.length();
            mEdInput.setText(builder, TextView.BufferType.SPANNABLE);

            mEdInput.setSelection(position, position);
            mEdInput.requestFocus();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void bindLike(boolean isPraise) {
        if(mMomentInfo == null){
            return;
        }
        ImageView ivLike = mHeaderView.getView().findViewById(R.id.ivLike);
        TextView tvLike = mHeaderView.getView().findViewById(R.id.tvLike);
        mMomentInfo.setIs_praise(isPraise);
        // Changes the like count by one in the direction of the new state, and hides the counter
        // at zero.
        mMomentInfo.setSum_praise(isPraise ? mMomentInfo.getSum_praise() + 1 : mMomentInfo.getSum_praise() - 1);
        tvLike.setVisibility(mMomentInfo.getSum_praise() > 0 ? View.VISIBLE : View.INVISIBLE);
        tvLike.setText(String.valueOf(mMomentInfo.getSum_praise()));
        ivLike.setImageResource(isPraise
                ? R.drawable.ic_moment_liked
                : R.drawable.ic_moment_unlike);
        // The icon's tag keeps the current like state as a Boolean next to the drawable.
        ivLike.setTag(isPraise);
        // Posts event type 1 with the updated moment.
        EventBus.getDefault().post(new MomentActionEvent(1, mMomentInfo));
    }

    @Override
    public void bindTranslate(String content, int position) {
        if (position == -1) {
            ((TextView) mHeaderView.getView().findViewById(R.id.tvTranslateText)).setText(content);
        } else {
            mAdapter.getItem(position).setTranslateText(content);
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void bindAt(String nickname, int uid) {
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "at_contact_list_dialog");
        mEdInput.addAtSpan("@", nickname, uid);
        mEdInput.requestFocus();
    }

    @Override
    public void bindBlock(MomentListModel model, int menuId) {
        if (menuId == 1) {
            ContextHelper.showToast(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (menuId == 2) {
            ContextHelper.showToast(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);
        }
        EventBus.getDefault().post(new MomentRefreshEvent());
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void bindFollowUser(MomentListModel model) {
        model.getMoment().getUser().setIs_follow(!model.getMoment().getUser().isIs_follow());
        if (model.getMoment().getUser().isIs_follow()) {
            ContextHelper.showToast(R.string.follow_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.unfollow_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void bindBlock(MomentCommentInfo model, int menuId) {
        List<MomentCommentInfo> list = mAdapter.getData();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUser().getUid() == model.getUser().getUid()) {
                mAdapter.remove(i);
            }
        }
        // If the blocked user wrote the moment itself, a refresh is posted and the screen closes.
        // The toast below still shows.
        if (model.getUser().getUid() == mMomentInfo.getUser().getUid()) {
            EventBus.getDefault().post(new MomentRefreshEvent());
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
        if (menuId == 1) {
            ContextHelper.showToast(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (menuId == 2) {
            ContextHelper.showToast(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);
        }

    }

    @Override
    public void bindFollowUser(MomentCommentInfo model) {
        model.getUser().setIs_follow(!model.getUser().isIs_follow());
        if (model.getUser().isIs_follow()) {
            ContextHelper.showToast(R.string.follow_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.unfollow_success, Toast.LENGTH_LONG);
        }

    }

    @Override
    public void addTranslate(String content) {
        mEdInput.append(content);
        mEdInput.setSelection(mEdInput.length());
        mEdInput.setFocusable(true);
        mEdInput.setFocusableInTouchMode(true);
    }

    @Override
    public void setPresenter(MomentInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public void onKeyboardShow() {
        mViewContent.setPadding(0, 0, 0, mKeyboardDetector.getKeyboardHeight());
        mKeyboardDetector.saveKeyboardHeight();
        if (mContainerPanel.getVisibility() == View.VISIBLE) {
            mContainerPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardHide() {
        if (mContainerPanel.getVisibility() == View.GONE) {
            mViewContent.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sending branches on the mention list: a negative uid marks a reply, any other mentions
        // make a top-level comment with mentions, and no mentions make a plain comment.
        if (id == R.id.ivSend) {
            List<ChatRoomData.AtBean> list = mEdInput.getAtList();
            if (list != null && !list.isEmpty()) {
                // A negative uid marks the reply target of a comment
                int at_uid = 0;
                for (ChatRoomData.AtBean bean : list) {
                    if (bean.getUid() < 0) {
                        at_uid = bean.getUid() * -1;
                        // The reply marker is taken out of the list so only real mentions are
                        // sent. Breaking right away avoids iterating a list that was just changed.
                        list.remove(bean);
                        break;
                    }
                }
                if (at_uid > 0) {
                    // The input's tag gives the replied comment's data position. For a reply to
                    // uid 42, the span holds -42, at_uid is 42, and getTextWithoutAt(-42) strips
                    // that span from the text sent.
                    mPresenter.addComment(mAdapter.getItem(Integer.parseInt(mEdInput.getTag().toString())).getId(), at_uid, true, list, Integer.parseInt(mEdInput.getTag().toString()), mEdInput.getTextWithoutAt(at_uid * -1));
                } else {
                    mPresenter.addComment(0, 0, false, list, 0, mEdInput.getText().toString());

                }
            } else {
                // No mentions at all: parent id 0, target uid 0, not a reply, with an empty
                // mention list.
                mPresenter.addComment(0, 0, false, new ArrayList<>(), 0, mEdInput.getText().toString());
            }
        } else if (id == R.id.ivEmoji) {
            setContainerPanelStatus();
        } else if (id == R.id.ivAt) {
            showAtDialog();
        }
    }

    /**
     * Adds the emoji fragment to the panel once under its tag. The presenter built here is not
     * kept in a field.
     */
    private void setContainerPanelStatus() {
        FragmentMessageEmoji emojiFragment = (FragmentMessageEmoji) getChildFragmentManager().findFragmentByTag(ChatMessagePanelStatus.EMOJI.toString());
        if (null == emojiFragment) {
            emojiFragment = FragmentMessageEmoji.newInstance();
            new MessageEmojiPresenter(emojiFragment);
            FragmentAddUtils.addFragmentWithTag(getChildFragmentManager().beginTransaction(), emojiFragment, R.id.containerPanel, ChatMessagePanelStatus.EMOJI.toString());
        }

        // Keyboard hidden and panel gone: slide the panel up. Keyboard hidden and panel shown:
        // switch back to the keyboard. Keyboard shown: hide it and show the panel at the
        // keyboard's height in its place.
        if (mKeyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (mContainerPanel.getVisibility() == View.GONE) {
                upAnim();
            } else {
                mEdInput.requestFocus();
                mKeyboardDetector.showKeyboard();
            }
        } else {
            mKeyboardDetector.hideKeyboard();
            // The panel takes the last keyboard height, so it covers the same area the keyboard
            // did.
            mContainerPanel.setLayoutParams(mKeyboardDetector.getKeyboardHeight());
            if (mContainerPanel.getVisibility() == View.GONE) {
                mContainerPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Animates from the pinned panel-root height down by one keyboard height. The padding is the
     * distance moved so far, so with a start of 800 and a keyboard of 300 it grows from 0 to 300.
     */
    private void upAnim() {
        int start = mViewPanelRoot.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(
                start,
                start - mKeyboardDetector.getKeyboardHeight(),
                animation -> {
                    int padding = Math.abs(start - (int) animation.getAnimatedValue());
                    mViewContent.setPadding(0, 0, 0, padding);
                    mContainerPanel.setLayoutParams(padding);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Made visible at the start, so the panel is seen while it grows.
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
     * The reverse of upAnim: the value runs from start minus the keyboard height back to start,
     * and the padding shrinks from the keyboard height to 0.
     */
    private void bottomAnim() {
        int start = mViewPanelRoot.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(start - mKeyboardDetector.getKeyboardHeight(),
                start,
                animation -> {
                    int padding = Math.abs(start - (int) animation.getAnimatedValue());
                    mViewContent.setPadding(0, 0, 0, padding);
                    mContainerPanel.setLayoutParams(padding);
                },
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hidden only at the end, so the panel stays visible while it shrinks.
                        mContainerPanel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        );
    }


    @Override
    public void onKeyboardHeightChanged(int heightDifference) {

    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment data) {
        super.onResumeWithAccount(data);
        mKeyboardDetector.resume();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyboardDetector.pause();

        if (null != MomentAudioHelper.getInstance()) {
            MomentAudioHelper.getInstance().stopAudio();
        }

        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MomentCommentInfo item = mAdapter.getItem(i);
        if (item != null) {
            if (item.getSum_reply() >= 1) {
                startActivityWithTransition(activity -> ActivityMomentCommentInfo.createIntent(activity, item.getMoment_id(), item.getId(), item.getUid()));
            }
        }

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (mMomentInfo == null) {
            return true;
        }
        View.OnClickListener listener = view1 -> {
            cancelMenuDialog();
            int id1 = view1.getId();
            // Starts a reply: the input is cleared, tagged with the comment's position, and given
            // a span carrying the commenter's uid negated, which onClick reads as the reply
            // marker.
            if (id1 == R.id.itemReply) {
                mKeyboardDetector.showKeyboard();
                MomentCommentInfo item = mAdapter.getItem(position);
                if (item != null) {
                    mEdInput.setText("");
                    mEdInput.setTag(position);
                    mEdInput.addAtSpan("@", item.getUser().getNickname(), -item.getUid());
                    mEdInput.requestFocus();
                }
            } else if (id1 == R.id.itemReportUser || id1 == R.id.itemReportContent) {
                MomentCommentInfo item = mAdapter.getItem(position);
                if (item != null) {
                    // Opens the report screen with report type 4 and the comment's id.
                    startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 4, item.getId()));
                }
            } else if (id1 == R.id.itemHideUser) {
                MomentCommentInfo item = mAdapter.getItem(position);
                // Menu ids 1, 2 and 0 come back to bindBlock for comments, which removes every
                // comment by that user.
                mPresenter.blockUser(item, 1);
            } else if (id1 == R.id.itemRemoveUser) {
                MomentCommentInfo item = mAdapter.getItem(position);
                mPresenter.blockUser(item, 2);
            } else if (id1 == R.id.itemBlockItemUser) {
                MomentCommentInfo item = mAdapter.getItem(position);
                mPresenter.blockUser(item, 0);
            } else if (id1 == R.id.itemFollowUser) {
                MomentCommentInfo item = mAdapter.getItem(position);
                mPresenter.followUser(item);
            } else if (id1 == R.id.itemTranslate) {
                MomentCommentInfo item = mAdapter.getItem(position);
                if (item != null) {
                    // Works as a toggle: with no translation it asks the presenter for one, and
                    // with one it clears it so the original text shows.
                    if (TextUtils.isEmpty(item.getTranslateText())) {
                        mPresenter.translate(item.getText(), position);
                    } else {
                        item.setTranslateText("");
                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                    }
                }
            } else if (id1 == R.id.itemDelete) {
                MomentCommentInfo item = mAdapter.getItem(position);
                if (item != null) {
                    Activity activity = ContextHelper.getApplication().getCurrentActivity();
                    if (activity == null) {
                        return;
                    }
                    Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.delete_moment_confirmation), ContextHelper.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Success comes back through bindCommentDel with the same position.
                            mPresenter.delComment(item.getId(), position);
                        }
                    }, null, null, ContextHelper.getString(R.string.no), null);
                }
            }
        };
        View menuLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);
        // Comments by others get the moderation items, the async follow item and
        // translate/original. They get delete only if the viewer owns the moment. The viewer's own
        // comments get only reply and delete.
        if (!getAccount().getProfile().getUserID().equals(String.valueOf(mAdapter.getItem(position).getUid()))) {
            MenuUtil.bindItem(menuLayout, R.id.itemReply, EMenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
            MenuUtil.bindItem(menuLayout, R.id.itemReportUser, EMenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, listener);
            MenuUtil.bindItem(menuLayout, R.id.itemReportContent, EMenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, listener);
            MenuUtil.bindItem(menuLayout, R.id.itemHideUser, EMenuAction.MOMENT_COMMENT_HIDE, R.string.hide, listener);
            MenuUtil.bindItem(menuLayout, R.id.itemBlockItemUser, EMenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, listener);
            MenuUtil.bindItem(menuLayout, R.id.itemRemoveUser, EMenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, listener);
            MomentCommentInfo item = mAdapter.getItem(position);
            if (item != null) {
                mPresenter.getInfo(item.getUser().getUid(), module -> {
                    item.getUser().setIs_follow(module.isIs_follow());
                    if (item.getUser().isIs_follow()) {
                        MenuUtil.bindItem(menuLayout, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, listener);
                    } else {
                        MenuUtil.bindItem(menuLayout, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, listener);
                    }
                });
            }
            // The label follows the same rule as the toggle: "translate" while no translation is
            // shown, "original" once one is.
            if (TextUtils.isEmpty(mAdapter.getItem(position).getTranslateText())) {
                MenuUtil.bindItem(menuLayout, R.id.itemTranslate, EMenuAction.MOMENT_COMMENT_TRANSLATE, R.string.translate, listener);
            } else {
                MenuUtil.bindItem(menuLayout, R.id.itemTranslate, EMenuAction.MOMENT_COMMENT_ORIGINAL, R.string.original, listener);
            }

            if (getAccount().getProfile().getUserID().equals(String.valueOf(mMomentInfo.getUser().getUid()))) {
                MenuUtil.bindItem(menuLayout, R.id.itemDelete, EMenuAction.MOMENT_COMMENT_DELETE, R.string.delete, listener);
            }

        } else {
            MenuUtil.bindItem(menuLayout, R.id.itemReply, EMenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
            MenuUtil.bindItem(menuLayout, R.id.itemDelete, EMenuAction.MOMENT_COMMENT_DELETE, R.string.delete, listener);
        }
        showMenuDialog(menuLayout);
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        int id = view.getId();
        if (id == R.id.ivAvatar) {
            startActivityWithTransition(activity -> UserProfileUtil.createIntent(
                    activity, mAdapter.getItem(i).getUser().getUid()));
        } else if (id == R.id.ivExpand) {
            MomentCommentInfo info = mAdapter.getItem(i);
            if (info != null) {
                // Clearing the translation and redrawing the row collapses the translated text
                // back to the original.
                info.setTranslateText("");
                mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
            }
        } else if (id == R.id.viewLike) {

            // Passes the current like state. The result comes back through
            // bindCommentList(position, isLike).
            mPresenter.dealCommentLike(mAdapter.getItem(i).getId(), i, mAdapter.getItem(i).isIs_praise());
        }
    }
}
