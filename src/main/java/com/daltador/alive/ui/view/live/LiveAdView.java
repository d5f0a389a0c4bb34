/*
 * Wraps a BannerHelper into a looping, auto-turning ad carousel with dot indicators aligned right.
 * bindData filters the ads it is given, hands the survivors to the helper, and hides the whole
 * view when none remain. Each page is drawn by AdImageHolderView with the ad's logo2 image and an
 * optional red dot. Click handling and teardown are forwarded to the helper through
 * setOnItemClickListener and release.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveAdView extends FrameLayout {

    private int liveUid;

    private BannerHelper<ILiveAdBind> helper;

    public LiveAdView(Context context) {
        this(context, null);
    }

    public LiveAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        BannerHelper.Config config = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.bg_banner_page_indicator_small, R.drawable.bg_banner_page_indicator_small_focused})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .pointViewVisible(true)
                .autoTurning(true)
                .builder();
        // The helper builds its banner from these callbacks: one holder per page, plus the item
        // and banner layouts.
        helper = new BannerHelper<>(config, new BannerHelper.IBindUI() {
            @Override
            public Holder createHolder(View itemView) {
                return new AdImageHolderView(itemView);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.layout_live_ad_item;
            }

            @Override
            public int getBannerLayoutId() {
                return R.layout.layout_live_ad_view;
            }
        });
        // The helper's view becomes this layout's only child.
        View view = helper.getView();
        addView(view);
    }

    public void bindData(List<ILiveAdBind> list) {
        // Only type 1 ads are kept: show_level 0 always passes, show_level 1 needs a login count
        // above zero, and other levels are dropped. For example, (type 1, level 0), (type 1, level
        // 1) and (type 2, level 0) with a login count of 0 leave just the first ad. The list
        // itself must not be null.
        List<ILiveAdBind> bindList = new ArrayList<>();
        for (ILiveAdBind bind : list) {
            if (bind.getType() == 1) {
                if (bind.getShow_level() == 0) {
                    bindList.add(bind);
                } else if (bind.getShow_level() == 1) {
                    // The login info is read once at bind time, so a later login only takes effect
                    // on the next bindData call.
                    UserLoginInfoModule data = ViewModelHelper.getInstance().get(MainViewModel.class).loginInfoData.getValue();
                    if (data != null && data.getData() != null && data.getData().getLoginCount() > 0) {/**登录后count>0*/
                        bindList.add(bind);
                    }
                }
            }
        }
        helper.bindData(bindList, LoadType.TYPE_NONE);
        // An empty result sets GONE, so the banner takes no space in the layout.
        setVisibility(bindList.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnItemClickListener(BannerHelper.OnItemClickListener<ILiveAdBind> listener) {
        helper.setOnItemClickListener(listener);
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    public class AdImageHolderView extends Holder<ILiveAdBind> {
        private ImageView ivCover;
        private ImageView ivShowRed;

        public AdImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivShowRed = itemView.findViewById(R.id.iv_show_red);
            ivCover = itemView.findViewById(R.id.ivCover);
        }

        @Override
        public void updateUI(ILiveAdBind data) {
            Glide.with(ivCover.getContext()).asBitmap().load(data.getLogo2())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.ic_banner_placeholder)
                    .into(new BitmapImageViewTarget(ivCover));
            // Visibility is set in both branches, so the dot always matches the current ad rather
            // than an earlier one.
            if (data.getShowRed() == 1) {
                ivShowRed.setVisibility(VISIBLE);
            }else {
                ivShowRed.setVisibility(GONE);
            }
        }
    }

    public void release() {
        // A log line with error priority under the tag "initViews" is written on every release.
        helper.release();
        Log.e("initViews", "====release==");
    }
}
