/*
 * Shows the recharge screen: the user's gold balance, a two-column grid of recharge packages, a
 * looping banner whose items open links, and a pay button that hands purchases to a
 * RechargeContract presenter. init builds the banner and grid and creates the presenter, which
 * attaches itself through setPresenter. It then requests the user's own record and the package
 * list, and the presenter answers through bingSelf, bingList or bindList. Tapping a grid item
 * moves the adapter's selection, and the recharge button orders whatever item is selected. On
 * entry a first-purchase gift dialog may open, driven by data held in the shared MainViewModel.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRechargeList;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RechargeContract;
import com.daltador.alive.mvp.presenter.RechargePresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityTransaction;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogNewGuyGift;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentRecharge extends HPLifecycleFragment implements RechargeContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private TextView mTvGold;
    private View mViewGooglePay;
    private View mViewRecharge;
    private RecyclerView mRecyclerView;
    private View mViewGooglePaySelect;
    private FrameLayout mViewBanner;
    private TextView mTvAgreement;
    private View mViewRight;
    private View mViewBack;
    private AdapterRechargeList mAdapter;
    /**
     * Pay method chosen on this screen; setPayType is only ever called with 3 here, and 3 is the
     * only value that changes the views.
     */
    private int payType;
    /**
     * Set only through setPresenter; every other method assumes it is already non-null, so none of
     * them may run before init has created the presenter.
     */
    private RechargeContract.Presenter mPresenter;
    private MainViewModel mainViewModel;
    /**
     * Wraps the banner view and its data; items are IBarBind values coming from the package-list
     * response.
     */
    private BannerHelper<IBarBind> _banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initControls(View view) {
        mTvGold = view.findViewById(R.id.tvGold);
        mViewGooglePay = view.findViewById(R.id.viewGooglePay);
        mViewRecharge = view.findViewById(R.id.viewRecharge);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mViewGooglePaySelect = view.findViewById(R.id.ivGooglePaySelect);
        mViewBanner = view.findViewById(R.id.viewBanner);
        mTvAgreement = view.findViewById(R.id.tvAgreement);
        mViewRight = view.findViewById(R.id.viewRight);
        mViewBack = view.findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        mViewRight.setOnClickListener(this);
        mViewRecharge.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
    }

    public static FragmentRecharge newInstance() {

        Bundle args = new Bundle();

        FragmentRecharge fragment = new FragmentRecharge();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        // The banner loops, turns pages automatically and shows right-aligned dots, using the
        // first drawable for normal pages and the second for the focused one.
        BannerHelper.Config config = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .pointViewVisible(true)
                .autoTurning(true)
                .builder();
        _banner = new BannerHelper<>(config, new BannerHelper.IBindUI() {
            @Override
            public Holder createHolder(View itemView) {
                return new BarImageHolderView(itemView);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.layout_recharge_banner_item;
            }

            @Override
            public int getBannerLayoutId() {
                return R.layout.layout_recharge_banner;
            }
        });
        // A banner tap passes the item's parameters to LinkParseUtils, which decides where the
        // link leads.
        _banner.setOnItemClickListener((bind, i) -> {
            LinkParseUtils.parseUri(getActivity(), bind.getParameters());
        });
        mViewBanner.addView(_banner.getView());
        // Two columns, so packages are laid out in pairs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new AdapterRechargeList(new ArrayList());

        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);

        // Must run after initControls has found the pay views, since setPayType changes them
        // straight away.
        setPayType(3);

        // the presenter registers itself through setPresenter
        new RechargePresenter(this, getAccount());
        // Both requests need the presenter created on the line above and are answered
        // asynchronously through bingSelf and bingList.
        mPresenter.getSelf(getAccount().getProfile().getUserID());
        mPresenter.rechargeList(getAccount().getProfile().getUserID());
        AdjustUtils.trackEvent(AdjustUtils.go_pay);
        //弹出首充信息
        if (mainViewModel != null && !SaveGlobalHelper.getInstance().get("_recharge", false)) {
            // Reached only while the "_recharge" flag in SaveGlobalHelper is false (it defaults to
            // false) and a view model was obtained; the gift data is read once here and not
            // observed.
            PurchaseResponseModule purchaseResponse = mainViewModel.newGiftData.getValue();
            if (purchaseResponse != null && purchaseResponse.isSuccess() && purchaseResponse.getData() != null) {
                int buyState = purchaseResponse.getData().getBuyState();
                long endTime = purchaseResponse.getEndTime();
                long currentTimeMillis = System.currentTimeMillis();
                // The offer is shown only when it is still unbought (buyState 0), has a nonzero
                // countdown and its end time is still in the future.
                if (buyState == 0 && purchaseResponse.getData().getCountdown() != 0 && endTime > currentTimeMillis) {
                    // Resets the countdown to the whole seconds that remain; with 90,500 ms left,
                    // the integer division gives 90.
                    purchaseResponse.getData().setCountdown((int) (endTime - currentTimeMillis) / 1000);
                    showNewGuyGiftDialog();
                }
            }

        }
    }

    private void showNewGuyGiftDialog() {
        // Looks up the dialog by its tag first, so entering init again while it is still open does
        // not stack a second copy.
        DialogNewGuyGift dialogNewGuyGift = (DialogNewGuyGift) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_new_guy_gift");
        if (dialogNewGuyGift != null) return;
        if (mainViewModel == null) return;
        PurchaseResponseModule purchaseResponse = mainViewModel.newGiftData.getValue();
        if (purchaseResponse == null) return;

        // Gets the same gift data that init checked, read again from the view model.
        DialogNewGuyGift dialogNewGuyGift1 = DialogNewGuyGift.newInstance(purchaseResponse.getData(), 3);
        FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), dialogNewGuyGift1, "dialog_new_guy_gift");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees every result first; when it reports the result as handled, the
        // default Fragment handling is skipped.
        if (mPresenter.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public <T extends BaseModule> void bingList(T t) {
        // Failed responses are ignored, leaving the grid and banner as they were.
        if (HttpStatusHelp.isSuccess(t)) {
            RechargeListModule module = (RechargeListModule) t;
            // The first package is pre-selected before the data is set, so the recharge button has
            // an item even if the user never taps the grid; an empty list leaves the old grid in
            // place.
            if (!module.getList().isEmpty()) {
                module.getList().get(0).setSelect(true);
                mAdapter.setNewData(module.getList());
            }
            // The banner is refreshed only when the response carries banner items; otherwise it
            // keeps what it showed before.
            if (module.getBar() != null && !module.getBar().isEmpty()) {
                _banner.bindData(module.getBar(), LoadType.TYPE_REFRESH);
            }
        }
    }

    @Override
    public <T extends BaseModule> void bingSelf(T t) {
        // Casts without checking for success, unlike bingList.
        UserSelfModule module = (UserSelfModule) t;
        HPChatContextHelper.getInstance().setCurrentGold(module.getSelf().getGold());
        ShareSettingHelper.getInstance().setSetting(module.getSetting());
        mTvGold.setText(StringUtils.formatNumberSplitDot(module.getSelf().getGold()));
        HPChatContextHelper.getInstance().setGold(module.getSelf().getGold());
        // The same gold value goes into two HPChatContextHelper fields, the label (formatted by
        // StringUtils) and an UpdateGoldEvent on the default EventBus, so other screens listening
        // there learn the new balance.
        EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
    }

    /**
     * Does the same as the list part of bingList, but takes the list directly, with no success
     * check and no banner.
     */
    @Override
    public void bindList(List<RechargeListModule.ListBean> list) {
        if (!list.isEmpty()) {
            list.get(0).setSelect(true);
            mAdapter.setNewData(list);
        }
    }

    private void setPayType(int payType) {
        this.payType = payType;
        // Highlights the Google Pay option and shows its selection mark.
        if (payType == 3) {
            mViewGooglePay.setBackgroundResource(R.drawable.btn_pay_select);
            mViewGooglePay.setVisibility(View.VISIBLE);
            mViewGooglePaySelect.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setPresenter(RechargeContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewRecharge) {
            // The order uses both the product id and the package id of the selected item; with
            // nothing selected the tap does nothing.
            RechargeListModule.ListBean bean = mAdapter.getSelectItem();
            if (bean != null) {
                mPresenter.createOrder(bean.getProduct_id(), bean.getId());
            }
        } else if (id == R.id.viewBack) {
            // getActivity is null once the fragment is detached, so the back tap is ignored then.
            if (getActivity() != null)
                ActivityCompat.finishAfterTransition(getActivity());
        } else if (id == R.id.viewRight) {
            // Starts the transaction screen, with the intent built by
            // ActivityTransaction.createIntent.
            startActivityWithTransition(ActivityTransaction::createIntent);
        } else if (id == R.id.tvAgreement) {
            // Opens the pay agreement page from the URL kept in ShareSettingHelper, titled with
            // the localized agreement string.
            openActivityLink(ShareSettingHelper.getInstance().getPayUrl(), ContextHelper.getString(R.string.recharge_agreement));
        }
    }

    private void openActivityLink(String url, String title) {
        // Passes the current app language to the browser screen, and null as the second argument.
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only moves the selection; the purchase starts later from the recharge button.
        mAdapter.selectPosition(position);
    }

    /**
     * Holds a single banner page; it is an inner class, so each holder keeps a reference to this
     * fragment.
     */
    public class BarImageHolderView extends Holder<IBarBind> {
        private ImageView ivCover;

        public BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void updateUI(IBarBind data) {
            // Shows a plain color while loading and a fallback drawable on failure, and caches
            // both the source and the resized image on disk.
            Glide.with(ivCover.getContext())
                    .load(data.getImage())
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));
        }
    }
}
