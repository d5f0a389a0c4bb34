/*
 * Shows the fans club detail sheet for one live room: the anchor's avatar and name, member and
 * intimacy figures for today, the club's task list and the weekly top fan. init creates a
 * FansClubViewModel scoped to this dialog, binds three of its LiveData streams to the views, then
 * fires the three requests that fill them. Taps open child dialogs (record, rename, member list,
 * web pages) in this dialog's child fragment manager, or start the popularity ranking activity. An
 * EventBus subscription, held from onCreate to onDestroy, reloads the anchor info after a rename
 * and closes the sheet when the room is swiped.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubTaskItem;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.entities.event.FansClubModifyName;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.activities.ActivityPopularityRanking;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 粉丝团详情页
 **/
public class DialogFansClub extends BaseLifecycleDialog implements View.OnClickListener {
    public final static String TAG = "dialog_fans_club";

    private CircleImageView ivAvatar;
    private TextView tvName;
    private ImageView ivHelp;
    private TextView tvMemberCount;
    private ImageView ivRecord;
    private LiveFansCardLayout liveFansCardLayout;
    private View llModify;
    private TextView tvMember;
    private TextView tvIntimacy;
    private View llGrowthProcess;
    private RecyclerView recycleView;
    private View clRank;
    private ImageView ivTopAvatar;
    private TextView tvRankNickName;

    /**
     * Both come from the arguments in initControls. liveUid scopes the task, user info, record,
     * member list and ranking lookups.
     */
    private int type;
    private int liveUid;

    private AdapterFansClubTaskItem adapter;
    private FansClubViewModel vm;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club;
    }

    public static DialogFansClub newInstance(int type, int liveUid) {
        Bundle args = new Bundle();
        DialogFansClub fragment = new DialogFansClub();
        args.putInt("Type", type);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View view) {
        // Without arguments both fields stay 0, and that 0 is what every uid-based call receives.
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
        }
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvName = view.findViewById(R.id.tvName);
        ivHelp = view.findViewById(R.id.ivHelp);
        tvMemberCount = view.findViewById(R.id.tvMemberCount);
        ivRecord = view.findViewById(R.id.ivRecord);
        liveFansCardLayout = view.findViewById(R.id.liveFansCardLayout);
        llModify = view.findViewById(R.id.llModify);
        tvMember = view.findViewById(R.id.tvMember);
        tvIntimacy = view.findViewById(R.id.tvIntimacy);
        llGrowthProcess = view.findViewById(R.id.llGrowthProcess);
        recycleView = view.findViewById(R.id.recycleView);
        // The task list is laid out vertically and not reversed. Its adapter is attached later,
        // when the first task data arrives.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        clRank = view.findViewById(R.id.clRank);
        ivTopAvatar = view.findViewById(R.id.ivTopAvatar);
        tvRankNickName = view.findViewById(R.id.tvRankNickName);

        ivHelp.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        llModify.setOnClickListener(this);
        llGrowthProcess.setOnClickListener(this);
        tvMemberCount.setOnClickListener(this);
        clRank.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHelp) {//使用帮助
            // The help and growth-process pages use URLs from the remote client config. An empty
            // value makes showWebView do nothing.
            String fansClubHelp = ApolloHelper.getInstance().get(ClientConfig.class).getFans_club_help_url();
            showWebView(fansClubHelp);
        } else if (v.getId() == R.id.ivRecord) {//记录
            // Each child dialog is looked up by its tag first, so a second tap reuses the instance
            // already in the child manager instead of stacking a duplicate. The rename, member
            // list and web dialogs follow the same pattern.
            DialogFansClubRecord recordDialog = (DialogFansClubRecord) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_record");
            if (recordDialog == null){
                recordDialog = DialogFansClubRecord.newInstance(liveUid);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), recordDialog, "dialog_fans_club_record");
        } else if (v.getId() == R.id.llModify) {//修改名称
            DialogFansClubModifyCard modifyCard = (DialogFansClubModifyCard) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_modify_card");
            if (modifyCard == null) {
                modifyCard = DialogFansClubModifyCard.newInstance();
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), modifyCard, "dialog_fans_club_modify_card");
        } else if (v.getId() == R.id.llGrowthProcess) {//成长过程
            String fansClubProcess = ApolloHelper.getInstance().get(ClientConfig.class).getFans_club_process_url();
            showWebView(fansClubProcess);
        } else if (v.getId() == R.id.tvMemberCount) {//成员列表
            DialogFansClubMemberList memberListDialog = (DialogFansClubMemberList) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_member_list");
            if (memberListDialog == null) {
                // The lamp name is taken from the anchor info once it has loaded. Before that
                // response arrives, an empty string is passed instead.
                String lampName = "";
                if (vm.fansClubInfoModuleMutableLiveData != null && vm.fansClubInfoModuleMutableLiveData.getValue() != null) {
                    lampName = vm.fansClubInfoModuleMutableLiveData.getValue().getData().getLampName();
                }
                memberListDialog = DialogFansClubMemberList.newInstance(liveUid, lampName);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), memberListDialog, "dialog_fans_club_member_list");
        } else if(v.getId() == R.id.clRank){//排行榜
            // startActivityWithTransition supplies the context, and the intent built from it
            // carries the room uid to the ranking screen.
            startActivityWithTransition(context -> ActivityPopularityRanking.createIntent(context,liveUid));
        }
    }

    /**
     * Null or empty URLs are dropped. A new web dialog receives the URL after getThirdUrlParam
     * processes it, and the dialog is shown under a fixed tag in the child manager.
     */
    public void showWebView(String url) {
        if(TextUtils.isEmpty(url)) return;

        DialogWebViewNew dialogWebViewNew = (DialogWebViewNew) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog_new");
        if (dialogWebViewNew == null) {
            dialogWebViewNew = DialogWebViewNew.newInstance(HPChatContextHelper.getInstance().getThirdUrlParam(url));
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogWebViewNew, "webview_dialog_new");
    }

    @Override
    protected void init() {
        // The provider is keyed on this dialog, so the view model lives as long as the dialog. It
        // is shared by all three observers and by the refresh in onReceiveModifyName.
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);

        // The observers are registered before the requests below, so each response reaches views
        // that are already bound. Because they are tied to this dialog's lifecycle, they stop
        // updating once it is destroyed.
        vm.fansClubInfoModuleMutableLiveData.observe(this, fansClubInfoModule -> {
            if (fansClubInfoModule != null) {
                RequestBuilder<Drawable> builder = Glide.with(ivAvatar.getContext())
                        .load(fansClubInfoModule.getData().getAnchorAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure);
                builder.into(new DrawableImageViewTarget(ivAvatar));

                // The anchor name fills the placeholder in the localized format. The member line
                // is built as label, colon, total and an arrow, so a total of 120 ends in ":120
                // >".
                tvName.setText(String.format(ContextHelper.getString(R.string.fans_club_name), fansClubInfoModule.getData().getAnchorName()));
                tvMemberCount.setText(ContextHelper.getString(R.string.fans_club_member) + ":" + fansClubInfoModule.getData().getTotalFansCount() + " >");
                // Prefixing an empty string turns the count into text, so setText never reads a
                // numeric value as a string resource id.
                tvMember.setText("" + fansClubInfoModule.getData().getTotalFansCountToday());
                tvIntimacy.setText("+" + StringUtils.formatNumber(fansClubInfoModule.getData().getIntimacyTotalToday(), 2));
            }
        });

        vm.fansClubTaskConfigModuleMutableLiveData.observe(this, fansClubTaskConfigModule -> {
            if (fansClubTaskConfigModule != null) {
                // The adapter is created once, on the first emission. Later emissions replace its
                // items through setNewData instead of building a new adapter.
                if (adapter == null) {
                    adapter = new AdapterFansClubTaskItem(null);
                    recycleView.setAdapter(adapter);
                }
                adapter.setNewData(fansClubTaskConfigModule.getData().getList());
            }
        });

        vm.fansClubInfoForUserModuleMutableLiveData.observe(this, fansClubGlobalRankForUserModule -> {
            if (fansClubGlobalRankForUserModule != null) {
                liveFansCardLayout.init(1, 1, fansClubGlobalRankForUserModule.getData().getLampName());

                // Unlike the anchor avatar, a failed load here also falls back to the placeholder
                // image.
                RequestBuilder<Drawable> builder = Glide.with(this)
                        .load(fansClubGlobalRankForUserModule.getData().getFirstWeekAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure);
                builder.into(ivTopAvatar);

                // When there is no top fan nickname for the week, a fixed empty-state string is
                // shown instead.
                if(!TextUtils.isEmpty(fansClubGlobalRankForUserModule.getData().getFirstWeekNickName())) {
                    tvRankNickName.setText(fansClubGlobalRankForUserModule.getData().getFirstWeekNickName());
                } else {
                    tvRankNickName.setText(ContextHelper.getString(R.string.fans_club_top_empty));
                }
            }
        });

        // The anchor info request takes no room uid, while the task and user requests are scoped
        // to liveUid.
        vm.getFansInfoForAnchor();
        vm.getFansClubTaskForAnchor(liveUid);
        vm.getFansInfoForUser(liveUid);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pinned to the bottom at full width and content height. With no dim, the room behind
        // stays fully visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so each register has exactly one matching
        // unregister. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveModifyName(FansClubModifyName modifyName) {
        // vm is created in init, so an event that arrives earlier is ignored. Otherwise the anchor
        // info is reloaded and its observer redraws the name and counts.
        if (vm != null) {
            vm.getFansInfoForAnchor();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(SwipeRoomEvent event){
        // Dismissing with state loss allowed avoids an exception when the swipe event arrives
        // after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
