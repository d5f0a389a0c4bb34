/*
 * A bottom-anchored dialog for a viewer who has not joined an anchor's fans club. It shows the
 * anchor's avatar, club name, member count and the weekly top fan, all loaded through
 * FansClubViewModel for liveUid. The join button's label is built from the gift price and name,
 * with the gift image downloaded by Glide and set as an inline span. Pressing join either asks for
 * a recharge or opens a gift-sending confirmation. EventBus events close the dialog when the
 * viewer becomes a fan of this anchor or swipes to another room.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.activities.ActivityPopularityRanking;
import com.daltador.alive.ui.view.chat_helper_view.CenterAlignImageSpan;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogFansClubMemberInfoNotJoin extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_fans_club_member_info_not_join";

    private CircleImageView ivAvatar;

    private TextView tvName;

    /**
     * Price of the fans club gift, passed in under the "Count" argument key and compared with
     * myGold before joining.
     */
    private long gold;

    /**
     * Gift image URL, used for the inline icon on the join button and passed on to the send-gift
     * tips dialog.
     */
    private String url;

    private String name;

    private int giftId;

    private ImageView ivHelp;

    private TextView tvJoin;

    private TextView tvMemberCount;

    private int liveUid;

    /**
     * Viewer's balance as it was when the dialog was created; it is not refreshed while the dialog
     * is open.
     */
    private long myGold;

    private View clRank;

    private CircularImageView ivTopAvatar;

    private TextView tvRankNickName;

    private FansClubViewModel vm;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHelp) {
            showWebView(ApolloHelper.getInstance().get(ClientConfig.class).getFans_club_help_url());
        } else if (v.getId() == R.id.tvMemberCount) {
            // Member count click has no action here.
        }
        else if(v.getId()==R.id.tvJoin){
            // 先判断余额是否够
            if(myGold<gold){
                //弹出儲值框
                EventBus.getDefault().post(new RoomPopupRechargeEvent(true,-1));
                return;
            }

            // An existing tips dialog is looked up by tag and reused, so repeated taps do not
            // stack several copies.
            DialogSendFansClubGiftTips tips = (DialogSendFansClubGiftTips) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_send_fans_club_gift_tips");
            if (tips == null) tips = DialogSendFansClubGiftTips.newInstance(gold,url,name,liveUid,giftId);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tips, "dialog_send_fans_club_gift_tips");
        }
        else if(v.getId()==R.id.clRank){
            // The ranking screen is opened for the same anchor uid that was used to load the club
            // info.
            startActivityWithTransition(context -> ActivityPopularityRanking.createIntent(context,liveUid));
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog exists. It is placed at the bottom, full
        // width and wrap-content height, with a transparent background and no dimming behind it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0f;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_member_info_not_join;
    }

    /**
     * The Bundle keys written here must match the keys read in initControls. The price goes under
     * "Count", not "Gold".
     */
    public static DialogFansClubMemberInfoNotJoin newInstance(long gold,String url,String name,int liveUid,int giftId,long myGold) {
        Bundle args = new Bundle();
        DialogFansClubMemberInfoNotJoin fragment = new DialogFansClubMemberInfoNotJoin();
        args.putLong("Count", gold);
        args.putString("url", url);
        args.putString("Name", name);
        args.putInt("LiveUid", liveUid);
        args.putInt("GiftId", giftId);
        args.putLong("MyGold", myGold);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View view) {

        // Each missing argument falls back to 0 or an empty string. This means a dialog without
        // arguments loads info for uid 0.
        if(getArguments()!=null){
            gold = getArguments().getLong("Count", 0);
            url = getArguments().getString("url", "");
            name = getArguments().getString("Name", "");
            liveUid = getArguments().getInt("LiveUid", 0);
            giftId = getArguments().getInt("GiftId", 0);
            myGold = getArguments().getLong("MyGold", 0);
        }
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvName = view.findViewById(R.id.tvName);
        ivHelp = view.findViewById(R.id.ivHelp);
        tvMemberCount = view.findViewById(R.id.tvMemberCount);
        tvJoin = view.findViewById(R.id.tvJoin);
        clRank = view.findViewById(R.id.clRank);
        ivTopAvatar = view.findViewById(R.id.ivTopAvatar);
        tvRankNickName = view.findViewById(R.id.tvRankNickName);
        ivHelp.setOnClickListener(this);
        tvMemberCount.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        clRank.setOnClickListener(this);
        // The join button label is built once per view creation, from the gift price and name just
        // read.
        renderButton();
    }

    /**
     * A null or empty path is ignored. Otherwise the path is passed through getThirdUrlParam and
     * shown in a reused web view dialog, looked up by tag.
     */
    public void showWebView(String path) {
        if (TextUtils.isEmpty(path)) return;
        DialogWebViewNew webview = (DialogWebViewNew) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog_new");
        if (webview == null) webview = DialogWebViewNew.newInstance(HPChatContextHelper.getInstance().getThirdUrlParam(path));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webview, "webview_dialog_new");
    }

    private void renderButton() {
        // The format string takes the price and gift name and must contain the literal "icon".
        // Those four characters are later covered by the gift image.
        String text = String.format(ContextHelper.getString(R.string.fans_club_send_title), gold, name);

        int iconStart = text.indexOf("icon");
        // The span covers exactly the four letters of "icon". For example, if "icon" starts at
        // index 5, the span runs from 5 up to 9, exclusive.
        int iconEnd = iconStart + 4;


        // 构建 SpannableStringBuilder
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);


        // 使用 Glide 加载图片资源
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The download can finish after the fragment has detached, and the span
                        // needs a Context, so a detached fragment skips the update.
                        if (getContext() == null) {
                            return;
                        }
                        // Resize the bitmap
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(resource, My.Device.dp2px(50), My.Device.dp2px(50), true);
                        // 创建自定义的 CenterAlignImageSpan
                        CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(getContext(), resizedBitmap);

                        // 设置 Span
                        ssb.setSpan(centerAlignImageSpan, iconStart, iconEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 在这里，你可以继续使用 ssb 来设置你想显示的文本
                        tvJoin.setText(ssb);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    protected void init() {
        // The view model is scoped to this dialog, so its LiveData and requests live only as long
        // as the dialog.
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);
        vm.fansClubInfoForUserModuleMutableLiveData.observe(this, new Observer<FansClubInfoModule>() {
            @Override
            public void onChanged(FansClubInfoModule module) {
                // Only a null module is skipped. getData() is used directly.
                if (module != null) {
                    Glide.with(ivAvatar.getContext())
                            .load(module.getData().getAnchorAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new DrawableImageViewTarget(ivAvatar));

                    tvName.setText(String.format(ContextHelper.getString(R.string.fans_club_name), module.getData().getAnchorName()));
                    // The member count is shown as the label, a colon and the total, for example
                    // "Members:12".
                    tvMemberCount.setText(ContextHelper.getString(R.string.fans_club_member) + ":" + module.getData().getTotalFansCount());

                    Glide.with(DialogFansClubMemberInfoNotJoin.this)
                            .load(module.getData().getFirstWeekAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(ivTopAvatar);

                    // When there is no weekly top fan nickname, a fixed string from resources is
                    // shown instead.
                    if (!TextUtils.isEmpty(module.getData().getFirstWeekNickName())) {
                        tvRankNickName.setText(module.getData().getFirstWeekNickName());
                    } else {
                        tvRankNickName.setText(ContextHelper.getString(R.string.fans_club_top_empty));
                    }
                }
            }
        });
        // This uses the liveUid read from the arguments in initControls.
        vm.getFansInfoForUser(liveUid);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so the two @Subscribe
        // handlers receive events only during the fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveModifyName(RoomUserBecomeFanEvent event) {
        // Only a fan event for this anchor closes the dialog. Events for other anchors are
        // ignored.
        if(event.getAnchorId() == liveUid){
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(SwipeRoomEvent event){
        // dismissAllowingStateLoss lets the dialog close even if the room swipe arrives after the
        // host's state has been saved.
        dismissAllowingStateLoss();
    }
}
