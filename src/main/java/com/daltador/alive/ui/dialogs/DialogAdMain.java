/*
 * Pop-up banner of home-page ads. init reads the pop-banner list from MainViewModel and filters it
 * by show level. It binds the kept entries to a looping, manually turned banner that starts at the
 * "Position" argument, and asks for red-dot flags for their parameters. When a red-dot result
 * arrives with one entry per banner item, the flags are copied over by index and the banner is
 * rebound. With no banner data, the dialog dismisses itself. Clicking an item opens its link in
 * ActivitySimpleBrowser, and destroying the dialog releases the banner and notifies the observer.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告窗
 */
public class DialogAdMain extends BaseObserverDialog implements View.OnClickListener {

    public static final String TAG = "dialog_ad_main";

    private FrameLayout mBannerContainer;
    private BannerHelper<IBarBind> mBanner;
    private MainViewModel mainViewModel;
    /**
     * Starting page from the "Position" argument, default 0; newInstance puts no such key, so it
     * stays 0 unless a caller adds one.
     */
    private int position;
    /**
     * Filtered list shared by the first bind and the red-dot observer; the observer relies on its
     * order matching the order of the request.
     */
    private List<IBarBind> newList = new ArrayList<>();

    public static DialogAdMain newInstance() {
        Bundle bundle = new Bundle();
        DialogAdMain fragment = new DialogAdMain();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Not cancelable, so the back key and outside touches do not close it; only ivClose or
            // the self-dismiss in init do.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            // Full width and 350 dp tall, with the height converted to pixels for the device.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPx(350));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            mBanner.release();
        }
        if (observer != null) {
            // Reports true on every destroy, whether the dialog was closed through ivClose or
            // through the self-dismiss when there is no data.
            observer.onShowOver(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_main;
    }

    @Override
    protected void initControls(View view) {
        mBannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // Read before initBanner so that the banner config's firstPos uses it.
            position = getArguments().getInt("Position", 0);
        }
        //绑定banner
        initBanner();
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        if (mainViewModel.popBannerData != null && mainViewModel.popBannerData.getValue() != null) {
            List<IBarBind> list = mainViewModel.popBannerData.getValue().getData();
            if (list != null && !list.isEmpty()) {
                newList.clear();
                for (IBarBind bar : list) {
                    // Level 0 is always kept; level 1 is kept only when the login count is above
                    // zero; any other level is dropped. For example, levels [0, 1, 2] with a login
                    // count of 3 keep the first two, and with a count of 0 keep only the first.
                    if (bar.getShow_level() == 0) {
                        newList.add(bar);
                    } else if (bar.getShow_level() == 1) {
                        MainViewModel model = ViewModelHelper.getInstance().get(MainViewModel.class);
                        if (model != null && model.loginInfoData.getValue() != null && model.loginInfoData.getValue().getData().getLoginCount() > 0) {
                            newList.add(bar);
                        }
                    }
                }
                // If every entry was filtered out, an empty list is bound here.
                mBanner.bindData(newList, LoadType.TYPE_NONE);
                mBanner.setCurrentItem(position);
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < newList.size(); i++) {
                    stringList.add(newList.get(i).getParameters());
                }
                // Parameters are sent in the same order as newList so that the reply can be
                // matched back by index.
                mainViewModel.bannerListRed(stringList);
            }
            // Registered whenever pop data exists, even for an empty list; the dialog is the
            // lifecycle owner, so observation ends with it.
            mainViewModel.bannerListrRedData.observe(this, bean -> {
                // A size mismatch ignores the reply; for example, 3 banner items and 2 flags leave
                // every item unchanged.
                if (newList != null && bean.getList() != null && bean.getList().size() == newList.size()) {
                    for (int i = 0; i < newList.size(); i++) {
                        newList.get(i).setShowRed(bean.getList().get(i).getShowRed());
                    }
                    mBanner.bindData(newList, LoadType.TYPE_NONE);
                }
            });
        } else {
            dismiss();
        }
    }

    private void initBanner() {
        BannerHelper.Config bannerConfig = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .pointViewVisible(true)
                .autoTurning(false)
                .firstPos(position)
                .builder();
        mBanner = new BannerHelper<>(bannerConfig, new BannerHelper.IBindUI() {
            @Override
            public int getBannerLayoutId() {
                return R.layout.layout_ad_main_banner;
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.layout_ad_main_banner_item;
            }

            @Override
            public Holder createHolder(View itemView) {
                return new BarImageHolderView(itemView);
            }
        });
        mBanner.setOnItemClickListener((data, position) -> {
            // A second click within 1000 ms, keyed on the banner view's id, is dropped.
            if (CheckDoubleClickUtil.getInstance().checkCd(mBanner.getView().getId(),1000)) {
                return;
            }
            // The page title falls back to the R.string.active text when the item has no name.
            startActivityWithTransition((activity) -> ActivitySimpleBrowser.createIntent(getContext(),
                    HPChatContextHelper.getInstance().getThirdUrlParam(data.getParameters()),
                    data.getName() != null ? data.getName() : ContextHelper.getString(R.string.active)));
        });
        mBannerContainer.addView(mBanner.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }


    /**
     * Page holder: loads the cover with Glide, showing the placeholder while loading and on error,
     * and caching on disk with DiskCacheStrategy.ALL.
     */
    private static class BarImageHolderView extends Holder<IBarBind> {
        private ImageView ivCover;
        private ImageView ivShowRed;

        public BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivShowRed = itemView.findViewById(R.id.iv_show_red);
        }

        @Override
        public void updateUI(IBarBind data) {
            Glide.with(ivCover.getContext())
                    .load(data.getImage())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));
            // The red dot shows only when showRed is 1; any other value hides it.
            if (data.getShowRed() == 1) {
                ivShowRed.setVisibility(View.VISIBLE);
            } else {
                ivShowRed.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            // The state-loss variant lets the close button work even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }
}
