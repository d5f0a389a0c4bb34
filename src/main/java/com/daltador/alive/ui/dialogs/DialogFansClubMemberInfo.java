/*
 * Shows a full-width bottom sheet with a viewer's fans club details for the broadcaster given by
 * the "LiveUid" argument. Its init sends two separate view model requests, and each one's LiveData
 * observer fills its own part of the sheet. The user-info observer sets the header, member count,
 * lamp name and weekly top fan. The task-list observer sets the task rows, the level and the
 * experience bar. Taps open web help pages, a member-list child dialog or the popularity ranking
 * screen. EventBus messages refetch anchor info after a name change or close the sheet when the
 * room is swiped.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubMemberTaskItem;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.entities.event.FansClubModifyName;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.activities.ActivityPopularityRanking;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogFansClubMemberInfo extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_fans_club_member_info";
    private CircleImageView ivAvatar;
    private TextView tvName;
    private ImageView ivHelp;
    private TextView tvMemberCount;
    private LiveFansCardLayout userFansCard;
    private View llGrowthProcess;
    private View clRank;
    private RecyclerView recycleView;
    private AdapterFansClubMemberTaskItem adapter;
    private ProgressBar pbUserExp;
    private TextView tvNextTip;
    private TextView tvUserLevel;
    private CircularImageView ivTopAvatar;
    private TextView tvRankNickName;
    private FansClubViewModel vm;
    private int type;
    /**
     * Broadcaster id from the arguments, passed to both fetches, the member list and the ranking
     * screen.
     */
    private int liveUid;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHelp) {
            // The help URL comes from the ClientConfig held by ApolloHelper; showWebView silently
            // ignores an empty value.
            String url = ApolloHelper.getInstance().get(ClientConfig.class).getFans_club_help_url();
            showWebView(url);
            return;
        }
        if (v.getId() == R.id.llGrowthProcess) {
            String url = ApolloHelper.getInstance().get(ClientConfig.class).getFans_club_process_url();
            showWebView(url);
            return;
        }
        if (v.getId() == R.id.tvMemberCount) {
            // A list dialog already added under this tag is reused, and a new one is built only
            // when none is found.
            DialogFansClubMemberList fragment = (DialogFansClubMemberList) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_member_list");
            if (fragment == null) {
                String levelName = "";
                // levelName stays empty if the user info has not arrived yet, so the list is then
                // created without a lamp name.
                if (vm.fansClubInfoForUserModuleMutableLiveData != null && vm.fansClubInfoForUserModuleMutableLiveData.getValue() != null) {
                    levelName = vm.fansClubInfoForUserModuleMutableLiveData.getValue().getData().getLampName();
                }
                fragment = DialogFansClubMemberList.newInstance(liveUid, levelName);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_fans_club_member_list");
            return;
        }
        if (v.getId() == R.id.clRank) {
            startActivityWithTransition(context -> ActivityPopularityRanking.createIntent(context, liveUid));
            return;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog window there is nothing to style, so the defaults are kept.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        // Transparent background so only the layout's own shape is drawn over the live room.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0f;  //全透
        window.setAttributes(wlp);
        // Spans the full width and wraps the content height, forming a bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_member_info;
    }

    /**
     * The "Type" and "LiveUid" keys must match those read in initControls.
     */
    public static DialogFansClubMemberInfo newInstance(int type, int liveUid) {
        Bundle args = new Bundle();
        DialogFansClubMemberInfo fragment = new DialogFansClubMemberInfo();
        args.putInt("Type", type);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View root) {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
        }
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvName = root.findViewById(R.id.tvName);
        ivHelp = root.findViewById(R.id.ivHelp);
        tvMemberCount = root.findViewById(R.id.tvMemberCount);
        userFansCard = root.findViewById(R.id.userFansCard);
        llGrowthProcess = root.findViewById(R.id.llGrowthProcess);
        recycleView = root.findViewById(R.id.recycleView);
        // Task rows are laid out in a single vertical column.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pbUserExp = root.findViewById(R.id.pbUserExp);
        tvNextTip = root.findViewById(R.id.tvNextTip);
        tvUserLevel = root.findViewById(R.id.tvUserLevel);
        clRank = root.findViewById(R.id.clRank);
        ivTopAvatar = root.findViewById(R.id.ivTopAvatar);
        tvRankNickName = root.findViewById(R.id.tvRankNickName);
        ivHelp.setOnClickListener(this);
        llGrowthProcess.setOnClickListener(this);
        tvMemberCount.setOnClickListener(this);
        clRank.setOnClickListener(this);
    }

    public void showWebView(String url) {
        // Empty or null URLs open nothing.
        if (TextUtils.isEmpty(url)) return;
        // A web dialog already added under this tag is reused instead of a new one being created.
        DialogWebViewNew dialogWebView = (DialogWebViewNew) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog_new");
        if (dialogWebView == null) {
            // The URL goes through getThirdUrlParam before it is handed to the new dialog.
            dialogWebView = DialogWebViewNew.newInstance(HPChatContextHelper.getInstance().getThirdUrlParam(url));
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogWebView, "webview_dialog_new");
    }


    @Override
    protected void init() {
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);
        // Fires for each new user-info value and fills only the header and ranking views.
        vm.fansClubInfoForUserModuleMutableLiveData.observe(this, fansClubInfoForUserModule -> {
            if (fansClubInfoForUserModule != null) {
                Glide.with(ivAvatar.getContext())
                        .load(fansClubInfoForUserModule.getData().getAnchorAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar));
                tvName.setText(String.format(ContextHelper.getString(R.string.fans_club_name), fansClubInfoForUserModule.getData().getAnchorName()));
                tvMemberCount.setText(ContextHelper.getString(R.string.fans_club_member) + ":" + fansClubInfoForUserModule.getData().getTotalFansCount() + " >");
                userFansCard.setInfo(fansClubInfoForUserModule.getData().getLampName());
                // Glide.with(this) binds the load to this fragment's lifecycle, and the error
                // drawable covers a missing or failing top-fan avatar.
                Glide.with(this)
                        .load(fansClubInfoForUserModule.getData().getFirstWeekAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(ivTopAvatar);
                // With no weekly top fan name, a placeholder message is shown instead.
                if (!TextUtils.isEmpty(fansClubInfoForUserModule.getData().getFirstWeekNickName())) {
                    tvRankNickName.setText(fansClubInfoForUserModule.getData().getFirstWeekNickName());
                } else {
                    tvRankNickName.setText(ContextHelper.getString(R.string.fans_club_top_empty));
                }
            }
        });
        // Fires for each new task-list value and drives the task rows, fan card level and
        // experience bar.
        vm.fansClubTaskListModuleMutableLiveData.observe(this, fansClubTaskListModule -> {
            if (fansClubTaskListModule != null) {
                // The adapter is created and attached on the first value only, and later values
                // reuse it.
                if (adapter == null) {
                    adapter = new AdapterFansClubMemberTaskItem(null);
                    recycleView.setAdapter(adapter);
                }
                // Each emission replaces the whole task list.
                adapter.setNewData(fansClubTaskListModule.getData().getList());
                userFansCard.setLevelType(fansClubTaskListModule.getData().getLevelType());
                userFansCard.setLevel(fansClubTaskListModule.getData().getLevel());
                // Concatenation with an empty string turns the int level into text.
                tvUserLevel.setText("" + fansClubTaskListModule.getData().getLevel());
                // Reaching or passing the total fills the bar and hides the tip; this branch also
                // catches a total of 0 with progress 0, so the division below never divides by
                // zero.
                if (fansClubTaskListModule.getData().getProgress() >= fansClubTaskListModule.getData().getTotalNum()) {
                    pbUserExp.setProgress(100);
                    tvNextTip.setVisibility(View.GONE);
                } else {
                    // Example: progress 1 of 300 gives 1 * 100 / 300 = 0.33 percent.
                    float percent = fansClubTaskListModule.getData().getProgress() * 100.0F / (float) fansClubTaskListModule.getData().getTotalNum();
                    int intPercent;
                    // Below 99 the value is rounded up, so 0.33 shows as 1 and any progress is
                    // visible; from 99 it is truncated, so 99.5 shows as 99 and the bar never
                    // shows 100 before the total is reached.
                    if (percent < 99) {
                        //向上取整
                        intPercent = (int) Math.ceil(percent);
                    } else {
                        intPercent = (int) percent;
                    }
                    pbUserExp.setProgress(intPercent);
                    tvNextTip.setVisibility(View.VISIBLE);
                    // Shows the points still needed as text, e.g. a total of 1000 with progress
                    // 995 gives "5".
                    tvNextTip.setText(String.format(ContextHelper.getString(R.string.fans_club_upgrade_tip), fansClubTaskListModule.getData().getTotalNum() - fansClubTaskListModule.getData().getProgress() + ""));
                }
            }

        });
        // The two requests are independent, and their replies may arrive in either order because
        // each observer only touches its own views.
        vm.getFansInfoForUser(liveUid);
        vm.getFansClubTaskForUser(liveUid);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscribers receive events for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveModifyName(FansClubModifyName modifyName) {
        if (vm != null) {
            vm.getFansInfoForAnchor();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(SwipeRoomEvent event) {
        dismissAllowingStateLoss();
    }

}
