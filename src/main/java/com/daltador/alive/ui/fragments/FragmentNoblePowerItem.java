/*
 * Shows one noble privilege taken from the "Extra" argument: its title, its scrollable intro and
 * its image. When the image address contains ".svga", the address is parsed and played as an SVGA
 * animation. Otherwise the address is loaded with Glide into a plain ImageView and the animation
 * view is hidden.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class FragmentNoblePowerItem extends HPLifecycleFragment {

    private ImageView mIvNobleTip;
    private TextView mTvNobleTip;
    private TextView mTvNoble;
    private SVGAImageView mSvgaWing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_noble_power;
    }

    @Override
    protected void initControls(View v) {
        mTvNoble = v.findViewById(R.id.tvNoble);
        mTvNobleTip = v.findViewById(R.id.tvNobleTip);
        mIvNobleTip = v.findViewById(R.id.ivNobleTip);
        mSvgaWing = v.findViewById(R.id.svgaWing);
    }

    @Override
    protected void init() {
        // With no arguments or no privilege, the fragment keeps its inflated layout.
        NobleListModule.ListBean.PrivilegeListBean data = null;
        if (getArguments() != null) {
            data = getArguments().getParcelable("Extra");
        }
        if (data == null) {
            return;
        }
        mTvNobleTip.setText(data.getIntro());
        mTvNoble.setText(data.getTitle());
        // Lets an intro longer than the text view be scrolled inside it.
        mTvNobleTip.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The choice is a substring test, so ".svga" anywhere in the address selects the animation
        // path.
        if (data.getImage().contains(".svga")) {
            mIvNobleTip.setVisibility(View.GONE);
            showWing(data.getImage());
        } else {
            mIvNobleTip.setVisibility(View.VISIBLE);
            mSvgaWing.setVisibility(View.GONE);
            Glide.with(this).load(data.getImage()).into(mIvNobleTip);
        }
    }


    /**
     * An empty or null address is hidden here, but execution continues. new URL then throws, and
     * the catch leaves the view hidden.
     */
    public void showWing(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            mSvgaWing.setVisibility(View.GONE);
        }
        try {
            // The view is made visible before parsing. A failed parse hides it again, through
            // onError or the catch.
            mSvgaWing.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            // SVGAParser fetches and decodes the file and reports back through this callback. On
            // success, the entity is wrapped in a drawable and playback starts. On error, the view
            // is hidden.
            parser.parse(new URL(downloadUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mSvgaWing.setImageDrawable(drawable);
                    mSvgaWing.startAnimation();
                }

                @Override
                public void onError() {
                    mSvgaWing.setVisibility(View.GONE);
                }
            });
            // Every playback callback is empty, so pause, finish, repeat and step events change
            // nothing here.
            mSvgaWing.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int i, double v) {
                }
            });
        } catch (Exception ex) {
            mSvgaWing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the privilege is put in the arguments. init reads it back under the same "Extra" key.
     */
    public static FragmentNoblePowerItem newInstance(NobleListModule.ListBean.PrivilegeListBean data) {
        Bundle args = new Bundle();
        args.putParcelable("Extra", data);

        FragmentNoblePowerItem f = new FragmentNoblePowerItem();
        f.setArguments(args);
        return f;
    }
}
