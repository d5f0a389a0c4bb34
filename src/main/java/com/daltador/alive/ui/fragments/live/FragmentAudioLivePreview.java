/*
 * Provides the setup screen shown before an audio live room starts, where the host picks a title,
 * a cover, a seat count of 9 or 12 and a party label. init reads the title, cover URL and cover
 * state from the arguments, builds the presenter and requests the label list. The Start button
 * asks the presenter for a live check, and checkLive, optionally after a notification dialog,
 * passes the result to checkCoverState. That method either posts a StartPushEvent on EventBus or
 * opens a chain of cover dialogs ending in presenter.chooseImage. The chosen image and the
 * uploaded URL come back through chooseImage and uploadComplete, which update the shared cover
 * fields.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.AdapteLable;
import com.daltador.alive.adapters.pageradapters.AdapteSeat;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.SeatModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.StartPushEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.LiveAudioPreviewContract;
import com.daltador.alive.mvp.presenter.LiveAudioPreviewPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogCoverError;
import com.daltador.alive.ui.dialogs.DialogLiveCover;
import com.daltador.alive.ui.dialogs.DialogVoiceChatNotification;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentAudioLivePreview extends HPLifecycleFragment implements LiveAudioPreviewContract.View, View.OnClickListener {

    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;

    /**
     * This field is assigned only in setPresenter, not by init itself.
     */
    private LiveAudioPreviewContract.Presenter mPresenter;
    private String liveTitle;
    /**
     * Holds the cover URL from the arguments until uploadComplete replaces it. initDialogLiveCover
     * hands it to DialogLiveCover.
     */
    private String liveConver;
    /**
     * Holds the cover review code shown by initCoverStrate: 0 means upload, 1 under review, 3
     * rejected, and any other value means revise. chooseImage sets it to 1.
     */
    private int coverState;
    private EditText mEdTitle;
    private View mStartPush;
    private View mViewExit;
    private ImageView mIvAvatar;
    private RecyclerView rlSeat;
    private LinearLayout llSeat12;
    private LinearLayout llSeat9;
    private ImageView ivSeat9;
    private ImageView ivSeat12;
    private TextView tvSeat9;
    private TextView tvSeat12;
    private TextView tvChangeCover;
    private ImageView ivAlarm;
    /**
     * Holds the seat list shared by initRecyclerView9 and initRecyclerView12. Each of them clears
     * it and refills it with the host's avatar first.
     */
    private List<SeatModule> seatModules;
    private AdapteSeat mAdapter;
    private AdapteLable mAdapterLabel;
    /**
     * partySize and partyType are the values sent with StartPushEvent. partyType takes the first
     * label's type when labels load, then changes when a label is tapped.
     */
    private int partySize = 9;
    private int partyType = 1;
    private RecyclerView rlLabel;
    /**
     * Holds the label list that both the label adapter and its click handler index.
     */
    private List<PreloadModule.LivePartyListBean> labelModules;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_audio_preview;
    }

    @Override
    protected void initControls(View view) {
        mEdTitle = view.findViewById(R.id.ed_title);
        mStartPush = view.findViewById(R.id.txtStart);
        mViewExit = view.findViewById(R.id.ivExit);
        mIvAvatar = view.findViewById(R.id.ivAvatar);
        rlSeat = view.findViewById(R.id.rlSeat);
        llSeat12 = view.findViewById(R.id.llSeat12);
        llSeat9 = view.findViewById(R.id.llSeat9);
        ivSeat9 = view.findViewById(R.id.ivSeat9);
        ivSeat12 = view.findViewById(R.id.ivSeat12);
        tvSeat9 = view.findViewById(R.id.tvSeat9);
        tvSeat12 = view.findViewById(R.id.tvSeat12);
        tvChangeCover = view.findViewById(R.id.tvChangeCover);
        ivAlarm = view.findViewById(R.id.ivAlarm);
        rlLabel = view.findViewById(R.id.rlLabel);
        mStartPush.setOnClickListener(this);
        mIvAvatar.setOnClickListener(this);
        mViewExit.setOnClickListener(this);
        llSeat12.setOnClickListener(this);
        llSeat9.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Missing keys fall back to an empty title, an empty cover URL and cover state 0.
        if (getArguments() != null) {
            liveTitle = getArguments().getString("LiveTitle", "");
            liveConver = getArguments().getString("LiveCover", "");
            coverState = getArguments().getInt("CoverState", 0);
        }

        seatModules = new ArrayList<>();
        labelModules = new ArrayList<>();

        ControllerAliyunFiles.Config cfg = ControllerAliyunFiles.Config
                .builder()
                .environment(getEnvironment())
                .context(getContext())
                .fragment(this)
                .type(1)
                .builder();
        // The presenter object is not kept here. mPresenter must already be set through
        // setPresenter before livePartyType is called below.
        new LiveAudioPreviewPresenter(this, cfg, getAccount());
        // The screen starts with the 9-seat layout and a partyType of 1 until labels arrive.
        initRecyclerView9();
        initCoverStrate();
        if (!TextUtils.isEmpty(liveTitle)) {
            mEdTitle.setText(liveTitle);
        }
        Glide.with(getContext()).asBitmap()
                .load(liveConver)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(mIvAvatar));
        // The label grid is built only when uploadPartyType is called.
        mPresenter.livePartyType();
    }

    /**
     * Sets the cover hint text and alarm icon from coverState. For example, 3 shows the rejected
     * text with the alarm icon, while 2 falls through to the revise text with no icon.
     */
    private void initCoverStrate() {
        if (coverState == 1) {
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.VISIBLE);
            ivAlarm.setImageResource(R.drawable.icon_audit_alarm);
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_cover_under_review));
        } else if (coverState == 0) {
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.GONE);
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_upload_cover));
        } else if (coverState == 3) {
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.VISIBLE);
            ivAlarm.setImageResource(R.drawable.icon_alarm);
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_cover_rejected));
        } else {
            tvChangeCover.setText(ContextHelper.getString(R.string.preview_revise_cover));
            tvChangeCover.setVisibility(View.VISIBLE);
            ivAlarm.setVisibility(View.GONE);
        }
    }

    /**
     * The label list is replaced, not appended to, so calling this again does not duplicate
     * labels.
     */
    private void initRecyclerViewLabel(List<PreloadModule.LivePartyListBean> livePartyListBeans) {
        labelModules.clear();
        labelModules.addAll(livePartyListBeans);
        if (labelModules != null && !labelModules.isEmpty()) {
            partyType = labelModules.get(0).getType();
            for (int i = 0; i < labelModules.size(); i++) {
                // The first label starts out marked, and partyType takes its type.
                labelModules.get(i).setShow(i==0);
            }
        }
        // Labels sit in a 4-column grid. A new adapter is bound on every call.
        rlLabel.setLayoutManager(new GridLayoutManager(getContext(),
                4));
        mAdapterLabel = new AdapteLable(new ArrayList<>());
        mAdapterLabel.bindToRecyclerView(rlLabel);
        mAdapterLabel.setNewData(labelModules);
        // Tapping a label marks only that label and copies its type into partyType. For example,
        // tapping position 2 gives partyType the third label's type. The loop runs over the
        // adapter's size but reads from labelModules.
        mAdapterLabel.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mAdapterLabel.getData().size(); i++) {
                PreloadModule.LivePartyListBean bean = labelModules.get(i);
                if (position == i) {
                    partyType = bean.getType();
                    bean.setShow(true);
                } else {
                    bean.setShow(false);
                }
            }
            mAdapterLabel.notifyDataSetChanged();
        });
    }

    /**
     * Highlights the 9-seat option and dims the 12-seat one, then rebuilds the seats as the host's
     * avatar plus 8 empty seats. A 5-column grid lays them out as a row of 5 and a row of 4.
     */
    private void initRecyclerView9() {
        seatModules.clear();
        partySize = 9;
        llSeat9.setBackgroundResource(R.drawable.background_fff_total_25);
        llSeat12.setBackgroundResource(0);
        ivSeat9.setImageResource(R.drawable.icon_seat_white);
        ivSeat12.setImageResource(R.drawable.icon_seat);
        tvSeat9.setTextColor(ContextHelper.getColor(R.color.color_fefefe));
        tvSeat12.setTextColor(ContextHelper.getColor(R.color.color_aaa2b0));
        for (int i = 0; i < 9; i++) {
            if (i == 0) {
                seatModules.add(new SeatModule(getAccount().getProfile().getAvatar()));
                continue;
            }
            seatModules.add(new SeatModule(""));
        }
        rlSeat.setLayoutManager(new GridLayoutManager(getContext(),
                5));
        // A fresh adapter is bound each time the seat count changes, so the grid shows the rebuilt
        // list.
        mAdapter = new AdapteSeat(new ArrayList<>());
        mAdapter.bindToRecyclerView(rlSeat);
        mAdapter.setNewData(seatModules);
    }

    /**
     * This mirrors initRecyclerView9 for 12 seats. The 6-column grid gives two full rows of 6.
     */
    private void initRecyclerView12() {
        seatModules.clear();
        partySize = 12;
        llSeat12.setBackgroundResource(R.drawable.background_fff_total_25);
        llSeat9.setBackgroundResource(0);
        ivSeat12.setImageResource(R.drawable.icon_seat_white);
        ivSeat9.setImageResource(R.drawable.icon_seat);
        tvSeat12.setTextColor(ContextHelper.getColor(R.color.color_fefefe));
        tvSeat9.setTextColor(ContextHelper.getColor(R.color.color_aaa2b0));
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                seatModules.add(new SeatModule(getAccount().getProfile().getAvatar()));
                continue;
            }
            seatModules.add(new SeatModule(""));
        }
        rlSeat.setLayoutManager(new GridLayoutManager(getContext(),
                6));
        mAdapter = new AdapteSeat(new ArrayList<>());
        mAdapter.bindToRecyclerView(rlSeat);
        mAdapter.setNewData(seatModules);
    }

    /**
     * The argument keys here must match the ones init reads.
     */
    public static FragmentAudioLivePreview newInstance(String liveTitle, String liveCover, int coverState) {

        Bundle args = new Bundle();
        FragmentAudioLivePreview fragment = new FragmentAudioLivePreview();
        args.putString("LiveTitle", liveTitle);
        args.putString("LiveCover", liveCover);
        args.putInt("CoverState", coverState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateCertification() {
    }

    @Override
    public void chooseImage(String path) {
        if (getContext() != null) {
            Glide.with(getContext()).asBitmap()
                    .load("file://" + path)
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new BitmapImageViewTarget(mIvAvatar));
            // Setting the state to 1 runs later on the view's message queue, and the hint then
            // switches to the under-review text.
            mIvAvatar.post(new Runnable() {
                @Override
                public void run() {
                    coverState = 1;
                    initCoverStrate();
                }
            });
        }
    }

    @Override
    public void uploadPartyType(List<PreloadModule.LivePartyListBean> livePartyListBeans) {
        initRecyclerViewLabel(livePartyListBeans);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter so that image picking and upload can finish
        // there.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadComplete(String mUrl) {
        // The new URL is kept so that the next DialogLiveCover opens with it, and it is handed to
        // the presenter.
        liveConver = mUrl;
        mPresenter.updateCover(mUrl);
    }

    @Override
    public <T extends BaseModule> void checkLive(T module) {
        // Responses that are not successful, or that have no check object, stop silently.
        if (HttpStatusHelp.isSuccess(module)) {
            LiveCheckModule checkModule = (LiveCheckModule) module;
            if (checkModule.getCheck() == null)
                return;

            // Only users with user_role 1 and an anchor level from -1 to 8887, excluding 0, reach
            // the notification step. For example, level 5 with role 1 qualifies, while level -2 or
            // 0 skips straight to the cover check.
            if (checkModule.getAnchor_level() != 0 && checkModule.getAnchor_level() > -2 &&
                    checkModule.getAnchor_level() < 8888 && checkModule.getUser_role() == 1
            ) {
                // When notifications are off, the cover check waits for the dialog's onClick. If
                // the dialog is already showing, this tap does nothing more.
                if (!PowerConfig.getInstance().isNotify()) {
                    DialogVoiceChatNotification fragmentById = (DialogVoiceChatNotification) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                            "DialogVoiceChatNotification");
                    if (fragmentById == null) {
                        DialogVoiceChatNotification fragment = DialogVoiceChatNotification.newInstance();
                        fragment.setObserver(new DialogVoiceChatNotification.IObserver() {
                            @Override
                            public void onClick() {
                                checkCoverState(checkModule);
                            }
                        });
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "DialogVoiceChatNotification");
                    }
                } else {
                    checkCoverState(checkModule);
                }
            } else {
                checkCoverState(checkModule);
            }
        }
    }

    /**
     * A cover that passes the check still needs a non-empty title before the event is posted with
     * the chosen partySize and partyType. Any other result opens DialogCoverError with the cover
     * state, and its update action leads to DialogLiveCover.
     */
    private void checkCoverState(LiveCheckModule checkModule) {
        if (checkModule.getCheck().isCoverTag()) {
            if (TextUtils.isEmpty(mEdTitle.getText().toString())) {
                ContextHelper.showToast(R.string.live_title_empty, Toast.LENGTH_SHORT);
                return;
            }
            String liveTitle = mEdTitle.getText().toString();
            StartPushEvent event = new StartPushEvent("", "", 0, 0,
                    HPLanguageHelper.getCurrentAppLanguage(), this.partySize, this.partyType, liveTitle, true);
            EventBus.getDefault().post(event);
        } else {
            DialogCoverError fragmentById = (DialogCoverError) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                    "DialogCoverError");
            if (fragmentById == null) {
                DialogCoverError fragment = DialogCoverError.newInstance(checkModule.getCheck().getCoverState());
                fragment.setObserver(new DialogCoverError.IObserver() {
                    @Override
                    public void onUpdateCover() {
                        initDialogLiveCover();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "DialogCoverError");
            }
        }
    }

    /**
     * The tag lookup stops a second cover dialog from stacking on the first. The dialog gets the
     * current cover URL and state, and its update action asks the presenter to pick an image.
     */
    private void initDialogLiveCover() {
        DialogLiveCover fragmentById = (DialogLiveCover) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "DialogLiveCover");
        if (fragmentById == null) {
            DialogLiveCover fragment = DialogLiveCover.newInstance(liveConver, coverState);
            fragment.setObserver(new DialogLiveCover.IObserver() {
                @Override
                public void onUpdateCover() {
                    mPresenter.chooseImage();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "DialogLiveCover");
        }
    }

    /**
     * Clicks are dispatched by view id. Exit closes the activity, the avatar opens the cover
     * dialog, Start runs the live check, and the seat pills switch the layout.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivExit) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (v.getId() == R.id.ivAvatar) {
            initDialogLiveCover();
        } else if (v.getId() == R.id.txtStart) {
            mPresenter.liveCheck();
        } else if (v.getId() == R.id.llSeat9) {
            initRecyclerView9();
        } else if (v.getId() == R.id.llSeat12) {
            initRecyclerView12();
        }
    }

    /**
     * The presenter is also added as an observer of this fragment's lifecycle.
     */
    @Override
    public void setPresenter(LiveAudioPreviewContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
