/*
 * Lets the user send a gift to the receiver supplied by the presenter's getReceive. init asks the
 * presenter for the gift list. bindList later fills a paged set of gift fragments, the gold
 * balance and the page dots, and only then wires the send button. Sending reads the selected gift
 * from the current page and the quantity in tvNum, which the showNum popup sets to 1, 3, 5 or 10.
 * On success the presenter calls onSendSuccess, which shows a separate success dialog and closes
 * this one. updateSelf refreshes the gold figure, and the recharge link opens either a native
 * recharge screen or a web page, depending on the build channel.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.MomentGiftPagerAdapter;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.MomentGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.MomentGiftContract;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.fragments.live.FragmentMomentGiftItem;

public class DialogMomentGift extends BaseLifecycleDialog implements MomentGiftContract.View, View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final String TAG = "dialog_moment_gift";

    private MomentGiftContract.Presenter mPresenter;

    private ViewPager mViewPager;
    private MomentGiftPagerAdapter mAdapter;
    private LinearLayout mViewDots;
    private TextView mTvNum;
    private TextView mTvGold;
    private TextView mTvAction;
    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private View mViewContent;
    private ImageView mIvClose;
    private PopupWindow mPopupWindow;
    private DialogMomentGiftSuccess mDialogSuccess;

    private View mVEmptyClose;

    /**
     * Quantities offered by the popup, matched in order to its TextView rows. The chosen value
     * goes into tvNum as plain digits so onClick can parse it.
     */
    private int[] nums = new int[] {1, 3, 5, 10};

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moment_gift;
    }

    @Override
    protected void initControls(View root) {
        mViewPager = root.findViewById(R.id.viewPager);
        mIvAvatar = root.findViewById(R.id.ivAvatar);
        mTvNickname = root.findViewById(R.id.tvNickname);
        mTvGold = root.findViewById(R.id.tvGold);
        mTvNum = root.findViewById(R.id.tvNum);
        mViewDots = root.findViewById(R.id.viewDot);
        mTvAction = root.findViewById(R.id.tvAction);
        mIvClose = root.findViewById(R.id.ivClose);
        mVEmptyClose = root.findViewById(R.id.vEmptyClose);

        // onClick has no branch for viewContent, so a tap there does nothing. Registering the
        // listener makes the content area clickable, so it consumes the tap, while a tap on
        // viewRoot closes the dialog.
        root.findViewById(R.id.viewContent).setOnClickListener(this);
        root.findViewById(R.id.tvRecharge).setOnClickListener(this);
        root.findViewById(R.id.viewNum).setOnClickListener(this);
        root.findViewById(R.id.viewRoot).setOnClickListener(this);
        root.findViewById(R.id.ivClose).setOnClickListener(this);
        root.findViewById(R.id.vEmptyClose).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The result arrives later through bindList. The send button has no click listener until
        // then, so no send can run before mAdapter exists.
        mPresenter.getList();

        // The receiver header is filled only if the presenter already has a receiver. The
        // getContext check skips the image load when the fragment is detached.
        if(mPresenter.getReceive() != null) {
            mTvNickname.setText(mPresenter.getReceive().getNickname());
            if(getContext() != null) {
                Glide.with(getContext())
                        .load(mPresenter.getReceive().getAvatar())
                        .circleCrop()
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(mIvAvatar);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static DialogMomentGift newInstance() {
        Bundle args = new Bundle();
        DialogMomentGift fragment = new DialogMomentGift();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Returns early while no dialog window exists. Otherwise the window becomes full width,
        // content height and centered on a transparent background; its dim amount is left
        // unchanged.
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public <T extends BaseModule> void bindList(T dataManager) {
        // The cast expects the presenter to pass a MomentGiftModule, which supplies both the gold
        // balance and the gift list.
        MomentGiftModule module = (MomentGiftModule) dataManager;
        mTvGold.setText(String.valueOf(module.getSelf().getGold()));
        // Uses the child fragment manager because each page is a fragment nested inside this
        // dialog.
        mAdapter = new MomentGiftPagerAdapter(getChildFragmentManager(), module.getGift_list());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
        // setDots is called directly to build and mark the dots for the first page; later page
        // changes reach it through onPageSelected.
        setDots(mViewPager.getCurrentItem());

        mTvAction.setOnClickListener(this);
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void onSendSuccess() {
        // The success dialog is added to the activity's fragment manager, so it stays up after
        // this dialog dismisses itself on the next line.
        showSuccess();
        dismiss();
    }

    @Override
    public void updateSelf(UserSelfModule module) {
        mTvGold.setText(String.valueOf(module.getSelf().getGold()));
    }

    @Override
    public void setPresenter(MomentGiftContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void showRecharge() {
        // The Google channel opens the in-app recharge activity. Other channels open a browser
        // screen with two page URLs, each passed through getThirdUrlParam.
        if(ChannelUtil.isGoogle()){
            startActivityWithTransition(ActivityRecharge::createIntent);
        }else{
            String goldUrl = ShareSettingHelper.getInstance().getPageUrl1();
            String goldGoogleUrl = ShareSettingHelper.getInstance().getPageUrl1_1();
            goldUrl = HPChatContextHelper.getInstance().getThirdUrlParam(goldUrl);
            goldGoogleUrl = HPChatContextHelper.getInstance().getThirdUrlParam(goldGoogleUrl);
            // The copies are needed because goldUrl and goldGoogleUrl are reassigned, and a lambda
            // may capture only effectively final locals.
            String finalGoldUrl = goldUrl;
            String finalGoldGoogleUrl = goldGoogleUrl;
            startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), finalGoldUrl, ContextHelper.getString(R.string.recharge), finalGoldGoogleUrl));
        }

    }

    private void showSuccess() {
        // The success dialog is created once and reused. Later calls only replace its avatar
        // argument through setData before adding it again.
        if(mDialogSuccess == null) {
            mDialogSuccess = DialogMomentGiftSuccess.newInstance(mPresenter.getReceive().getAvatar());
        } else {
            mDialogSuccess.setData(mPresenter.getReceive().getAvatar());
        }
        if(getActivity() != null) {
            FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), mDialogSuccess, DialogMomentGiftSuccess.TAG);
        }
    }

    private void showNum() {
        // The popup is built on first use and kept, so later calls only show it again.
        if(mPopupWindow == null) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_gift_num, null);
            ViewGroup viewRoot = rootView.findViewById(R.id.viewRoot);

            // ii counts only TextView children, so any other child is skipped and the k-th
            // TextView gets nums[k]; for example, the third gets "5" through format_x.
            int ii = 0;
            for(int tt = 0; tt < viewRoot.getChildCount(); tt++) {
                if(viewRoot.getChildAt(tt) instanceof TextView) {
                    ((TextView) viewRoot.getChildAt(tt)).setText(String.format(ContextHelper.getString(R.string.format_x), nums[ii]));
                    // Fixed copy of ii for the click lambda, since the loop counter keeps
                    // changing.
                    int finalIi = ii;
                    viewRoot.getChildAt(tt).setOnClickListener(view -> {
                        mTvNum.setText(String.valueOf(nums[finalIi]));
                        mPopupWindow.dismiss();
                    });
                    ii += 1;
                }
            }

            mPopupWindow = new PopupWindow(rootView, (int) My.Device.dpToPx(140), (int) My.Device.dpToPx(140));
            // Outside-touchable plus focusable and a background drawable let a tap outside, or the
            // back key, close the popup.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The horizontal offset is 70dp, half the popup's 140dp width. It is negative in
        // left-to-right layouts and flips sign for right-to-left.
        mPopupWindow.showAsDropDown(mTvNum, My.Device.isRtl() ? (int) My.Device.dpToPx(70) : -(int) My.Device.dpToPx(70), 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvRecharge) {
            showRecharge();
        } else if (id == R.id.tvAction) {
            // Asks the fragment on the current page for its selected gift and sends nothing when
            // there is none. The count is parsed from tvNum's text.
            MomentGiftInfo info = ((FragmentMomentGiftItem) mAdapter.getItem(mViewPager.getCurrentItem())).getSelect();
            if(info != null) {
                mPresenter.sendGift(info.getId(), Integer.parseInt(mTvNum.getText().toString()));
            }
        } else if (id == R.id.viewNum) {
            showNum();
        } else if (id == R.id.ivClose || id == R.id.vEmptyClose || id == R.id.viewRoot) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("MomentGift", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("MomentGift", "onPause");
    }

    private void setDots(int position) {
        // Dots are rebuilt only when the page count differs from the current dot count, so a page
        // change just recolors them. Each dot is 4dp square with 2dp on both sides.
        if(mAdapter.getCount() != mViewDots.getChildCount()) {
            mViewDots.removeAllViews();
            for(int ii = 0; ii < mAdapter.getCount(); ii++) {
                View dotView = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) My.Device.dpToPx(4), (int) My.Device.dpToPx(4));
                params.leftMargin = (int) My.Device.dpToPx(2);
                params.rightMargin = (int) My.Device.dpToPx(2);
                dotView.setLayoutParams(params);
                mViewDots.addView(dotView);
            }
        }

        // Only the dot at position gets the strong pink background and all others the light one; a
        // position outside the range leaves every dot light.
        for(int ii = 0; ii < mViewDots.getChildCount(); ii++) {
            if(ii == position) {
                mViewDots.getChildAt(ii).setBackgroundResource(R.drawable.bg_dot_pink);
            } else {
                mViewDots.getChildAt(ii).setBackgroundResource(R.drawable.bg_dot_little_pink);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the dot highlight in step with the page the user swiped to.
        setDots(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
