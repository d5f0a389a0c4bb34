/*
 * Shows a bottom sheet for a live room's mic and video-chat requests, in one of two modes chosen
 * by comparing the user id with the room owner's id. init reads the arguments, creates the
 * presenter, sets up the buttons through setStatus and builds the request list, whose first load
 * is started by mPresenter.getList(); the presenter then answers through the bind methods. The
 * host acts on request rows (agree, ignore, cancel) and can open the settings sheet. A viewer can
 * apply by voice or video, cancel a pending request or open beauty settings. Several actions hand
 * the real work to event-bus receivers and close this sheet.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVideoChatRequestList;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.OpenBeautyEvent;
import com.daltador.alive.common.entities.event.UserMicCancelRequestEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.VideoChatPushRefreshEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.VideoChatRequestContract;
import com.daltador.alive.mvp.presenter.VideoChatRequestPresenter;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DialogVideoChatPushMain extends BaseLifecycleDialog implements View.OnClickListener, VideoChatRequestContract.View {

    public static final String TAG = "dialog_video_chat_push_main";
    private LinearLayout mLlBeauty;
    private FrameLayout mFlSetting;
    private TextView mTvCount;
    private RecyclerView mRecyclerView;
    private View mLlJoin;
    private LinearLayout mLlEndJoin;
    /**
     * Owner id of the live room, held as an int and compared with mUid as a string to pick host
     * mode; for example mUid "1024" with mLiveUid 1024 means the host is viewing.
     */
    private int mLiveUid;
    private String mUid;
    private AdapterVideoChatRequestList mAdapter;
    private VideoChatRequestContract.Presenter mPresenter;
    /**
     * Apply status from the arguments; 1 means the viewer already has a pending request, so the
     * end-join button is shown. It stays 0 when the two-argument newInstance is used, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private int status;
    private int mLevel;

    /**
     * Leaves LiveApplyStatus unset, so init reads status 0 and the end-join button starts hidden
     * until bindList finds the viewer in the list.
     */
    public static DialogVideoChatPushMain newInstance(String uid, int liveUid) {
        Bundle args = new Bundle();
        DialogVideoChatPushMain fragment = new DialogVideoChatPushMain();
        args.putString("UserId", uid);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    public static DialogVideoChatPushMain newInstance(String uid, int liveUid, int status) {
        Bundle args = new Bundle();
        DialogVideoChatPushMain fragment = new DialogVideoChatPushMain();
        args.putString("UserId", uid);
        args.putInt("LiveUid", liveUid);
        args.putInt("LiveApplyStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog does, so the sheet is styled here in onStart;
        // with no window, nothing is changed.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero dim amount keeps the content behind the sheet from being darkened.
        params.dimAmount = 0.0f;
        window.setAttributes(params);

        // Full width, with a fixed height of 320 dp converted to pixels for the device density.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPx(320));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_push_main;
    }

    @Override
    protected void initControls(View view) {
        mLlBeauty = view.findViewById(R.id.llBeauty);
        mFlSetting = view.findViewById(R.id.flSetting);
        mTvCount = view.findViewById(R.id.tvCount);
        mLlJoin = view.findViewById(R.id.llJoin);
        mLlEndJoin = view.findViewById(R.id.llEndJoin);

        view.findViewById(R.id.viewRefresh).setOnClickListener(this);
        view.findViewById(R.id.viewSetting).setOnClickListener(this);
        view.findViewById(R.id.llBeauty).setOnClickListener(this);
        view.findViewById(R.id.llEndJoin).setOnClickListener(this);
        view.findViewById(R.id.flVoiceJoin).setOnClickListener(this);
        view.findViewById(R.id.flVideoJoin).setOnClickListener(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);

        // Placeholder count, shown until the first bindList sets the real size.
        mTvCount.setText(ContextHelper.getString(R.string.mic_waiting) + "(0)");
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mLiveUid = getArguments().getInt("LiveUid");
            mUid = getArguments().getString("UserId");
            status = getArguments().getInt("LiveApplyStatus");
        }
        // The constructor must end up calling setPresenter, because initRecycle and the getSelf
        // call below both use mPresenter; that is why the presenter is created before them.
        new VideoChatRequestPresenter(this, mLiveUid);
        // setStatus and initRecycle both call mUid.equals, so the UserId argument is required.
        setStatus(status);
        initRecycle();

        // Only a viewer loads their own profile; the host skips this call.
        if (mUid != null && !mUid.equals(String.valueOf(mLiveUid))) {
            mPresenter.getSelf();
        }
    }

    /**
     * Builds the adapter over an empty list, picks the empty-state text for host or viewer, routes
     * row clicks to presenter actions and starts the first list load.
     */
    private void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterVideoChatRequestList(new ArrayList<>());
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_mic_list_empty,
                mRecyclerView, false);
        if (mUid.equals(String.valueOf(mLiveUid))) {
            ImageWithTextView textView = empty.findViewById(R.id.imgTxt5);
            if (textView != null) {
                textView.setText(ContextHelper.getString(R.string.mic_list_empty));
            }
        } else {
            ImageWithTextView textView = empty.findViewById(R.id.imgTxt5);
            if (textView != null) {
                textView.setText(ContextHelper.getString(R.string.mic_list_empty_user));
            }
        }
        mAdapter.setLiveHost(mUid.equals(String.valueOf(mLiveUid)));
        mAdapter.setEmptyView(empty);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Row clicks are dispatched by view id. The adapter position is passed on so the
            // matching bind method can update that row later; agree also sends the bean's own
            // position.
            VideoChatInfo.UserBean bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            if (view.getId() == R.id.llAgree) {
                mPresenter.agree(bean.getUid(), position, bean.getPosition());
            } else if (view.getId() == R.id.tvIgnore) {
                mPresenter.ignore(bean.getUid(), position);
            } else if (view.getId() == R.id.tvCancel) {
                mPresenter.cancel(bean.getUid(), position);
            } else if (view.getId() == R.id.ivAvatar) {
                // The profile opens through the event bus, and the mysterious flag stays false
                // when the row has no setting object.
                boolean isMysterious = false;
                if (bean.getSetting() != null) {
                    isMysterious = bean.getSetting().isIs_mysterious();
                }
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(bean.getUid()), isMysterious));
            }
        });

        mPresenter.getList();
    }

    /**
     * The host gets only the settings button. A viewer gets the beauty button, plus end-join only
     * when status is 1. The join button is hidden in both cases, and bindList decides whether a
     * viewer sees it.
     */
    public void setStatus(int status) {
        this.status = status;
        if (mUid.equals(String.valueOf(mLiveUid))) {
            mFlSetting.setVisibility(View.VISIBLE);
            mLlBeauty.setVisibility(View.GONE);
            mLlJoin.setVisibility(View.GONE);
            mLlEndJoin.setVisibility(View.GONE);
        } else {
            mFlSetting.setVisibility(View.GONE);
            mLlBeauty.setVisibility(View.VISIBLE);
            mLlJoin.setVisibility(View.GONE);
            if (status == 1) {
                mLlEndJoin.setVisibility(View.VISIBLE);
            } else {
                mLlEndJoin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSetting) {
            // Opens the settings sheet only if none with its tag is already shown, and closes this
            // sheet either way.
            if (FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(),
                    DialogVideoChatSetting.TAG) == null) {
                DialogVideoChatSetting dialog = DialogVideoChatSetting.newInstance(mUid, mLiveUid);
                FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialog, DialogVideoChatSetting.TAG);
            }
            dismiss();
        } else if (v.getId() == R.id.viewRefresh) {
            // Refresh is only announced here; this sheet's list changes only when bindList is
            // called again.
            EventBus.getDefault().post(new VideoChatPushRefreshEvent());
        } else if (v.getId() == R.id.llBeauty) {
            // The activity opens the beauty dialog on this event, so it outlives this sheet.
            EventBus.getDefault().post(new OpenBeautyEvent());
            dismiss();

        } else if (v.getId() == R.id.llEndJoin) {
            // Cancelling one's own request goes through a confirmation dialog. This sheet is
            // dismissed right after the dialog is added, so the confirm callback works from the
            // uids held in this object's fields.
            DialogTipSureCancel dialog = DialogTipSureCancel.newInstance(
                    ContextHelper.getString(R.string.mic_request_cancel_tip));
            dialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
                @Override
                public void onPositive() {
                    // The viewer is removing their own request, so to_uid and uid both carry the
                    // viewer's id.
                    RequestBody requestBody = new RequestBodyBuilder()
                            .put("live_uid", mLiveUid)
                            .put("to_uid", mUid)
                            .put("uid", mUid)
                            .build();
                    RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyDel(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    // On success the shared mic status is reset to 0 and a cancel
                                    // event is posted; an unsuccessful response or an error
                                    // changes nothing here.
                                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                                        GlobalData.newInstance()
                                                .setKeyValue(GlobalDef.KEY_SELF_MIC_STATUS, 0);
                                        EventBus.getDefault().post(new UserMicCancelRequestEvent());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });

            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialog,
                    "dialog_tip_sure_cancel");
            dismiss();

        } else if (v.getId() == R.id.flVoiceJoin) {
            // Joining is refused while the account is in official invisible mode.
            if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
                ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }
            // The stored level defaults to 0 when absent. Example: level 3 against a minimum of 5
            // shows the limit tip with 5 filled in and sends no request.
            int level = GlobalData.newInstance().getValueForInt(GlobalDef.KEY_SELF_LEVEL, 0);
            if (level < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.live_mic_level_limit_tip),
                        ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()), Toast.LENGTH_SHORT);
                return;
            }
            // The join button hides at once, and bindApply dismisses the sheet once the apply
            // succeeds.
            mPresenter.applyVoice();
            mLlJoin.setVisibility(View.GONE);

        } else if (v.getId() == R.id.flVideoJoin) {
            // Same checks as voice join, followed by a video application.
            if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
                ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }
            int level = GlobalData.newInstance().getValueForInt(GlobalDef.KEY_SELF_LEVEL, 0);
            if (level < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.live_mic_level_limit_tip),
                        ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()), Toast.LENGTH_SHORT);
                return;
            }
            mPresenter.applyVideo();
            mLlJoin.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(VideoChatRequestContract.Presenter presenter) {
        // Registering on this dialog's lifecycle lets the presenter receive the dialog's lifecycle
        // events.
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(VideoChatApplyListModule module) {
        // The count is capped for display: 7 requests show "(7)" and 120 show "(99+)"; a null list
        // counts as 0.
        mAdapter.setNewData(module.getList());
        List<VideoChatInfo.UserBean> list = module.getList();
        int size = 0;
        if (list != null) {
            size = module.getList().size();
        }
        if (size > 99) {
            mTvCount.setText(ContextHelper.getString(R.string.mic_waiting) + "(99+)");
        } else {
            mTvCount.setText(ContextHelper.getString(R.string.mic_waiting) + "(" + size + ")");
        }

        if (!mUid.equals(String.valueOf(mLiveUid))) {
            // Viewer: offer cancelling if already in the request list, otherwise joining
            boolean state = false;
            // Each bean's uid goes through String.valueOf before the comparison with mUid. The
            // loop stops at the first match, and a null list leaves state false, which shows join.
            for (int i = 0; list != null && i < list.size(); i++) {
                if (String.valueOf(list.get(i).getUid()).equals(mUid)) {
                    state = true;
                    break;
                }
            }
            mLlEndJoin.setVisibility(state ? View.VISIBLE : View.GONE);
            mLlJoin.setVisibility(state ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void bindAgree(int position) {
        ContextHelper.showToast(R.string.user_successfully_joined_the_chat_room, Toast.LENGTH_SHORT);
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.remove(position);
        }
    }

    @Override
    public void bindRefuse(int position) {
        ContextHelper.showToast(R.string.you_rejected_this_user, Toast.LENGTH_SHORT);
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.remove(position);
        }
    }

    @Override
    public void bindIgnore(int position) {
        // The bounds check matches bindAgree. State 1 marks the row as ignored, and
        // resort moves it before the full redraw.
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        mAdapter.getData().get(position).setState(1);
        mAdapter.resort();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindCancel(int position) {
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        mAdapter.getData().get(position).setState(0);
        mAdapter.resort();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindApply() {
        ContextHelper.showToast(R.string.mic_apply_success, Toast.LENGTH_SHORT);
        dismiss();
    }

}
