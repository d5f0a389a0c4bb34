/*
 * Shows one grade reward entry: its title, its description and its picture. The entry is a
 * Parcelable TaskAwardListModule.ListBean passed through the arguments. init() builds the
 * description, with the optional tip text in gray after the intro. It then chooses between a
 * static image loaded by Glide and an animated SVGA file, which showWing() parses from its URL and
 * plays in mSvgaWing.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class FragmentGradeAwardItem extends HPLifecycleFragment {

    private TextView mTvName;
    private TextView mTvText;
    private ImageView mIvImage;
    private SVGAImageView mSvgaWing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grade_award_item;
    }

    @Override
    protected void initControls(final View v) {
        mTvName = v.findViewById(R.id.tvName);
        mTvText = v.findViewById(R.id.tvText);
        mIvImage = v.findViewById(R.id.ivImage);
        mSvgaWing = v.findViewById(R.id.svgaWing);
    }

    @Override
    protected void init() {
        TaskAwardListModule.ListBean model = null;
        if (getArguments() != null) {
            // With no arguments or no "Extra" entry the model stays null, and init() returns
            // before touching any view.
            model = getArguments().getParcelable("Extra");
        }
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.getTip())) {
            mTvText.setText(model.getIntro());
        } else {
            String str = model.getIntro() + model.getTip();

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

            // The tip part is shown in gray after the intro
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_gray52));
            // The span covers exactly the characters appended from the tip. With an intro of
            // length 3 and a tip of length 2, the span runs from index 3 to 5, leaving the intro
            // in the default color.
            spannableStringBuilder.setSpan(colorSpan, model.getIntro().length(), model.getIntro().length() + model.getTip().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvText.setText(spannableStringBuilder);

        }

        mTvName.setText(model.getTitle());
        // ScrollingMovementMethod lets long descriptions scroll inside the fixed text view instead
        // of being cut off.
        mTvText.setMovementMethod(ScrollingMovementMethod.getInstance());

        Log.d("test", model.getImage());
        // A plain substring test decides the renderer, so any URL containing ".svga" anywhere goes
        // to the SVGA player. Each branch hides the other view so only one picture shows.
        if (model.getImage().contains(".svga")) {
            mIvImage.setVisibility(View.GONE);
            showWing(model.getImage());
        } else {
            mIvImage.setVisibility(View.VISIBLE);
            mSvgaWing.setVisibility(View.GONE);
            Glide.with(this)
                    .load(model.getImage())
                    .into(mIvImage);
        }
    }

    /**
     * Parsing runs asynchronously through SVGAParser. The view is made visible before the result
     * arrives and is hidden again if parsing reports an error.
     */
    public void showWing(String giftPath) {
        if (TextUtils.isEmpty(giftPath)) {
            mSvgaWing.setVisibility(View.GONE);
        }
        try {
            mSvgaWing.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            // new URL throws MalformedURLException for a string that is not a valid URL, and the
            // catch below then hides the animation view.
            parser.parse(new URL(giftPath), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The parsed animation is wrapped in a drawable, and playback starts only
                    // after it is attached to the view.
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mSvgaWing.setImageDrawable(drawable);
                    mSvgaWing.startAnimation();
                }

                @Override
                public void onError() {
                    mSvgaWing.setVisibility(View.GONE);
                }
            });
            // Every playback callback is an empty implementation, so pause, finish, repeat and
            // frame steps have no effect here.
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
                public void onStep(final int frame, final double percentage) {

                }
            });
        } catch (Exception e) {
            mSvgaWing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The model is put in the Bundle as a Parcelable under "Extra", the same key init() reads
     * back.
     */
    public static FragmentGradeAwardItem newInstance(TaskAwardListModule.ListBean model) {
        Bundle args = new Bundle();
        args.putParcelable("Extra", model);
        FragmentGradeAwardItem fragment = new FragmentGradeAwardItem();
        fragment.setArguments(args);
        return fragment;
    }

}
