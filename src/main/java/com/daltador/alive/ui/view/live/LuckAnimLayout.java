/*
 * Plays a one-off reward animation: an SVGA clip loaded from a URL, with a caption whose gold
 * number is colored. startAnim refuses while the layout is already visible, so one reward shows at
 * a time. It shows the layout, builds the caption, then parses the clip asynchronously. A finished
 * parse starts playback and shows both children; a parse error, the end of playback or an
 * exception while setting up hides everything again.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.StringUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class LuckAnimLayout extends ConstraintLayout {

    private SVGAImageView mSvgaImageView;
    private TextView mTvText;

    public LuckAnimLayout(@NonNull Context context) {
        this(context, null);
    }

    public LuckAnimLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckAnimLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_luck_anim, this);
        mSvgaImageView = findViewById(R.id.svgaView);
        // Clear fill mode blanks the view when playback ends instead of holding the last frame.
        mSvgaImageView.setFillMode(SVGAImageView.FillMode.Clear);
        mTvText = findViewById(R.id.tvText);
        ConstraintLayout.LayoutParams tvLp = (LayoutParams) mTvText.getLayoutParams();
        // The caption margin scales with screen width in integer steps, evaluated left to right:
        // for 1080 px, 1080*354/512 = 746, then *27 = 20142, then /259 = 77 px.
        tvLp.bottomMargin = My.Device.getDisplayWidthPx() * 354 / 512 * 27 / 259;
    }

    /**
     * One span object reused for every caption and created on first use.
     */
    private ForegroundColorSpan mSpanGold;

    public boolean startAnim(ChatRoomData.GiftBean.RewardListBean rewardListBean) {
        // Visibility serves as the busy flag: a visible layout means a reward is still playing, so
        // the request is refused with false.
        if (getVisibility() == VISIBLE) {
            return false;
        }
        try {
            setVisibility(VISIBLE);
            long gold = rewardListBean.getGold();
            SpannableStringBuilder ssb = new SpannableStringBuilder(rewardListBean.getText());
            if (mSpanGold == null){
                mSpanGold = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow16));
            }
            // Looks for the gold amount, formatted by StringUtils, inside the caption. If it is
            // absent, index is -1, setSpan throws, and the catch hides the layout and returns
            // false.
            int index = ssb.toString().indexOf(StringUtils.formatNumberSplitDotUnLimit(gold));
            ssb.setSpan(mSpanGold, index, index + StringUtils.formatNumberSplitDotUnLimit(gold).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置金币数字的颜色
            mTvText.setText(ssb);
            // A malformed path makes new URL throw, which the same catch handles. Parsing finishes
            // later, so the true below only means the request was accepted.
            new SVGAParser(getContext()).parse(new URL(rewardListBean.getPath()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mSvgaImageView.setImageDrawable(drawable);
                    mSvgaImageView.startAnimation();
                    mSvgaImageView.setVisibility(VISIBLE);
                    mTvText.setVisibility(VISIBLE);
                }

                @Override
                public void onError() {
                    setVisibility(GONE);
                    mSvgaImageView.setVisibility(GONE);
                    mTvText.setVisibility(GONE);
                }
            });
            // Only onFinished acts: it hides the layout and both children once playback ends.
            mSvgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    setVisibility(GONE);
                    mSvgaImageView.setVisibility(GONE);
                    mTvText.setVisibility(GONE);
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
            return true;
        } catch (Exception e) {
            setVisibility(GONE);
            mSvgaImageView.setVisibility(GONE);
            mTvText.setVisibility(GONE);
            return false;
        }
    }

    /**
     * Leaves the children's visibility unchanged; startAnim shows them again on the next
     * successful parse.
     */
    public void reset() {
        mSvgaImageView.stopAnimation();
        setVisibility(GONE);
    }
}
