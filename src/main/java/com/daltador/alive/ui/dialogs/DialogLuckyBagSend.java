/*
 * Shows a bottom-sheet dialog for sending lucky bags, driven by LiveLuckyBagSendPresenter. init
 * asks the presenter for the bag configuration and the user's data. The presenter answers through
 * bindInfo, which builds the room and world pages and their clip-style tab strip, and through
 * updateGold, which shows the formatted gold balance. The recharge row only posts
 * ShowRechargeDialogEvent and leaves this dialog open, while the close icon and the touch area
 * dismiss it.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.adapters.pageradapters.LuckyBagSendPageAdapter;
import com.daltador.alive.common.R;
import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;
import com.daltador.alive.databinding.DialogLuckyBagSendBinding;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveLuckyBagSendConstract;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPresenter;
import com.daltador.alive.utils.ViewPager2Helper;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class DialogLuckyBagSend extends BaseBindMVPLifecycleDialog<DialogLuckyBagSendBinding,
        LiveLuckyBagSendPresenter> implements LiveLuckyBagSendConstract.View {
    public static final String TAG = "DialogLuckyBagSend";
    /**
     * Taken from the UserId argument. It is empty when the key is missing and stays null when
     * there are no arguments at all.
     */
    private String uid;
    private boolean isAudioRoom = false;
    private LuckyBagSendPageAdapter luckyBagSendPageAdapter;
    private List<String> mTitles;

    public static DialogLuckyBagSend newInstance(String uid, boolean isAudioRoom) {
        Bundle args = new Bundle();
        args.putString("UserId", uid);
        args.putBoolean("isAudioRoom", isAudioRoom);
        DialogLuckyBagSend fragment = new DialogLuckyBagSend();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls() {
        if (getArguments() != null) {
            // Defaults are used when a key is absent: an empty uid and a non-audio room.
            uid = getArguments().getString("UserId", "");
            isAudioRoom = getArguments().getBoolean("isAudioRoom", false);
        }
        bindingView.llCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ShowRechargeDialogEvent());
            }
        });
        bindingView.viewTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogLuckyBagSend.this.dismiss();
            }
        });
        bindingView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogLuckyBagSend.this.dismiss();
            }
        });
    }

    @Override
    public void initTag() {

    }

    @Override
    protected void init() {
        // The return values are not used; the views are filled when the presenter calls bindInfo
        // and updateGold.
        mPresenter.loadConfig();
        mPresenter.getSelf(uid);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Touching outside or pressing back closes the dialog. The window sits at the bottom,
            // full width, with content height and half dimming behind it.
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.5f;
            windowParams.verticalMargin = 0.0F;
            window.setAttributes(windowParams);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // On Android P and later the window may extend into the short-edge display cutout
            // area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
    }

    /**
     * Builds a tab strip with one ClipPagerTitleView per title, and tapping a title moves the
     * pager to that index. It reads mTitles, so it only works after bindInfo has set them.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 :mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mTitles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FF9B5251"));
                clipPagerTitleView.setClipColor(0xFFFFFFFF);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bindingView.vp2Content.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill height is 31 dp minus twice 1 dp, i.e. 29 dp in pixels. Half of that as
                // the corner radius rounds the ends fully.
                float lineHeight = My.Device.dpToPx(31) - My.Device.dpToPx(1) * 2f;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2f);
                indicator.setYOffset(My.Device.dpToPx(1));
                indicator.setColors(Color.parseColor("#FFFF9D29"), Color.parseColor("#FFFF6600"));
                return indicator;
            }
        });
        bindingView.magicIndicator.setNavigator(commonNavigator);
        // Called after setNavigator, so the helper gets a navigator that already has its titles.
        ViewPager2Helper.bind(bindingView.magicIndicator, bindingView.vp2Content);
    }

    @Override
    public void bindInfo(LuckyBagConfigModule module) {
        // The titles are always room and world lucky bags, whatever the module holds.
        // module.getData() feeds the pages, and the live uid comes from the presenter.
        mTitles = Arrays.asList(getString(com.daltador.alive.R.string.room_lucky_bag), getString(com.daltador.alive.R.string.world_lucky_bags));
        luckyBagSendPageAdapter = new LuckyBagSendPageAdapter(this, mTitles, module.getData(), mPresenter.getLiveUid(), isAudioRoom);
        bindingView.vp2Content.setAdapter(luckyBagSendPageAdapter);
        // The offscreen limit equals the page count, so both pages stay created.
        bindingView.vp2Content.setOffscreenPageLimit(luckyBagSendPageAdapter.getItemCount());
        // Comes last because the navigator adapter counts mTitles, which is set just above.
        initIndicator();
    }

    @Override
    public void updateGold(long gold) {
        // The raw gold amount is shown through StringUtils.formatNumberSplitDot.
        bindingView.tvGold.setText(StringUtils.formatNumberSplitDot(gold));
    }

    @Override
    public void onError() {
    }
}
