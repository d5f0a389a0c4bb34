/*
 * Shows a bottom sheet with the guardian ranking for one live streamer, loaded by a
 * GuardianPresenter that reports back through the GuardianContract.View methods. initControls
 * creates the presenter, which registers itself through setPresenter, and init then requests the
 * list; pull-to-refresh asks again, and bindFinally stops the spinner. bindList fills the list and
 * shows either the viewer's own guardian row or an invitation to activate. updateGuardian
 * refreshes only that own-row section. Row taps post EventBus events for a user profile or the
 * guard web page, and the action button opens a top-up dialog chosen from the viewer's current
 * guardian state.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGuardianList;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.GuardianContract;
import com.daltador.alive.mvp.presenter.GuardianPresenter;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogGuardian extends BaseLifecycleDialog implements GuardianContract.View, View.OnClickListener {

    public static final String TAG = "guardian_dialog";

    private GuardianContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private AdapterGuardianList mAdapter;
    private TextView mTvGuardianTip;
    private View mViewTip;
    private TextView mTvAction;
    private View mViewSelf;
    private ImageView mIvSelfAvatar;
    private GuardianIcoView mViewGuardian;
    private ImageView ivAvatarFrame;
    private ImageView ivTag;
    private TextView mTvNickname;
    private TextView mTvNum;
    private TextView mTvGuardianNum;
    private SwipeRefreshLayout mRefreshView;
    private TextView mTvRank;
    private View mViewBottom;
    private View mIvTop;
    /**
     * Streamer id read from the arguments; it is passed to the presenter and to the top-up dialogs
     * opened from onClick.
     */
    private int liveUid;
    private String liveNickname;
    private String liveAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guardian;
    }

    /**
     * init calls mPresenter.getList(), so the presenter created here must already have passed
     * itself to setPresenter by the time init runs.
     */
    @Override
    protected void initControls(View view) {
        liveUid = 0;
        liveNickname = "";
        liveAvatar = "";
        if(getArguments() != null){
            liveUid = getArguments().getInt("LiveUid", 0);
            // Bundle.getString returns null for a missing key, which replaces the empty-string
            // defaults set above.
            liveNickname = getArguments().getString("Name");
            liveAvatar = getArguments().getString("LiveAvatar");
        }
        // The presenter hands itself back through setPresenter
        new GuardianPresenter(this, liveUid);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewTip = view.findViewById(R.id.ivAction);
        mTvAction = view.findViewById(R.id.tvAction);
        mTvGuardianNum = view.findViewById(R.id.tvCount);
        mTvNum = view.findViewById(R.id.tvSelfValue);
        mTvNickname = view.findViewById(R.id.tvSelfNickname);
        mViewGuardian = view.findViewById(R.id.viewSelfGuardian);
        mIvSelfAvatar = view.findViewById(R.id.ivSelfAvatar);
        ivAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
        ivTag = view.findViewById(R.id.ivTag);
        mTvGuardianTip = view.findViewById(R.id.tvDescription);
        mViewSelf = view.findViewById(R.id.viewSelf);
        mRefreshView = view.findViewById(R.id.refreshView);
        mTvRank = view.findViewById(R.id.tvRank);
        mViewBottom = view.findViewById(R.id.viewBottom);
        mIvTop = view.findViewById(R.id.ivTop);
        // Inside ActivityLivePush the bottom bar is hidden; every other host shows it.
        mViewBottom.setVisibility(getActivity() instanceof ActivityLivePush ? View.GONE : View.VISIBLE);

        mViewTip.setOnClickListener(this);
        mIvTop.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The adapter starts empty, so the empty layout shows until bindList supplies rows.
        mAdapter = new AdapterGuardianList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_rank_empty, mRecyclerView);

        // The result arrives through bindList or updateGuardian, and the end of the request
        // arrives through bindFinally.
        mPresenter.getList();

        mRefreshView.setOnRefreshListener(() -> mPresenter.getList());

        // A child tap on any row opens the same guard web page, whatever the position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getGuard())));

        // The dialog is dismissed before the profile event is posted; getItem still works because
        // the adapter keeps its data.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            dismiss();
            LiveGuardianInfo item = mAdapter.getItem(position);
            if (item != null) {
                // A user with no setting object is treated as not mysterious.
                boolean isMysterious = item.getUser().getSetting() != null ? item.getUser().getSetting().isIs_mysterious() : false;
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(item.getUser().getUid()), isMysterious));
            }
        }));
    }

    /**
     * The nickname is stored under "Name", which is the key initControls reads it back from.
     */
    public static DialogGuardian newInstance(int liveUid, String liveAvatar,  String liveNickname){
        Bundle args = new Bundle();
        DialogGuardian dialog = new DialogGuardian();
        args.putInt("LiveUid", liveUid);
        args.putString("LiveAvatar",liveAvatar);
        args.putString("Name", liveNickname);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;
        window.setAttributes(params);

        // Applied after the attributes, so the window ends up full width and only as tall as its
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(GuardianContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this dialog's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(GuardianListModule destination) {
        // The top entry is flagged as first for the adapter. A null or empty list skips
        // setNewData, so the adapter keeps what it already showed, which is the empty view on the
        // first load.
        if (destination.getList() != null && !destination.getList().isEmpty()) {
            LiveGuardianInfo info = destination.getList().get(0);
            info.setFirst(true);
            mAdapter.setNewData(destination.getList());
        }
        mTvGuardianNum.setText(String.format(ContextHelper.getString(R.string.guardians_format), destination.getCount()));
        // A null info means the viewer has no guardian entry: the tip and "activate" are shown.
        // Otherwise the viewer's own row is shown and the button reads "renew".
        if (destination.getInfo() == null ) {
            mTvGuardianTip.setVisibility(View.VISIBLE);
            mViewSelf.setVisibility(View.GONE);
            mTvAction.setText(ContextHelper.getString(R.string.activate));
        } else {
            mTvGuardianTip.setVisibility(View.GONE);
            mViewSelf.setVisibility(View.VISIBLE);
            mTvNum.setText(String.valueOf(destination.getInfo().getValue()));
            // Ranks above 99 are capped in the label, so 150 shows as "99+" and 42 shows as "42".
            mTvRank.setText(destination.getInfo().getRanking() > 99 ? "99+" : String.valueOf(destination.getInfo().getRanking()));

            Glide.with(this).load(destination.getInfo().getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(mIvSelfAvatar);

            // An animated WebP frame takes priority over a static frame image; the
            // WebpDrawableTransformation applies the same centre crop to animated frames.
            if(!TextUtils.isEmpty(destination.getInfo().getFrame_webp())){
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivAvatarFrame)
                        .load(destination.getInfo().getFrame_webp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(ivAvatarFrame);
                ivAvatarFrame.setVisibility(View.VISIBLE);
            }else if(!TextUtils.isEmpty(destination.getInfo().getFrame_image())){
                Glide.with(ivAvatarFrame)
                        .load(destination.getInfo().getFrame_image())
                        .into(ivAvatarFrame);
                ivAvatarFrame.setVisibility(View.VISIBLE);
            }else {
                ivAvatarFrame.setVisibility(View.GONE);
            }

            // The VIP tag is shown only for a role id above 0, with its image looked up by role in
            // PowerConfig.
            if(destination.getInfo().getUser() != null && destination.getInfo().getUser().getRole_id()>0){
                ivTag.setVisibility(View.VISIBLE);
                Glide.with(ivTag)
                        .load(PowerConfig.getInstance().getVipTag(destination.getInfo().getUser().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(ivTag);
            }else{
                ivTag.setVisibility(View.GONE);
            }


            mTvNickname.setText(destination.getInfo().getUser().getNickname());
            mViewGuardian.bindData(destination.getInfo());
            mTvAction.setText(ContextHelper.getString(R.string.renew));
        }
        // The action button gets its listener only here, so taps before the first bind do nothing.
        mTvAction.setOnClickListener(this);
    }

    @Override
    public void updateGuardian(LiveGuardianInfo info) {
        if (info == null) {
            mTvGuardianTip.setVisibility(View.VISIBLE);
            mViewSelf.setVisibility(View.GONE);
            mTvAction.setText(ContextHelper.getString(R.string.activate));
        } else {
            mTvGuardianTip.setVisibility(View.GONE);
            mViewSelf.setVisibility(View.VISIBLE);
            mTvNum.setText(StringUtils.formatNumber(info.getValue()));

            Glide.with(this).load(info.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(mIvSelfAvatar);

            mTvNickname.setText(info.getUser().getNickname());
            mViewGuardian.bindData(info);
            mTvAction.setText(ContextHelper.getString(R.string.renew));
        }
    }

    @Override
    public void bindFinally() {
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // ivTop closes the dialog; ivAction and tvAction are the other two ids handled below.
        if (id == R.id.ivTop) {
            dismiss();
        } else if (id == R.id.ivAction) {
            EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getGuard()));
        } else if (id == R.id.tvAction) {
            // While officially invisible, the viewer gets a toast and the dialog stays open.
            if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
                ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }
            // With no activity attached, the tap does nothing beyond the checks above.
            if (getActivity() != null){
                dismiss();
                // If the viewer already has guard info, the top-up dialog opens; otherwise the
                // success dialog opens for this streamer.
                if(HPChatContextHelper.getInstance().getGuardianInfo() != null && HPChatContextHelper.getInstance().getGuardianInfo().getGuard() != null){
                    DialogTopUpGuardian dialogTopUpGuardian =
                            (DialogTopUpGuardian) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "top_up_guardian_dialog");
                    if(dialogTopUpGuardian == null){
                        dialogTopUpGuardian = DialogTopUpGuardian.newInstance(liveUid);
                        FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialogTopUpGuardian, "top_up_guardian_dialog");
                    }
                }else{
                    DialogTopUpGuardianSuccess dialog =
                            (DialogTopUpGuardianSuccess) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "top_up_guardian_success_dialog");
                    if(dialog == null){
                        dialog = DialogTopUpGuardianSuccess.newInstance(liveUid, liveAvatar, liveNickname);
                        FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialog, "top_up_guardian_success_dialog");
                    }
                }
            }
        }
    }
}
