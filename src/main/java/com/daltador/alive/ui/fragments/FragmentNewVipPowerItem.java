/*
 * Displays one VIP privilege, passed in as a Serializable under "Extra": its name, its title in a
 * scrollable text view, and its image. When the image path contains ".svga", it is parsed and
 * played as an SVGA animation in place of the static image and its card. Otherwise, Glide loads
 * the path into the image view and the animation view is hidden. Without the argument, init
 * returns early and the views keep their layout state.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class FragmentNewVipPowerItem extends HPLifecycleFragment {
    private TextView mTvVip;
    private TextView mTvVipTip;
    private ImageView mIvVipTip;
    private SVGAImageView mSvgaWing;
    private CardView cdVipTip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_vip_power;
    }

    @Override
    protected void initControls(View view) {
        mTvVip = view.findViewById(R.id.tvVip);
        mTvVipTip = view.findViewById(R.id.tvVipTip);
        mIvVipTip = view.findViewById(R.id.ivVipTip);
        mSvgaWing = view.findViewById(R.id.svgaWing);
        cdVipTip = view.findViewById(R.id.cdVipTip);
    }

    @Override
    protected void init() {
        UserVipListModule.ListBean.RolePrivilege rolePrivilege = null;
        if (getArguments() != null) {
            rolePrivilege = (UserVipListModule.ListBean.RolePrivilege) getArguments().getSerializable("Extra");
        }
        // A missing argument or a null privilege leaves every view exactly as it was inflated.
        if (rolePrivilege == null) {
            return;
        }
        mTvVipTip.setText(rolePrivilege.getTitle());
        mTvVip.setText(rolePrivilege.getName());
        // Lets a title longer than the view's height scroll inside the view instead of being cut
        // off.
        mTvVipTip.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The check looks for ".svga" anywhere in the path, so a match in a query string also
        // takes the animation branch.
        if (rolePrivilege.getImage().contains(".svga")) {
            // The static image and its card are hidden before parsing starts; if parsing later
            // fails, the animation view is hidden too and no image is left.
            mIvVipTip.setVisibility(View.GONE);
            cdVipTip.setVisibility(View.GONE);
            showWing(rolePrivilege.getImage());
        } else {
            mIvVipTip.setVisibility(View.VISIBLE);
            cdVipTip.setVisibility(View.VISIBLE);
            mSvgaWing.setVisibility(View.GONE);
            Glide.with(this).load(rolePrivilege.getImage()).into(mIvVipTip);
        }

    }

    /**
     * Parses the animation from a remote URL asynchronously. On completion, it sets the drawable
     * and starts playback; on error, it hides the view. An empty path first hides the view and
     * then reaches the URL constructor, which throws for a string without a protocol, so the catch
     * hides it again.
     */
    public void showWing(String svgPath) {
        // 先判断url
        if (TextUtils.isEmpty(svgPath)) {
            mSvgaWing.setVisibility(View.GONE);
        }
        try {
            // The view is made visible before the asynchronous parse, so the animation appears in
            // place as soon as onComplete sets its drawable.
            mSvgaWing.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            parser.parse(new URL(svgPath), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    SVGADrawable drawable = new SVGADrawable(videoEntity);
                    mSvgaWing.setImageDrawable(drawable);
                    mSvgaWing.startAnimation();
                }

                @Override
                public void onError() {
                    mSvgaWing.setVisibility(View.GONE);
                }
            });
            // All callback methods are empty, so finishing, pausing, repeating and each step of
            // the animation trigger nothing here.
            mSvgaWing.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        } catch (Exception e) {
            // Any exception thrown while building the URL or starting the parse hides the
            // animation view; errors reported later arrive through onError instead.
            mSvgaWing.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Packs the privilege under "Extra", the key that init reads back with getSerializable.
     */
    public static FragmentNewVipPowerItem newInstance(UserVipListModule.ListBean.RolePrivilege rolePrivilege) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Extra", rolePrivilege);

        FragmentNewVipPowerItem fragment = new FragmentNewVipPowerItem();
        fragment.setArguments(bundle);
        return fragment;
    }
}
