/*
 * Dialog that shows lucky bags as swipeable pages. init asks the presenter to load them. bindInfo
 * sorts the list, copies it into mDatas and builds a ViewPager2 adapter over it; on an empty
 * result it posts a LuckyBagEndEvent, shows a toast and closes. Swiping hides the light effect
 * that showLight plays, and removeLuckyBagInfo drops a claimed bag from the pages, closing the
 * dialog when none remain. reset stops the light and runs again on detach.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.LuckyBagItemPageAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.databinding.FragmentLuckyBagListBinding;
import com.daltador.alive.entities.event.LuckyBagEndEvent;
import com.daltador.alive.mvp.contract.LiveLuckyBagListConstract;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListPresenter;
import com.daltador.alive.ui.custom.ScaleAlphPageTransformer;
import com.daltador.alive.ui.dialogs.BaseBindMVPLifecycleDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogLuckyBagList extends BaseBindMVPLifecycleDialog<FragmentLuckyBagListBinding, LiveLuckyBagListPresenter>
        implements LiveLuckyBagListConstract.View {

    public static final String TAG = "DialogLuckyBagList";
    /**
     * The list handed to the pager adapter; removeLuckyBagInfo edits it and then notifies the
     * adapter of the removed index, so both must describe the same order.
     */
    private List<LuckyBagInfo> mDatas = new ArrayList<>();

    private LuckyBagItemPageAdapter luckyBagItemPageAdapter;

    public static DialogLuckyBagList newInstance() {
        Bundle bundle = new Bundle();
        DialogLuckyBagList fragment = new DialogLuckyBagList();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Current light animations, kept so showLight and reset can cancel them before starting again
     * or hiding.
     */
    private RotateAnimation rotateAnim;
    private ScaleAnimation scaleAnimation;

    @Override
    public void setLuckyBagInfo(List<LuckyBagInfo> luckyBagInfos) {

    }

    @Override
    public void addLuckyBagInfo(LuckyBagInfo luckyBagInfo) {

    }

    @Override
    public void removeluckyBagInfo(LuckyBagInfo luckyBagInfo) {

    }

    @Override
    public void bindInfo(List<LuckyBagInfo> infos) {
        // With a null or empty list nothing is bound; the end event, the toast and dismiss close
        // the flow instead.
        if (infos == null || infos.isEmpty()) {
            EventBus.getDefault().post(new LuckyBagEndEvent(-1));
            ContextHelper.makeToast(getContext(), R.string.already_claimed_lucky_bag, Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        // 对全部红包列表排序
        Collections.sort(infos, (bag1, bag2) -> {
            // Sorts infos in place: bags with spin status 0 come first, then each group by start
            // ticks ascending; e.g. A(status 1, ticks 5), B(0, 9) and C(0, 3) end up as C, B, A.
            if (bag1.getSpinStatus() == 0 && bag2.getSpinStatus() != 0) {
                return -1;
            } else if (bag1.getSpinStatus() != 0 && bag2.getSpinStatus() == 0) {
                return 1;
            } else {
                return Long.compare(bag1.getStartTimeTicks(), bag2.getStartTimeTicks());
            }
        });
        // This branch always has at least one bag, so the empty layout is hidden and the content
        // shown.
        bindingView.layoutEmpty.getRoot().setVisibility(View.GONE);
        bindingView.clContent.setVisibility(View.VISIBLE);
        mDatas.clear();
        mDatas.addAll(infos);
        luckyBagItemPageAdapter = new LuckyBagItemPageAdapter(this, mDatas, mPresenter.mUid, mPresenter.liveUid);
        bindingView.vp2Content.setAdapter(luckyBagItemPageAdapter);
        bindingView.vp2Content.setPageTransformer(new ScaleAlphPageTransformer());
        // The offscreen limit equals the page count, so every page stays built while swiping.
        bindingView.vp2Content.setOffscreenPageLimit(luckyBagItemPageAdapter.getItemCount());
        bindingView.vp2Content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Log.d(TAG, "onPageScrolled position = " + position + " positionOffset = " + positionOffset + " positionOffsetPixels = " + positionOffsetPixels);
                // Any scroll movement, even a small drag, hides and stops the light.
                hideLight();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d(TAG, "onPageSelected position = " + position);
                luckyBagItemPageAdapter.pageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Log.d(TAG, "onPageScrollStateChanged state = " + state);
            }
        });
    }

    @Override
    public void initTag() {

    }

    @Override
    protected void initControls() {
        bindingView.ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void init() {
        mPresenter.list();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Touching outside or pressing back closes the dialog; the window is centred, full
            // width and wrap-height, with a transparent background and the area behind dimmed to
            // half.
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Restarts the light from scratch. It clears and cancels any running animation, then scales
     * the image from 0 to 1 around its centre over 1000 ms with overshoot. When that ends, it
     * starts an endless clockwise turn of 1000 ms per round.
     */
    public void showLight() {
        bindingView.ivLuckyBagOpenLight.clearAnimation();
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
        scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(0);
        // Keeps the full-size end state so the image does not snap back to scale 0 before the
        // rotation takes over.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The image becomes visible only once the scale starts; reset hides it again.
                bindingView.ivLuckyBagOpenLight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //光点顺时针开始持续旋转
                rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnim.setDuration(1000);
                rotateAnim.setRepeatCount(Animation.INFINITE);
                bindingView.ivLuckyBagOpenLight.startAnimation(rotateAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bindingView.ivLuckyBagOpenLight.startAnimation(scaleAnimation);
    }

    public void hideLight() {
        reset();
    }

    /**
     * 会话收取了其中一个红包
     */
    public void removeLuckyBagInfo(int luckyBagId) {
        // Removes only the first bag with this id. If the list is then empty the dialog closes,
        // even when no bag matched; otherwise the adapter is told only when one was removed.
        int index = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getLuckyBagId() == luckyBagId) {
                index = i;
                mDatas.remove(mDatas.get(i));
                break;
            }
        }
        if (mDatas.isEmpty()) {
            dismiss();
        } else if (index != -1) {
            //刷新数据
            luckyBagItemPageAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * Hides the light image and cancels both animations; called on every page scroll and on
     * detach.
     */
    public void reset() {
        bindingView.ivLuckyBagOpenLight.setVisibility(View.GONE);
        bindingView.ivLuckyBagOpenLight.clearAnimation();
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        reset();
    }

    public void playLuckyBagShowAnim() {
        // Stretches the show-animation view to the full display height before making it visible
        // and playing the bundled mp4 from assets.
        ViewGroup.LayoutParams layoutParams = bindingView.showAnim.getLayoutParams();
        layoutParams.height = My.Device.getDisplayHeightPx();
        bindingView.showAnim.setLayoutParams(layoutParams);
        bindingView.showAnim.setVisibility(View.VISIBLE);
        bindingView.showAnim.startPlay(getContext().getAssets(), "luckybaganim/luckybag_bg_anim.mp4");
    }
}
